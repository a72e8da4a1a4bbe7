/*
 * Holds one video's five strings (id, title, url, category title and language) and can be written
 * to and rebuilt from an Android Parcel. The order it uses on the parcel is title, lang, id,
 * category title, url, the same per-video layout that GetVideosNewVideo_data writes by hand.
 */
package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVideosNewVideo_dataVideos implements Parcelable{
    private String Video_Id;

    private String Video_Title;

    private String Url;

    private String Video_Category_Title;

    private String Video_Lang;

    public String getVideo_Title() {
        return Video_Title;
    }

    public void setVideo_Title(String video_Title) {
        Video_Title = video_Title;
    }

    public String getVideo_Lang() {
        return Video_Lang;
    }

    public void setVideo_Lang(String video_Lang) {
        Video_Lang = video_Lang;
    }

    public String getVideo_Id() {
        return Video_Id;
    }

    public void setVideo_Id(String video_Id) {
        Video_Id = video_Id;
    }

    public String getVideo_Category_Title() {
        return Video_Category_Title;
    }

    public void setVideo_Category_Title(String video_Category_Title) {
        Video_Category_Title = video_Category_Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Reads in the order writeToParcel writes, which differs from the order the fields are
     * declared. Reordering only one side would put each value into the wrong field.
     */
    protected GetVideosNewVideo_dataVideos(Parcel in) {
        Video_Title = in.readString();
        Video_Lang = in.readString();
        Video_Id = in.readString();
        Video_Category_Title = in.readString();
        Url = in.readString();
    }

    public static final Creator<GetVideosNewVideo_dataVideos> CREATOR = new Creator<GetVideosNewVideo_dataVideos>() {
        @Override
        public GetVideosNewVideo_dataVideos createFromParcel(Parcel in) {
            return new GetVideosNewVideo_dataVideos(in);
        }

        @Override
        public GetVideosNewVideo_dataVideos[] newArray(int size) {
            return new GetVideosNewVideo_dataVideos[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null strings are allowed: writeString records a null and readString returns it, so unset
        // fields survive the round trip.
        parcel.writeString(Video_Title);
        parcel.writeString(Video_Lang);
        parcel.writeString(Video_Id);
        parcel.writeString(Video_Category_Title);
        parcel.writeString(Url);
    }
}
