/*
 * Holds one page of a report: the row list, a PDF link, paging counts and the success and
 * response_msg strings. Setters store values as given and getters return them unchanged; nothing
 * here computes pages or checks them against the row count.
 */
package com.lantefen.Model.FinancialManager.CarTravelReport;

import java.util.List;

public class CarTravelMain {
    private String success;
    private String pdf_url;
    private String  response_msg;
    private List<CarTravelMainReportList> ReportList;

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

    public List<CarTravelMainReportList> getReportList() {
        return ReportList;
    }

    /**
     * The field is spelled ReportList and the parameter reportList, so the case difference alone
     * keeps this assignment from being a self-assignment.
     */
    public void setReportList(List<CarTravelMainReportList> reportList) {
        ReportList = reportList;
    }

    /**
     * Unset int counts read as 0 rather than null, and total_records_str is a separate field that
     * no code here keeps in step with total_records.
     */
    private int total_records;
    private int total_pages;
    private String total_records_str;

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

    private int current_pages;
}
