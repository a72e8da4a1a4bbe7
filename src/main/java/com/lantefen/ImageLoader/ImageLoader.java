package com.lantefen.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lantefen.R;

/**
 * Loads a member's picture from its URL into an image view, through Glide's memory and disk
 * caches. The default user picture shows while it loads and when the URL is empty or fails.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The picture is decoded as a bitmap, so a CircularRoundImage can cut it to a circle.
     */
    public void DisplayImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(R.drawable.user);
            return;
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .into(imageView);
    }
}
