package com.lantefen.Model.ReportFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One sub-module of a feedback module (submodules). */
public class FeedbackMainModulesSubmodules {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("module")
    @Expose
    private String module;

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }
}
