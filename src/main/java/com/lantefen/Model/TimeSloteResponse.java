/*
 * Wraps a list of HomeMeetingResponseTime_slots with success and response_msg strings. The list is
 * returned as stored, so it is null until set and shared with whoever set it.
 */
package com.lantefen.Model;

import java.util.List;

public class TimeSloteResponse {

    private List<HomeMeetingResponseTime_slots> time_slots;
    private String response_msg;
    private String success;

    public List<HomeMeetingResponseTime_slots> getTime_slots() {
        return time_slots;
    }

    public void setTime_slots(List<HomeMeetingResponseTime_slots> time_slots) {
        this.time_slots = time_slots;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
