/*
 * Binds a list of lead entries into cards, each with a title, a detail button, an optional call
 * button and a nested list of that entry's label/value details. Tapping the detail card passes the
 * entry's id and access key to the host DgtActivity's openWebView. Tapping the call card starts
 * DGTLeadActivity with the entry id as the "lead_id" extra. The nested list is filled through the
 * shared field recyclerview_main_lead, which onBindViewHolder points at the bound row's inner
 * RecyclerView before calling details_Recyclerview, so those two steps must stay in that order.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.DGTLeadActivity;
import com.lantefen.DgtActivity;
import com.lantefen.Model.DGTResponseDgt_list;
import com.lantefen.Model.DGTResponseDgt_listDgt_details;
import com.lantefen.R;

import java.util.ArrayList;

public class DGTLeadAdapter extends RecyclerView.Adapter<DGTLeadAdapter.MyViewHolder> {

    /**
     * The caller's list is stored as is, not copied, so changes made by the caller show up after
     * the matching notify call.
     */
    ArrayList<DGTResponseDgt_list> leads;
    /**
     * Message, yes label and no label shown by businessLead_Dialog, in that order.
     */
    String leads_popup_text,leads_popup_yes,leads_popup_no;
    DgtActivity business_lead;
    /**
     * Target of details_Recyclerview; every view holder constructor and every bind overwrites it,
     * so it refers to the right row only right after onBindViewHolder sets it.
     */
    RecyclerView recyclerview_main_lead;
    String type;
    Context context;
    AppCompatActivity appCompatActivity;

    /**
     * appCompatActivity is used for the nested layout manager, the inner adapter, the dialog and
     * starting DGTLeadActivity, while business_lead receives the detail-card taps.
     */
    public DGTLeadAdapter(AppCompatActivity appCompatActivity, Context context, DgtActivity business_lead, ArrayList<DGTResponseDgt_list> leads) {
        this.context = context;
        this.business_lead = business_lead;
        this.appCompatActivity = appCompatActivity;
        this.leads = leads;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text,title_text,bt_call_text,bt_lead_text;
        CardView rl_call, rl_submit;


        /**
         * Also writes this row's inner RecyclerView into the adapter-wide field, which
         * onBindViewHolder then reassigns for the row it is binding.
         */
        public MyViewHolder(View v) {
            super(v);
            title_text = v.findViewById(R.id.title_text);
            bt_call_text = v.findViewById(R.id.bt_call_text);
            bt_lead_text = v.findViewById(R.id.bt_lead_text);
            recyclerview_main_lead = v.findViewById(R.id.recyclerview_main_lead);
            rl_submit = v.findViewById(R.id.rl_submit);
            rl_call = v.findViewById(R.id.rl_call);

        }

        @Override
        public void onClick(View v) {


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_lead_main_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.title_text.setText(leads.get(position).getDgt_title());
        holder.bt_lead_text.setText(leads.get(position).getDetail_btn());

        holder.rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener uses the position captured at bind time, so a tap reaches the right
                // entry only if the row was rebound after the list changed.
                business_lead.openWebView(leads.get(position).getDgt_id(),leads.get(position).getDgt_access_key());
            }
        });

        // The call card is shown only when the flag equals "1" (for example "0" or "" hide it);
        // equals is called on the returned value, so it must not be null.
        if (leads.get(position).getDgt_call_submit().equals("1")){
            holder.rl_call.setVisibility(View.VISIBLE);
            holder.bt_call_text.setText(leads.get(position).getDgt_call_label());

        }else {
            // Set on both branches because recycled holders keep the visibility of the row they
            // showed before.
            holder.rl_call.setVisibility(View.GONE);
        }

        // Attached even when the card is hidden; a GONE view receives no taps.
        holder.rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent( appCompatActivity, DGTLeadActivity.class);
                intent.putExtra("lead_id", leads.get(position).getDgt_id());
                appCompatActivity.startActivity(intent);

            }
        });

        // Use the details list of the row being bound, not the last created one
        recyclerview_main_lead = holder.itemView.findViewById(R.id.recyclerview_main_lead);
        // Each bind replaces the inner adapter, so a recycled card never keeps the previous
        // entry's details.
        details_Recyclerview(leads.get(position).getDgt_details());

    }

    @Override
    public int getItemCount () {
        return leads.size();
    }

    /**
     * Builds a new vertical layout manager and a new DGT_Lead_inner_Adapter1 on every call and
     * sets them on whatever list the shared field points to; nested scrolling is off so the inner
     * list moves with the outer one. Any exception, such as a field not yet set, is printed and
     * leaves the inner list unchanged.
     */
    public void details_Recyclerview(ArrayList<DGTResponseDgt_listDgt_details> lead_details_list) {

        try {

            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(appCompatActivity);
            recyclerview_main_lead.setLayoutManager(gridLayoutManager);
            recyclerview_main_lead.setVisibility(View.VISIBLE);
            DGT_Lead_inner_Adapter1 bList = new DGT_Lead_inner_Adapter1(appCompatActivity, lead_details_list);
            recyclerview_main_lead.setAdapter(bList);
            recyclerview_main_lead.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Dialog showing the lead popup text with yes / no buttons
    public void businessLead_Dialog(final int position){

        final Dialog dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dgt_lead_tc_dialogbox);

        CardView rl_call = dialog.findViewById(R.id.rl_call);
        CardView rl_call_back = dialog.findViewById(R.id.rl_call_back);
        TextView tc_text = dialog.findViewById(R.id.tc_text);
        TextView bt_text = dialog.findViewById(R.id.bt_text);
        TextView bt_back_text = dialog.findViewById(R.id.bt_back_text);

        tc_text.setText(leads_popup_text);
        bt_text.setText(leads_popup_yes);
        bt_back_text.setText(leads_popup_no);

        // Both buttons only close the dialog; neither reads position.
        rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        rl_call_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Width fills the screen and height wraps the content; the content view is set first so
        // the layout applies to it.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity, x is an offset measured in from the right edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the next line, this means only the two buttons close the dialog; back and
        // outside taps do not.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

}
