package com.lantefen.Model.Academy_Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the academy_lang list of Academy_DashboardResponse. */
public class Academy_Language_Response {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
