package com.lantefen.Ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lantefen.SchedularTrainingActivity;
import com.lantefen.Model.AddEvent.AddEventPojo;

import java.util.List;

/** Picks the to date of one date row (the caller's "id" argument is et_to_date). */
public class ToDatepickerFragmentSchedule extends FromDatepickerFragmentSchedule {
    public ToDatepickerFragmentSchedule(Context context, SchedularTrainingActivity activity, RecyclerView recyclerView, List<AddEventPojo> addMorePojosList,
            CoordinatorLayout coordinatorLayout, int position, RelativeLayout loader) {
        super(context, activity, recyclerView, addMorePojosList, coordinatorLayout, position, loader);
    }
}
