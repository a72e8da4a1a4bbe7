package com.lantefen.ReferralFriend;

import android.os.Parcel;
import android.os.Parcelable;

/** One phone contact in the invite list, passed as a Parcelable list; pic is a photo URI or null. */
public class ConatctsPojo implements Parcelable {

    private String name;
    private String number;
    private String pic;
    public boolean isCheck;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public ConatctsPojo() {
    }

    /** A phone contact as ReferFriendActivity reads it (no photo, unchecked). */
    public ConatctsPojo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    protected ConatctsPojo(Parcel in) {
        name = in.readString();
        number = in.readString();
        pic = in.readString();
        isCheck = in.readByte() != 0;
    }

    public static final Creator<ConatctsPojo> CREATOR = new Creator<ConatctsPojo>() {
        @Override
        public ConatctsPojo createFromParcel(Parcel in) {
            return new ConatctsPojo(in);
        }

        @Override
        public ConatctsPojo[] newArray(int size) {
            return new ConatctsPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(pic);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
