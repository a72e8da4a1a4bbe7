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
 * Spinner adapter whose rows show getPlacement in the given layout's tv_placement. T must be
 * SpinnerModel.
 */
public class SpinnerPlacementAdapter<T> extends ArrayAdapter<T> {
    private final int resource;
    private final List<T> values;

    public SpinnerPlacementAdapter(Context context, int resource, List<T> values) {
        super(context, resource, values);
        this.resource = resource;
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
        View row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView tv_placement = row.findViewById(R.id.tv_placement);
        tv_placement.setText(((SpinnerModel) values.get(position)).getPlacement());
        return row;
    }
}
