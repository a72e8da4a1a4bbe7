package com.lantefen.ReferralFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One referred friend (referrals). */
public class ReferralFriendListReferrals {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("date")
    @Expose
    private String date;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }
}
