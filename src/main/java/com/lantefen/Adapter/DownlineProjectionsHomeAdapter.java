/*
 * Lists downline members with id, name, current, committed and target ranks, adding an
 * achieved-rank line only when the member's flag allows it. Rows come straight from the stored
 * list by position. getItemCount and getSize both report the list size, but getSize returns 0 for
 * a null list, where getItemCount would throw.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.GetDownlinePurchaseHomeProjections_data;
import com.lantefen.R;

import java.util.List;

public class DownlineProjectionsHomeAdapter extends RecyclerView.Adapter<DownlineProjectionsHomeAdapter.GenericViewHolder> {
    Context context;
    List<GetDownlinePurchaseHomeProjections_data> teamDatas;
    /**
     * Holds whichever position was bound most recently.
     */
    private int itemPos;

    public DownlineProjectionsHomeAdapter(Context context, List<GetDownlinePurchaseHomeProjections_data> teamDatas) {
        this.context = context;
        this.teamDatas = teamDatas;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commitments_dashboard, parent, false);
        return new GenericViewHolder(view);
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder{
        TextView tv_id, tv_name, current_rank, commited_rank, targets, achived_rank, achive;
        RelativeLayout rl_extend;
        View view_down;

        public GenericViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
            tv_name = view.findViewById(R.id.tv_name);
            current_rank = view.findViewById(R.id.current_rank);
            commited_rank = view.findViewById(R.id.commited_rank);
            targets = view.findViewById(R.id.targets);
            achived_rank = view.findViewById(R.id.achived_rank);
            achive = view.findViewById(R.id.achive);
        }
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int itemPos) {
        this.itemPos=itemPos;
        GetDownlinePurchaseHomeProjections_data teamData = teamDatas.get(itemPos);
        holder.tv_id.setText(teamData.getMemberId());
        holder.tv_name.setText(teamData.getMemberName());
        // Appending "" makes setText receive a String whatever the getter returns; a null value
        // shows as the text "null".
        holder.current_rank.setText(teamData.getCurrentRank()+"");
        holder.commited_rank.setText(teamData.getCommitedRank()+"");
        holder.targets.setText(teamData.getTargets()+"");
        // Null is checked before the case-insensitive compare, so a missing flag hides the line
        // just as "0" does; both branches set visibility because holders are recycled.
        if(teamData.getShowAchievedRank()!=null && teamData.getShowAchievedRank().equalsIgnoreCase("1")){
            holder.achived_rank.setVisibility(View.VISIBLE);
            holder.achive.setVisibility(View.VISIBLE);
            holder.achived_rank.setText(teamData.getAchievedRank());
        }else{
            holder.achived_rank.setVisibility(View.GONE);
            holder.achive.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return teamDatas.size();
    }

    public int getSize(){
        // Example: a list of 3 members returns 3, while an empty or null list returns 0.
        if(teamDatas!=null && teamDatas.size()>0){
            return teamDatas.size();
        }
        return  0;
    }

}
