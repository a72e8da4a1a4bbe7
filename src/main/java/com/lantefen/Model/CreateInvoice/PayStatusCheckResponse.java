/*
 * Holds a payment status check response: a success flag, a message and one nested payment details
 * object. All accessors read or assign directly.
 */
package com.lantefen.Model.CreateInvoice;

public class PayStatusCheckResponse {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Null until set, so callers must check for null before reading the payment details.
     */
    public PayStatusCheckResponseWallet_payment_details getWallet_payment_details() {
        return wallet_payment_details;
    }

    public void setWallet_payment_details(PayStatusCheckResponseWallet_payment_details wallet_payment_details) {
        this.wallet_payment_details = wallet_payment_details;
    }

    private PayStatusCheckResponseWallet_payment_details wallet_payment_details;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private String response_msg;
}
