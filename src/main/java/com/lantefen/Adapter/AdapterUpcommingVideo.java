/*
 * Lists videos as rows, each with a title, a YouTube thumbnail, a play button and a share control.
 * Each bind initializes the row's thumbnail view with the API key. On success, a non-empty URL
 * hides the progress bar, shows the play button and loads the thumbnail for the item's video id,
 * while a null or empty URL keeps the progress bar and releases the loader. Play opens the item's
 * video id in the standalone YouTube player, and share sends the item's URL as plain text through
 * a chooser.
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
import com.lantefen.Model.VedioMain.VediosProductVideo;
import com.lantefen.R;
import com.lantefen.Utility.ReleasingThumbnailListener;

import java.util.List;

public class AdapterUpcommingVideo extends RecyclerView.Adapter<AdapterUpcommingVideo.VideoInfoHolder> {
    /**
     * Overwritten on every bind, so it points to the last row bound, not to any particular row.
     */
    VideoInfoHolder holder;
    private List<VediosProductVideo> videosList;
    Context ctx;
    /**
     * image and length are shared by all rows and overwritten by each successful initialization
     * and each play click; here they are read only for log output.
     */
    String image[];
    int length;
    AppCompatActivity videoViewActivity;

    public AdapterUpcommingVideo(Context context, List<VediosProductVideo> videosList, AppCompatActivity videoViewActivity) {
        this.ctx = context;
        this.videosList = videosList ;
        this.videoViewActivity =  videoViewActivity;
    }
    @Override
    public AdapterUpcommingVideo.VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_presentation,parent,false);


        return  new VideoInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder videoInfo, final int position) {

        holder=videoInfo;


        videoInfo.tv_title.setText(videosList.get(position).getVideo_Title());




        // Initialization runs on every bind and reports back later; the listener captures position
        // and reads the item at that index when the callback arrives.
        videoInfo.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY",new YouTubeThumbnailView.OnInitializedListener() {
            public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {

                String url=videosList.get(position).getUrl();
                if (url!=null&&!url.equalsIgnoreCase("")) {
                    videoInfo.progress_bar.setVisibility(View.GONE);
                    videoInfo.playButton.setVisibility(View.VISIBLE);
                    try {

                        // Splitting "a/b/c" on "/" gives the parts a, b, c and a length of 3.
                        image = url.toString().split("/");
                         length = image.length;

                    } catch (Exception e) {
                        Log.e("file", e.toString());
                    }

                    // The listener is attached before setVideo starts loading the thumbnail for
                    // the item's video id.
                    thumbnailLoader.setOnThumbnailLoadedListener(new ReleasingThumbnailListener(thumbnailLoader));
                    // When the video file ID is known
                    thumbnailLoader.setVideo(videosList.get(position).getVideo_Id());

                }
                else
                {
                    // With no URL, the loader is released at once and the row keeps its progress
                    // bar and shows no play button.
                    videoInfo.progress_bar.setVisibility(View.VISIBLE);
                    videoInfo.playButton.setVisibility(View.GONE);
                    thumbnailLoader.release();

                }

            }

            // Failure is only logged, so the row keeps the visibility from its layout or from an
            // earlier bind.
            public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult error) {
                Log.e("file", "thumbnail initialisation failed: " + error);
            }



        });


        videoInfo.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=videosList.get(position).getUrl();

                // A null URL throws inside this block and is only logged, so the player still
                // opens.
                try
                {

                    image = url.toString().split("/");
                    length = image.length;
                    Log.e("image length", String.valueOf(length));
                    // For a URL ending in "/xyz" this logs xyz, the part after the last slash.
                    Log.e("image",image[length-1]);
                }
                catch (Exception e) {
                    Log.e("file", e.toString());
                }

                // After the video id come: start at 0 ms, autoplay on, lightbox mode off. The
                // video id, not the URL, chooses what plays.
                Intent lauchYoutubeVideo  = YouTubeStandalonePlayer.createVideoIntent(videoViewActivity, "YOUR_YOUTUBE_API_KEY", videosList.get(position).getVideo_Id(), 0, true, false);
                ctx.startActivity(lauchYoutubeVideo);

            }
        });

        videoInfo.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Add data to the intent, the receiving app will decide what to do with it.
                share.putExtra(Intent.EXTRA_TEXT,videosList.get(position).getUrl());

                // The chooser lets the user pick the receiving app; the shared text is the item's
                // URL, which may be null.
                ctx.startActivity(Intent.createChooser(share, "Share link!"));

            }
        });

    }

    @Override
    public int getItemCount()
    {
        return videosList.size();
    }

    /**
     * Looks up the row's views once per holder; rl_share is a TextView that serves as the share
     * control.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {

        public VideoInfoHolder(View itemView) {
            super(itemView);
            playButton = (ImageView) itemView.findViewById(R.id.iv_yt_logo);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            rl_share=(TextView)itemView.findViewById(R.id.rl_share);
            progress_bar=(ProgressBar)itemView.findViewById(R.id.progress_bar);
            youTubeThumbnailView =  (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_view);
        }
        protected ImageView playButton;
        TextView tv_title,rl_share;
        YouTubeThumbnailView youTubeThumbnailView;
        ProgressBar progress_bar;



    }
}
