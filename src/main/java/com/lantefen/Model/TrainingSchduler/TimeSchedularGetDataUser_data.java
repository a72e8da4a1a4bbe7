package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The requesting member (user_data). */
public class TimeSchedularGetDataUser_data {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rank")
    @Expose
    private String rank;

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }
}
