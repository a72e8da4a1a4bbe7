/*
 * Holds a success string, a message, three button labels, a detail URL and a list of
 * Fragment_Request_Invoice entries. The list is the only field carrying Gson annotations.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fragment_Request {
    /**
     * These String fields are package-private and unannotated, so Gson maps them by their own
     * field names.
     */
    String cancel_button_text;
    String show_button_text;
    String success;
    String response_msg;
    @Expose
    @SerializedName("finance_request")
    private List<Fragment_Request_Invoice> finance_request;
    String request_button_text;
    String request_detail_url;

    public String getShow_button_text() {
        return show_button_text;
    }

    public String getRequest_detail_url() {
        return request_detail_url;
    }

    public void setRequest_detail_url(String request_detail_url) {
        this.request_detail_url = request_detail_url;
    }

    public void setShow_button_text(String show_button_text) {
        this.show_button_text = show_button_text;
    }

    public String getCancel_button_text() {
        return cancel_button_text;
    }

    public void setCancel_button_text(String cancel_button_text) {
        this.cancel_button_text = cancel_button_text;
    }

    public String getRequest_button_text() {
        return request_button_text;
    }

    public void setRequest_button_text(String request_button_text) {
        this.request_button_text = request_button_text;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the stored List reference, which is null until set rather than an empty list.
     */
    public List<Fragment_Request_Invoice> getFinance_request() {
        return finance_request;
    }

    public void setFinance_request(List<Fragment_Request_Invoice> finance_request) {
        this.finance_request = finance_request;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
