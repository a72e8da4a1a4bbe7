/*
 * Spinner adapter that inflates a custom_spinner row showing the element's getName(), both for the
 * closed spinner and for its drop-down list. Elements are cast to InvoiceResponse while drawing,
 * so every element must be an InvoiceResponse despite the generic type.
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

public class ResidenceTypeAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    /**
     * The same list handed to ArrayAdapter; getCount and getItem read it directly.
     */
    private List<T> values;

    public ResidenceTypeAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount() {
        return values.size();
    }

    public T getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent,true);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent,false);
    }

    /**
     * flag is true for the closed view and false for drop-down rows, but both branches inflate the
     * same layout. convertView is not reused, so a new row is inflated on every call.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent,boolean flag) {

        View row = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (flag)
            row = inflater.inflate(R.layout.custom_spinner, parent, false);
        else
            row = inflater.inflate(R.layout.custom_spinner, parent, false);

        // A non-InvoiceResponse element throws ClassCastException here.
        InvoiceResponse invoiceResponse = (InvoiceResponse) values.get(position);

        TextView label = (TextView) row.findViewById(R.id.tv_placement);
        label.setText(invoiceResponse.getName());


        return row;
    }
}
