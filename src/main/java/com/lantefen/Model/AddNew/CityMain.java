package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getcitylist.php. */
public class CityMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("city_list_info")
    @Expose
    private List<CityListInfo> cityListInfo;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public List<CityListInfo> getCityListInfo() {
        return cityListInfo;
    }

}
