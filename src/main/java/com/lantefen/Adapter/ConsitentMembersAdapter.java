/*
 * Shows consistent-member reward rows, each with a login id, a name, a current PV, an average PV
 * and a count of consistent months. onBindViewHolder reads the entry at the position and writes
 * its values into the holder's text views. Numeric values are turned into text by concatenating
 * them with an empty string.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.GetConsitentMemberRewards_info;
import com.lantefen.R;

import java.util.List;

public class ConsitentMembersAdapter extends RecyclerView.Adapter<ConsitentMembersAdapter.GenericViewHolder> {

    List<GetConsitentMemberRewards_info> teamDatas;

    Context context;
    private int itemPos;
    public ConsitentMembersAdapter(Context context, List<GetConsitentMemberRewards_info> teamDatas) {
        this.context = context;
        this.teamDatas = teamDatas;
    }


    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_consitent_member, viewGroup, false);

        GenericViewHolder genericViewHolder = new GenericViewHolder(v);

        return genericViewHolder;
    }


    @Override
    public void onBindViewHolder(GenericViewHolder genericViewHolder, int pos) {
        // itemPos keeps the position bound last, which, with recycling, is not necessarily a row
        // still on screen.
        this.itemPos = pos;

        GetConsitentMemberRewards_info teamData = teamDatas.get(pos);
        genericViewHolder.tv_id.setText(teamData.getLogin_id());
        genericViewHolder.tv_name.setText(teamData.getLogin_name());
        // current_rank shows the current PV, commited_rank the average PV and achived_rank the
        // consistent months. The empty-string prefix makes setText receive text, so a numeric
        // value is shown as digits.
        genericViewHolder.current_rank.setText("" + teamData.getCurrentPV());
        genericViewHolder.commited_rank.setText("" + teamData.getAveragePV());
        genericViewHolder.achived_rank.setText("" + teamData.getConsistentMonths());
    }


    /**
     * Returns 0 for both a null and an empty list, whereas getItemCount calls size() directly and
     * needs a non-null list.
     */
    public int getSize() {
        int sz;
        if (teamDatas != null && teamDatas.size() > 0) {
            sz = teamDatas.size();
        } else {
            sz = 0;
        }

        return sz;
    }


    @Override
    public int getItemCount() {
        return teamDatas.size();
    }


    public static class GenericViewHolder extends RecyclerView.ViewHolder {

        /**
         * targets, achive and current are looked up but never written by this adapter, so they
         * keep whatever text the layout gives them.
         */
        TextView tv_id, tv_name, current_rank,commited_rank,targets,achived_rank,achive,current;

        public GenericViewHolder(View v) {
            super(v);
            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            current_rank = (TextView) itemView.findViewById(R.id.current_rank);
            commited_rank = (TextView) itemView.findViewById(R.id.commited_rank);

            targets= (TextView) itemView.findViewById(R.id.targets);
            achived_rank= (TextView) itemView.findViewById(R.id.achived_rank);
            achive= (TextView) itemView.findViewById(R.id.achive);
            current= (TextView) itemView.findViewById(R.id.current);
        }
    }
}
