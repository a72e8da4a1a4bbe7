/*
 * One list entry: its title, id, access key, detail-button text, call label and call-submit text
 * as strings, plus a list of DGTResponseDgt_listDgt_details rows. It has the same shape as
 * DGTLeadResponseDgt_data plus dgt_call_label and dgt_call_submit. The two are separate types, so
 * converting one to the other means copying the fields across.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class DGTResponseDgt_list {
    private String dgt_title;
    private String detail_btn;
    private String dgt_id;
    /**
     * The getter returns this list itself, and it is null until set.
     */
    private ArrayList<DGTResponseDgt_listDgt_details> dgt_details;
    private String dgt_access_key;
    private String dgt_call_label;
    private String dgt_call_submit;

    public String getDgt_call_submit() {
        return dgt_call_submit;
    }

    public void setDgt_call_submit(String dgt_call_submit) {
        this.dgt_call_submit = dgt_call_submit;
    }

    public String getDgt_call_label() {
        return dgt_call_label;
    }

    public void setDgt_call_label(String dgt_call_label) {
        this.dgt_call_label = dgt_call_label;
    }

    public String getDgt_access_key() {
        return dgt_access_key;
    }

    public void setDgt_access_key(String dgt_access_key) {
        this.dgt_access_key = dgt_access_key;
    }

    public ArrayList<DGTResponseDgt_listDgt_details> getDgt_details() {
        return dgt_details;
    }

    public void setDgt_details(ArrayList<DGTResponseDgt_listDgt_details> dgt_details) {
        this.dgt_details = dgt_details;
    }

    public String getDgt_title() {
        return dgt_title;
    }

    public void setDgt_title(String dgt_title) {
        this.dgt_title = dgt_title;
    }

    public String getDetail_btn() {
        return detail_btn;
    }

    public void setDetail_btn(String detail_btn) {
        this.detail_btn = detail_btn;
    }

    public String getDgt_id() {
        return dgt_id;
    }

    public void setDgt_id(String dgt_id) {
        this.dgt_id = dgt_id;
    }
}
