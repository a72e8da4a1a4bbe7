package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class FinanceRequestDownlineResponse {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("downline_users")
    @Expose
    private ArrayList<DownlineResponse> downline_users;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public ArrayList<DownlineResponse> getDownline_users() {
        return downline_users;
    }
}
