/*
 * Wraps a success string, a message and a list of GetDownloadMainListDownloads entries. Each
 * accessor reads or replaces one field.
 */
package com.lantefen.Model;

import java.util.List;

public class GetDownloadMainList {
    private String success;
    private String response_msg;
    /**
     * Same element type as the downloads list in GetDownloadNewSublistData, so entries from either
     * can be handled by the same code.
     */
    private List<GetDownloadMainListDownloads> downloads;

    public List<GetDownloadMainListDownloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<GetDownloadMainListDownloads> downloads) {
        this.downloads = downloads;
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
