/*
 * Carries event data as one Serializable object: lists of trainers, trainings and allowed
 * trainings, a user data object, a default country, an array of training months, and the success
 * and response_msg strings. Each accessor pair only stores or returns its field, so nothing here
 * filters the lists or checks the flags against one another.
 */
package com.lantefen.Model.Event.EventLoadData;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, so each list's runtime class and
 * its elements, and user_data, must be serializable when an instance is written, or a
 * NotSerializableException follows; with no serialVersionUID declared, the runtime derives one
 * from the class shape, so changing the fields changes it too.
 */
public class EventLoadDataMain implements Serializable{
    private List<EventLoadDataMainTrainer_list> trainer_list;

    public List<EventLoadDataMainTrainer_list> getTrainer_list() {
        return trainer_list;
    }

    public void setTrainer_list(List<EventLoadDataMainTrainer_list> trainer_list) {
        this.trainer_list = trainer_list;
    }

    public List<EventLoadDataMainTraining_list> getTraining_list() {
        return training_list;
    }

    public void setTraining_list(List<EventLoadDataMainTraining_list> training_list) {
        this.training_list = training_list;
    }

    private List<EventLoadDataMainTraining_list> training_list;
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<EventLoadDataMainTraining_list_allowed> getTraining_list_allowed() {
        return training_list_allowed;
    }

    public void setTraining_list_allowed(List<EventLoadDataMainTraining_list_allowed> training_list_allowed) {
        this.training_list_allowed = training_list_allowed;
    }

    public EventLoadDataMainUser_data getUser_data() {
        return user_data;
    }

    public void setUser_data(EventLoadDataMainUser_data user_data) {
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

    /**
     * Returns the stored array itself, so writes into it change this object's state.
     */
    public String[] getTraining_months() {
        return training_months;
    }

    public void setTraining_months(String[] training_months) {
        this.training_months = training_months;
    }

    private List<EventLoadDataMainTraining_list_allowed> training_list_allowed;
    private EventLoadDataMainUser_data user_data;
    private String default_country;
    private String response_msg;
    private String[] training_months;
}
