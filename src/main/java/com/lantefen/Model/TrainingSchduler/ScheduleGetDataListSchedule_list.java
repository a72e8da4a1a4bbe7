package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One training schedule (schedule_list). */
public class ScheduleGetDataListSchedule_list implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date_day")
    @Expose
    private String date_day;
    @SerializedName("date_month")
    @Expose
    private String date_month;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("timings")
    @Expose
    private String timings;
    @SerializedName("event_status")
    @Expose
    private String event_status;
    @SerializedName("past_event")
    @Expose
    private int past_event;
    @SerializedName("attending")
    @Expose
    private int attending;
    @SerializedName("guest_members")
    @Expose
    private int guest_members;
    @SerializedName("join_flag")
    @Expose
    private int join_flag;
    @SerializedName("submit_flag")
    @Expose
    private int submit_flag;
    @SerializedName("cancel_flag")
    @Expose
    private int cancel_flag;
    @SerializedName("schedule")
    @Expose
    private List<String> schedule;

    public String getId() {
        return id;
    }

    public String getDate_day() {
        return date_day;
    }

    public String getDate_month() {
        return date_month;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getTimings() {
        return timings;
    }

    public String getEvent_status() {
        return event_status;
    }

    public int getPast_event() {
        return past_event;
    }

    public int getAttending() {
        return attending;
    }

    public int getGuest_members() {
        return guest_members;
    }

    public int getJoin_flag() {
        return join_flag;
    }

    public int getSubmit_flag() {
        return submit_flag;
    }

    public int getCancel_flag() {
        return cancel_flag;
    }

    public List<String> getSchedule() {
        return schedule;
    }
}
