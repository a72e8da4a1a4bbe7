package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list_allowed;

import java.util.List;

/**
 * Spinner adapter for the training types a member may request as an event.
 */
public class EventTrainerListAllowedAdapter extends CustomSpinnerAdapter<EventLoadDataMainTraining_list_allowed> {

    public EventTrainerListAllowedAdapter(Context context, int textViewResourceId, List<EventLoadDataMainTraining_list_allowed> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(EventLoadDataMainTraining_list_allowed item) {
        return item.getName();
    }
}
