/*
 * Combines a member's identity strings (registration number, name, email, mobile, login id) with
 * the same version check fields that UpdateVersion holds, plus a version_update string. Setters
 * and getters move single values with no checks.
 */
package com.lantefen.Model;

/**
 * Unlike UpdateVersion, this class does not implement Serializable. Passing an instance to
 * ObjectOutputStream throws NotSerializableException, even though its popup_data type is
 * serializable.
 */
public class VersionUpdate {

    private String _regno;
    private String _name;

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

    public String get_email() {
        return _email;
    }

    public void set_email(String _email) {
        this._email = _email;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String get_loginid() {
        return _loginid;
    }

    public void set_loginid(String _loginid) {
        this._loginid = _loginid;
    }

    private String _email;
    private String _mobile;
    private String _loginid;

    public String getVersion_update() {
        return version_update;
    }

    public void setVersion_update(String version_update) {
        this.version_update = version_update;
    }

    /**
     * version_update and update_version are two separate fields with separate accessors, so
     * setting one leaves the other unchanged.
     */
    private String version_update;
    private String show_pop_up;
    private String success;
    private String update_version;
    private String response_msg;
    /**
     * popup_data is a VersionUpdatePopup_data, which adds a _version field over
     * UpdateVersionPopup_data. The two popup types are not interchangeable here.
     */
    private VersionUpdatePopup_data popup_data;

    public String getShow_pop_up() {
        return show_pop_up;
    }

    public void setShow_pop_up(String show_pop_up) {
        this.show_pop_up = show_pop_up;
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

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public VersionUpdatePopup_data getPopup_data() {
        return popup_data;
    }

    public void setPopup_data(VersionUpdatePopup_data popup_data) {
        this.popup_data = popup_data;
    }
}
