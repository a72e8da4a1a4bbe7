/*
 * Holds a mobile number, a status, a message, a sender id, an OTP time and a numeric pin in
 * private fields. They are reached only through setters and getters that store and return values
 * unchanged.
 */
package com.lantefen.Model;

public class QrLoginMain {
    private String mobile_no;
    private String response_msg;
    /**
     * new_pin is a primitive int, so an unset value reads as 0 rather than null, and a pin with
     * leading zeros cannot keep them.
     */
    private int new_pin;
    private String otp_time;
    private String success;
    private String sender_id;

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getOtp_time() {
        return otp_time;
    }

    public void setOtp_time(String otp_time) {
        this.otp_time = otp_time;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getNew_pin() {
        return new_pin;
    }

    public void setNew_pin(int new_pin) {
        this.new_pin = new_pin;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
