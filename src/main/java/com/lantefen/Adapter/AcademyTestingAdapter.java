/*
 * Shows one row per schedule entry, filling each row's high_text view with that entry's date-month
 * text. onCreateViewHolder inflates mfaacademy_inner_list1 and finds the text view once per row,
 * and onBindViewHolder then only sets the text, so recycled rows are reused without further
 * lookups.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.TrainingSchduler.ScheduleGetDataListSchedule_list;
import com.lantefen.R;
import com.lantefen.Webinar_listDataActivity;

import java.util.List;

public class AcademyTestingAdapter extends RecyclerView.Adapter<AcademyTestingAdapter.VersionViewHolder> {

    AppCompatActivity appCompatActivity;
    Webinar_listDataActivity webinarListDataActivity;
    Context mContext;
    VersionViewHolder mHolder;
    List<ScheduleGetDataListSchedule_list> schedule_list;
    View view;

    /**
     * Keeps the context, the schedule list and the webinar list activity; the list is read live on
     * each bind and count, so it is not copied here.
     */
    public AcademyTestingAdapter(Context context, List<ScheduleGetDataListSchedule_list> schedule_list, Webinar_listDataActivity webinarListDataActivity){
        this.webinarListDataActivity = webinarListDataActivity;
        this.mContext = context;
        this.schedule_list = schedule_list;
    }
    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view field is overwritten on every inflate, so it only ever refers to the most
        // recently created row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_inner_list1, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int pos) {

        // mHolder likewise keeps only the holder bound last, replaced on every call.
        mHolder = holder;
        // pos comes straight from RecyclerView, so schedule_list must still hold that index when
        // the row binds.
        mHolder.high_text.setText(schedule_list.get(pos).getDate_month());

    }


    @Override
    public int getItemCount() {
        // One row per entry in schedule_list.
        return schedule_list.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView high_text;

        public VersionViewHolder(View itemView) {
            super(itemView);
            high_text = (TextView) itemView.findViewById(R.id.high_text);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }



}
