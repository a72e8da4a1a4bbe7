/*
 * Holds a lead-list result: status and message strings, counters with their display labels, popup
 * texts, a list of joining-status entries and a list of leads. Each lead is a
 * BusinessLeadListDetailsResponseLeads with its own label/value detail rows. The class only stores
 * and returns values and does no validation, and its fields are declared in several groups between
 * the accessors. The counters total_records, total_leads and converted_leads are Strings, so any
 * arithmetic on them needs parsing first. Unlike AdwertiseNewGetData, it does not implement
 * Serializable.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class BusinessLeadListDetailsResponse {
    private String new_leads;
    private String new_leads_remarks;
    private String new_leads_text;
    /**
     * The element type is BusinessLead_Positive_Joining_StatusResponse; the getter hands out this
     * same ArrayList, so callers that add or remove entries change this object's list.
     */
    private ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status;
    private String joining_status_label;
    private String joining_remarks_label;

    public String getNew_leads() {
        return new_leads;
    }

    public void setNew_leads(String new_leads) {
        this.new_leads = new_leads;
    }

    public String getNew_leads_remarks() {
        return new_leads_remarks;
    }

    public void setNew_leads_remarks(String new_leads_remarks) {
        this.new_leads_remarks = new_leads_remarks;
    }

    public String getNew_leads_text() {
        return new_leads_text;
    }

    public void setNew_leads_text(String new_leads_text) {
        this.new_leads_text = new_leads_text;
    }

    public ArrayList<BusinessLead_Positive_Joining_StatusResponse> getJoining_status() {
        return joining_status;
    }

    public void setJoining_status(ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status) {
        this.joining_status = joining_status;
    }

    public String getJoining_status_label() {
        return joining_status_label;
    }

    public void setJoining_status_label(String joining_status_label) {
        this.joining_status_label = joining_status_label;
    }

    public String getJoining_remarks_label() {
        return joining_remarks_label;
    }

    public void setJoining_remarks_label(String joining_remarks_label) {
        this.joining_remarks_label = joining_remarks_label;
    }

    /**
     * total_records is plain text, and no code here ties it to leads.size(), so the two can
     * disagree; use the list size when iterating.
     */
    private String total_records;
    private ArrayList<BusinessLeadListDetailsResponseLeads> leads;
    private String leads_popup_text;

    public String getTotal_records() {
        return total_records;
    }

    public void setTotal_records(String total_records) {
        this.total_records = total_records;
    }

    /**
     * Returns null if the list was never set, so check before iterating.
     */
    public ArrayList<BusinessLeadListDetailsResponseLeads> getLeads() {
        return leads;
    }

    public void setLeads(ArrayList<BusinessLeadListDetailsResponseLeads> leads) {
        this.leads = leads;
    }

    public String getLeads_popup_text() {
        return leads_popup_text;
    }

    public void setLeads_popup_text(String leads_popup_text) {
        this.leads_popup_text = leads_popup_text;
    }

    /**
     * total_leads and converted_leads are independent strings; a ratio such as 3 of 10 converted
     * needs Integer.parseInt on each value and a check that the total is not zero before dividing.
     */
    private String total_leads;
    private String total_leads_label;
    private String converted_leads;
    private String success;

    public String getTotal_leads() {
        return total_leads;
    }

    public void setTotal_leads(String total_leads) {
        this.total_leads = total_leads;
    }

    public String getTotal_leads_label() {
        return total_leads_label;
    }

    public void setTotal_leads_label(String total_leads_label) {
        this.total_leads_label = total_leads_label;
    }

    public String getConverted_leads() {
        return converted_leads;
    }

    public void setConverted_leads(String converted_leads) {
        this.converted_leads = converted_leads;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * converted_leads_label goes with converted_leads in the same way that total_leads_label goes
     * with total_leads; each is stored separately and nothing here keeps the pairs consistent.
     */
    private String converted_leads_label;
    private String leads_popup_no;
    private String response_msg;
    private String leads_popup_yes;


    public String getConverted_leads_label() {
        return converted_leads_label;
    }

    public void setConverted_leads_label(String converted_leads_label) {
        this.converted_leads_label = converted_leads_label;
    }

    public String getLeads_popup_no() {
        return leads_popup_no;
    }

    public void setLeads_popup_no(String leads_popup_no) {
        this.leads_popup_no = leads_popup_no;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getLeads_popup_yes() {
        return leads_popup_yes;
    }

    public void setLeads_popup_yes(String leads_popup_yes) {
        this.leads_popup_yes = leads_popup_yes;
    }

}
