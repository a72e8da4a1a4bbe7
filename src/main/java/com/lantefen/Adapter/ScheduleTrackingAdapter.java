/*
 * Shows one card per tracked training schedule and lets the user open the report upload screen for
 * events that still need a report. onBindViewHolder fills each card with the item's date, month,
 * venue, city, timings, person and training name. It then switches on the item's report_submitted
 * flag. When the flag is "0", tapping the label starts ActivityScheduleUpload with the row's
 * details. Otherwise the label reads as submitted and the right-hand layout is shown. The adapter
 * keeps a reference to the caller's list, so the list's current contents decide the count and the
 * row data on every bind.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityScheduleTacking;
import com.lantefen.ActivityScheduleUpload;
import com.lantefen.Model.ScheduleTracking.TrackingMainSchedule_list;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

/**
 * Each row uses the adapter_event_report layout, and the row data is read from the list at bind
 * time.
 */
public class ScheduleTrackingAdapter extends RecyclerView.Adapter<ScheduleTrackingAdapter.MyViewHolder> {
    private List<TrackingMainSchedule_list> servicePlansArrayList;
    /**
     * Serves as the Context for the upload Intent and as the component that starts it.
     */
    ActivityScheduleTacking activityScheduleApproval;
    String traing;
    /**
     * Used here only to resolve the colorPrimary text color on each bind.
     */
    Context context;

    public ScheduleTrackingAdapter(Context mContext, List<TrackingMainSchedule_list> servicePlansArrayList, ActivityScheduleTacking activityScheduleApproval, String traing) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = mContext;
        this.activityScheduleApproval = activityScheduleApproval;
        this.traing = traing;
    }
    /**
     * Looks up every row view once when the row is inflated, so later binds of a recycled holder
     * reuse these references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_approval,tv_training_type,tv_name,tv_decline,date,month,place_name,location,time,attends;
        RelativeLayout iv_right;
        LinearLayout ll_schedule_detail;
        RelativeLayout rl_joint;
        View view_joint;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_approval= (TextView) itemView.findViewById(R.id.tv_approval);
            tv_training_type= (TextView) itemView.findViewById(R.id.tv_training_type);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            iv_right= (RelativeLayout) itemView.findViewById(R.id.iv_right);
            tv_decline=itemView.findViewById(R.id.tv_decline);
            date=itemView.findViewById(R.id.date);
            ll_schedule_detail=itemView.findViewById(R.id.ll_schedule_detail);
            rl_joint= (RelativeLayout) itemView.findViewById(R.id.rl_joint);
            view_joint=itemView.findViewById(R.id.view_joint);
            month= (TextView) itemView.findViewById(R.id.month);
            place_name= (TextView) itemView.findViewById(R.id.place_name);
            location= (TextView) itemView.findViewById(R.id.location);
            time= (TextView) itemView.findViewById(R.id.time);
            attends= (TextView) itemView.findViewById(R.id.attends);

        }
        @Override
        public void onClick(View view) {
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_event_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        final TrackingMainSchedule_list dataListScheduleList = servicePlansArrayList.get(position);
        // Concatenating with "" turns any getter result into text, so a null value shows as the
        // word "null" rather than throwing.
        holder.date.setText(""+dataListScheduleList.getDate_day());
        holder.month.setText(""+dataListScheduleList.getDate_month());
        holder.place_name.setText(""+dataListScheduleList.getLocation());
        holder.location.setText(""+dataListScheduleList.getCity());
        holder.time.setText(""+dataListScheduleList.getTimings());
        holder.tv_name.setText(""+dataListScheduleList.getPerson_name());
        holder.tv_training_type.setText(""+dataListScheduleList.getTraining_name());
        // The flag must be non-null. Only "0" counts as not yet submitted; any other value,
        // including an empty string, takes the submitted branch.
        if(dataListScheduleList.getReport_submitted().equalsIgnoreCase("0")){
            holder.tv_approval.setText("Submit event report");
            holder.iv_right.setVisibility(View.GONE);
            // The listener captures the final item from this bind, so a click sends the data the
            // row showed when it was bound.
            holder.tv_approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent startMain = new Intent(activityScheduleApproval, ActivityScheduleUpload.class);
                    startMain.putExtra("date", dataListScheduleList.getDate());
                    startMain.putExtra("month",""+dataListScheduleList.getDate_month());
                    startMain.putExtra("guest_member",""+dataListScheduleList.getGuest_members());
                    startMain.putExtra("venue",""+dataListScheduleList.getLocation());
                    startMain.putExtra("id",""+dataListScheduleList.getId());
                    // The training type is read from the static Constraints.traingType at click
                    // time.
                    startMain.putExtra("traing", Constraints.traingType);
                    activityScheduleApproval.startActivity(startMain);
                }
            });
        }else {
            holder.tv_approval.setText("Event Report Submitted");
            // Holders are recycled, so without clearing it a submitted row could keep the upload
            // listener from an earlier unsubmitted row.
            holder.tv_approval.setOnClickListener(null);
            holder.iv_right.setVisibility(View.VISIBLE);
        }
        // These two settings run after both branches, so every bound row gets the same color and a
        // hidden decline view.
        holder.tv_approval.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.tv_decline.setVisibility(View.GONE);
    }
    @Override
    public int getItemCount() {
        // Reads the size on each call, so changes to the shared list only show up after the
        // adapter is notified.
        return servicePlansArrayList.size();
    }
}
