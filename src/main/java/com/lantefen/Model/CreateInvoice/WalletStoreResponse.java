/*
 * Holds a store list response: a success flag, a message and a list of store entries. Each getter
 * and setter reads or assigns its field unchanged.
 */
package com.lantefen.Model.CreateInvoice;

import java.util.ArrayList;

public class WalletStoreResponse {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Hands back the stored list reference, not a copy; null when unset.
     */
    public ArrayList<WalletStoreResponseWallet_store_list> getWallet_store_list() {
        return wallet_store_list;
    }

    public void setWallet_store_list(ArrayList<WalletStoreResponseWallet_store_list> wallet_store_list) {
        this.wallet_store_list = wallet_store_list;
    }

    private ArrayList<WalletStoreResponseWallet_store_list> wallet_store_list;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private String response_msg;
}
