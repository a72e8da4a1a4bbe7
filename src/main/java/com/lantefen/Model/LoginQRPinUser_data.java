package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginQRPinUser_data {

    @SerializedName("auth_tocken")
    @Expose
    private String auth_tocken;
    @SerializedName("login_id")
    @Expose
    private String login_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_pic")
    @Expose
    private String user_pic;

    public String getAuth_tocken() {
        return auth_tocken;
    }

    public String getLogin_id() {
        return login_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

}
