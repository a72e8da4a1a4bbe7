/*
 * Describes one member as ten text fields plus one int, each with a getter and setter that store
 * and return values untouched. It has the same ten fields as MatrixTreeMainTeam_data plus introid,
 * yet the two types are unrelated, so turning one into the other means copying field by field.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree;

@SuppressWarnings("unused")
public class MatrixTreeMainMember_data {

    private String current_gv;
    private String loginid;
    private String ppv;
    private String name;
    private String designation;
    private String current_ppv;
    /**
     * This is the only primitive field. It reads 0 until set, so an unset slab cannot be told
     * apart from one set to 0, unlike the String fields, which read null.
     */
    private int slab;
    private String gv;
    private String current_tv;
    private String tv;
    private String introid;

    /**
     * introid is present here but absent from the team record type.
     */
    public String getIntroid() {
        return introid;
    }

    public void setIntroid(String introid) {
        this.introid = introid;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getCurrent_gv() {
        return current_gv;
    }

    public void setCurrent_gv(String current_gv) {
        this.current_gv = current_gv;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getPpv() {
        return ppv;
    }

    public void setPpv(String ppv) {
        this.ppv = ppv;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * current_ppv and ppv are stored separately; setting one leaves the other as it was.
     */
    public String getCurrent_ppv() {
        return current_ppv;
    }

    public void setCurrent_ppv(String current_ppv) {
        this.current_ppv = current_ppv;
    }

    public int getSlab() {
        return slab;
    }

    public void setSlab(int slab) {
        this.slab = slab;
    }

    public String getGv() {
        return gv;
    }

    public void setGv(String gv) {
        this.gv = gv;
    }

    /**
     * current_tv and tv are likewise independent, as are current_gv and gv.
     */
    public String getCurrent_tv() {
        return current_tv;
    }

    public void setCurrent_tv(String current_tv) {
        this.current_tv = current_tv;
    }
}
