package com.lantefen.Model.AddMore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One row of the add-more screen: member name, chosen level and its spinner position. */
public class AddMorePojo {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("levelname")
    @Expose
    private String levelname;
    @SerializedName("_level_id")
    @Expose
    private String _level_id;
    @SerializedName("spinner_posi")
    @Expose
    private int spinnerPosi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String get_level_id() {
        return _level_id;
    }

    public void set_level_id(String _level_id) {
        this._level_id = _level_id;
    }

    public int getSpinnerPosi() {
        return spinnerPosi;
    }

    public void setSpinnerPosi(int spinnerPosi) {
        this.spinnerPosi = spinnerPosi;
    }

}
