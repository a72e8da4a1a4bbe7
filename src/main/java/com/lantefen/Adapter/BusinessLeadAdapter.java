/*
 * Shows business leads in rows, each with a title, a button label and a nested list of the lead's
 * detail entries, and decides per lead what its submit card does. The lead's read and can-submit
 * flags choose between three outcomes: a confirmation dialog whose yes card asks the owning
 * fragment to call the lead, opening LeadFormActivity, or hiding the card. The
 * recyclerview_main_lead field carries the target nested list from onBindViewHolder into
 * details_Recyclerview, so it has to be set right before each call.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantefen.Fragment.Business_Total_LeadsFragment;
import com.lantefen.LeadFormActivity;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeadsLead_details;
import com.lantefen.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessLeadAdapter extends RecyclerView.Adapter<BusinessLeadAdapter.MyViewHolder> {
    Context context;
    Business_Total_LeadsFragment business_lead;
    AppCompatActivity appCompatActivity;
    ArrayList<BusinessLeadListDetailsResponseLeads> leads;
    /**
     * Written by every holder constructor and by every bind, and read by details_Recyclerview, so
     * it names whichever nested list was assigned last rather than a fixed row.
     */
    RecyclerView recyclerview_main_lead;
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    String type,leads_popup_text,leads_popup_yes,leads_popup_no;
    /**
     * Not read by this adapter; it is passed on unchanged as the status_id extra whenever a lead
     * form opens.
     */
    String status_id ;

    public BusinessLeadAdapter( AppCompatActivity appCompatActivity,Context context,
                               Business_Total_LeadsFragment business_lead,
                               ArrayList<BusinessLeadListDetailsResponseLeads> leads
            ,String leads_popup_text,String leads_popup_yes,String leads_popup_no,String status_id) {
        this.context = context;
        this.business_lead = business_lead;
        this.appCompatActivity = appCompatActivity;
        this.leads = leads;
        this.leads_popup_text = leads_popup_text;
        this.leads_popup_yes = leads_popup_yes;
        this.leads_popup_no = leads_popup_no;
        this.status_id = status_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.business_lead_main_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title_text.setText(leads.get(position).getLead_title());
        holder.bt_lead_text.setText(leads.get(position).getCallback_btn());

        // Flags are compared as strings, so a null flag would throw here. Both "0" gives the
        // dialog, both "1" gives the form, and a mixed pair such as "1" and "0" hides the card.
        if (leads.get(position).getLead_read_flag().equals("0")
                && leads.get(position).getLead_read_can_submit().equals("0")){
            holder.rl_submit.setVisibility(View.VISIBLE);
            holder.rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the index captured at bind time to pick the lead the dialog acts on.
                businessLead_Dialog(position);
            }
        });
        }else if (leads.get(position).getLead_read_flag().equals("1")
                && leads.get(position).getLead_read_can_submit().equals("1")){
            holder.rl_submit.setVisibility(View.VISIBLE);
            holder.rl_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appCompatActivity, LeadFormActivity.class);
                    intent.putExtra("lead_id", leads.get(position).getLead_id());
                    intent.putExtra("status_id", status_id);
                    appCompatActivity.startActivity(intent);
                }
            });
        }else {
            // The listener from an earlier bind of a recycled holder is left in place; hiding the
            // card is what keeps it from being tapped.
            holder.rl_submit.setVisibility(View.GONE);
        }

        holder.rl_call.setVisibility(View.GONE);
        // fill the nested list of the row being bound, not the last one created
        recyclerview_main_lead = holder.recyclerview_details;
        // Each bind builds a fresh layout manager and inner adapter for this row's details,
        // replacing what a recycled holder showed before.
        details_Recyclerview(leads.get(position).getLead_details());
    }
    @Override
    public int getItemCount() {
        return leads.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView text, title_text,bt_lead_text;
        CardView rl_submit,rl_call;
        RecyclerView recyclerview_details;
        public MyViewHolder(View view) {
            super(view);
            title_text = (TextView) view.findViewById(R.id.title_text);
            bt_lead_text = (TextView) view.findViewById(R.id.bt_lead_text);
            // Writing the outer field here makes it point at the newest inflated row;
            // recyclerview_details keeps this row's own list so a later bind can point the field
            // back to it.
            recyclerview_main_lead = (RecyclerView) view.findViewById(R.id.recyclerview_main_lead);
            recyclerview_details = recyclerview_main_lead;
            rl_submit = view.findViewById(R.id.rl_submit);
            rl_call = view.findViewById(R.id.rl_call);
        }

        @Override
        public void onClick(View v) {
        }
    }



    public void details_Recyclerview(ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> lead_details) {

        // Any exception while wiring the nested list is printed and swallowed, so the outer row
        // still shows its title and submit card.
        try {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(appCompatActivity);
            recyclerview_main_lead.setLayoutManager(mLayoutManager);
            recyclerview_main_lead.setVisibility(View.VISIBLE);

            Business_Lead_inner_Adapter1 mFilterData = new Business_Lead_inner_Adapter1(appCompatActivity,lead_details);
            recyclerview_main_lead.setAdapter(mFilterData);
            // With nested scrolling off, scroll gestures go to the outer list instead of the inner
            // one.
            recyclerview_main_lead.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void businessLead_Dialog(int position) {
        final Dialog dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.business_lead_tc_dialog);

        CardView rl_call = (CardView) dialog1.findViewById(R.id.rl_call);
        CardView rl_call_back = (CardView) dialog1.findViewById(R.id.rl_call_back);
        TextView tc_text = (TextView) dialog1.findViewById(R.id.tc_text);
        TextView bt_text = (TextView) dialog1.findViewById(R.id.bt_text);
        TextView back_text = (TextView) dialog1.findViewById(R.id.bt_back_text);



        tc_text.setText(leads_popup_text);
        bt_text.setText(leads_popup_yes);
        back_text.setText(leads_popup_no);

        rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call_number runs before dismiss, with the lead id and mobile number read from
                // the list at click time.
                business_lead.call_number(leads.get(position).getLead_id(), leads.get(position).getLead_mobile());
                dialog1.dismiss();
            }
        });

        rl_call_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.CENTER_VERTICAL | 5;
        wlp.x = -500;
        // Colour 0 is fully transparent, so only the layout's own cards are drawn, not the default
        // dialog frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With back press and outside touches both disabled, the yes and no cards are the only
        // ways to close the dialog.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();




    }

}
