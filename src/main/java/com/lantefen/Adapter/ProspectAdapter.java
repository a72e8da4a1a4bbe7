/*
 * Lists prospect contacts, one row per PlmProsContact, showing the contact's name, mobile number
 * and disposition. Each bind and count reads the list passed to the constructor directly, so that
 * list must not shrink without notifying the adapter, or a bind can index past its end.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.PlmProsContact;
import com.lantefen.R;

import java.util.List;

public class ProspectAdapter extends RecyclerView.Adapter<ProspectAdapter.MyViewHolder> {

    Context context;
    AppCompatActivity appCompatActivity;
    /**
     * Stored as passed, not copied, so it is the same list the caller holds.
     */
    List<PlmProsContact> contactList;

    public ProspectAdapter(AppCompatActivity activity, Context context, List<PlmProsContact> contacts) {
        this.appCompatActivity = activity;
        this.context = context;
        this.contactList = contacts;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_prospects_contactlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The item is looked up by position three times; setText shows a null value as empty text.
        holder.txt_name_val.setText(contactList.get(position).getContact_name());
        holder.txt_contact_val.setText(contactList.get(position).getContact_mobile());
        holder.txt_dispos_val.setText(contactList.get(position).getContact_disposition());
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw instead of showing zero rows.
        return contactList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_name_val, txt_contact_val, txt_dispos_val;
        CardView slm_cardview;

        /**
         * Only the three text views are looked up; the row sets no click handling of its own.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txt_name_val = (TextView) itemView.findViewById(R.id.txt_name_val);
            txt_contact_val = (TextView) itemView.findViewById(R.id.txt_contact_val);
            txt_dispos_val = (TextView) itemView.findViewById(R.id.txt_dispos_val);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
