/*
 * Holds a list result: status and message strings, a record count, titles, search label and hint
 * texts, and a list of DGTResponseDgt_list entries that each carry their own label/value details.
 * Values are only stored and returned. total_records is a String, and nothing here ties it to the
 * size of dgt_list.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class DGTResponse {
    private String dgt_detail_title;
    private String success;
    private String total_records;
    private String response_msg;
    private String dgt_form_title;
    private String dgt_search_hint;
    private String dgt_search_label;

    public String getDgt_search_hint() {
        return dgt_search_hint;
    }

    public void setDgt_search_hint(String dgt_search_hint) {
        this.dgt_search_hint = dgt_search_hint;
    }

    public String getDgt_search_label() {
        return dgt_search_label;
    }

    public void setDgt_search_label(String dgt_search_label) {
        this.dgt_search_label = dgt_search_label;
    }


    public String getDgt_detail_title() {
        return dgt_detail_title;
    }

    public void setDgt_detail_title(String dgt_detail_title) {
        this.dgt_detail_title = dgt_detail_title;
    }

    public ArrayList<DGTResponseDgt_list> getDgt_list() {
        return dgt_list;
    }

    public void setDgt_list(ArrayList<DGTResponseDgt_list> dgt_list) {
        this.dgt_list = dgt_list;
    }

    /**
     * Declared after its accessors; it is null until set, and the getter returns this list itself,
     * so a caller that modifies it changes this response.
     */
    private ArrayList<DGTResponseDgt_list> dgt_list;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getTotal_records() {
        return total_records;
    }

    public void setTotal_records(String total_records) {
        this.total_records = total_records;
    }


    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getDgt_form_title() {
        return dgt_form_title;
    }

    public void setDgt_form_title(String dgt_form_title) {
        this.dgt_form_title = dgt_form_title;
    }
}
