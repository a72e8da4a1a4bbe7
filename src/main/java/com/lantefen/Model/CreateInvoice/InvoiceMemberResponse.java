/*
 * Holds a member lookup response: a success flag, a message and a list of downline member entries.
 * The accessors only read or assign the fields, and all of them start null.
 */
package com.lantefen.Model.CreateInvoice;

import java.util.ArrayList;

public class InvoiceMemberResponse {
    private String success;

    /**
     * Returns the stored list reference, not a copy, so edits through it change this object; null
     * until set.
     */
    public ArrayList<InvoiceMemberResponseWallet_downline_members> getWallet_downline_members() {
        return wallet_downline_members;
    }

    public void setWallet_downline_members(ArrayList<InvoiceMemberResponseWallet_downline_members> wallet_downline_members) {
        this.wallet_downline_members = wallet_downline_members;
    }

    private ArrayList<InvoiceMemberResponseWallet_downline_members> wallet_downline_members;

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

    private String response_msg;
}
