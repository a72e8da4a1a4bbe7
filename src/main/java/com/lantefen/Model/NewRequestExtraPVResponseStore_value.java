package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewRequestExtraPVResponseStore_value {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
