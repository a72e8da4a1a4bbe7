package com.lantefen.Model.CreateInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chosen product of an invoice, sent to the server as JSON. */
public class Selected_Products_List {

    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("rpid")
    @Expose
    private String rpid;
    @SerializedName("qty")
    @Expose
    private String qty;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

}
