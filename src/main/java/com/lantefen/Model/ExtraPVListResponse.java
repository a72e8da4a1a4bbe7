/*
 * Holds one response with a success string, a message, several label and button texts and a list
 * of ExtraPVListResponseExtra_pv entries. Every accessor only reads or writes its field, with no
 * checks or conversion.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class ExtraPVListResponse {
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test a flag.
     */
    private String success;
    private String pv_label;

    private String date_label;
    private String status_label;
    private String button;
    private String button_text;
    private String response_msg;
    /**
     * The getter and setter pass this list by reference, so changes a caller makes to the returned
     * list show up in this object. It stays null until set.
     */
    private ArrayList<ExtraPVListResponseExtra_pv> extra_pv;

    public String getButton()
    {
        return button;
    }
    public void setButton(String button)
    {
        this.button=button;
    }

    public String getStatus_label()
    {
        return status_label;
    }
    public void setStatus_label(String status_label)
    {
        this.status_label=status_label;
    }

    public String getDate_label()
    {
        return date_label;
    }
    public void setDate_label(String date_label)
    {
        this.date_label=date_label;
    }

    public String getPv_label()
    {
        return pv_label;
    }
    public void setPv_label(String pv_label)
    {
        this.pv_label=pv_label;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public ArrayList<ExtraPVListResponseExtra_pv> getExtra_pv() {
        return extra_pv;
    }

    public void setExtra_pv(ArrayList<ExtraPVListResponseExtra_pv> extra_pv) {
        this.extra_pv = extra_pv;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
