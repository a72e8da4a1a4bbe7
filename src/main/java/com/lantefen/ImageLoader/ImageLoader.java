package com.lantefen.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.lantefen.R;
import com.squareup.picasso.Picasso;

/**
 * Loads a picture from its URL into an image view in the background, showing the default user
 * picture until it arrives or when it fails.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void DisplayImage(String url, ImageView imageView) {
        if (url.isEmpty()) {
            imageView.setImageResource(R.drawable.user);
            return;
        }
        Picasso.with(context).load(url).placeholder(R.drawable.user).error(R.drawable.user).into(imageView);
    }
}
