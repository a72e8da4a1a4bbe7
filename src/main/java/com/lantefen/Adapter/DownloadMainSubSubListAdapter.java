package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lantefen.ActivityDownloadMainSubsub;
import com.lantefen.ActivityDownloadMainSubsubSub;
import com.lantefen.Model.GetDownloadMainListDownloads;

import java.util.List;

/** Rows of the second level: as DownloadMainSubListAdapter, a row with an api_url opens the third. */
public class DownloadMainSubSubListAdapter extends DownloadMainSubListAdapter {
    public DownloadMainSubSubListAdapter(Context context, List<GetDownloadMainListDownloads> list, ActivityDownloadMainSubsub activity, AppCompatActivity appCompatActivity) {
        super(context, list, appCompatActivity, ActivityDownloadMainSubsubSub.class);
    }
}
