package com.lantefen.Model.NotificationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One notification (notification_data). */
public class NotificationNotification_data implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("text_popup_text")
    @Expose
    private String text_popup_text;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getMonth() {
        return month;
    }

    public String getImage() {
        return image;
    }

    public String getActivity() {
        return activity;
    }

    public String getText_popup_text() {
        return text_popup_text;
    }
}
