/*
 * Carries one row of the level income report as six string fields, with a getter and a setter for
 * each and no parsing, checks or derived values.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome;

public class LevelIncomeMainPayout_data {

    /**
     * Every field stays null until its setter runs.
     */
    private String regNo;
    private String generation;
    private String sno;
    private String Payid;
    private String noOfMember;
    private String LevelIncome;

    public String getRegNo() {
        return regNo;
    }
    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
    public String getGeneration() {
        return generation;
    }
    public void setGeneration(String generation) {
        this.generation = generation;
    }
    public String getSno() {
        return sno;
    }
    public void setSno(String sno) {
        this.sno = sno;
    }
    public String getPayid() {
        return Payid;
    }
    /**
     * The field Payid starts with a capital and the parameter payid does not, so the plain
     * assignment writes the field without needing this. The same holds for setLevelIncome.
     */
    public void setPayid(String payid) {
        Payid = payid;
    }
    public String getNoOfMember() {
        return noOfMember;
    }
    public void setNoOfMember(String noOfMember) {
        this.noOfMember = noOfMember;
    }
    public String getLevelIncome() {
        return LevelIncome;
    }
    public void setLevelIncome(String levelIncome) {
        LevelIncome = levelIncome;
    }
}
