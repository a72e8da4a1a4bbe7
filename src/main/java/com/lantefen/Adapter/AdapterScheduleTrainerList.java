package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.TrainingFeedbackResponse;
import com.lantefen.Model.TrainingFeedbackResponseSchedule_listTrainer_info;
import com.lantefen.R;

import java.util.List;

/**
 * The trainers of one attended schedule, one name per row, inside a feedback row. It keeps the
 * whole feedback response and the schedule id the feedback belongs to.
 */
public class AdapterScheduleTrainerList extends RecyclerView.Adapter<AdapterScheduleTrainerList.MyViewHolder> {
    Context context;
    List<TrainingFeedbackResponseSchedule_listTrainer_info> trainers;
    TrainingFeedbackResponse feedbackResponse;
    String scheduleId;

    public AdapterScheduleTrainerList(Context context, List<TrainingFeedbackResponseSchedule_listTrainer_info> trainers, TrainingFeedbackResponse feedbackResponse, String scheduleId) {
        this.context = context;
        this.trainers = trainers;
        this.feedbackResponse = feedbackResponse;
        this.scheduleId = scheduleId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule_trainer, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_name.setText(trainers.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return trainers == null ? 0 : trainers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
