/*
 * Lists search results by name and hands the chosen one back through static fields. Tapping a
 * row's text hides the soft keyboard and stores the person's name in Constraints.SelectedText2 and
 * their designation id in Constraints.SelectedTextId. It then finishes ActivityConsistencySearch,
 * so the choice is available from those fields once that activity has closed.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lantefen.ActivityConsistencySearch;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class ConsistencyMemberAdapter extends RecyclerView.Adapter<ConsistencyMemberAdapter.MyViewHolder> {
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    ActivityConsistencySearch activityAcceptHomeMeetingsSearch;
    Context context;

    public ConsistencyMemberAdapter(Context context , List<ProjectionGetSearchDataProjection_users> servicePlansArrayList, ActivityConsistencySearch  activityAcceptHomeMeetingsSearch) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.activityAcceptHomeMeetingsSearch = activityAcceptHomeMeetingsSearch;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_spinner, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each bind sets a new click listener that captures this entry, so a recycled row always
        // reports the entry it currently shows.
        final ProjectionGetSearchDataProjection_users dataListScheduleList= servicePlansArrayList.get(position);
        holder.text.setText(dataListScheduleList.getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finishing, while the activity still has a focused
                // view whose window token can be used.
                hideKeybord();
                Constraints.SelectedText2=dataListScheduleList.getName();
                Constraints.SelectedTextId=dataListScheduleList.getDesignation_id();
                activityAcceptHomeMeetingsSearch.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_page);
        }

        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to pass to hideSoftInputFromWindow.
     */
    private void hideKeybord() {
        View v=activityAcceptHomeMeetingsSearch.getCurrentFocus();
        if (v == null)
            return;
        InputMethodManager inputManager = (InputMethodManager)
        context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
