package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class FinanceRequestProductSchemeDetails {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("finance_scheme_data")
    @Expose
    private ArrayList<FinanceSchemeDataResponse> finance_scheme_data;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public ArrayList<FinanceSchemeDataResponse> getFinance_scheme_data() {
        return finance_scheme_data;
    }
}
