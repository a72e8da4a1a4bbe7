/*
 * Combines a list of UserDetail records with strings for email and mobile verification prompts and
 * flags. Gson binds the list to the JSON key "details". The other fields have no annotations, so
 * Gson maps them by their own field names. The getters return the stored references, not copies.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PvUserData {
    @SerializedName("details")
    @Expose
    private ArrayList<UserDetail> details = null;


    String verify_label;
    /**
     * The verified flags are strings, so callers compare their text rather than testing a boolean.
     */
    String mobile_verified;
    String email_verified;
    String email_verify_text;
    String email_verify_title;
    String email_otp_text;
    String mobile_verify_text;
    String mobile_verify_title;
    String mobile_otp_text;

    public String getMobile_verified() {
        return mobile_verified;
    }

    public String getEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(String email_verified) {
        this.email_verified = email_verified;
    }

    public String getEmail_verify_text() {
        return email_verify_text;
    }

    public void setEmail_verify_text(String email_verify_text) {
        this.email_verify_text = email_verify_text;
    }

    public String getEmail_verify_title() {
        return email_verify_title;
    }

    public void setEmail_verify_title(String email_verify_title) {
        this.email_verify_title = email_verify_title;
    }

    public String getEmail_otp_text() {
        return email_otp_text;
    }

    public void setEmail_otp_text(String email_otp_text) {
        this.email_otp_text = email_otp_text;
    }

    public String getMobile_verify_text() {
        return mobile_verify_text;
    }

    public void setMobile_verify_text(String mobile_verify_text) {
        this.mobile_verify_text = mobile_verify_text;
    }

    public String getMobile_verify_title() {
        return mobile_verify_title;
    }

    public void setMobile_verify_title(String mobile_verify_title) {
        this.mobile_verify_title = mobile_verify_title;
    }

    public String getVerify_label() {
        return verify_label;
    }

    public void setVerify_label(String verify_label) {
        this.verify_label = verify_label;
    }

    public String getMobile_otp_text() {
        return mobile_otp_text;
    }

    public void setMobile_otp_text(String mobile_otp_text) {
        this.mobile_otp_text = mobile_otp_text;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
    }

    /**
     * This accessor is named user_details although the field and its JSON key are details. Gson
     * reads fields, not accessors, so renaming this method does not change the mapping. It returns
     * the live list, which is null until set.
     */
    public ArrayList<UserDetail> getUser_details() {
        return details;
    }

    public void setUser_details(ArrayList<UserDetail> details) {
        this.details = details;
    }
}
