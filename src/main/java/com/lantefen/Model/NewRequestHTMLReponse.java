/*
 * Holds the texts for a request step: English and Hindi content, the terms and a terms alert, a
 * button caption, OTP heading, invalid and sent messages, and a success flag with a message. Each
 * value is a String, stored and returned unchanged. The class does not choose between the English
 * and Hindi versions or check that any value is present.
 */
package com.lantefen.Model;

public class NewRequestHTMLReponse {
    private String success;

    /**
     * english_data and hindi_data are independent, and setting one does not fill the other, so an
     * absent translation reads back as null.
     */
    private String english_data;

    private String response_msg;

    private String terms;

    private String hindi_data;

    private String button_text;

    /**
     * The otp_* fields are message texts only; no OTP value is held or checked here.
     */
    private String otp_heading;

    private String otp_invalid;

    private String otp_sent;

    private String terms_alert;

    public String getHindi_data() {
        return hindi_data;
    }

    public void setHindi_data(String hindi_data) {
        this.hindi_data = hindi_data;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getSuccess() {
        return success;
    }

    public String getTerms_alert() {
        return terms_alert;
    }

    public void setTerms_alert(String terms_alert) {
        this.terms_alert = terms_alert;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getEnglish_data() {
        return english_data;
    }

    public void setEnglish_data(String english_data) {
        this.english_data = english_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getOtp_heading() {
        return otp_heading;
    }

    public void setOtp_heading(String otp_heading) {
        this.otp_heading = otp_heading;
    }

    public String getOtp_invalid() {
        return otp_invalid;
    }

    public void setOtp_invalid(String otp_invalid) {
        this.otp_invalid = otp_invalid;
    }

    public String getOtp_sent() {
        return otp_sent;
    }

    public void setOtp_sent(String otp_sent) {
        this.otp_sent = otp_sent;
    }
}
