/*
 * Spinner adapter that writes each status item's name into R.layout.custom_spinner for both the
 * closed spinner and its drop-down rows. Although it is declared generic, getCustomView casts
 * every element to DGTLeadResponseDgt_status, so the list must hold only that type. Count and item
 * lookups read the stored list directly.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.DGTLeadResponseDgt_status;
import com.lantefen.R;

import java.util.List;

public class DGTLeadStatusListAdapter<T> extends ArrayAdapter<T> {

    private List<T> values;
    private Context context;

    public DGTLeadStatusListAdapter(Context context, int textViewResourceId, List<T> values) {

        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return values.size();
    }

    @Override
    public T getItem(int position)
    {
        return values.get(position);
    }
    @Override
    public void remove(T object) {
        super.remove(object);
    }
    @Override
    public void insert(T object, int index) {
        super.insert(object, index);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * convertView and isView are ignored; every call inflates a fresh row, and an element of
     * another type fails the cast with a ClassCastException.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean isView) {

        // View for filling Spinner Item
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View filledItemSpinnerSelectedView = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView placement_tv = filledItemSpinnerSelectedView.findViewById(R.id.tv_placement);
        DGTLeadResponseDgt_status abc = (DGTLeadResponseDgt_status) values.get(position);
        placement_tv.setText(abc.getName());

        return filledItemSpinnerSelectedView;
    }
}
