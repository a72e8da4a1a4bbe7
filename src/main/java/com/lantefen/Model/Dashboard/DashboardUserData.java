/*
 * Holds one dashboard payload that Gson maps from JSON, with each field bound to the snake_case
 * key in its @SerializedName and exposed through plain getters and setters. Income, wallet, team
 * size and ppv/gpv figures are kept as String, counts and profile fields as Integer, and the
 * sponsor, ppv and gpv ratios as Double, so callers must convert text before doing arithmetic.
 * Setters only assign and check nothing, and any key missing from the JSON leaves its field null.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardUserData {

    @SerializedName("total_income")
    @Expose
    private String totalIncome;
    @SerializedName("wallet_balance")
    @Expose
    private String walletBalance;
    @SerializedName("team_size")
    @Expose
    private String teamSize;
    @SerializedName("activated_sponsor")
    @Expose
    private Integer activatedSponsor;
    @SerializedName("total_sponsor")
    @Expose
    private Integer totalSponsor;
    @SerializedName("sponsor_ratio")
    @Expose
    private Double sponsorRatio;
    @SerializedName("profile_personal_details")
    @Expose
    private Integer profilePersonalDetails;
    @SerializedName("profile_bank_details")
    @Expose
    private Integer profileBankDetails;
    @SerializedName("profile_address")
    @Expose
    private Integer profileAddress;
    @SerializedName("profile_kyc")
    @Expose
    private Integer profileKyc;
    /**
     * profileRatio is an Integer, unlike sponsorRatio, ppvRatio and gpvRatio, so the JSON must
     * send it as a whole number; a value like 62.5 makes Gson throw instead of rounding.
     */
    @SerializedName("profile_ratio")
    @Expose
    private Integer profileRatio;
    @SerializedName("current_level")
    @Expose
    private String currentLevel;
    @SerializedName("next_level")
    @Expose
    private String nextLevel;
    /**
     * ppv and gpv are Strings while their ratios are Doubles; a JSON number sent for a String
     * field arrives as its text, so 1200 becomes "1200".
     */
    @SerializedName("ppv")
    @Expose
    private String ppv;
    @SerializedName("gpv")
    @Expose
    private String gpv;
    @SerializedName("ppv_ratio")
    @Expose
    private Double ppvRatio;
    @SerializedName("gpv_ratio")
    @Expose
    private Double gpvRatio;

    @SerializedName("joining_url")
    @Expose
    private String joining_url;

    public String getJoining_url() {
        return joining_url;
    }

    public void setJoining_url(String joining_url) {
        this.joining_url = joining_url;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getTeamSize() {
        return teamSize;
    }

    public void setTeamSize(String teamSize) {
        this.teamSize = teamSize;
    }

    public Integer getTotalSponsor() {
        return totalSponsor;
    }

    public void setTotalSponsor(Integer totalSponsor) {
        this.totalSponsor = totalSponsor;
    }

    public Integer getActivatedSponsor() {
        return activatedSponsor;
    }

    public void setActivatedSponsor(Integer activatedSponsor) {
        this.activatedSponsor = activatedSponsor;
    }

    public Double getSponsorRatio() {
        return sponsorRatio;
    }

    public void setSponsorRatio(Double sponsorRatio) {
        this.sponsorRatio = sponsorRatio;
    }

    public Integer getProfilePersonalDetails() {
        return profilePersonalDetails;
    }

    public void setProfilePersonalDetails(Integer profilePersonalDetails) {
        this.profilePersonalDetails = profilePersonalDetails;
    }

    public Integer getProfileBankDetails() {
        return profileBankDetails;
    }

    public void setProfileBankDetails(Integer profileBankDetails) {
        this.profileBankDetails = profileBankDetails;
    }

    public Integer getProfileAddress() {
        return profileAddress;
    }

    public void setProfileAddress(Integer profileAddress) {
        this.profileAddress = profileAddress;
    }

    public Integer getProfileKyc() {
        return profileKyc;
    }

    public void setProfileKyc(Integer profileKyc) {
        this.profileKyc = profileKyc;
    }

    public Integer getProfileRatio() {
        return profileRatio;
    }

    public void setProfileRatio(Integer profileRatio) {
        this.profileRatio = profileRatio;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getPpv() {
        return ppv;
    }

    public void setPpv(String ppv) {
        this.ppv = ppv;
    }

    public String getGpv() {
        return gpv;
    }

    public void setGpv(String gpv) {
        this.gpv = gpv;
    }

    public Double getPpvRatio() {
        return ppvRatio;
    }

    public void setPpvRatio(Double ppvRatio) {
        this.ppvRatio = ppvRatio;
    }

    public Double getGpvRatio() {
        return gpvRatio;
    }

    public void setGpvRatio(Double gpvRatio) {
        this.gpvRatio = gpvRatio;
    }

}
