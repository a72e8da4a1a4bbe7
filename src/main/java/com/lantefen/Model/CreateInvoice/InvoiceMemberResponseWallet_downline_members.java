package com.lantefen.Model.CreateInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the wallet_downline_members list of InvoiceMemberResponse. */
public class InvoiceMemberResponseWallet_downline_members {

    @SerializedName("member_id")
    @Expose
    private String member_id;

    public String getMember_id() {
        return member_id;
    }

}
