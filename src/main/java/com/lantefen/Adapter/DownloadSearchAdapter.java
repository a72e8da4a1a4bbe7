package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.ActivityDownloadSearch;
import com.lantefen.Model.GetDownloadSearchSearch_data;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

/**
 * Files matching the typed product search. Tapping one hands its id, type and name back through
 * Constraints (isApplySearch) and closes the search screen, so the list screen reloads with it.
 */
public class DownloadSearchAdapter extends RecyclerView.Adapter<DownloadSearchAdapter.MyViewHolder> {
    private List<GetDownloadSearchSearch_data> list;
    ActivityDownloadSearch activityDownloadSearch;

    public DownloadSearchAdapter(Context context, List<GetDownloadSearchSearch_data> list, ActivityDownloadSearch activityDownloadSearch) {
        this.list = list;
        this.activityDownloadSearch = activityDownloadSearch;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GetDownloadSearchSearch_data data = list.get(position);
        holder.text.setText(data.getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constraints.SearchId = data.getId();
                Constraints.SearchType = data.getType();
                Constraints.SearchName = data.getName();
                Constraints.isApplySearch = true;
                activityDownloadSearch.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_page);
        }
    }
}
