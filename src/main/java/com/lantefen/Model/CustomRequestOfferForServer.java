/*
 * Holds an id and a quantity as strings and carries them through an Android Parcel: writeToParcel
 * writes _id and then _qty, and CREATOR rebuilds an instance through the Parcel constructor, which
 * reads them in that same order.
 */
package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRequestOfferForServer implements Parcelable {
    /**
     * Objects made by the no-arg constructor start with empty strings rather than null, but the
     * Parcel constructor and the setters can still store null here.
     */
    String _id = "";
    String _qty = "";

    public CustomRequestOfferForServer() {
    }

    protected CustomRequestOfferForServer(Parcel in) {
        _id = in.readString();
        _qty = in.readString();
    }

    public static final Creator<CustomRequestOfferForServer> CREATOR = new Creator<CustomRequestOfferForServer>() {
        @Override
        public CustomRequestOfferForServer createFromParcel(Parcel in) {
            return new CustomRequestOfferForServer(in);
        }

        @Override
        public CustomRequestOfferForServer[] newArray(int size) {
            return new CustomRequestOfferForServer[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_qty() {
        return _qty;
    }

    public void set_qty(String _qty) {
        this._qty = _qty;
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_id);
        parcel.writeString(_qty);
    }
}
