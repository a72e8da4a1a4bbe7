/*
 * Wraps one rewards lookup: success and response_msg strings, a no_records_text string and a
 * nested GetScrachResponseRewards_info whose list holds the individual cards.
 */
package com.lantefen.Model;

public class GetScrachResponse{
    private String no_records_text;

    private String success;

    private String response_msg;

    /**
     * rewards_info stays null until setRewards_info is called, so callers must check it before
     * reaching the nested rewards list.
     */
    private GetScrachResponseRewards_info rewards_info;

    public String getNo_records_text() {
        return no_records_text;
    }

    public void setNo_records_text(String no_records_text) {
        this.no_records_text = no_records_text;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public GetScrachResponseRewards_info getRewards_info() {
        return rewards_info;
    }

    public void setRewards_info(GetScrachResponseRewards_info rewards_info) {
        this.rewards_info = rewards_info;
    }
}
