package com.lantefen.Model.NetworkManager.DownlinePurchaseR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One downline member row of the downline purchase report (payout_data). */
public class DownlinePurchaseRMainPayout_data {

    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("regno")
    @Expose
    private String regno;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("PBV")
    @Expose
    private String pbv;
    @SerializedName("RBV")
    @Expose
    private String rbv;
    @SerializedName("GBV")
    @Expose
    private String gbv;

    public String getSno() {
        return sno;
    }

    public String getRegno() {
        return regno;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPBV() {
        return pbv;
    }

    public String getRBV() {
        return rbv;
    }

    public String getGBV() {
        return gbv;
    }
}
