package com.lantefen.Model;

/** Value of TrainingFeedbackResponseFeedback.heading_h1; no caller reads its fields yet. */
public class TrainingFeedbackResponseFeedbackHeading_h1 {
}
