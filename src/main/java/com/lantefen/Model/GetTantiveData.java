/*
 * Bundles a projections result: a list of designations, a list of per-member projection rows,
 * total_records, success and response_msg. Every value passes through plain getters and setters
 * unchanged.
 */
package com.lantefen.Model;

import java.util.List;

public class GetTantiveData {
    private List<DemoDesignations> designations;

    private List<GetTantiveDataProjections_data> projections_data;

    /**
     * total_records is kept as a string, so any count arithmetic needs parsing first. It is also
     * not checked against the size of projections_data.
     */
    private String total_records;

    private String success;

    private String response_msg;

    public String getTotal_records() {
        return total_records;
    }

    public void setTotal_records(String total_records) {
        this.total_records = total_records;
    }

    public List<DemoDesignations> getDesignations() {
        return designations;
    }

    public void setDesignations(List<DemoDesignations> designations) {
        this.designations = designations;
    }

    public List<GetTantiveDataProjections_data> getProjections_data() {
        return projections_data;
    }

    public void setProjections_data(List<GetTantiveDataProjections_data> projections_data) {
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
