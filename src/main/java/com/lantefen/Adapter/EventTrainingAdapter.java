package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list;

import java.util.List;

/**
 * Spinner adapter for the training types of the events screen. Every element must be a EventLoadDataMainTraining_list: label casts each one.
 */
public class EventTrainingAdapter<T> extends CustomSpinnerAdapter<T> {

    public EventTrainingAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((EventLoadDataMainTraining_list) item).getName();
    }
}
