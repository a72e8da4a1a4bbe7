/*
 * Lists positive business leads with nested detail lists, and gathers a joining status, remarks
 * and an optional distributor id for a lead through a dialog. A row's submit card is hidden when
 * the lead's can-submit flag is "0" and otherwise opens businessLead_Dialog. That dialog fills its
 * spinner through spinnerData, whose listener records the picked status and shows or hides the
 * distributor-id row; the submit button hands the pick, both typed texts and the open dialog to
 * the fragment's callPositiveApi. Dialog views live in fields, so spinnerData must follow the view
 * lookups in businessLead_Dialog.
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

import com.lantefen.Fragment.Business_PositiveLeadFragment;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeadsLead_details;
import com.lantefen.Model.BusinessLead_Positive_Joining_StatusResponse;
import com.lantefen.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessLeadAdapter1 extends RecyclerView.Adapter<BusinessLeadAdapter1.MyViewHolder> {
    Context context;
    Business_PositiveLeadFragment business_lead;
    AppCompatActivity appCompatActivity;
    ArrayList<BusinessLeadListDetailsResponseLeads> leads;
    /**
     * Set by each holder constructor and each bind and read by details_Recyclerview, so it names
     * the nested list assigned last.
     */
    RecyclerView recyclerview_main_lead;
    private List<ProjectionGetSearchDataProjection_users> servicePlansArrayList;
    String leads_popup_text,leads_popup_yes,leads_popup_no;

    /**
     * These three views belong to the most recently opened dialog; each businessLead_Dialog call
     * replaces them, and the spinner listener reaches them only through these fields.
     */
    LinearLayout ll_ditributor_id;
    Spinner spinner_status;
    /**
     * Caller's statuses without a placeholder; each dialog copies them behind its own placeholder
     * and never adds to this list.
     */
    ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status;
    /**
     * lead_status_value and lead_status_text hold the last non-placeholder pick. They are
     * reset when a new dialog opens.
     */
    String status_label,remarks_label,lead_status_value,lead_status_text;
    EditText distributor_id_text;

    public BusinessLeadAdapter1(AppCompatActivity appCompatActivity,Context context, Business_PositiveLeadFragment business_lead, ArrayList<BusinessLeadListDetailsResponseLeads> leads, String leads_popup_text, String leads_popup_yes, String leads_popup_no, ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status, String status_label, String remarks_label) {
        this.context = context;
        this.business_lead = business_lead;
        this.appCompatActivity = appCompatActivity;
        this.leads = leads;
        this.leads_popup_text = leads_popup_text;
        this.leads_popup_yes = leads_popup_yes;
        this.leads_popup_no = leads_popup_no;
        this.joining_status = joining_status;
        // status_label serves twice: as the dialog's status caption and as the text of the
        // spinner's placeholder entry.
        this.status_label = status_label;
        this.remarks_label = remarks_label;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.business_lead_main_list, parent, false);
        BusinessLeadAdapter1.MyViewHolder myViewHolder = new BusinessLeadAdapter1.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final BusinessLeadAdapter1.MyViewHolder holder, final int position) {
        holder.title_text.setText(leads.get(position).getLead_title());
        holder.bt_lead_text.setText(leads.get(position).getCallback_btn());
        // Only the exact string "0" hides the card and any other value, "1" included, shows it;
        // the read flag plays no part. The empty listener replaces one a recycled holder may still
        // carry.
        if (leads.get(position).getLead_read_can_submit().equals("0")){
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
        // fill the nested list of the row being bound, not the last one created
        recyclerview_main_lead = holder.recyclerview_details;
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
            // Points the outer field at this newly inflated row; recyclerview_details keeps the
            // row's own list so a bind can restore the field to it.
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

        try {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(appCompatActivity);
            recyclerview_main_lead.setLayoutManager(mLayoutManager);
            recyclerview_main_lead.setVisibility(View.VISIBLE);

            Business_Lead_inner_Adapter1 mFilterData = new Business_Lead_inner_Adapter1(appCompatActivity,lead_details);
            recyclerview_main_lead.setAdapter(mFilterData);
            recyclerview_main_lead.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new status dialog for the lead at position. The pick is cleared first, so submitting
     * without choosing a status sends a null status value.
     */
    public void businessLead_Dialog(int position) {
        lead_status_value = null;
        lead_status_text = null;
        final Dialog dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.business_positive_lead);

        TextView join_status_label = (TextView) dialog1.findViewById(R.id.join_status_label);
        final EditText remarks_et = (EditText) dialog1.findViewById(R.id.remarks_et);
        RelativeLayout rl_submit = (RelativeLayout) dialog1.findViewById(R.id.rl_submit);
        spinner_status = (Spinner) dialog1.findViewById(R.id.spinner_status);
        ll_ditributor_id = (LinearLayout) dialog1.findViewById(R.id.ll_ditributor_id);
        distributor_id_text = (EditText) dialog1.findViewById(R.id.distributor_id_text);

        TextView remarks_label_text = (TextView) dialog1.findViewById(R.id.remarks_label_text);
        ImageView close_icon = (ImageView) dialog1.findViewById(R.id.close_icon);


        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        join_status_label.setText(status_label);
        remarks_label_text.setText(remarks_label);

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does not dismiss the dialog here; it passes the dialog on with the lead
                // id. Texts are read at tap time, so untouched fields are sent as empty strings.
                business_lead.callPositiveApi(lead_status_value,remarks_et.getText().toString(),dialog1
                ,leads.get(position).getLead_id(),distributor_id_text.getText().toString());
            }
        });



        // Each dialog builds its own list: index 0 is a placeholder carrying the status label and
        // an empty id, then every caller status follows in order. With two caller statuses the
        // spinner shows three entries, and indexes 1 and 2 map to them.
        final ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status_list = new ArrayList<>();
        BusinessLead_Positive_Joining_StatusResponse joining_status = new BusinessLead_Positive_Joining_StatusResponse();
        joining_status.setStatus_text(status_label);
        joining_status.setStatus_id("");
        joining_status_list.add(joining_status);
        joining_status_list.addAll(this.joining_status);

        // Has to run after the spinner and distributor views are looked up above, since
        // spinnerData reaches them through the fields.
        spinnerData(joining_status_list);


        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.CENTER_VERTICAL | 5;
        wlp.x = -500;
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back press and outside touches cannot close it; in this class only the close icon
        // dismisses it.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();




    }

    /**
     * Attaches the given list to the current spinner_status and records each selection in the
     * adapter's pick fields.
     */
    public void spinnerData(final ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status_list) {

        LeadStatusListAdapter1<BusinessLead_Positive_Joining_StatusResponse> country_adapter = new LeadStatusListAdapter1<BusinessLead_Positive_Joining_StatusResponse>(
                context, R.layout.custom_spinner, joining_status_list);
        spinner_status.setAdapter(country_adapter);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder and never overwrites a pick: choosing a real status
                // and then the placeholder keeps the earlier value and text.
                if (i != 0) {
                    lead_status_text = joining_status_list.get(i).getStatus_text();
                    lead_status_value = joining_status_list.get(i).getStatus_id();
                }

                // The distributor-id row depends on an exact, case-sensitive match of the status
                // text, not on its id. Android also reports the initial placeholder selection once
                // the spinner is laid out, so the row starts hidden.
                if (joining_status_list.get(i).getStatus_text().equals("Joined as Distributor")){
                    ll_ditributor_id.setVisibility(View.VISIBLE);
                }else {
                    // Leaving that status clears the typed id, so a hidden distributor id is not
                    // sent on submit.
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
