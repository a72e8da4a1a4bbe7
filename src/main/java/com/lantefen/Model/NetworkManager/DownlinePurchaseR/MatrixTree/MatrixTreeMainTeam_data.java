/*
 * One entry in the team list of MatrixTreeMain: ten fields, all String except the int slab, each
 * with a getter and setter that do no conversion or checks.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree;

@SuppressWarnings("unused")
public class MatrixTreeMainTeam_data {

    private String current_gv;
    private String loginid;
    private String ppv;
    private String name;
    private String designation;
    private String current_ppv;
    /**
     * As an int, slab has no "missing" value, so it reads 0 when never set, and text from
     * elsewhere must be parsed before it can be stored here.
     */
    private int slab;
    private String gv;
    private String current_tv;
    private String tv;

    /**
     * Each getter returns only its own field and never falls back to another, so setting gv does
     * not fill current_gv.
     */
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

    public String getCurrent_ppv() {
        return current_ppv;
    }

    public void setCurrent_ppv(String current_ppv) {
        this.current_ppv = current_ppv;
    }

    public int getSlab() {
        return slab;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setSlab(int slab) {
        this.slab = slab;
    }

    public String getGv() {
        return gv;
    }

    public void setGv(String gv) {
        this.gv = gv;
    }

    public String getCurrent_tv() {
        return current_tv;
    }

    public void setCurrent_tv(String current_tv) {
        this.current_tv = current_tv;
    }

}
