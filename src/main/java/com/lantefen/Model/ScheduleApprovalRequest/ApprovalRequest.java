/*
 * Holds a schedule approval response: a success string, a message and the list of schedule
 * entries.
 */
package com.lantefen.Model.ScheduleApprovalRequest;

import java.util.List;

public class ApprovalRequest {

    /**
     * The list is null until setSchedule_list runs and is handed out by reference, so changes made
     * through the getter affect this object.
     */
    private List<ApprovalRequestSchedule_list> schedule_list;
    private String success,response_msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ApprovalRequestSchedule_list> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(List<ApprovalRequestSchedule_list> schedule_list) {
        this.schedule_list = schedule_list;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
