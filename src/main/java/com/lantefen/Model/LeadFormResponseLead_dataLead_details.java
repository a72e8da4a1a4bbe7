/*
 * Pairs one label with one value for a lead detail row; both are plain Strings, stored and
 * returned unchanged, and null is allowed.
 */
package com.lantefen.Model;

public class LeadFormResponseLead_dataLead_details {

    private String lead_label;

    private String lead_value;

    public String getLead_label() {
        return lead_label;
    }

    public void setLead_label(String lead_label) {
        this.lead_label = lead_label;
    }

    public String getLead_value() {
        return lead_value;
    }

    public void setLead_value(String lead_value) {
        this.lead_value = lead_value;
    }
}
