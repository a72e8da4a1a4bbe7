/*
 * Top-level reply for a matrix-tree view. It holds a success and response_msg pair, a page_size
 * value, one member record in member_data and a list of team records in team_data, and its
 * accessors store and return each of these unchanged.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree;

import java.util.List;

@SuppressWarnings("unused")
public class MatrixTreeMain {

    /**
     * page_size is kept as text, so using it as a count requires the caller to parse it.
     */
    private String page_size;
    /**
     * This is null until set. The setter keeps the caller's own list rather than a copy, so later
     * changes to that list show through getTeam_data.
     */
    private List<MatrixTreeMainTeam_data> team_data;
    private String success;
    private MatrixTreeMainMember_data member_data;
    private String response_msg;

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public List<MatrixTreeMainTeam_data> getTeam_data() {
        return team_data;
    }

    public void setTeam_data(List<MatrixTreeMainTeam_data> team_data) {
        this.team_data = team_data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public MatrixTreeMainMember_data getMember_data() {
        return member_data;
    }

    public void setMember_data(MatrixTreeMainMember_data member_data) {
        this.member_data = member_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

}
