package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainPayout;
import com.lantefen.R;

import java.util.List;

/**
 * Payout-number spinner: every item must be a PayoutMainPayout, shown by its pay text (the first
 * one is the "Select payout no." placeholder). Reads the list it is given, which the caller refills.
 */
public class SpinnerPayoutAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private int resource;

    public SpinnerPayoutAdapter(Context context, int resource, List<T> values) {
        super(context, resource, values);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(((PayoutMainPayout) getItem(position)).getPay());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
