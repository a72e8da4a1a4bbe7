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
 * Spinner of quantities ("1", "2", ...), one custom_spinner row each. The catalog and rewards
 * adapters keep a field of this type.
 */
public class SpinnerQuantityAdapter extends ArrayAdapter<String> {

    private final List<String> quantities;

    public SpinnerQuantityAdapter(Context context, int resource, List<String> quantities) {
        super(context, resource, quantities);
        this.quantities = quantities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(quantities.get(position));
        return row;
    }
}
