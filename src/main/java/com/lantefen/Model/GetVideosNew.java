/*
 * Holds a list of video groups with success and response_msg strings, and can pass through an
 * Android Parcel as a Parcelable. writeToParcel writes the two strings and then the list. The
 * protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetVideosNew implements Parcelable {
    private List<GetVideosNewVideo_data> video_data;

    private String success;

    private String response_msg;

    public List<GetVideosNewVideo_data> getVideo_data() {
        return video_data;
    }

    public void setVideo_data(List<GetVideosNewVideo_data> video_data) {
        this.video_data = video_data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    protected GetVideosNew(Parcel in) {
        success = in.readString();
        response_msg = in.readString();
        // readArrayList uses the GetVideosNewVideo_data class loader so that each Parcelable entry
        // can be recreated through that class's CREATOR. A null list written by writeList reads
        // back as null.
        video_data = in.readArrayList(GetVideosNewVideo_data.class.getClassLoader());
    }

    public static final Creator<GetVideosNew> CREATOR = new Creator<GetVideosNew>() {
        @Override
        public GetVideosNew createFromParcel(Parcel in) {
            return new GetVideosNew(in);
        }

        @Override
        public GetVideosNew[] newArray(int size) {
            return new GetVideosNew[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing here holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the constructor's reads: success, then response_msg, then
        // video_data.
        parcel.writeString(success);
        parcel.writeString(response_msg);
        // writeList writes each element according to its type, so each GetVideosNewVideo_data
        // entry goes through its own writeToParcel.
        parcel.writeList(video_data);
    }

}
