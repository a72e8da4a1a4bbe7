/*
 * Holds one payout row as twenty-one String fields: eighteen values declared at the top and three
 * URL strings declared further down. Each getter returns its field and each setter stores its
 * argument, with no parsing, checks or defaults, so unset fields stay null and any arithmetic on
 * these values needs parsing by the caller.
 */
package com.lantefen.Model.FinancialManager.IncentiveReportR;

public class IncentiveReportRPayout_data {
    private String sno;
    private String regno;
    private String pay;
    private String PPV;
    private String Designation;
    private String GPV;
    private String targetpcv;
    private String carFund;
    private String travelFund;
    private String TargetPP;
    private String paydate;
    private String payid;
    private String Mdiincome;
    private String Diffincome;
    private String Levelincome;
    private String Royality;
    private String Totalincome;
    private String FastMDBonus;

    public String getFastMDBonus() {
        return FastMDBonus;
    }

    /**
     * Fields whose names start with a capital, such as FastMDBonus, get a setter parameter with a
     * lowercase first letter, so the bare assignment reaches the field without this.
     */
    public void setFastMDBonus(String fastMDBonus) {
        FastMDBonus = fastMDBonus;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getTravelFund() {
        return travelFund;
    }

    public void setTravelFund(String travelFund) {
        this.travelFund = travelFund;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    /**
     * Levelincome and LevelIncome_url are separate fields whose names differ in case and suffix;
     * getLevelincome and getLevelIncome_url read different values.
     */
    public String getLevelincome() {
        return Levelincome;
    }

    public void setLevelincome(String levelincome) {
        Levelincome = levelincome;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getTotalincome() {
        return Totalincome;
    }

    public void setTotalincome(String totalincome) {
        Totalincome = totalincome;
    }

    public String getGPV() {
        return GPV;
    }

    /**
     * Here the parameter has exactly the field's name, so this.GPV is required; a bare GPV = GPV
     * would assign the parameter to itself and leave the field unchanged. setPPV follows the same
     * rule.
     */
    public void setGPV(String GPV) {
        this.GPV = GPV;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getCarFund() {
        return carFund;
    }

    public void setCarFund(String carFund) {
        this.carFund = carFund;
    }

    public String getTargetpcv() {
        return targetpcv;
    }

    public void setTargetpcv(String targetpcv) {
        this.targetpcv = targetpcv;
    }

    public String getTargetPP() {
        return TargetPP;
    }

    public void setTargetPP(String targetPP) {
        TargetPP = targetPP;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getPPV() {
        return PPV;
    }

    public void setPPV(String PPV) {
        this.PPV = PPV;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getDiffincome() {
        return Diffincome;
    }

    public void setDiffincome(String diffincome) {
        Diffincome = diffincome;
    }

    public String getRoyality() {
        return Royality;
    }

    public void setRoyality(String royality) {
        Royality = royality;
    }

    public String getMdiincome() {
        return Mdiincome;
    }

    public void setMdiincome(String mdiincome) {
        Mdiincome = mdiincome;
    }

    /**
     * Getter names do not show field case: PerformanceIncome_Details_url and LevelIncome_url start
     * with a capital while mdiincome_url does not, and Mdiincome and mdiincome_url are also
     * distinct fields.
     */
    public String getPerformanceIncome_Details_url() {
        return PerformanceIncome_Details_url;
    }

    public void setPerformanceIncome_Details_url(String performanceIncome_Details_url) {
        PerformanceIncome_Details_url = performanceIncome_Details_url;
    }

    private String PerformanceIncome_Details_url;

    public String getMdiincome_url() {
        return mdiincome_url;
    }

    public void setMdiincome_url(String mdiincome_url) {
        this.mdiincome_url = mdiincome_url;
    }

    public String getLevelIncome_url() {
        return LevelIncome_url;
    }

    public void setLevelIncome_url(String levelIncome_url) {
        LevelIncome_url = levelIncome_url;
    }

    /**
     * The URL fields are declared among the accessors; their place has no effect, only their names
     * must stay paired with the accessors above.
     */
    private String mdiincome_url;
    private String LevelIncome_url;
}
