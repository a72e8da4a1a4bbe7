package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.HomeMeetingResponseTime_slots;

import java.util.List;

/**
 * Spinner adapter for the time slots of a home meeting. Every element must be a HomeMeetingResponseTime_slots: label casts each one.
 */
public class TimeListAdapter<T> extends CustomSpinnerAdapter<T> {

    public TimeListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((HomeMeetingResponseTime_slots) item).getTime();
    }
}
