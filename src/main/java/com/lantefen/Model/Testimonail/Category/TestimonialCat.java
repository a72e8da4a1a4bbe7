package com.lantefen.Model.Testimonail.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One testimonial category (testimonial_cat); checked is the checkbox state kept on the device. */
public class TestimonialCat {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    private boolean checked;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
