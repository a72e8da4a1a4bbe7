/*
 * Feeds a spinner with the names of allowed training entries. The closed view and each dropdown
 * row are drawn from the custom_spinner layout. Although the adapter is generic, getCustomView
 * casts every element to TimeScheduleGetDataTraining_list_allowed, so the list must hold only that
 * type. Count and item lookups read the list reference held by this class, while remove and insert
 * go through ArrayAdapter's own handling of that list.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.TrainingSchduler.TimeScheduleGetDataTraining_list_allowed;
import com.lantefen.R;

import java.util.List;

public class ScheduleTrainerListAllowedAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> values;

    public ScheduleTrainerListAllowedAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the count from the list passed in, so a null list throws here.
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
        // The position itself serves as the item id, so ids are not stable if items are inserted
        // or removed.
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
     * A new row is inflated on every call, and convertView is not reused, so no earlier item's
     * state can carry over.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent,boolean getcolor) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_spinner, parent, false);

        // Getting Data from pojo class
        TimeScheduleGetDataTraining_list_allowed item = (TimeScheduleGetDataTraining_list_allowed) values.get(position);
        // If an element is of another type, the cast on the line above throws ClassCastException.
        TextView cityName = (TextView) rowView.findViewById(R.id.tv_placement);
        cityName.setText(item.getName());
        return rowView;
    }
}
