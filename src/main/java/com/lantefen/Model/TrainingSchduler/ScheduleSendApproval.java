package com.lantefen.Model.TrainingSchduler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of schedule_send_approval_request.php. */
public class ScheduleSendApproval {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }
}
