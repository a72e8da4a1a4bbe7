package com.lantefen.Model.Event.EventLoadData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The user_data object of EventLoadDataMain. */
public class EventLoadDataMainUser_data implements Serializable {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("rank")
    @Expose
    private String rank;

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
