/*
 * Holds one catalog offer as strings: title, description, terms, status, a date range, amounts and
 * quantities, plus an isCheck flag. Dates and amounts are not parsed or validated here, so any
 * format passes through unchanged.
 */
package com.lantefen.Model.CataLog;

import java.io.Serializable;

public class ResponseCatalogOffers implements Serializable {
    /**
     * The caller must parse amount and quantity fields such as _fpv_amount, _fdp_amount, _qty and
     * _new_member_qty before any arithmetic. They may be null when never set.
     */
    private String _description, _fpv, _to_date, _terms, _total_idp, _new_joining_date, _title, _from_date, _status,
            _fpv_amount, _new_member_qty, _fdp_amount, _offer_id, _qty;

    /**
     * isCheck defaults to false and is package-private. Since it is not transient, Java
     * serialization writes it out with the other fields.
     */
    boolean isCheck;

    public String get_qty() {
        return _qty;
    }

    public void set_qty(String _qty) {
        this._qty = _qty;
    }

    public String get_offer_id() {
        return _offer_id;
    }

    public void set_offer_id(String _offer_id) {
        this._offer_id = _offer_id;
    }

    /**
     * The boolean accessors follow the isX/setX form, so the getter is isCheck and the setter is
     * setCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String get_fpv() {
        return _fpv;
    }

    public void set_fpv(String _fpv) {
        this._fpv = _fpv;
    }

    public String get_to_date() {
        return _to_date;
    }

    public void set_to_date(String _to_date) {
        this._to_date = _to_date;
    }

    public String get_terms() {
        return _terms;
    }

    public void set_terms(String _terms) {
        this._terms = _terms;
    }

    public String get_total_idp() {
        return _total_idp;
    }

    public void set_total_idp(String _total_idp) {
        this._total_idp = _total_idp;
    }

    public String get_new_joining_date() {
        return _new_joining_date;
    }

    public void set_new_joining_date(String _new_joining_date) {
        this._new_joining_date = _new_joining_date;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }

    /**
     * _from_date and _to_date are independent strings, and nothing here checks that the start
     * comes before the end.
     */
    public String get_from_date() {
        return _from_date;
    }

    public void set_from_date(String _from_date) {
        this._from_date = _from_date;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(String _description) {
        this._description = _description;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public String get_fpv_amount() {
        return _fpv_amount;
    }

    public void set_fpv_amount(String _fpv_amount) {
        this._fpv_amount = _fpv_amount;
    }

    public String get_new_member_qty() {
        return _new_member_qty;
    }

    public void set_new_member_qty(String _new_member_qty) {
        this._new_member_qty = _new_member_qty;
    }

    public String get_fdp_amount() {
        return _fdp_amount;
    }

    public void set_fdp_amount(String _fdp_amount) {
        this._fdp_amount = _fdp_amount;
    }
}
