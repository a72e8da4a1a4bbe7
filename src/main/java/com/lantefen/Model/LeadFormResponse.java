/*
 * Describes a lead form: its title, the labels for call date, call time, status, remarks and
 * submit, the list of selectable lead statuses, the current status, the lead's own data, the
 * callback count and alert settings, and a success flag with a message. Every field is a plain
 * value whose getter and setter pass it through unchanged. Nothing ties the labels to the data or
 * checks success before other fields are read.
 */
package com.lantefen.Model;

import java.util.List;

public class LeadFormResponse {

    private String lead_call_date_label;
    /**
     * lead_status is declared as List, so any List implementation can be set. The getter returns
     * that same list, and the field stays null until set.
     */
    private List<LeadFormResponseLead_status> lead_status;
    /**
     * success is a String, not a boolean, so a reader must compare its text. Every field starts
     * null, so a failed or partial fill leaves the remaining fields null.
     */
    private String success;
    private String lead_call_time_label;
    private String lead_form_title;
    private String lead_status_label;
    private String lead_submit_label;
    /**
     * lead_data holds the lead's title, id and label/value detail rows in a separate nested
     * object.
     */
    private LeadFormResponseLead_data lead_data;
    private String response_msg;
    private String lead_remarks_label;
    private String lead_current_status;
    /**
     * call_back_count is text, so the reader must parse it to use it as a number. A non-numeric
     * value would make Integer.parseInt throw NumberFormatException.
     */
    private String call_back_count;
    private String call_back_alert_show;
    private String call_back_alert_show_text;

    public String getLead_call_date_label ()
    {
        return lead_call_date_label;
    }

    public void setLead_call_date_label (String lead_call_date_label)
    {
        this.lead_call_date_label = lead_call_date_label;
    }

    public List<LeadFormResponseLead_status> getLead_status() {
        return lead_status;
    }

    public void setLead_status(List<LeadFormResponseLead_status> lead_status) {
        this.lead_status = lead_status;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getLead_call_time_label ()
    {
        return lead_call_time_label;
    }

    public void setLead_call_time_label (String lead_call_time_label)
    {
        this.lead_call_time_label = lead_call_time_label;
    }

    public String getLead_form_title() {
        return lead_form_title;
    }

    public void setLead_form_title(String lead_form_title) {
        this.lead_form_title = lead_form_title;
    }

    public String getLead_status_label() {
        return lead_status_label;
    }

    public void setLead_status_label(String lead_status_label) {
        this.lead_status_label = lead_status_label;
    }

    public String getLead_submit_label() {
        return lead_submit_label;
    }

    public void setLead_submit_label(String lead_submit_label) {
        this.lead_submit_label = lead_submit_label;
    }

    public LeadFormResponseLead_data getLead_data() {
        return lead_data;
    }

    public void setLead_data(LeadFormResponseLead_data lead_data) {
        this.lead_data = lead_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getLead_remarks_label() {
        return lead_remarks_label;
    }

    public void setLead_remarks_label(String lead_remarks_label) {
        this.lead_remarks_label = lead_remarks_label;
    }

    public String getLead_current_status() {
        return lead_current_status;
    }

    public void setLead_current_status(String lead_current_status) {
        this.lead_current_status = lead_current_status;
    }

    public String getCall_back_count() {
        return call_back_count;
    }

    public void setCall_back_count(String call_back_count) {
        this.call_back_count = call_back_count;
    }

    public String getCall_back_alert_show() {
        return call_back_alert_show;
    }

    public void setCall_back_alert_show(String call_back_alert_show) {
        this.call_back_alert_show = call_back_alert_show;
    }

    public String getCall_back_alert_show_text() {
        return call_back_alert_show_text;
    }

    public void setCall_back_alert_show_text(String call_back_alert_show_text) {
        this.call_back_alert_show_text = call_back_alert_show_text;
    }
}
