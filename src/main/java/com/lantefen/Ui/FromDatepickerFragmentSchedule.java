package com.lantefen.Ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lantefen.SchedularTrainingActivity;
import com.lantefen.Adapter.ScheduleDateAdapter;
import com.lantefen.Model.AddEvent.AddEventPojo;

import java.util.List;

/**
 * Picks a date of one date row of SchedularTrainingActivity: the date goes into the row's AddEventPojo at position
 * (from or to date, as the "id" argument names) and a fresh ScheduleDateAdapter binds the rows again.
 */
public class FromDatepickerFragmentSchedule extends FuelDatepickerFragment {
    Context context;
    SchedularTrainingActivity activity;
    RecyclerView recyclerView;
    List<AddEventPojo> addMorePojosList;
    CoordinatorLayout coordinatorLayout;
    int position;
    RelativeLayout loader;

    public FromDatepickerFragmentSchedule(Context context, SchedularTrainingActivity activity, RecyclerView recyclerView, List<AddEventPojo> addMorePojosList,
            CoordinatorLayout coordinatorLayout, int position, RelativeLayout loader) {
        this.context = context;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.addMorePojosList = addMorePojosList;
        this.coordinatorLayout = coordinatorLayout;
        this.position = position;
        this.loader = loader;
    }

    @Override
    protected void dateSet(String date) {
        setRowDate(addMorePojosList.get(position), date);
        recyclerView.setAdapter(new ScheduleDateAdapter(context, activity, recyclerView, addMorePojosList, coordinatorLayout, loader));
    }
}
