package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessLead_Positive_Joining_StatusResponse {
    @SerializedName("status_id")
    @Expose
    private String status_id;
    @SerializedName("status_text")
    @Expose
    private String status_text;

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
