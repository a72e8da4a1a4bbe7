/*
 * Lists certificate detail rows in a RecyclerView, each row pairing a label with its value from
 * one element of the list passed to the constructor. onCreateViewHolder inflates
 * mfaacademy_inner_list2, and the holder caches answer_text and label_text, so onBindViewHolder
 * only writes getT_value() and getT_label() of the element at that position. The row count is the
 * list size, so an empty list shows nothing.
 */
package com.lantefen.MFAAcademy.Certificate;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificatesT_details;
import com.lantefen.R;

import java.util.ArrayList;

public class Certificate_inner_Adapter2 extends RecyclerView.Adapter<Certificate_inner_Adapter2.VersionViewHolder> {

    View view;
    AppCompatActivity appCompatActivity;
    /**
     * Held by reference; every bind and count reads the caller's list directly rather than a copy.
     */
    ArrayList<CertificateResponseAcademy_certificatesT_details> t_details;
    Context mContext;
    VersionViewHolder mHolder;


    public Certificate_inner_Adapter2(AppCompatActivity appCompatActivity, Context mContext,
                                      ArrayList<CertificateResponseAcademy_certificatesT_details> t_details) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.t_details = t_details;
    }

    @Override
    public Certificate_inner_Adapter2.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list2, parent, false);
        return new Certificate_inner_Adapter2.VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Certificate_inner_Adapter2.VersionViewHolder mHolder, final int position) {
        // Only the last bound holder is remembered here; each bind replaces it.
        this.mHolder = mHolder;
        mHolder.answer_text.setText(t_details.get(position).getT_value());
        mHolder.label_text.setText(t_details.get(position).getT_label());
    }

    @Override
    public int getItemCount() {

        return t_details.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView answer_text, label_text;
        RelativeLayout rl_header_text;

        public VersionViewHolder(View view) {
            super(view);

            // The value goes into answer_text and the label into label_text, and onBindViewHolder
            // relies on both being present in the inflated row.
            answer_text = view.findViewById(R.id.answer_text);
            label_text = view.findViewById(R.id.label_text);

        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
}
