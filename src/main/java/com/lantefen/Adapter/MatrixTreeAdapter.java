/*
 * Renders one row per team member of a matrix tree. Each row shows the name, login id, designation
 * and slab on one line and the earlier and current PPV, TV and GV figures on two more. Tapping a
 * row's rl_extend area clears the search box and stores the member's login id in the static
 * Constraints.memberId. It then asks MatrixTreeFragment.callTeamStatus to load that member's team,
 * so the fragment drives moving down the tree. The view_down view is hidden on the last row only.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.MatrixTreeFragment;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree.MatrixTreeMainTeam_data;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class MatrixTreeAdapter extends RecyclerView.Adapter<MatrixTreeAdapter.GenericViewHolder> {

    Context context;
    List<MatrixTreeMainTeam_data> teamDatas;
    String userId;
    MatrixTreeFragment fragment;
    EditText et_search;
    /**
     * Overwritten on every bind, so it holds the last position bound rather than any selection.
     */
    private int itemPos;


    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name_desi, tv_prev_busi, tv_current_month_busi;
        RelativeLayout rl_extend;
        View view_down;

        public GenericViewHolder(View itemView) {
            super(itemView);
            tv_name_desi = itemView.findViewById(R.id.tv_name_desi);
            tv_prev_busi = itemView.findViewById(R.id.tv_prev_busi);
            tv_current_month_busi = itemView.findViewById(R.id.tv_current_month_busi);
            rl_extend = itemView.findViewById(R.id.rl_extend);
            view_down = itemView.findViewById(R.id.view_down);
        }
    }

    /**
     * The list is kept by reference, so a reload in the fragment shows here only after a notify.
     */
    public MatrixTreeAdapter(Context context, List<MatrixTreeMainTeam_data>teamDatas, String userId, MatrixTreeFragment matrixTreeFragment, EditText et_search, boolean b) {
        this.context = context;
        this.teamDatas = teamDatas;
        this.userId = userId;
        this.fragment = matrixTreeFragment;
        this.et_search = et_search;

    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_matrix_tree, parent, false);

        return new GenericViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GenericViewHolder holder, int position) {
        itemPos = position;
        final MatrixTreeMainTeam_data member_data= teamDatas.get(position);

        // For example, name A, login id X1, designation Lead and slab 5 give "A (X1)- [Lead
        // (5%)]".
        holder.tv_name_desi.setText(member_data.getName() + " (" +member_data.getLoginid()+")"+ "- [" +
                member_data.getDesignation()+ " (" +member_data.getSlab()+"%)]");

        // Values are joined as given, for example "PPV = 10, TV = 20, GV = 30". The next line does
        // the same with the current-month values.
        holder.tv_prev_busi.setText("PPV = "+member_data.getPpv()+", TV = "+member_data.getTv()+", GV = "+member_data.getGv());
        holder.tv_current_month_busi.setText("Current PPV = "+member_data.getCurrent_ppv()+", TV = "+member_data.getCurrent_tv()+", GV = "+member_data.getCurrent_gv());

        // Checked on every bind, because a recycled row may have been the last row before.
        if (position == teamDatas.size()-1){
            holder.view_down.setVisibility(View.GONE);
        } else {
            holder.view_down.setVisibility(View.VISIBLE);
        }

        holder.rl_extend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search box is cleared before the new member id is stored and the team
                // request starts.
                et_search.setText("");
                // A static field, so every screen reading Constraints.memberId sees this member
                // after the tap.
                Constraints.memberId = member_data.getLoginid();
                fragment.callTeamStatus(member_data.getLoginid());

            }
        });

    }

    /**
     * Returns 0 for a null or empty list, while getItemCount dereferences the list directly and
     * needs it non-null.
     */
    public int getSize(){
        if (teamDatas != null && teamDatas.size()>0){
            return teamDatas.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return teamDatas.size();
    }
}
