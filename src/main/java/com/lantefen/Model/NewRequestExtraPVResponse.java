/*
 * Gathers the data of one extra PV request: the store id and text, the store values, a buy-from
 * list and its text, the state list text, the user data and user details lists, the extra PV
 * invoices, the button amount, PV, text and show flag, and a success flag with a message. Each
 * field is independent and passes through its accessor unchanged. List getters return the stored
 * list, not a copy, and every field stays null until set.
 */
package com.lantefen.Model;

import com.lantefen.Model.CreateInvoice.Wallet_BuyFromList_Response;

import java.util.ArrayList;
import java.util.List;

public class NewRequestExtraPVResponse {


    private String storeid;
    private String success;

    /**
     * buy_from_list reuses Wallet_BuyFromList_Response from the CreateInvoice package, so a change
     * to that class also changes the shape expected here.
     */
    private ArrayList<Wallet_BuyFromList_Response> buy_from_list;

    private String store_text;

    private ArrayList<NewRequestExtraPVResponseStore_value> store_value;

    private String request;

    /**
     * user_data and user_details are two separate lists with different element types, and filling
     * one does not fill the other. Each user_details entry carries its own mobile_verified flag
     * and details list.
     */
    private ArrayList<NewRequestExtraPVResponseUser_data> user_data;

    private ArrayList<NewRequestExtraPVResponseUser_detail> user_details;

    /**
     * button_extra_pv and button_amount are Strings, so any arithmetic needs the reader to parse
     * them. A null or non-numeric value fails at that parsing step, not here.
     */
    private String button_extra_pv;

    private String button_amount;

    private String button_text;

    private String response_msg;

    private String state_list_text;

    private String buy_from_list_text;

    private String button_show;

    /**
     * extra_pv_invoice is declared as List, while the other lists are ArrayList. Its setter
     * therefore accepts any List implementation, such as an unmodifiable one, whereas the
     * ArrayList setters do not.
     */
    private List<ExtraPvInvoice> extra_pv_invoice;

    public List<ExtraPvInvoice> getExtra_pv_invoice() {
        return extra_pv_invoice;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public void setExtra_pv_invoice(List<ExtraPvInvoice> extra_pv_invoice) {
        this.extra_pv_invoice = extra_pv_invoice;
    }

    public ArrayList<Wallet_BuyFromList_Response> getBuy_from_list() {
        return buy_from_list;
    }

    public ArrayList<NewRequestExtraPVResponseUser_detail> getUser_details() {
        return user_details;
    }

    public void setUser_details(ArrayList<NewRequestExtraPVResponseUser_detail> user_details) {
        this.user_details = user_details;
    }

    public void setBuy_from_list(ArrayList<Wallet_BuyFromList_Response> buy_from_list) {
        this.buy_from_list = buy_from_list;
    }

    public String getBuy_from_list_text ()
    {
        return buy_from_list_text;
    }

    public void setBuy_from_list_text (String buy_from_list_text)
    {
        this.buy_from_list_text = buy_from_list_text;
    }

    public String getState_list_text() {
        return state_list_text;
    }

    public void setState_list_text(String state_list_text) {
        this.state_list_text = state_list_text;
    }

    public ArrayList<NewRequestExtraPVResponseStore_value> getStore_value() {
        return store_value;
    }

    public void setStore_value(ArrayList<NewRequestExtraPVResponseStore_value> store_value) {
        this.store_value = store_value;
    }

    public ArrayList<NewRequestExtraPVResponseUser_data> getUser_data() {
        return user_data;
    }

    public void setUser_data(ArrayList<NewRequestExtraPVResponseUser_data> user_data) {
        this.user_data = user_data;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getStore_text() {
        return store_text;
    }

    public void setStore_text(String store_text) {
        this.store_text = store_text;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getButton_amount() {
        return button_amount;
    }

    public void setButton_amount(String button_amount) {
        this.button_amount = button_amount;
    }

    public String getButton_extra_pv() {
        return button_extra_pv;
    }

    public void setButton_extra_pv(String button_extra_pv) {
        this.button_extra_pv = button_extra_pv;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getButton_show() {
        return button_show;
    }

    public void setButton_show(String button_show) {
        this.button_show = button_show;
    }
}
