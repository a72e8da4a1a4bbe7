package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTrainer_list;

import java.util.List;

/**
 * Spinner adapter for the trainer filter of the schedule screens. Every element must be a TimeSchedularGetDataTrainer_list: label casts each one.
 */
public class TrainerListAdapter<T> extends CustomSpinnerAdapter<T> {

    public TrainerListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((TimeSchedularGetDataTrainer_list) item).getName();
    }
}
