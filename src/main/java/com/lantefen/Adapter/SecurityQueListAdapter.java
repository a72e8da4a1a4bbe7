/*
 * Feeds a spinner with security questions. Both the closed view and each dropdown row show the
 * question text in the custom_spinner layout. Every list element is cast to SecurityInfo, so the
 * generic list must hold only that type. Count and item lookups read the list reference held by
 * this class.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.AddNew.SecurityInfo;
import com.lantefen.R;

import java.util.List;

public class SecurityQueListAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> values;

    public SecurityQueListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the count from the stored list, so a null list throws here.
        return values.size();
    }

    @Override
    public T getItem(int position) {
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
        // The position itself serves as the id, so ids shift if items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent,true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent,false);
    }

    /**
     * A fresh row is inflated on every call, and convertView is ignored, so each row shows only
     * this position's question.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean getcolor) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_spinner, parent, false);

        SecurityInfo item = (SecurityInfo) values.get(position);
        TextView cityName = (TextView) rowView.findViewById(R.id.tv_placement);
        // Concatenating with "" shows a null question as the word "null" instead of throwing.
        cityName.setText(""+item.getQue());
        return rowView;
    }
}
