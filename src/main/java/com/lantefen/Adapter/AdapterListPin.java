/*
 * Fills a fixed four-row RecyclerView, labelling each row with a number taken from a counter kept
 * in the adapter rather than from the row's position.
 */
package com.lantefen.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.R;

public class AdapterListPin extends RecyclerView.Adapter<AdapterListPin.ViewAdapter> {
    /**
     * Running total of onBindViewHolder calls on this adapter; the first four binds label the rows
     * 1 to 4.
     */
    int count = 0;
    @Override
    public AdapterListPin.ViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_pin,parent,false);
        ViewAdapter viewAdapter = new ViewAdapter(view);
        return viewAdapter;
    }

    @Override
    public void onBindViewHolder(ViewAdapter holder, int position) {
        // The label ignores position and uses the incremented counter, so the number shown depends
        // on the order in which rows are bound.
        count++;
        holder. tv_list_pin_no.setText(""+count);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 4 and needs no backing data.
        return 4;
    }

    class ViewAdapter extends RecyclerView.ViewHolder{
         TextView tv_list_pin_no;
        ViewAdapter(View itemView) {
            super(itemView);
            tv_list_pin_no = (TextView) itemView.findViewById(R.id.tv_list_pin_no);
        }
    }
}
