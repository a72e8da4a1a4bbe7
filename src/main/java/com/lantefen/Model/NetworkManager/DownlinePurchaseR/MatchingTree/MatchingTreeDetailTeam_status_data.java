/*
 * Holds twenty-five String values: three Self_APV figures; Previous, Curent and Total for each of
 * the LeftUpPink, LeftUpGreen, RightUpPink and RightUpGreen groups; and five SalesVol figures for
 * each of the LeftDown and RightDown sides. Each field has exactly one getter and one setter and
 * nothing else, so no method here sums, compares or converts the values.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

public class MatchingTreeDetailTeam_status_data {

    /**
     * Self_APV_Total is stored apart from Self_APV_Previous and Self_APV_Current and is never
     * derived from them, so nothing here keeps the three consistent when one changes.
     */
    private String Self_APV_Previous;
    private String Self_APV_Current;
    private String Self_APV_Total;
    /**
     * The Up groups are declared out of order, but every group's accessors follow one naming
     * pattern, such as getLeftUpPinkCurent and setLeftUpPinkCurent.
     */
    private String LeftUpPinkCurent;
    private String RightUpPinkTotal;
    private String RightUpGreenCurent;
    /**
     * Each Down side has both a Curent and a CurentSV field, plus SV, PV and CarryForword; all are
     * separate strings and none is computed from another.
     */
    private String RightDown_SalesVol_CurentSV;
    /**
     * Accessor names copy the field names exactly, including the Curent and CarryForword
     * spellings, so renaming a field here also renames its public getter and setter.
     */
    private String LeftDown_SalesVol_CarryForword;
    private String RightUpGreenPrevious;
    private String RightUpPinkPrevious;
    private String RightDown_SalesVol_Curent;
    private String LeftUpGreenCurent;
    private String RightUpGreenTotal;
    private String LeftUpGreenTotal;
    private String LeftUpGreenPrevious;
    private String LeftUpPinkPrevious;
    private String LeftUpPinkTotal;
    private String RightDown_SalesVol_CarryForword;
    private String RightDown_SalesVol_SV;
    private String LeftDown_SalesVol_PV;
    private String RightDown_SalesVol_PV;
    private String LeftDown_SalesVol_CurentSV;
    private String LeftDown_SalesVol_SV;
    private String RightUpPinkCurent;
    private String LeftDown_SalesVol_Curent;

    /**
     * Values come back as stored, possibly null; numeric use needs parsing, e.g. Integer.parseInt
     * on "120" gives 120 but throws NumberFormatException on null or on "12.5".
     */
    public String getSelf_APV_Previous() {
        return Self_APV_Previous;
    }

    /**
     * The setter replaces the value without checks, so any text, null included, is accepted.
     */
    public void setSelf_APV_Previous(String Self_APV_Previous) {
        this.Self_APV_Previous = Self_APV_Previous;
    }

    public String getSelf_APV_Current() {
        return Self_APV_Current;
    }

    public void setSelf_APV_Current(String Self_APV_Current) {
        this.Self_APV_Current = Self_APV_Current;
    }

    public String getSelf_APV_Total() {
        return Self_APV_Total;
    }

    public void setSelf_APV_Total(String Self_APV_Total) {
        this.Self_APV_Total = Self_APV_Total;
    }

    public String getLeftUpPinkCurent() {
        return LeftUpPinkCurent;
    }

    public void setLeftUpPinkCurent(String LeftUpPinkCurent) {
        this.LeftUpPinkCurent = LeftUpPinkCurent;
    }

    public String getRightUpPinkTotal() {
        return RightUpPinkTotal;
    }

    public void setRightUpPinkTotal(String RightUpPinkTotal) {
        this.RightUpPinkTotal = RightUpPinkTotal;
    }

    public String getRightUpGreenCurent() {
        return RightUpGreenCurent;
    }

    public void setRightUpGreenCurent(String RightUpGreenCurent) {
        this.RightUpGreenCurent = RightUpGreenCurent;
    }

    /**
     * getRightDown_SalesVol_CurentSV and getRightDown_SalesVol_Curent read different fields;
     * mixing them up shows one figure in place of the other with no error.
     */
    public String getRightDown_SalesVol_CurentSV() {
        return RightDown_SalesVol_CurentSV;
    }

    public void setRightDown_SalesVol_CurentSV(String RightDown_SalesVol_CurentSV) {
        this.RightDown_SalesVol_CurentSV = RightDown_SalesVol_CurentSV;
    }

    /**
     * The left and right carry-forward values sit in two separate fields; setting one does not
     * affect the other.
     */
    public String getLeftDown_SalesVol_CarryForword() {
        return LeftDown_SalesVol_CarryForword;
    }

    public void setLeftDown_SalesVol_CarryForword(String LeftDown_SalesVol_CarryForword) {
        this.LeftDown_SalesVol_CarryForword = LeftDown_SalesVol_CarryForword;
    }

    public String getRightUpGreenPrevious() {
        return RightUpGreenPrevious;
    }

    public void setRightUpGreenPrevious(String RightUpGreenPrevious) {
        this.RightUpGreenPrevious = RightUpGreenPrevious;
    }

    public String getRightUpPinkPrevious() {
        return RightUpPinkPrevious;
    }

    public void setRightUpPinkPrevious(String RightUpPinkPrevious) {
        this.RightUpPinkPrevious = RightUpPinkPrevious;
    }

    public String getRightDown_SalesVol_Curent() {
        return RightDown_SalesVol_Curent;
    }

    public void setRightDown_SalesVol_Curent(String RightDown_SalesVol_Curent) {
        this.RightDown_SalesVol_Curent = RightDown_SalesVol_Curent;
    }

    public String getLeftUpGreenCurent() {
        return LeftUpGreenCurent;
    }

    public void setLeftUpGreenCurent(String LeftUpGreenCurent) {
        this.LeftUpGreenCurent = LeftUpGreenCurent;
    }

    /**
     * Total getters return whatever was set, not a sum: with RightUpGreenPrevious "10" and
     * RightUpGreenCurent "5", RightUpGreenTotal stays null until setRightUpGreenTotal is called.
     */
    public String getRightUpGreenTotal() {
        return RightUpGreenTotal;
    }

    public void setRightUpGreenTotal(String RightUpGreenTotal) {
        this.RightUpGreenTotal = RightUpGreenTotal;
    }

    public String getLeftUpGreenTotal() {
        return LeftUpGreenTotal;
    }

    public void setLeftUpGreenTotal(String LeftUpGreenTotal) {
        this.LeftUpGreenTotal = LeftUpGreenTotal;
    }

    public String getLeftUpGreenPrevious() {
        return LeftUpGreenPrevious;
    }

    public void setLeftUpGreenPrevious(String LeftUpGreenPrevious) {
        this.LeftUpGreenPrevious = LeftUpGreenPrevious;
    }

    public String getLeftUpPinkPrevious() {
        return LeftUpPinkPrevious;
    }

    public void setLeftUpPinkPrevious(String LeftUpPinkPrevious) {
        this.LeftUpPinkPrevious = LeftUpPinkPrevious;
    }

    public String getLeftUpPinkTotal() {
        return LeftUpPinkTotal;
    }

    public void setLeftUpPinkTotal(String LeftUpPinkTotal) {
        this.LeftUpPinkTotal = LeftUpPinkTotal;
    }

    public String getRightDown_SalesVol_CarryForword() {
        return RightDown_SalesVol_CarryForword;
    }

    public void setRightDown_SalesVol_CarryForword(String RightDown_SalesVol_CarryForword) {
        this.RightDown_SalesVol_CarryForword = RightDown_SalesVol_CarryForword;
    }

    public String getRightDown_SalesVol_SV() {
        return RightDown_SalesVol_SV;
    }

    public void setRightDown_SalesVol_SV(String RightDown_SalesVol_SV) {
        this.RightDown_SalesVol_SV = RightDown_SalesVol_SV;
    }

    /**
     * The PV and SV getters for LeftDown and RightDown return independent strings; no relation
     * between PV and SV is enforced.
     */
    public String getLeftDown_SalesVol_PV() {
        return LeftDown_SalesVol_PV;
    }

    public void setLeftDown_SalesVol_PV(String LeftDown_SalesVol_PV) {
        this.LeftDown_SalesVol_PV = LeftDown_SalesVol_PV;
    }

    public String getRightDown_SalesVol_PV() {
        return RightDown_SalesVol_PV;
    }

    public void setRightDown_SalesVol_PV(String RightDown_SalesVol_PV) {
        this.RightDown_SalesVol_PV = RightDown_SalesVol_PV;
    }

    public String getLeftDown_SalesVol_CurentSV() {
        return LeftDown_SalesVol_CurentSV;
    }

    public void setLeftDown_SalesVol_CurentSV(String LeftDown_SalesVol_CurentSV) {
        this.LeftDown_SalesVol_CurentSV = LeftDown_SalesVol_CurentSV;
    }

    public String getLeftDown_SalesVol_SV() {
        return LeftDown_SalesVol_SV;
    }

    public void setLeftDown_SalesVol_SV(String LeftDown_SalesVol_SV) {
        this.LeftDown_SalesVol_SV = LeftDown_SalesVol_SV;
    }

    public String getRightUpPinkCurent() {
        return RightUpPinkCurent;
    }

    public void setRightUpPinkCurent(String RightUpPinkCurent) {
        this.RightUpPinkCurent = RightUpPinkCurent;
    }

    /**
     * As with every field here, an unset LeftDown_SalesVol_Curent returns null, not "0".
     */
    public String getLeftDown_SalesVol_Curent() {
        return LeftDown_SalesVol_Curent;
    }

    public void setLeftDown_SalesVol_Curent(String LeftDown_SalesVol_Curent) {
        this.LeftDown_SalesVol_Curent = LeftDown_SalesVol_Curent;
    }
}
