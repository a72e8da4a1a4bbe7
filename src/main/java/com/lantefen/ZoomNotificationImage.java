/*
 * Shows one image full screen: the URL comes from the intent extra "list" and the name from
 * "title". Glide loads the image into the zoom view while a spinner is shown, and hides the
 * spinner once the load finishes or fails. The cross button goes back. The download button passes
 * the same URL and title to download. download checks WRITE_EXTERNAL_STORAGE on each tap and asks
 * for it when missing. It enqueues a request with the system DownloadManager only once a manager
 * is held in the field.
 */
package com.lantefen;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ZoomNotificationImage extends AppCompatActivity{
    /**
     * Request code sent along with the storage permission request in download.
     */
    private static final int PERMISSION_REQUEST_CODE=1;
    /**
     * Obtained only when write permission is found granted, then kept, so later downloads reuse
     * it; download treats null as not allowed yet.
     */
    private DownloadManager downloadManager;
    /**
     * Id the DownloadManager returned for the most recently enqueued request.
     */
    private long downloadReference;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_noti);
        // "list" holds the image URL and may be null, which the load and download steps both
        // check; "title" becomes the download's title and file name.
        final String form_image_zoom= getIntent().getExtras().getString("list");
        final String title=getIntent().getExtras().getString("title");
        final  ProgressBar pb = (ProgressBar) findViewById(R.id.pb);
        // Multiplies the spinner's drawable with the given colour; the spinner stays visible until
        // Glide reports a result.
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1976D3"), PorterDuff.Mode.MULTIPLY);
        pb.setVisibility(View.VISIBLE);
        final ImageView image_zoom= (ImageView) findViewById(R.id.iv_zoom);
        ImageView imge_cross=(ImageView) findViewById(R.id.cross);
        ImageView image_download=(ImageView) findViewById(R.id.download);
        imge_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        image_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the same URL and title shown here; with title "Notice" the file is
                // named "Notice..jpg", because download inserts its own dot before the suffix.
                download(form_image_zoom,title,".jpg");
            }
        });


        // With no URL nothing is loaded, so neither callback runs and the spinner stays visible.
        if (form_image_zoom != null) {
            Glide.with(this)
                    .load(form_image_zoom)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        // Returning false from either callback lets Glide carry on with its normal
                        // handling, so the listener does nothing but hide the spinner.
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                    })

                    .crossFade()
                    .placeholder(R.drawable.default_pdf)
                    .into(image_zoom);

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Queues the image with the system DownloadManager into this app's external Downloads folder,
     * named from title plus the suffix. This skips the download when no URL was given, or while no manager has been
     * obtained, that is, while write permission has never been granted here.
     */
    public void download(String imgUrl,String title,String orignalfile) {
        // Checked on every tap, so a grant made after an earlier refusal is picked up on a later
        // tap.
        if (checkPermission()) {
            downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        } else {
            // The request is asynchronous: this call returns at once and the field is unchanged,
            // so the check below stops this tap unless a manager was already held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
        // Without the permission no download manager was obtained; without a URL there is nothing to fetch
        if (downloadManager == null || imgUrl == null) {
            return;
        }

        Uri Download_Uri = Uri.parse(imgUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allows Wi-Fi and mobile data, and roaming as well.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(title);

        // Saves under the app-specific external Downloads folder as title, then ".", then the
        // suffix.
        request.setDestinationInExternalFilesDir(ZoomNotificationImage.this, Environment.DIRECTORY_DOWNLOADS, title+"."+orignalfile);

        // Below Honeycomb the older notification call is used; from Honeycomb on the visibility
        // setter replaces it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(1);
        }
        // enqueue returns at once; the transfer itself runs in the system service.
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is already granted; it never asks for it.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


}
