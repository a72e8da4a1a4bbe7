package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One state of the state_info list of StateMain. */
public class StateInfo {

    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("is_district")
    @Expose
    private String is_district;

    public String getSid() {
        return sid;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getIs_district() {
        return is_district;
    }

}
