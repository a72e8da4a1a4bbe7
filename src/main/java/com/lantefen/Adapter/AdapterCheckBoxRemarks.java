/*
 * A RecyclerView adapter that shows a list of CheckBoxRemarks, one row per entry, each row
 * displaying that entry's remarks text.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.CheckBoxRemarks;
import com.lantefen.R;

import java.util.List;

public class AdapterCheckBoxRemarks extends RecyclerView.Adapter<AdapterCheckBoxRemarks.GenericViewHolder> {
    List<CheckBoxRemarks> achiverMonthMainReportLists;
    Context context;

    public AdapterCheckBoxRemarks(Context context, List<CheckBoxRemarks> achiverMonthMainReportLists) {
        this.context = context;
        this.achiverMonthMainReportLists = achiverMonthMainReportLists;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_checkbox_remarks, parent, false);

        return new GenericViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        // Only the remarks text is bound; the row has no listeners.
        holder.tv_achiever_date.setText(achiverMonthMainReportLists.get(position).getRemarks());
    }


    @Override
    public int getItemCount() {
        return achiverMonthMainReportLists.size();
    }


    /**
     * Static, so it holds no reference to the adapter; tv_achiever_date is looked up through the
     * view id tv_serial_no.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no, tv_achiever_date;

        public GenericViewHolder(View itemView) {
            super(itemView);
            tv_achiever_date = (TextView) itemView.findViewById(R.id.tv_serial_no);
        }
    }
}
