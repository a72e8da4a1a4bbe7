/*
 * Shows one card per gift, each holding its own nested list of that gift's achievers and a
 * show-more button. Binding sets the gift text, gives the inner RecyclerView a fresh
 * LinearLayoutManager and an AdapterAchieverDetail over the gift's achievers, or clears its
 * adapter when there are none. Tapping show more opens ActivityShowMoreAchiever with the gift text
 * and the same achiever list as intent extras.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lantefen.ActivityAchieverOfMonth;
import com.lantefen.ActivityShowMoreAchiever;
import com.lantefen.Model.AchieverMonth.AchiverMonthMainReportList;
import com.lantefen.Model.AchieverMonth.AchiverMonthMainReportListAchievers;
import com.lantefen.R;

import java.util.ArrayList;

public class AdapterAchieverOfMonth extends RecyclerView.Adapter<AdapterAchieverOfMonth.GenericViewHolder> {


    Context context;
    ActivityAchieverOfMonth activityAchieverOfMonth;
    ArrayList<AchiverMonthMainReportList> achiverMonthMainReportLists;

    /**
     * The activity is used as the context for the inner layout managers and for building the
     * launch intent, while the plain context starts that activity.
     */
    public AdapterAchieverOfMonth(Context context, ActivityAchieverOfMonth activityAchieverOfMonth, ArrayList<AchiverMonthMainReportList> achiverMonthMainReportLists) {
        this.context = context;
        this.activityAchieverOfMonth = activityAchieverOfMonth;
        this.achiverMonthMainReportLists = achiverMonthMainReportLists;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_achiever_of_moth, parent, false);
        return new GenericViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {

        holder.tv_gift.setText(achiverMonthMainReportLists.get(position).getGift());

        // A new layout manager is attached on every bind, so a recycled card never carries over
        // the previous card's manager.
        holder.rv_achiever_detail.setLayoutManager(new LinearLayoutManager(activityAchieverOfMonth));
        // Taking the list as an ArrayList lets it go to putExtra below through the Serializable
        // overload; it is final so the click listener can capture it.
        final ArrayList<AchiverMonthMainReportListAchievers> achieverses = (ArrayList) achiverMonthMainReportLists.get(position).getAchievers();
        if(achieverses!=null){
            holder.rv_achiever_detail.setAdapter(new AdapterAchieverDetail(context,achieverses));
        } else {
            // Clearing the adapter stops a recycled card from still showing the achievers of the
            // gift it displayed before.
            holder.rv_achiever_detail.setAdapter(null);
        }


        holder.btn_show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activityAchieverOfMonth,ActivityShowMoreAchiever.class);
                // position is captured at bind time, so the gift is looked up again at click time
                // by that index and relies on the list not having changed meanwhile.
                intent.putExtra("gift",achiverMonthMainReportLists.get(position).getGift());
                // The list is passed under the key "list" and the gift text under "gift", and the
                // opened activity reads them back by these keys; when achieverses is null, a null
                // extra is sent.
                intent.putExtra("list", achieverses);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return achiverMonthMainReportLists.size();
    }




    public static class GenericViewHolder extends RecyclerView.ViewHolder{

        RecyclerView rv_achiever_detail;
        Button btn_show_more;
        TextView tv_gift;


        public GenericViewHolder(View itemView) {
            super(itemView);

            rv_achiever_detail = (RecyclerView)itemView.findViewById(R.id.rv_achiever_detail);
            btn_show_more = (Button)itemView.findViewById(R.id.btn_show_more);
            tv_gift = (TextView)itemView.findViewById(R.id.tv_gift);
        }
    }
}
