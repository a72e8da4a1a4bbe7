/*
 * Lists certificate highlight texts in a RecyclerView, one row per element of the list given to
 * the constructor. onCreateViewHolder inflates the mfaacademy_inner_list1 row, and the holder
 * looks up high_text once, so onBindViewHolder only copies getHighlight_text() of the element at
 * that position into it. getItemCount returns the list size, so an empty list shows no rows.
 */
package com.lantefen.MFAAcademy.Certificate;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificatesT_highlights;
import com.lantefen.R;

import java.util.ArrayList;

public class Certificate_inner_Adapter1 extends RecyclerView.Adapter<Certificate_inner_Adapter1.VersionViewHolder> {
    View view;
    AppCompatActivity appCompatActivity;
    Context mContext;
    VersionViewHolder mHolder;
    /**
     * Kept by reference, not copied, so rows reflect whatever the caller's list holds when they
     * are next bound or the adapter is notified.
     */
    ArrayList<CertificateResponseAcademy_certificatesT_highlights> academy_trainings;

    public Certificate_inner_Adapter1(AppCompatActivity appCompatActivity, Context mContext,
                                      ArrayList<CertificateResponseAcademy_certificatesT_highlights> academy_trainings) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.academy_trainings = academy_trainings;
    }

    @Override
    public Certificate_inner_Adapter1.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list1, parent, false);
        return new Certificate_inner_Adapter1.VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Certificate_inner_Adapter1.VersionViewHolder mHolder, final int position) {
        // Remembers only the most recently bound holder; every bind overwrites it.
        this.mHolder = mHolder;
        mHolder.high_text.setText(academy_trainings.get(position).getHighlight_text());
    }

    @Override
    public int getItemCount() {

        return academy_trainings.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView high_text;


        public VersionViewHolder(View view) {
            super(view);
            // Looked up once per holder so that each bind can write the text without searching the
            // row again.
            high_text = view.findViewById(R.id.high_text);

        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
}
