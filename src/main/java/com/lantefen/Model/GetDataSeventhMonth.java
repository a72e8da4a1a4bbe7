/*
 * Gathers event data (name, location, id, travel fund note, payment options), user contact data
 * (name, mobile, email, address), a list of AnniversaryEventAgeResponse and a list of
 * GetDataSeventhMonthEvent_room_options, with a success string and a message. Each accessor reads
 * or replaces a single field without validation.
 */
package com.lantefen.Model;

import java.util.ArrayList;
import java.util.List;

public class GetDataSeventhMonth {
    private String success;
    private String response_msg;
    /**
     * Declared as ArrayList while event_room_options is declared as List, so setEvent_age accepts
     * only ArrayList instances but setEvent_room_options takes any List implementation.
     */
    private ArrayList<AnniversaryEventAgeResponse> event_age;
    private String user_name;
    /**
     * The only primitive field here, so it reads 0 when never set and 0 cannot mark a missing id
     * apart from a real one.
     */
    private int event_id;
    /**
     * Contact fields are stored exactly as given, and nothing here checks email or mobile formats.
     */
    private String user_mobile;
    private String user_email;
    private String event_location;
    private String event_travel_fund_note;
    private String user_address;
    /**
     * Held as a single String, so several options arrive as one text that the caller must split or
     * show as is.
     */
    private String event_payment_options;
    private String event_name;
    /**
     * Null until set. The getter returns this same list, so callers that add or remove rooms
     * change this object's data.
     */
    private List<GetDataSeventhMonthEvent_room_options> event_room_options;


    public ArrayList<AnniversaryEventAgeResponse> getEvent_age() {
        return event_age;
    }

    public void setEvent_age(ArrayList<AnniversaryEventAgeResponse> event_age) {
        this.event_age = event_age;
    }

    public String getEvent_payment_options() {
        return event_payment_options;
    }

    public void setEvent_payment_options(String event_payment_options) {
        this.event_payment_options = event_payment_options;
    }

    public List<GetDataSeventhMonthEvent_room_options> getEvent_room_options() {
        return event_room_options;
    }

    public void setEvent_room_options(List<GetDataSeventhMonthEvent_room_options> event_room_options) {
        this.event_room_options = event_room_options;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEvent_location() {
        return event_location;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getEvent_travel_fund_note() {
        return event_travel_fund_note;
    }

    public void setEvent_travel_fund_note(String event_travel_fund_note) {
        this.event_travel_fund_note = event_travel_fund_note;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
