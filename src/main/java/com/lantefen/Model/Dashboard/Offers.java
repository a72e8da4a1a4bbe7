package com.lantefen.Model.Dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One entry of the offers list of DashboardMain; passed as Parcelable and in a Serializable list. */
public class Offers implements Parcelable, Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("tnc_title")
    @Expose
    private String tnc_title;
    @SerializedName("image")
    @Expose
    private String image;

    public Offers() {
    }

    protected Offers(Parcel in) {
        title = in.readString();
        description = in.readString();
        validity = in.readString();
        tnc_title = in.readString();
        image = in.readString();
    }

    public static final Creator<Offers> CREATOR = new Creator<Offers>() {
        @Override
        public Offers createFromParcel(Parcel in) {
            return new Offers(in);
        }

        @Override
        public Offers[] newArray(int size) {
            return new Offers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(validity);
        dest.writeString(tnc_title);
        dest.writeString(image);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getValidity() {
        return validity;
    }

    public String getTnc_title() {
        return tnc_title;
    }

    public String getImage() {
        return image;
    }

}
