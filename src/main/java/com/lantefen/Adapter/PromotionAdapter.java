/*
 * Spinner adapter that draws each item as a custom_spinner row showing its name, for both the
 * closed spinner and its drop-down. Although generic, getCustomView casts every item to
 * ProjectionMainDesignations, so an element of any other type throws ClassCastException when it is
 * drawn.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.Projection.ProjectionMainDesignations;
import com.lantefen.R;

import java.util.List;

public class PromotionAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    /**
     * The same list reference handed to the superclass, so count and items here agree with
     * ArrayAdapter's own view of the data.
     */
    private List<T> values;

    public PromotionAdapter(Context context, int textViewResourceId, List<T> values) {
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
     * The id is just the position, so ids change when items are inserted or removed.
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
     * A new row is inflated on every call and convertView and status are not used, so the selected
     * view and the drop-down rows look the same.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean status) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        ProjectionMainDesignations projectionMainDesignations = (ProjectionMainDesignations) values.get(position);
        TextView tv_placement = (TextView) row.findViewById(R.id.tv_placement);
        tv_placement.setText(projectionMainDesignations.getName());
        return row;
    }
}
