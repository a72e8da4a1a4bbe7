package com.lantefen.Model.PhotoGallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of gallery.php: the photo albums. */
public class PhotoGalleryMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("gallery")
    @Expose
    private List<PhotoGalleryMainGallery> gallery;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public List<PhotoGalleryMainGallery> getGallery() {
        return gallery;
    }
}
