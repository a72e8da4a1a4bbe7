/*
 * Holds cart and item totals, quantities, shipping, net payable and offer-validity values as
 * Strings, plus a BillingPayment object and a list of CheckBoxRemarks, in one Serializable object.
 * The accessors only store and return values, and no total is computed or checked here, so
 * cart_total, items_total and cart_net_payable can disagree if set that way.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes billing_details and each CheckBoxRemarks element, so those
 * types must be serializable for it to succeed.
 */
public class GetDataCartVarify implements Serializable {
    private String success;
    private String response_msg;
    /**
     * Point values are text like the money ones. Compared as strings, "10" sorts before "9", so
     * parse them before ordering or summing.
     */
    private String cart_total_pv;
    private String items_total_pv;
    private String cart_shipping_charges;
    private String cart_total_qty;
    private String cart_total;
    private String cart_net_payable;
    private String items_total;
    private String items_total_qty;
    /**
     * offer_invalid is a String, so callers test its text. offer_invalid_msg is held separately
     * and is not cleared when offer_invalid changes.
     */
    private String offer_invalid;
    private String offer_invalid_msg;
    /**
     * Unlike the private fields above, these two are package-private and can be assigned directly
     * from within com.lantefen.Model.
     */
    BillingPayment billing_details;
    List<CheckBoxRemarks> checkout_remarks;

    public List<CheckBoxRemarks> getCheckout_remarks() {
        return checkout_remarks;
    }

    public void setCheckout_remarks(List<CheckBoxRemarks> checkout_remarks) {
        this.checkout_remarks = checkout_remarks;
    }

    /**
     * Returns the stored object reference, which is null until set, so callers must check before
     * reading billing values.
     */
    public BillingPayment getBilling_details() {
        return billing_details;
    }

    public void setBilling_details(BillingPayment billing_details) {
        this.billing_details = billing_details;
    }

    public String getOffer_invalid() {
        return offer_invalid;
    }

    public void setOffer_invalid(String offer_invalid) {
        this.offer_invalid = offer_invalid;
    }

    public String getOffer_invalid_msg() {
        return offer_invalid_msg;
    }

    public void setOffer_invalid_msg(String offer_invalid_msg) {
        this.offer_invalid_msg = offer_invalid_msg;
    }

    public String getItems_total_qty() {
        return items_total_qty;
    }

    public void setItems_total_qty(String items_total_qty) {
        this.items_total_qty = items_total_qty;
    }

    public String getItems_total() {
        return items_total;
    }

    public void setItems_total(String items_total) {
        this.items_total = items_total;
    }

    public String getCart_net_payable() {
        return cart_net_payable;
    }

    public void setCart_net_payable(String cart_net_payable) {
        this.cart_net_payable = cart_net_payable;
    }

    public String getCart_total() {
        return cart_total;
    }

    public void setCart_total(String cart_total) {
        this.cart_total = cart_total;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCart_total_pv() {
        return cart_total_pv;
    }

    public void setCart_total_pv(String cart_total_pv) {
        this.cart_total_pv = cart_total_pv;
    }

    public String getItems_total_pv() {
        return items_total_pv;
    }

    public void setItems_total_pv(String items_total_pv) {
        this.items_total_pv = items_total_pv;
    }

    public String getCart_shipping_charges() {
        return cart_shipping_charges;
    }

    public void setCart_shipping_charges(String cart_shipping_charges) {
        this.cart_shipping_charges = cart_shipping_charges;
    }

    public String getCart_total_qty() {
        return cart_total_qty;
    }

    public void setCart_total_qty(String cart_total_qty) {
        this.cart_total_qty = cart_total_qty;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

}
