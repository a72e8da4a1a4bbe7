/*
 * Holds one page of invoice report rows with paging and status values as plain fields behind
 * getters and setters; nothing is checked or computed, ints start at 0 and the rest at null.
 */
package com.lantefen.Model.InvoiceReport;

import java.util.List;

public class GetInvoiceReportData {
    /**
     * Kept and returned by reference, so edits through the list are seen by every holder; it is
     * null until setPayout_data runs.
     */
    private List<GetInvoiceReportDataPayout_data> payout_data;

    /**
     * Numeric count; total_records_str holds a separate text form that no code here ties to it.
     */
    private int total_records;

    private String pdf_url;

    /**
     * Paging values are stored only; nothing checks that current_pages lies within 0..total_pages.
     */
    private int current_pages;

    private int total_pages;

    private String total_records_str;

    private String success;

    private String response_msg;

    public List<GetInvoiceReportDataPayout_data> getPayout_data() {
        return payout_data;
    }

    public void setPayout_data(List<GetInvoiceReportDataPayout_data> payout_data) {
        this.payout_data = payout_data;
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

    public int getCurrent_pages() {
        return current_pages;
    }

    public void setCurrent_pages(int current_pages) {
        this.current_pages = current_pages;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public String getTotal_records_str() {
        return total_records_str;
    }

    public void setTotal_records_str(String total_records_str) {
        this.total_records_str = total_records_str;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
