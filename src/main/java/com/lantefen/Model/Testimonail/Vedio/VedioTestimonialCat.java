package com.lantefen.Model.Testimonail.Vedio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One video testimonial category (testimonial_cat), shown in the category spinner. */
public class VedioTestimonialCat {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        return categoryName;
    }
}
