/*
 * Supplies spinner rows for a list of search-filter entries, showing each entry's name from the
 * custom_spinner layout. getView for the closed spinner and getDropDownView for its list both
 * delegate to getCustomView, so the two look the same.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.HomeMeetingSearchFilters;
import com.lantefen.R;

import java.util.List;

public class HomeMeetingsAdapter<T> extends ArrayAdapter<T> {
    private List<T> values;
    private Context context;

    public HomeMeetingsAdapter(Context context, int textViewResourceId,
                               List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    /**
     * Count and items are read from the constructor's list, the same list handed to ArrayAdapter.
     */
    public int getCount(){
        return values.size();
    }

    public T getItem(int position){
        return values.get(position);
    }

    public void remove(T object) {
        super.remove(object);
    }

    public void insert(T object, int position) {
        super.insert(object, position);

    }

    /**
     * Item ids are the positions, so an item's id changes when others are inserted or removed
     * before it.
     */
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView. It casts the item to
     * HomeMeetingSearchFilters, so the list must hold only that type or a ClassCastException is
     * thrown.
     */
    public View getCustomView(int position, View convertView,
                              ViewGroup parent, boolean forLabel) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        HomeMeetingSearchFilters data = (HomeMeetingSearchFilters) values.get(position);
        TextView main_text = (TextView) row
                .findViewById(R.id.tv_placement);

        main_text.setText(data.getName());
        return row;
    }

}
