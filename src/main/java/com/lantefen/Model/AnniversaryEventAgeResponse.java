package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One age option of the anniversary event; the spinner shows age_value. */
public class AnniversaryEventAgeResponse {
    @SerializedName("age_id")
    @Expose
    private String age_id;
    @SerializedName("age_value")
    @Expose
    private String age_value;
    @SerializedName("payable")
    @Expose
    private String payable;

    public String getAge_id() {
        return age_id;
    }

    public void setAge_id(String age_id) {
        this.age_id = age_id;
    }

    public String getAge_value() {
        return age_value;
    }

    public void setAge_value(String age_value) {
        this.age_value = age_value;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    @Override
    public String toString() {
        return age_value;
    }
}
