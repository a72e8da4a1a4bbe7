/*
 * Holds one contact entry, with a name, a mobile number, a picture string and a checked flag, and
 * lets it be passed between Android components as a Parcelable.
 */
package com.lantefen;

import android.os.Parcel;
import android.os.Parcelable;

public class ConatctsProspect implements Parcelable {
    String _name;
    String _mobile;
    boolean isCheck;
    String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public ConatctsProspect() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: name, mobile, checked byte, then
     * pic. Changing the order on one side without the other misreads every later field.
     */
    protected ConatctsProspect(Parcel in) {
        _name = in.readString();
        _mobile = in.readString();
        isCheck = in.readByte() != 0;
        pic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_name);
        dest.writeString(_mobile);
        // The boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConatctsProspect> CREATOR = new Creator<ConatctsProspect>() {
        @Override
        public ConatctsProspect createFromParcel(Parcel in) {
            return new ConatctsProspect(in);
        }

        @Override
        public ConatctsProspect[] newArray(int size) {
            return new ConatctsProspect[size];
        }
    };
}
