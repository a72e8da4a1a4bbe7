package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.SpinnerModel;

import java.util.List;

/**
 * Spinner adapter for placements and other SpinnerModel choices. Every T in values must be a SpinnerModel; each row is a custom_spinner
 * showing its getPlacement() in both the closed spinner and the drop-down.
 */
public class SpinnerPlacementAdapter<T> extends CustomSpinnerAdapter<T> {

    public SpinnerPlacementAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((SpinnerModel) item).getPlacement();
    }
}
