package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.ActivityDownloadMainSubsubSub;
import com.lantefen.Model.GetDownloadMainListDownloads;

import java.util.List;

/** Rows of the last level: files and videos only, as DownloadMainSubListAdapter shows them. */
public class DownloadMainSubSubSubListAdapter extends DownloadMainSubListAdapter {
    public DownloadMainSubSubSubListAdapter(Context context, List<GetDownloadMainListDownloads> list, ActivityDownloadMainSubsubSub activity) {
        super(context, list, activity, (Class<?>) null);
    }
}
