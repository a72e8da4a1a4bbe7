/*
 * Holds one from-date string. Its setter keeps only the second argument and does not use the
 * first.
 */
package com.lantefen.Model.AddEvent;

public class AddEventPojonew {
    String _fromdate;

    public String get_fromdate() {
        return _fromdate;
    }

    public void set_fromdate(String id, String level_id) {
        this._fromdate = level_id;
    }

}
