/*
 * Holds one lead as strings: its id, title, mobile number, read flag, callback-button text and
 * submit permission, plus a list of label/value detail rows. A list of these sits in
 * BusinessLeadListDetailsResponse.leads, and each one nests
 * BusinessLeadListDetailsResponseLeadsLead_details; no method computes anything.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class BusinessLeadListDetailsResponseLeads {

    private String lead_id;
    private String lead_title;
    /**
     * Flags such as lead_read_flag and lead_read_can_submit are Strings rather than booleans, so
     * their meaning depends on the caller comparing the exact text.
     */
    private String lead_read_flag;
    private String callback_btn;
    private String lead_mobile;
    private String lead_read_can_submit;
    /**
     * Null until set; the getter returns this same list rather than a copy.
     */
    private ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> lead_details;

    public ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> getLead_details() {
        return lead_details;
    }

    public void setLead_details(ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> lead_details) {
        this.lead_details = lead_details;
    }

    public String getLead_mobile() {
        return lead_mobile;
    }

    public void setLead_mobile(String lead_mobile) {
        this.lead_mobile = lead_mobile;
    }

    public String getLead_read_flag() {
        return lead_read_flag;
    }

    public void setLead_read_flag(String lead_read_flag) {
        this.lead_read_flag = lead_read_flag;
    }

    public String getCallback_btn() {
        return callback_btn;
    }

    public void setCallback_btn(String callback_btn) {
        this.callback_btn = callback_btn;
    }

    public String getLead_title() {
        return lead_title;
    }

    public void setLead_title(String lead_title) {
        this.lead_title = lead_title;
    }

    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getLead_read_can_submit() {
        return lead_read_can_submit;
    }

    public void setLead_read_can_submit(String lead_read_can_submit) {
        this.lead_read_can_submit = lead_read_can_submit;
    }
}
