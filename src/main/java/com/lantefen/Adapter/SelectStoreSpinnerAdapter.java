/*
 * Shows the names of wallet stores in a spinner. The closed view and each dropdown row are built
 * from the custom_spinner layout. The store list is kept only in this class's field, since
 * ArrayAdapter itself receives no items. As a result, the count and the row text both come from
 * that field.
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

import com.lantefen.Model.CreateInvoice.WalletStoreResponseWallet_store_list;
import com.lantefen.R;

import java.util.ArrayList;

public class SelectStoreSpinnerAdapter extends ArrayAdapter<String> {
    LayoutInflater inflater;
    ArrayList<WalletStoreResponseWallet_store_list> data = new ArrayList<>();
    String getcountry;
    private AppCompatActivity activity;
    public Resources res;

    public SelectStoreSpinnerAdapter(AppCompatActivity a, int listViewResourceId, ArrayList<WalletStoreResponseWallet_store_list> data){
        // Passing no list leaves ArrayAdapter's own list empty, so only the overridden methods
        // here read the stores.
        super(a, listViewResourceId);
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than a NullPointerException.
        return (data ==null)?0:data.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Each call inflates a new row and ignores convertView, so no earlier store name can remain in
     * a reused view.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row;
        LayoutInflater inflater = ( LayoutInflater )activity
                .getSystemService(Context. LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.custom_spinner, parent, false);

        // The name at this position must exist, since getCount bounds the positions the spinner
        // asks for.
        String name = data.get(position).getName();
        ((TextView) row.findViewById(R.id.tv_placement)).setText(name
        );

        return row;
    }
}
