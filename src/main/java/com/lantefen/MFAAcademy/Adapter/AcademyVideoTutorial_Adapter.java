/*
 * Binds video tutorial entries to RecyclerView rows that show each entry's title and a thumbnail
 * loaded with Glide from the entry's thumb URL. Tapping a row's play logo starts FullVideoActivity
 * from the supplied activity. The entry's training video URL is passed under the extra key
 * "t_url". The row layout also holds a download button and a progress bar, but this adapter gives
 * them no behaviour.
 */
package com.lantefen.MFAAcademy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.lantefen.MFAAcademy.Full_Video.FullVideoActivity;
import com.lantefen.Model.Academy_Dashboard.Academy_VideoTutorialResponseCourse_tuturials;
import com.lantefen.R;

import java.util.ArrayList;

public class AcademyVideoTutorial_Adapter extends RecyclerView.Adapter<AcademyVideoTutorial_Adapter.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    Context mContext;
    /**
     * mHolder is overwritten by each bind and only ever holds the last bound row.
     */
    VersionViewHolder mHolder;
    View view;
    int length;
    String[] image;
    ArrayList<Academy_VideoTutorialResponseCourse_tuturials> courseInfos;


    /**
     * The activity starts FullVideoActivity, and the context is used for Glide loads.
     */
    public AcademyVideoTutorial_Adapter(AppCompatActivity appCompatActivity, Context mContext,ArrayList<Academy_VideoTutorialResponseCourse_tuturials> courseInfos) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.courseInfos = courseInfos;

    }


    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.academy_video_tutorial_list, viewGroup, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VersionViewHolder holder, final int position) {
        mHolder = holder;

        holder.name.setText(courseInfos.get(position).getTraining_video_title());

        holder.iv_yt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so a tap opens the video for that
                // index in courseInfos.
                Intent i = new Intent(appCompatActivity, FullVideoActivity.class);
                i.putExtra("t_url", courseInfos.get(position).getTraining_video_url());
                appCompatActivity.startActivity(i);
            }
        });


        // The thumbnail is loaded from getTraining_video_thumb into video_image with the adapter's
        // context.
        Glide.with(mContext).load(courseInfos.get(position).getTraining_video_thumb()).dontAnimate().crossFade(1000).into(holder.video_image);

    }


    @Override
    public int getItemCount() {
        return courseInfos.size();
    }


    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_yt_logo,video_image;
        TextView name;
        Button btn_submit_download;
        YouTubeThumbnailView youTubeThumbnailView;
        ProgressBar progress_bar;


        public VersionViewHolder(View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            iv_yt_logo = itemView.findViewById(R.id.iv_yt_logo);
            name = itemView.findViewById(R.id.name);
            btn_submit_download = itemView.findViewById(R.id.btn_submit_download);
            progress_bar = itemView.findViewById(R.id.progress_bar);


        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            }
        }
    }
}
