/*
 * One row of that report: a serial number, login and pay identifiers, a pay date, the total, the
 * rate, the TDS figure and a remark. All of these are kept as Strings with no parsing.
 */
package com.lantefen.Model.FinancialManager.TDSReport;

public class TdsReportPayout_data {

    private String sno;
    private String total;
    /**
     * tdsrate and TDS are stored side by side. TDS is not derived from total and tdsrate here, so
     * the three agree only if the source supplied matching values.
     */
    private String tdsrate;
    private String TDS;
    private String loginid;
    private String remark;
    private String payid;
    /**
     * paydate is free text; no date format is enforced.
     */
    private String paydate;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTdsrate() {
        return tdsrate;
    }

    public void setTdsrate(String tdsrate) {
        this.tdsrate = tdsrate;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String TDS) {
        this.TDS = TDS;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }
}
