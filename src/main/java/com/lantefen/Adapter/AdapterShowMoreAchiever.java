/*
 * Shows a numbered list of achievers, one row each, with a serial number, the name followed by the
 * login id in parentheses on a second line, and a date. Rows are read directly from the caller's
 * ArrayList by adapter position.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.AchieverMonth.AchiverMonthMainReportListAchievers;
import com.lantefen.R;

import java.util.ArrayList;

public class AdapterShowMoreAchiever extends RecyclerView.Adapter<AdapterShowMoreAchiever.GenericViewHolder> {
    Context context;
    ArrayList<AchiverMonthMainReportListAchievers> achiverMonthMainReportLists;
    public AdapterShowMoreAchiever(Context context, ArrayList<AchiverMonthMainReportListAchievers> achiverMonthMainReportLists) {
        this.context=context;
        this.achiverMonthMainReportLists = achiverMonthMainReportLists;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_achiever_detail, parent, false);
        return new AdapterShowMoreAchiever.GenericViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final GenericViewHolder holder, int i) {
        // The serial number comes from the adapter position, not from the data, so position 0
        // shows "1" and position 4 shows "5".
        holder.tv_serial_no.setText(""+(i+1));
        // Joins name and login id with a line break: name "N" and login "L1" display as "N", then
        // "(L1)" on the line below.
        holder.tv_username.setText(achiverMonthMainReportLists.get(i).getName()+"\n"+"("+achiverMonthMainReportLists.get(i).getLoginId()+")");
        holder.tv_achiever_date.setText(achiverMonthMainReportLists.get(i).getDate());
    }




    @Override
    public int getItemCount() {
        return achiverMonthMainReportLists.size();
    }

    /**
     * As a static nested class, the holder keeps no reference to the adapter and only caches the
     * three text views found once per inflated row.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        
        TextView tv_serial_no;
        TextView tv_username;
        TextView tv_achiever_date;

        public GenericViewHolder(View view) {
            super(view);
            
            tv_serial_no = (TextView) view.findViewById(R.id.tv_serial_no);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_achiever_date = (TextView) view.findViewById(R.id.tv_achiever_date);

            
        }
    }
}
