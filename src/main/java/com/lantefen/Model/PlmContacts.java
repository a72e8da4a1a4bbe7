package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply of plm_prospects.php. */
public class PlmContacts {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("plm_menu")
    @Expose
    private List<PlmProsContact> plmmenu;

    public String getSuccess() {
        return success;
    }

    public List<PlmProsContact> getPlmmenu() {
        return plmmenu;
    }

}
