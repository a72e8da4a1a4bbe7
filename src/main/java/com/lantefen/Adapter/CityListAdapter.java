/*
 * Spinner adapter that shows city names, one row per entry of the given list, in both the closed
 * spinner and its drop-down. Although typed generically, getCustomView casts every item to
 * CityListInfo, so it works only with a list of CityListInfo. Count and items are read straight
 * from the stored list.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.R;

import java.util.List;

public class CityListAdapter<T> extends ArrayAdapter<T>  {
    private List<T> values;
    private Context context;
    
    public CityListAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }
    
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
        // The position doubles as the item id.
        return position;
    }
    
    @Override
    public void remove(T paymentType) {
        super.remove(paymentType);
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
     
    
    /**
     * Inflates a new custom_spinner row on each call, ignoring convertView, and writes the city
     * name into tv_placement. Both isView branches set the same text, so the closed and drop-down
     * rows look alike.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean isView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        CityListInfo label = (CityListInfo) values.get(position);
        
        TextView main = (TextView) row.findViewById(R.id.tv_placement);
        if(isView){
            main.setText(label.getCityName());
        }else {
            main.setText(label.getCityName());
        }
        return row;
    }
}
