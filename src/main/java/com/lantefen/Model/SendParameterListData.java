/*
 * Pairs a parameter id with a remarks id, both strings stored and returned unchanged by their
 * underscore-named accessors.
 */
package com.lantefen.Model;

public class SendParameterListData {
    String _parameter_id;
    String _remarks_id;

    public String get_remarks_id() {
        return _remarks_id;
    }

    public void set_remarks_id(String remarks_id) {
        this._remarks_id = remarks_id;
    }

    public String get_parameter_id() {
        return _parameter_id;
    }

    public void set_parameter_id(String parameter_id) {
        this._parameter_id = parameter_id;
    }
}
