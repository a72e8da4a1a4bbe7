/*
 * Holds one page of a report response whose rows are TdsReportPayout_data entries, together with
 * status text, a PDF link and paging counters. Unlike the string-only RepurchaseMain, the record
 * and page counters are ints, so unset counters read as 0 rather than null. total_records_str is a
 * separate text field that nothing keeps equal to total_records.
 */
package com.lantefen.Model.FinancialManager.TDSReport;

import java.util.List;

/**
 * Does not implement Serializable, so Java object serialization rejects it, unlike RepurchaseMain.
 */
public class TdsReportMain {

    private List<TdsReportPayout_data> payout_data;
    private String success;
    private int total_records;
    private String pdf_url;
    private int total_pages;
    private String response_msg;
    private String total_records_str;
    /**
     * current_pages and total_pages are not checked against each other; a current page above the
     * total is accepted.
     */
    private int current_pages;

    public List<TdsReportPayout_data> getPayout_data() {
        return payout_data;
    }

    public void setPayout_data(List<TdsReportPayout_data> payout_data) {
        this.payout_data = payout_data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getTotal_records_str() {
        return total_records_str;
    }

    public void setTotal_records_str(String total_records_str) {
        this.total_records_str = total_records_str;
    }

    public int getCurrent_pages() {
        return current_pages;
    }

    public void setCurrent_pages(int current_pages) {
        this.current_pages = current_pages;
    }
}
