/*
 * Shows the names of the "buy from" wallet entries in a spinner, using the custom_spinner layout
 * for both the closed view and the dropdown rows. The entries live only in this class's own list,
 * not in ArrayAdapter's list, so the count and the row text both come from that field.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.CreateInvoice.Wallet_BuyFromList_Response;
import com.lantefen.R;

import java.util.ArrayList;

public class SelectBuyFromAdapter extends ArrayAdapter<String> {
    LayoutInflater inflater;
    ArrayList<Wallet_BuyFromList_Response> data = new ArrayList<>();
    String getcountry;
    private AppCompatActivity activity;
    public Resources res;

    public SelectBuyFromAdapter(AppCompatActivity a, int listViewResourceId, ArrayList<Wallet_BuyFromList_Response> data) {
        // No list is passed to ArrayAdapter, so its internal list stays empty, and only the
        // overridden methods here see the data.
        super(a, listViewResourceId);
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the spinner shows no rows instead of throwing.
        return (data == null) ? 0 : data.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row on each call, using a fresh inflater from the activity rather than the
     * one stored in the field.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(data.get(position).getName()
        );
        return row;
    }
}
