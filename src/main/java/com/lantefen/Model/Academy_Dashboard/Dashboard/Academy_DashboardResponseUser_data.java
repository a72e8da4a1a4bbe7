/*
 * Holds the user's dashboard progress as two strings, the certificate_achieved value and the
 * current level; both are text, so callers parse or compare them, and both stay null until set.
 */
package com.lantefen.Model.Academy_Dashboard.Dashboard;

public class Academy_DashboardResponseUser_data {

    private String certificate_achieved;

    private String current_level;

    public String getCertificate_achieved() {
        return certificate_achieved;
    }

    public void setCertificate_achieved(String certificate_achieved) {
        this.certificate_achieved = certificate_achieved;
    }

    public String getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(String current_level) {
        this.current_level = current_level;
    }
}
