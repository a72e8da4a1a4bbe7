/*
 * Holds the result for a single entry: status and message strings, a form title, labels for
 * status, remarks, call date, call time and submit, one nested DGTLeadResponseDgt_data record, and
 * a list of DGTLeadResponseDgt_status entries. It only stores values through getters and setters,
 * and nothing checks that dgt_current_status matches any entry in dgt_status. dgt_submit_label and
 * dgt_call_date_label are declared after their own accessors, which works because field position
 * does not matter in a Java class.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class DGTLeadResponse {
    private String dgt_current_status;
    private String dgt_form_title;
    /**
     * The field is named dg_member_data but holds a DGTLeadResponseDgt_data; its accessors keep
     * the dg_ spelling, so any code that refers to it by name must use that spelling exactly.
     */
    private DGTLeadResponseDgt_data dg_member_data;
    private String success;
    private ArrayList<DGTLeadResponseDgt_status> dgt_status;
    private String response_msg;
    private String dgt_status_label;
    private String dgt_remarks_label;
    private String dgt_call_time_label;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<DGTLeadResponseDgt_status> getDgt_status() {
        return dgt_status;
    }

    public void setDgt_status(ArrayList<DGTLeadResponseDgt_status> dgt_status) {
        this.dgt_status = dgt_status;
    }

    public String getDgt_status_label() {
        return dgt_status_label;
    }

    public void setDgt_status_label(String dgt_status_label) {
        this.dgt_status_label = dgt_status_label;
    }

    public String getDgt_submit_label() {
        return dgt_submit_label;
    }

    public void setDgt_submit_label(String dgt_submit_label) {
        this.dgt_submit_label = dgt_submit_label;
    }

    private String dgt_submit_label;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getDgt_call_date_label() {
        return dgt_call_date_label;
    }

    public void setDgt_call_date_label(String dgt_call_date_label) {
        this.dgt_call_date_label = dgt_call_date_label;
    }

    public String getDgt_call_time_label() {
        return dgt_call_time_label;
    }

    public void setDgt_call_time_label(String dgt_call_time_label) {
        this.dgt_call_time_label = dgt_call_time_label;
    }

    private String dgt_call_date_label;


    public DGTLeadResponseDgt_data getDg_member_data() {
        return dg_member_data;
    }

    public void setDg_member_data(DGTLeadResponseDgt_data dg_member_data) {
        this.dg_member_data = dg_member_data;
    }

    public String getDgt_remarks_label() {
        return dgt_remarks_label;
    }

    public void setDgt_remarks_label(String dgt_remarks_label) {
        this.dgt_remarks_label = dgt_remarks_label;
    }


    public String getDgt_current_status() {
        return dgt_current_status;
    }

    public void setDgt_current_status(String dgt_current_status) {
        this.dgt_current_status = dgt_current_status;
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
