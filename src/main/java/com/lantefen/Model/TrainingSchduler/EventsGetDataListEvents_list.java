package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One event (events_list). */
public class EventsGetDataListEvents_list {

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
    @SerializedName("show_members")
    @Expose
    private int show_members;
    @SerializedName("members")
    @Expose
    private int members;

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

    public int getShow_members() {
        return show_members;
    }

    public int getMembers() {
        return members;
    }
}
