/*
 * Gathers a meeting-screen response: a success flag and message, the current date, guests, a
 * schedule list, time slots, search filters, a nested user-data object and a set of display and
 * permission texts. Apart from user_data, every field is a string or a list, and all of them pass
 * through getters and setters that neither copy nor check. Because the class is Serializable,
 * every nested type stored here must also be serializable, or writing the object fails at run time
 * with a NotSerializableException.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class HomeMeetingResponse implements Serializable
{


    private String success;

    private String stock_text;

    private String leaflets_text;

    private String add_request_button;

    private HomeMeetingResponseUser_data user_data;

    private List<HomeMeetingSearchFilters> search_filters;

    private String response_msg;

    /**
     * no_rights is a text flag and no_rights_text is a separate message, and this class never
     * derives one from the other.
     */
    private String no_rights;

    private String assign_to_text;

    private String no_rights_text;

    /**
     * guests, schedule_list and time_slots are independent lists with no shared index. An entry at
     * one position in one list says nothing about the entry at the same position in another.
     */
    private List<HomeMeetingResponseGuests> guests;

    private List<HomeMeetingResponseSchedule_list> schedule_list;

    /**
     * current_date is raw text, and this class does no parsing or time-zone handling.
     */
    private String current_date;

    private List<HomeMeetingResponseTime_slots> time_slots;

    private String time_change_text;

    private String time_change_popup_text;

    /**
     * Returns the stored list itself, so a caller that edits it changes this response in place.
     */
    public List<HomeMeetingSearchFilters> getSearch_filters() {
        return search_filters;
    }

    public void setSearch_filters(List<HomeMeetingSearchFilters> search_filters) {
        this.search_filters = search_filters;
    }

    public String getAssign_to_text() {
        return assign_to_text;
    }

    public void setAssign_to_text(String assign_to_text) {
        this.assign_to_text = assign_to_text;
    }

    public String getTime_change_text() {
        return time_change_text;
    }

    public void setTime_change_text(String time_change_text) {
        this.time_change_text = time_change_text;
    }

    public String getTime_change_popup_text() {
        return time_change_popup_text;
    }

    public void setTime_change_popup_text(String time_change_popup_text) {
        this.time_change_popup_text = time_change_popup_text;
    }

    public String getStock_text() {
        return stock_text;
    }

    public void setStock_text(String stock_text) {
        this.stock_text = stock_text;
    }

    public String getLeaflets_text() {
        return leaflets_text;
    }

    public void setLeaflets_text(String leaflets_text) {
        this.leaflets_text = leaflets_text;
    }

    public List<HomeMeetingResponseTime_slots> getTime_slots() {
        return time_slots;
    }

    public void setTime_slots(List<HomeMeetingResponseTime_slots> time_slots) {
        this.time_slots = time_slots;
    }

    /**
     * Some accessors put a space before the parameter list, which is only formatting and does not
     * change behaviour.
     */
    public List<HomeMeetingResponseGuests> getGuests ()
    {
        return guests;
    }

    public void setGuests (List<HomeMeetingResponseGuests> guests)
    {
        this.guests = guests;
    }

    public List<HomeMeetingResponseSchedule_list> getSchedule_list ()
    {
        return schedule_list;
    }

    public void setSchedule_list (List<HomeMeetingResponseSchedule_list> schedule_list)
    {
        this.schedule_list = schedule_list;
    }

    public String getCurrent_date ()
    {
        return current_date;
    }

    public void setCurrent_date (String current_date)
    {
        this.current_date = current_date;
    }

    public String getNo_rights_text ()
    {
        return no_rights_text;
    }

    public void setNo_rights_text (String no_rights_text)
    {
        this.no_rights_text = no_rights_text;
    }

    /**
     * success is a string, so a success check must compare text rather than test a boolean.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public HomeMeetingResponseUser_data getUser_data() {
        return user_data;
    }

    public void setUser_data(HomeMeetingResponseUser_data user_data) {
        this.user_data = user_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getAdd_request_button() {
        return add_request_button;
    }

    public void setAdd_request_button(String add_request_button) {
        this.add_request_button = add_request_button;
    }

    public String getNo_rights() {
        return no_rights;
    }

    public void setNo_rights(String no_rights) {
        this.no_rights = no_rights;
    }
}
