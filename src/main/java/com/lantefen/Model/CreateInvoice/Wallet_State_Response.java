/*
 * Holds a state list response: a success flag, a message and a list of state entries. The
 * accessors only read or assign, with no copying or checks.
 */
package com.lantefen.Model.CreateInvoice;

import java.util.ArrayList;

public class Wallet_State_Response {
    private String success;

    /**
     * Returns the list itself, so caller edits change this object; null until set.
     */
    public ArrayList<Wallet_State_ResponseWallet_state_list> getWallet_state_list() {
        return wallet_state_list;
    }

    public void setWallet_state_list(ArrayList<Wallet_State_ResponseWallet_state_list> wallet_state_list) {
        this.wallet_state_list = wallet_state_list;
    }

    private ArrayList<Wallet_State_ResponseWallet_state_list> wallet_state_list;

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
