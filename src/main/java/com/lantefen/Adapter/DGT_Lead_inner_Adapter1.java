/*
 * Fills the nested detail list inside each DGTLeadAdapter card, one label/value row per detail
 * entry, using the same row layout as DGTLeadUserInfoAdapter. DGTLeadAdapter creates a new
 * instance on every card bind, so an instance serves one entry for as long as that card shows it.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.DGTResponseDgt_listDgt_details;
import com.lantefen.R;

import java.util.ArrayList;

public class DGT_Lead_inner_Adapter1 extends RecyclerView.Adapter<DGT_Lead_inner_Adapter1.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    ArrayList<DGTResponseDgt_listDgt_details> lead_details;
    Context mContext;
    /**
     * Overwritten on each bind, so it holds whichever row was bound most recently, not any fixed
     * position.
     */
    VersionViewHolder mHolder;
    /**
     * Holds only the most recently inflated row view.
     */
    View view;

    public DGT_Lead_inner_Adapter1(AppCompatActivity appCompatActivity, ArrayList<DGTResponseDgt_listDgt_details> lead_details) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.lead_details = lead_details;
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView answer_text;
        TextView label_text;
        RelativeLayout rl_header_text;

        public VersionViewHolder(View v) {
            super(v);


            answer_text = (TextView) v.findViewById(R.id.answer_text);
            label_text = (TextView)v.findViewById(R.id.label_text);

        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false); RecyclerView
        // attaches it itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list2, parent, false);
        VersionViewHolder vh = new VersionViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        mHolder = holder;



        // The value is set before the label; both come from the same element at position.
        holder.answer_text.setText(lead_details.get(position).getDgt_value());
        holder.label_text.setText(lead_details.get(position).getDgt_label());


    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return lead_details.size();
    }

}
