/*
 * A RecyclerView adapter for catalog categories that shows each category's name and title and
 * loads its image with Glide when a URL is present. Tapping the image opens ActivitySubCatalogMain
 * with the whole category passed under the extra key "list_data".
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.ActivitySubCatalogMain;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list;
import com.lantefen.R;

import java.util.List;

public class AdapterCatalogMainList extends RecyclerView.Adapter<AdapterCatalogMainList.VideoInfoHolder> {

    List<ResponseCatalogCategory_list> list;

    Context context;
    /**
     * Set to the holder last created; onBindViewHolder uses its own parameter, which shadows this
     * field.
     */
    VideoInfoHolder holder;
    AppCompatActivity appCompatActivity;

    public AdapterCatalogMainList(Context context, List<ResponseCatalogCategory_list> list, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
    }


    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_catalog_main_list_adapter, parent, false);
        holder = new VideoInfoHolder(view1);

        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {

        // Declared final so the click listener can capture this row's category.
        final ResponseCatalogCategory_list photoGalleryMainGallery = list.get(position);
        holder.tv_title1.setText(photoGalleryMainGallery.get_cat_name());
        holder.tv_title.setText(photoGalleryMainGallery.get_cat_title());

        holder.iv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appCompatActivity, ActivitySubCatalogMain.class);
                // putExtra accepts an object only through its Serializable or Parcelable
                // overloads, and the receiving activity must read it back under "list_data".
                intent.putExtra("list_data", photoGalleryMainGallery);
                appCompatActivity.startActivity(intent);
            }
        });
        // With a null or empty image URL nothing is loaded, and the progress bar is not hidden
        // here.
        if (photoGalleryMainGallery.get_cat_image() != null && !photoGalleryMainGallery.get_cat_image().isEmpty()) {

            // Glide ties the request to the context's lifecycle, and the listener hides the
            // progress bar whether the load succeeds or fails.
            Glide.with(context)
                    .load(photoGalleryMainGallery.get_cat_image())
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
                    .into(holder.iv_album);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Binds the layout's image_view id to iv_album, which serves as both the image target and the
     * tap area.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView iv_album;
        ProgressBar pb;
        TextView tv_title1, tv_title;

        public VideoInfoHolder(View itemView) {
            super(itemView);
            iv_album = (ImageView) itemView.findViewById(R.id.image_view);
            tv_title1 = (TextView) itemView.findViewById(R.id.tv_title1);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);

        }

    }
}
