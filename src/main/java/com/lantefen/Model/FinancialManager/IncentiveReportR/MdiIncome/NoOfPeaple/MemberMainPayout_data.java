/*
 * Holds one MemberMainPayout_data row as eight string fields, including login ID, name,
 * generation, a details link and two income values. Each field has a getter and a setter and
 * nothing else.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple;

public class MemberMainPayout_data {

    private String loginID;
    private String Name;
    private String generation;
    private String mdiincome_Details_url;
    private String sno;
    private String Payid;
    /**
     * LevelIncome and diffIncome are independent strings. The class never derives one from the
     * other or from any other field.
     */
    private String LevelIncome;
    private String diffIncome;

    /**
     * The accessors are in a different order from the fields, but each pair still maps to exactly
     * one field, so reordering either is harmless.
     */
    public String getGeneration() {
        return generation;
    }
    public void setGeneration(String generation) {
        this.generation = generation;
    }
    public String getMdiincome_Details_url() {
        return mdiincome_Details_url;
    }
    public void setMdiincome_Details_url(String mdiincome_Details_url) {
        this.mdiincome_Details_url = mdiincome_Details_url;
    }
    public String getLoginID() {
        return loginID;
    }
    public void setLoginID(String loginID) {
        this.loginID = loginID;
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
    public void setPayid(String payid) {
        Payid = payid;
    }
    public String getLevelIncome() {
        return LevelIncome;
    }
    public void setLevelIncome(String levelIncome) {
        LevelIncome = levelIncome;
    }
    public String getDiffIncome() {
        return diffIncome;
    }
    public void setDiffIncome(String diffIncome) {
        this.diffIncome = diffIncome;
    }
    public String getName() {
        return Name;
    }
    /**
     * Name is capitalised and the parameter name is not, so Name = name writes the field rather
     * than reassigning the parameter.
     */
    public void setName(String name) {
        Name = name;
    }
}
