package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner over SpinnerModel elements showing each placement text in a custom_spinner row. Callers
 * read the choice from their own list by position.
 */
public class SpinnerPlacementAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    public SpinnerPlacementAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(((SpinnerModel) values.get(position)).getPlacement());
        return row;
    }
}
