/*
 * Holds one paged report result: two lists of row objects, success and response_msg text, a
 * pdf_url string and paging counters, each only stored by a setter and returned unchanged by its
 * getter, with no checks or derived values.
 */
package com.lantefen.Model.FinancialManager.PVnGPVReport;

import java.util.List;

public class PVnGPVMain
{
    /**
     * Null until set; the getter returns this same list object, so a caller that changes that list
     * changes what this holder returns.
     */
    private List<PVnGPVMainRepurchaseDetail> RepurchaseDetail;

    private String success;

    /**
     * Nothing ties this int to total_records_str, and no setter checks a range, so a negative
     * count or a current_pages above total_pages is stored as given.
     */
    private int total_records;

    private String pdf_url;

    private List<PVnGPVMainRepurchaseList> RepurchaseList;

    private int total_pages;

    private String response_msg;

    private String total_records_str;

    private int current_pages;

    public List<PVnGPVMainRepurchaseDetail> getRepurchaseDetail() {
        return RepurchaseDetail;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what reaches the field; without it
     * the parameter would be assigned to itself and the field would stay null.
     */
    public void setRepurchaseDetail(List<PVnGPVMainRepurchaseDetail> RepurchaseDetail) {
        this.RepurchaseDetail = RepurchaseDetail;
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

    public List<PVnGPVMainRepurchaseList> getRepurchaseList() {
        return RepurchaseList;
    }

    public void setRepurchaseList(List<PVnGPVMainRepurchaseList> RepurchaseList) {
        this.RepurchaseList = RepurchaseList;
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
