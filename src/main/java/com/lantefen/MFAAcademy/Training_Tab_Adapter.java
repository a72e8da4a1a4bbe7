/*
 * Binds training-type tabs for Academy_Dashboard, showing each tab's name and marking the selected
 * tab with the view_training1 indicator. Selection is held in two static Constraints fields:
 * ACADEMY_CLICK_TRAIN is "0" until a tab is tapped and "1" afterwards, and
 * ACADEMY_TRAINING_POSITION stores the tapped index. Each item also has its own checked flag. A
 * tap saves the index, asks the dashboard to load that training type by id, checks only the tapped
 * item and rebinds all rows. Because the selection state is static, it survives across adapter
 * instances, and a new adapter reopens the last tapped tab.
 */
package com.lantefen.MFAAcademy;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_training_ButtonResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;

public class Training_Tab_Adapter extends RecyclerView.Adapter<Training_Tab_Adapter.VersionViewHolder> {
    Dialog dialog;
    Academy_Dashboard academy_dashboard;
    ArrayList<Academy_training_ButtonResponse> academy_training_types;

    AppCompatActivity appCompatActivity;
    Context mContext;
    /**
     * mHolder is replaced on each bind and holds only the most recently bound row.
     */
    VersionViewHolder mHolder;
    Prefs prefs;
    View view;

    public Training_Tab_Adapter(AppCompatActivity appCompatActivity, Context mContext, Academy_Dashboard academy_dashboard,ArrayList<Academy_training_ButtonResponse> academy_training_types) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.academy_training_types=academy_training_types;
        this.academy_dashboard=academy_dashboard;
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.training_tab_list, viewGroup, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        mHolder = holder;
        holder.training_text.setText(academy_training_types.get(position).getName());
        // This empty listener is replaced by the selection listener set later in the same bind.
        holder.rl_bt_training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // No tab clicked yet: highlight the first one, otherwise reload the last selected tab
        if (Constraints.ACADEMY_CLICK_TRAIN.equals("0")) {
            if (position == 0) {
                holder.view_training1.setVisibility(View.VISIBLE);
            }
        }
        else {
            // After a tap, every bound row calls callAcademyTraining with the id at the stored
            // position, so ACADEMY_TRAINING_POSITION must be a valid index into this list. For
            // example, a stored 2 with only two tabs throws IndexOutOfBoundsException.
            academy_dashboard.callAcademyTraining(academy_training_types.get(Constraints.ACADEMY_TRAINING_POSITION).getId());
            if (position==Constraints.ACADEMY_TRAINING_POSITION) {
                holder.view_training1.setVisibility(View.VISIBLE);
            }
        }
        holder.rl_bt_training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.view_training1.setVisibility(View.VISIBLE);
                // The static fields are written before the list is rebound, so the next binds take
                // the "else" path and highlight this position.
                Constraints.ACADEMY_CLICK_TRAIN = "1";
                Constraints.ACADEMY_TRAINING_POSITION = position;
                academy_dashboard.callAcademyTraining(academy_training_types.get(position).getId());
                // Clearing every flag before checking the tapped one keeps exactly one item
                // checked.
                for (int i = 0; i < academy_training_types.size(); i++) {
                    academy_training_types.get(i).setChecked(false);
                }

                academy_training_types.get(position).setChecked(true);
                // Rebinding all rows lets the checked flags hide the indicator on the previously
                // selected tab.
                notifyDataSetChanged();

            }
        });

        // A null flag means no tap has set it yet, so the visibility chosen above is kept.
        if (academy_training_types.get(position).getChecked() != null) {
            if (academy_training_types.get(position).getChecked()) {
                holder.view_training1.setVisibility(View.VISIBLE);
            } else {
                holder.view_training1.setVisibility(View.GONE);
            }
        }
        // The last tab hides its view_hori divider, for example position 3 in a list of 4.
        if (academy_training_types.size()-1==position){
            holder.view_hori.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return academy_training_types.size();
    }


    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View view_training1,view_hori;
        RelativeLayout rl_bt_training;
        TextView training_text;



        public VersionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder created replaces the adapter's shared prefs field with a new Prefs.
            prefs=new Prefs();

            view_training1=itemView.findViewById(R.id.view_training1);
            rl_bt_training=itemView.findViewById(R.id.rl_bt_training);
            training_text=itemView.findViewById(R.id.training_text);
            view_hori=itemView.findViewById(R.id.view_hori);

        }


        @Override
        public void onClick(View v) {

            int id = v.getId();

            switch (id) {



            }


        }
    }
}
