package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One training offered in the training spinner (training_list). */
public class TimeSchedularGetDataTraining_list {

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
