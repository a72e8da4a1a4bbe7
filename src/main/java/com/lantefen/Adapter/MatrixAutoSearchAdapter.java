/*
 * Shows matrix tree search results as a list of names. Selecting one hides the auto-search layout
 * and reveals the tree layout. It then hands the selected user, together with the result list, to
 * MatrixTreeFragment.setListdata. The list and both layouts belong to the caller and are held by
 * reference.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Fragment.MatrixTreeFragment;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;

import java.util.List;

public class MatrixAutoSearchAdapter extends RecyclerView.Adapter<MatrixAutoSearchAdapter.MyViewHolder> {

    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    Context context;
    MatrixTreeFragment activityAddMore;
    LinearLayout ll_matrix_tree, ll_autosearch;
    RecyclerView autoSearchList;
    /**
     * No view is touched when the adapter is built. The layouts are toggled only from a row tap.
     */
    public MatrixAutoSearchAdapter(Context mContext, List<ProjectionGetSearchDataProjection_users> servicePlansArrayList, MatrixTreeFragment activityAddMore, LinearLayout ll_matrix_tree, LinearLayout ll_autosearch, RecyclerView auto_search_list) {

        this.servicePlansArrayList = servicePlansArrayList;
        this.context = mContext;
        this.activityAddMore = activityAddMore;
        this.ll_matrix_tree= ll_matrix_tree;
        this.ll_autosearch= ll_autosearch;
        this.autoSearchList = auto_search_list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_spinner, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {

        final ProjectionGetSearchDataProjection_users dataListScheduleList = servicePlansArrayList.get(i);

        holder.text.setText(dataListScheduleList.getName());

        // Set again on every bind with that bind's item captured, so a recycled row reports the
        // user now shown in it.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tree layout appears in place of the search results before the fragment is
                // given the chosen user.
                ll_autosearch.setVisibility(View.GONE);
                ll_matrix_tree.setVisibility(View.VISIBLE);
                activityAddMore.setListdata(dataListScheduleList, autoSearchList);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list at call time, and a null list would throw here.
        return servicePlansArrayList.size();
    }


    /**
     * Holds only the name view. The row's click behavior comes from the listener set during
     * binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text;

        public MyViewHolder(View view) {
            super(view);


            text= view.findViewById(R.id.tv_page);

        }

        @Override
        public void onClick(View view) {
        }
    }
}
