package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lantefen.Model.SpinnerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Draft of the joining form; each step wraps the previous one in addNewList. */
public class AddNewList implements Serializable {

    @SerializedName("add_new_list")
    @Expose
    private AddNewList addNewList;
    @SerializedName("sponsor_user_name")
    @Expose
    private String sponsor_user_name;
    @SerializedName("sponsor_name")
    @Expose
    private String sponsor_name;
    @SerializedName("placement")
    @Expose
    private String placement;
    @SerializedName("list_placement")
    @Expose
    private ArrayList<SpinnerModel> listPlacement;
    @SerializedName("placement_id")
    @Expose
    private int placementID;
    @SerializedName("name_title")
    @Expose
    private List<String> name_title;
    @SerializedName("country")
    @Expose
    private List<CountryInfo> country;
    @SerializedName("security_que")
    @Expose
    private List<SecurityInfo> security_que;
    @SerializedName("gender")
    @Expose
    private List<GenderInfo> gender;
    @SerializedName("tnc")
    @Expose
    private String tnc;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("strgender")
    @Expose
    private String strgender;
    @SerializedName("father_hus_name")
    @Expose
    private String father_hus_name;
    @SerializedName("nominee_name")
    @Expose
    private String nominee_name;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("mobile_no")
    @Expose
    private String mobile_no;
    @SerializedName("email_id")
    @Expose
    private String email_id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("strcountry")
    @Expose
    private String strcountry;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("gender_name")
    @Expose
    private String genderName;
    @SerializedName("name_on_account")
    @Expose
    private String name_on_account;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("account_no")
    @Expose
    private String account_no;
    @SerializedName("ifsc_code")
    @Expose
    private String ifsc_code;
    @SerializedName("pan_card_no")
    @Expose
    private String pan_card_no;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("confirm_password")
    @Expose
    private String confirm_password;
    @SerializedName("transaction_code")
    @Expose
    private String transaction_code;
    @SerializedName("security")
    @Expose
    private String security;
    @SerializedName("security_que_name")
    @Expose
    private String securityQueName;
    @SerializedName("security_pos")
    @Expose
    private int securityPos;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("checked")
    @Expose
    private String checked;
    @SerializedName("already_registered")
    @Expose
    private boolean alreadyRegistered;

    public AddNewList getAddNewList() {
        return addNewList;
    }

    public void setAddNewList(AddNewList addNewList) {
        this.addNewList = addNewList;
    }

    public String getSponsor_user_name() {
        return sponsor_user_name;
    }

    public void setSponsor_user_name(String sponsor_user_name) {
        this.sponsor_user_name = sponsor_user_name;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public ArrayList<SpinnerModel> getListPlacement() {
        return listPlacement;
    }

    public void setListPlacement(ArrayList<SpinnerModel> listPlacement) {
        this.listPlacement = listPlacement;
    }

    public int getPlacementID() {
        return placementID;
    }

    public void setPlacementID(int placementID) {
        this.placementID = placementID;
    }

    public void setName_title(List<String> name_title) {
        this.name_title = name_title;
    }

    public void setCountry(List<CountryInfo> country) {
        this.country = country;
    }

    public List<SecurityInfo> getSecurity_que() {
        return security_que;
    }

    public void setSecurity_que(List<SecurityInfo> security_que) {
        this.security_que = security_que;
    }

    public void setGender(List<GenderInfo> gender) {
        this.gender = gender;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public String getTitle() {
        return title;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStrgender() {
        return strgender;
    }

    public String getFather_hus_name() {
        return father_hus_name;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public String getRelation() {
        return relation;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getStrcountry() {
        return strcountry;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getName_on_account() {
        return name_on_account;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getPan_card_no() {
        return pan_card_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getTransaction_code() {
        return transaction_code;
    }

    public void setTransaction_code(String transaction_code) {
        this.transaction_code = transaction_code;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getSecurityQueName() {
        return securityQueName;
    }

    public void setSecurityQueName(String securityQueName) {
        this.securityQueName = securityQueName;
    }

    public int getSecurityPos() {
        return securityPos;
    }

    public void setSecurityPos(int securityPos) {
        this.securityPos = securityPos;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public boolean isAlreadyRegistered() {
        return alreadyRegistered;
    }

    public void setAlreadyRegistered(boolean alreadyRegistered) {
        this.alreadyRegistered = alreadyRegistered;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStrgender(String strgender) {
        this.strgender = strgender;
    }

    public void setFather_hus_name(String father_hus_name) {
        this.father_hus_name = father_hus_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setStrcountry(String strcountry) {
        this.strcountry = strcountry;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public void setName_on_account(String name_on_account) {
        this.name_on_account = name_on_account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public void setPan_card_no(String pan_card_no) {
        this.pan_card_no = pan_card_no;
    }

    public List<String> getName_title() {
        return name_title;
    }

    public List<CountryInfo> getCountry() {
        return country;
    }

    public List<GenderInfo> getGender() {
        return gender;
    }
}
