package com.lantefen.Model;

import java.io.Serializable;

/** Element of TrainingFeedbackResponseSchedule_list.trainer_info: one trainer of the schedule. */
public class TrainingFeedbackResponseSchedule_listTrainer_info implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
