/*
 * Holds a TrainingFeedbackResponseFeedback object, a schedule list, status strings and four
 * display texts, two of which have _hindi counterparts. Because it implements Serializable, Java
 * serialization of an instance also requires the Feedback object, the schedule list and its
 * elements to be serializable.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class TrainingFeedbackResponse implements Serializable {
    /**
     * The field name starts with a capital F while the parameter of setFeedback is lowercase; Java
     * treats them as two distinct names.
     */
    private TrainingFeedbackResponseFeedback Feedback;
    private String response_msg;
    private String success;

    private String  remarks_text;
    private String  remarks_text_hindi;
    private String  mandatory_text;
    private String  mandatory_text_hindi;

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

    public String getRemarks_text() {
        return remarks_text;
    }

    public void setRemarks_text(String remarks_text) {
        this.remarks_text = remarks_text;
    }

    public String getRemarks_text_hindi() {
        return remarks_text_hindi;
    }

    public void setRemarks_text_hindi(String remarks_text_hindi) {
        this.remarks_text_hindi = remarks_text_hindi;
    }

    public List<TrainingFeedbackResponseSchedule_list> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(List<TrainingFeedbackResponseSchedule_list> schedule_list) {
        this.schedule_list = schedule_list;
    }

    /**
     * Unlike the other fields, schedule_list is package-private, so classes in com.lantefen.Model
     * can replace it without calling setSchedule_list.
     */
    List<TrainingFeedbackResponseSchedule_list> schedule_list;

    public TrainingFeedbackResponseFeedback getFeedback() {
        return Feedback;
    }

    public void setFeedback(TrainingFeedbackResponseFeedback feedback) {
        this.Feedback = feedback;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
