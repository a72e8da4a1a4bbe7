/*
 * Bundles the parts of a tree response: four *_more strings, a success string, a response message,
 * a team_status_data block, and a mem_data node holding the mem, left and right entries. Every
 * member is a field with a getter and setter; none is checked or derived from another.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree;

public class TeamMatchingTree {

    /**
     * The four *_more fields are plain strings set one by one; nothing ties left_more to
     * left_left_more or to what mem_data contains.
     */
    private String left_left_more;
    private String right_right_more;
    private String left_more;
    private String right_more;
    private String success;
    private TeamMatchingTreeTeam_status_data team_status_data;
    /**
     * Null until setMem_data runs, so code walking the tree must check it before calling getMem,
     * getLeft or getRight.
     */
    private TeamMatchingTreeMem_data mem_data;
    private String response_msg;

    public String getLeft_left_more() {
        return left_left_more;
    }

    public void setLeft_left_more(String left_left_more) {
        this.left_left_more = left_left_more;
    }

    public String getRight_right_more() {
        return right_right_more;
    }

    public void setRight_right_more(String right_right_more) {
        this.right_right_more = right_right_more;
    }

    public String getLeft_more() {
        return left_more;
    }

    public void setLeft_more(String left_more) {
        this.left_more = left_more;
    }

    public String getRight_more() {
        return right_more;
    }

    public void setRight_more(String right_more) {
        this.right_more = right_more;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public TeamMatchingTreeTeam_status_data getTeam_status_data() {
        return team_status_data;
    }

    public void setTeam_status_data(TeamMatchingTreeTeam_status_data team_status_data) {
        this.team_status_data = team_status_data;
    }

    public TeamMatchingTreeMem_data getMem_data() {
        return mem_data;
    }

    public void setMem_data(TeamMatchingTreeMem_data mem_data) {
        this.mem_data = mem_data;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }


}
