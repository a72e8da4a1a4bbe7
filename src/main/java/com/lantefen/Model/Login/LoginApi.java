/*
 * Holds the parsed login reply: a success value and message, a nested UserData object, and three
 * menu values, all Strings except the user data. Each field pairs @SerializedName, which binds it
 * to the quoted JSON key whatever the Java name, with @Expose, which keeps it included when Gson
 * is built to skip unannotated fields.
 */
package com.lantefen.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginApi {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("user_data")
    @Expose
    private UserData userData;
    /**
     * The three menu fields keep the JSON key spelling as their Java names, so their accessors use
     * underscores; renaming one of these fields leaves the binding intact because the annotation
     * carries the key.
     */
    @SerializedName("schedule_approval_menu")
    @Expose
    private String schedule_approval_menu;
    @SerializedName("schedule_report_menu")
    @Expose
    private String schedule_report_menu;
    @SerializedName("projections_menu")
    @Expose
    private String projections_menu;

    public String getSchedule_approval_menu() {
        return schedule_approval_menu;
    }

    public void setSchedule_approval_menu(String schedule_approval_menu) {
        this.schedule_approval_menu = schedule_approval_menu;
    }

    public String getSchedule_report_menu() {
        return schedule_report_menu;
    }

    public void setSchedule_report_menu(String schedule_report_menu) {
        this.schedule_report_menu = schedule_report_menu;
    }

    public String getProjections_menu() {
        return projections_menu;
    }

    public void setProjections_menu(String projections_menu) {
        this.projections_menu = projections_menu;
    }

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

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

}
