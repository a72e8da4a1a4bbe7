/*
 * Shows invoice detail rows as label and value pairs, and while binding forwards three of them to
 * the NewRequestExtraPVActivity passed in. Each row's name goes to the label and its value to the
 * answer text. Rows named "Total Pv", "Total Amount" or "Store" (matched ignoring case, so "TOTAL
 * PV" also matches) also hand their value to the activity. The store value goes together with the
 * storeid given to the constructor.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Model.InvoiceDetailResponse;
import com.lantefen.NewRequestExtraPVActivity;
import com.lantefen.R;

import java.util.ArrayList;

public class NewRequestExtraInvoicePVAdapter extends RecyclerView.Adapter<NewRequestExtraInvoicePVAdapter.MyViewHolder>{
    Context context;
    ArrayList<InvoiceDetailResponse> extra_pv, invoicedetails;
    String type, leads_popup_yes, leads_popup_no, leads_popup_text;
    AppCompatActivity appCompatActivity;
    String storeid;
    NewRequestExtraPVActivity newRequestExtraPVActivity;

    /**
     * The list is kept by reference and its size drives getItemCount, so it must not be null.
     */
    public NewRequestExtraInvoicePVAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<InvoiceDetailResponse> extra_pv1,
                                           NewRequestExtraPVActivity newRequestExtraPVActivity, String storeid) {
        this.context = context;
        this.extra_pv = extra_pv1;
        this.appCompatActivity = appCompatActivity;
        this.newRequestExtraPVActivity = newRequestExtraPVActivity;
        this.storeid = storeid;
    }

    @Override
    public NewRequestExtraInvoicePVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_request_extra_list, parent, false);
        // Logs the current list size each time a new row view is inflated.
        Log.e("Arraysize",""+extra_pv.size());
        NewRequestExtraInvoicePVAdapter.MyViewHolder vh = new NewRequestExtraInvoicePVAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NewRequestExtraInvoicePVAdapter.MyViewHolder holder, final int position) {

        holder.label_text.setText(extra_pv.get(position).getName());
        holder.answer_text.setText(extra_pv.get(position).getValue());

        // These checks run on every bind, so the activity can get the same value again when a row
        // is rebound after scrolling. A row that is never bound never reports its value. A null
        // name would throw at toString here.
        if(extra_pv.get(position).getName().toString().equalsIgnoreCase("Total Pv")){
            newRequestExtraPVActivity.requestPvData(extra_pv.get(position).getValue());
        }

        if(extra_pv.get(position).getName().toString().equalsIgnoreCase("Total Amount")){
            newRequestExtraPVActivity.requestAmountData(extra_pv.get(position).getValue());
        }

        if(extra_pv.get(position).getName().toString().equalsIgnoreCase("Store")){
            // The store row sends its own value paired with the storeid from the constructor, not
            // with anything read from the row.
            newRequestExtraPVActivity.requestStoreData(extra_pv.get(position).getValue(),storeid);
        }

    }

    @Override
    public int getItemCount() {
        return extra_pv.size();
    }


    /**
     * Caches the row's views once per holder; error_text, iv_profile_kyc and lnr_error are looked
     * up, but this adapter only fills the label and answer.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView answer_text,label_text,error_text;
        ImageView iv_profile_kyc;
        LinearLayout lnr_error;

        public MyViewHolder(View itemView) {
            super(itemView);
            answer_text = (TextView)itemView.findViewById(R.id.answer_text);
            label_text = (TextView)itemView.findViewById(R.id.label_text);
            error_text = (TextView)itemView.findViewById(R.id.error_text);
            iv_profile_kyc = (ImageView)itemView.findViewById(R.id.iv_profile_kyc);
            lnr_error = (LinearLayout)itemView.findViewById(R.id.lnr_error);



        }

        @Override
        public void onClick(View v) {

        }
    }


}
