/*
 * Holds one downline reward row as a flat set of string fields, each behind a plain getter and
 * setter that stores or returns the value with no parsing, checks or link to the other fields.
 * Every field is null until its setter runs. Point-style figures, dates and the gift text are all
 * strings, so comparing, summing or formatting them is left to the caller.
 */
package com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardDownline;

public class DownlineMainPayout_data {

    /**
     * Fields with capitalized names are assigned without this in their setters, since each
     * parameter differs from the field in case, e.g. remPVL against RemPVL.
     */
    private String RemPVL;
    private String TargetPCV;
    /**
     * Setters whose parameter has exactly the field's name, such as CPP, need this to reach the
     * field; dropping it would assign the parameter to itself.
     */
    private String CPP;

    public String getColorclass() {
        return colorclass;
    }

    public void setColorclass(String colorclass) {
        this.colorclass = colorclass;
    }

    private String colorclass;

    public String getCPP() {
        return CPP;
    }

    public void setCPP(String CPP) {
        this.CPP = CPP;
    }

    public String getRemPVL() {
        return RemPVL;
    }

    public void setRemPVL(String remPVL) {
        RemPVL = remPVL;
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

    /**
     * These fields are declared after the accessors that use them; Java resolves fields regardless
     * of declaration order.
     */
    private String selfPV;
    private String LPP;
    /**
     * Date held as text with no format enforced here, so any parsing or ordering against StartDate
     * or TargetDate falls to the caller.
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

    public String getRlevel() {
        return rlevel;
    }

    public void setRlevel(String rlevel) {
        this.rlevel = rlevel;
    }

    /**
     * Declared between groups of other fields; it is independent of them and read only through
     * getRlevel.
     */
    private String rlevel;
    private String RemPPL;
    private String RemPVR;
    private String CPCV;

    public String getSno ()
    {
        return sno;
    }

    public void setSno (String sno)
    {
        this.sno = sno;
    }

    public String getRPCV ()
    {
        return RPCV;
    }

    public void setRPCV (String RPCV)
    {
        this.RPCV = RPCV;
    }

    public String getRemPPR ()
    {
        return RemPPR;
    }

    public void setRemPPR (String RemPPR)
    {
        this.RemPPR = RemPPR;
    }

    public String getRemPPL ()
    {
        return RemPPL;
    }

    public void setRemPPL (String RemPPL)
    {
        this.RemPPL = RemPPL;
    }

    public String getRemPVR ()
    {
        return RemPVR;
    }

    public void setRemPVR (String RemPVR)
    {
        this.RemPVR = RemPVR;
    }

    public String getCPCV ()
    {
        return CPCV;
    }

    public void setCPCV (String CPCV)
    {
        this.CPCV = CPCV;
    }

}
