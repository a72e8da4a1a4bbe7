/*
 * Shows video testimonials in rows, each with a title, a YouTube thumbnail, a play button that
 * opens the video in the standalone YouTube player, and a share button that sends the video's URL
 * as plain text through a chooser. Every bind starts the thumbnail view's own initialization, and
 * the row's look is set only when that asynchronous callback arrives. A row whose URL is null or
 * empty keeps its progress bar visible, hides the play button and releases the loader.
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
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialInfo;
import com.lantefen.R;
import com.lantefen.Utility.ReleasingThumbnailListener;

import java.util.List;

public class AdapterVideoTestimonial extends RecyclerView.Adapter<AdapterVideoTestimonial.VideoInfoHolder> {
    Context context;
    String[] image;
    int length;
    /**
     * Set to the holder most recently created.
     */
    VideoInfoHolder holder;
    private List<VedioTestimonialInfo> videosList;
    AppCompatActivity videoViewActivity;

    public AdapterVideoTestimonial(Context context, List<VedioTestimonialInfo> videosList, AppCompatActivity videoViewActivity) {
        this.context = context;
        this.videosList = videosList;
        this.videoViewActivity = videoViewActivity;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        TextView rl_share;
        ProgressBar progress_bar;
        YouTubeThumbnailView youTubeThumbnailView;
        protected ImageView playButton;
        TextView tv_title;

        public VideoInfoHolder(View view) {
            super(view);
            rl_share = (TextView) view.findViewById(R.id.rl_share);
            playButton = (ImageView) view.findViewById(R.id.iv_yt_logo);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
            youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.youtube_view);
        }
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_presentation, parent, false);
        holder = new VideoInfoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        holder.tv_title.setText(videosList.get(position).getTitle());
        // Initialization is asynchronous. The callback reads the item at the position captured
        // here, so it uses this bind's item even if it arrives later.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                String form = videosList.get(position).getUrl();
                // Only a non-empty URL counts as a playable row; the thumbnail itself is chosen by
                // the item's id below.
                if (form != null && (!form.equalsIgnoreCase(""))) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.progress_bar.setVisibility(View.GONE);
                    try {
                        image = form.toString().split("/");
                        length = image.length;
                    } catch (Exception e) {

                    }

                    image[length - 1].toString().split("\\?");
                    // The loaded-thumbnail listener is wrapped around this same loader instance.
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new ReleasingThumbnailListener(youTubeThumbnailLoader));
                    youTubeThumbnailLoader.setVideo(videosList.get(position).getId());
                } else {
                    holder.progress_bar.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.GONE);
                    // With no video to show, the loader is released right away instead of being
                    // kept.
                    youTubeThumbnailLoader.release();
                }
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Arguments after the key are the video id, a start time of 0 ms, autoplay on and
                // lightbox mode off.
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(videoViewActivity, "YOUR_YOUTUBE_API_KEY", videosList.get(position).getId(), 0, true, false);
                context.startActivity(intent);
            }
        });
        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The string literals here are the values of Intent.ACTION_SEND, EXTRA_SUBJECT and
                // EXTRA_TEXT.
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(524288);
                sharingIntent.putExtra("android.intent.extra.SUBJECT", "Why Pay Full Price?. Try LanteFen");
                sharingIntent.putExtra("android.intent.extra.TEXT", videosList.get(position).getUrl());
                context.startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            }
        });
    }

    public int getItemCount() {
        return this.videosList.size();
    }
}
