package com.lantefen.Model.PhotoGallery.GalleryPic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of gallery_pics.php: the pictures of one album. */
public class GalleryPicMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String response_msg;
    @SerializedName("gallery")
    @Expose
    private List<GalleryPicMainGallery> gallery;

    public String getSuccess() {
        return success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public List<GalleryPicMainGallery> getGallery() {
        return gallery;
    }
}
