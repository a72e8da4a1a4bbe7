/*
 * Holds one scheduled event entry: where it is (location, address, city), when it is (date_month,
 * date_day, timings), two status strings, a list of trainer info objects, and a set of int flags
 * and counts. Everything is stored exactly as its setter receives it. The class computes no dates,
 * totals or states from these fields.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class TrainingFeedbackResponseSchedule_list implements Serializable {
    private String location;
    private String id;
    /**
     * self_event and cancel_flag are ints that default to 0 when never set. Nothing here limits
     * them to 0 and 1, so any int a caller stores is returned unchanged.
     */
    private int self_event;
    private int cancel_flag;
    /**
     * event_status is a free string kept apart from the int flags. No method keeps it consistent
     * with cancel_flag or past_event.
     */
    private String event_status;

    public String getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    private String schedule_type;

    public String getDate_month() {
        return date_month;
    }

    public void setDate_month(String date_month) {
        this.date_month = date_month;
    }

    private String date_month;
    private String address;
    private String city;

    public int getJoin_flag() {
        return join_flag;
    }

    public void setJoin_flag(int join_flag) {
        this.join_flag = join_flag;
    }

    /**
     * join_flag, like past_event and submit_flag below, is an int that defaults to 0, so an unset
     * flag cannot be told apart from one explicitly set to 0.
     */
    private int join_flag;
    private String date_day;

    public int getPast_event() {
        return past_event;
    }

    public void setPast_event(int past_event) {
        this.past_event = past_event;
    }

    private int past_event;


    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    /**
     * members, attending, show_members and guest_members are independent counts. Nothing checks
     * that attending stays within members or that any of them is non-negative.
     */
    private int members;
    private int attending;
    private String timings;
    private String admin_status;

    /**
     * The list reference passed to setTrainer_info is stored as is, so later changes to that list
     * show through getTrainer_info. Any list stored here must be serializable, with serializable
     * elements, for this object to serialize.
     */
    private List<TrainingFeedbackResponseSchedule_listTrainer_info> trainer_info;

    public List<TrainingFeedbackResponseSchedule_listTrainer_info> getTrainer_info() {
        return trainer_info;
    }

    public void setTrainer_info(List<TrainingFeedbackResponseSchedule_listTrainer_info> trainer_info) {
        this.trainer_info = trainer_info;
    }

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public int getShow_members() {
        return show_members;
    }

    public void setShow_members(int show_members) {
        this.show_members = show_members;
    }

    public int getGuest_members() {
        return guest_members;
    }

    public void setGuest_members(int guest_members) {
        this.guest_members = guest_members;
    }

    private int show_members;
    private int guest_members;

    public int getAttending() {
        return attending;
    }

    public void setAttending(int attending) {
        this.attending = attending;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public String getAdmin_status() {
        return admin_status;
    }

    public void setAdmin_status(String admin_status) {
        this.admin_status = admin_status;
    }

    public int getSubmit_flag() {
        return submit_flag;
    }

    public void setSubmit_flag(int submit_flag) {
        this.submit_flag = submit_flag;
    }

    private int submit_flag;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSelf_event() {
        return self_event;
    }

    public void setSelf_event(int self_event) {
        this.self_event = self_event;
    }

    public int getCancel_flag() {
        return cancel_flag;
    }

    public void setCancel_flag(int cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
