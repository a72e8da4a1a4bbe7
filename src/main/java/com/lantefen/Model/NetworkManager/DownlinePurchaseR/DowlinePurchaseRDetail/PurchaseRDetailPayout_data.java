/*
 * Holds one row of PurchaseRDetail's payout list as nine String fields with a getter and setter
 * each; nothing parses, trims or validates them.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail;

public class PurchaseRDetailPayout_data {

    private String fname;
    private String loginid;
    private String orderno;
    /**
     * ITV is the only upper-case field, and its accessors are getITV and setITV; renaming the
     * field changes those public method names.
     */
    private String ITV;
    private String companydiscount;
    /**
     * Amounts stay text, so callers that sum or compare totalamount or companydiscount must parse
     * them and handle null or non-numeric values themselves.
     */
    private String totalamount;
    private String sno;
    private String invno;
    /**
     * invdate is stored exactly as given; no date format is checked.
     */
    private String invdate;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getCompanydiscount() {
        return companydiscount;
    }

    public void setCompanydiscount(String companydiscount) {
        this.companydiscount = companydiscount;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getInvno() {
        return invno;
    }

    public void setInvno(String invno) {
        this.invno = invno;
    }

    public String getITV() {
        return ITV;
    }

    public void setITV(String ITV) {
        this.ITV = ITV;
    }

    public String getInvdate() {
        return invdate;
    }

    public void setInvdate(String invdate) {
        this.invdate = invdate;
    }
}
