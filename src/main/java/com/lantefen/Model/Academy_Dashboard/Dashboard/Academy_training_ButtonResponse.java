package com.lantefen.Model.Academy_Dashboard.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of academy_training_types; checked stays null until the tab adapter sets it. */
public class Academy_training_ButtonResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("checked")
    @Expose
    private Boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

}
