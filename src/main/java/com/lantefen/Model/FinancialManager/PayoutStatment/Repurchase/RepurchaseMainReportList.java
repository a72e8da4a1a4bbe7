/*
 * Carries one row of the repurchase payout report: login and registration identifiers, name and
 * contact fields, address parts, several bv-named figures, income components, rates with their
 * amounts, and PayFrom and PayTo values. Each value is a String stored and returned unchanged,
 * with no parsing, rounding or cross-checking, so an amount and the rate beside it may disagree,
 * and callers must parse numbers themselves. Fields start as null, and a row filled from partial
 * data keeps null for every missing value.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase;

import java.io.Serializable;

/**
 * Every field is a String, so a row serializes in full alongside the RepurchaseMain that lists it.
 */
public class RepurchaseMainReportList implements Serializable {

    private String MDIIncome;
    /**
     * Field names mix leading capitals (Loginid, Address, LandMark, PayFrom, PlatoonBV, NetIncome,
     * LevelIncome, PayTo) with lowercase ones. Where a setter parameter differs only in case, as
     * loginid does, the assignment needs no this qualifier, and any rename must keep the two names
     * distinct.
     */
    private String Loginid;
    private String Address;
    private String pbv;
    private String HCAmount;
    private String rbv;
    /**
     * HCRate and HCAmount are stored independently, as are TDSRate and tdsAmount. No amount is
     * derived from its rate here, so the two agree only if both come from the same source.
     */
    private String HCRate;
    private String LandMark;
    private String royaltyIncomeRep;
    private String diffIncome;
    private String ocity;
    /**
     * PayFrom and PayTo are plain text; no format and no ordering between them is enforced.
     */
    private String PayFrom;
    private String PlatoonBV;
    /**
     * NetIncome is not computed from the income or deduction fields here; it holds whatever text
     * was set.
     */
    private String NetIncome;
    private String CMDICIncome;
    private String payid;
    private String LevelIncome;
    private String regno;
    /**
     * totincome and totalincome are two separate fields with no link. Setting one leaves the other
     * unchanged, so a reader must pick the one its source filled.
     */
    private String totincome;
    private String mobile;
    private String fullName;
    private String mapv;
    private String emailID;
    private String TDSRate;
    private String ostate;
    private String PayTo;
    private String district;
    private String pinCode;
    private String tdsAmount;
    private String gbv;
    private String totalincome;
    private String travelfundIncome;

    public String getMDIIncome() {
        return MDIIncome;
    }

    public void setMDIIncome(String MDIIncome) {
        this.MDIIncome = MDIIncome;
    }

    public String getLoginid() {
        return Loginid;
    }

    public void setLoginid(String loginid) {
        Loginid = loginid;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPbv() {
        return pbv;
    }

    public void setPbv(String pbv) {
        this.pbv = pbv;
    }

    public String getHCAmount() {
        return HCAmount;
    }

    public void setHCAmount(String HCAmount) {
        this.HCAmount = HCAmount;
    }

    public String getRbv() {
        return rbv;
    }

    public void setRbv(String rbv) {
        this.rbv = rbv;
    }

    public String getHCRate() {
        return HCRate;
    }

    public void setHCRate(String HCRate) {
        this.HCRate = HCRate;
    }

    public String getLandMark() {
        return LandMark;
    }

    public void setLandMark(String landMark) {
        LandMark = landMark;
    }

    public String getRoyaltyIncomeRep() {
        return royaltyIncomeRep;
    }

    public void setRoyaltyIncomeRep(String royaltyIncomeRep) {
        this.royaltyIncomeRep = royaltyIncomeRep;
    }

    public String getDiffIncome() {
        return diffIncome;
    }

    public void setDiffIncome(String diffIncome) {
        this.diffIncome = diffIncome;
    }

    public String getOcity() {
        return ocity;
    }

    public void setOcity(String ocity) {
        this.ocity = ocity;
    }

    public String getPayFrom() {
        return PayFrom;
    }

    public void setPayFrom(String payFrom) {
        PayFrom = payFrom;
    }

    public String getPlatoonBV() {
        return PlatoonBV;
    }

    public void setPlatoonBV(String platoonBV) {
        PlatoonBV = platoonBV;
    }

    public String getNetIncome() {
        return NetIncome;
    }

    public void setNetIncome(String netIncome) {
        NetIncome = netIncome;
    }

    public String getCMDICIncome() {
        return CMDICIncome;
    }

    public void setCMDICIncome(String CMDICIncome) {
        this.CMDICIncome = CMDICIncome;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getLevelIncome() {
        return LevelIncome;
    }

    public void setLevelIncome(String levelIncome) {
        LevelIncome = levelIncome;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getTotincome() {
        return totincome;
    }

    public void setTotincome(String totincome) {
        this.totincome = totincome;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The declared return type is Object, although the field and setMapv use String. Callers get
     * the String typed as Object and need a cast or toString before using String methods; an unset
     * field returns null.
     */
    public Object getMapv() {
        return mapv;
    }

    public void setMapv(String mapv) {
        this.mapv = mapv;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getTDSRate() {
        return TDSRate;
    }

    public void setTDSRate(String TDSRate) {
        this.TDSRate = TDSRate;
    }

    public String getOstate() {
        return ostate;
    }

    public void setOstate(String ostate) {
        this.ostate = ostate;
    }

    public String getPayTo() {
        return PayTo;
    }

    public void setPayTo(String payTo) {
        PayTo = payTo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getTdsAmount() {
        return tdsAmount;
    }

    public void setTdsAmount(String tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    public String getGbv() {
        return gbv;
    }

    public void setGbv(String gbv) {
        this.gbv = gbv;
    }

    public String getTotalincome() {
        return totalincome;
    }

    public void setTotalincome(String totalincome) {
        this.totalincome = totalincome;
    }

    public String getTravelfundIncome() {
        return travelfundIncome;
    }

    public void setTravelfundIncome(String travelfundIncome) {
        this.travelfundIncome = travelfundIncome;
    }
}
