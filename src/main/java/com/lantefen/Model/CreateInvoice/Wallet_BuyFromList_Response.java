package com.lantefen.Model.CreateInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One buy-from choice of CreateInvoiceResponse / NewRequestExtraPVResponse. */
public class Wallet_BuyFromList_Response {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state_show")
    @Expose
    private String state_show;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState_show() {
        return state_show;
    }

}
