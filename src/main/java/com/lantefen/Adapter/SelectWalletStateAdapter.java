package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.CreateInvoice.Wallet_State_ResponseWallet_state_list;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * State spinner of the invoice and extra PV screens. Like SelectStoreSpinnerAdapter, the superclass
 * is given no items: the list of states alone drives the count and the rows, row 0 being the
 * caller's placeholder.
 */
public class SelectWalletStateAdapter extends ArrayAdapter<String> {
    ArrayList<Wallet_State_ResponseWallet_state_list> data;
    private AppCompatActivity activity;

    public SelectWalletStateAdapter(AppCompatActivity a, int listViewResourceId, ArrayList<Wallet_State_ResponseWallet_state_list> data) {
        super(a, listViewResourceId);
        activity = a;
        this.data = data;
    }

    @Override
    public int getCount() {
        return (data == null) ? 0 : data.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        ((TextView) row.findViewById(R.id.tv_placement)).setText(data.get(position).getName());
        return row;
    }
}
