/*
 * Holds a level id, a name and a level name as strings. Each setter takes two arguments but stores
 * only the second, so the first has no effect on the object.
 */
package com.lantefen.Model.AddMore;

public class AddMorePojonew {
    String _level_id, _name, _levelname;

    public String get_level_id() {
        return _level_id;
    }

    public void set_level_id(String id, String _level_id) {
        this._level_id = _level_id;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String id, String name) {
        this._name = name;
    }

    public String get_levelname() {
        return _levelname;
    }

    public void set_levelname(String id, String levelname) {
        this._levelname = levelname;
    }

}
