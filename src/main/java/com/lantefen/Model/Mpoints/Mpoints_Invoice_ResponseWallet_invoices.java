/*
 * Describes one invoice row from the invoice list: identifiers, company and description, date and
 * member, payment status, mode and details, invoice status, the payable amount and its label,
 * points values, a cancel flag with remarks, and a button label. Every field is a String, so
 * amounts, flags and dates arrive exactly as sent and need parsing before arithmetic, comparison
 * or sorting. Accessors are plain pass-throughs with no validation, and without name-mapping
 * annotations each field binds to a key spelled exactly like it.
 */
package com.lantefen.Model.Mpoints;

public class Mpoints_Invoice_ResponseWallet_invoices {

    private String payment_status;
    private String company_name;
    private String description;
    private String invoice_status;
    /**
     * Three separate identifiers are kept, and nothing here ties invoice_no, invoice_id and
     * invoice_key together, so use whichever one the receiving call expects rather than treating
     * them as interchangeable.
     */
    private String invoice_no;
    private String invoice_id;
    /**
     * The cancel permission is a text flag, so test it with equals on the exact value; calling
     * equals on a null field throws a NullPointerException, so put the literal first or
     * null-check.
     */
    private String can_cancel;
    private String payment_details;
    private String payment_mode;
    private String button_text;
    private String amount_payable_text;
    private String cancel_remarks;
    private String dp;
    private String mpoints;
    private String pv;
    private String cashback_used;
    private String member_id;
    /**
     * The date stays a String; sorting rows by it compares characters, which orders correctly only
     * if the format is fixed-width with the largest unit first.
     */
    private String date;
    /**
     * The payable amount is text; new BigDecimal keeps its decimal digits exact, and a blank or
     * non-numeric value throws NumberFormatException.
     */
    private String amount_payable;
    private String invoice_key;

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayment_details() {
        return payment_details;
    }

    public void setPayment_details(String payment_details) {
        this.payment_details = payment_details;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getAmount_payable_text() {
        return amount_payable_text;
    }

    public void setAmount_payable_text(String amount_payable_text) {
        this.amount_payable_text = amount_payable_text;
    }

    public String getAmount_payable() {
        return amount_payable;
    }

    public void setAmount_payable(String amount_payable) {
        this.amount_payable = amount_payable;
    }

    public String getInvoice_key() {
        return invoice_key;
    }

    public void setInvoice_key(String invoice_key) {
        this.invoice_key = invoice_key;
    }

    public String getCancel_remarks() {
        return cancel_remarks;
    }

    public void setCancel_remarks(String cancel_remarks) {
        this.cancel_remarks = cancel_remarks;
    }

    public String getMpoints() {
        return mpoints;
    }

    public void setMpoints(String mpoints) {
        this.mpoints = mpoints;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCashback_used() {
        return cashback_used;
    }

    public void setCashback_used(String cashback_used) {
        this.cashback_used = cashback_used;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }
}
