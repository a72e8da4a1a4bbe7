/*
 * Shows one image full screen in a TouchImageView for zooming. The image source comes from the
 * "form_image_zoom" extra and is loaded with Glide, showing a placeholder while it loads and a
 * tinted progress bar until loading succeeds or fails.
 */
package com.lantefen;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.Ui.TouchImageView;

public class ZoomActivity extends AppCompatActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        Bundle bundle = getIntent().getExtras();
        String image = bundle.getString("form_image_zoom");
        final ProgressBar pb = (ProgressBar) findViewById(R.id.pb);
        // The indeterminate spinner is tinted by multiplying its drawable with the given color.
        pb.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#1976D3"), PorterDuff.Mode.MULTIPLY);
        pb.setVisibility(View.VISIBLE);

        TouchImageView iv_zoom=(TouchImageView) findViewById(R.id.iv_zoom);

        // With no image string, nothing is loaded and the progress bar stays visible.
        if (image != null && !image.isEmpty()) {
            Glide.with(this).load(image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            // Returning false in both callbacks leaves Glide to apply its usual
                            // result or error handling; the listener only hides the progress bar.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .crossFade()
                    .placeholder(R.drawable.default_pdf)
                    .into(iv_zoom);
        }

    }

}
