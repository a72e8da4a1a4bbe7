package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.DemoDesignations;
import com.lantefen.R;

import java.util.List;

/**
 * Designation filter spinner over DemoDesignations elements, showing each name in a custom_spinner
 * row. Callers keep the list and read the chosen designation from it by position.
 */
public class TantativeAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    public TantativeAdapter(Context context, int textViewResourceId, List<T> values) {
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
        ((TextView) row.findViewById(R.id.tv_placement)).setText(((DemoDesignations) values.get(position)).getName());
        return row;
    }
}
