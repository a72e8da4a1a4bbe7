/*
 * Lists the search results of the matching tree, one name per row. Tapping a name swaps the
 * visible panel from the auto-search layout to the tree layout. It then passes the chosen user and
 * the result list to MatchingTreeFragment.setListdata. The adapter holds the caller's list and
 * layouts by reference and changes none of them until a row is tapped.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Fragment.MatchingTreeFragment;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;

import java.util.List;

public class MatchingAutoSearchAdapter extends RecyclerView.Adapter<MatchingAutoSearchAdapter.MyViewHolder> {

    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    Context context;
    MatchingTreeFragment activityAddMore;
    LinearLayout ll_matrix_tree, ll_autosearch;
    RecyclerView autoSearchList;
    /**
     * The two layouts and the result list come from the fragment, so hiding and showing them here
     * changes the fragment's screen directly.
     */
    public MatchingAutoSearchAdapter(Context mContext, List<ProjectionGetSearchDataProjection_users> servicePlansArrayList, MatchingTreeFragment activityAddMore, LinearLayout ll_matrix_tree, LinearLayout ll_autosearch, RecyclerView auto_search_list) {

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

        // The listener is replaced on each bind and captures that bind's item, so a recycled row
        // always reports the user it currently shows.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search panel is hidden before the tree panel is shown, and only then does
                // the fragment receive the chosen user.
                ll_autosearch.setVisibility(View.GONE);
                ll_matrix_tree.setVisibility(View.VISIBLE);
                activityAddMore.setListdata(dataListScheduleList, autoSearchList);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list at call time, and the list must be non-null.
        return servicePlansArrayList.size();
    }


    /**
     * Only the name TextView is looked up. Taps are handled by the listener attached in
     * onBindViewHolder.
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
