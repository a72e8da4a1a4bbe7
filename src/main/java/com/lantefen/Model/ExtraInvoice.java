/*
 * Wraps a list of ExtraPvDetail records that Gson maps to and from the JSON key invoice_details.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtraInvoice {
    @SerializedName("invoice_details")
    @Expose

    private ArrayList<ExtraPvDetail> extraPvDetails;

    public ArrayList<ExtraPvDetail> getInvoice_details() {
        return extraPvDetails;
    }

    public void setInvoice_details(ArrayList<ExtraPvDetail> extraPvDetails) {
        this.extraPvDetails = extraPvDetails;
    }
}
