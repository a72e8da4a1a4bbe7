package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The requesting user's details. Serializable because HomeMeetingResponse is. */
public class HomeMeetingResponseUser_data implements Serializable {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("landmark")
    @Expose
    private String landmark;

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }
}
