/*
 * Carries one response's status, update-prompt texts, user profile strings and a list of popup
 * entries as a plain mutable bean with no logic. Every field except the popup list is a String, so
 * flags such as show_pop_up and success must be compared or parsed by the caller. The class is
 * Serializable, as is its popup element type, so an instance can go through Java serialization as
 * long as the List stored in it is itself a serializable implementation.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class AdwertiseNewGetData implements Serializable {
    private String success;
    private String response_msg;
    private String update_version;

    private String _loginid;
    private String _email;

    private String _name;

    private String _regno;

    private String _mobile;


    /**
     * Elements are AdwertiseNewGetDataPopup_data, which is also Serializable; the field stays null
     * until setPopup_data is called.
     */
    private List<AdwertiseNewGetDataPopup_data> popup_data;
    private String show_pop_up;
    private String version_update_header_text;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<AdwertiseNewGetDataPopup_data> getPopup_data() {
        return popup_data;
    }

    public void setPopup_data(List<AdwertiseNewGetDataPopup_data> popup_data) {
        this.popup_data = popup_data;
    }

    public String getVersion_update_header_text() {
        return version_update_header_text;
    }

    public void setVersion_update_header_text(String version_update_header_text) {
        this.version_update_header_text = version_update_header_text;
    }

    public String getShow_pop_up() {
        return show_pop_up;
    }

    public void setShow_pop_up(String show_pop_up) {
        this.show_pop_up = show_pop_up;
    }

    /**
     * Declared below the methods but is an ordinary instance field like the rest; its accessors
     * come further down.
     */
    private String version_update_footer_text;

    public String get_loginid() {
        return _loginid;
    }

    public void set_loginid(String _loginid) {
        this._loginid = _loginid;
    }

    public String get_email() {
        return _email;
    }

    public void set_email(String _email) {
        this._email = _email;
    }

    public String get_regno() {
        return _regno;
    }

    public void set_regno(String _regno) {
        this._regno = _regno;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String getVersion_update_footer_text() {
        return version_update_footer_text;
    }

    public void setVersion_update_footer_text(String version_update_footer_text) {
        this.version_update_footer_text = version_update_footer_text;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUpdate_version() {
        return update_version;
    }

    public void setUpdate_version(String update_version) {
        this.update_version = update_version;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
