/*
 * A label/value pair of strings for DGTResponseDgt_list.dgt_details; it has the same shape as
 * DGTLeadResponseDgt_dataDgt_details but is a distinct type.
 */
package com.lantefen.Model;

public class DGTResponseDgt_listDgt_details {
    private String dgt_label;
    private String dgt_value;

    public String getDgt_value() {
        return dgt_value;
    }

    public void setDgt_value(String dgt_value) {
        this.dgt_value = dgt_value;
    }

    public String getDgt_label() {
        return dgt_label;
    }

    public void setDgt_label(String dgt_label) {
        this.dgt_label = dgt_label;
    }
}
