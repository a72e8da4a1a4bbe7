/*
 * Stores one payout report row: login and contact fields, address parts, TDS and HC rate and
 * amount pairs, left and right figures and income totals. Most values are Strings, five are ints
 * and two are Object, so callers must handle each type differently; every field is only stored and
 * returned, and nothing links NetIncome to totalincome, tdsAmount or HCAmount.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment.Payout;

import java.io.Serializable;

/**
 * Serializable reaches every field, and emailID and regno can hold any object, so serialization
 * throws NotSerializableException if either holds an instance of a class that is not serializable.
 */
public class PayoutSubmitReportList implements Serializable
{
    /**
     * TDSRate and tdsAmount are separate Strings; nothing computes one from the other or checks
     * either is numeric, so a rate "10" and an amount "50.00" are kept exactly as given.
     */
    private String TDSRate;

    private String MatchedO;

    /**
     * One of five int fields, with cflpvO, totalLeftO, totalRightO and cfrpvO; an unset int reads
     * 0, so a real zero and a never-set value look the same.
     */
    private int NetIncome;

    private String PVIncomeO;

    /**
     * Declared as Object, so the getter returns whatever was set, a String, another type or null,
     * and callers must check the type before casting.
     */
    private Object emailID;

    private int cflpvO;

    private String ostate;

    private String Address;

    /**
     * This and totalRightO are ints while bfLeftO, bfRightO, lpvO and rpvO are Strings, so
     * arithmetic mixing them needs the caller to parse the text, and Integer.parseInt throws
     * NumberFormatException on non-numeric text or null.
     */
    private int totalLeftO;

    private String district;

    private String bfLeftO;

    private String fullName;

    private String paidpvO;

    private String Loginid;

    private String mapv;

    private String flushPVO;

    private String LandMark;

    private String pinCode;

    private String HCRate;

    private int totalRightO;

    private String HCAmount;

    private String lpvO;

    private String rpvO;

    private String tdsAmount;

    private String totalincome;

    private String mobile;

    private String PayTo;

    private String bfRightO;

    private String ocity;

    private String payid;

    private int cfrpvO;

    private String PayFrom;

    /**
     * Object like emailID, so the same type check applies before regno is used as text or a
     * number.
     */
    private Object regno;

    public String getTDSRate() {
        return TDSRate;
    }

    /**
     * Setters whose parameter matches the field name use this.; those for capitalised fields, such
     * as setLoginid or setPayTo, assign directly because the names already differ.
     */
    public void setTDSRate(String TDSRate) {
        this.TDSRate = TDSRate;
    }

    public String getTdsAmount() {
        return tdsAmount;
    }

    public void setTdsAmount(String tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    public String getHCRate() {
        return HCRate;
    }

    public void setHCRate(String HCRate) {
        this.HCRate = HCRate;
    }

    public String getHCAmount() {
        return HCAmount;
    }

    public void setHCAmount(String HCAmount) {
        this.HCAmount = HCAmount;
    }

    public String getFlushPVO() {
        return flushPVO;
    }

    public void setFlushPVO(String flushPVO) {
        this.flushPVO = flushPVO;
    }

    public String getBfRightO() {
        return bfRightO;
    }

    public void setBfRightO(String bfRightO) {
        this.bfRightO = bfRightO;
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

    public int getTotalRightO() {
        return totalRightO;
    }

    public void setTotalRightO(int totalRightO) {
        this.totalRightO = totalRightO;
    }

    public String getMatchedO() {
        return MatchedO;
    }

    public void setMatchedO(String matchedO) {
        MatchedO = matchedO;
    }

    public String getLandMark() {
        return LandMark;
    }

    public void setLandMark(String landMark) {
        LandMark = landMark;
    }

    public String getPaidpvO() {
        return paidpvO;
    }

    public void setPaidpvO(String paidpvO) {
        this.paidpvO = paidpvO;
    }

    public String getBfLeftO() {
        return bfLeftO;
    }

    public void setBfLeftO(String bfLeftO) {
        this.bfLeftO = bfLeftO;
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

    /**
     * A primitive int, so never null; totalincome stays text, and nothing keeps the two
     * consistent.
     */
    public int getNetIncome() {
        return NetIncome;
    }

    public void setNetIncome(int netIncome) {
        NetIncome = netIncome;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public Object getRegno() {
        return regno;
    }

    public void setRegno(Object regno) {
        this.regno = regno;
    }

    public String getRpvO() {
        return rpvO;
    }

    public void setRpvO(String rpvO) {
        this.rpvO = rpvO;
    }

    public int getTotalLeftO() {
        return totalLeftO;
    }

    public void setTotalLeftO(int totalLeftO) {
        this.totalLeftO = totalLeftO;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMapv() {
        return mapv;
    }

    public void setMapv(String mapv) {
        this.mapv = mapv;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPVIncomeO() {
        return PVIncomeO;
    }

    public void setPVIncomeO(String PVIncomeO) {
        this.PVIncomeO = PVIncomeO;
    }

    public Object getEmailID() {
        return emailID;
    }

    public void setEmailID(Object emailID) {
        this.emailID = emailID;
    }

    public int getCflpvO() {
        return cflpvO;
    }

    public void setCflpvO(int cflpvO) {
        this.cflpvO = cflpvO;
    }

    public String getLpvO() {
        return lpvO;
    }

    public void setLpvO(String lpvO) {
        this.lpvO = lpvO;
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

    public int getCfrpvO() {
        return cfrpvO;
    }

    public void setCfrpvO(int cfrpvO) {
        this.cfrpvO = cfrpvO;
    }

    public String getTotalincome() {
        return totalincome;
    }

    public void setTotalincome(String totalincome) {
        this.totalincome = totalincome;
    }

}
