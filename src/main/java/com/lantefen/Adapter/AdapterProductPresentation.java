package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lantefen.Model.Download.BussinessPresentationResponseGallery;

import java.util.List;

/**
 * The product presentations list: the same rows as the business presentations (file choice and
 * download through DownloadActivity).
 */
public class AdapterProductPresentation extends AdapterBusinessPresentation {
    public AdapterProductPresentation(Context ctx, List<BussinessPresentationResponseGallery> list, AppCompatActivity appCompatActivity) {
        super(ctx, list, appCompatActivity);
    }
}
