/*
 * Shows member records as rows that display each member's login id. Tapping a row sends that
 * member's name, email, mobile, rank, login id, reg id and name fields to
 * SchedularTrainingActivity.setObserverData, with the type string given to the constructor as the
 * first argument. The list is kept by reference rather than copied, so the caller's later changes
 * to it show here once the adapter is notified.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.WebinarMemeberListResponseMemberDetails;
import com.lantefen.R;
import com.lantefen.SchedularTrainingActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceMemberSearchAdapter2  extends  RecyclerView.Adapter<InvoiceMemberSearchAdapter2.MyViewHolder>{
    Context context;
    /**
     * Holds the caller's list itself, so getItemCount and every tap read its current contents.
     */
    ArrayList<WebinarMemeberListResponseMemberDetails> memberslist;
    AppCompatActivity appCompatActivity;
    /**
     * Passed unchanged as the first argument of every setObserverData call. It stays empty until
     * the constructor replaces it.
     */
    String type = "";
    /**
     * Despite its name, this field holds the SchedularTrainingActivity that receives the selected
     * member.
     */
    SchedularTrainingActivity webinarRequestActivity;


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

    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;

    public InvoiceMemberSearchAdapter2(AppCompatActivity activity, Context applicationContext, ArrayList<WebinarMemeberListResponseMemberDetails> members_list, SchedularTrainingActivity webinarRequestActivity1, String type1) {

        context = applicationContext;
        memberslist = members_list;
        webinarRequestActivity = webinarRequestActivity1;
        appCompatActivity = activity;
        type=type1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated from page_spinner, whose tv_page view the holder looks up once.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_spinner, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.text.setText(memberslist.get(position).getLoginid());
        // A new listener is set on every bind and replaces the one from the row's earlier
        // position. A recycled row therefore reports the member it now shows.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The member is read again by the bound position when the tap happens, not when
                // the row is bound.
                webinarRequestActivity.setObserverData(type,memberslist.get(position).getFname(),memberslist.get(position).getLname(),memberslist.get(position).getEmail(),memberslist.get(position).getMobile(),memberslist.get(position).getRank(),memberslist.get(position).getLoginid(),memberslist.get(position).getRegid(),memberslist.get(position).getName());

            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list at call time.
        return memberslist.size();
    }
}
