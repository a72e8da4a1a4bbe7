/*
 * Lists monthly projections as cards, each showing target and achieved values for three measures:
 * activation PV, joinings and repurchase. Each achieved value gets one colour when its status flag
 * is "1" and another colour otherwise. The month field is split on "-" into a month label and a
 * year label.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.Projection.ProjectionMainProjection_list;
import com.lantefen.R;

import java.util.List;

public class ProjectionAdapter extends RecyclerView.Adapter<ProjectionAdapter.MyViewHolder> {

    /**
     * One entry per card, read by position on bind.
     */
    private List<ProjectionMainProjection_list> projectionList;
    Context context;
    public ProjectionAdapter(Context context, List<ProjectionMainProjection_list> projectionList) {
        this.projectionList = projectionList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_projection, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ProjectionMainProjection_list list = projectionList.get(position);
        holder.tv_activation_pv_target.setText(list.getApv());
        holder.tv_joining_target.setText(list.getJoinings());
        holder.tv_repurchase_target.setText(list.getRpv());

        holder.tv_activation_pv_achieved.setText(list.getApv_achieved());
        holder.tv_joining_achieved.setText(list.getJoinings_achieved());
        holder.tv_repurchase_achieved.setText(list.getRpv_achieved());

        String month = list.getMonth();
        // The part before the first hyphen becomes the month and the next part the year, and any
        // later parts are ignored. A value with no hyphen has no second part, so monthSet[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] monthSet = month.split("-");
        holder.tv_month.setText(monthSet[0]);
        holder.tv_year.setText(monthSet[1]);
        // "1" (case-insensitive) selects the first colour; any other value selects the second. The
        // joinings and repurchase checks below follow the same rule.
        if(list.getApv_status().equalsIgnoreCase("1")){
            holder.tv_activation_pv_achieved.setTextColor(Color.parseColor("#7DB343"));
        }
        else
            holder.tv_activation_pv_achieved.setTextColor(Color.parseColor("#f05960"));
        if(list.getJoinings_status().equalsIgnoreCase("1")){
            holder.tv_joining_achieved.setTextColor(Color.parseColor("#7DB343"));
        }
        else
            holder.tv_joining_achieved.setTextColor(Color.parseColor("#f05960"));
        if(list.getRpv_status().equalsIgnoreCase("1")){
            holder.tv_repurchase_achieved.setTextColor(Color.parseColor("#7DB343"));
        }
        else
            holder.tv_repurchase_achieved.setTextColor(Color.parseColor("#f05960"));
    }

    @Override
    public int getItemCount() {
        return projectionList.size();
    }

    /**
     * Looks up its views in field initializers instead of in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These initializers run right after super(view) has set itemView, so itemView is already
         * the row view when findViewById is called.
         */
        TextView  tv_activation_pv_target = itemView.findViewById(R.id.tv_activation_pv_target);
        TextView  tv_joining_target = itemView.findViewById(R.id.tv_joining_target);
        TextView  tv_repurchase_target = itemView.findViewById(R.id.tv_repurchase_target);
        TextView  tv_activation_pv_achieved = itemView.findViewById(R.id.tv_activation_pv_achieved);
        TextView  tv_joining_achieved = itemView.findViewById(R.id.tv_joining_achieved);
        TextView  tv_repurchase_achieved = itemView.findViewById(R.id.tv_repurchase_achieved);
        TextView tv_month = itemView.findViewById(R.id.tv_month);
        TextView tv_year = itemView.findViewById(R.id.tv_year);
        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
