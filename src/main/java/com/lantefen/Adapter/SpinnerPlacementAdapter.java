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
 * Spinner adapter for placements and other SpinnerModel choices. Every T in values must be a SpinnerModel; each row is a custom_spinner
 * showing its getPlacement() in both the closed spinner and the drop-down.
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
    public int getCount() {
        return values.size();
    }

    @Override
    public T getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        TextView tv_placement = (TextView) row.findViewById(R.id.tv_placement);
        tv_placement.setText(((SpinnerModel) values.get(position)).getPlacement());
        return row;
    }
}
