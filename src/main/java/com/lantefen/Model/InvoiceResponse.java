package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("short_text")
    @Expose
    private String short_text;
    @SerializedName("long_text")
    @Expose
    private String long_text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getShort_text() {
        return short_text;
    }

    public String getLong_text() {
        return long_text;
    }

}
