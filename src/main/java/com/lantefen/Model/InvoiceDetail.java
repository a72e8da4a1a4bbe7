/*
 * Carries an invoice's list of detail rows together with its id, store id, status, and button flag
 * and text. The accessors store and return values as given. The list getter returns the stored
 * list itself, so changes made to it show through this object.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceDetail {
    @Expose
    @SerializedName("details")
    private ArrayList<InvoiceDetailResponse> details;

    public String getId() {
        return id;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id,storeid,status,button_show,button_show_text;

    public ArrayList<InvoiceDetailResponse> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<InvoiceDetailResponse> details) {
        this.details = details;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getButton_show() {
        return button_show;
    }

    public void setButton_show(String button_show) {
        this.button_show = button_show;
    }

    public String getButton_show_text() {
        return button_show_text;
    }

    public void setButton_show_text(String button_show_text) {
        this.button_show_text = button_show_text;
    }
}
