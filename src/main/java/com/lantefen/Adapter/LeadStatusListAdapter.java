/*
 * Feeds a spinner from a list of LeadFormResponseLead_status items, showing each item's name in
 * the custom_spinner layout. The closed spinner and its drop-down both go through getCustomView,
 * so both display the same way. The type parameter is generic, but every element must really be a
 * LeadFormResponseLead_status for the cast to work.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.LeadFormResponseLead_status;
import com.lantefen.R;

import java.util.List;

public class LeadStatusListAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    public LeadStatusListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    /**
     * Count and items come from the list reference kept here, not from ArrayAdapter's own
     * accessors.
     */
    public int getCount() {
        return values.size();
    }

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

    /**
     * The position doubles as the id, e.g. the third row has id 2.
     */
    public long getItemId(int position) {
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent,true);
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent,false);
    }

    /**
     * Inflates a new row on every call and does not reuse convertView; an element of any other
     * type throws ClassCastException at the cast.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean isView) {
        // Creating a LayoutInflater object for the row
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row =  inflater.inflate(R.layout.custom_spinner, parent, false);
        LeadFormResponseLead_status results =
                (LeadFormResponseLead_status) values.get(position);
        TextView label = (TextView) row.findViewById(R.id.tv_placement);
        label.setText(results.getName());
        return row;
    }
}
