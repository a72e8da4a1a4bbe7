package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.R;

import java.util.List;

/**
 * One row per line of an event's or schedule's programme (the "schedule" strings). A null list,
 * as the event detail screen passes, shows no rows.
 */
public class EventDetailAdapter extends RecyclerView.Adapter<EventDetailAdapter.MyViewHolder> {
    Context context;
    List<String> schedule;

    public EventDetailAdapter(Context context, List<String> schedule) {
        this.context = context;
        this.schedule = schedule;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_schedule.setText(schedule.get(position));
    }

    @Override
    public int getItemCount() {
        return schedule == null ? 0 : schedule.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_schedule;

        public MyViewHolder(View view) {
            super(view);
            tv_schedule = (TextView) view.findViewById(R.id.tv_schedule);
        }
    }
}
