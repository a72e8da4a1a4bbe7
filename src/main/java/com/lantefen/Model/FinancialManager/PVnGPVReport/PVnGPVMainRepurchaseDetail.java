/*
 * Carries five text values, Cppv, Tppv, Cgpv, Tgpv and Difflevel, as one detail record; each is a
 * String that reads null until set and is never parsed or checked here.
 */
package com.lantefen.Model.FinancialManager.PVnGPVReport;

public class PVnGPVMainRepurchaseDetail
{
    private String Cppv;

    private String Tppv;

    private String Cgpv;

    private String Difflevel;

    private String Tgpv;

    public String getCppv() {
        return Cppv;
    }

    /**
     * The capitalised field differs from the lowercase parameter, so no this. prefix is needed.
     */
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

    public String getDifflevel() {
        return Difflevel;
    }

    public void setDifflevel(String difflevel) {
        Difflevel = difflevel;
    }

    public String getTgpv() {
        return Tgpv;
    }

    public void setTgpv(String tgpv) {
        Tgpv = tgpv;
    }
}
