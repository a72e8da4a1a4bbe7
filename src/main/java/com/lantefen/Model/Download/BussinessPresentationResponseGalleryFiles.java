package com.lantefen.Model.Download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One downloadable file of a BussinessPresentationResponseGallery entry. */
public class BussinessPresentationResponseGalleryFiles {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

}
