/*
 * Shows one lead's detail entries as label/answer rows in R.layout.mfaacademy_inner_list2, one row
 * per list element. It stores the caller's list reference, so later changes appear after a notify
 * call.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.DGTLeadActivity;
import com.lantefen.Model.DGTLeadResponseDgt_dataDgt_details;
import com.lantefen.R;

import java.util.ArrayList;

public class DGTLeadUserInfoAdapter extends RecyclerView.Adapter<DGTLeadUserInfoAdapter.MyViewHolder> {

    Context context;
    AppCompatActivity appCompatActivity;
    DGTLeadActivity leadFormActivity;
    ArrayList<DGTLeadResponseDgt_dataDgt_details> lead_details;

    /**
     * Only lead_details is read by the binding code; the other arguments are stored.
     */
    public DGTLeadUserInfoAdapter(AppCompatActivity appCompatActivity, Context context, DGTLeadActivity leadFormActivity, ArrayList<DGTLeadResponseDgt_dataDgt_details> lead_details) {
        this.context = context;
        this.leadFormActivity = leadFormActivity;
        this.appCompatActivity = appCompatActivity;
        this.lead_details = lead_details;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView label_text,answer_text;

        public MyViewHolder(View v) {
            super(v);

            label_text = v.findViewById(R.id.label_text);
            answer_text = v.findViewById(R.id.answer_text);
        }
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Same row layout as DGT_Lead_inner_Adapter1, so the two lists look alike.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list2, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each bind reads the element at position twice, once for the label and once for the
        // value.
        holder.label_text.setText(lead_details.get(position).getDgt_label());
        holder.answer_text.setText(lead_details.get(position).getDgt_value());

    }

    @Override
    public int getItemCount () {
        // The list must not be null, since its size is read directly.
        return lead_details.size();
    }

}
