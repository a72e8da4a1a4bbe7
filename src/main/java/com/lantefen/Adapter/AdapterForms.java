/*
 * Binds a list of gallery entries to rows that show a title, a Glide-loaded image and the size and
 * format of a downloadable file, and passes the chosen file to DownloadActivity when the row's
 * button is tapped. An entry with more than one file gets a spinner whose selection picks the file
 * to download and, through setSize and setFormat, rewrites the entry so a later rebind shows the
 * same size and format. An entry with one file shows that file's name as plain text instead. The
 * ctx given to the constructor must be a DownloadActivity, because the click handler casts it.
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

/**
 * Lists gallery entries that each carry one or more downloadable files. The download button hands
 * its own row's file (the one picked in its spinner where it has several) to DownloadActivity.
 */
public class AdapterForms extends RecyclerView.Adapter<AdapterForms.VideoInfoHolder> {
    String titlename = "";
    String urlType = "";
    Context ctx;
    private List<BussinessPresentationResponseGallery> videosList;
    ProductDownloadSpinner adapter1;
    /**
     * mainDownUrl, titleName and mimeType are single adapter-wide copies written by each bind of a
     * one-file row and by the spinner listeners, so they hold the values from whichever row was
     * bound or selected last, not from a particular row.
     */
    String mainDownUrl = "";
    String titleName = "";
    String mimeType = "";
    int currentPosi;
    AppCompatActivity appCompatActivity;
    /**
     * Replaced on every onCreateViewHolder and onBindViewHolder call; setSpinner works through
     * this field, so it acts on the most recently bound row and needs a create or bind to have
     * happened first.
     */
    VideoInfoHolder holder;
    View itemView;
    Intent intent;
    Uri uri;

    public AdapterForms(Context ctx, List<BussinessPresentationResponseGallery> videosList,AppCompatActivity app) {
        this.ctx = ctx;
        this.videosList = videosList;
        this.appCompatActivity = app;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, parent, false);
        holder = new VideoInfoHolder(view);
        itemView = view;
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        this.holder = holder;
        this.itemView = holder.btn_submit_password;
        holder.tv_title.setText(videosList.get(position).getName());
        currentPosi = position;
        // Both listener methods hide the row's progress bar whether the image loads or fails;
        // returning false lets Glide carry on as usual, so the image or its error drawable is
        // still set on youtube_view.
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
        })
                .crossFade()
                .into(holder.youtube_view);

        holder.btn_submit_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index comes from the spinner only when the entry has more than one file:
                // with three files and the second one selected it is 1, and with one file it is 0.
                // An entry with no files throws at get(0), and a null type throws at toLowerCase.
                titlename = videosList.get(position).getName();
                // This row's file goes, its type lowercased.
                BussinessPresentationResponseGalleryFiles file = videosList.get(position).getFiles().get(videosList.get(position).getFiles().size() > 1 ? holder.sp_traing.getSelectedItemPosition() : 0);
                titlename = videosList.get(position).getName();
                ((DownloadActivity) ctx).download(file.getUrl(), file.getName(), file.getType().toLowerCase());
            }
        });
        // Zero files also takes the else branch, which then throws at get(0).
        if (videosList.get(position).getFiles().size() > 1) {
            holder.txt.setVisibility(View.GONE);
            holder.frame_layout.setVisibility(View.VISIBLE);
            // Rebuilt on each bind so that a recycled holder's spinner lists this entry's files
            // rather than the previous entry's.
            adapter1 = new ProductDownloadSpinner(ctx, R.layout.custom_spinner, videosList.get(position).getFiles());
            holder.sp_traing.setAdapter(adapter1);
            holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    BussinessPresentationResponseGalleryFiles files = (BussinessPresentationResponseGalleryFiles) parent.getItemAtPosition(pos);

                    // A Spinner reports its first selection after layout, so this also runs for
                    // file 0. The entry is rewritten only when the picked file's size differs,
                    // ignoring case, from the entry's stored size, so picking between two files of
                    // equal size leaves the stored format as it was. The entry's getSize() must
                    // not be null.
                    if (!videosList.get(position).getSize().equalsIgnoreCase(files.getSize())) {
                        mainDownUrl = files.getUrl();
                        titleName = files.getName();
                        mimeType = files.getType();
                        videosList.get(position).setSize(files.getSize());
                        videosList.get(position).setFormat(files.getType());
                        holder.size.setText("Size: " + videosList.get(position).getSize());
                        holder.format.setText("Format: " + videosList.get(position).getFormat());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // A non-empty stored format means an earlier selection already wrote size and format
            // into this entry, so those values are shown. Otherwise the spinner is set to file 0
            // and file 0's size and type are shown.
            if (videosList.get(position).getFormat() != null && !videosList.get(position).getFormat().isEmpty()) {
                holder.size.setText("Size: " + videosList.get(position).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFormat());
            } else {

                holder.sp_traing.setSelection(0);
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());
            }
        } else {
            // One-file row: the shared fields take file 0's values, and the plain text view shows
            // its name where the spinner would be.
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
     * Swaps the spinner adapter on the holder field for one over files, skipping the swap when
     * files is empty. It then installs a listener in either case, which writes the selected file's
     * URL, name and type into the shared fields and its size and type into the row's labels.
     * Unlike the bind listener, it leaves the gallery entry unchanged.
     */
    public void setSpinner(final List<BussinessPresentationResponseGalleryFiles> files) {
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
                holder.size.setText("Size: " + files.get(pos).getSize());
                holder.format.setText("Format: " + files.get(pos).getType());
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

    /**
     * Looks up the row's views once per created holder so that later binds reuse them.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView youtube_view;
        TextView tv_title;
        TextView size;
        TextView format;
        Spinner sp_traing;
        TextView droplistText;
        LinearLayout linaer_spinnet;
        ProgressBar pb;
        TextView txt;
        Button btn_submit_password;
        FrameLayout frame_layout;
        public VideoInfoHolder(View itemView) {
            super(itemView);
            youtube_view = itemView.findViewById(R.id.youtube_view);
            pb = itemView.findViewById(R.id.pb);
            tv_title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.size);
            format = itemView.findViewById(R.id.format);
            sp_traing = itemView.findViewById(R.id.sp_traing);
            droplistText = itemView.findViewById(R.id.droplist);
            linaer_spinnet = itemView.findViewById(R.id.linaer_spinnet);
            btn_submit_password = itemView.findViewById(R.id.btn_submit_password);
            txt = itemView.findViewById(R.id.txt);
            frame_layout = itemView.findViewById(R.id.frame_layout);
        }

    }
}
