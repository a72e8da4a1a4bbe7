/*
 * Holds a label and value pair as two strings; with no Gson annotations, any JSON mapping relies
 * on the field names themselves.
 */
package com.lantefen.Model.Dashboard;

public class WbpResonse {
    String wbp_label;
    String wbp_value;

    public String getWbp_label() {
        return wbp_label;
    }

    public void setWbp_label(String wbp_label) {
        this.wbp_label = wbp_label;
    }

    public String getWbp_value() {
        return wbp_value;
    }

    public void setWbp_value(String wbp_value) {
        this.wbp_value = wbp_value;
    }
}
