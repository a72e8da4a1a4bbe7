/*
 * Spinner adapter that shows each item's guest text in the custom_spinner layout, both in the
 * closed spinner and in its drop-down list. Items are typed T, but getCustomView casts them to
 * HomeMeetingResponseGuests, so the list must hold only that type or a subtype, or a
 * ClassCastException follows.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.HomeMeetingResponseGuests;
import com.lantefen.R;

import java.util.List;

public class NoOfGuestListAdapter <T> extends ArrayAdapter<T> {
    private List<T> values;
    private Context context;

    public NoOfGuestListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    /**
     * Counts the list given to the constructor. remove and insert go through ArrayAdapter, which
     * works on that same list when no filter is active, so the count follows them.
     */
    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public T getItem(int position){
        return values.get(position);
    }

    @Override
    public long getItemId(int position){
        // The item id is simply the item's position.
        return position;
    }

    @Override
    public void remove(T item){
        super.remove(item);
    }

    @Override
    public void insert(T object, int index){
        super.insert(object,index);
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
     * Inflates a new custom_spinner row on each call and puts the item's getGuest() text into
     * tv_placement; getView and getDropDownView both build their rows here.
     */
    public View getCustomView(int pos, View view, ViewGroup parent, boolean end) {

        // Inflating the layout for the custom Spinner
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_spinner, parent, false);
        HomeMeetingResponseGuests placement = (HomeMeetingResponseGuests) values.get(pos);

        TextView tv_placement = (TextView) layout.findViewById(R.id.tv_placement);
        tv_placement.setText(placement.getGuest());

        return layout;
    }
}
