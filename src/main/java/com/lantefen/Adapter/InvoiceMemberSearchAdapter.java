/*
 * Lists downline member ids for invoice creation in a RecyclerView and reports a tapped id back to
 * ActivityCreateInvoice. Each row is the single text view from page_spinner, and tapping it calls
 * getMemberData on the activity with that row's member id.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.ActivityCreateInvoice;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.CreateInvoice.InvoiceMemberResponseWallet_downline_members;
import com.lantefen.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceMemberSearchAdapter extends RecyclerView.Adapter<InvoiceMemberSearchAdapter.MyViewHolder> {
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    Context context;
    ArrayList<InvoiceMemberResponseWallet_downline_members> memberslist;
    ActivityCreateInvoice activityCreateInvoice;
    AppCompatActivity appCompatActivity;
    /**
     * memberslist is kept by reference, so the rows follow that list once the adapter is notified
     * of changes; a null list fails at the first count.
     */
    public InvoiceMemberSearchAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<InvoiceMemberResponseWallet_downline_members> memberslist, ActivityCreateInvoice activityCreateInvoice) {
        this.context = context;
        this.memberslist = memberslist;
        this.activityCreateInvoice = activityCreateInvoice;
        this.appCompatActivity=appCompatActivity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        public MyViewHolder(View view) {
            super(view);
            text = itemView.findViewById(R.id.tv_page);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false);

        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Shows the member id as the row's whole text; the same id is what a tap sends.
        holder.text.setText(memberslist.get(position).getMember_id());
        // The listener captures the bind-time position and reads the member again at click time,
        // so the id sent is whatever sits at that index when tapped.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityCreateInvoice.getMemberData(memberslist.get(position).getMember_id());

            }
        });

    }



    @Override
    public int getItemCount() {
        return memberslist.size();
    }




}
