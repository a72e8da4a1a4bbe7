/*
 * Wraps a single highlight line as one string field with a plain getter and setter; it is null
 * until set.
 */
package com.lantefen.Model.Academy_Dashboard;

public class CertificateResponseAcademy_certificatesT_highlights {
    private String highlight_text;

    public String getHighlight_text ()
    {
        return highlight_text;
    }

    public void setHighlight_text (String highlight_text)
    {
        this.highlight_text = highlight_text;
    }

}
