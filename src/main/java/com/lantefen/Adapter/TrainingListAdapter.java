package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;

import java.util.List;

/**
 * Spinner adapter for the training type of a new schedule.
 */
public class TrainingListAdapter extends CustomSpinnerAdapter<TimeSchedularGetDataTraining_list> {

    public TrainingListAdapter(Context context, int textViewResourceId, List<TimeSchedularGetDataTraining_list> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(TimeSchedularGetDataTraining_list item) {
        return item.getName();
    }
}
