/*
 * Shows one offer's image in a zoomable view, which Glide sizes to 300 by 600 pixels. The inflated
 * layout is kept in a field and returned again on later onCreateView calls, and Fresco is
 * initialized only when that view is first inflated. The Context saved in onAttach feeds both
 * Fresco and Glide, and the "brand" parcelable in the arguments supplies the image URL.
 */
package com.lantefen.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantefen.Model.Dashboard.Offers;
import com.lantefen.R;
import com.lantefen.Ui.TouchImageView;

public class GalleryFragment1 extends Fragment {
    Offers gallery;
    Context context;
    int position;
    ProgressBar progressBar;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once the view exists it is reused instead of inflated again, so the zoom view and the
        // progress bar keep their earlier state.
        if (view==null) {
            Fresco.initialize(context);
            view = inflater.inflate(R.layout.activity_zoom, container, false);
        }

        TouchImageView zoom  = (TouchImageView) view.findViewById(R.id.iv_zoom);

        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        // Unlike the thumbnail screen, the bar starts hidden, so the listener's hide calls only
        // keep it hidden.
        progressBar.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt("position");
            gallery = bundle.getParcelable("brand");
        }

        if(gallery != null) {
            // override(300,600) makes Glide decode the image at 300 by 600 pixels instead of at
            // the target view's size.
            Glide.with(context).load(gallery.getImage()).override(300,600)
                    .listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).dontAnimate().crossFade(1000).into(zoom);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Fresco.initialize and Glide.with, which both run after attachment.
        this.context= context;
    }

}
