/*
 * Holds a state-list response parsed with Gson: success text, a message, a show_district value and
 * a list of StateInfo entries. Each field is bound to its JSON key by @SerializedName.
 */
package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("show_district")
    @Expose
    private String show_district;
    /**
     * stateInfo starts null and stays null when the response has no state_info key, so callers
     * must check it before iterating.
     */
    @SerializedName("state_info")
    @Expose
    private List<StateInfo> stateInfo = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getShow_district() {
        return show_district;
    }

    public void setShow_district(String show_district) {
        this.show_district = show_district;
    }

    public List<StateInfo> getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(List<StateInfo> stateInfo) {
        this.stateInfo = stateInfo;
    }



}
