/*
 * Groups a list of month labels with two lists of per-product sales rows and the success and
 * response_msg status strings. One row list holds SalesProductResponseProduct_sales_data and the
 * other SalesProductResponseProduct_cmd_sales_data. The getters return the stored lists
 * themselves, so a caller that edits them changes this object. Any list never set reads as null
 * and must be checked before iterating.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class SalesProductResponse {
    /**
     * Nothing here ties the length of months to the seven month slots in each row; any alignment
     * depends on whoever fills the object.
     */
    private ArrayList<String> months;
    private ArrayList<SalesProductResponseProduct_sales_data> product_sales_data;
    private ArrayList<SalesProductResponseProduct_cmd_sales_data> product_cmd_sales_data;
    private String success;
    private String response_msg;

    public ArrayList<String> getMonths() {
        return months;
    }

    public void setMonths(ArrayList<String> months) {
        this.months = months;
    }

    public ArrayList<SalesProductResponseProduct_sales_data> getProduct_sales_data() {
        return product_sales_data;
    }

    public void setProduct_sales_data(ArrayList<SalesProductResponseProduct_sales_data> product_sales_data) {
        this.product_sales_data = product_sales_data;
    }


    public ArrayList<SalesProductResponseProduct_cmd_sales_data> getProduct_cmd_sales_data() {
        return product_cmd_sales_data;
    }

    public void setProduct_cmd_sales_data(ArrayList<SalesProductResponseProduct_cmd_sales_data> product_cmd_sales_data) {
        this.product_cmd_sales_data = product_cmd_sales_data;
    }

    public String getSuccess() {
        return success;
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
}
