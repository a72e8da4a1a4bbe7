/*
 * Groups an id, button visibility and text strings, a status and a list of ExtraPvDesc items,
 * exposed through plain getters and setters.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class ExtraPvDetail {

    /**
     * These four fields are package-private, so other classes in com.lantefen.Model can read or
     * assign them directly, skipping the setters.
     */
    String id;
    String button_show;
    String button_show_text;
    String status;
    private ArrayList<ExtraPvDesc> details;


    public String getId() {
        return id;
    }

    public String getButton_show() {
        return button_show;
    }

    public void setButton_show(String button_show) {
        this.button_show = button_show;
    }

    public String getButton_show_text() {
        return button_show_text;
    }

    public void setButton_show_text(String button_show_text) {
        this.button_show_text = button_show_text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<ExtraPvDesc> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ExtraPvDesc> details) {
        this.details = details;
    }
}
