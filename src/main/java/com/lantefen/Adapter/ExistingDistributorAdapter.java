package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lantefen.R;

import java.util.List;

/**
 * Drop-down of the finance request's distributor search. The server has already matched the typed
 * text, so the filter keeps every row in its place: the caller's item click reads its own list at
 * the clicked position. Each row shows the item's toString(), the login id for DownlineResponse.
 */
public class ExistingDistributorAdapter<T> extends ArrayAdapter<T> {

    private List<T> values;
    private Context context;

    public ExistingDistributorAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.values = values;
        this.context = context;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public T getItem(int position) {
        return values.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView tv_placement = row.findViewById(R.id.tv_placement);
        tv_placement.setText(String.valueOf(values.get(position)));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = values;
                results.count = values.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
