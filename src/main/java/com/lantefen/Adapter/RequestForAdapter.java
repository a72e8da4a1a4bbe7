/*
 * Spinner adapter that draws each item as a custom_spinner row showing its name, for both the
 * closed spinner and its drop-down. Although generic, getCustomView casts every item to
 * InvoiceResponse, so an element of any other type throws ClassCastException when drawn.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.InvoiceResponse;
import com.lantefen.R;

import java.util.List;

public class RequestForAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    /**
     * The same list reference given to the superclass, so count and items here match
     * ArrayAdapter's data.
     */
    private List<T> values;

    public RequestForAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);

        this.values = values;
        this.context = context;
    }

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
     * The id is the position, so it moves with inserts and removals.
     */
    public long getItemId(int position) {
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
     * Inflates a fresh row on every call and does not use convertView or status, so the selected
     * view and the drop-down rows share one look.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean status) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        InvoiceResponse invoiceResponse = (InvoiceResponse) values.get(position);
        TextView tv_placement = (TextView) row.findViewById(R.id.tv_placement);
        tv_placement.setText(invoiceResponse.getName());
        return row;
    }
}
