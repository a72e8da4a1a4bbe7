/*
 * Describes one scheduled event for tracking. It holds training and person names, place fields,
 * date pieces, timings, id and status strings, plus int counts and flags for members and past
 * events. The class only stores what its setters receive, and no field is derived from another.
 */
package com.lantefen.Model.ScheduleTracking;

public class TrackingMainSchedule_list {

    /**
     * date, date_month and date_day are separate strings with no parsing or consistency check
     * between them, so setting date does not update the month or day pieces.
     */
    private String training_name,person_name,date,date_month,address,city,date_day,location,id,event_status,timings;
    /**
     * report_submitted is a String while past_event is an int, so the two are read differently:
     * the string is compared by value and the int against a number.
     */
    private String report_submitted;
    /**
     * All five ints default to 0 when unset. members, guest_members and attending are independent
     * of each other, and no setter checks one against another or against show_members.
     */
    private int show_members,past_event,guest_members,members, attending;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTraining_name() {
        return training_name;
    }

    public void setTraining_name(String training_name) {
        this.training_name = training_name;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getReport_submitted() {
        return report_submitted;
    }

    public void setReport_submitted(String report_submitted) {
        this.report_submitted = report_submitted;
    }

    public int getPast_event() {
        return past_event;
    }

    public void setPast_event(int past_event) {
        this.past_event = past_event;
    }

    public String getDate_month() {
        return date_month;
    }

    public void setDate_month(String date_month) {
        this.date_month = date_month;
    }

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

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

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

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
