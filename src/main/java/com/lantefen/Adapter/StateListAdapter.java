package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner adapter for states. Every T in values must be a StateInfo; each row is a custom_spinner
 * showing its getStateName() in both the closed spinner and the drop-down.
 */
public class StateListAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> values;

    public StateListAdapter(Context context, int textViewResourceId, List<T> values) {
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
        tv_placement.setText(((StateInfo) values.get(position)).getStateName());
        return row;
    }
}
