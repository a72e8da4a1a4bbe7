/*
 * Holds one received-payout row as strings only, each in a private field behind a plain getter and
 * setter with no checks. Every field stays null until its setter runs.
 */
package com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved;

public class IncentiveRecieveMainPayout_data {

    private String paymentMode;
    /**
     * Capitalized field; setName assigns it without this because its parameter name differs in
     * case, so the two never clash.
     */
    private String Name;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    private String lotno;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    private String payStatus;
    /**
     * Declared after its accessors; field order has no effect on how the class behaves.
     */
    private String className;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    private String BankName;
    /**
     * Kept as a String, so any numeric parsing or formatting is left to the caller, which must
     * also handle null.
     */
    private String amount;
    private String UserName;
    private String receiveDate;
    private String sno;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    public String getLotno ()
    {
        return lotno;
    }

    public void setLotno (String lotno)
    {
        this.lotno = lotno;
    }

    public String getSno ()
    {
        return sno;
    }

    public void setSno (String sno)
    {
        this.sno = sno;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
