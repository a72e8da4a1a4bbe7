package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getdistrict.php. */
public class DistrictMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("district_info")
    @Expose
    private List<DistrictInfo> districtInfo;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public List<DistrictInfo> getDistrictInfo() {
        return districtInfo;
    }

}
