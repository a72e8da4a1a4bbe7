/*
 * Holds a certificate listing: a status string, a message, a download text and a list of
 * certificate entries. The accessors only store and return fields, with no checks or copies.
 */
package com.lantefen.Model.Academy_Dashboard;

import java.util.ArrayList;

public class CertificateResponse {

    /**
     * success is kept as text rather than a boolean, so callers compare its contents themselves.
     */
    private String success;

    private String response_msg;


    private String academy_download_text;

    public String getAcademy_download_text() {
        return academy_download_text;
    }

    public void setAcademy_download_text(String academy_download_text) {
        this.academy_download_text = academy_download_text;
    }

    /**
     * The getter hands back the same list object that was set, so changes made through it are seen
     * by every holder of this response; it is null until set.
     */
    private ArrayList<CertificateResponseAcademy_certificates> academy_certificates;

    public ArrayList<CertificateResponseAcademy_certificates> getAcademy_certificates() {
        return academy_certificates;
    }

    public void setAcademy_certificates(ArrayList<CertificateResponseAcademy_certificates> academy_certificates) {
        this.academy_certificates = academy_certificates;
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


}
