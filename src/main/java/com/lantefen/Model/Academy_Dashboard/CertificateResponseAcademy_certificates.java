/*
 * Describes one certificate entry: text fields for its id, name, titles, highlight heading, key
 * and two colour strings, plus two nested lists, one of label/value detail rows and one of
 * highlight lines. Every getter returns its field as stored and every setter overwrites it. The
 * two lists are shared by reference with whoever set them, and nothing is derived from one field
 * to another.
 */
package com.lantefen.Model.Academy_Dashboard;

import java.util.ArrayList;

public class CertificateResponseAcademy_certificates {

    private String academy_know_title;

    /**
     * Kept as an opaque string; no code in this class reads or checks it.
     */
    private String t_access_key;

    /**
     * Both colour values are plain strings with no parsing here, so a malformed value only shows
     * up where some caller parses it.
     */
    private String color;

    private String color_a;

    private String t_id;

    private String t_highlights_text;

    private String t_name;

    /**
     * Each detail row pairs a label with a value; the list may be null or empty and callers must
     * handle both.
     */
    private ArrayList<CertificateResponseAcademy_certificatesT_details> t_details;

    /**
     * These highlight lines are separate from t_highlights_text, which is a single string; neither
     * is built from the other.
     */
    private ArrayList<CertificateResponseAcademy_certificatesT_highlights> t_highlights;

    private String academy_start_title;

    public String getT_access_key() {
        return t_access_key;
    }

    public void setT_access_key(String t_access_key) {
        this.t_access_key = t_access_key;
    }

    public ArrayList<CertificateResponseAcademy_certificatesT_highlights> getT_highlights() {
        return t_highlights;
    }

    public void setT_highlights(ArrayList<CertificateResponseAcademy_certificatesT_highlights> t_highlights) {
        this.t_highlights = t_highlights;
    }

    public ArrayList<CertificateResponseAcademy_certificatesT_details> getT_details() {
        return t_details;
    }

    public void setT_details(ArrayList<CertificateResponseAcademy_certificatesT_details> t_details) {
        this.t_details = t_details;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }
    public String getAcademy_know_title() {
        return academy_know_title;
    }

    public void setAcademy_know_title(String academy_know_title) {
        this.academy_know_title = academy_know_title;
    }
    public String getT_highlights_text() {
        return t_highlights_text;
    }

    public void setT_highlights_text(String t_highlights_text) {
        this.t_highlights_text = t_highlights_text;
    }
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }
    public String getColor_a() {
        return color_a;
    }

    public void setColor_a(String color_a) {
        this.color_a = color_a;
    }
    public String getAcademy_start_title() {
        return academy_start_title;
    }

    public void setAcademy_start_title(String academy_start_title) {
        this.academy_start_title = academy_start_title;
    }
}
