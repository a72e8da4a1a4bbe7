package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lantefen.Model.VedioMain.VediosProductVideo;

import java.util.List;

/**
 * The product videos list: the same rows as the other video lists (YouTube thumbnail, player,
 * share).
 */
public class AdapterProductVideo extends AdapterUpcommingVideo {
    public AdapterProductVideo(Context context, List<VediosProductVideo> list, AppCompatActivity appCompatActivity) {
        super(context, list, appCompatActivity);
    }
}
