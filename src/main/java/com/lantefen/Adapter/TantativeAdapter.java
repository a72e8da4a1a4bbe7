package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.DemoDesignations;

import java.util.List;

/**
 * Designation filter spinner over DemoDesignations elements, showing each name in a custom_spinner
 * row. Callers keep the list and read the chosen designation from it by position.
 */
public class TantativeAdapter<T> extends CustomSpinnerAdapter<T> {

    public TantativeAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((DemoDesignations) item).getName();
    }
}
