/*
 * Holds one page of payout rows of type IncentiveReportRPayout_data with the same paging and
 * status fields as IncentiveReportMain: a PDF link, record and page counts, a text record total,
 * the current page and the success and response_msg strings. Accessors only store and return
 * fields, with no derivation or checks.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR;

import java.util.List;

public class IncentiveReportRMain {
    /**
     * The list is kept by reference: no copy is made on set or get, and a null list stays null.
     */
    private List<IncentiveReportRPayout_data> payout_data;
    private String success;
    /**
     * total_records, total_pages and current_pages are ints, so a value never set reads as 0, not
     * null, which callers cannot tell apart from a real zero.
     */
    private int total_records;
    private String pdf_url;
    private int total_pages;
    private String response_msg;

    public List<IncentiveReportRPayout_data> getPayout_data() {
        return payout_data;
    }

    public void setPayout_data(List<IncentiveReportRPayout_data> payout_data) {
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

    private String total_records_str;
    private int current_pages;
}
