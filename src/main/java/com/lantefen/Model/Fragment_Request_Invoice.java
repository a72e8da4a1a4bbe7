/*
 * Models one entry as Strings for names, a request id, invoice target, status, product id,
 * quantity, product name, date and detail URL, plus a finance_data list of the same type. Because
 * that list holds Fragment_Request_Invoice objects, entries can nest to any depth, and each level
 * has the same fields.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fragment_Request_Invoice {
    /**
     * Package-private String fields, mapped by name. None is parsed, so a product_qty of "2" stays
     * text and must be converted before use as a count.
     */
    String first_name;
    String last_name;
    String ci_finance_request_id;
    String invoice_for;
    /**
     * These have the same names as the status fields in Fragment_Request, so each entry may carry
     * its own success and message values alongside the outer ones.
     */
    String response_msg;
    String success;
    String request_date;
    String customer_invoice_status;
    String product_id;
    String product_qty;
    String request_detail_url;

    /**
     * Gson reads the finance_data key into this list, building each element as another
     * Fragment_Request_Invoice and recursing into its own finance_data. A missing key leaves the
     * field null rather than empty.
     */
    @Expose
    @SerializedName("finance_data")
    private ArrayList<Fragment_Request_Invoice> finance_data;
    String product_name;

    public String getRequest_date() {
        return request_date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getRequest_detail_url() {
        return request_detail_url;
    }

    public void setRequest_detail_url(String request_detail_url) {
        this.request_detail_url = request_detail_url;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCi_finance_request_id() {
        return ci_finance_request_id;
    }

    public void setCi_finance_request_id(String ci_finance_request_id) {
        this.ci_finance_request_id = ci_finance_request_id;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getInvoice_for() {
        return invoice_for;
    }

    public void setInvoice_for(String invoice_for) {
        this.invoice_for = invoice_for;
    }

    public String getCustomer_invoice_status() {
        return customer_invoice_status;
    }

    public void setCustomer_invoice_status(String customer_invoice_status) {
        this.customer_invoice_status = customer_invoice_status;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public void setProduct_qty(String product_qty) {
        this.product_qty = product_qty;
    }

    /**
     * Returns the live list. Iterating it and then each element's getFinance_data walks the
     * nesting level by level, stopping where a value is null.
     */
    public ArrayList<Fragment_Request_Invoice> getFinance_data() {
        return finance_data;
    }

    public void setFinance_data(ArrayList<Fragment_Request_Invoice> finance_data) {
        this.finance_data = finance_data;
    }
}
