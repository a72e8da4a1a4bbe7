/*
 * Wraps a success string, a message and a list of GetDownlinePurchaseHomeProjections_data rows
 * behind plain accessors.
 */
package com.lantefen.Model;

import java.util.List;

public class GetDownlinePurchaseHome {
    private String success;
    private String response_msg;
    /**
     * Null until set, and the getter returns this very list, so an empty result and a never-set
     * field must be told apart by a null check.
     */
    private List<GetDownlinePurchaseHomeProjections_data> projections_data;

    public List<GetDownlinePurchaseHomeProjections_data> getProjections_data() {
        return projections_data;
    }

    public void setProjections_data(List<GetDownlinePurchaseHomeProjections_data> projections_data) {
        this.projections_data = projections_data;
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
}
