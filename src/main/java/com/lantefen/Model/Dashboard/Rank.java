/*
 * Describes one row of ProjectionData's ranks list, holding five string fields mapped from JSON
 * keys plus an unannotated ischeck flag with plain accessors.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rank {

    @SerializedName("targets")
    @Expose
    private String targets;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("bv")
    @Expose
    private String bv;
    @SerializedName("required_bv")
    @Expose
    private String required_bv;
    @SerializedName("designation")
    @Expose
    private String designation;
    boolean ischeck;


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getRequired_bv() {
        return required_bv;
    }

    public void setRequired_bv(String required_bv) {
        this.required_bv = required_bv;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }
}
