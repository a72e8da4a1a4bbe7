/*
 * Shows highlight entries as plain text rows, one per entry, putting getHighlight_text for each
 * position into the row's high_text view. Each row is inflated from mfaacademy_inner_list1, and
 * AcademyDashboard_Menu_Adapter creates this adapter in highlight_Recyclerview.
 */
package com.lantefen.MFAAcademy;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainingsT_highlights;
import com.lantefen.R;

import java.util.ArrayList;

public class AcademyDashboard_inner_Adapter1 extends RecyclerView.Adapter<AcademyDashboard_inner_Adapter1.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    Context mContext;
    VersionViewHolder mHolder;
    /**
     * Kept as passed; its size is the row count, so an empty list shows nothing.
     */
    ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> academy_trainings;
    View view;

    public AcademyDashboard_inner_Adapter1(AppCompatActivity appCompatActivity, Context mContext, ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> academy_trainings) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.academy_trainings = academy_trainings;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list1, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder holder, final int position) {
        // mHolder only ever refers to the most recently bound holder.
        mHolder = holder;

        holder.high_text.setText(academy_trainings.get(position).getHighlight_text());
    }

    @Override
    public int getItemCount() {
        return academy_trainings.size();
    }

    /**
     * Looks up high_text once per holder, so rebinding a recycled row only sets new text.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView high_text;

        public VersionViewHolder(View itemView) {
            super(itemView);

            high_text = (TextView) itemView.findViewById(R.id.high_text);
        }

        @Override public void onClick(View v) {
            int id = v.getId();

            switch (id) {
            }
        }
    }
}
