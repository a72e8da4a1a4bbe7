package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One download or tool entry. Serializable because GetDownloadNewSublistData is. */
public class GetDownloadMainListDownloads implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("api_url")
    @Expose
    private String api_url;
    @SerializedName("file_type")
    @Expose
    private String file_type;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("download_url")
    @Expose
    private String download_url;
    @SerializedName("youtube_link")
    @Expose
    private String youtube_link;
    @SerializedName("youtube_link_id")
    @Expose
    private String youtube_link_id;
    @SerializedName("button_list")
    @Expose
    private java.util.List<GetDownloadNewSublistDataDownloadsButton_list> button_list;

    /** The row's buttons (for example "download all"); null when the reply has none. */
    public java.util.List<GetDownloadNewSublistDataDownloadsButton_list> getButton_list() {
        return button_list;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getApi_url() {
        return api_url;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFormat() {
        return format;
    }

    public String getSize() {
        return size;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public String getYoutube_link_id() {
        return youtube_link_id;
    }
}
