package com.lantefen.Model.Testimonail.Vedio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of testimonial_video.php. */
public class VedioTestimonialMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("page_size")
    @Expose
    private int pageSize;
    @SerializedName("testimonial_cat")
    @Expose
    private List<VedioTestimonialCat> testimonialCat;
    @SerializedName("testimonial_info")
    @Expose
    private List<VedioTestimonialInfo> testimonialInfo;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<VedioTestimonialCat> getTestimonialCat() {
        return testimonialCat;
    }

    public List<VedioTestimonialInfo> getTestimonialInfo() {
        return testimonialInfo;
    }
}
