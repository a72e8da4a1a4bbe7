/*
 * Holds one set of side-split figures as plain text: eleven values for the left side and the same
 * eleven for the right, each with its own getter and setter. No method reads another field,
 * computes anything or checks its input. Every value comes back exactly as it was last set, and a
 * value never set reads as null. No call order is required, and the accessor pairs appear in no
 * particular order.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

/**
 * Tells tools not to warn about members that are never called, which matters here because the
 * class is nothing but accessors.
 */
@SuppressWarnings("unused")
public class TeamMatchingTreeTeam_status_data {

    /**
     * The five LeftDown_SalesVol_ fields pair one for one with the five RightDown_SalesVol_ fields
     * below. The spellings CarryForword and Curent are repeated in every accessor name, so code
     * that calls these accessors depends on them as written.
     */
    private String LeftDown_SalesVol_CarryForword;
    private String LeftDown_SalesVol_Curent;
    private String LeftDown_SalesVol_CurentSV;
    private String LeftDown_SalesVol_PV;
    private String LeftDown_SalesVol_SV;
    /**
     * The six LeftUp fields are two colours, Green and Pink, each with Curent, Previous and Total.
     * Total is stored, not summed, so with Curent "3" and Previous "4" set, getLeftUpGreenTotal
     * still returns null until its own setter runs.
     */
    private String LeftUpGreenCurent;
    private String LeftUpGreenPrevious;
    private String LeftUpGreenTotal;
    private String LeftUpPinkCurent;
    private String LeftUpPinkPrevious;
    private String LeftUpPinkTotal;
    /**
     * These are the right-side twins of the left fields above, in the same order; nothing here
     * keeps the two sides in step if a field is added to only one.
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
     * The field names begin with a capital, so by the JavaBeans naming rule the property behind
     * getLeftUpPinkCurent is leftUpPinkCurent, which differs in case from the field it reads.
     */
    public String getLeftUpPinkCurent() {
        return LeftUpPinkCurent;
    }

    /**
     * Stores the reference exactly as given, with no trim, format check or null check; an empty
     * string stays empty and is distinct from null.
     */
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
     * CurentSV and SV are separate fields on each side; setting one never changes the other.
     */
    public String getRightDown_SalesVol_CurentSV() {
        return RightDown_SalesVol_CurentSV;
    }

    public void setRightDown_SalesVol_CurentSV(String RightDown_SalesVol_CurentSV) {
        this.RightDown_SalesVol_CurentSV = RightDown_SalesVol_CurentSV;
    }

    /**
     * Underscored names keep their underscores in the accessor, so renaming a field also means
     * renaming its getter and setter to match.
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

    /**
     * The parameter has the same name as the field, so this. is what sends the value to the field;
     * without it the parameter would be assigned to itself.
     */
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

    /**
     * The right-side carry value is independent of the left one; neither accessor reads the other.
     */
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
     * This is the last pair; with it, each of the 22 fields has exactly one getter and one setter.
     */
    public String getLeftDown_SalesVol_Curent() {
        return LeftDown_SalesVol_Curent;
    }

    public void setLeftDown_SalesVol_Curent(String LeftDown_SalesVol_Curent) {
        this.LeftDown_SalesVol_Curent = LeftDown_SalesVol_Curent;
    }

}
