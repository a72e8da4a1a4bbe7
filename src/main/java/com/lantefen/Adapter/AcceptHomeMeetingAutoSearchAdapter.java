/*
 * Lists user search results by name and turns a tap into a selection handed back through static
 * fields. Each bind sets a click listener on the row text that hides the soft keyboard, copies the
 * item's name into Constraints.SelectedText and SelectedText1 and its designation id into
 * SelectedTextId, and then finishes the search activity. Whatever screen resumes afterwards can
 * read those Constraints fields, so they must be written before finish() is called.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lantefen.ActivityAcceptHomeMeetingsSearch;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class AcceptHomeMeetingAutoSearchAdapter extends RecyclerView.Adapter<AcceptHomeMeetingAutoSearchAdapter.MyViewHolder> {


    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    Context context;
    ActivityAcceptHomeMeetingsSearch activityAcceptHomeMeetingsSearch;

    /**
     * The search activity is kept both to read its focused view when hiding the keyboard and to
     * finish it after a pick.
     */
    public AcceptHomeMeetingAutoSearchAdapter(Context context, List<ProjectionGetSearchDataProjection_users> servicePlansArrayList, ActivityAcceptHomeMeetingsSearch activityAcceptHomeMeetingsSearch) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.activityAcceptHomeMeetingsSearch = activityAcceptHomeMeetingsSearch;
    }

    @Override
    public AcceptHomeMeetingAutoSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false);
        return new AcceptHomeMeetingAutoSearchAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AcceptHomeMeetingAutoSearchAdapter.MyViewHolder holder, int position) {
        // Declared final so the click listener below captures this row's item; because the
        // listener is replaced on each bind, a recycled row always reports the item it currently
        // shows.
        final ProjectionGetSearchDataProjection_users dataListScheduleList = servicePlansArrayList.get(position);
        holder.text.setText(dataListScheduleList.getName());

        holder.text.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before finish() while the activity still has a focused view whose window
                // token can be used.
                hideKeybord();
                Constraints.SelectedText =  dataListScheduleList.getName();
                Constraints.SelectedText1 =  dataListScheduleList.getName();
                Constraints.SelectedTextId =  dataListScheduleList.getDesignation_id();
                activityAcceptHomeMeetingsSearch.finish();

            }
        });
    }

    private void hideKeybord() {
        // getCurrentFocus() returns null when no view holds focus, in which case there is no
        // keyboard to dismiss and the method does nothing.
        View view = activityAcceptHomeMeetingsSearch.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests a plain hide with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_page);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
