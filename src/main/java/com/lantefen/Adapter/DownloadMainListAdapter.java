/*
 * Binds a list of download entries to rows that show each entry's name and, when it has one, an
 * image fetched by Glide behind a progress bar. Tapping a row starts ActivityDownloadMainSub with
 * the entry's API URL, its name, and the data string given to the constructor as click_type. The
 * list is kept by reference, so the caller must notify this adapter after changing it.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.ActivityDownloadMainSub;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.R;

import java.util.List;

public class DownloadMainListAdapter extends RecyclerView.Adapter<DownloadMainListAdapter.MyViewHolder> {

    private List<GetDownloadMainListDownloads> servicePlansArrayList;
    Context context;
    int cancel = 0;
    String data;


    /**
     * data is the mode string passed on as click_type. It must not be null, because the click
     * handler calls equals on it.
     */
    public DownloadMainListAdapter(Context con, List<GetDownloadMainListDownloads> a_list,String data) {
        servicePlansArrayList = a_list;
        context = con;
        this.data = data;

    }

    @Override
    public DownloadMainListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_download_main_list, parent, false);

        return new DownloadMainListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DownloadMainListAdapter.MyViewHolder holder, final int position) {

        final GetDownloadMainListDownloads dataListScheduleList = servicePlansArrayList.get(position);

        // The image is requested only for a non-null, non-empty URL. Otherwise any earlier
        // request is cleared, the image emptied and the progress bar hidden.
        if(dataListScheduleList.getImage() != null && !dataListScheduleList.getImage().isEmpty()) {
            holder.pb.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk, so rows that scroll back in load without a new download.
            Glide.with(context)
                    .load(dataListScheduleList.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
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
            }).crossFade()
                    .into(holder.iv_photo);
        } else {
            // Without this, a recycled holder could still show the previous row's picture, or
            // receive a late result from that row's request.
            Glide.clear(holder.iv_photo);
            holder.iv_photo.setImageDrawable(null);
            holder.pb.setVisibility(View.GONE);
        }
        holder.name.setText(dataListScheduleList.getName());

        holder.rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches build the same intent. data only travels on as the click_type
                // extra, next to the entry's URL and name.
                if(data.equals("downloads")){
                    Intent intent = new Intent(context, ActivityDownloadMainSub.class);
                    intent.putExtra("url", dataListScheduleList.getApi_url());
                    intent.putExtra("name", dataListScheduleList.getName());
                    intent.putExtra("click_type", data);
                    context.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(context, ActivityDownloadMainSub.class);
                    intent.putExtra("url", dataListScheduleList.getApi_url());
                    intent.putExtra("name", dataListScheduleList.getName());
                    intent.putExtra("click_type", data);
                    context.startActivity(intent);
                }
            }
        });

        // The button is hidden on every bind, so no row shows it.
        holder.btn_submit_password.setVisibility(View.GONE);
    }



    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date;
        TextView name;
        ProgressBar pb;
        ImageView iv_photo;
        RelativeLayout rl_parent;
        Button btn_submit_password;

        /**
         * super(view) must run first because it stores view as itemView, which the lookups below
         * read.
         */
        public MyViewHolder(View view) {
            super(view);

            date = (TextView) itemView.findViewById(R.id.date);
            name = (TextView)  itemView.findViewById(R.id.name);
            pb = (ProgressBar)  itemView.findViewById(R.id.pb);
            iv_photo = (ImageView)  itemView.findViewById(R.id.iv_photo);
            rl_parent = (RelativeLayout)  itemView.findViewById(R.id.rl_parent);
            btn_submit_password = (Button)  itemView.findViewById(R.id.btn_submit_password);

        }

        /**
         * No code here registers this holder as a listener. Row taps are handled by the listener
         * set on rl_parent in onBindViewHolder.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
