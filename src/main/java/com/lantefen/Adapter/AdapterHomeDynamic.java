/*
 * Shows one row per event with its name, tagline and a button label chosen by the event's status,
 * and opens a screen for the event when the row is tapped. The tap stores the event's id, name and
 * detail key in static fields of Constraints before starting that screen. That state is shared
 * app-wide and holds only the last tapped event.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityHelpCenter;
import com.lantefen.ActivitySeventhAniversary;
import com.lantefen.Model.Dashboard.CoupanEvents;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class AdapterHomeDynamic extends RecyclerView.Adapter<AdapterHomeDynamic.MyViewHolder> {
    private List<CoupanEvents> servicePlansArrayList;
    Context context;

    public AdapterHomeDynamic(Context context, List<CoupanEvents> servicePlansArrayList) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CoupanEvents dataListScheduleList = servicePlansArrayList.get(position);

        holder.block_text_6_cp_group_ev.setText(dataListScheduleList.getEvent_name());
        holder.block_6_cp_group_ev.setText(dataListScheduleList.getEvent_tagline());

        // Status is compared with "join" ignoring case, so "Join" and "JOIN" also pick the join
        // text. Any other status shows the view text, and a null status throws.
        if (dataListScheduleList.getEvent_status().equalsIgnoreCase("join")) {
            holder.block_6_button_cp_group_ev.setText(dataListScheduleList.getEvent_join_text());
        } else {
            holder.block_6_button_cp_group_ev.setText(dataListScheduleList.getEvent_view_text());
        }

        holder.rl_block_6_cp_group_ev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before startActivity so the static fields already hold this event when
                // the new screen is created; a tap on another row overwrites them.
                Constraints.eventId = dataListScheduleList.getEvent_id();
                Constraints.eventName = dataListScheduleList.getEvent_name();
                Constraints.EventKeyDetails = dataListScheduleList.getEvent_detail_key();
                Intent  i;
                // Uses the same status test as the label: a join event opens
                // ActivitySeventhAniversary and any other event opens ActivityHelpCenter. Both get
                // isFrom set to the string "3". startActivity is called without a new-task flag,
                // so context is expected to be an Activity.
                if (dataListScheduleList.getEvent_status().equalsIgnoreCase("join")){
                     i = new Intent(context, ActivitySeventhAniversary.class);
                }else {
                     i = new Intent(context, ActivityHelpCenter.class);
                }

                i.putExtra("isFrom", "3");
                context.startActivity(i);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.homedynamic_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    /**
     * Looks up the row's four views once; the tap handling is the listener that onBindViewHolder
     * puts on rl_block_6_cp_group_ev.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView block_6_button_cp_group_ev,block_6_cp_group_ev,block_text_6_cp_group_ev;
        RelativeLayout rl_block_6_cp_group_ev;
        public MyViewHolder(View view) {
            super(view);

            block_6_button_cp_group_ev = (TextView) view.findViewById(R.id.block_6_button_cp_group_ev);
            block_6_cp_group_ev = (TextView) view.findViewById(R.id.block_6_cp_group_ev);
            block_text_6_cp_group_ev = (TextView) view.findViewById(R.id.block_text_6_cp_group_ev);
            rl_block_6_cp_group_ev = (RelativeLayout) view.findViewById(R.id.rl_block_6_cp_group_ev);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
