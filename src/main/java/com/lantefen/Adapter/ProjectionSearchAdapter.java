/*
 * Shows search results in a RecyclerView, one row per item with its name, and passes the tapped
 * item back to the owning ActivityAddMore through setListdata. The adapter reads the list it was
 * given on every bind and count, so changes to that list appear only after the adapter is
 * notified.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.ActivityAddMore;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;

import java.util.List;

public class ProjectionSearchAdapter extends RecyclerView.Adapter<ProjectionSearchAdapter.MyViewHolder>  {

    /**
     * Stored as passed to the constructor, so it is the same list the caller keeps and may change.
     */
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    ActivityAddMore activityAddMore;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_page);
        }

        @Override
        public void onClick(View v) {

        }
    }


    public ProjectionSearchAdapter(Context context, List<ProjectionGetSearchDataProjection_users> servicePlansArrayList,ActivityAddMore activityAddMore) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.activityAddMore = activityAddMore;
    }

    @Override
    public ProjectionSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_spinner, parent, false);

        return new ProjectionSearchAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ProjectionSearchAdapter.MyViewHolder holder, final int position) {
        // The item is read by the position given for this bind and captured as final, so the click
        // handler below refers to this exact item.
        final ProjectionGetSearchDataProjection_users dataListScheduleList = servicePlansArrayList.get(position);
        holder.text.setText(dataListScheduleList.getName());

        // The listener goes on the text view rather than the whole row, so only taps on the text
        // report a selection; each rebind replaces it with one for the new item.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityAddMore.setListdata(dataListScheduleList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list; a null list makes this throw.
        return servicePlansArrayList.size();
    }
}
