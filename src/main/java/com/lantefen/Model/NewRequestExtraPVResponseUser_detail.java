/*
 * Holds a mobile_verified flag and a list of user detail rows, both passed through the accessors
 * unchanged.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewRequestExtraPVResponseUser_detail {
    String mobile_verified;

    public String getMobile_verified() {
        return mobile_verified;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
    }

        @Expose
        @SerializedName("details")
        ArrayList<NewRequestExtraPVResponseUser_data_details> details;

    public ArrayList<NewRequestExtraPVResponseUser_data_details> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<NewRequestExtraPVResponseUser_data_details> details) {
        this.details = details;
    }
}
