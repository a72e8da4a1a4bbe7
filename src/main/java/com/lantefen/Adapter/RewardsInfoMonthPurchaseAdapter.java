/*
 * Shows one row per month detail, with the month and the purchase value each rendered from HTML
 * into the two text views of adapter_consistancy_1. Apart from the list and context it keeps no
 * state, and binding only reads from the list.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.GetRewardInfoRewards_infoMonth_details;
import com.lantefen.R;

import java.util.List;

public class RewardsInfoMonthPurchaseAdapter extends RecyclerView.Adapter<RewardsInfoMonthPurchaseAdapter.MyViewHolder> {
    private List<GetRewardInfoRewards_infoMonth_details> servicePlansArrayList;
    Context context;
    int cancel = 0;


    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * These initializers run after super(view) assigns itemView, so both lookups search the
         * inflated row.
         */
        TextView date = (TextView) itemView.findViewById(R.id.offertxt);
        TextView date1 = (TextView) itemView.findViewById(R.id.offertxt1);
        ;

        public MyViewHolder(View view) {
            super(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }

        }
    }


    public RewardsInfoMonthPurchaseAdapter(Context context, List<GetRewardInfoRewards_infoMonth_details> servicePlansArrayList) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_consistancy_1, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final GetRewardInfoRewards_infoMonth_details services = servicePlansArrayList.get(position);

        // Both values go through Html.fromHtml, so entities such as &amp; show as "&" and tags
        // become styling.
        holder.date.setText(Html.fromHtml( services.getMonth()));
        holder.date1.setText(Html.fromHtml(services.getPurchase()));


    }


    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return servicePlansArrayList.size();
    }
}
