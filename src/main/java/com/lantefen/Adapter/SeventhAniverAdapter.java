package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.GetDataSeventhMonthEvent_room_options;

import java.util.List;

/**
 * Spinner adapter for the room options of a group event member. Every element must be a GetDataSeventhMonthEvent_room_options: label casts each one.
 */
public class SeventhAniverAdapter<T> extends CustomSpinnerAdapter<T> {

    public SeventhAniverAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((GetDataSeventhMonthEvent_room_options) item).getType();
    }
}
