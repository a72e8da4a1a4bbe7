/*
 * Holds popup content for a version update: title, tagline, button and check box text, remarks
 * label, email subject and body, a query form status, a swipe count, a version string and a list
 * of image objects. Getters return fields directly and setters overwrite them. Nothing is
 * validated or defaulted, so unset fields read as null.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class VersionUpdatePopup_data implements Serializable {
    private String _query_form_status;
    private String _remarks_label;


    private String _tagLine;
    private String _id;
    /**
     * _no_of_swipe is stored as a String, so any numeric use requires parsing by the caller, and a
     * null value stays null here.
     */
    private String _no_of_swipe;

    public List<VersionUpdatePopup_data_images> get_images() {
        return _images;
    }

    public void set_images(List<VersionUpdatePopup_data_images> _images) {
        this._images = _images;
    }

    /**
     * set_images stores the given list reference, so the caller and this object share one list.
     * For Java serialization, the list and each VersionUpdatePopup_data_images element must be
     * serializable.
     */
    private List<VersionUpdatePopup_data_images> _images;


    public String get_query_form_status() {
        return _query_form_status;
    }

    public void set_query_form_status(String _query_form_status) {
        this._query_form_status = _query_form_status;
    }

    public String get_no_of_swipe() {
        return _no_of_swipe;
    }

    public void set_no_of_swipe(String _no_of_swipe) {
        this._no_of_swipe = _no_of_swipe;
    }

    public String get_button_text() {
        return _button_text;
    }

    public void set_button_text(String _button_text) {
        this._button_text = _button_text;
    }

    public String get_tagLine() {
        return _tagLine;
    }

    public void set_tagLine(String _tagLine) {
        this._tagLine = _tagLine;
    }

    public String get_email_subject() {
        return _email_subject;
    }

    public void set_email_subject(String _email_subject) {
        this._email_subject = _email_subject;
    }

    public String get_email_content() {
        return _email_content;
    }

    public void set_email_content(String _email_content) {
        this._email_content = _email_content;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }

    public String get_remarks_label() {
        return _remarks_label;
    }

    public void set_remarks_label(String _remarks_label) {
        this._remarks_label = _remarks_label;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_check_box_text() {
        return _check_box_text;
    }

    public void set_check_box_text(String _check_box_text) {
        this._check_box_text = _check_box_text;
    }

    private String _email_subject;
    private String _email_content;
    private String _title;
    private String _button_text;
    private String _check_box_text;

    public String get_version() {
        return _version;
    }

    public void set_version(String _version) {
        this._version = _version;
    }

    /**
     * _version is the one field this class has beyond UpdateVersionPopup_data. It is a plain
     * string that nothing here compares or parses.
     */
    private String _version;

}
