package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of joining_verify_username.php. */
public class SecondStepMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

}
