/*
 * Renders lead details as label/value rows for the nested list that
 * BusinessLeadLLMAdapter1.details_Recyclerview attaches to each lead card. It inflates the same
 * row layout as BusinessLeadUserInfoAdapter and fills in the value and label of the entry at each
 * position. The item count is the list size.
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

import com.lantefen.Model.BusinessLeadListDetailsResponseLeadsLead_details;
import com.lantefen.R;

import java.util.ArrayList;

public class Business_Lead_inner_Adapter1 extends RecyclerView.Adapter<Business_Lead_inner_Adapter1.VersionViewHolder> {

    Context mContext;
    AppCompatActivity appCompatActivity;
    ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> lead_details;
    /**
     * Hold the holder bound last and the row view inflated last. Each call of onBindViewHolder or
     * onCreateViewHolder replaces them, so they refer to a single row, not to the whole list.
     */
    VersionViewHolder mHolder;
    View view;
    public Business_Lead_inner_Adapter1(AppCompatActivity appCompatActivity ,ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> lead_details) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.lead_details = lead_details;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mfaacademy_inner_list2, parent, false);
        VersionViewHolder vh = new VersionViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder mHolder, final int position) {
        // Stored before the texts are set, so after a bind mHolder points at the holder just
        // filled.
        this.mHolder = mHolder;

        mHolder.answer_text.setText(lead_details.get(position).getLead_value());
        mHolder.label_text.setText(lead_details.get(position).getLead_label());

    }

    @Override
    public int getItemCount() {
        return lead_details.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView answer_text ,label_text;
        RelativeLayout rl_header_text;

        public VersionViewHolder(View view) {
            super(view);
            answer_text = (TextView) view.findViewById(R.id.answer_text);
            label_text =  (TextView) view.findViewById(R.id.label_text);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }


        }
    }
}
