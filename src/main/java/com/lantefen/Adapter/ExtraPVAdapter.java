package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.ExtraPVListResponseExtra_pv;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * Rows of the extra PV request list: the PV asked for, the request date and its status.
 */
public class ExtraPVAdapter extends RecyclerView.Adapter<ExtraPVAdapter.MyViewHolder> {
    AppCompatActivity appCompatActivity;
    Context context;
    ArrayList<ExtraPVListResponseExtra_pv> extra_pv;

    public ExtraPVAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<ExtraPVListResponseExtra_pv> extra_pv) {
        this.appCompatActivity = appCompatActivity;
        this.context = context;
        this.extra_pv = extra_pv;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_pv_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.pv_text.setText(extra_pv.get(position).getPv());
        holder.date_text.setText(extra_pv.get(position).getDate());
        holder.status_text.setText(extra_pv.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return extra_pv.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView pv_text, date_text, status_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            pv_text = (TextView) itemView.findViewById(R.id.pv_text);
            date_text = (TextView) itemView.findViewById(R.id.date_text);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
        }
    }
}
