/*
 * Shows a code-of-honour image in English or Hindi, switched by two tabs, and can download or
 * share the image on display. The two URLs and the title come from the launching intent; type
 * records the shown language ("1" English, "2" Hindi) and picks the URL for download and share.
 * Glide loads the chosen URL into the zoomable image view. Sharing loads a bitmap with Picasso,
 * writes it as a PNG under the app's external pictures directory, and offers the file URI through
 * a share chooser.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lantefen.Utility.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OpenCodeHonourActivity extends AppCompatActivity implements View.OnClickListener {
    AppCompatActivity appCompatActivity = this;


    RelativeLayout rl_english, rl_hindi;
    RelativeLayout rl_LoaderSecondStepAddNew;
    View hindi_view, english_view;
    TextView tv_title;
    PhotoView image_code;
    ImageView download_image,share_image;
    Context context=this;
    String code_english_url, code_hindi_url;
    String code_honor_title;
    ProgressBar progressbar;
   /**
    * Starts as "1" to match the English image loaded in onCreate.
    */
   String type="1";
    /**
     * Picasso keeps only a weak reference to its target, so this field holds it strongly until the
     * bitmap arrives.
     */
    Target shareTarget;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_code_honour);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        rl_english = (RelativeLayout) findViewById(R.id.rl_english);
        rl_hindi = (RelativeLayout) findViewById(R.id.rl_hindi);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        hindi_view = (View) findViewById(R.id.hindi_view);
        english_view = (View) findViewById(R.id.english_view);
        image_code = (PhotoView) findViewById(R.id.image_code);
        tv_title = (TextView) findViewById(R.id.tv_title);
        download_image = (ImageView) findViewById(R.id.download_image);
        share_image = (ImageView) findViewById(R.id.share_image);
        progressbar=(ProgressBar)findViewById(R.id.pb);
        rl_english.setOnClickListener(this);
        rl_hindi.setOnClickListener(this);

        download_image.setOnClickListener(this);
        share_image.setOnClickListener(this);

        // The launching intent must carry extras; a missing URL extra is read as null.
        code_english_url=getIntent().getExtras().getString("code_english_url");
        code_hindi_url=getIntent().getExtras().getString("code_hindi_url");
        code_honor_title=getIntent().getExtras().getString("code_honor_title");

        tv_title.setText(code_honor_title);
        // The English image loads only when its URL is present; otherwise nothing is shown until a
        // tab is tapped.
        if(code_english_url!=null) {

            english_Image();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_english:
             // Switching tabs updates type first, so a later download or share uses the URL of the
             // image now shown.
             type="1";
                rl_english.setBackgroundColor(getResources().getColor(R.color.white));
                rl_hindi.setBackgroundColor(getResources().getColor(R.color.lightgray));

                english_Image();
                english_view.setVisibility(View.VISIBLE);
                hindi_view.setVisibility(View.GONE);
                break;

            case R.id.rl_hindi:
                type="2";
                rl_english.setBackgroundColor(getResources().getColor(R.color.lightgray));
                rl_hindi.setBackgroundColor(getResources().getColor(R.color.white));

                hindi_Image();

                english_view.setVisibility(View.GONE);
                hindi_view.setVisibility(View.VISIBLE);
                break;
            case R.id.download_image:
                // The title doubles as the file name, and the URL follows the selected tab.
                String  filename=code_honor_title;
               String url="";
                if(type.equals("1"))
                    url=code_english_url;
                else
                    url=code_hindi_url;
                 new Utils().download(url,filename,"JPG",context);

                break;
            case R.id.share_image:
                // The loader stays visible until the bitmap has loaded or failed.
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
                 // Passes the URL of the selected tab, which may be null if that extra was
                 // missing.
                 if(type.equals("1"))
                    shareItem(code_english_url);
                 else
                     shareItem(code_hindi_url);
                break;
        }

    }

    public void english_Image() {
       Glide.with(context)
                .load(code_english_url)
                .dontAnimate()
                .crossFade(1000)
                .into(image_code);
    }

    public void hindi_Image() {
        Glide.with(context)
                .load(code_hindi_url)
                .dontAnimate()
                .crossFade(1000)
                .into(image_code);
    }

    public void shareItem(String url) {
//Sharing Bitmap Images
        if (url == null) {
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            return;
        }
        Picasso.with(getApplicationContext()).load(url).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                // getLocalBitmapUri returns null if writing the file fails, in which case the
                // chooser is still started with a null stream extra.
                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                startActivity(Intent.createChooser(i, "Share Image"));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                Toast.makeText(context, "Unable to share image", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

        });
    }

    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The current time in milliseconds makes each name distinct, for example
            // share_image_12345.png.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "" +
                    "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


}
