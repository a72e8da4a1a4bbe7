package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTrainingObserverDataMemberDetails {
    @SerializedName("regid")
    @Expose
    private String regid;
    @SerializedName("loginid")
    @Expose
    private String loginid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("rank")
    @Expose
    private String rank;

    public String getRegid() {
        return regid;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRank() {
        return rank;
    }
}
