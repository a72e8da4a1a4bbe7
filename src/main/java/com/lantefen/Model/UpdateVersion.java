/*
 * Carries a version check result: a success string, a message, an update_version string, a
 * show_pop_up string and a nested popup data object. No field is parsed, so callers compare the
 * strings themselves.
 */
package com.lantefen.Model;

import java.io.Serializable;

public class UpdateVersion implements Serializable {


    /**
     * update_version has package access, so classes in com.lantefen.Model can write it without
     * calling setUpdate_version. The other fields are private.
     */
    String update_version;
    private String success;
    private String response_msg;
    private String show_pop_up;
    private UpdateVersionPopup_data popup_data;

    public String getUpdate_version() {
        return update_version;
    }

    public void setUpdate_version(String update_version) {
        this.update_version = update_version;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getShow_pop_up() {
        return show_pop_up;
    }

    public void setShow_pop_up(String show_pop_up) {
        this.show_pop_up = show_pop_up;
    }

    public UpdateVersionPopup_data getPopup_data() {
        return popup_data;
    }

    public void setPopup_data(UpdateVersionPopup_data popup_data) {
        this.popup_data = popup_data;
    }
}
