/*
 * Wraps a success flag, a message and an ArrayList of sales rows. The sales getter returns the
 * stored list itself, so the list is null until set and any change a caller makes to it shows
 * here.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class Mdab_Response {

    private String success;

    private ArrayList<Mdab_ResponseSales_data> sales_data;

    private String response_msg;

    public String getSuccess ()
    {
        return success;
    }

    public void setSuccess (String success)
    {
        this.success = success;
    }

    public ArrayList<Mdab_ResponseSales_data> getSales_data() {
        return sales_data;
    }

    public void setSales_data(ArrayList<Mdab_ResponseSales_data> sales_data) {
        this.sales_data = sales_data;
    }

    public String getResponse_msg ()
    {
        return response_msg;
    }

    public void setResponse_msg (String response_msg)
    {
        this.response_msg = response_msg;
    }
}
