/*
 * Carries one wallet reply: a balance with its label and currency, a record count, a list of
 * detail rows, button labels with a show flag, and a set of terms texts, an accepted flag and a
 * web URL. Every scalar is a String, so flags, counts and amounts reach callers unparsed and must
 * be converted where they are used. No field has a name-mapping annotation, so a reflection-based
 * JSON binder would match each one to a key spelled exactly as the field; renaming a field changes
 * which key fills it.
 */
package com.lantefen.Model.Mpoints;

import java.util.ArrayList;

public class MPointsData {

    private String wallet_balance_text;
    private String wallet_tagline;
    private String success;
    /**
     * Starts null, not empty, and stays null if the reply lacks the key, so callers must
     * null-check before iterating; the getter hands back this same list, so changes made through
     * it alter this object.
     */
    private ArrayList<MPointsDataWallet_details> wallet_details = null;
    private String response_msg;
    private String wallet_balance;
    /**
     * Held as text, so any numeric use needs parsing, and a null or blank value makes
     * Integer.parseInt throw.
     */
    private String wallet_total_records;
    private String wallet_currency;
    /**
     * A String rather than a boolean, so tests must use equals on the exact text; == on Strings
     * compares references and can miss a matching value.
     */
    private String wallet_use_btn_show;
    private String wallet_use_btn_title;
    private String wallet_tnc;
    private String wallet_tnc_text;
    private String wallet_tnc_accepted;
    private String wallet_tnc_btn;
    private String wallet_tnc_cancel_btn;
    private String wallet_tnc_title;
    /**
     * The terms URL sits beside the terms text, and nothing here requires either one to be set.
     */
    private String wallet_tnc_web_url;

    public String getWallet_tnc_web_url() {
        return wallet_tnc_web_url;
    }

    public void setWallet_tnc_web_url(String wallet_tnc_web_url) {
        this.wallet_tnc_web_url = wallet_tnc_web_url;
    }

    public String getWallet_tnc_cancel_btn() {
        return wallet_tnc_cancel_btn;
    }

    public void setWallet_tnc_cancel_btn(String wallet_tnc_cancel_btn) {
        this.wallet_tnc_cancel_btn = wallet_tnc_cancel_btn;
    }

    public String getWallet_tnc_title() {
        return wallet_tnc_title;
    }

    public void setWallet_tnc_title(String wallet_tnc_title) {
        this.wallet_tnc_title = wallet_tnc_title;
    }

    public String getWallet_tnc_btn() {
        return wallet_tnc_btn;
    }

    public void setWallet_tnc_btn(String wallet_tnc_btn) {
        this.wallet_tnc_btn = wallet_tnc_btn;
    }

    public String getWallet_tnc_accepted() {
        return wallet_tnc_accepted;
    }

    public void setWallet_tnc_accepted(String wallet_tnc_accepted) {
        this.wallet_tnc_accepted = wallet_tnc_accepted;
    }

    public String getWallet_balance_text() {
        return wallet_balance_text;
    }

    public void setWallet_balance_text(String wallet_balance_text) {
        this.wallet_balance_text = wallet_balance_text;
    }

    public String getWallet_tnc() {
        return wallet_tnc;
    }

    public void setWallet_tnc(String wallet_tnc) {
        this.wallet_tnc = wallet_tnc;
    }

    public String getWallet_tnc_text() {
        return wallet_tnc_text;
    }

    public void setWallet_tnc_text(String wallet_tnc_text) {
        this.wallet_tnc_text = wallet_tnc_text;
    }

    public ArrayList<MPointsDataWallet_details> getWallet_details() {
        return wallet_details;
    }

    /**
     * Stores the given reference as is, null included; no copy is made.
     */
    public void setWallet_details(ArrayList<MPointsDataWallet_details> wallet_details) {
        this.wallet_details = wallet_details;
    }

    public String getWallet_currency() {
        return wallet_currency;
    }

    public void setWallet_currency(String wallet_currency) {
        this.wallet_currency = wallet_currency;
    }

    public String getWallet_total_records() {
        return wallet_total_records;
    }

    public void setWallet_total_records(String wallet_total_records) {
        this.wallet_total_records = wallet_total_records;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getWallet_tagline() {
        return wallet_tagline;
    }

    public void setWallet_tagline(String wallet_tagline) {
        this.wallet_tagline = wallet_tagline;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }

    public String getWallet_use_btn_show() {
        return wallet_use_btn_show;
    }

    public void setWallet_use_btn_show(String wallet_use_btn_show) {
        this.wallet_use_btn_show = wallet_use_btn_show;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getWallet_use_btn_title() {
        return wallet_use_btn_title;
    }

    public void setWallet_use_btn_title(String wallet_use_btn_title) {
        this.wallet_use_btn_title = wallet_use_btn_title;
    }

}
