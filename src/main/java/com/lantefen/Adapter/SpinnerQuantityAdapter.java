package com.lantefen.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Quantity spinner: each item is a quantity as text, e.g. "1", "2", shown in the given row layout.
 */
public class SpinnerQuantityAdapter extends ArrayAdapter<String> {

    public SpinnerQuantityAdapter(Context context, int textViewResourceId, List<String> quantities) {
        super(context, textViewResourceId, quantities);
    }
}
