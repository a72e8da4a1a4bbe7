/*
 * Holds a success string, a message, an int record count and two lists, one of DemoDesignations
 * and one of GetConsitentMemberRewards_info, behind plain accessors.
 */
package com.lantefen.Model;

import java.util.List;

public class GetConsitentMember {
    private String success;
    /**
     * A primitive int, so it defaults to 0 when never set and cannot tell an absent count from a
     * count of zero. It is not tied to the size of either list.
     */
    private int total_records;
    private String response_msg;
    private List<DemoDesignations> designations;
    private List<GetConsitentMemberRewards_info> rewards_info;

    public List<DemoDesignations> getDesignations() {
        return designations;
    }

    public void setDesignations(List<DemoDesignations> designations) {
        this.designations = designations;
    }

    public List<GetConsitentMemberRewards_info> getRewards_info() {
        return rewards_info;
    }

    public void setRewards_info(List<GetConsitentMemberRewards_info> rewards_info) {
        this.rewards_info = rewards_info;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }
}
