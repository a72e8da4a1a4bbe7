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
 * Repurchase payout spinner over PayoutMainRepurchase elements, showing each payout's label
 * (getPay) in a custom_spinner row. The caller's list is the adapter's own, so refilling it in
 * place and calling notifyDataSetChanged updates the spinner.
 */
public class SpinnerRepurchaseAdapter<T> extends ArrayAdapter<T> {

    private Context context;
    private List<T> values;

    public SpinnerRepurchaseAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(((PayoutMainRepurchase) values.get(position)).getPay());
        return row;
    }
}
