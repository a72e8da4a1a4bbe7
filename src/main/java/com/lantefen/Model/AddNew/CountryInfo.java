package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One country of the joining form. */
public class CountryInfo implements Serializable {

    @SerializedName("country_name")
    @Expose
    private String countryName;

    public String getCountryName() {
        return countryName;
    }

}
