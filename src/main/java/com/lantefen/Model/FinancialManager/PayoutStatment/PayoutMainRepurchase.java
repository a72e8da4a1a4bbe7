/*
 * Same PayID and pay Strings as PayoutMainPayout, but a separate type, so a list of one cannot
 * stand in for a list of the other.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment;

public class PayoutMainRepurchase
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
