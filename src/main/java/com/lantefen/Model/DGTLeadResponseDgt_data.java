/*
 * Holds one record's id, title, detail-button text and access key as strings, plus a list of
 * DGTLeadResponseDgt_dataDgt_details label/value rows. DGTLeadResponse holds one of these in
 * dg_member_data, and no method here computes or checks anything.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class DGTLeadResponseDgt_data {
    private String dgt_id;
    private String dgt_title;
    private String detail_btn;
    private String dgt_access_key;
    /**
     * Null until set; the getter returns this same list rather than a copy.
     */
    private ArrayList<DGTLeadResponseDgt_dataDgt_details> dgt_details;

    public ArrayList<DGTLeadResponseDgt_dataDgt_details> getDgt_details() {
        return dgt_details;
    }

    public void setDgt_details(ArrayList<DGTLeadResponseDgt_dataDgt_details> dgt_details) {
        this.dgt_details = dgt_details;
    }

    public String getDgt_access_key() {
        return dgt_access_key;
    }

    public void setDgt_access_key(String dgt_access_key) {
        this.dgt_access_key = dgt_access_key;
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
