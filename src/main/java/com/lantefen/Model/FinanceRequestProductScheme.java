package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class FinanceRequestProductScheme {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("product_data")
    @Expose
    private ArrayList<ProductData> product_data;
    @SerializedName("finance_scheme_data")
    @Expose
    private ArrayList<FinanceSchemeData> finance_scheme_data;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public ArrayList<ProductData> getProduct_data() {
        return product_data;
    }

    public ArrayList<FinanceSchemeData> getFinance_scheme_data() {
        return finance_scheme_data;
    }
}
