/*
 * Wraps a success string, a response message and one MatchingTreeDetailTeam_status_data block,
 * each read and written through its own getter and setter.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

public class MatchingTreeDetail {

    private String success;
    /**
     * Null until setTeam_status_data is called, so readers must check it before reaching the
     * nested fields.
     */
    private MatchingTreeDetailTeam_status_data team_status_data;
    private String response_msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public MatchingTreeDetailTeam_status_data getTeam_status_data() {
        return team_status_data;
    }

    public void setTeam_status_data(MatchingTreeDetailTeam_status_data team_status_data) {
        this.team_status_data = team_status_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

}
