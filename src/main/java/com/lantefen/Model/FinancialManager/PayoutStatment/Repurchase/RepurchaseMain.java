/*
 * Holds one page of a repurchase report response: status and message text, paging counters, a PDF
 * link and a list of RepurchaseMainReportList rows. Every scalar, counters included, is a String
 * left unparsed, so callers convert it themselves and must allow null for anything never set.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase;

import java.io.Serializable;
import java.util.List;

public class RepurchaseMain implements Serializable {

    private String success;
    private String total_records;
    private String pdf_url;
    private String total_pages;
    private String response_msg;
    private List<RepurchaseMainReportList> ReportList;
    /**
     * total_records_str is set separately from total_records, and nothing keeps the two in
     * agreement.
     */
    private String total_records_str;
    private String current_pages;


    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getTotal_records() {
        return total_records;
    }

    public void setTotal_records(String total_records) {
        this.total_records = total_records;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public String getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(String total_pages) {
        this.total_pages = total_pages;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public List<RepurchaseMainReportList> getReportList() {
        return ReportList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * through getReportList. For Java serialization of this object, that list must itself be a
     * serializable List implementation.
     */
    public void setReportList(List<RepurchaseMainReportList> reportList) {
        ReportList = reportList;
    }

    public String getTotal_records_str() {
        return total_records_str;
    }

    public void setTotal_records_str(String total_records_str) {
        this.total_records_str = total_records_str;
    }

    public String getCurrent_pages() {
        return current_pages;
    }

    public void setCurrent_pages(String current_pages) {
        this.current_pages = current_pages;
    }
}
