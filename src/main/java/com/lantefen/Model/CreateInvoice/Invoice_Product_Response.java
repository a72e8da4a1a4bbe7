/*
 * Holds a product lookup response: a success flag, a message and a list of product data entries.
 * The getters and setters only read and assign; nothing is copied or validated.
 */
package com.lantefen.Model.CreateInvoice;

import java.util.ArrayList;

public class Invoice_Product_Response {
    private String success;

    /**
     * Returns the list itself, so changes made by the caller affect this object; null when never
     * set.
     */
    public ArrayList<Invoice_Product_ResponseWallet_products_data> getWallet_products_data() {
        return wallet_products_data;
    }

    public void setWallet_products_data(ArrayList<Invoice_Product_ResponseWallet_products_data> wallet_products_data) {
        this.wallet_products_data = wallet_products_data;
    }

    private ArrayList<Invoice_Product_ResponseWallet_products_data> wallet_products_data;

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

    private String response_msg;
}
