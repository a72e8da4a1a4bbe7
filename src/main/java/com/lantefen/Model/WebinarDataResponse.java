/*
 * Carries a schedule listing result: a success string, a message, a training id, a list of
 * schedule entries, a list of month labels with a training_months_index string, and an int menu
 * flag. Accessors store and return values directly with no checks.
 */
package com.lantefen.Model;

import java.util.ArrayList;
import java.util.List;

public class WebinarDataResponse {
    private String success;

    public ArrayList<WebinarDataResponseSchedule_list> getSchedule_list() {
        return schedule_list;
    }

    /**
     * The setter requires an ArrayList, not any List, because the field is typed ArrayList.
     * training_months below accepts any List.
     */
    public void setSchedule_list(ArrayList<WebinarDataResponseSchedule_list> schedule_list) {
        this.schedule_list = schedule_list;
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

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    public int getSchedule_create_event_menu() {
        return schedule_create_event_menu;
    }

    public void setSchedule_create_event_menu(int schedule_create_event_menu) {
        this.schedule_create_event_menu = schedule_create_event_menu;
    }

    /**
     * training_months_index is a String, so using it to pick from training_months needs parsing.
     * For "2", Integer.parseInt gives 2, which is a valid index only when the list holds at least
     * three entries.
     */
    public String getTraining_months_index() {
        return training_months_index;
    }

    public void setTraining_months_index(String training_months_index) {
        this.training_months_index = training_months_index;
    }

    private String response_msg;
    private String training_id;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private int schedule_create_event_menu;
    private String training_months_index;
    private ArrayList<WebinarDataResponseSchedule_list> schedule_list;
    private List<String> training_months;
}
