/*
 * A RecyclerView adapter that lists gallery entries, each with a title, a Glide-loaded image and
 * one or more downloadable files. When an entry has several files, a per-row spinner lets the user
 * pick one, and the pick's size and type are written back into the entry so a recycled row shows
 * it again. The row's download button passes the chosen file's URL, name and lowercased type to
 * the hosting DownloadActivity. Shared fields such as holder, itemView, currentPosi, adapter1 and
 * the file fields are overwritten by every bind or selection, so they only reflect the latest one.
 * setSpinner re-targets the spinner of the most recent holder, and downloadFile copies a URL's
 * body into a file under the external storage "Video" folder.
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

public class AdapterBusinessPresentation extends RecyclerView.Adapter<AdapterBusinessPresentation.VideoInfoHolder> {

    /**
     * Backing entries, one per row; the spinner listener in onBindViewHolder changes their size
     * and format in place.
     */
    private List<BussinessPresentationResponseGallery> videosList;
    Context ctx;
    AppCompatActivity appCompatActivity;
    View itemView;
    int currentPosi;
    /**
     * Spinner adapter from the latest multi-file bind or setSpinner call; each such call replaces
     * it.
     */
    ProductDownloadSpinner adapter1;
    String titlename = "", urlType = "";
    Intent intent;
    Uri uri;
    /**
     * The file bound or picked last, in any row; the download button reads its own row's file.
     */
    String mainDownUrl = "", titleName = "", mimeType = "";
    /**
     * Holder last created or bound; setSpinner works on this row, so at least one row must have
     * been created before it is called.
     */
    VideoInfoHolder holder;

    public AdapterBusinessPresentation(Context ctx, List<BussinessPresentationResponseGallery> videosList, AppCompatActivity appCompatActivity) {
        this.ctx = ctx;
        this.videosList = videosList;
        this.appCompatActivity = appCompatActivity;
    }


    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, parent, false);
        holder = new VideoInfoHolder(view1);
        itemView = view1;
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {

        this.holder = holder;
        itemView = holder.btn_submit_password;
        holder.tv_title.setText(videosList.get(position).getName());
        // currentPosi holds the position of the row bound most recently; the spinner listener uses
        // its own row's position.
        currentPosi = position;

        // The progress bar is hidden on both success and failure; returning false leaves Glide to
        // set the image or its error handling as usual.
        Glide.with(ctx)
                .load(videosList.get(position).getImage())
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

                })
                .crossFade()
                .into(holder.youtube_view);
        // Sends this row's file (the one picked in its spinner where it has several), lowercasing
        // the type first.
        holder.btn_submit_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titlename = videosList.get(position).getName();

                // The spinner index is used only for multi-file rows, since single-file rows hide
                // the spinner; e.g. with three files and the second picked, index 1 is read. Each
                // entry needs at least one file, because index 0 is read otherwise.
                BussinessPresentationResponseGalleryFiles file = videosList.get(position).getFiles().get(videosList.get(position).getFiles().size() > 1 ? holder.sp_traing.getSelectedItemPosition() : 0);
                titlename = videosList.get(position).getName();
                ((DownloadActivity) ctx).download(file.getUrl(), file.getName(), file.getType().toLowerCase());
            }
        });

        if (videosList.get(position).getFiles().size() > 1) {
            holder.txt.setVisibility(View.GONE);
            holder.frame_layout.setVisibility(View.VISIBLE);

            // A new spinner adapter is made on every bind, so a recycled row always lists the
            // files of its current entry.
            adapter1 = new ProductDownloadSpinner(ctx, R.layout.custom_spinner, videosList.get(position).getFiles());
            holder.sp_traing.setAdapter(adapter1);

            holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    BussinessPresentationResponseGalleryFiles autoMailType = (BussinessPresentationResponseGalleryFiles) parent.getItemAtPosition(pos);

                    // The entry's stored size marks its current pick; it is skipped when the
                    // selected file's size already matches it, as when the same file is
                    // reselected. When it differs, the file's URL, name and type go into the
                    // shared fields and its size and type are stored in the entry, so a later
                    // rebind shows this choice.
                    if (!videosList.get(position).getSize().equalsIgnoreCase(autoMailType.getSize())) {
                        mainDownUrl = autoMailType.getUrl();
                        titleName = autoMailType.getName();
                        mimeType = autoMailType.getType();
                        videosList.get(position).setSize(autoMailType.getSize());
                        videosList.get(position).setFormat(autoMailType.getType());
                        holder.size.setText("Size: " + videosList.get(position).getSize());
                        holder.format.setText("Format: " + videosList.get(position).getFormat());
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            });

            // An empty or null format means no pick has been stored yet, so the first file is
            // selected and shown; otherwise the stored size and format are displayed.
            if (videosList.get(position).getFormat() == null || videosList.get(position).getFormat().isEmpty()) {
                holder.sp_traing.setSelection(0);
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());
            } else {
                holder.size.setText("Size: " + videosList.get(position).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFormat());
            }
        } else {
            // A single-file entry has no spinner, so the shared fields and labels come straight
            // from its only file, whose name replaces the spinner.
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
     * Replaces the spinner adapter of the holder field's row only when the list is non-empty; with
     * an empty list the old adapter stays while the listener below is still installed. Unlike the
     * bind-time listener, this one does not write the choice into any list entry.
     */
    public void setSpinner(final List<BussinessPresentationResponseGalleryFiles> autoMailTypeList) {

        if (autoMailTypeList.size() > 0) {
            adapter1 = new ProductDownloadSpinner(ctx, R.layout.custom_spinner, autoMailTypeList);
            holder.sp_traing.setAdapter(adapter1);
        }

        holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Reads the picked file by spinner position from the list passed in, and updates
                // the shared fields and the last holder's size and format labels.
                mainDownUrl = autoMailTypeList.get(pos).getUrl();
                titleName = autoMailTypeList.get(pos).getName();
                mimeType = autoMailTypeList.get(pos).getType();
                holder.size.setText("Size: " + autoMailTypeList.get(pos).getSize());
                holder.format.setText("Format: " + autoMailTypeList.get(pos).getType());

            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * Looks up each row's views once, so binds don't repeat the findViewById calls.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView youtube_view;
        ProgressBar pb;
        TextView tv_title, txt, size, format;

        Spinner sp_traing;
        Button btn_submit_password;
        FrameLayout frame_layout;

        public VideoInfoHolder(View itemView) {
            super(itemView);
            youtube_view = (ImageView) itemView.findViewById(R.id.youtube_view);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            size = (TextView) itemView.findViewById(R.id.size);
            format = (TextView) itemView.findViewById(R.id.format);
            sp_traing = (Spinner) itemView.findViewById(R.id.sp_traing);
            btn_submit_password = (Button) itemView.findViewById(R.id.btn_submit_password);
            txt = (TextView) itemView.findViewById(R.id.txt);
            frame_layout = (FrameLayout) itemView.findViewById(R.id.frame_layout);

        }

    }

    /**
     * Runs the transfer on the calling thread, so it must be called off the main thread, where
     * Android rejects network access.
     */
    public void downloadFile(final String fileURL, final String fileName) {
        try {
            String root = Environment.getExternalStorageDirectory() + File.separator + "Video";
            File rootFile = new File(root);
            // mkdir returns false when the folder already exists, and its result is not checked; a
            // failure shows up later as an IOException when the file is opened.
            rootFile.mkdir();


            URL url = new URL(fileURL);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            // A plain GET with no request body.
            c.setDoOutput(false);
            c.connect();

            // The file name is used as given under the Video folder, and FileOutputStream
            // truncates any existing file of that name.
            FileOutputStream f = new FileOutputStream(new File(rootFile, fileName));

            InputStream in = c.getInputStream();

            byte[] buffer = new byte[2048];
            int len1 = 0;
            // Copies in chunks of up to 2048 bytes until read returns -1 at end of stream; e.g. a
            // 5000-byte body takes at least three reads (2048, 2048, 904).
            while ((len1 = in.read(buffer)) > 0) {
                f.write(buffer, 0, len1);
            }
            f.close();
        } catch (IOException e) {
            Log.d("Error....", e.toString());
        }
    }
}
