/*
 * Describes the right node of TeamMatchingTreeMem_data as eleven String fields, each with one
 * getter and one setter and no other logic. The field list is the same as
 * TeamMatchingTreeMem_dataLeft, in the same order, but the types are unrelated, so a left value
 * cannot be assigned to right without copying each field.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

public class TeamMatchingTreeMem_dataRight {

    /**
     * regno and loginid are stored as given; nothing checks their format or that either is
     * present.
     */
    private String regno;
    private String loginid;
    private String introside;
    /**
     * memname and memtype are free text with no checks; an unset value reads null.
     */
    private String memname;
    private String memtype;
    private String member_parent_b;
    /**
     * user_pic is stored as a plain string, with no loading or resolving here.
     */
    private String user_pic;
    private String gender;
    private String introRegNo;
    private String introID;
    /**
     * confPayNo stays text, so numeric use needs parsing and a null check.
     */
    private String confPayNo;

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

    public String getIntroside() {
        return introside;
    }

    public void setIntroside(String introside) {
        this.introside = introside;
    }

    public String getMemname() {
        return memname;
    }

    public void setMemname(String memname) {
        this.memname = memname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getMember_parent_b() {
        return member_parent_b;
    }

    public void setMember_parent_b(String member_parent_b) {
        this.member_parent_b = member_parent_b;
    }

    public String getMemtype() {
        return memtype;
    }

    public void setMemtype(String memtype) {
        this.memtype = memtype;
    }

    public String getIntroRegNo() {
        return introRegNo;
    }

    public void setIntroRegNo(String introRegNo) {
        this.introRegNo = introRegNo;
    }

    public String getIntroID() {
        return introID;
    }

    public void setIntroID(String introID) {
        this.introID = introID;
    }

    public String getConfPayNo() {
        return confPayNo;
    }

    public void setConfPayNo(String confPayNo) {
        this.confPayNo = confPayNo;
    }
}
