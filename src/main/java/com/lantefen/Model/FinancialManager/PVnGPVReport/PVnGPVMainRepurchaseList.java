/*
 * Stores one list row: sno, UserName, Name and the four values Cppv, Tppv, Cgpv and Tgpv, all as
 * Strings, so even a number-like sno keeps its exact text and is never compared or summed here.
 */
package com.lantefen.Model.FinancialManager.PVnGPVReport;

public class PVnGPVMainRepurchaseList {


    private String sno;

    private String UserName;

    private String Cppv;

    private String Tppv;

    private String Cgpv;

    private String Tgpv;

    private String Name;

    public String getSno() {
        return sno;
    }

    /**
     * The parameter shares the field's name, so this. is required; the setters for capitalised
     * fields below assign directly.
     */
    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCppv() {
        return Cppv;
    }

    public void setCppv(String cppv) {
        Cppv = cppv;
    }

    public String getTppv() {
        return Tppv;
    }

    public void setTppv(String tppv) {
        Tppv = tppv;
    }

    public String getCgpv() {
        return Cgpv;
    }

    public void setCgpv(String cgpv) {
        Cgpv = cgpv;
    }

    public String getTgpv() {
        return Tgpv;
    }

    public void setTgpv(String tgpv) {
        Tgpv = tgpv;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
