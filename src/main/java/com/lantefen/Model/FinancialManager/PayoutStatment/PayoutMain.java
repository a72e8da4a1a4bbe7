/*
 * Groups two lists of PayID and pay rows, one of PayoutMainPayout and one of PayoutMainRepurchase,
 * with success and response_msg, both Strings, so success is compared as text rather than tested
 * as a boolean.
 */
package com.lantefen.Model.FinancialManager.PayoutStatment;

import java.util.List;

public class PayoutMain
{
    private List<PayoutMainPayout> Payout;

    private List<PayoutMainRepurchase> Repurchase;

    private String success;

    private String response_msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<PayoutMainRepurchase> getRepurchase() {
        return Repurchase;
    }
    public void setRepurchase(List<PayoutMainRepurchase> repurchase) {
        this.Repurchase = repurchase;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public List<PayoutMainPayout> getPayout() {
        return Payout;
    }

    /**
     * The parameter shadows the field, so this. is needed here, unlike in setRepurchase.
     */
    public void setPayout(List<PayoutMainPayout> Payout) {
        this.Payout = Payout;
    }
}
