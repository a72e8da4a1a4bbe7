/*
 * Shows ranks as a checkbox list where at most one can be checked, tracked by each Rank's ischeck
 * flag. The checked rank's level goes into the static Constraints.NextRankId, or "" when nothing
 * is checked. setData later passes that value to MainActivity.callProjectionsApi. After a new
 * check, a fresh adapter over the same list is set on the RecyclerView so every row rebinds with
 * the updated flags.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lantefen.MainActivity;
import com.lantefen.Model.Dashboard.Rank;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class PopupProjectionslistAdapter  extends RecyclerView.Adapter<PopupProjectionslistAdapter.MyViewHolder> {
    private List<Rank> servicePlansArrayList;
    Context context;
    int cancel = 0;
    /**
     * Kept so the checkbox listener can replace the adapter on this view.
     */
    RecyclerView recyclerView;
    public PopupProjectionslistAdapter(Context context, List<Rank> servicePlansArrayList,RecyclerView recyclerView) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_projectionsl_ist_checkbox, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Rank rank = servicePlansArrayList.get(position);
        holder.designation.setText(rank.getDesignation());
        // Prefixes the rank's targets with a fixed label.
        holder.bv.setText("Required BV/Targets : " + rank.getTargets());

        // Clears any listener left from an earlier row on this recycled holder, so the setChecked
        // calls below don't change another rank's state.
        holder.cb_category.setOnCheckedChangeListener(null);
        if(servicePlansArrayList.get(position).isIscheck()){
            holder.cb_category.setChecked(true);
        } else {
            holder.cb_category.setChecked(false);
        }

        // Attached after the setChecked calls above, so binding a row does not fire it.
        holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A row already flagged checked is cleared on any change, and NextRankId is set
                // to "". Otherwise, checking it makes it the only checked row and records its
                // level. Unchecking sets NextRankId to "".
                if(servicePlansArrayList.get(position).isIscheck()){
                    servicePlansArrayList.get(position).setIscheck(false);
                    Constraints.NextRankId = "";
                } else {
                    if (isChecked) {
                        // Clears every flag first, so after the loop only this row is checked.
                        // With three ranks and row 1 checked, the flags end as false, true, false.
                        for (int i = 0; i < servicePlansArrayList.size(); i++) {
                            servicePlansArrayList.get(i).setIscheck(false);
                        }
                        servicePlansArrayList.get(position).setIscheck(true);
                        // Records the checked rank's level for setData.
                        Constraints.NextRankId = servicePlansArrayList.get(position).getLevel();
                        final int INDEX = getItemCount();
                        int oldSize = INDEX;
                        // The new adapter shares the same list and so rebinds each row from the
                        // flags just set, which unchecks the box that was checked before.
                        PopupProjectionslistAdapter newAdaptr = new PopupProjectionslistAdapter(context, servicePlansArrayList, recyclerView);
                        recyclerView.setAdapter(newAdaptr);
                        notifyItemInserted(oldSize);
                        notifyDataSetChanged();
                        recyclerView.scrollToPosition(getItemCount());
                    } else {
                        Constraints.NextRankId = "";
                        servicePlansArrayList.get(position).setIscheck(false);
                    }
                }
            }
        });
     }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView designation,bv;
        CheckBox cb_category;
        public MyViewHolder(View view) {
            super(view);
            designation = view.findViewById(R.id.designation);
            bv= view.findViewById(R.id.bv);
            cb_category = view.findViewById(R.id.cb_category);
        }
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Sends whatever NextRankId holds at call time, "" when no rank is checked.
     */
    public void setData(MainActivity mainActivity){
        mainActivity.callProjectionsApi(Constraints.NextRankId);
    }
}
