/*
 * Binds gallery items, each with one or more downloadable files, into download cards. Each card
 * shows a title, a Glide thumbnail with a progress bar that is hidden once loading ends, size and
 * format labels, and a download button. Rows with several files get a spinner backed by
 * ProductDownloadSpinner. A pick in that spinner is written back into the row model as size and
 * format, so later rebinds show it again. Single-file rows show the file name in a text view
 * instead. The button hands the chosen file's URL, name and lower-cased type to the hosting
 * DownloadActivity.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.DownloadActivity;
import com.lantefen.Model.Download.BussinessPresentationResponseGallery;
import com.lantefen.Model.Download.BussinessPresentationResponseGalleryFiles;
import com.lantefen.R;

import java.util.List;

public class AdapterEbrouchersPresentation extends RecyclerView.Adapter<AdapterEbrouchersPresentation.VideoInfoHolder> {

    private List<BussinessPresentationResponseGallery> videosList;
    /**
     * Replaced by each multi-file bind and by each setSpinner call with files, so it only refers
     * to the last spinner adapter built.
     */
    ProductDownloadSpinner adapter1;
    AppCompatActivity appCompatActivity;
    /**
     * Both onCreateViewHolder and onBindViewHolder set this, so it points at the holder most
     * recently created or bound. setSpinner works on this holder, not on one chosen by position.
     */
    VideoInfoHolder holder;
    int currentPosi;
    Intent intent;
    View itemView;
    Uri uri;
    String titlename = "";
    String urlType = "";
    /**
     * mainDownUrl, titleName and mimeType are single adapter-wide values that each bind or spinner
     * pick overwrites; the download button sends its own row's file instead.
     */
    String mainDownUrl = "";
    String titleName = "";
    String mimeType = "";
    Context ctx;


    public AdapterEbrouchersPresentation(Context ctx, List<BussinessPresentationResponseGallery> videosList, AppCompatActivity appCompatActivity) {
        this.ctx = ctx;
        this.videosList = videosList;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_download, parent, false);
        // The new holder and its root view are also stored in the shared fields, until the next
        // create or bind overwrites them.
        holder = new VideoInfoHolder(itemView);
        this.itemView = itemView;
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        this.holder = holder;
        // itemView now refers to this row's download button instead of the root view stored at
        // creation.
        itemView = holder.btn_submit_password;
        holder.tv_title.setText(videosList.get(position).getName());
        // currentPosi holds the last bound row; the spinner listener uses its own row's position.
        currentPosi = position;

        // Both listener callbacks only hide this row's progress bar. Returning false leaves Glide
        // to apply the image or error result itself, and crossFade fades the loaded image in.
        Glide.with(ctx).load(videosList.get(position).getImage()).listener(new RequestListener<String, GlideDrawable>() {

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
        }).crossFade().into(holder.youtube_view);
        // Sends this row's file (the one picked in its spinner where it has several); its type must
        // be non-null. Nothing is downloaded while its URL is null or empty.
        holder.btn_submit_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one file the spinner's current selection picks the index,
                // otherwise file 0 is used. For example, three files with position 1 selected
                // sends files.get(1). The row needs at least one file, and ctx must be a
                // DownloadActivity for the cast that follows.
                BussinessPresentationResponseGalleryFiles file = videosList.get(position).getFiles().get(videosList.get(position).getFiles().size() > 1 ? holder.sp_traing.getSelectedItemPosition() : 0);
                titlename = videosList.get(position).getName();
                if (file.getUrl() != null && !file.getUrl().isEmpty()) {
                    ((DownloadActivity) ctx).download(file.getUrl(), file.getName(), file.getType().toLowerCase());
                }
            }
        });

        // Rows with several files hide the single-name view and show the spinner frame. A new
        // spinner adapter and listener are built on every bind.
        if (videosList.get(position).getFiles().size() > 1) {
            holder.txt.setVisibility(View.GONE);
            holder.frame_layout.setVisibility(View.VISIBLE);

            adapter1 = new ProductDownloadSpinner(ctx, R.layout.custom_spinner,
                    videosList.get(position).getFiles());
            holder.sp_traing.setAdapter(adapter1);
            holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    BussinessPresentationResponseGalleryFiles item = (BussinessPresentationResponseGalleryFiles) parent.getItemAtPosition(pos);
                    // Acts only when the picked file's size differs from the size stored on the
                    // row. With a row size of "2 MB" and a pick of "5 MB", the shared download
                    // fields are updated, size and type are written back, and the labels refresh.
                    // Picking a file with an equal size changes nothing. The row's size must be
                    // non-null here.
                    if (!videosList.get(position).getSize().equalsIgnoreCase(item.getSize())) {
                        mainDownUrl = item.getUrl();
                        titleName = item.getName();
                        mimeType = item.getType();
                        // Writing these back into the model lets a later rebind of this row take
                        // the else branch below and show the picked file's size and format.
                        videosList.get(position).setSize(item.getSize());
                        videosList.get(position).setFormat(item.getType());
                        holder.size.setText("Size: " + videosList.get(position).getSize());
                        holder.format.setText("Format: " + videosList.get(position).getFormat());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });

            // With no stored format the spinner is set to file 0 and the labels show that file.
            // Otherwise the stored size and format are shown.
            if (videosList.get(position).getFormat() == null || videosList.get(position).getFormat().isEmpty()) {
                holder.sp_traing.setSelection(0);
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());
            } else {
                holder.size.setText("Size: " + videosList.get(position).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFormat());
            }
        } else {
            // This branch also runs for an empty file list, where get(0) fails, so every row needs
            // at least one file. The shared download fields take this single file's values.
            mainDownUrl = videosList.get(position).getFiles().get(0).getUrl();
            titleName = videosList.get(position).getFiles().get(0).getName();
            mimeType = videosList.get(position).getFiles().get(0).getType();

            holder.frame_layout.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(videosList.get(position).getFiles().get(0).getName());
            holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
            holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());

        }
    }

    /**
     * Attaches a spinner adapter and a selection listener to the shared holder field, not to the
     * holder at position. The adapter is set only for a non-empty list, but the listener is always
     * set. Each pick overwrites the shared download fields and refreshes that holder's labels.
     */
    public void setSpinner(final List<BussinessPresentationResponseGalleryFiles> files, final int position) {
        if (files.size() > 0) {
            adapter1 = new ProductDownloadSpinner(ctx, R.layout.custom_spinner, files);
            holder.sp_traing.setAdapter(adapter1);
        }
        holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                mainDownUrl = files.get(pos).getUrl();
                titleName = files.get(pos).getName();
                mimeType = files.get(pos).getType();
                // The labels read the row's own file list at the same index as files, so the two
                // lists must line up index for index.
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(pos).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(pos).getType());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView youtube_view;
        ProgressBar pb;
        TextView tv_title;

        TextView size;
        TextView format;
        Spinner sp_traing;
        Button btn_submit_password;
        LinearLayout linaer_spinnet;
        TextView droplistText;
        TextView txt;
        FrameLayout frame_layout;

        /**
         * Each view is looked up once per holder, and every later bind reuses these references.
         */
        public VideoInfoHolder(View itemView) {
            super(itemView);
            youtube_view = (ImageView) itemView.findViewById(R.id.youtube_view);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            size = (TextView) itemView.findViewById(R.id.size);
            format = (TextView) itemView.findViewById(R.id.format);
            sp_traing = (Spinner) itemView.findViewById(R.id.sp_traing);
            btn_submit_password = (Button) itemView.findViewById(R.id.btn_submit_password);
            linaer_spinnet = (LinearLayout) itemView.findViewById(R.id.linaer_spinnet);
            droplistText = (TextView) itemView.findViewById(R.id.droplist);
            txt = (TextView) itemView.findViewById(R.id.txt);
            frame_layout = (FrameLayout) itemView.findViewById(R.id.frame_layout);
        }
    }
}
