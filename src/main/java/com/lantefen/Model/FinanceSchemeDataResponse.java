/*
 * Describes one scheme as fourteen String fields covering names, month counts and money amounts.
 * Each field has a getter and setter that store and return the value untouched.
 */
package com.lantefen.Model;

public class FinanceSchemeDataResponse {

    /**
     * All fields are package-private, so code in com.lantefen.Model can bypass the accessors. Each
     * is null until assigned.
     */
    String scheme_name;
    String id;
    String description;
    String scheme_type;
    /**
     * The three month counts are held as text, and nothing here links them: setting
     * total_emi_months to "12" leaves net_emi_months and down_payment_emi_months as they were.
     */
    String total_emi_months;
    String down_payment_emi_months;
    String net_emi_months;
    /**
     * Money values are Strings, so any arithmetic needs parsing first, and parsing fails with an
     * exception on null or on text such as "1,200".
     */
    String product_cost;
    String down_payment;
    String total_down_payment;
    String emi;
    String balance;
    String interest;
    String processing_fee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public void setScheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }

    public String getTotal_emi_months() {
        return total_emi_months;
    }

    public void setTotal_emi_months(String total_emi_months) {
        this.total_emi_months = total_emi_months;
    }

    public String getDown_payment_emi_months() {
        return down_payment_emi_months;
    }

    public void setDown_payment_emi_months(String down_payment_emi_months) {
        this.down_payment_emi_months = down_payment_emi_months;
    }

    public String getNet_emi_months() {
        return net_emi_months;
    }

    public void setNet_emi_months(String net_emi_months) {
        this.net_emi_months = net_emi_months;
    }

    public String getProduct_cost() {
        return product_cost;
    }

    /**
     * Stores the value as given, so "5000" and "5000.00" stay distinct strings and equality checks
     * compare text, not amounts.
     */
    public void setProduct_cost(String product_cost) {
        this.product_cost = product_cost;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getProcessing_fee() {
        return processing_fee;
    }

    public void setProcessing_fee(String processing_fee) {
        this.processing_fee = processing_fee;
    }

    public String getTotal_down_payment() {
        return total_down_payment;
    }

    public void setTotal_down_payment(String total_down_payment) {
        this.total_down_payment = total_down_payment;
    }
}
