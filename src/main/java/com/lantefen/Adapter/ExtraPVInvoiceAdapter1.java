package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Model.ExtraPvDesc;
import com.lantefen.Model.ExtraPvDetail;
import com.lantefen.NewRequestExtraPVActivity;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * Invoices that can earn extra PV. Each row lists the invoice's name/value lines and its status;
 * when the server sets button_show to "1" its button opens NewRequestExtraPVActivity for that
 * invoice, handing on the tab titles title1 and title2 so the request flow can return to the tabs.
 */
public class ExtraPVInvoiceAdapter1 extends RecyclerView.Adapter<ExtraPVInvoiceAdapter1.MyViewHolder> {
    AppCompatActivity appCompatActivity;
    Context context;
    ArrayList<ExtraPvDetail> invoices;
    String title1, title2;

    public ExtraPVInvoiceAdapter1(AppCompatActivity appCompatActivity, Context context, ArrayList<ExtraPvDetail> invoices, String title1, String title2) {
        this.appCompatActivity = appCompatActivity;
        this.context = context;
        this.invoices = invoices;
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_pv_invoice_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ExtraPvDetail invoice = invoices.get(position);
        holder.ll_details.removeAllViews();
        if (invoice.getDetails() != null) {
            for (ExtraPvDesc line : invoice.getDetails()) {
                View row = LayoutInflater.from(context).inflate(R.layout.new_request_extra_list, holder.ll_details, false);
                ((TextView) row.findViewById(R.id.label_text)).setText(line.getName());
                ((TextView) row.findViewById(R.id.answer_text)).setText(line.getValue());
                row.findViewById(R.id.lnr_error).setVisibility(View.GONE);
                holder.ll_details.addView(row);
            }
        }
        holder.status_text.setText(invoice.getStatus());
        if ("1".equals(invoice.getButton_show())) {
            holder.bt_request.setVisibility(View.VISIBLE);
            holder.bt_request.setText(invoice.getButton_show_text());
            holder.bt_request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appCompatActivity, NewRequestExtraPVActivity.class);
                    intent.putExtra("invoiceid", invoice.getId());
                    intent.putExtra("title1", title1);
                    intent.putExtra("title2", title2);
                    appCompatActivity.startActivity(intent);
                }
            });
        } else {
            holder.bt_request.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_details;
        TextView status_text;
        Button bt_request;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_details = (LinearLayout) itemView.findViewById(R.id.ll_details);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
            bt_request = (Button) itemView.findViewById(R.id.bt_request);
        }
    }
}
