package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainRepurchase;
import com.lantefen.R;

import java.util.List;

/**
 * Repurchase-payout spinner: every item must be a PayoutMainRepurchase, shown by its pay text (the
 * first one is the "Select Repurchase Payout" placeholder). Reads the list it is given, which the
 * caller refills.
 */
public class SpinnerRepurchaseAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private int resource;

    public SpinnerRepurchaseAdapter(Context context, int resource, List<T> values) {
        super(context, resource, values);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(((PayoutMainRepurchase) getItem(position)).getPay());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
