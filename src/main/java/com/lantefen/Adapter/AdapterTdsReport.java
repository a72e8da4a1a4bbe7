/*
 * Shows a TDS payout report: a header row at position 0, then one row per payout entry.
 * getItemCount adds one for the header, getItemViewType marks only position 0 as the header, and
 * binding subtracts one to reach the data index. Rows reuse the adapter_incentive_report layout,
 * with the detail column showing the TDS amount and rate in grey and the separator view hidden.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.TDSReport.TdsReportPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterTdsReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<TdsReportPayout_data> payoutDatumList;

    public AdapterTdsReport(Context context,List<TdsReportPayout_data> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_tds_report, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_incentive_report, parent, false);
            return new GenericViewHolder(itemView);
        }
        // Only reached for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows are skipped here, because their layout has nothing to bind.
        if (holder instanceof GenericViewHolder) {
            final GenericViewHolder generic = (GenericViewHolder) holder;
            // Position 1 maps to data index 0, and position 3 to index 2, because position 0 is
            // the header.
            generic.tv_serial_no.setText(""+payoutDatumList.get(position-1).getSno());
            generic.tv_pay_date.setText(payoutDatumList.get(position-1).getPaydate());
            generic.tv_pay_no.setText(payoutDatumList.get(position-1).getPayid());
            generic.tv_total_income.setText(payoutDatumList.get(position-1).getTotal());
            // Set on every bind, so each payout row shows the detail column as plain grey text
            // with the separator hidden.
            generic.tv_view_detail.setTextColor(Color.parseColor("#797979"));
            generic.view.setVisibility(View.GONE);
            // TDS "50" with rate "5" shows as "50 (5%)".
            generic.tv_view_detail.setText(payoutDatumList.get(position-1).getTDS()+" ("+payoutDatumList.get(position-1).getTdsrate()+"%"+")");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, so the header is always shown.
        return payoutDatumList.size() + 1;
    }

    /**
     * Has no fields, since the header layout is static and never bound.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no;
        TextView tv_pay_no;
        TextView tv_pay_date;
        LinearLayout ll_view_detail;
        TextView tv_total_income;
        TextView tv_view_detail;
        View view;

        GenericViewHolder(View view) {
            super(view);
            tv_serial_no = (TextView) view.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) view.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) view.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) view.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) view.findViewById(R.id.tv_total_income);
            tv_view_detail = (TextView) view.findViewById(R.id.tv_view_detail);
            this.view = view.findViewById(R.id.view);
        }
    }
}
