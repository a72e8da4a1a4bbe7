/*
 * Mutable holder for the fields of an event being entered, with all text kept as strings plus one
 * int spinner position. The constructor sets every string to an empty string and the position to
 * zero, so getters return "" rather than null until a setter runs. The level-id accessors share
 * the _trainingid field with the training-id accessors.
 */
package com.lantefen.Model.AddEvent;

public class AddEventPojo {

    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly without the accessors. Only levelname lacks the leading underscore.
     */
    String _trainingid, _title, _description, _duration, _remarks, _budget, _address, _nop, _timing, levelname,_fromdate,_todate;
    int _spinnerPos;

    public AddEventPojo() {
        this._fromdate = "";
        this._todate = "";
        this._timing = "";
        this.levelname = "";
        this._trainingid = "";
        this._address = "";
        this._nop = "";
        this._budget = "";
        this._description = "";
        this._duration = "";
        this._remarks = "";
        this._title = "";
        this._spinnerPos = 0;
    }

    public String get_trainingid() {
        return _trainingid;
    }

    public void set_trainingid(String training_id) {
        _trainingid = training_id;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String title) {
        _title = title;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(String description) {
        _description = description;
    }

    public String get_duration() {
        return _duration;
    }

    public void set_duration(String duration) {
        _duration = duration;
    }

    public String get_remarks() {
        return _remarks;
    }

    public void set_remarks(String remarks) {
        _remarks = remarks;
    }

    public String get_budget() {
        return _budget;
    }

    public void set_budget(String budget) {
        _budget = budget;
    }

    public String get_address() {
        return _address;
    }

    public void set_address(String address) {
        _address = address;
    }

    public String get_nop() {
        return _nop;
    }

    public void set_nop(String nop) {
        _nop = nop;
    }

    public String get_timing() {
        return _timing;
    }

    public void set_timing(String timing) {
        _timing = timing;
    }

    /**
     * Returns _trainingid. Calling set_trainingid("7") makes this return "7", and set_level_id
     * overwrites the training id in the same way.
     */
    public String get_level_id() {
        return _trainingid;
    }

    public void set_level_id(String _level_id) {
        this._trainingid = _level_id;
    }

    /**
     * Gives back the stored int unchanged, and it reads 0 until setSpinnerPosi is called. No range
     * check ties it to any list size.
     */
    public int getSpinnerPosi() {
        return _spinnerPos;
    }

    public void setSpinnerPosi(int spinnerPosi) {
        this._spinnerPos = spinnerPosi;
    }


    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getFromDate() {
        return _fromdate;
    }

    public void setFromDate(String fromdate) {
        this._fromdate = fromdate;
    }

    public String getToDate() {
        return _todate;
    }

    public void setToDate(String todate) {
        this._todate = todate;
    }
}
