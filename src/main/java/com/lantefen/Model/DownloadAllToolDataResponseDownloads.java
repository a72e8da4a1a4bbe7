package com.lantefen.Model;

/** One file of a "download all" reply; DownloadAllService fetches each. */
public class DownloadAllToolDataResponseDownloads {
    private String name;
    private String format;
    private String download_url;

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getDownload_url() {
        return download_url;
    }
}
