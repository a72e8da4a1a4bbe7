/*
 * Pairs a _cid string with a _countryname string. The accessors keep the leading underscore,
 * giving names such as get_cid.
 */
package com.lantefen.Model;

public class GetCountryDataCountry_info {
    private String _cid;
    private String _countryname;

    public String get_cid() {
        return _cid;
    }

    public void set_cid(String _cid) {
        this._cid = _cid;
    }

    public String get_countryname() {
        return _countryname;
    }

    public void set_countryname(String _countryname) {
        this._countryname = _countryname;
    }
}
