package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One filter value of SearchCatMain; travels inside it as a Serializable extra. */
public class SearchCat implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("checked")
    @Expose
    private String checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

}
