package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of logout.php. */
public class LogoutMain {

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
