/*
 * Holds a success string, a message, a button text and a list of ExtraInvoice entries, each of
 * which wraps its own invoice details.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraPVInvoiceListResponse {
    String success;
    String response_msg;

    String btn_text;
    @SerializedName("extra_pv_invoice")
    @Expose
    private List<ExtraInvoice> extraPvInvoice = null;

    public List<ExtraInvoice> getExtra_pv_invoice() {
        return extraPvInvoice;
    }

    public void setExtra_pv_invoice(List<ExtraInvoice> extra_pv_invoice) {
        this.extraPvInvoice = extra_pv_invoice;
    }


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

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }
}
