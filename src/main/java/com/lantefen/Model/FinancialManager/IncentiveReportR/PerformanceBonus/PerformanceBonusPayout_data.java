/*
 * Holds one performance bonus row as eight string fields, including two login IDs, PBV, GBV, a
 * rate and two income values. Each field has a getter and a setter, with no arithmetic or checks.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR.PerformanceBonus;

public class PerformanceBonusPayout_data {

    private String ChildLoginID;
    private String sno;
    /**
     * The PBV and GBV setters take a parameter with the exact same name as the field, so they need
     * this. to write it. The capitalised fields with lowercase parameters do not.
     */
    private String PBV;
    private String DirectIncome;
    /**
     * Rate is only a String here. No rate is applied to PBV, GBV or any income in this class, and
     * a caller must parse it before doing so.
     */
    private String Rate;
    private String GBV;
    private String LevelIncome;
    private String SelfLoginID;

    public String getChildLoginID() {
        return ChildLoginID;
    }
    public void setChildLoginID(String childLoginID) {
        ChildLoginID = childLoginID;
    }
    public String getSno() {
        return sno;
    }
    public void setSno(String sno) {
        this.sno = sno;
    }
    public String getPBV() {
        return PBV;
    }
    public void setPBV(String PBV) {
        this.PBV = PBV;
    }
    public String getDirectIncome() {
        return DirectIncome;
    }
    public void setDirectIncome(String directIncome) {
        DirectIncome = directIncome;
    }
    public String getRate() {
        return Rate;
    }
    public void setRate(String rate) {
        Rate = rate;
    }
    public String getGBV() {
        return GBV;
    }
    public void setGBV(String GBV) {
        this.GBV = GBV;
    }
    public String getLevelIncome() {
        return LevelIncome;
    }
    public void setLevelIncome(String levelIncome) {
        LevelIncome = levelIncome;
    }
    public String getSelfLoginID() {
        return SelfLoginID;
    }
    public void setSelfLoginID(String selfLoginID) {
        SelfLoginID = selfLoginID;
    }

}
