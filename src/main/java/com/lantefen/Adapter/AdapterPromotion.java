package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.Projection.ProjectionMainProjection_currentPromotions;
import com.lantefen.R;

import java.util.List;

/**
 * Promotions committed in the current month's projection: one numbered row per downline member
 * with the level committed for them.
 */
public class AdapterPromotion extends RecyclerView.Adapter<AdapterPromotion.MyViewHolder> {

    private List<ProjectionMainProjection_currentPromotions> promotions;
    Context context;

    public AdapterPromotion(Context context, List<ProjectionMainProjection_currentPromotions> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProjectionMainProjection_currentPromotions promotion = promotions.get(position);
        holder.tv_serial_no.setText(position + 1 + " .");
        holder.tv_name.setText(promotion.getName());
        holder.tv_level.setText(promotion.getLevelname());
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0 : promotions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no, tv_name, tv_level;

        public MyViewHolder(View view) {
            super(view);
            tv_serial_no = view.findViewById(R.id.tv_serial_no);
            tv_name = view.findViewById(R.id.tv_name);
            tv_level = view.findViewById(R.id.tv_level);
        }
    }
}
