/*
 * Holds an event result as a plain mutable bean: a status string, a message string and a list of
 * event entries. The getter returns the stored list itself, so every caller shares it and sees the
 * others' changes.
 */
package com.lantefen.Model.TrainingSchduler;

import java.util.List;

public class EventsGetDataList {

    private String success;

    private String response_msg;

    private List<EventsGetDataListEvents_list> events_list;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<EventsGetDataListEvents_list> getEvents_list() {
        return events_list;
    }

    public void setEvents_list(List<EventsGetDataListEvents_list> events_list) {
        this.events_list = events_list;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
