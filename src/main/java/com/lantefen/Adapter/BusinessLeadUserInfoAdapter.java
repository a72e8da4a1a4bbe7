/*
 * Displays a lead's details as a vertical list of rows, each pairing a label with its value from
 * the given list. onCreateViewHolder inflates one row layout, the holder looks up its two text
 * views once, and onBindViewHolder copies the label and value of the entry at that position. The
 * row count is the list size, so the list must not be null.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.LeadFormActivity;
import com.lantefen.Model.LeadFormResponseLead_dataLead_details;
import com.lantefen.R;

import java.util.ArrayList;

public class BusinessLeadUserInfoAdapter  extends RecyclerView.Adapter<BusinessLeadUserInfoAdapter.MyViewHolder>{
    Context context;
    LeadFormActivity leadFormActivity;
    AppCompatActivity appCompatActivity;
    ArrayList<LeadFormResponseLead_dataLead_details> lead_details;
    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is told
     * to refresh.
     */
    public BusinessLeadUserInfoAdapter(AppCompatActivity appCompatActivity , Context contexts , ArrayList<LeadFormResponseLead_dataLead_details> lead_details) {
        this.context = contexts;
        this.appCompatActivity = appCompatActivity;
        this.lead_details = lead_details;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mfaacademy_inner_list2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both texts are set on every bind, so a recycled row never shows the previous entry's
        // text.
        holder.label_text.setText(lead_details.get(position).getLead_label());
        holder.answer_text.setText(lead_details.get(position).getLead_value());

    }

    @Override
    public int getItemCount() {
        return lead_details.size();
    }
    public  class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
     TextView label_text, answer_text;

        public MyViewHolder(View view) {
            super(view);
            label_text =  (TextView) view.findViewById(R.id.label_text);
            answer_text = (TextView) view.findViewById(R.id.answer_text);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
