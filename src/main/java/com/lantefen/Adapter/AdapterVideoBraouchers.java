/*
 * Binds gallery items to download rows: each row shows the item's name, an image loaded by Glide
 * with a progress bar that is hidden once loading ends either way, and the size and format of one
 * of the item's files. Items with more than one file get a spinner, and a changed selection there
 * updates both the row's labels and the size and format stored on the item. Items with one file
 * show that file's name instead. Each bind writes the holder, position and sometimes the chosen
 * URL, name and type into adapter-wide fields, so those fields hold whatever the last bind or
 * selection left. downloadFile separately streams a URL into a file on external storage.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Rows for gallery items that each carry one or more files. A row's download button passes its
 * own file's URL and name to DownloadActivity, the one picked in its spinner when an item has
 * several files.
 */
public class AdapterVideoBraouchers extends RecyclerView.Adapter<AdapterVideoBraouchers.VideoInfoHolder> {
    Intent intent;
    /**
     * The holder most recently created or bound, overwritten on every onCreateViewHolder and
     * onBindViewHolder call; setSpinner acts on this one, not on a row chosen by the caller.
     */
    VideoInfoHolder holder;
    /**
     * Adapter-wide copies of the latest chosen file's URL, name and type. A single-file bind or a
     * spinner change overwrites them, so they follow whichever happened last across all rows.
     */
    String titlename = "", urlType = "", mainDownUrl = "", titleName = "", mimeType = "";
    ProductDownloadSpinner adapter1;
    Uri uri;
    Context ctx;
    private List<BussinessPresentationResponseGallery> videosList;
    AppCompatActivity appCompatActivity;
    /**
     * Position of the most recent bind only; earlier rows do not keep their own copy here.
     */
    int currentPosi;
    View itemView;

