/*
 * Carries one picked contact for the referral request. DraftAdapter sets only the name and number,
 * and Gson writes the underscore field names as JSON keys, skipping the unset _isCheck.
 */
package com.lantefen.ReferralFriend;

public class ConatctsPojonew {

    String _number;

    String _isCheck;

    String _name;


    public String get_isCheck() {
        return _isCheck;
    }

    public void set_isCheck(String _isCheck) {
        this._isCheck = _isCheck;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_number() {
        return _number;
    }

    public void set_number(String _number) {
        this._number = _number;
    }
}
