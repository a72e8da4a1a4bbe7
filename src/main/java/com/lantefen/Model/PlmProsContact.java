package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlmProsContact {

    @SerializedName("contact_name")
    @Expose
    private String contact_name;
    @SerializedName("contact_mobile")
    @Expose
    private String contact_mobile;
    @SerializedName("contact_disposition")
    @Expose
    private String contact_disposition;

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getContact_disposition() {
        return contact_disposition;
    }

}
