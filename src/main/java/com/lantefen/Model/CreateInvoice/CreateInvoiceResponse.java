/*
 * Holds the data of one create-invoice response: label, button and remark texts, the wallet
 * balance and currency, invoice option values, two nested lists of store and buy-from entries, and
 * a success flag with a message. Each private field has a getter and setter that only read or
 * assign it; no method checks, converts or copies a value. There is no constructor, so every field
 * starts null and stays null until its setter is called. Readers must therefore handle null for
 * any value the response did not fill in.
 */
package com.lantefen.Model.CreateInvoice;

import java.util.ArrayList;

public class CreateInvoiceResponse {
    /**
     * Four String fields declared on one line. Amounts such as the check amount are kept as text
     * like everything else here, so a caller doing arithmetic must parse them first, and that
     * parse fails on non-numeric text.
     */
    private String wallet_use_mpoints_check_alert,wallet_use_mpoints_check_amt,wallet_use_mpoints_check_label,
            wallet_buy_from_list_text;

    public String getWallet_use_mpoints_check_alert() {
        return wallet_use_mpoints_check_alert;
    }

    public void setWallet_use_mpoints_check_alert(String wallet_use_mpoints_check_alert) {
        this.wallet_use_mpoints_check_alert = wallet_use_mpoints_check_alert;
    }

    public String getWallet_use_mpoints_check_amt() {
        return wallet_use_mpoints_check_amt;
    }

    public void setWallet_use_mpoints_check_amt(String wallet_use_mpoints_check_amt) {
        this.wallet_use_mpoints_check_amt = wallet_use_mpoints_check_amt;
    }

    public String getWallet_use_mpoints_check_label() {
        return wallet_use_mpoints_check_label;
    }

