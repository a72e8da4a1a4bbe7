/*
 * Shows dashboard offer cards with a title, an HTML-rendered description, and a line that joins
 * the validity and the terms title. Tapping a card calls MainActivity.AlertDailogProjectionsList1
 * with the whole offer list and the tapped index. Card backgrounds alternate between the primary
 * colour at even positions and green at odd ones.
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

import com.lantefen.MainActivity;
import com.lantefen.Model.Dashboard.Offers;
import com.lantefen.R;
import com.lantefen.TrainingSchedule;

import java.util.List;

public class AdapterOffersDashbord extends RecyclerView.Adapter<AdapterOffersDashbord.MyViewHolder> {
    int cancel = 0;
     Context context;
    TrainingSchedule timeSchedularFragment;

    MainActivity appCompatActivity;
    public class MyViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView offertxt,offertxt1,offertxt2;
       RelativeLayout rl_layout;
        public MyViewHolder(View view) {
            super(view);
            offertxt=view.findViewById(R.id.offertxt);
            offertxt1=view.findViewById(R.id.offertxt1);
            offertxt2=view.findViewById(R.id.offertxt2);
            rl_layout=view.findViewById(R.id.rl_layout);

        }

        @Override
        public void onClick(View view) {

        }
    }

    private List<Offers> servicePlansArrayList;



    /**
     * Keeps the caller's list reference and the MainActivity used for card taps; the context is
     * used only for colour lookups.
     */
    public AdapterOffersDashbord(Context context, List<Offers> moviesList, MainActivity appCompatActivity) {
        this.servicePlansArrayList = moviesList;
        this.context=context;

        this.appCompatActivity=appCompatActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_offers_list_dashbord, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.offertxt.setText((servicePlansArrayList.get(position).getTitle()));
        // Html.fromHtml turns the description's markup into styled text before display.
        holder.offertxt1.setText(Html.fromHtml(servicePlansArrayList.get(position).getDescription()));
        // Validity and terms title are joined with no separator, and a null part appears as the
        // word null.
        holder.offertxt2.setText(servicePlansArrayList.get(position).getValidity()+servicePlansArrayList.get(position).getTnc_title());

        holder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full list and the index, leaving the choice of offer to the activity
                // method.
                appCompatActivity.AlertDailogProjectionsList1(servicePlansArrayList,position);
            }
        });


        if (position==0){
            holder.rl_layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        else if (position==1) {
            holder.rl_layout.setBackgroundColor(context.getResources().getColor(R.color.green_circle_list_pin));
        }

            // This parity check runs for every position after the checks above, so it decides the
            // final colour: 0 gives primary, 1 green, 2 primary, 3 green. Setting the colour on
            // each bind also restyles recycled cards.
            if (position%2 == 0){
                holder.rl_layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }else{
                holder.rl_layout.setBackgroundColor(context.getResources().getColor(R.color.green_circle_list_pin));
            }

    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }
}
