package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.lantefen.ActivityDownloadMainSub;
import com.lantefen.ActivityDownloadMainSubsub;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Model.GetDownloadNewSublistDataDownloadsButton_list;
import com.lantefen.R;
import com.lantefen.Utility.Utils;

import java.util.List;

/**
 * Rows of a download or tool group. A row with an api_url opens the next level (url, name); a file
 * row downloads its download_url as name.format; a YouTube row plays its video; each button of the
 * row's button_list with display "1" asks the group screen to download everything its api_url
 * lists.
 */
public class DownloadMainSubListAdapter extends RecyclerView.Adapter<DownloadMainSubListAdapter.MyViewHolder> {
    List<GetDownloadMainListDownloads> list;
    Context context;
    AppCompatActivity appCompatActivity;
    ActivityDownloadMainSub activityDownloadMainSub;
    /** The screen a row with an api_url opens, or null at the last level. */
    Class<?> next;

    public DownloadMainSubListAdapter(Context context, List<GetDownloadMainListDownloads> list, AppCompatActivity appCompatActivity, ActivityDownloadMainSub activityDownloadMainSub) {
        this(context, list, appCompatActivity, ActivityDownloadMainSubsub.class);
        this.activityDownloadMainSub = activityDownloadMainSub;
    }

    DownloadMainSubListAdapter(Context context, List<GetDownloadMainListDownloads> list, AppCompatActivity appCompatActivity, Class<?> next) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
        this.next = next;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download_main_sub_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GetDownloadMainListDownloads data = list.get(position);
        holder.name.setText(data.getName());
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            holder.pb.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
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
                    }).into(holder.iv_photo);
        } else {
            Glide.clear(holder.iv_photo);
            holder.iv_photo.setImageDrawable(null);
            holder.pb.setVisibility(View.GONE);
        }

        final boolean isFile = data.getDownload_url() != null && !data.getDownload_url().isEmpty();
        holder.size.setVisibility(isFile ? View.VISIBLE : View.GONE);
        holder.format.setVisibility(isFile ? View.VISIBLE : View.GONE);
        holder.btn_submit_download.setVisibility(isFile ? View.VISIBLE : View.GONE);
        holder.size.setText("Size: " + data.getSize());
        holder.format.setText("Format: " + data.getFormat());
        holder.btn_submit_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Utils().download(data.getDownload_url(), data.getName(), data.getFormat().toLowerCase(), context);
            }
        });

        final String videoId = data.getYoutube_link_id();
        holder.iv_yt_logo.setVisibility(videoId != null && !videoId.isEmpty() ? View.VISIBLE : View.GONE);
        holder.iv_yt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(YouTubeStandalonePlayer.createVideoIntent(appCompatActivity, "YOUR_YOUTUBE_API_KEY", videoId, 0, true, false));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (next != null && data.getApi_url() != null && !data.getApi_url().isEmpty()) {
                    Intent intent = new Intent(context, next);
                    intent.putExtra("url", data.getApi_url());
                    intent.putExtra("name", data.getName());
                    context.startActivity(intent);
                }
            }
        });

        holder.ll_buttons.removeAllViews();
        if (activityDownloadMainSub != null && data.getButton_list() != null) {
            for (final GetDownloadNewSublistDataDownloadsButton_list button : data.getButton_list()) {
                if ("1".equals(button.getDisplay())) {
                    Button view = new Button(context);
                    view.setText(button.getName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityDownloadMainSub.callDownloaddAllink(button.getApi_url());
                        }
                    });
                    holder.ll_buttons.addView(view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, size, format;
        ImageView iv_photo, iv_yt_logo;
        ProgressBar pb;
        Button btn_submit_download;
        LinearLayout ll_buttons;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            format = (TextView) view.findViewById(R.id.format);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            iv_yt_logo = (ImageView) view.findViewById(R.id.iv_yt_logo);
            pb = (ProgressBar) view.findViewById(R.id.pb);
            btn_submit_download = (Button) view.findViewById(R.id.btn_submit_download);
            ll_buttons = (LinearLayout) view.findViewById(R.id.ll_buttons);
        }
    }
}
