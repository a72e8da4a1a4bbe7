package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of joining_step1.php. */
public class FirstStepMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("name_title")
    @Expose
    private List<String> nameTitle;
    @SerializedName("country_info")
    @Expose
    private List<CountryInfo> countryInfo;
    @SerializedName("security_que")
    @Expose
    private List<SecurityInfo> securityQue;
    @SerializedName("gender")
    @Expose
    private List<GenderInfo> gender;
    @SerializedName("spondor_user_name")
    @Expose
    private String spondorUserName;
    @SerializedName("tnc_url")
    @Expose
    private String tncUrl;

    public String getSuccess() {
        return success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public List<String> getNameTitle() {
        return nameTitle;
    }

    public List<CountryInfo> getCountryInfo() {
        return countryInfo;
    }

    public List<SecurityInfo> getSecurityQue() {
        return securityQue;
    }

    public List<GenderInfo> getGender() {
        return gender;
    }

    public String getSpondorUserName() {
        return spondorUserName;
    }

    public String getTncUrl() {
        return tncUrl;
    }

}
