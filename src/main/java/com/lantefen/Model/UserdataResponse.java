package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserdataResponse {

    @SerializedName("regid")
    @Expose
    private String regid;
    @SerializedName("loginid")
    @Expose
    private String loginid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("fat_hus_name")
    @Expose
    private String fat_husName;
    @SerializedName("aadhar_no")
    @Expose
    private String aadharNo;
    @SerializedName("mem_pan")
    @Expose
    private String memPan;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("address")
    @Expose
    private String address;

    public String getRegid() {
        return regid;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getTitle() {
        return title;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getDob() {
        return dob;
    }

    public String getFat_husName() {
        return fat_husName;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public String getMemPan() {
        return memPan;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

}
