/*
 * Holds a success string, a response message and a list of DownloadAllToolDataResponseDownloads
 * entries, with plain accessors and no logic.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class DownloadAllToolDataResponse {
    private String success;
    /**
     * The getter returns the same list that was set, or null if none was set.
     */
    private ArrayList<DownloadAllToolDataResponseDownloads> downloads;
    private String response_msg;

    public ArrayList<DownloadAllToolDataResponseDownloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(ArrayList<DownloadAllToolDataResponseDownloads> downloads) {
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
