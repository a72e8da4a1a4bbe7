/*
 * Holds one feedback form: two mandatory text strings (a default and a Hindi variant), the ordered
 * list of question objects, and two heading objects. Every accessor reads or writes a field
 * directly, with no checks, copies or defaults, so an unset field reads as null.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class TrainingFeedbackResponseFeedback implements Serializable{

    private String mandatory_text;
    private String mandatory_text_hindi;

    public String getMandatory_text() {
        return mandatory_text;
    }

    public void setMandatory_text(String mandatory_text) {
        this.mandatory_text = mandatory_text;
    }

    public String getMandatory_text_hindi() {
        return mandatory_text_hindi;
    }

    public void setMandatory_text_hindi(String mandatory_text_hindi) {
        this.mandatory_text_hindi = mandatory_text_hindi;
    }

    public List<TrainingFeedbackResponseFeedbackQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<TrainingFeedbackResponseFeedbackQuestions> questions) {
        this.questions = questions;
    }

    /**
     * The setter keeps the caller's list reference, so changes made through getQuestions() are
     * seen by every holder of this object. For Java serialization to succeed, the list
     * implementation and each element must be serializable.
     */
    private List<TrainingFeedbackResponseFeedbackQuestions> questions;

    public TrainingFeedbackResponseFeedbackHeading_h1 getHeading_h1() {
        return heading_h1;
    }

    public void setHeading_h1(TrainingFeedbackResponseFeedbackHeading_h1 heading_h1) {
        this.heading_h1 = heading_h1;
    }

    public TrainingFeedbackResponseFeedbackHeading_h2 getHeading_h2() {
        return heading_h2;
    }

    public void setHeading_h2(TrainingFeedbackResponseFeedbackHeading_h2 heading_h2) {
        this.heading_h2 = heading_h2;
    }

    private TrainingFeedbackResponseFeedbackHeading_h1 heading_h1;
    private TrainingFeedbackResponseFeedbackHeading_h2 heading_h2;

}
