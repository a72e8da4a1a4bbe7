package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebinarDataResponseSchedule_list {

    @SerializedName("date_day")
    @Expose
    private String date_day;
    @SerializedName("date_month")
    @Expose
    private String date_month;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("timings")
    @Expose
    private String timings;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("admin_status")
    @Expose
    private String admin_status;
    @SerializedName("observer_name")
    @Expose
    private String observer_name;
    @SerializedName("coordinator_name")
    @Expose
    private String coordinator_name;
    @SerializedName("coordinator_name2")
    @Expose
    private String coordinator_name2;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDate_day() {
        return date_day;
    }

    public String getDate_month() {
        return date_month;
    }

    public String getTitle() {
        return title;
    }

    public String getTimings() {
        return timings;
    }

    public String getDuration() {
        return duration;
    }

    public String getAdmin_status() {
        return admin_status;
    }

    public String getObserver_name() {
        return observer_name;
    }

    public String getCoordinator_name() {
        return coordinator_name;
    }

    public String getCoordinator_name2() {
        return coordinator_name2;
    }

    public String getDescription() {
        return description;
    }

}
