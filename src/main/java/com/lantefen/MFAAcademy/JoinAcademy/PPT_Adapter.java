/*
 * Feeds a RecyclerView a fixed five rows, each inflated from the ppt_data_list layout.
 * onCreateViewHolder inflates a row, and the holder looks up its image_ppt ImageView.
 * onBindViewHolder sets nothing, so every row shows the image exactly as the layout defines it.
 * The activity and context passed in are only stored.
 */
package com.lantefen.MFAAcademy.JoinAcademy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantefen.R;

public class PPT_Adapter extends RecyclerView.Adapter<PPT_Adapter.VersionViewHolder> {

    View view;
    AppCompatActivity appCompatActivity;
    Context mContext;
    VersionViewHolder mHolder;

    public PPT_Adapter(AppCompatActivity appCompatActivity, Context mContext) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;

    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot uses the parent only for layout parameters, and
        // RecyclerView adds the row itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ppt_data_list, viewGroup, false);
        return new VersionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The count is constant, so the list always has five rows whatever data exists elsewhere.
        return 5;    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_ppt;

        public VersionViewHolder(View view) {
            super(view);

            // The view is looked up once per holder, so a recycled row reuses the reference
            // instead of searching again.
            image_ppt = (ImageView)view.findViewById(R.id.image_ppt);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

        }
    }

    @Override
    public void onBindViewHolder(@NonNull VersionViewHolder versionViewHolder, int i) {

    }
}
