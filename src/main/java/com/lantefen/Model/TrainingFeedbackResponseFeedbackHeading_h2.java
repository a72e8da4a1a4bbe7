package com.lantefen.Model;

/** Value of TrainingFeedbackResponseFeedback.heading_h2; no caller reads its fields yet. */
public class TrainingFeedbackResponseFeedbackHeading_h2 {
}
