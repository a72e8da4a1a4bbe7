/*
 * Shows photo albums as rows with a cover image, title, date and photo count. Tapping a cover
 * starts ActivityPhotoView with the album's id under the extra key "id", so the receiving screen
 * must read that same key. The intent is built with the activity passed to the constructor but is
 * started through the stored context.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lantefen.ActivityPhotoView;
import com.lantefen.Model.PhotoGallery.PhotoGalleryMainGallery;
import com.lantefen.R;

import java.util.List;

public class AdapterPhotoGallery extends RecyclerView.Adapter<AdapterPhotoGallery.VideoInfoHolder> {
    Context context;
    List<PhotoGalleryMainGallery> list;
    AppCompatActivity appCompatActivity;
    /**
     * Holds only the most recently created holder; onBindViewHolder works on its own parameter of
     * the same name, which shadows this field.
     */
    VideoInfoHolder holder;

    public AdapterPhotoGallery(Context context, List<PhotoGalleryMainGallery> list, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_photos,tv_date;
        ImageView iv_album;

        public VideoInfoHolder(View v) {
            super(v);
            iv_album = (ImageView) v.findViewById(R.id.iv_album);
            tv_photos = (TextView) v.findViewById(R.id.tv_photos);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_date = (TextView) v.findViewById(R.id.tv_date);

        }
    }

    @Override
    public AdapterPhotoGallery.VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_gallery, parent, false);

        holder = new AdapterPhotoGallery.VideoInfoHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(AdapterPhotoGallery.VideoInfoHolder holder, int position) {
        // Declared final so the click listener below can read the album bound to this row.
        final PhotoGalleryMainGallery photoGalleryMainGallery=list.get(position);
        holder.tv_title.setText(photoGalleryMainGallery.getTitle());
        holder.tv_date.setText(photoGalleryMainGallery.getDate());
        // The count gets a fixed suffix, so an album of 12 pictures shows as "12 Photos".
        holder.tv_photos.setText(photoGalleryMainGallery.getPhotos()+" Photos");
        // Glide loads the cover asynchronously into iv_album, and crossFade(1000) asks for a fade
        // of 1000 milliseconds.
        Glide.with(context).load(photoGalleryMainGallery.getImage()).dontAnimate().crossFade(1000).into(holder.iv_album);
        holder.iv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //First we create an Intent object.
                Intent myIntent = new Intent(appCompatActivity, ActivityPhotoView.class);


                //Then we call the putExtra method and add the data to be passed to the second Intent using key-value pairs.
                //This method will pass the data to the next activity
                myIntent.putExtra("id", photoGalleryMainGallery.getId());

                //And finally, we call the startActivity() method
                //Pass the myIntent Intent object to launch the second Activity.
                context.startActivity(myIntent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per album; the list is read directly, so changes to it show only after the
        // adapter is notified.
        return list.size();
    }

}
