package com.lantefen.Model.PhotoGallery.GalleryPic;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One picture of an album (gallery); Parcelable for GalleryFragment, Serializable for ZoomViewPagerActivity. */
public class GalleryPicMainGallery implements Parcelable, Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("thumbimage")
    @Expose
    private String thumbimage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String thumbimage) {
        this.thumbimage = thumbimage;
    }

    public GalleryPicMainGallery() {
    }

    protected GalleryPicMainGallery(Parcel in) {
        title = in.readString();
        image = in.readString();
        thumbimage = in.readString();
    }

    public static final Creator<GalleryPicMainGallery> CREATOR = new Creator<GalleryPicMainGallery>() {
        @Override
        public GalleryPicMainGallery createFromParcel(Parcel in) {
            return new GalleryPicMainGallery(in);
        }

        @Override
        public GalleryPicMainGallery[] newArray(int size) {
            return new GalleryPicMainGallery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(thumbimage);
    }
}
