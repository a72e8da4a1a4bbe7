/*
 * Lists corporate videos, each row showing a title, a YouTube thumbnail, a play button and a share
 * button. Every bind starts the thumbnail view's initialization; on success, a row with a
 * non-empty URL gets its thumbnail loaded by video id and its play button shown, and otherwise
 * shows the progress bar and releases the loader. Play opens the video by id in
 * YouTubeStandalonePlayer, and share sends the video's URL as plain text through a chooser. The
 * fields image and length are shared by all rows and are overwritten by whichever callback ran
 * last.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lantefen.Model.VedioMain.VediosCorporateVideo;
import com.lantefen.R;
import com.lantefen.Utility.ReleasingThumbnailListener;

import java.util.List;

public class AdapterCorporateVideo extends RecyclerView.Adapter<AdapterCorporateVideo.VideoInfoHolder> {
    Context ctx;
    /**
     * Part count from the last URL split; shared by every row's callbacks.
     */
    int length;
    AppCompatActivity videoViewActivity;
    private List<VediosCorporateVideo> videosList;
    /**
     * Parts of the last URL split on "/", kept with length for the log in the play handler.
     */
    String[] image;
    public AdapterCorporateVideo(Context context, List<VediosCorporateVideo> videosList, AppCompatActivity videoViewActivity)
    {
        this.ctx=context;
        this.videosList=videosList;
        this.videoViewActivity = videoViewActivity;
    }
    
    
    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_product_presentation, parent, false);
        return new VideoInfoHolder(view);

    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        holder.tv_title.setText(videosList.get(position).getVideo_Title());

        // Runs again on every bind, so a recycled holder starts a new thumbnail initialization for
        // its new position.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                String ulrChk = videosList.get(position).getUrl();
                // A null or empty URL counts as having no video: the spinner stays visible, play
                // is hidden and the loader is released without loading a thumbnail.
                if (ulrChk != null && !ulrChk.equalsIgnoreCase("")) {
                    holder.progress_bar.setVisibility(View.GONE);
                    holder.playButton.setVisibility(View.VISIBLE);

                    try {
                        // Splitting "x/y/z" gives 3 parts, so length is 3 and the last part is
                        // image[2].
                        image = ulrChk.toString().split("/");
                        length = image.length;
                    } catch (Exception e) {
                        Log.e("file", e.toString());
                    }

                    // The listener receives the loader, and the thumbnail itself is picked by
                    // video id, not by the URL parts.
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new ReleasingThumbnailListener(youTubeThumbnailLoader));
                    youTubeThumbnailLoader.setVideo(videosList.get(position).getVideo_Id());
                } else {
                    holder.progress_bar.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.GONE);
                    youTubeThumbnailLoader.release();

                }
            }

            // On failure no visibility changes, so the row keeps what its layout or a previous
            // bind set.
            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the split only to log the URL's last segment; the intent below uses the
                // video id.
                String ulrChk = videosList.get(position).getUrl();
                try {
                    image = ulrChk.toString().split("/");
                    length = image.length;
                    Log.e("image length", String.valueOf(length));
                } catch (Exception e) {
                    Log.e("file", e.toString());
                }
                Log.e("image", image[length - 1]);

                // Arguments after the id: start time 0 ms, autoplay on, lightbox mode off, so the
                // video opens full screen in the standalone player.
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(videoViewActivity,"YOUR_YOUTUBE_API_KEY",videosList.get(position).getVideo_Id(),0,true, false);
                ctx.startActivity(intent);

            }
        });
        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Marks the chosen app's activity to be cleared from this task when the task is
                // reset.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Why Pay Full Price?. Try LanteFen");

                // Shares the video's URL text, not its id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, videosList.get(position).getUrl());
                ctx.startActivity(Intent.createChooser(sendIntent, "Share link!"));

            }
        });
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        YouTubeThumbnailView youTubeThumbnailView;
        protected ImageView playButton;
        TextView tv_title,rl_share;
        ProgressBar progress_bar;


        public VideoInfoHolder(View itemLayoutView) {
            super(itemLayoutView);
            playButton =  itemLayoutView.findViewById(R.id.iv_yt_logo);
            tv_title = (TextView) itemLayoutView.findViewById(R.id.tv_title);
            rl_share = (TextView) itemLayoutView.findViewById(R.id.rl_share);
            progress_bar = (ProgressBar)itemLayoutView.findViewById(R.id.progress_bar);
            youTubeThumbnailView = (YouTubeThumbnailView)itemLayoutView.findViewById(R.id.youtube_view);

        }

    }
}
