package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One image of UpdateVersionPopup_data; Parcelable because WannerGalleryFragment reads it from its arguments. */
public class UpdateVersionPopup_dataImages implements Parcelable {

    @SerializedName("url")
    @Expose
    private String url;

    public UpdateVersionPopup_dataImages() {
    }

    protected UpdateVersionPopup_dataImages(Parcel in) {
        url = in.readString();
    }

    public static final Creator<UpdateVersionPopup_dataImages> CREATOR = new Creator<UpdateVersionPopup_dataImages>() {
        @Override
        public UpdateVersionPopup_dataImages createFromParcel(Parcel in) {
            return new UpdateVersionPopup_dataImages(in);
        }

        @Override
        public UpdateVersionPopup_dataImages[] newArray(int size) {
            return new UpdateVersionPopup_dataImages[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

}
