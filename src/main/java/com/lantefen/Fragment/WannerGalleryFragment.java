/*
 * Shows one zoomable image taken from a "brand" parcelable argument. Glide loads the image's URL
 * into the TouchImageView and hides the progress bar whether loading succeeds or fails. Glide gets
 * the context stored by onAttach, which the fragment lifecycle runs before onCreateView.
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
import com.lantefen.Model.UpdateVersionPopup_dataImages;
import com.lantefen.R;
import com.lantefen.Ui.TouchImageView;

public class WannerGalleryFragment extends Fragment  {

    Context context;
    UpdateVersionPopup_dataImages gallery;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }


    int position;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_zoom, container ,false);
        if (view != null) {
            initViews(view);
        }
        TouchImageView iv_zoom=(TouchImageView) view.findViewById(R.id.iv_zoom);
        progressBar=(ProgressBar)view.findViewById(R.id.pb);
        Bundle bundle = getArguments();
        // Without arguments, gallery stays null, nothing is loaded and the progress bar stays
        // visible.
        if (bundle != null) {
            position = bundle.getInt("position");
            gallery  = bundle.getParcelable("brand");
        }
        if(gallery !=null) {

            // Glide is bound to the context saved in onAttach.
            Glide.with(context)
                    .load(gallery.getUrl())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false from either callback lets Glide go on with its
                            // default handling of the target, so the drawable or error result is
                            // still applied.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            // The bar is hidden once the image is ready, leaving the image in
                            // view.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .crossFade()
                    .into(iv_zoom);
        }

        return view;
    }

    void initViews(View view){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The saved context is what the Glide request in onCreateView uses.
        this.context=context;
    }
}
