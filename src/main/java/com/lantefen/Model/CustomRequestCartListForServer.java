/*
 * Holds an id and a quantity as strings and carries them through an Android Parcel. writeToParcel
 * writes _id and then _qty, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order; changing the order on only one side would swap the two values. Unlike
 * CustomRequestOfferForServer, both fields start as null.
 */
package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRequestCartListForServer implements Parcelable {

    String _id;
    String _qty;


    public CustomRequestCartListForServer() {
    }

    protected CustomRequestCartListForServer(Parcel in) {
        _id = in.readString();
        _qty = in.readString();
    }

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
     * Android looks up this static field to rebuild instances from a Parcel, so it must stay
     * public static final and be named exactly CREATOR.
     */
    public static final Creator<CustomRequestCartListForServer> CREATOR = new Creator<CustomRequestCartListForServer>() {
        @Override
        public CustomRequestCartListForServer createFromParcel(Parcel in) {
            return new CustomRequestCartListForServer(in);
        }

        @Override
        public CustomRequestCartListForServer[] newArray(int size) {
            return new CustomRequestCartListForServer[size];
        }
    };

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
