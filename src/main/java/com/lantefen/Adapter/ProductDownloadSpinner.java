/*
 * Spinner adapter that shows the name of each gallery file in the custom_spinner row, for the
 * closed view and the dropdown alike. Items must be BussinessPresentationResponseGalleryFiles at
 * runtime, because getCustomView casts them. A new row is inflated on every call. Item ids are
 * positions.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.Download.BussinessPresentationResponseGalleryFiles;
import com.lantefen.R;

import java.util.List;

public class ProductDownloadSpinner<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> values;
    public ProductDownloadSpinner(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;

    }

    @Override
    public int getCount(){
        // The count and items come from the list given to the constructor.
        return values.size();
    }

    @Override
    public T getItem(int position){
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
    public long getItemId(int position){
        // The id equals the position, so ids change if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView( position, convertView, parent,true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView( position, convertView, parent,false);
    }

    /**
     * Builds a new row and sets its text to getName() of the item at position. The cast fails for
     * any other item type.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent,boolean bool) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_spinner, parent, false);
        BussinessPresentationResponseGalleryFiles data = (BussinessPresentationResponseGalleryFiles) values.get(position);

        TextView tv_placement = rowView.findViewById(R.id.tv_placement);
        tv_placement.setText(data.getName());

        return rowView;
    }
}
