package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.ActivitySeventhAniversary;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.R;

import java.util.List;

/**
 * Lists the downline members found by the group event search by name. Tapping a row hands the
 * member to ActivitySeventhAniversary.setListdata, which fills the member row being edited.
 */
public class SeventhAniversarySearchAdapter extends RecyclerView.Adapter<SeventhAniversarySearchAdapter.MyViewHolder> {
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    Context context;
    ActivitySeventhAniversary activitySeventhAniversary;

    public SeventhAniversarySearchAdapter(Context context, List<ProjectionGetSearchDataProjection_users> servicePlansArrayList, ActivitySeventhAniversary activitySeventhAniversary) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.activitySeventhAniversary = activitySeventhAniversary;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProjectionGetSearchDataProjection_users user = servicePlansArrayList.get(position);
        holder.text.setText(user.getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitySeventhAniversary.setListdata(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv_page);
        }
    }
}
