package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;

import java.util.List;

/**
 * Page-size and page-number spinner of the report screens. Every item must be a SpinnerModel; its
 * placement ("10", "All", "3") is shown in tv_page of the row layout (page_spinner). getItem hands
 * on that text, so getItemAtPosition(i).toString() is the value the report requests send. The list
 * is kept, not copied, so callers refill it and call notifyDataSetChanged.
 */
public class SpinnerPageAdapter<T> extends BaseAdapter {
    private Context context;
    private int resource;
    private List<T> values;

    public SpinnerPageAdapter(Context context, int resource, List<T> values) {
        this.context = context;
        this.resource = resource;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return ((SpinnerModel) values.get(position)).getPlacement();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.tv_page)).setText((String) getItem(position));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
