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
 * Page-size and page-number spinner over SpinnerModel elements. An item is the element's
 * placement text, so getItemAtPosition(i).toString() gives the label shown, e.g. "25" or "All".
 * The list is read live, so notifyDataSetChanged after changing it is enough.
 */
public class SpinnerPageAdapter<T> extends ArrayAdapter<String> {

    private Context context;
    private int resource;
    private List<T> values;

    public SpinnerPageAdapter(Context context, int resource, List<T> values) {
        super(context, resource);
        this.context = context;
        this.resource = resource;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public String getItem(int position) {
        return ((SpinnerModel) values.get(position)).getPlacement();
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
        View row = LayoutInflater.from(context).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.tv_page)).setText(getItem(position));
        return row;
    }
}
