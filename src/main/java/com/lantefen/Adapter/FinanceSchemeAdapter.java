package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.FinanceSchemeData;

import java.util.List;

/**
 * Spinner adapter for FinanceSchemeData items, showing getDescription() in both the closed spinner and the drop-down. T must
 * be FinanceSchemeData, because label casts each value.
 */
public class FinanceSchemeAdapter<T> extends CustomSpinnerAdapter<T> {

    public FinanceSchemeAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((FinanceSchemeData) item).getDescription();
    }
}
