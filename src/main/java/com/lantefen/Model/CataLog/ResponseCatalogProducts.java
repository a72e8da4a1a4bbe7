/*
 * Holds one catalog product: id, name, prices, quantity, image, url, type and currency as strings,
 * plus an int option flag and two lists of ProOption entries. It also carries cart quantities and
 * a chosen option's name, id and quantity alongside the catalog data. Nothing here links the
 * fields, so setting an option or cart quantity leaves the other values untouched.
 */
package com.lantefen.Model.CataLog;

import java.io.Serializable;
import java.util.List;

public class ResponseCatalogProducts implements Serializable
{

    /**
     * cart_quantity_show and cart_quantity are separate strings, each with its own setter, so
     * changing one leaves the other as it was.
     */
    private String cart_quantity_show;
    private String cart_quantity;
    private String _pro_id, _pro_fmrp, _pro_quantity, _pro_name, _pro_fdp, _pro_irpd, image;
    /**
     * The _pro_option_data fields hold one option's name, id and quantity as strings, independent
     * of the entries in either option list.
     */
    private String _pro_option_data_name, _pro_url, _pro_type, _pro_option_data_Id, _currency, _pro_option_data_quantity;
    /**
     * _haveoption is an int that reads 0 until set_haveoption is called, and no accessor restricts
     * it to particular values.
     */
    private int _haveoption;
    /**
     * Both lists are package-private and start null. Java serialization of a product needs the
     * list implementation and its ProOption elements to be serializable as well.
     */
    List<ProOption> _cuto_pro_options, _pro_options;

    public String get_currency() {
        return _currency;
    }

    public void set_currency(String _currency) {
        this._currency = _currency;
    }

    public String get_pro_option_data_name() {
        return _pro_option_data_name;
    }

    public void set_pro_option_data_name(String _pro_option_data_name) {
        this._pro_option_data_name = _pro_option_data_name;
    }

    public String get_pro_option_data_quantity() {
        return _pro_option_data_quantity;
    }

    public void set_pro_option_data_quantity(String _pro_option_data_quantity) {
        this._pro_option_data_quantity = _pro_option_data_quantity;
    }

    public String get_pro_option_data_Id() {
        return _pro_option_data_Id;
    }

    public void set_pro_option_data_Id(String _pro_option_data_Id) {
        this._pro_option_data_Id = _pro_option_data_Id;
    }

    public List<ProOption> get_cuto_pro_options() {
        return _cuto_pro_options;
    }

    public void set_cuto_pro_options(
            List<ProOption> _cuto_pro_options) {
        this._cuto_pro_options = _cuto_pro_options;
    }

    /**
     * The cart quantity accessors, like getImage and setImage, drop the underscore naming used by
     * the other accessors.
     */
    public String getCart_quantity_show()
    {
        return cart_quantity_show;
    }

    public void setCart_quantity_show(String cart_quantityshow)
    {
        this.cart_quantity_show = cart_quantityshow;
    }

    public String getCart_quantity()
    {
        return cart_quantity;
    }

    public void setCart_quantity(String cart_quantity)
    {
        this.cart_quantity = cart_quantity;
    }

    public String get_pro_url() {
        return _pro_url;
    }

    public void set_pro_url(String _pro_url) {
        this._pro_url = _pro_url;
    }

    public List<ProOption> get_pro_options() {
        return _pro_options;
    }

    public void set_pro_options(
            List<ProOption> _pro_options) {
        this._pro_options = _pro_options;
    }

    public int get_haveoption() {
        return _haveoption;
    }

    public void set_haveoption(int _haveoption) {
        this._haveoption = _haveoption;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String get_pro_type() {
        return _pro_type;
    }

    public void set_pro_type(String _pro_type) {
        this._pro_type = _pro_type;
    }

    public String get_pro_id() {
        return _pro_id;
    }

    public void set_pro_id(String _pro_id) {
        this._pro_id = _pro_id;
    }

    public String get_pro_fmrp() {
        return _pro_fmrp;
    }

    public void set_pro_fmrp(String _pro_fmrp) {
        this._pro_fmrp = _pro_fmrp;
    }

    public String get_pro_quantity() {
        return _pro_quantity;
    }

    public void set_pro_quantity(String _pro_quantity) {
        this._pro_quantity = _pro_quantity;
    }

    public String get_pro_name() {
        return _pro_name;
    }

    public void set_pro_name(String _pro_name) {
        this._pro_name = _pro_name;
    }

    public String get_pro_fdp() {
        return _pro_fdp;
    }

    public void set_pro_fdp(String _pro_fdp) {
        this._pro_fdp = _pro_fdp;
    }

    public String get_pro_irpd() {
        return _pro_irpd;
    }

    public void set_pro_irpd(String _pro_irpd) {
        this._pro_irpd = _pro_irpd;
    }

}