    public void setWallet_use_mpoints_check_label(String wallet_use_mpoints_check_label) {
        this.wallet_use_mpoints_check_label = wallet_use_mpoints_check_label;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's list. It returns null when the list was never set.
     */
    public ArrayList<Wallet_BuyFromList_Response> getWallet_buy_from_list() {
        return wallet_buy_from_list;
    }

    /**
     * Keeps the caller's reference as given, so later changes to that list are visible through the
     * getter.
     */
    public void setWallet_buy_from_list(ArrayList<Wallet_BuyFromList_Response> wallet_buy_from_list) {
        this.wallet_buy_from_list = wallet_buy_from_list;
    }

    /**
     * Declared after its accessors; field order in a Java class has no effect on behaviour.
     */
    private ArrayList<Wallet_BuyFromList_Response> wallet_buy_from_list;

    public String getWallet_buy_from_list_text() {
        return wallet_buy_from_list_text;
    }

    public void setWallet_buy_from_list_text(String wallet_buy_from_list_text) {
        this.wallet_buy_from_list_text = wallet_buy_from_list_text;
    }

    private String wallet_state_list_text;

    public String getWallet_state_list_text() {
        return wallet_state_list_text;
    }

    public void setWallet_state_list_text(String wallet_state_list_text) {
        this.wallet_state_list_text = wallet_state_list_text;
    }

    private String wallet_invoice_self_remarks;

    public String getWallet_invoice_self_remarks() {
        return wallet_invoice_self_remarks;

    }

    public void setWallet_invoice_self_remarks(String wallet_invoice_self_remarks) {
        this.wallet_invoice_self_remarks = wallet_invoice_self_remarks;
    }
private String wallet_invoice_directs_remarks;

    public String getWallet_invoice_directs_remarks() {
        return wallet_invoice_directs_remarks;
    }

    public void setWallet_invoice_directs_remarks(String wallet_invoice_directs_remarks) {
        this.wallet_invoice_directs_remarks = wallet_invoice_directs_remarks;
    }

    private String wallet_member_search_text;

    public String getWallet_member_search_text() {
        return wallet_member_search_text;
    }

    public void setWallet_member_search_text(String wallet_member_search_text) {
        this.wallet_member_search_text = wallet_member_search_text;
    }

    public String getWallet_totalpv_text() {
        return wallet_totalpv_text;
    }

    public void setWallet_totalpv_text(String wallet_totalpv_text) {
        this.wallet_totalpv_text = wallet_totalpv_text;
    }

    private String wallet_totalpv_text;

    public String getWallet_invoice_options1() {
        return wallet_invoice_options1;
    }

    public void setWallet_invoice_options1(String wallet_invoice_options1) {
        this.wallet_invoice_options1 = wallet_invoice_options1;
    }

    public String getWallet_invoice_options2() {
        return wallet_invoice_options2;
    }

    public void setWallet_invoice_options2(String wallet_invoice_options2) {
        this.wallet_invoice_options2 = wallet_invoice_options2;
    }

    private String wallet_invoice_options1;
    private String wallet_invoice_options2;

    /**
     * The item type here, CreateInvoiceResponseWallet_store_list, differs from the one
     * WalletStoreResponse uses. The two lists cannot be assigned to each other without converting
     * each entry.
     */
    public ArrayList<CreateInvoiceResponseWallet_store_list> getWallet_store_list() {
        return wallet_store_list;
    }

    public void setWallet_store_list(ArrayList<CreateInvoiceResponseWallet_store_list> wallet_store_list) {
        this.wallet_store_list = wallet_store_list;
    }

    private ArrayList<CreateInvoiceResponseWallet_store_list> wallet_store_list;

    public String getWallet_continue_btn_text() {
        return wallet_continue_btn_text;
    }

    public void setWallet_continue_btn_text(String wallet_continue_btn_text) {
        this.wallet_continue_btn_text = wallet_continue_btn_text;
    }

    private String wallet_continue_btn_text;

    public String getWallet_currency() {
        return wallet_currency;
    }

    public void setWallet_currency(String wallet_currency) {
        this.wallet_currency = wallet_currency;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }

    /**
     * Callers get an Object and must test its type with instanceof before casting; a blind cast
     * throws ClassCastException when the stored value is of another type.
     */
    public Object getWallet_invoice_options() {
        return wallet_invoice_options;
    }

    public void setWallet_invoice_options(Object wallet_invoice_options) {
        this.wallet_invoice_options = wallet_invoice_options;
    }

    public String getWallet_submit_text() {
        return wallet_submit_text;
    }

    public void setWallet_submit_text(String wallet_submit_text) {
        this.wallet_submit_text = wallet_submit_text;
    }

    /**
     * Currency and balance are separate Strings, so formatting an amount with its currency is left
     * to the caller.
     */
    private String wallet_currency;
    private String wallet_balance;

    /**
     * Unlike the String fields wallet_invoice_options1 and wallet_invoice_options2, this field is
     * typed Object, so the setter accepts any value, including null.
     */
    private Object wallet_invoice_options;
    private String wallet_submit_text;
    private String response_msg;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getWallet_store_text() {
        return wallet_store_text;
    }

    public void setWallet_store_text(String wallet_store_text) {
        this.wallet_store_text = wallet_store_text;
    }

    private String wallet_store_text;

    public String getWallet_payable_text() {
        return wallet_payable_text;
    }

    public void setWallet_payable_text(String wallet_payable_text) {
        this.wallet_payable_text = wallet_payable_text;
    }

    private String wallet_payable_text;

    public String getWallet_balance_text() {
        return wallet_balance_text;
    }

    public void setWallet_balance_text(String wallet_balance_text) {
        this.wallet_balance_text = wallet_balance_text;
    }

    private String wallet_balance_text;

    public String getWallet_submit_remarks() {
        return wallet_submit_remarks;
    }

    public void setWallet_submit_remarks(String wallet_submit_remarks) {
        this.wallet_submit_remarks = wallet_submit_remarks;
    }

    private String wallet_submit_remarks;


    public String getWallet_invoice_options_text() {
        return wallet_invoice_options_text;
    }

    public void setWallet_invoice_options_text(String wallet_invoice_options_text) {
        this.wallet_invoice_options_text = wallet_invoice_options_text;
    }

    /**
     * Success is text rather than a boolean, so callers test it by string comparison. Calling
     * equals on the result throws NullPointerException when the field is unset.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Two unrelated fields share one declaration; both start null.
     */
    private String wallet_invoice_options_text,success;

    public String getWallet_invoice_tagline() {
        return wallet_invoice_tagline;
    }

    public void setWallet_invoice_tagline(String wallet_invoice_tagline) {
        this.wallet_invoice_tagline = wallet_invoice_tagline;
    }

    private String wallet_invoice_tagline;

    public String getWallet_direct_text() {
        return wallet_direct_text;
    }

    public void setWallet_direct_text(String wallet_direct_text) {
        this.wallet_direct_text = wallet_direct_text;
    }

    public String getWallet_totaldp_text() {
        return wallet_totaldp_text;
    }

    public void setWallet_totaldp_text(String wallet_totaldp_text) {
        this.wallet_totaldp_text = wallet_totaldp_text;
    }

    /**
     * Fields paired with the getters and setters above; like the rest, they are only assigned
     * through their setters.
     */
    private String wallet_direct_text;
    private String wallet_totaldp_text;
}
