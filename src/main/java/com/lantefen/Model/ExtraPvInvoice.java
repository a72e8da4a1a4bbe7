/*
 * Pairs a list of PvUserData with a list of InvoiceDetail. Both start null, and the accessors hand
 * the same list objects in and out.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class ExtraPvInvoice {
    ArrayList<PvUserData> user_details;
    private ArrayList<InvoiceDetail> invoice_details;

    public ArrayList<InvoiceDetail> getInvoice_details() {
        return invoice_details;
    }

    public void setInvoice_details(ArrayList<InvoiceDetail> invoice_details) {
        this.invoice_details = invoice_details;
    }

    public ArrayList<PvUserData> getUser_details() {
        return user_details;
    }

    public void setUser_details(ArrayList<PvUserData> user_details) {
        this.user_details = user_details;
    }
}
