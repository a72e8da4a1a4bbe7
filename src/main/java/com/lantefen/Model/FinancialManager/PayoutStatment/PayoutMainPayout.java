/*
 * Holds a PayID and a pay value as two Strings that read null until set and are returned
 * unchanged.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment;

public class PayoutMainPayout
{
    private String PayID;

    private String pay;

    public String getPayID() {
        return PayID;
    }

    public void setPayID(String payID) {
        PayID = payID;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
