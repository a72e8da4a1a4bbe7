/*
 * Shows a numbered table of achievers, one row each with serial number, name, date and login id.
 * It is used as the inner list inside each AdapterAchieverOfMonth row. Binding reads the entry at
 * the row's position, and any exception raised while filling the row is printed and swallowed so
 * that one bad entry does not abort the list.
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

public class AdapterAchieverDetail extends RecyclerView.Adapter<AdapterAchieverDetail.GenericViewHolder> {


    /**
     * Shared across all rows and overwritten on every bind, so it only holds the serial of the row
     * bound last.
     */
    private int count = 0;
    Context context;
    ArrayList<AchiverMonthMainReportListAchievers> achiverMonthMainReportLists;

    public AdapterAchieverDetail(Context context, ArrayList<AchiverMonthMainReportListAchievers> achiverMonthMainReportLists) {
        this.context = context;
        this.achiverMonthMainReportLists = achiverMonthMainReportLists;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_achiever_detail, parent, false);
        return new GenericViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // If an entry throws part way, for example a null element, the remaining views keep
        // whatever a recycled holder showed before.
        try {
            // serial number follows the row position, so rebinding keeps it stable
            count = position + 1;
            // Position 0 becomes count 1, displayed as "1"; concatenating with the empty string
            // turns the int into text so the CharSequence overload of setText is used and not the
            // resource-id one.
            holder.tv_serial_no.setText(""+count);
            holder.tv_username.setText(achiverMonthMainReportLists.get(position).getName());
            holder.tv_achiever_date.setText(achiverMonthMainReportLists.get(position).getDate());
            holder.tv_login_id.setText(achiverMonthMainReportLists.get(position).getLoginId());
        }  catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return achiverMonthMainReportLists.size();
    }




    /**
     * Static, so holders keep no reference to the adapter; the four views are looked up once here,
     * when the row is created.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder{

        TextView tv_serial_no,tv_username,tv_achiever_date,tv_login_id;


        public GenericViewHolder(View itemView) {
            super(itemView);

            tv_serial_no = (TextView)itemView.findViewById(R.id.tv_serial_no);
            tv_username = (TextView)itemView.findViewById(R.id.tv_username);
            tv_achiever_date = (TextView)itemView.findViewById(R.id.tv_achiever_date);
            tv_login_id = (TextView)itemView.findViewById(R.id.tv_login_id);
        }
    }
}
