/*
 * Holds one detail row of a certificate as a label string and a value string, each set and read
 * through plain accessors; both stay null until set.
 */
package com.lantefen.Model.Academy_Dashboard;

public class CertificateResponseAcademy_certificatesT_details {

    private String t_value;

    private String t_label;

    public String getT_value() {
        return t_value;
    }

    public void setT_value(String t_value) {
        this.t_value = t_value;
    }

    public String getT_label() {
        return t_label;
    }

    public void setT_label(String t_label) {
        this.t_label = t_label;
    }

}
