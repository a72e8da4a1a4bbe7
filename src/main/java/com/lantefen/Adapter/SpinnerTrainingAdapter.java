package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;

import java.util.List;

/**
 * Spinner adapter for the training types of the schedule screens. Every element must be a TimeSchedularGetDataTraining_list: label casts each one.
 */
public class SpinnerTrainingAdapter<T> extends CustomSpinnerAdapter<T> {

    public SpinnerTrainingAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((TimeSchedularGetDataTraining_list) item).getName();
    }
}
