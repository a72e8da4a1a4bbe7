package com.lantefen.Model.CreateInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The wallet_payment_details object of PayStatusCheckResponse. */
public class PayStatusCheckResponseWallet_payment_details {

    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

}
