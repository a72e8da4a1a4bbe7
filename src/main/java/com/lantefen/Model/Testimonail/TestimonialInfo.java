package com.lantefen.Model.Testimonail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One written testimonial. */
public class TestimonialInfo {

    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("testimonial")
    @Expose
    private String testimonial;

    public String getAuthor() {
        return author;
    }

    public String getTestimonial() {
        return testimonial;
    }
}
