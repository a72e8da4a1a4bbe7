/*
 * Wraps a schedule tracking response, pairing a success string and a message with a list of
 * schedule entries, each held as a TrackingMainSchedule_list.
 */
package com.lantefen.Model.ScheduleTracking;

import java.util.List;

public class TrackingMain {

    private String success, response_msg;
    /**
     * A list that was never set stays null, which differs from an empty list, so callers should
     * test for both.
     */
    private List<TrackingMainSchedule_list> schedule_list;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<TrackingMainSchedule_list> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(List<TrackingMainSchedule_list> schedule_list) {
        this.schedule_list = schedule_list;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
