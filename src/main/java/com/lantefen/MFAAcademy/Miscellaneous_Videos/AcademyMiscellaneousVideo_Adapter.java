/*
 * Shows a list of video tutorial entries as rows, each with a title, a thumbnail and a logo image
 * that opens the full-screen video screen. onCreateViewHolder inflates the row layout, and
 * VersionViewHolder looks up its child views once per row. onBindViewHolder then fills a row from
 * the entry at its position. The list is the caller's own reference, so the row count and the
 * bound content follow whatever the caller has put in it.
 */
package com.lantefen.MFAAcademy.Miscellaneous_Videos;

import android.content.Context;
import android.content.Intent;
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
import com.lantefen.MFAAcademy.Full_Video.FullVideoActivity1;
import com.lantefen.Model.Academy_Dashboard.MiscellaneousVideoResponseCourse_tuturials;
import com.lantefen.R;

import java.util.ArrayList;

public class AcademyMiscellaneousVideo_Adapter extends RecyclerView.Adapter<AcademyMiscellaneousVideo_Adapter.VersionViewHolder> {

    /**
     * Context used only as the Glide request owner for thumbnail loads.
     */
    Context mContext;

    /**
     * Holds the most recently bound holder; every bind overwrites it.
     */
    VersionViewHolder mHolder;


    /**
     * Last row view inflated by onCreateViewHolder; replaced on each inflation.
     */
    View view;


    ArrayList<MiscellaneousVideoResponseCourse_tuturials> courseInfos;

    String[] image;
    /**
     * Activity used both to build and to start the intent for the full-screen video screen.
     */
    AppCompatActivity appCompatActivity;
    int length;

    /**
     * Stores the list by reference without copying it, so entries the caller adds later appear on
     * the next bind or count.
     */
    public AcademyMiscellaneousVideo_Adapter(AppCompatActivity appCompatActivity, Context mContext, ArrayList<MiscellaneousVideoResponseCourse_tuturials> courseInfos) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.courseInfos = courseInfos;


    }


    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.academy_video_tutorial_list, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder mHolder, final int position) {
        this.mHolder = mHolder;
        mHolder.name.setText(courseInfos.get(position).getTraining_video_title());


        // The listener is set again on every bind, so a recycled row opens the video of the entry
        // it currently shows, not the one it showed before.
        mHolder.iv_yt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appCompatActivity, FullVideoActivity1.class);
                // The entry's video URL travels to FullVideoActivity1 under the extra key "t_url".
                intent.putExtra("t_url", courseInfos.get(position).getTraining_video_url());
                appCompatActivity.startActivity(intent);
            }
        });


    // Loads the entry's thumbnail URL into video_image without blocking; because into() targets a
    // reused ImageView, Glide drops any earlier pending load for that view.
    Glide.with(mContext)
                    .load(courseInfos.get(position).
                            getTraining_video_thumb())
                    .dontAnimate()
                    .crossFade(1000)
                    .into(mHolder.video_image);


    }

    @Override
    public int getItemCount() {

        // The count is the list size, so an empty list shows no rows.
        return courseInfos.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ImageView video_image;
        ImageView iv_yt_logo;
        TextView name;

        Button btn_submit_download;
        ProgressBar progress_bar;
        YouTubeThumbnailView youTubeThumbnailView;


        /**
         * Child views are looked up once here and reused on every later bind of this holder.
         */
        public VersionViewHolder(View itemView) {
            super(itemView);
            video_image = (ImageView) itemView.findViewById(R.id.video_image);

            iv_yt_logo = (ImageView) itemView.findViewById(R.id.iv_yt_logo);
            name = (TextView) itemView.findViewById(R.id.name);
            btn_submit_download = (Button) itemView.findViewById(R.id.btn_submit_download);
            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_submit_download:
                    break;
            }
        }
    }
}
