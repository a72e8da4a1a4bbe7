package com.lantefen.Model.AddMore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the projection_users list of ProjectionGetSearchData. */
public class ProjectionGetSearchDataProjection_users {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("member_name")
    @Expose
    private String member_name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("designation_id")
    @Expose
    private String designation_id;

    public String getName() {
        return name;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDesignation_id() {
        return designation_id;
    }

}
