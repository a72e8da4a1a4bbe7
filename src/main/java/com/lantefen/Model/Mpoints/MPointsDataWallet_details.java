package com.lantefen.Model.Mpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One M-points wallet entry (wallet_details). */
public class MPointsDataWallet_details {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("remarks_title")
    @Expose
    private String remarks_title;
    @SerializedName("amt")
    @Expose
    private String amt;

    public String getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarks_title() {
        return remarks_title;
    }

    public String getAmt() {
        return amt;
    }
}
