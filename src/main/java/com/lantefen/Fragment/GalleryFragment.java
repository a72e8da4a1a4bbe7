/*
 * Shows one gallery image full screen in a zoomable view, with a progress bar while it loads.
 * onAttach keeps the Context that onCreateView later hands to Glide, so the fragment has to be
 * attached before its view is built, which the fragment lifecycle already ensures. onCreateView
 * reads the "position" int and the "brand" parcelable from the arguments and loads that item's
 * thumbnail URL into the TouchImageView. A Glide listener hides the progress bar on both success
 * and failure.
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
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.R;
import com.lantefen.Ui.TouchImageView;

public class GalleryFragment extends Fragment {
    int position;
    GalleryPicMainGallery gallery  ;
    Context context;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.activity_zoom, container, false);
        if (v != null) {
            initViews(v);
        }

        TouchImageView zoom  = (TouchImageView) v.findViewById(R.id.iv_zoom);
        progressBar = (ProgressBar) v.findViewById(R.id.pb);
        // The bar is shown before the request starts, and both listener callbacks hide it, so it
        // stays visible only while Glide is loading.
        progressBar.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt("position");
            gallery = bundle.getParcelable("brand");
        }

        // With no "brand" argument nothing is loaded, and the progress bar keeps spinning.
        if(gallery != null) {
            Glide.with(context).load(gallery.getThumbimage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its default handling and put
                            // the error drawable, if any, into the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).dontAnimate().crossFade(1000).into(zoom);
        }
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Glide.with in onCreateView, which runs after attachment.
        this.context= context;
    }

    /**
     * Empty hook that onCreateView calls with the inflated view before it looks up the children.
     */
    void initViews(View view){

    }

}
