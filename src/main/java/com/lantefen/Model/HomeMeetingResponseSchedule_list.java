/*
 * Holds one schedule entry as plain Strings: the requester's contact details, the date and time
 * slot, the place, the status, the acceptance details and a set of display flags. The object does
 * no parsing, validation or cross-field work. Each setter stores its argument as given, null
 * included, and each getter returns the stored reference unchanged. Because the fields are
 * independent, whoever fills the object must keep related values consistent, such as the date and
 * its day and month parts.
 */
package com.lantefen.Model;

import java.io.Serializable;

/**
 * The class implements Serializable and holds only String fields, so the whole object can pass
 * through Java serialization. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding, removing or retyping a member therefore makes earlier serialized forms fail
 * to read back.
 */
public class HomeMeetingResponseSchedule_list implements Serializable {

    private String name;
    private String guests;
    private String email;
    private  String mobile;
    /**
     * date, date_day and date_month are stored separately. setDate does not touch the other two,
     * so changing the date alone leaves the day and month parts holding their old text.
     */
    private String date;
    private String time_slot;
    private String landmark;
    /**
     * id is kept as a String, so ids compare as text: with equals, "7" and "07" are different.
     */
    private String id;
    private String status;
    private String login_id;
    private String address;
    /**
     * The show_* flags are Strings, not booleans, and nothing here interprets them. The reader
     * must make any check, such as an equality test against a chosen text, and an unset flag stays
     * null rather than false.
     */
    private String show_accept_button;
    private String show_edit_button;
    private String show_cancel_button;
    /**
     * joinings_green and joinings_gray are two independent Strings, and nothing here keeps them in
     * step with show_joinings.
     */
    private String joinings_green;
    private String joinings_gray;
    private String show_joinings;
    private String show_feedback_trainer;
    private String show_feedback_requester;
    /**
     * request_for_id and request_for_name are separate from login_id and from the accepted_by_*
     * group, and each is set only through its own setter.
     */
    private String request_for_id;
    private String request_for_name;
    private String date_day;
    private String date_month;
    private String show_accept_md_button;
    /**
     * accepted_by and the accepted_by_id, name, email and mobile fields stay null until set. An
     * entry that has not been given acceptance data returns null from each of these getters.
     */
    private String accepted_by;
    private String accepted_by_id;
    private String accepted_by_name;
    private String accepted_by_email;
    private String accepted_by_mobile;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShow_accept_md_button() {
        return show_accept_md_button;
    }

    public void setShow_accept_md_button(String show_accept_md_button) {
        this.show_accept_md_button = show_accept_md_button;
    }

    public String getAccepted_by() {
        return accepted_by;
    }

    public void setAccepted_by(String accepted_by) {
        this.accepted_by = accepted_by;
    }

    public String getAccepted_by_id() {
        return accepted_by_id;
    }

    public void setAccepted_by_id(String accepted_by_id) {
        this.accepted_by_id = accepted_by_id;
    }

    public String getAccepted_by_name() {
        return accepted_by_name;
    }

    public void setAccepted_by_name(String accepted_by_name) {
        this.accepted_by_name = accepted_by_name;
    }

    public String getAccepted_by_email() {
        return accepted_by_email;
    }

    public void setAccepted_by_email(String accepted_by_email) {
        this.accepted_by_email = accepted_by_email;
    }

    public String getAccepted_by_mobile() {
        return accepted_by_mobile;
    }

    public void setAccepted_by_mobile(String accepted_by_mobile) {
        this.accepted_by_mobile = accepted_by_mobile;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate_month() {
        return date_month;
    }

    public void setDate_month(String date_month) {
        this.date_month = date_month;
    }

    public String getShow_accept_button() {
        return show_accept_button;
    }

    public void setShow_accept_button(String show_accept_button) {
        this.show_accept_button = show_accept_button;
    }

    public String getJoinings_gray() {
        return joinings_gray;
    }

    public void setJoinings_gray(String joinings_gray) {
        this.joinings_gray = joinings_gray;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShow_joinings() {
        return show_joinings;
    }

    public void setShow_joinings(String show_joinings) {
        this.show_joinings = show_joinings;
    }

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public String getJoinings_green() {
        return joinings_green;
    }

    public void setJoinings_green(String joinings_green) {
        this.joinings_green = joinings_green;
    }

    public String getRequest_for_id() {
        return request_for_id;
    }

    public void setRequest_for_id(String request_for_id) {
        this.request_for_id = request_for_id;
    }

    public String getShow_feedback_trainer() {
        return show_feedback_trainer;
    }

    public void setShow_feedback_trainer(String show_feedback_trainer) {
        this.show_feedback_trainer = show_feedback_trainer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public String getShow_cancel_button() {
        return show_cancel_button;
    }

    public void setShow_cancel_button(String show_cancel_button) {
        this.show_cancel_button = show_cancel_button;
    }

    public String getShow_feedback_requester() {
        return show_feedback_requester;
    }

    public void setShow_feedback_requester(String show_feedback_requester) {
        this.show_feedback_requester = show_feedback_requester;
    }

    public String getShow_edit_button() {
        return show_edit_button;
    }

    public void setShow_edit_button(String show_edit_button) {
        this.show_edit_button = show_edit_button;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    public String getRequest_for_name() {
        return request_for_name;
    }

    public void setRequest_for_name(String request_for_name) {
        this.request_for_name = request_for_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
