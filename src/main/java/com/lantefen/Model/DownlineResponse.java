package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One downline user found by the finance request search; the drop-down shows login_id. */
public class DownlineResponse {
    @SerializedName("login_id")
    @Expose
    private String login_id;

    public String getLogin_id() {
        return login_id;
    }

    @Override
    public String toString() {
        return login_id;
    }
}
