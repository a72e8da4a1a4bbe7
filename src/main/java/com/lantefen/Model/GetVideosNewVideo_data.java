package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantefen.Model.VedioMain.VediosProductVideo;

import java.util.List;

public class GetVideosNewVideo_data implements Parcelable {
    /**
     * videos is not written to the Parcel, so it comes back null after a round trip. Only Lang,
     * videos_title and Lang_Filter survive.
     */
    private List<VediosProductVideo> videos;

    /**
     * An int, so it reads 0 when never set, unlike the reference fields here.
     */
    private int Lang_Filter;

    private String[] Lang;

    private String videos_title;

    public List<VediosProductVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<VediosProductVideo> videos) {
        this.videos = videos;
    }

    public String[] getLang() {
        return Lang;
    }

    public void setLang(String[] lang) {
        Lang = lang;
    }

    public String getVideos_title() {
        return videos_title;
    }

    public void setVideos_title(String videos_title) {
        this.videos_title = videos_title;
    }

    public int getLang_Filter() {
        return Lang_Filter;
    }

    public void setLang_Filter(int lang_Filter) {
        Lang_Filter = lang_Filter;
    }

    /**
     * Read order must match writeToParcel: Lang, videos_title, Lang_Filter. A mismatch shifts
     * every later value.
     */
    protected GetVideosNewVideo_data(Parcel in) {
        Lang = in.createStringArray();
        videos_title = in.readString();
        Lang_Filter = in.readInt();
    }

    public static final Creator<GetVideosNewVideo_data> CREATOR = new Creator<GetVideosNewVideo_data>() {
        @Override
        public GetVideosNewVideo_data createFromParcel(Parcel in) {
            return new GetVideosNewVideo_data(in);
        }

        @Override
        public GetVideosNewVideo_data[] newArray(int size) {
            return new GetVideosNewVideo_data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(Lang);
        parcel.writeString(videos_title);
        parcel.writeInt(Lang_Filter);
    }

}
