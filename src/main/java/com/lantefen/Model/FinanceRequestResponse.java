/*
 * Collects a success string, a message, a remarks title and five lists (user data, finance,
 * invoice targets, titles, products) in one Serializable object. The accessors only store and
 * return references.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes every element of the five lists, so it succeeds
 * only if those element types are themselves serializable.
 */
public class FinanceRequestResponse implements Serializable {
    /**
     * Package-private, like response_msg and remarks_title, so code in the same package can set it
     * without the setter.
     */
    String success;
    String response_msg;
    private ArrayList<UserdataResponse> user_data;
    private ArrayList<FinanceResponse> finance;
    private ArrayList<InvoiceResponse> invoice_for;
    private ArrayList<TitleResponse> title;
    private ArrayList<ProductResponse> product_data;
    String remarks_title;

    public String getRemarks_title() {
        return remarks_title;
    }

    public void setRemarks_title(String remarks_title) {
        this.remarks_title = remarks_title;
    }

    /**
     * Returns the stored list itself, which is null when never set, so a caller must null-check
     * before iterating.
     */
    public ArrayList<FinanceResponse> getFinance() {
        return finance;

    }

    public ArrayList<TitleResponse> getTitle() {
        return title;
    }

    public void setTitle(ArrayList<TitleResponse> title) {
        this.title = title;
    }

    public void setFinance(ArrayList<FinanceResponse> finance) {
        this.finance = finance;
    }

    public String getSuccess() {
        return success;
    }

    public ArrayList<UserdataResponse> getUser_data() {
        return user_data;
    }

    public void setUser_data(ArrayList<UserdataResponse> user_data) {
        this.user_data = user_data;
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

    public ArrayList<InvoiceResponse> getInvoice_for() {
        return invoice_for;
    }

    public void setInvoice_for(ArrayList<InvoiceResponse> invoice_for) {
        this.invoice_for = invoice_for;
    }

    public ArrayList<ProductResponse> getProduct_data() {
        return product_data;
    }

    public void setProduct_data(ArrayList<ProductResponse> product_data) {
        this.product_data = product_data;
    }


}
