/*
 * Carries a wallet reply that lists invoices instead of detail rows: the same balance, currency,
 * count, button and terms fields as MPointsData, plus texts for cancel remarks, viewing and
 * cancelling an invoice. Each list row is a Mpoints_Invoice_ResponseWallet_invoices, and every
 * other value is a String passed through without checks or conversion. With no name-mapping
 * annotations, a reflection-based binder would fill each field from the key spelled exactly like
 * it, so the field names here are part of the wire format.
 */
package com.lantefen.Model.Mpoints;

import java.util.ArrayList;

public class Mpoints_Invoice_Response {

    private String wallet_balance_text;
    private String wallet_tagline;
    private String success;
    /**
     * Null until set or bound, and left null when the reply omits the key; the getter returns this
     * list itself, so callers should null-check, and any edits go straight into this object.
     */
    private ArrayList<Mpoints_Invoice_ResponseWallet_invoices> wallet_invoices = null;
    private String response_msg;
    private String wallet_balance;
    /**
     * The total count arrives as text and nothing here ties it to the list size, so parse it and
     * guard against null or blank before any numeric use.
     */
    private String wallet_total_records;
    private String wallet_currency;
    /**
     * Text, not boolean: compare with equals on the exact value, since == on Strings checks
     * identity.
     */
    private String wallet_use_btn_show;
    private String wallet_use_btn_title;
    private String wallet_tnc_title;
    private String wallet_tnc;
    private String wallet_tnc_text;
    private String wallet_tnc_accepted;
    private String wallet_tnc_btn;
    private String wallet_tnc_cancel_btn;
    /**
     * These three label texts appear only in the invoice reply; they sit at the reply level, once
     * for all rows, while each row carries its own cancel flag and remarks.
     */
    private String wallet_cancel_remarks_text;
    private String wallet_invoice_view_text;
    private String wallet_invoice_cancel_text;
    /**
     * The terms fields mirror those of MPointsData; each is set independently and may be null when
     * absent.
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

    public String getWallet_cancel_remarks_text() {
        return wallet_cancel_remarks_text;
    }

    public void setWallet_cancel_remarks_text(String wallet_cancel_remarks_text) {
        this.wallet_cancel_remarks_text = wallet_cancel_remarks_text;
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

    public ArrayList<Mpoints_Invoice_ResponseWallet_invoices> getWallet_invoices() {
        return wallet_invoices;
    }

    /**
     * Keeps whatever list is passed, including null, without copying it.
     */
    public void setWallet_invoices(ArrayList<Mpoints_Invoice_ResponseWallet_invoices> wallet_invoices) {
        this.wallet_invoices = wallet_invoices;
    }

    public String getWallet_invoice_cancel_text() {
        return wallet_invoice_cancel_text;
    }

    public void setWallet_invoice_cancel_text(String wallet_invoice_cancel_text) {
        this.wallet_invoice_cancel_text = wallet_invoice_cancel_text;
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

    public String getWallet_invoice_view_text() {
        return wallet_invoice_view_text;
    }

    public void setWallet_invoice_view_text(String wallet_invoice_view_text) {
        this.wallet_invoice_view_text = wallet_invoice_view_text;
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
