package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlmStage {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("selected")
    @Expose
    private String selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSelected() {
        return selected;
    }

}
