/*
 * Shows picture thumbnails from list, each with a progress bar that is hidden once Glide finishes
 * or fails the load. Tapping a thumbnail starts ZoomViewPagerActivity. It passes a second list,
 * galleryPicMainGalleries, under "form_image_zoom" and the tapped position under "position". The
 * constructor takes the two lists separately. The position is an index into list, so it points to
 * the same picture in the forwarded list only when both lists have the same order.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.R;
import com.lantefen.ZoomViewPagerActivity;

import java.io.Serializable;
import java.util.List;

public class AdapterPhotoView extends RecyclerView.Adapter<AdapterPhotoView.VideoInfoHolder> {
    Context context;
    List<GalleryPicMainGallery> list;
    /**
     * Forwarded whole to the zoom screen; its runtime class must be Serializable, or the cast on
     * click throws ClassCastException.
     */
    List<GalleryPicMainGallery> galleryPicMainGalleries;
    AppCompatActivity appCompatActivity;
    /**
     * Holds only the most recently created holder; onBindViewHolder uses its own parameter of the
     * same name, which shadows this field.
     */
    VideoInfoHolder holder;

    public AdapterPhotoView(Context context, List<GalleryPicMainGallery> list, AppCompatActivity appCompatActivity, List<GalleryPicMainGallery> listt) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
        this.galleryPicMainGalleries = listt;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        ProgressBar pb;

        public VideoInfoHolder(View v) {
            super(v);
            iv_photo = (ImageView) v.findViewById(R.id.iv_photo);
            pb = (ProgressBar) v.findViewById(R.id.pb);

        }
    }

    @Override
    public AdapterPhotoView.VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_view, parent, false);

        holder = new AdapterPhotoView.VideoInfoHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(final AdapterPhotoView.VideoInfoHolder holder, final int position) {

        // The listener exists only to hide the progress bar; both callbacks return false, so Glide
        // still applies the loaded image or its error handling to iv_photo.
        Glide.with(context).load(list.get(position).getThumbimage()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }
        }).crossFade().into(holder.iv_photo);

        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appCompatActivity, ZoomViewPagerActivity.class);
                // Casting to Serializable selects the putExtra overload that stores the whole list
                // as one serializable extra.
                intent.putExtra("form_image_zoom", (Serializable) galleryPicMainGalleries);
                // Sends the index this row was bound with, taken from list rather than from the
                // forwarded list.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
