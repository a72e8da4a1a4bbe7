/*
 * Holds the response to the invoice continue step: a success flag, a message, submit remarks, the
 * payable invoice value, and whether and how reward points can be used. Every field is a String
 * with a getter and setter that only read or assign it, and all start null. The payable value and
 * the usable flag are text, so a caller must parse or compare them itself.
 */
package com.lantefen.Model.CreateInvoice;

public class InvoiceContinueResponse {

    private String success;

    public String getSubmit_remarks() {
        return submit_remarks;
    }

    public void setSubmit_remarks(String submit_remarks) {
        this.submit_remarks = submit_remarks;
    }

    private String submit_remarks;

    public String getInvoice_value_payable() {
        return invoice_value_payable;
    }

    public void setInvoice_value_payable(String invoice_value_payable) {
        this.invoice_value_payable = invoice_value_payable;
    }

    private String invoice_value_payable;

    /**
     * The usable flag comes back as text, not a boolean; callers compare it as a string and must
     * allow for null.
     */
    public String getUse_m_points_usable() {
        return use_m_points_usable;
    }

    public void setUse_m_points_usable(String use_m_points_usable) {
        this.use_m_points_usable = use_m_points_usable;
    }

    private String use_m_points_usable;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUse_m_points_text() {
        return use_m_points_text;
    }

    public void setUse_m_points_text(String use_m_points_text) {
        this.use_m_points_text = use_m_points_text;
    }

    private String use_m_points_text;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private String response_msg;
}
