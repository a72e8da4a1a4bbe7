package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class FinanceRequestDownlineDetail {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("downline_data")
    @Expose
    private ArrayList<UserdataResponse> downline_data;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public ArrayList<UserdataResponse> getDownline_data() {
        return downline_data;
    }
}
