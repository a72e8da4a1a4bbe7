package com.lantefen.Model.Testimonail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of testimonial_text.php: the written testimonials. */
public class Example {

    @SerializedName("success")
    private String success;
    @SerializedName("response_msg")
    private String responseMsg;
    @SerializedName("testimonial_info")
    private List<TestimonialInfo> testimonialInfo;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public List<TestimonialInfo> getTestimonialInfo() {
        return testimonialInfo;
    }
}
