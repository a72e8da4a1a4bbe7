/*
 * Spinner adapter that builds every closed and dropdown row the same way: it inflates
 * custom_spinner and shows the item's name. Each item is cast to EventLoadDataMainTrainer_list, so
 * the list must hold that type whatever the generic parameter is.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTrainer_list;
import com.lantefen.R;

import java.util.List;

public class EventTrainerListAdapter<T> extends ArrayAdapter<T> {


    private Context context;
    private List<T> values;

    public EventTrainerListAdapter(Context context, int textViewResourceId,
                                   List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * The count and the items are read from the values list kept by this adapter.
     */
    public int getCount() {
        return values.size();
    }

    public T getItem(int position) {
        return values.get(position);
    }

    /**
     * The item id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    public void remove(T i) {
        super.remove(i);
    }

    public void insert(T i, int position) {
        super.insert(i, position);
    }

    // And the "magic" goes where we map the value of the field
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * A new view is inflated on every call, and neither convertView nor flag changes the result.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean flag) {
        View view = null;
        LayoutInflater inflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        view = inflater.inflate(R.layout.custom_spinner, parent, false);
        EventLoadDataMainTrainer_list model = (EventLoadDataMainTrainer_list) values.get(position);
        TextView tv_placement = (TextView) view.findViewById(R.id.tv_placement);
        tv_placement.setText(model.getName());
        return view;
    }
}
