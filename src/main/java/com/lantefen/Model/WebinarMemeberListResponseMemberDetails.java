package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebinarMemeberListResponseMemberDetails {

    @SerializedName("loginid")
    @Expose
    private String loginid;
    @SerializedName("regid")
    @Expose
    private String regid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("rank")
    @Expose
    private String rank;

    public String getLoginid() {
        return loginid;
    }

    public String getRegid() {
        return regid;
    }

    public String getName() {
        return name;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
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
