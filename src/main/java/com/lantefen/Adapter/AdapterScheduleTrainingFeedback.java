/*
 * Shows a list of training schedule entries, one card per entry, with the day, month, place, city
 * and timings. Each card holds its own vertical list of trainers, built by
 * AdapterScheduleTrainerList. That nested adapter gets the entry's trainer info, the entry's id
 * and the whole TrainingFeedbackResponse passed to this adapter's constructor. The approval label
 * is recoloured and the decline label hidden on every bind, whatever the entry holds, so all cards
 * show the same action state.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.TrainingFeedbackResponse;
import com.lantefen.Model.TrainingFeedbackResponseSchedule_list;
import com.lantefen.R;

import java.util.List;

public class AdapterScheduleTrainingFeedback extends RecyclerView.Adapter<AdapterScheduleTrainingFeedback.MyViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and read by position and size on every
     * bind. If the caller changes it, the adapter must be notified.
     */
    private List<TrainingFeedbackResponseSchedule_list> servicePlansArrayList;
    Context context;
    TrainingFeedbackResponse timeSchedularGetData;


    public  AdapterScheduleTrainingFeedback(Context context, List<TrainingFeedbackResponseSchedule_list> servicePlansArrayList, TrainingFeedbackResponse timeSchedularGetData) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.timeSchedularGetData = timeSchedularGetData;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_training_feedback, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TrainingFeedbackResponseSchedule_list item = servicePlansArrayList.get(position);
        // A new nested adapter is built on every bind, so a recycled card gets the trainer rows of
        // its current entry rather than those of the entry it showed before.
        final AdapterScheduleTrainerList adapterCategoryList=new AdapterScheduleTrainerList(context,item.getTrainer_info(),timeSchedularGetData,item.getId());
        holder.recycle_view.setLayoutManager(new LinearLayoutManager(context));
        holder.recycle_view.setAdapter(adapterCategoryList);
        // With nested scrolling off, the inner trainer list does not scroll on its own and moves
        // together with the outer schedule list.
        holder.recycle_view.setNestedScrollingEnabled(false);
        // Prefixing "" turns each getter result into a String before setText. A null value shows
        // as the text "null" instead of throwing.
        holder.date.setText(""+item.getDate_day());
        holder.month.setText(""+item.getDate_month());
        holder.place_name.setText(""+item.getLocation());
        holder.location.setText(""+item.getCity());
        holder.time.setText(""+item.getTimings());
        holder.tv_approval.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.tv_decline.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();

    }



    /**
     * Looks up each child view once per inflated card, so binding only sets values and does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_approval;
        TextView tv_training_type;
        TextView tv_name;
        RelativeLayout iv_right;
        TextView tv_decline;
        TextView date;
        LinearLayout ll_schedule_detail;
        RelativeLayout rl_joint;
        View view_joint;
        TextView month;
        TextView place_name;
        TextView location;
        TextView time;
        TextView attends;
        RecyclerView recycle_view;

        public MyViewHolder(View view) {
            super(view);
            iv_right =  (RelativeLayout)itemView.findViewById(R.id.iv_right);
            tv_approval = (TextView) itemView.findViewById(R.id.tv_approval);
            recycle_view =(RecyclerView) itemView.findViewById(R.id.recycle_view);
            attends = (TextView) itemView.findViewById(R.id.attends);
            time = (TextView) itemView.findViewById(R.id.time);

            location = (TextView) itemView.findViewById(R.id.location);
            place_name = (TextView) itemView.findViewById(R.id.place_name);
            month = (TextView) itemView.findViewById(R.id.month);
            view_joint = (View) itemView.findViewById(R.id.view_joint);
            rl_joint = (RelativeLayout) itemView.findViewById(R.id.rl_joint);
            ll_schedule_detail = (LinearLayout)itemView.findViewById(R.id.ll_schedule_detail);
            date = (TextView) itemView.findViewById(R.id.date);
            tv_decline = (TextView) itemView.findViewById(R.id.tv_decline);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_training_type = (TextView) itemView.findViewById(R.id.tv_training_type);
        }

        @Override
        public void onClick(View v) {

        }

    }




}
