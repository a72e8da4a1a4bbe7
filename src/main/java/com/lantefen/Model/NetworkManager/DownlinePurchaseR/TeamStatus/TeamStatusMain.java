/*
 * Wraps one TeamStatusMainTeam_status_data together with success and response_msg, all read and
 * written through plain accessors.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus;

@SuppressWarnings("unused")
public class TeamStatusMain {

    /**
     * success is text, not a boolean, so testing it means comparing strings, and a null means it
     * was never set.
     */
    private String success;
    private TeamStatusMainTeam_status_data team_status_data;
    private String response_msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public TeamStatusMainTeam_status_data getTeam_status_data() {
        return team_status_data;
    }

    public void setTeam_status_data(TeamStatusMainTeam_status_data team_status_data) {
        this.team_status_data = team_status_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

}
