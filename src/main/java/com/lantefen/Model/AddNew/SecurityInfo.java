package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One security question of the joining form. */
public class SecurityInfo implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("que")
    @Expose
    private String que;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQue() {
        return que;
    }

    public void setQue(String que) {
        this.que = que;
    }

}
