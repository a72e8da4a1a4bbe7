package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.GetTantiveDataProjections_data;
import com.lantefen.R;

import java.util.List;

/**
 * One row per downline member's tentative promotion: id, name, current rank, next rank, current BV
 * and targets. The achieved rank appears only when the member's flag is "1". The list is the
 * caller's own, changed in place.
 */
public class TransitivePromotionAdapter extends RecyclerView.Adapter<TransitivePromotionAdapter.GenericViewHolder> {
    Context context;
    List<GetTantiveDataProjections_data> list;

    public TransitivePromotionAdapter(Context context, List<GetTantiveDataProjections_data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tentative_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        GetTantiveDataProjections_data data = list.get(position);
        holder.tv_id.setText(data.getMemberId());
        holder.tv_name.setText(data.getMemberName());
        holder.current_rank.setText(data.getCurrentRank());
        holder.next_rank.setText(data.getNextRank());
        holder.current_bv.setText(data.getCurrentBV());
        holder.targets.setText(data.getTargets());
        if (data.getShowAchievedRank() != null && data.getShowAchievedRank().equalsIgnoreCase("1")) {
            holder.achived_rank.setVisibility(View.VISIBLE);
            holder.achive.setVisibility(View.VISIBLE);
            holder.achived_rank.setText(data.getAchievedRank());
        } else {
            holder.achived_rank.setVisibility(View.GONE);
            holder.achive.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id, tv_name, current_rank, next_rank, current_bv, targets, achived_rank, achive;

        public GenericViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
            tv_name = view.findViewById(R.id.tv_name);
            current_rank = view.findViewById(R.id.current_rank);
            next_rank = view.findViewById(R.id.next_rank);
            current_bv = view.findViewById(R.id.current_bv);
            targets = view.findViewById(R.id.targets);
            achived_rank = view.findViewById(R.id.achived_rank);
            achive = view.findViewById(R.id.achive);
        }
    }
}
