package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.FinanceResponse;

import java.util.List;

/**
 * Spinner adapter for FinanceResponse items, showing getName() in both the closed spinner and the drop-down. T must
 * be FinanceResponse, because label casts each value.
 */
public class FinanceAdapter<T> extends CustomSpinnerAdapter<T> {

    public FinanceAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((FinanceResponse) item).getName();
    }
}
