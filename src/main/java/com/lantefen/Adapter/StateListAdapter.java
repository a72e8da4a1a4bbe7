package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.AddNew.StateInfo;

import java.util.List;

/**
 * Spinner adapter for states. Every T in values must be a StateInfo; each row is a custom_spinner
 * showing its getStateName() in both the closed spinner and the drop-down.
 */
public class StateListAdapter<T> extends CustomSpinnerAdapter<T> {

    public StateListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((StateInfo) item).getStateName();
    }
}
