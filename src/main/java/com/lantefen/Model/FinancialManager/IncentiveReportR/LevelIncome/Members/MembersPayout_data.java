package com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.Members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One member row of the level income detail (payout_data). */
public class MembersPayout_data {

    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("Payid")
    @Expose
    private String payid;
    @SerializedName("loginid")
    @Expose
    private String loginid;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("generation")
    @Expose
    private String generation;
    @SerializedName("diffIncome")
    @Expose
    private String diffIncome;
    @SerializedName("LevelIncome")
    @Expose
    private String levelIncome;

    public String getSno() {
        return sno;
    }

    public String getPayid() {
        return payid;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getName() {
        return name;
    }

    public String getGeneration() {
        return generation;
    }

    public String getDiffIncome() {
        return diffIncome;
    }

    public String getLevelIncome() {
        return levelIncome;
    }
}
