package com.lantefen.Model.AchieverMonth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of achievers_of_month.php. */
public class AchiverMonthMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("ReportList")
    @Expose
    private List<AchiverMonthMainReportList> reportList;

    public String getSuccess() {
        return success;
    }

    public List<AchiverMonthMainReportList> getReportList() {
        return reportList;
    }

}
