package com.lantefen.Model.Download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One entry of the gallery / anthem lists of BussinessPresentationResponse. */
public class BussinessPresentationResponseGallery {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("files")
    @Expose
    private List<BussinessPresentationResponseGalleryFiles> files;
    @SerializedName("lyrics_content")
    @Expose
    private String lyrics_content;
    @SerializedName("video_title")
    @Expose
    private String video_title;
    @SerializedName("video_url")
    @Expose
    private String video_url;
    @SerializedName("video_id")
    @Expose
    private String video_id;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<BussinessPresentationResponseGalleryFiles> getFiles() {
        return files;
    }

    public String getLyrics_content() {
        return lyrics_content;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

}
