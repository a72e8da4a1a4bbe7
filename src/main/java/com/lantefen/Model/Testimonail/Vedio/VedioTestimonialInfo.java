package com.lantefen.Model.Testimonail.Vedio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One video testimonial (testimonial_info); id is the YouTube video id. */
public class VedioTestimonialInfo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("category")
    @Expose
    private String category;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }
}
