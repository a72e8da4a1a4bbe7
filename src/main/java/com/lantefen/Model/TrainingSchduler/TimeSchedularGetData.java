/*
 * Groups a status string and message with one user-data object, a default country string, three
 * typed lists of trainings, trainers and allowed trainings, a menu value, and month labels with an
 * index string. Members are plain getter and setter pairs with no checks or copies, so a list
 * given to a setter is the same object its getter returns, and every reference stays null until it
 * is set. The allowed-trainings list uses an element type with the TimeSchedule prefix, unlike the
 * other two lists.
 */
package com.lantefen.Model.TrainingSchduler;

import java.util.List;

public class TimeSchedularGetData {

    private String success;

    private String default_country;

    /**
     * A single nested object, not a list.
     */
    private TimeSchedularGetDataUser_data user_data;

    private List<TimeSchedularGetDataTraining_list> training_list;

    private List<TimeSchedularGetDataTrainer_list> trainer_list;

    private List<TimeScheduleGetDataTraining_list_allowed> training_list_allowed;

    /**
     * A String here, while ScheduleGetDataList keeps the same-named value as an Integer, so moving
     * it between the two needs a conversion.
     */
    private String schedule_create_event_menu;

    private String response_msg;

    private List<String> training_months;

    /**
     * Also text; nothing here ties it to the size of training_months.
     */
    private String training_months_index;

    public String getTraining_months_index() {
        return training_months_index;
    }

    public void setTraining_months_index(String training_months_index) {
        this.training_months_index = training_months_index;
    }

    public String getSchedule_create_event_menu() {
        return schedule_create_event_menu;
    }

    public void setSchedule_create_event_menu(String schedule_create_event_menu) {
        this.schedule_create_event_menu = schedule_create_event_menu;
    }

    public List<TimeScheduleGetDataTraining_list_allowed> getTraining_list_allowed() {
        return training_list_allowed;
    }

    public void setTraining_list_allowed(List<TimeScheduleGetDataTraining_list_allowed> training_list_allowed) {
        this.training_list_allowed = training_list_allowed;
    }

    public List<TimeSchedularGetDataTrainer_list> getTrainer_list() {
        return trainer_list;
    }

    public void setTrainer_list(List<TimeSchedularGetDataTrainer_list> trainer_list) {
        this.trainer_list = trainer_list;
    }

    public List<TimeSchedularGetDataTraining_list> getTraining_list() {
        return training_list;
    }

    public void setTraining_list(List<TimeSchedularGetDataTraining_list> training_list) {
        this.training_list = training_list;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public TimeSchedularGetDataUser_data getUser_data() {
        return user_data;
    }

    public void setUser_data(TimeSchedularGetDataUser_data user_data) {
        this.user_data = user_data;
    }

    public String getDefault_country() {
        return default_country;
    }

    public void setDefault_country(String default_country) {
        this.default_country = default_country;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public List<String> getTraining_months() {
        return training_months;
    }

    public void setTraining_months(List<String> training_months) {
        this.training_months = training_months;
    }
}
