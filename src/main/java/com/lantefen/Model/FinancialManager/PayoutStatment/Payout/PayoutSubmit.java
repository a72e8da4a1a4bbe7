/*
 * Holds one page of payout report rows with success and response_msg text, a pdf_url string and
 * paging counters; each getter returns exactly what its setter stored, with no checks between
 * fields.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment.Payout;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers this object, but ReportList is declared as the List interface, so
 * serializing it also needs the list implementation actually set here to be serializable.
 */
public class PayoutSubmit implements Serializable
{
    private List<PayoutSubmitReportList> ReportList;

    private String success;

    /**
     * Ints default to 0, so an unset total_records, total_pages or current_pages reads as 0, while
     * unset String fields read null.
     */
    private int total_records;

    private String pdf_url;

    private int total_pages;

    private String response_msg;

    private String total_records_str;

    private int current_pages;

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

    public List<PayoutSubmitReportList> getReportList() {
        return ReportList;
    }

    public void setReportList(List<PayoutSubmitReportList> reportList) {
        this.ReportList = reportList;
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
