/*
 * Carries a list of search entries with success and response_msg strings. The getter returns the
 * stored list itself, so changes made through getSearch_data show up in this object.
 */
package com.lantefen.Model;

import java.util.List;

public class GetDownloadSearch{
    private List<GetDownloadSearchSearch_data> search_data;

    /**
     * success is kept as text rather than a boolean, so callers must compare strings to test it.
     */
    private String success;

    private String response_msg;

    public List<GetDownloadSearchSearch_data> getSearch_data() {
        return search_data;
    }

    public void setSearch_data(List<GetDownloadSearchSearch_data> search_data) {
        this.search_data = search_data;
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
