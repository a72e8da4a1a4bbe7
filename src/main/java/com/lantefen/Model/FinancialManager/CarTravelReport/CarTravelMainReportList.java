package com.lantefen.Model.FinancialManager.CarTravelReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One row of the car and travel fund report (ReportList). */
public class CarTravelMainReportList {

    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("uname")
    @Expose
    private String uname;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rlevel")
    @Expose
    private String rlevel;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("targetpcv")
    @Expose
    private String targetpcv;
    @SerializedName("rwdPoint")
    @Expose
    private String rwdPoint;

    public String getSno() {
        return sno;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getRlevel() {
        return rlevel;
    }

    public String getAddress() {
        return address;
    }

    public String getTargetpcv() {
        return targetpcv;
    }

    public String getRwdPoint() {
        return rwdPoint;
    }
}
