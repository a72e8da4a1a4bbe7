package com.lantefen.Model.Projection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One designation (level) offered in the projection spinners (designations). */
public class ProjectionMainDesignations {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
