package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.FinanceResponse;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner adapter for FinanceResponse items, showing getName() in both the closed spinner and the drop-down. T must
 * be FinanceResponse, because getCustomView casts each value.
 */
public class FinanceAdapter<T> extends ArrayAdapter<T> {

    private List<T> values;
    private Context context;

    public FinanceAdapter(Context context, int textViewResourceId, List<T> values) {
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

    private View getCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView tv_placement = row.findViewById(R.id.tv_placement);
        tv_placement.setText(((FinanceResponse) values.get(position)).getName());
        return row;
    }
}
