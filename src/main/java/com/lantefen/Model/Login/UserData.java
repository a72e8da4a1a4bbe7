package com.lantefen.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The logged-in member returned by login.php (user_data). */
public class UserData {

    @SerializedName("auth_tocken")
    @Expose
    private String authTocken;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("login_id")
    @Expose
    private String loginId;
    @SerializedName("user_pic")
    @Expose
    private String userPic;

    public String getAuthTocken() {
        return authTocken;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getUserPic() {
        return userPic;
    }
}
