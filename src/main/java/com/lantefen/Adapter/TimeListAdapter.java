package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.HomeMeetingResponseTime_slots;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner adapter for the time slots of a home meeting. Every element must be a HomeMeetingResponseTime_slots: getCustomView casts each one.
 */
public class TimeListAdapter<T> extends ArrayAdapter<T> {
    private List<T> values;
    private Context context;

    public TimeListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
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

    /** Inflates a fresh custom_spinner row showing the item's time. */
    public View getCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        HomeMeetingResponseTime_slots item = (HomeMeetingResponseTime_slots) values.get(position);
        TextView main = (TextView) row.findViewById(R.id.tv_placement);
        main.setText(item.getTime());
        return row;
    }
}
