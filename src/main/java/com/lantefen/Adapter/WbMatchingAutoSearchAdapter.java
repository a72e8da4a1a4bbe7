package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Fragment.WbMatchingTreeFragment;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;

import java.util.List;

/**
 * Search results for the WB matching tree. Tapping a name swaps the search panel for the tree panel
 * and hands that user and the results list to the fragment.
 */
public class WbMatchingAutoSearchAdapter extends RecyclerView.Adapter<WbMatchingAutoSearchAdapter.MyViewHolder> {

    private List<ProjectionGetSearchDataProjection_users> users;
    Context context;
    WbMatchingTreeFragment fragment;
    LinearLayout ll_matching_tree, ll_autosearch;
    RecyclerView autoSearchList;

    public WbMatchingAutoSearchAdapter(Context context, List<ProjectionGetSearchDataProjection_users> users, WbMatchingTreeFragment fragment, LinearLayout ll_matching_tree, LinearLayout ll_autosearch, RecyclerView autoSearchList) {
        this.users = users;
        this.context = context;
        this.fragment = fragment;
        this.ll_matching_tree = ll_matching_tree;
        this.ll_autosearch = ll_autosearch;
        this.autoSearchList = autoSearchList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProjectionGetSearchDataProjection_users user = users.get(position);
        holder.text.setText(user.getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_autosearch.setVisibility(View.GONE);
                ll_matching_tree.setVisibility(View.VISIBLE);
                fragment.setListdata(user, autoSearchList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_page);
        }
    }
}
