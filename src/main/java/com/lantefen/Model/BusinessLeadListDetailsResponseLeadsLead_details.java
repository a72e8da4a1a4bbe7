/*
 * One label/value row of a lead's details, with both values stored as strings behind plain
 * accessors; a list of these lives in BusinessLeadListDetailsResponseLeads.lead_details.
 */
package com.lantefen.Model;

public class BusinessLeadListDetailsResponseLeadsLead_details {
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
