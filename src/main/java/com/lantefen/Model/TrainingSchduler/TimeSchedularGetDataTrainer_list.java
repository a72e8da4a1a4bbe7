package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One trainer offered in the trainer spinner (trainer_list). */
public class TimeSchedularGetDataTrainer_list {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
