/*
 * Holds a search response made of a success string, a response message and a list of projection
 * user entries. The fields start null, and no accessor checks or converts them.
 */
package com.lantefen.Model.AddMore;

import java.util.List;

public class ProjectionGetSearchData
{
    private List<ProjectionGetSearchDataProjection_users> projection_users;

    /**
     * success is a String rather than a boolean, so callers compare its text.
     */
    private String success;

    private String response_msg;

    public List<ProjectionGetSearchDataProjection_users> getProjection_users() {
        return projection_users;
    }

    public void setProjection_users(List<ProjectionGetSearchDataProjection_users> projection_users) {
        this.projection_users = projection_users;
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
