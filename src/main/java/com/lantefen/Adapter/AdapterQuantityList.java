package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.CataLog.ProOption;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;

import java.util.List;

/**
 * Option rows of the catalog quantity dialog, for a product with several options: each row shows
 * the option and its price with a plus/minus counter. The counts are kept in the options'
 * custquantity, and the list is saved under "ProOptionList" when shown and after every tap, where
 * the dialog's OK button reads it back for this product.
 */
public class AdapterQuantityList extends RecyclerView.Adapter<AdapterQuantityList.OptionHolder> {

    Context context;
    List<ProOption> options;
    ResponseCatalogProducts product;
    Prefs prefs = new Prefs();

    public AdapterQuantityList(Context context, List<ProOption> options, ResponseCatalogProducts product) {
        this.context = context;
        this.options = options;
        this.product = product;
        prefs.setProOptionList("ProOptionList", options);
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quantity_list, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(final OptionHolder holder, int position) {
        final ProOption option = options.get(position);
        holder.option_name.setText(option.getOption());
        holder.option_price.setText(option.getPrice());
        holder.quan_value.setText(quantity(option));
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(option, holder, 1);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(option, holder, -1);
            }
        });
    }

    /** The option's count, "0" while none is set. */
    private String quantity(ProOption option) {
        return option.getCustquantity() == null || option.getCustquantity().isEmpty() ? "0" : option.getCustquantity();
    }

    /** Moves the count by step, never below 0, and saves the options. */
    private void change(ProOption option, OptionHolder holder, int step) {
        int count = Math.max(0, Integer.parseInt(quantity(option)) + step);
        option.setCustquantity(String.valueOf(count));
        holder.quan_value.setText(option.getCustquantity());
        prefs.setProOptionList("ProOptionList", options);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionHolder extends RecyclerView.ViewHolder {
        TextView option_name, option_price, quan_value;
        RelativeLayout plus, minus;

        public OptionHolder(View view) {
            super(view);
            option_name = (TextView) view.findViewById(R.id.option_name);
            option_price = (TextView) view.findViewById(R.id.option_price);
            quan_value = (TextView) view.findViewById(R.id.quan_value);
            plus = (RelativeLayout) view.findViewById(R.id.plus);
            minus = (RelativeLayout) view.findViewById(R.id.minus);
        }
    }
}
