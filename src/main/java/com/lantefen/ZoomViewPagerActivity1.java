/*
 * Shows offers in a swipeable pager, starting at the "position" extra, with a heading from the
 * "title" extra. The list arrives serialized under "form_image_zoom", and PagerAdapterSubCategory1
 * supplies a fragment for each offer. A "current/total" counter follows the pager through the next
 * and previous buttons and the page-change listener. Share loads the current offer's image with
 * Picasso, writes it as a PNG to the app's external Pictures folder, and offers it through a
 * chooser. Download queues the same image URL with the system DownloadManager once
 * WRITE_EXTERNAL_STORAGE is granted, and asks for the permission otherwise.
 */
package com.lantefen;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Adapter.PagerAdapterSubCategory1;
import com.lantefen.Model.Dashboard.Offers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ZoomViewPagerActivity1 extends AppCompatActivity {
    /**
     * The share and download buttons both read the entry at the pager's current index, since the
     * adapter was built from this same list.
     */
    List<Offers> list;
    TextView nxt, prev, txt_value,title;
    ViewPager viewPager;
    ImageView cross,download;
    ProgressBar progressbar;
    TextView textAwesome;
    private static final int PERMISSION_REQUEST_CODE=1;
    /**
     * Obtained only once write permission is granted, then kept; download treats null as not
     * allowed yet.
     */
    private DownloadManager downloadManager;
    private long downloadReference;
    /**
     * Picasso holds a Target only weakly, so this field keeps the share callback reachable until
     * the image arrives.
     */
    Target shareTarget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_offers_popup);
        checkPermission();
        textAwesome = (TextView) findViewById(R.id.rl_share);
        progressbar = (ProgressBar) findViewById(R.id.pb);
        download=(ImageView) findViewById(R.id.download);
        cross=(ImageView) findViewById(R.id.cross);
        nxt = (TextView) findViewById(R.id.nxt);
        title = (TextView) findViewById(R.id.title);
        prev = (TextView) findViewById(R.id.prev);
        txt_value = (TextView) findViewById(R.id.txt_value);
        // Defaults to the first page when the extra is absent.
        int position = getIntent().getIntExtra("position",0);
        String image_title=getIntent().getStringExtra("title");
        title.setText(image_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        list = (List<Offers>) getIntent().getSerializableExtra("form_image_zoom");
        // With an empty list no adapter is set and the counter reads "1/0".
        if (list.size() > 0) {
            PagerAdapterSubCategory1 adapter = new PagerAdapterSubCategory1(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
        }
        // The listener is registered further down, so the starting counter is set by hand;
        // position 0 in a list of 4 shows "1/4".
        viewPager.setCurrentItem(position);
        int currentPage = viewPager.getCurrentItem() + 1;
        txt_value.setText(currentPage + "/" + list.size());
        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps setCurrentItem to its last page, so on the final page the move
                // does nothing and the counter stays put.
                if (viewPager.getCurrentItem() < viewPager.getRight()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    int currentPage = viewPager.getCurrentItem() + 1;
                    txt_value.setText(currentPage + "/" + list.size());
                }
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curPage = viewPager.getCurrentItem();
                int left = viewPager.getLeft();
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    int currentPage = viewPager.getCurrentItem() + 1;
                    txt_value.setText(currentPage + "/" + list.size());
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for the button moves, keeping the counter in step with both.
                int currentPage = viewPager.getCurrentItem() + 1;
                txt_value.setText(currentPage + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The progress bar shown here is hidden when the image loads or fails in shareItem.
        textAwesome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressbar.setVisibility(View.VISIBLE);
                int currentPage = viewPager.getCurrentItem();
                // The pager index is used directly as the list index.
                shareItem(list.get(currentPage).getImage());
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an offer titled "Sale" the saved file is named "Sale..jpg", since download
                // adds its own dot before the suffix.
                download(list.get(viewPager.getCurrentItem()).getImage(),list.get(viewPager.getCurrentItem()).getTitle(),".jpg");
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Loads the image with Picasso, saves it locally and opens a share chooser. If loading fails,
     * nothing is shared, the progress bar is hidden and a message is shown.
     */
    public void shareItem(String url) {
        // The Target is assigned to the field inside the call, so it is held before Picasso can
        // drop it; the callbacks run on the main thread.
        Picasso.with(getApplicationContext()).load(url).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                progressbar.setVisibility(View.GONE);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                startActivity(Intent.createChooser(i, "Share Image"));

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(ZoomViewPagerActivity1.this, "Unable to share image", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });

    }

    /**
     * Writes the bitmap to a new PNG file and returns a file URI for it, or null on an I/O error.
     */
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The millisecond timestamp gives each share its own file, e.g.
            // "share_image_<millis>.png", so earlier shared images are not overwritten.
            File file =  new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    public void download(String imgUrl,String title,String orignalfile) {
        // Checked on every tap, so a grant given after a refusal takes effect on a later tap.
        if (checkPermission()) {
            downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        } else {
            // Asynchronous: the field is still unchanged when the check below runs, so this tap
            // ends unless a manager was already held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
        // Without the permission no download manager was obtained
        if (downloadManager == null) {
            return;
        }

        Uri Download_Uri = Uri.parse(imgUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allows Wi-Fi and mobile data, and roaming as well.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(title);

        // Saves under the app-specific external Downloads folder as title, ".", then the suffix.
        request.setDestinationInExternalFilesDir(ZoomViewPagerActivity1.this, Environment.DIRECTORY_DOWNLOADS, title+"."+orignalfile);

        // Below Honeycomb the older notification call is used; from Honeycomb on the visibility
        // setter replaces it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(1);
        }
        // enqueue returns an id at once, and the system service carries out the transfer.
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is already granted; it never asks for it.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


}
