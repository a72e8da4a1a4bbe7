/*
 * Holds a testimonial category response mapped from JSON by Gson: a success string, a message, a
 * maximum video upload size and the list of categories.
 */
package com.lantefen.Model.Testimonail.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryMain {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * SerializedName binds the JSON key response_msg to this camel-case field, so the Java name
     * can change without breaking parsing. Expose only matters when Gson is built to skip fields
     * that lack the annotation.
     */
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;

    /**
     * The size arrives as a String, so it must be parsed before it can be compared with a file
     * length.
     */
    @SerializedName("max_video_upload_size")
    @Expose
    private String max_video_upload_size;

    /**
     * The explicit null matches the default, so if the key is absent from the JSON the getter
     * returns null.
     */
    @SerializedName("testimonial_cat")
    @Expose
    private List<TestimonialCat> testimonialCat = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public List<TestimonialCat> getTestimonialCat() {
        return testimonialCat;
    }

    public void setTestimonialCat(List<TestimonialCat> testimonialCat) {
        this.testimonialCat = testimonialCat;
    }

    public String getMax_video_upload_size() {
        return max_video_upload_size;
    }

    public void setMax_video_upload_size(String max_video_upload_size) {
        this.max_video_upload_size = max_video_upload_size;
    }
}
