package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainRepurchase;

import java.util.List;

/**
 * Repurchase payout spinner over PayoutMainRepurchase elements, showing each payout's label
 * (getPay) in a custom_spinner row. The caller's list is the adapter's own, so refilling it in
 * place and calling notifyDataSetChanged updates the spinner.
 */
public class SpinnerRepurchaseAdapter<T> extends CustomSpinnerAdapter<T> {

    public SpinnerRepurchaseAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String label(T item) {
        return ((PayoutMainRepurchase) item).getPay();
    }
}
