package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One time slot; the spinner shows time. Serializable because HomeMeetingResponse is. */
public class HomeMeetingResponseTime_slots implements Serializable {
    @SerializedName("time")
    @Expose
    private String time;

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return time;
    }
}
