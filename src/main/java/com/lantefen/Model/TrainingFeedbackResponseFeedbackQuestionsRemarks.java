package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingFeedbackResponseFeedbackQuestionsRemarks {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_hindi")
    @Expose
    private String name_hindi;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_hindi() {
        return name_hindi;
    }

}
