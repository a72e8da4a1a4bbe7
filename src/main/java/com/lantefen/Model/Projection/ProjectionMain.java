/*
 * Holds one parsed projection response: a success string and a message, a current month label, two
 * int submit counters, one current-month projection, a list of per-month projection rows and a
 * list of designations. Each member is a plain field with a getter and a setter. Nothing is
 * computed, validated or linked between fields, so any field never set stays null, or 0 for the
 * ints.
 */
package com.lantefen.Model.Projection;

import java.util.List;

public class ProjectionMain {

    /**
     * Both counters are ints, so they read as 0 when never set, and a caller can't tell an unset
     * value from an explicit 0.
     */
    private int projection_can_submit,projection_submited;
    private String current_month,response_msg,success;
    /**
     * The getters return the stored list itself rather than a copy, so edits made through a
     * returned list change this object.
     */
    private List<ProjectionMainProjection_list> projection_list;
    private ProjectionMainProjection_current projection_current;
    private List<ProjectionMainDesignations> designations;

    public List<ProjectionMainDesignations> getDesignations() {
        return designations;
    }

    public void setDesignations(List<ProjectionMainDesignations> designations) {
        this.designations = designations;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(String current_month) {
        this.current_month = current_month;
    }

    public List<ProjectionMainProjection_list> getProjection_list() {
        return projection_list;
    }

    public void setProjection_list(List<ProjectionMainProjection_list> projection_list) {
        this.projection_list = projection_list;
    }

    public int getProjection_can_submit() {
        return projection_can_submit;
    }

    public void setProjection_can_submit(int projection_can_submit) {
        this.projection_can_submit = projection_can_submit;
    }

    public int getProjection_submited() {
        return projection_submited;
    }

    public void setProjection_submited(int projection_submited) {
        this.projection_submited = projection_submited;
    }

    public ProjectionMainProjection_current getProjection_current() {
        return projection_current;
    }

    public void setProjection_current(ProjectionMainProjection_current projection_current) {
        this.projection_current = projection_current;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
