package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Business_Lead;
import com.lantefen.Model.SlmCategory;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * Lead status cards with their counts. A tap opens Business_Lead with the status id as
 * "status_id".
 */
public class SlmTypeAdapter extends RecyclerView.Adapter<SlmTypeAdapter.MyViewHolder> {
    AppCompatActivity appCompatActivity;
    Context context;
    ArrayList<SlmCategory> slmTypeList;

    public SlmTypeAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<SlmCategory> slmTypeList) {
        this.appCompatActivity = appCompatActivity;
        this.context = context;
        this.slmTypeList = slmTypeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slm_type_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.slm_type_text.setText(slmTypeList.get(position).getName());
        holder.slm_type_count.setText(slmTypeList.get(position).getCount());
        holder.slm_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Business_Lead.class);
                intent.putExtra("status_id", slmTypeList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return slmTypeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slm_type_text, slm_type_count;
        CardView slm_cardview;

        public MyViewHolder(View view) {
            super(view);
            slm_type_text = view.findViewById(R.id.slm_type_text);
            slm_type_count = view.findViewById(R.id.slm_type_count);
            slm_cardview = view.findViewById(R.id.slm_cardview);
        }
    }
}
