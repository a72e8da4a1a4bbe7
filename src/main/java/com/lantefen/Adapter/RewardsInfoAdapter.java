/*
 * Lists reward info lines, rendering each line's text as HTML into an adapter_consistancy row. A
 * mode string given at construction applies to every row alike: only a case-insensitive "tnc"
 * shows the cicle layout, and any other value hides it.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.GetRewardInfoRewards_infoTop_lines;
import com.lantefen.R;

import java.util.List;

public class RewardsInfoAdapter extends RecyclerView.Adapter<RewardsInfoAdapter.MyViewHolder> {
    private List<GetRewardInfoRewards_infoTop_lines> servicePlansArrayList;
    Context context;
    int cancel = 0;
/**
 * Must be non-null, because onBindViewHolder calls equalsIgnoreCase on it and would throw on null.
 */
String text;


    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * Field initializers run after super(view) has set itemView, so these lookups find views
         * inside the row.
         */
        TextView date = (TextView) itemView.findViewById(R.id.offertxt);
        RelativeLayout cicle = (RelativeLayout) itemView.findViewById(R.id.cicle);;

        public MyViewHolder(View view) {
            super(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }

        }
    }


    public RewardsInfoAdapter(Context context, List<GetRewardInfoRewards_infoTop_lines> servicePlansArrayList,String text) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.text =text;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_consistancy, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GetRewardInfoRewards_infoTop_lines featuresDataString = servicePlansArrayList.get(position);
        // Html.fromHtml turns markup such as <b>10%</b> into bold "10%" instead of showing the
        // tags.
        holder.date.setText(Html.fromHtml(featuresDataString.getText()));

        // "TNC" and "tnc" both show the circle. "info" sets GONE, so the layout takes no space at
        // all.
        if(text.equalsIgnoreCase("tnc"))
        {
            holder.   cicle .setVisibility(View.VISIBLE);
        }
        else
        {
            holder.   cicle .setVisibility(View.GONE);
        }



    }



    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows nothing.
        return servicePlansArrayList.size();
    }
}
