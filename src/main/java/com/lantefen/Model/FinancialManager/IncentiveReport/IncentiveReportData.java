/*
 * Holds one row of incentive report data as fifteen String fields, each with a getter and setter
 * that only store and return it. Because every value, including totalIncome, is kept as text, any
 * caller doing arithmetic must parse it and handle null or non-numeric text itself; fields never
 * set stay null.
 */
package com.lantefen.Model.FinancialManager.IncentiveReport;

public class IncentiveReportData {
    private String sno;
    private String regno;
    private String loginid;
    private String pvincome;

    /**
     * Accessor names come from field names with the first letter raised, so lcount maps to
     * getLcount and totalIncome to getTotalIncome; renaming a field without its accessor pair
     * splits them apart.
     */
    public String getLcount() {
        return lcount;
    }

    public void setLcount(String lcount) {
        this.lcount = lcount;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getFlushpv() {
        return flushpv;
    }

    public void setFlushpv(String flushpv) {
        this.flushpv = flushpv;
    }

    public String getMapv() {
        return mapv;
    }

    public void setMapv(String mapv) {
        this.mapv = mapv;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getSlabpb() {
        return slabpb;
    }

    public void setSlabpb(String slabpb) {
        this.slabpb = slabpb;
    }

    public String getRcount() {
        return rcount;
    }

    public void setRcount(String rcount) {
        this.rcount = rcount;
    }

    public String getLpv() {
        return lpv;
    }

    public void setLpv(String lpv) {
        this.lpv = lpv;
    }

    public String getPaidpv() {
        return paidpv;
    }

    public void setPaidpv(String paidpv) {
        this.paidpv = paidpv;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getRpv() {
        return rpv;
    }

    public void setRpv(String rpv) {
        this.rpv = rpv;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    /**
     * These field declarations sit among the accessors rather than at the top; their position has
     * no effect on the class.
     */
    private String lcount;
    private String totalIncome;
    private String rcount;
    private String lpv;
    private String flushpv;
    private String paidpv;

    /**
     * pvincome is declared near the top with sno, regno and loginid, though its accessors appear
     * here.
     */
    public String getPvincome() {
        return pvincome;
    }

    public void setPvincome(String pvincome) {
        this.pvincome = pvincome;
    }

    private String rpv;
    private String payid;
    private String mapv;
    private String paydate;
    private String slabpb;

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
