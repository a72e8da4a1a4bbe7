package com.lantefen.Ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lantefen.ActivityEventTrainging;
import com.lantefen.Adapter.EventDateAdapter;
import com.lantefen.Model.AddEvent.AddEventPojo;

import java.util.List;

/**
 * Picks a date of one date row of ActivityEventTrainging: the date goes into the row's AddEventPojo at position
 * (from or to date, as the "id" argument names) and a fresh EventDateAdapter binds the rows again.
 */
public class FromDatepickerFragment extends FuelDatepickerFragment {
    Context context;
    ActivityEventTrainging activity;
    RecyclerView recyclerView;
    List<AddEventPojo> addMorePojosList;
    CoordinatorLayout coordinatorLayout;
    int position;
    RelativeLayout loader;

    public FromDatepickerFragment(Context context, ActivityEventTrainging activity, RecyclerView recyclerView, List<AddEventPojo> addMorePojosList,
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
        recyclerView.setAdapter(new EventDateAdapter(context, activity, recyclerView, addMorePojosList, coordinatorLayout, loader));
    }
}
