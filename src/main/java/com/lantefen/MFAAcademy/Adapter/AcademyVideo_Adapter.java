package com.lantefen.MFAAcademy.Adapter;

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
import com.lantefen.MFAAcademy.Full_Video.FullVideoActivity;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_Course_VideoResponseCourse_info;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * Lists the videos of the joined course with a Glide thumbnail. Tapping the play logo opens
 * FullVideoActivity with the video URL under "t_url".
 */
public class AcademyVideo_Adapter extends RecyclerView.Adapter<AcademyVideo_Adapter.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    Context mContext;
    ArrayList<Academy_Course_VideoResponseCourse_info> courseInfos;

    public AcademyVideo_Adapter(AppCompatActivity appCompatActivity, Context mContext, ArrayList<Academy_Course_VideoResponseCourse_info> courseInfos) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.courseInfos = courseInfos;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.academy_video_tutorial_list, viewGroup, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int position) {
        holder.name.setText(courseInfos.get(position).getTraining_video_title());
        holder.iv_yt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(appCompatActivity, FullVideoActivity.class);
                i.putExtra("t_url", courseInfos.get(position).getTraining_video_url());
                appCompatActivity.startActivity(i);
            }
        });
        Glide.with(mContext).load(courseInfos.get(position).getTraining_video_thumb()).dontAnimate().crossFade(1000).into(holder.video_image);
    }

    @Override
    public int getItemCount() {
        return courseInfos.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_yt_logo, video_image;
        TextView name;

        public VersionViewHolder(View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            iv_yt_logo = itemView.findViewById(R.id.iv_yt_logo);
            name = itemView.findViewById(R.id.name);
        }
    }
}
