package com.lantefen.Model.CreateInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the wallet_products_data list of Invoice_Product_Response. */
public class Invoice_Product_ResponseWallet_products_data {

    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("rpid")
    @Expose
    private String rpid;
    @SerializedName("pname")
    @Expose
    private String pname;
    @SerializedName("dp")
    @Expose
    private String dp;
    @SerializedName("pv")
    @Expose
    private String pv;

    public String getPid() {
        return pid;
    }

    public String getRpid() {
        return rpid;
    }

    public String getPname() {
        return pname;
    }

    public String getDp() {
        return dp;
    }

    public String getPv() {
        return pv;
    }

}
