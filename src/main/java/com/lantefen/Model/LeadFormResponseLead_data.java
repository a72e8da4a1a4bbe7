/*
 * Holds one lead's title and id together with an ordered ArrayList of label/value rows. The getter
 * returns the stored list itself, so a caller that adds or removes rows changes this object. A
 * list that was never set stays null rather than empty.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class LeadFormResponseLead_data {

    private String lead_title;

    private ArrayList<LeadFormResponseLead_dataLead_details> lead_details;

    private String lead_id;

    public String getLead_title() {
        return lead_title;
    }

    public void setLead_title(String lead_title) {
        this.lead_title = lead_title;
    }

    public ArrayList<LeadFormResponseLead_dataLead_details> getLead_details() {
        return lead_details;
    }

    public void setLead_details(ArrayList<LeadFormResponseLead_dataLead_details> lead_details) {
        this.lead_details = lead_details;
    }

    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }
}
