package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.TitleResponse;

import java.util.List;

/**
 * Spinner adapter for the finance request's title list; each row shows the title's name.
 */
public class TitleAdapter extends CustomSpinnerAdapter<TitleResponse> {

    public TitleAdapter(Context context, int textViewResourceId, List<TitleResponse> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(TitleResponse item) {
        return item.getName();
    }
}
