package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.R;

import java.util.List;

/**
 * A spinner whose closed view and drop-down rows are each a fresh custom_spinner row showing the
 * item's label in tv_placement. Subclasses say which text of their item is the label.
 */
public abstract class CustomSpinnerAdapter<T> extends ArrayAdapter<T> {

    protected CustomSpinnerAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    /** The text shown for item. */
    protected abstract String label(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, parent);
    }

    private View row(int position, ViewGroup parent) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(label(getItem(position)));
        return row;
    }
}
