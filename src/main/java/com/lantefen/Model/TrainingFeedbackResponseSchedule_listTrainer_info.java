package com.lantefen.Model;

/** Element of TrainingFeedbackResponseSchedule_list.trainer_info; no caller reads its fields yet. */
public class TrainingFeedbackResponseSchedule_listTrainer_info {
}
