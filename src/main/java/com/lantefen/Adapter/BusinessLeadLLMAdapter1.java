/*
 * Shows a list of leads, each card with a title, a button caption and a nested list of label/value
 * detail rows, and lets the user report a status for a lead through a popup. onBindViewHolder
 * fills each card and passes its details to details_Recyclerview, and the submit card opens
 * businessLead_Dialog for that position. The dialog stores its spinner, distributor-id row and
 * input in fields before calling spinnerData. spinnerData's selection listener writes
 * lead_status_value, which the dialog's submit button passes to the fragment's callPositiveApi.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Fragment.Business_PositiveLeadLLMFragment;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeadsLead_details;
import com.lantefen.Model.BusinessLead_Positive_Joining_StatusResponse;
import com.lantefen.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessLeadLLMAdapter1 extends RecyclerView.Adapter<BusinessLeadLLMAdapter1.MyViewHolder>{
    Context context;
    AppCompatActivity appCompatActivity;
    RecyclerView recyclerview_main_lead;
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    ArrayList<BusinessLeadListDetailsResponseLeads> leads;
    ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status;
    Business_PositiveLeadLLMFragment business_lead;
    /**
     * Popup texts from the constructor: status_label is both the dialog's status heading and the
     * text of the spinner's placeholder first entry, and remarks_label heads the remarks field.
     */
    String leads_popup_text,leads_popup_yes,leads_popup_no,status_label,remarks_label;
    String lead_status_text,lead_status_value;
    /**
     * Views of the dialog opened last; each businessLead_Dialog call overwrites them, so the
     * spinner listener always works on the newest dialog's distributor-id row and input.
     */
    Spinner spinner_status;
    EditText distributor_id_text;
    LinearLayout ll_ditributor_id;

    public BusinessLeadLLMAdapter1(AppCompatActivity appCompatActivity , Context contexts , Business_PositiveLeadLLMFragment business_lead, ArrayList<BusinessLeadListDetailsResponseLeads> leads, String leads_popup_text , String leads_popup_yes,
                                   String leads_popup_no,ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status, String status_label ,  String remarks_label) {
        this.context = contexts;
        this.business_lead = business_lead;
        this.appCompatActivity = appCompatActivity;
        this.leads = leads;
        this.leads_popup_text = leads_popup_text;
        this.leads_popup_yes = leads_popup_yes;
        this.leads_popup_no = leads_popup_no;
        this.joining_status = joining_status;
        this.status_label = status_label;
        this.remarks_label = remarks_label;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.business_lead_main_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.title_text.setText(leads.get(position).getLead_title());
        holder.bt_lead_text.setText(leads.get(position).getCallback_btn());

        // Only the exact string "0" hides the submit card; any other value shows it and binds a
        // click that opens the dialog for this position. A listener is set in both branches so a
        // recycled holder never keeps the previous row's dialog action.
        if(leads.get(position).getLead_read_can_submit().equals("0")){
            holder.rl_submit.setVisibility(View.GONE);
            holder.rl_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }else {
            holder.rl_submit.setVisibility(View.VISIBLE);
            holder.rl_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    businessLead_Dialog(position);
                }
            });

        }


        holder.rl_call.setVisibility(View.GONE);

        // fill the details list of the holder being bound, not the last one created
        recyclerview_main_lead = (RecyclerView) holder.itemView.findViewById(R.id.recyclerview_main_lead);
        // Runs on every bind, so scrolling back to a row builds a new layout manager and inner
        // adapter for its details.
        details_Recyclerview(leads.get(position).getLead_details());

    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title_text ,bt_lead_text,text;
        CardView rl_submit,rl_call;

        public MyViewHolder(View view) {
            super(view);
            title_text = (TextView) view.findViewById(R.id.title_text);
            bt_lead_text = (TextView) view.findViewById(R.id.bt_lead_text);
            // recyclerview_main_lead is a single field for the whole adapter, so each new holder
            // overwrites it; onBindViewHolder looks it up again from the bound holder before using
            // it.
            recyclerview_main_lead = (RecyclerView) view.findViewById(R.id.recyclerview_main_lead);
            rl_submit = (CardView) view.findViewById(R.id.rl_submit);
            rl_call = (CardView) view.findViewById(R.id.rl_call);
        }

        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Attaches a vertical list of the given label/value details to whichever RecyclerView
     * recyclerview_main_lead holds at call time, so callers must set that field first.
     */
    public void details_Recyclerview(ArrayList<BusinessLeadListDetailsResponseLeadsLead_details> details) {

        try {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(appCompatActivity);
            recyclerview_main_lead.setLayoutManager(mLayoutManager);
            recyclerview_main_lead.setVisibility(View.VISIBLE);
            Business_Lead_inner_Adapter1 mAdapter = new Business_Lead_inner_Adapter1(appCompatActivity,   details);
            recyclerview_main_lead.setAdapter(mAdapter);
            recyclerview_main_lead.setNestedScrollingEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds and shows a fresh status popup for lead index i; i is read again when submit is
     * tapped, so the lead id sent comes from the list as it is at that moment.
     */
    public void businessLead_Dialog(int i) {

        final Dialog dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.business_positive_lead);
        TextView joining_status_label = (TextView) dialog1.findViewById(R.id.join_status_label);
        final EditText remarks_et = (EditText) dialog1.findViewById(R.id.remarks_et);
        RelativeLayout rl_submit = (RelativeLayout) dialog1.findViewById(R.id.rl_submit);
        spinner_status = (Spinner)dialog1. findViewById(R.id.spinner_status);
        // Cleared so a status picked in an earlier dialog is not submitted from this one.
        lead_status_value = null;
        ll_ditributor_id = (LinearLayout) dialog1. findViewById(R.id.ll_ditributor_id);
        distributor_id_text = (EditText) dialog1. findViewById(R.id.distributor_id_text);
        TextView remarks_text = (TextView)dialog1. findViewById(R.id.remarks_label_text);

        ImageView close_image_view = (ImageView) dialog1. findViewById(R.id.close_icon);
        close_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        joining_status_label.setText(status_label);
        remarks_text.setText( remarks_label);

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lead_status_value is the last non-placeholder status chosen in the dialog
                // opened last. It is null if none has been chosen yet. The dialog is passed along
                // with the values; this listener does not dismiss it.
                business_lead.callPositiveApi(lead_status_value,remarks_et.getText().toString(),dialog1,leads.get(i).getLead_id(), distributor_id_text.getText().toString() );
            }
        });

        // The spinner list is a placeholder with status_label text and an empty id, followed by
        // every joining status; with three statuses the spinner has four entries and position 0 is
        // the placeholder.
        ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status_list = new ArrayList<>();
        BusinessLead_Positive_Joining_StatusResponse status_response = new BusinessLead_Positive_Joining_StatusResponse();
        status_response.setStatus_text(status_label);
        status_response.setStatus_id("");
        joining_status_list.add(status_response);

        joining_status_list.addAll(joining_status);

        // Must run after the field assignments above, because spinnerData uses spinner_status,
        // ll_ditributor_id and distributor_id_text.
        spinnerData(joining_status_list);


        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Neither back nor an outside tap closes the popup; within this method only the close icon
        // dismisses it.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();

    }

    /**
     * Fills spinner_status with the given list and tracks the choice; it relies on
     * businessLead_Dialog having set spinner_status, ll_ditributor_id and distributor_id_text.
     */
    public void spinnerData(ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status_list){
        LeadStatusListAdapter1 arrayAdapter = new LeadStatusListAdapter1<>(context, R.layout.custom_spinner, joining_status_list);
        spinner_status.setAdapter(arrayAdapter);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder and leaves the stored status untouched: picking
                // position 2 and then going back to 0 keeps position 2's id in lead_status_value.
                if (position != 0) {
                    lead_status_text = joining_status_list.get(position).getStatus_text();
                    lead_status_value =  joining_status_list.get(position).getStatus_id();
                }

                String data =  joining_status_list.get(position).getStatus_text();
                // The distributor-id row appears only for a status whose text is exactly "Joined
                // as Distributor"; the match is case-sensitive and compares display text, not the
                // id.
                if (data.equals("Joined as Distributor")) {

                    ll_ditributor_id.setVisibility(View.VISIBLE);
                }else {
                    // Clearing the text on every other choice means switching away from the
                    // distributor status submits an empty distributor id.
                    distributor_id_text.setText("");
                    ll_ditributor_id.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
}
