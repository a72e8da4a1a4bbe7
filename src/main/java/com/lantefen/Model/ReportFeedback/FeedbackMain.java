/*
 * Wraps a feedback form response: a title, a success string, a message and the list of modules
 * that make up the form.
 */
package com.lantefen.Model.ReportFeedback;

import java.util.List;

public class FeedbackMain {

    private String feedback_title;
    private String success;
    private String response_msg;
    /**
     * The modules list stays null until it is set and is returned by reference, so callers should
     * check it for null before iterating.
     */
    private List<FeedbackMainModules> modules;

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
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

    public List<FeedbackMainModules> getModules() {
        return modules;
    }

    public void setModules(List<FeedbackMainModules> modules) {
        this.modules = modules;
    }
}