    /**
     * ctx is cast to DownloadActivity when a download button is clicked, so clicks work only when
     * the context passed here is that activity.
     */
    public AdapterVideoBraouchers(Context context, List<BussinessPresentationResponseGallery> videosList, AppCompatActivity videoViewActivity) {
        this.ctx = context;
        this.videosList = videosList;
        this.appCompatActivity = videoViewActivity;
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView youtube_view;
        ProgressBar pb;
        TextView droplistText;
        Spinner sp_traing;
        Button btn_submit_password;
        TextView txt;
        FrameLayout frame_layout;
        TextView tv_title, size, format;

        public VideoInfoHolder(View view) {
            super(view);
            youtube_view = (ImageView) view.findViewById(R.id.youtube_view);
            pb = (ProgressBar) view.findViewById(R.id.pb);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            size = (TextView) view.findViewById(R.id.size);
            format = (TextView) view.findViewById(R.id.format);
            droplistText = (TextView) view.findViewById(R.id.droplist);
            sp_traing = (Spinner) view.findViewById(R.id.sp_traing);
            btn_submit_password = (Button) view.findViewById(R.id.btn_submit_password);
            txt = (TextView) view.findViewById(R.id.txt);
            frame_layout = (FrameLayout) view.findViewById(R.id.frame_layout);
        }
    }

    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, parent, false);
        holder = new VideoInfoHolder(itemView);
        this.itemView = itemView;
        return holder;
    }

    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        this.holder = holder;
        this.itemView = holder.btn_submit_password;
        holder.tv_title.setText(videosList.get(position).getName());
        this.currentPosi = position;
        // Both listener methods return false, so Glide still puts the image or its error drawable
        // into the view; they only hide the row's progress bar.
        Glide.with(ctx).load(videosList.get(position).getImage()).listener(new RequestListener<String, GlideDrawable>() {
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }

            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }
        }).crossFade().into(holder.youtube_view);

        holder.btn_submit_password.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titlename = videosList.get(position).getName();
                // These checks match a substring anywhere in the URL, and "pptx" must be tested
                // before "ppt" because every "pptx" URL also contains "ppt". The values are this
                // row's file (the locals hide the adapter-wide fields). If nothing matches, the
                // click does nothing.
                BussinessPresentationResponseGalleryFiles file = videosList.get(position).getFiles().get(videosList.get(position).getFiles().size() > 1 ? holder.sp_traing.getSelectedItemPosition() : 0);
                String mainDownUrl = file.getUrl(), titleName = file.getName();
                if (mainDownUrl.contains("mp4"))
                    ((DownloadActivity) ctx).download(mainDownUrl, titleName, ".mp4");
                else if (mainDownUrl.contains("pptx"))
                    ((DownloadActivity) ctx).download(mainDownUrl, titleName, ".pptx");
                else if (mainDownUrl.contains("ppt"))
                    ((DownloadActivity) ctx).download(mainDownUrl, titleName, ".ppt");
                else if (mainDownUrl.contains("pdf"))
                    ((DownloadActivity) ctx).download(mainDownUrl, titleName, ".pdf");
            }
        });
        // The file count decides the layout: a spinner inside frame_layout for several files, or
        // the plain txt label for one.
        if (videosList.get(position).getFiles().size() > 1) {
            holder.txt.setVisibility(View.GONE);
            holder.frame_layout.setVisibility(View.VISIBLE);
            // A new spinner adapter is built on each bind because the view may be recycled from
            // another item with other files.
            adapter1 = new ProductDownloadSpinner<>(ctx, R.layout.custom_spinner, videosList.get(position).getFiles());
            holder.sp_traing.setAdapter(adapter1);
            // The listener captures this bind's position and holder, so a recycled view gets a
            // fresh listener tied to its new item.
            holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    BussinessPresentationResponseGalleryFiles abc = (BussinessPresentationResponseGalleryFiles) adapterView.getItemAtPosition(i);
                    // A choice counts as a change only when its size string differs from the
                    // stored one. Two files with equal sizes are therefore treated as the same
                    // choice. The item used is the one at this row's own position.
                    if (!videosList.get(position).getSize().equalsIgnoreCase(abc.getSize())) {
                        mainDownUrl = abc.getUrl();
                        titleName = abc.getName();
                        mimeType = abc.getType();
                        // Writing the choice back onto the item lets the format check below show
                        // the same size and format when this row is bound again.
                        videosList.get(position).setSize(abc.getSize());
                        videosList.get(position).setFormat(abc.getType());
                        holder.size.setText("Size: " + videosList.get(position).getSize());
                        holder.format.setText("Format: " + videosList.get(position).getFormat());
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // A null or empty format means no spinner change has been stored yet, so the first
            // file is selected and its size and type are shown.
            if (videosList.get(position).getFormat() == null || videosList.get(position).getFormat().isEmpty()) {
                holder.sp_traing.setSelection(0);
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());
            } else {
                // Otherwise the size and format stored by an earlier spinner change are shown.
                holder.size.setText("Size: " + videosList.get(position).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFormat());
            }

        } else {
            // With one file, its URL, name and type replace the adapter-wide values, and the
            // spinner frame is hidden.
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
     * Sets up the spinner of the adapter-wide holder, the row most recently created or bound, with
     * the given files.
     */
    public void setSpinner(final List<BussinessPresentationResponseGalleryFiles> files) {
        // With an empty list the spinner keeps whatever adapter it already had.
        if (files.size() > 0) {
            adapter1 = new ProductDownloadSpinner<>(ctx, R.layout.custom_spinner, files);
            holder.sp_traing.setAdapter(adapter1);
        }
        holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner index is used directly on files, which lines up with the spinner's
                // entries because the adapter was built from this same list.
                mainDownUrl = files.get(i).getUrl();
                titleName = files.get(i).getName();
                mimeType = files.get(i).getType();
                holder.size.setText("Size: " + files.get(i).getSize());
                holder.format.setText("Format: " + files.get(i).getType());
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public int getItemCount() {
        return this.videosList.size();
    }


    /**
     * Does blocking network and disk I/O in the calling thread, so it must not be called on the
     * main thread, where Android refuses network access.
     */
    public void downloadFile(String fileURL, String fileName) {
        File directory;
        try {

            // Target is a folder named Video at the root of external storage.
            String path = Environment.getExternalStorageDirectory() + File.separator + "Video";
            directory = new File(path);
            // The result of mkdir is ignored; when the folder already exists it returns false and
            // the write below still goes ahead.
            directory.mkdir();

            HttpURLConnection c = (HttpURLConnection) new URL(fileURL).openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();

            // Opening a FileOutputStream without append replaces any existing file of the same
            // name.
            FileOutputStream fos = new FileOutputStream(new File(directory, fileName));

            // For HTTP error codes HttpURLConnection throws an IOException here, which lands in
            // the catch below.
            InputStream is = c.getInputStream();

            byte[] buffer = new byte[2048];
            int len1 = 0;
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
            while ((len1 = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            fos.close();

        } catch (IOException e) {
            // Failures are only logged, so the caller gets no signal of whether the file was
            // written.
            Log.d("Error....", e.toString());
        }
    }
}
