/*
 * Groups a list of MemberMainPayout_data rows with the success flag, response message, PDF link
 * and paging values returned with them. Every member is a plain field with a getter and a setter.
 * Values are stored as given, with no defaults beyond Java's null and 0.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple;

import java.util.List;

public class MemberMain {

    private List<MemberMainPayout_data> payout_data;
    private String success;
    private int total_records;
    private String pdf_url;
    private int total_pages;
    /**
     * response_msg is only stored. This class never reads it to decide success, so a caller must
     * check success and response_msg itself.
     */
    private String response_msg;
    /**
     * The text form of the record count is kept separately from the int. Setting one leaves the
     * other unchanged.
     */
    private String total_records_str;
    private int current_pages;

    public List<MemberMainPayout_data> getPayout_data() {
        return payout_data;
    }
    /**
     * The list reference is kept as passed in, so it may be null or empty. Callers reading it must
     * handle both cases.
     */
    public void setPayout_data(List<MemberMainPayout_data> payout_data) {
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
