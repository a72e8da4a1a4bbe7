package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.TitleResponse;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner adapter for the finance request's title list; each row shows the title's name.
 */
public class TitleAdapter extends ArrayAdapter<TitleResponse> {

    private List<TitleResponse> values;
    private Context context;

    public TitleAdapter(Context context, int textViewResourceId, List<TitleResponse> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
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
        tv_placement.setText(values.get(position).getName());
        return row;
    }
}
