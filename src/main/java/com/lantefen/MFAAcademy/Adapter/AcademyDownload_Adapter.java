/*
 * Binds a list of downloadable items to RecyclerView rows that show a name, size and format and
 * have a download button. Rows whose file type is exactly "File" show a Glide-loaded preview with
 * its own spinner, and all other rows show the YouTube block instead. Every row, whichever type it
 * is, also starts a YouTube thumbnail: with no link the row keeps a spinner and hides the play
 * logo, and otherwise the thumbnail loads from the video id. Tapping the logo opens the standalone
 * YouTube player, and the button passes the item's URL, name and lowercased format to
 * Utils.download. Listeners capture the bound position, so they read the list entry at that index.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.lantefen.MFAAcademy.Fragment.Academy_DownloadsFragment;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.R;
import com.lantefen.Utility.ReleasingThumbnailListener;
import com.lantefen.Utility.Utils;

import java.util.List;

public class AcademyDownload_Adapter extends RecyclerView.Adapter<AcademyDownload_Adapter.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    Context mContext;
    /**
     * mHolder is reassigned on every bind, so it always refers to the most recently bound row.
     */
    VersionViewHolder mHolder;
    View view;
    /**
     * length and image are shared by all rows and are overwritten by each thumbnail setup and each
     * logo tap.
     */
    int length;
    String[] image;
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads;
    Academy_DownloadsFragment fragment;

    public AcademyDownload_Adapter(Context mContext, List<GetDownloadMainListDownloads> getDownloadMainListDownloads,AppCompatActivity appCompatActivity, Academy_DownloadsFragment fragment) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.getDownloadMainListDownloads = getDownloadMainListDownloads;
        this.fragment = fragment;

    }


    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.academy_download_itemlist, viewGroup, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        mHolder = holder;

        holder.name.setText(getDownloadMainListDownloads.get(position).getName());

        // The comparison is exact and case-sensitive, so a type of "file" or "FILE" takes the
        // YouTube branch.
        if (getDownloadMainListDownloads.get(position).getFile_type().equals("File")){
            holder.pdf_file_image.setVisibility(View.VISIBLE);
            holder.progress_bar1.setVisibility(View.VISIBLE);
            holder.rl_youtube1.setVisibility(View.GONE);

            // DiskCacheStrategy.ALL caches both the source and the resized image on disk, so
            // rebinding a recycled row reloads the preview from cache.
            Glide.with(mContext).
                    load(getDownloadMainListDownloads.get(position).getImage()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide apply its own failure handling. Hiding the
                    // spinner here and in onResourceReady removes it whether the load fails or
                    // succeeds.
                    holder.progress_bar1.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    holder.progress_bar1.setVisibility(View.GONE);
                    return false;
                }
            }).crossFade().
                    into(holder.pdf_file_image);
        }else {
            holder.pdf_file_image.setVisibility(View.GONE);
            holder.progress_bar1.setVisibility(View.GONE);
            holder.rl_youtube1.setVisibility(View.VISIBLE);
        }


        // This runs for every row, including "File" rows whose YouTube block is hidden.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY",
                new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                        YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        String youtube_link=getDownloadMainListDownloads.get(position).getYoutube_link();
                        // A null or empty link leaves the spinner showing, hides the play logo and
                        // frees the loader at once, because no thumbnail will be set.
                        if (youtube_link==null || youtube_link.equalsIgnoreCase("")){
                            holder.progress_bar.setVisibility(View.VISIBLE);
                            holder.iv_yt_logo.setVisibility(View.GONE);
                            youTubeThumbnailLoader.release();
                        }
                        else {
                            holder.progress_bar.setVisibility(View.GONE);
                            holder.iv_yt_logo.setVisibility(View.VISIBLE);
                            try {
                                image = youtube_link.toString().split("/");
                                length = image.length;

                            } catch (Exception ex) {
                            }
                            // The listener is given the loader it belongs to before setVideo
                            // starts the load.
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(new ReleasingThumbnailListener(youTubeThumbnailLoader));
                            // The emptiness check uses getYoutube_link, but the thumbnail is
                            // fetched by getYoutube_link_id.
                            youTubeThumbnailLoader.setVideo(getDownloadMainListDownloads.get(position).getYoutube_link_id());
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView,
                                                        YouTubeInitializationResult youTubeInitializationResult) {
                    }
                });

        holder.iv_yt_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is started with the id field. The split below only updates the shared
                // fields and does not change the intent.
                String youtube_link = getDownloadMainListDownloads.get(position).getYoutube_link_id();

                try {
                    image = youtube_link.toString().split("/");
                    length = image.length;

                } catch (Exception ex) {
                }
                // The arguments start playback at 0 ms with autoplay on and lightbox mode off.
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(appCompatActivity, "YOUR_YOUTUBE_API_KEY", youtube_link, 0, true, false);
                mContext.startActivity(intent);
            }
        });

        holder.size.setText("Size: " + getDownloadMainListDownloads.get(position).getSize());
        holder.format.setText("Format: " + getDownloadMainListDownloads.get(position).getFormat());
        holder.btn_submit_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = getDownloadMainListDownloads.get(position).getName();
                String download_url = getDownloadMainListDownloads.get(position).getDownload_url();
                // The format is lowercased before the download, for example "PDF" becomes "pdf".
                String format = getDownloadMainListDownloads.get(position).getFormat().toLowerCase();
                new Utils().download(download_url, name, format, mContext);
            }
        });
    }


    @Override
    public int getItemCount() {
        return getDownloadMainListDownloads.size();
    }


    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_yt_logo,pdf_file_image;
        TextView name;
        TextView size;
        TextView format;
        Button btn_submit_download;
        YouTubeThumbnailView youTubeThumbnailView;
        ProgressBar progress_bar,progress_bar1;
        RelativeLayout rl_youtube1;


        public VersionViewHolder(View itemView) {
            super(itemView);
            iv_yt_logo = itemView.findViewById(R.id.iv_yt_logo);
            pdf_file_image = itemView.findViewById(R.id.pdf_file_image);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            format = itemView.findViewById(R.id.format);
            btn_submit_download = itemView.findViewById(R.id.btn_submit_download);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_view);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            progress_bar1 = itemView.findViewById(R.id.progress_bar1);
            rl_youtube1 = itemView.findViewById(R.id.rl_youtube1);



        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            }
        }
    }
}
