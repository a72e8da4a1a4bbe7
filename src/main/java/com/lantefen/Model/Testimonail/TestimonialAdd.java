package com.lantefen.Model.Testimonail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of testimonial_add.php. */
public class TestimonialAdd {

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
