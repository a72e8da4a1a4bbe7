/*
 * Holds one group of videos, its title, a language array and an int language filter, and flattens
 * the group into an Android Parcel. The element type of the list is written field by field, so
 * writeToParcel and the protected constructor must agree on the order of the header values and of
 * the five strings for each video. CREATOR calls that constructor when a parcel is read back.
 */
package com.lantefen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lantefen.Model.VedioMain.VediosProductVideo;

import java.util.ArrayList;
import java.util.List;

public class GetVideosNewVideo_data implements Parcelable {
    /**
     * VediosProductVideo is not Parcelable, so each video's fields are written to the Parcel one
     * by one. A null list comes back null.
     */
    private List<VediosProductVideo> videos;

    /**
     * Lang_Filter is a primitive int, so it defaults to 0 and can never be null, unlike the other
     * fields.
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
     * Read order must match writeToParcel: Lang, videos_title, Lang_Filter, videos. A mismatch
     * shifts every later value.
     */
    protected GetVideosNewVideo_data(Parcel in) {
        // createStringArray returns null when a null array was written, so Lang can come back
        // null.
        Lang = in.createStringArray();
        videos_title = in.readString();
        Lang_Filter = in.readInt();
        int count = in.readInt();
        // A count of -1 marks a null list and leaves videos null, while a count of 0 gives an
        // empty list, so the two cases stay distinct.
        if (count >= 0) {
            videos = new ArrayList<>(count);
            for (int n = 0; n < count; n++) {
                // Each video is rebuilt through the no-argument constructor and setters, reading
                // title, lang, id, category title and url, the same order writeToParcel uses. For
                // example, with a count of 2, ten strings follow the count.
                VediosProductVideo video = new VediosProductVideo();
                video.setVideo_Title(in.readString());
                video.setVideo_Lang(in.readString());
                video.setVideo_Id(in.readString());
                video.setVideo_Category_Title(in.readString());
                video.setUrl(in.readString());
                videos.add(video);
            }
        }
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
        // The video count, or -1 for a null list, then each video's fields.
        parcel.writeInt(videos == null ? -1 : videos.size());
        if (videos != null) {
            for (VediosProductVideo video : videos) {
                // The five strings for each video are written with no separator or per-item
                // marker, so adding a field means changing this loop and the constructor's read
                // loop together.
                parcel.writeString(video.getVideo_Title());
                parcel.writeString(video.getVideo_Lang());
                parcel.writeString(video.getVideo_Id());
                parcel.writeString(video.getVideo_Category_Title());
                parcel.writeString(video.getUrl());
            }
        }
    }

}
