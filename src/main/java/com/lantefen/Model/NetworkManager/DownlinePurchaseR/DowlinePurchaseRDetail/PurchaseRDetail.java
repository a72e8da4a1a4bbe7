/*
 * Carries one paged result: a list of PurchaseRDetailPayout_data rows, status text, page counters,
 * a record count in both int and String form, and a PDF link. Every member is a plain mutable
 * field with a getter and setter, and no method checks or relates one field to another.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail;

import java.util.List;

public class PurchaseRDetail {

    /**
     * Stays null until setPayout_data runs; the setter keeps the caller's list reference itself,
     * so later changes to that list show through getPayout_data.
     */
    private List<PurchaseRDetailPayout_data> payout_data;
    private String success;
    /**
     * Nothing keeps total_records and total_records_str in step; each is set on its own, and an
     * unset int reads 0 while an unset String reads null.
     */
    private int total_records;
    private String pdf_url;
    private int total_pages;
    private String response_msg;
    private String total_records_str;
    private int current_pages;

    public List<PurchaseRDetailPayout_data> getPayout_data() {
        return payout_data;
    }

    public void setPayout_data(List<PurchaseRDetailPayout_data> payout_data) {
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
