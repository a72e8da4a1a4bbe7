/*
 * Holds a schedule result: status and message strings, an integer menu value, a training id, a
 * list of schedule entries, and month labels with an index string. It implements Serializable, so
 * Java serialization can write it only if its lists and their elements are serializable at that
 * moment. No serialVersionUID is declared, so the version is computed from the class shape, and
 * changing the fields stops earlier serialized copies from being read.
 */
package com.lantefen.Model.TrainingSchduler;

import java.io.Serializable;
import java.util.List;

public class ScheduleGetDataList implements Serializable {

    private String success;

    private String response_msg;

    /**
     * Boxed Integer, so it is null until set, and unboxing it to an int then throws;
     * TimeSchedularGetData holds the same-named value as a String.
     */
    private Integer schedule_create_event_menu;

    private String training_id;

    private List<ScheduleGetDataListSchedule_list> schedule_list;

    private List<String> training_months;

    /**
     * Kept as text; nothing here parses it or checks it against training_months.
     */
    private String training_months_index;

    public String getTraining_months_index() {
        return training_months_index;
    }

    public void setTraining_months_index(String training_months_index) {
        this.training_months_index = training_months_index;
    }

    public Integer getSchedule_create_event_menu() {
        return schedule_create_event_menu;
    }

    public void setSchedule_create_event_menu(Integer schedule_create_event_menu) {
        this.schedule_create_event_menu = schedule_create_event_menu;
    }

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    public List<String> getTraining_months() {
        return training_months;
    }

    public void setTraining_months(List<String> training_months) {
        this.training_months = training_months;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ScheduleGetDataListSchedule_list> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(List<ScheduleGetDataListSchedule_list> schedule_list) {
        this.schedule_list = schedule_list;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
