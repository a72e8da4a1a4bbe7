package com.lantefen.Model;

/**
 * One entry of extra_pv in ExtraPVListResponse: the extra PV asked for, the request date and its
 * status, which the list response labels with pv_label, date_label and status_label.
 */
public class ExtraPVListResponseExtra_pv {
    private String pv;
    private String date;
    private String status;

    public String getPv() {
        return pv;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
