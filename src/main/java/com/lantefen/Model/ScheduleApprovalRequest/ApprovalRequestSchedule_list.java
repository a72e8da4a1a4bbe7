package com.lantefen.Model.ScheduleApprovalRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One schedule awaiting approval (schedule_list). */
public class ApprovalRequestSchedule_list {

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
    @SerializedName("person_name")
    @Expose
    private String person_name;
    @SerializedName("training_name")
    @Expose
    private String training_name;
    @SerializedName("cmd_status")
    @Expose
    private String cmd_status;
    @SerializedName("attending")
    @Expose
    private int attending;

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

    public String getPerson_name() {
        return person_name;
    }

    public String getTraining_name() {
        return training_name;
    }

    public String getCmd_status() {
        return cmd_status;
    }

    public int getAttending() {
        return attending;
    }
}
