/*
 * Supplies a RecyclerView with five rows inflated from ds_data_list, and each holder caches its
 * country_text and value_text TextViews. Binding writes nothing into those views and only records
 * the last bound holder in mHolder, so the rows show the layout's own text. The constructor just
 * keeps the activity and context.
 */
package com.lantefen.MFAAcademy.JoinAcademy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.R;

public class ds_Adapter extends RecyclerView.Adapter<ds_Adapter.VersionViewHolder> {

    View view;
    AppCompatActivity appCompatActivity;
    Context mContext;
    VersionViewHolder mHolder;

    public ds_Adapter(AppCompatActivity appCompatActivity, Context mContext) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;

    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false takes layout parameters from the parent, and
        // RecyclerView attaches the row itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ds_data_list, viewGroup, false);
        return new VersionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Fixed at five rows, independent of any data source.
        return 5;    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_main;
        RelativeLayout rl_header_text;
        Button bt_join;
        TextView country_text,value_text;

        public VersionViewHolder(View view) {
            super(view);

            // The ids are looked up once per holder, so recycled rows reuse these references.
            country_text = (TextView)view.findViewById(R.id.country_text);
            value_text = (TextView)view.findViewById(R.id.value_text);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

        }
    }

    @Override
    public void onBindViewHolder(@NonNull VersionViewHolder versionViewHolder, int i) {
// mHolder is overwritten on every bind, so it refers to whichever row was bound most recently, not
// to any fixed position.
mHolder=versionViewHolder;


    }
}
