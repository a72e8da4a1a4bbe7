/*
 * Describes one reward row: a serial number, rlevel and Gift, start, target and achieved dates, a
 * colorclass string, and sets of Target, Rem, self and L, R or C prefixed figures. Every field is
 * a String set and returned unchanged. Nothing here compares figures with targets, computes Rem
 * values or decides whether a row is achieved; callers parse and compare.
 */
package com.lantefen.Model.IncentiveAccount.RewardnAwardNew;

/**
 * Fields come in parallel sets: LPP/RPP/CPP, LPCV/RPCV/CPCV, RemPPL/RemPPR, RemPVL/RemPVR,
 * TargetPP/TargetPCV and selfPP/selfPV. Each member is stored on its own, so updating one never
 * changes its siblings, and a partly filled row can hold null in some of them.
 */
public class RewardAwardNewPayout_data {

    private String CPP;
    private String RemPVL;
    /**
     * colorclass is stored as given text; no set of allowed values is checked.
     */
    private String colorclass;
    private String TargetPCV;
    private String selfPV;
    private String LPP;
    /**
     * AcheivedDate, StartDate and TargetDate are unparsed Strings. No order among them is
     * enforced, and an AcheivedDate left unset stays null.
     */
    private String AcheivedDate;
    private String StartDate;
    private String Gift;
    private String selfPP;
    private String RPP;
    private String TargetPP;
    private String LPCV;
    private String TargetDate;
    private String sno;
    private String RPCV;
    private String RemPPR;
    private String rlevel;
    private String RemPPL;
    private String RemPVR;
    private String CPCV;

    public String getCPP() {
        return CPP;
    }

    public void setCPP(String CPP) {
        this.CPP = CPP;
    }

    public String getRemPVL() {
        return RemPVL;
    }

    /**
     * Fields with a leading capital, such as RemPVL, are assigned without this because the
     * parameter differs only in case. A rename that made the two names identical would turn the
     * line into a self-assignment that leaves the field unchanged.
     */
    public void setRemPVL(String remPVL) {
        RemPVL = remPVL;
    }

    public String getColorclass() {
        return colorclass;
    }

    public void setColorclass(String colorclass) {
        this.colorclass = colorclass;
    }

    public String getTargetPCV() {
        return TargetPCV;
    }

    public void setTargetPCV(String targetPCV) {
        TargetPCV = targetPCV;
    }

    public String getSelfPV() {
        return selfPV;
    }

    public void setSelfPV(String selfPV) {
        this.selfPV = selfPV;
    }

    public String getLPP() {
        return LPP;
    }

    public void setLPP(String LPP) {
        this.LPP = LPP;
    }

    public String getAcheivedDate() {
        return AcheivedDate;
    }

    public void setAcheivedDate(String acheivedDate) {
        AcheivedDate = acheivedDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public String getSelfPP() {
        return selfPP;
    }

    public void setSelfPP(String selfPP) {
        this.selfPP = selfPP;
    }

    public String getRPP() {
        return RPP;
    }

    public void setRPP(String RPP) {
        this.RPP = RPP;
    }

    public String getTargetPP() {
        return TargetPP;
    }

    public void setTargetPP(String targetPP) {
        TargetPP = targetPP;
    }

    public String getLPCV() {
        return LPCV;
    }

    public void setLPCV(String LPCV) {
        this.LPCV = LPCV;
    }

    public String getTargetDate() {
        return TargetDate;
    }

    public void setTargetDate(String targetDate) {
        TargetDate = targetDate;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getRPCV() {
        return RPCV;
    }

    public void setRPCV(String RPCV) {
        this.RPCV = RPCV;
    }

    public String getRemPPR() {
        return RemPPR;
    }

    public void setRemPPR(String remPPR) {
        RemPPR = remPPR;
    }

    public String getRlevel() {
        return rlevel;
    }

    public void setRlevel(String rlevel) {
        this.rlevel = rlevel;
    }

    public String getRemPPL() {
        return RemPPL;
    }

    public void setRemPPL(String remPPL) {
        RemPPL = remPPL;
    }

    public String getRemPVR() {
        return RemPVR;
    }

    public void setRemPVR(String remPVR) {
        RemPVR = remPVR;
    }

    public String getCPCV() {
        return CPCV;
    }

    public void setCPCV(String CPCV) {
        this.CPCV = CPCV;
    }
}
