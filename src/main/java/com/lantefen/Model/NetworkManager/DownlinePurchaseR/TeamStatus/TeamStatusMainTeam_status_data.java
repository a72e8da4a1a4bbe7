/*
 * Holds a left, right and total breakdown of figures as 33 text fields, each with one getter and
 * one setter. The left and right fields match TeamMatchingTreeTeam_status_data name for name, and
 * eleven Total fields are added. The types are unrelated, so data moves between them only by
 * copying each field. Nothing computes, validates or links the values, and any field never set
 * reads as null.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus;

@SuppressWarnings("unused")
public class TeamStatusMainTeam_status_data {

    /**
     * These are the five LeftDown_SalesVol_ values: carry-forward, current, current SV, PV and SV,
     * each stored on its own.
     */
    private String LeftDown_SalesVol_CarryForword;
    private String LeftDown_SalesVol_Curent;
    private String LeftDown_SalesVol_CurentSV;
    private String LeftDown_SalesVol_PV;
    private String LeftDown_SalesVol_SV;
    /**
     * The six LeftUp values are Green and Pink, each with Curent, Previous and Total kept as
     * separate fields.
     */
    private String LeftUpGreenCurent;
    private String LeftUpGreenPrevious;
    private String LeftUpGreenTotal;
    private String LeftUpPinkCurent;
    private String LeftUpPinkPrevious;
    private String LeftUpPinkTotal;
    /**
     * The right side repeats the left's eleven names in the same order.
     */
    private String RightDown_SalesVol_CarryForword;
    private String RightDown_SalesVol_Curent;
    private String RightDown_SalesVol_CurentSV;
    private String RightDown_SalesVol_PV;
    private String RightDown_SalesVol_SV;
    private String RightUpGreenCurent;
    private String RightUpGreenPrevious;
    private String RightUpGreenTotal;
    private String RightUpPinkCurent;
    private String RightUpPinkPrevious;
    private String RightUpPinkTotal;
    /**
     * The eleven Total fields reuse the side names with Total in place of Left or Right. Nothing
     * here adds the two sides together, so with LeftDown_SalesVol_PV "10" and
     * RightDown_SalesVol_PV "5" set, getTotalDown_SalesVol_PV still returns null until its own
     * setter runs.
     */
    private String TotalDown_SalesVol_CarryForword;
    private String TotalDown_SalesVol_Curent;
    private String TotalDown_SalesVol_CurentSV;
    private String TotalDown_SalesVol_PV;
    private String TotalDown_SalesVol_SV;
    private String TotalUpGreenCurent;
    private String TotalUpGreenPrevious;
    private String TotalUpGreenTotal;
    private String TotalUpPinkCurent;
    private String TotalUpPinkPrevious;
    private String TotalUpPinkTotal;

    public String getTotalUpGreenCurent() {
        return TotalUpGreenCurent;
    }

    /**
     * Setters for the Total fields take a parameter called value. Here this. is optional because
     * nothing shadows the field.
     */
    public void setTotalUpGreenCurent(String value) {
        this.TotalUpGreenCurent = value;
    }

    public String getRightUpGreenCurent() {
        return RightUpGreenCurent;
    }

    /**
     * The parameter here shadows the field, so dropping this. would assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setRightUpGreenCurent(String RightUpGreenCurent) {
        this.RightUpGreenCurent = RightUpGreenCurent;
    }

    public String getTotalDown_SalesVol_PV() {
        return TotalDown_SalesVol_PV;
    }

    public void setTotalDown_SalesVol_PV(String value) {
        this.TotalDown_SalesVol_PV = value;
    }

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

    public String getRightUpGreenTotal() {
        return RightUpGreenTotal;
    }

    public void setRightUpGreenTotal(String RightUpGreenTotal) {
        this.RightUpGreenTotal = RightUpGreenTotal;
    }

    /**
     * TotalUpGreenTotal is its own field; it is not derived from TotalUpGreenCurent and
     * TotalUpGreenPrevious.
     */
    public String getTotalUpGreenTotal() {
        return TotalUpGreenTotal;
    }

    public void setTotalUpGreenTotal(String value) {
        this.TotalUpGreenTotal = value;
    }

    public String getLeftUpGreenPrevious() {
        return LeftUpGreenPrevious;
    }

    public void setLeftUpGreenPrevious(String LeftUpGreenPrevious) {
        this.LeftUpGreenPrevious = LeftUpGreenPrevious;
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

    public String getLeftDown_SalesVol_PV() {
        return LeftDown_SalesVol_PV;
    }

    public void setLeftDown_SalesVol_PV(String LeftDown_SalesVol_PV) {
        this.LeftDown_SalesVol_PV = LeftDown_SalesVol_PV;
    }

    public String getLeftDown_SalesVol_CurentSV() {
        return LeftDown_SalesVol_CurentSV;
    }

    public void setLeftDown_SalesVol_CurentSV(String LeftDown_SalesVol_CurentSV) {
        this.LeftDown_SalesVol_CurentSV = LeftDown_SalesVol_CurentSV;
    }

    /**
     * Setting a Total value never changes the Left or Right value with the same suffix, and
     * setting those never changes it.
     */
    public String getTotalUpPinkPrevious() {
        return TotalUpPinkPrevious;
    }

    public void setTotalUpPinkPrevious(String value) {
        this.TotalUpPinkPrevious = value;
    }

    public String getTotalDown_SalesVol_CurentSV() {
        return TotalDown_SalesVol_CurentSV;
    }

    public void setTotalDown_SalesVol_CurentSV(String value) {
        this.TotalDown_SalesVol_CurentSV = value;
    }

    public String getRightUpPinkCurent() {
        return RightUpPinkCurent;
    }

    public void setRightUpPinkCurent(String RightUpPinkCurent) {
        this.RightUpPinkCurent = RightUpPinkCurent;
    }

    public String getLeftDown_SalesVol_Curent() {
        return LeftDown_SalesVol_Curent;
    }

    public void setLeftDown_SalesVol_Curent(String LeftDown_SalesVol_Curent) {
        this.LeftDown_SalesVol_Curent = LeftDown_SalesVol_Curent;
    }

    public String getTotalUpGreenPrevious() {
        return TotalUpGreenPrevious;
    }

    public void setTotalUpGreenPrevious(String value) {
        this.TotalUpGreenPrevious = value;
    }

    /**
     * Any string, including an empty one, is stored and later returned as is; no number format is
     * checked.
     */
    public String getTotalDown_SalesVol_SV() {
        return TotalDown_SalesVol_SV;
    }

    public void setTotalDown_SalesVol_SV(String value) {
        this.TotalDown_SalesVol_SV = value;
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


    /**
     * CurentSV and SV on the right are separate fields; each setter touches only its own.
     */
    public String getRightDown_SalesVol_CurentSV() {
        return RightDown_SalesVol_CurentSV;
    }

    public void setRightDown_SalesVol_CurentSV(String RightDown_SalesVol_CurentSV) {
        this.RightDown_SalesVol_CurentSV = RightDown_SalesVol_CurentSV;
    }

    public String getRightUpPinkPrevious() {
        return RightUpPinkPrevious;
    }

    public void setRightUpPinkPrevious(String RightUpPinkPrevious) {
        this.RightUpPinkPrevious = RightUpPinkPrevious;
    }

    public String getTotalDown_SalesVol_Curent() {
        return TotalDown_SalesVol_Curent;
    }

    public void setTotalDown_SalesVol_Curent(String value) {
        this.TotalDown_SalesVol_Curent = value;
    }

    public String getLeftUpGreenTotal() {
        return LeftUpGreenTotal;
    }

    public void setLeftUpGreenTotal(String LeftUpGreenTotal) {
        this.LeftUpGreenTotal = LeftUpGreenTotal;
    }

    /**
     * This holds the pink total for the Total group as given; the Left and Right pink totals are
     * not added into it.
     */
    public String getTotalUpPinkTotal() {
        return TotalUpPinkTotal;
    }

    public void setTotalUpPinkTotal(String value) {
        this.TotalUpPinkTotal = value;
    }

    public String getLeftUpPinkPrevious() {
        return LeftUpPinkPrevious;
    }

    public void setLeftUpPinkPrevious(String LeftUpPinkPrevious) {
        this.LeftUpPinkPrevious = LeftUpPinkPrevious;
    }

    public String getRightDown_SalesVol_PV() {
        return RightDown_SalesVol_PV;
    }

    public void setRightDown_SalesVol_PV(String RightDown_SalesVol_PV) {
        this.RightDown_SalesVol_PV = RightDown_SalesVol_PV;
    }

    public String getLeftDown_SalesVol_SV() {
        return LeftDown_SalesVol_SV;
    }

    public void setLeftDown_SalesVol_SV(String LeftDown_SalesVol_SV) {
        this.LeftDown_SalesVol_SV = LeftDown_SalesVol_SV;
    }

    public String getTotalUpPinkCurent() {
        return TotalUpPinkCurent;
    }

    public void setTotalUpPinkCurent(String value) {
        this.TotalUpPinkCurent = value;
    }

    public String getTotalDown_SalesVol_CarryForword() {
        return TotalDown_SalesVol_CarryForword;
    }

    /**
     * This is the last setter; with it, each of the 33 fields has exactly one getter and one
     * setter.
     */
    public void setTotalDown_SalesVol_CarryForword(String value) {
        this.TotalDown_SalesVol_CarryForword = value;
    }


}
