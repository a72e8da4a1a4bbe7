package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.AnniversaryEventAgeResponse;

import java.util.List;

/**
 * Spinner adapter for the age groups of a group event member. Every element must be a AnniversaryEventAgeResponse: label casts each one.
 */
public class SeventhAniverAgeAdapter<T> extends CustomSpinnerAdapter<T> {

    public SeventhAniverAgeAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((AnniversaryEventAgeResponse) item).getAge_value();
    }
}
