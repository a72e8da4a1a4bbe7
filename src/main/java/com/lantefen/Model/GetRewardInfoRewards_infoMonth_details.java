package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRewardInfoRewards_infoMonth_details {
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("purchase")
    @Expose
    private String purchase;

    public String getMonth() {
        return month;
    }

    public String getPurchase() {
        return purchase;
    }
}
