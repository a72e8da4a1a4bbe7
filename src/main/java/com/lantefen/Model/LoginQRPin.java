/*
 * Carries the outcome of a login step: a success flag and message, three menu flags and a nested
 * user-data object. Setters store values as given and getters return them unchanged. Nothing here
 * checks success before user_data is read.
 */
package com.lantefen.Model;

public class LoginQRPin {
    private String success;
    private String response_msg;
    /**
     * The three *_menu fields are independent Strings that nothing here interprets, and each stays
     * null until set.
     */
    private String projections_menu;
    private String schedule_approval_menu;
    private String schedule_report_menu;
    private LoginQRPinUser_data user_data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getProjections_menu() {
        return projections_menu;
    }

    public void setProjections_menu(String projections_menu) {
        this.projections_menu = projections_menu;
    }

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

    public LoginQRPinUser_data getUser_data ()
    {
        return user_data;
    }

    public void setUser_data (LoginQRPinUser_data user_data)
    {
        this.user_data = user_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
