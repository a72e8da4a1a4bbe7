/*
 * Spinner adapter that shows country names for a list of GetCountryDataCountry_info items. The
 * closed spinner and each drop-down row both come from getCustomView. That method inflates
 * custom_spinner and puts the item's country name into tv_placement. Although the class is
 * generic, getCustomView casts each item to GetCountryDataCountry_info, so any other element type
 * throws ClassCastException when a row is drawn.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.GetCountryDataCountry_info;
import com.lantefen.R;

import java.util.List;

public class NewCountryListAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    public NewCountryListAdapter(Context context, int textViewResourceId,
                                 List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        // Count and items are read from the held list, not from the superclass.
        return values.size();
    }

    @Override
    public T getItem(int position){
        return values.get(position);
    }

    @Override
    public long getItemId(int position){
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public void remove(T object){
        super.remove(object);
    }

    @Override
    public void insert(T object, int index){
        super.insert(object, index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    public View getCustomView(int position, View convertView,
                              ViewGroup parent, boolean isAmount) {
        // Inflating the layout for the custom Spinner
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh layout is inflated on every call and convertView is never reused.
        View layout = inflater.inflate(R.layout.custom_spinner, parent, false);

        GetCountryDataCountry_info memberType = (GetCountryDataCountry_info) values.get(position);

        // Set value for spinner
        TextView tv_placement = layout.findViewById(R.id.tv_placement);
        tv_placement.setText(memberType.get_countryname());
        return layout;
    }
}
