/*
 * Shows an incentive report as a RecyclerView list with one header row in front of the records.
 * Adapter position 0 is the header, and position n shows list element n-1, so every record lookup
 * subtracts one. Each record row shows a serial number, pay date, pay id and total income. Tapping
 * the row's detail area opens a dialog with that same record's full breakdown.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.IncentiveReport.IncentiveReportData;
import com.lantefen.R;

import java.util.List;

public class AdapterWeekelyReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * position 0 gets TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Kept by reference as passed in; list index = adapter position - 1 because of the header
     * slot.
     */
    private List<IncentiveReportData> payoutDatumList;
    Context context;

    public AdapterWeekelyReport(Context context, List<IncentiveReportData> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header layout is inflated with no data bound to it.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_incentive_report, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_incentive_report, parent, false);
            return new GenericViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only item rows are filled; the header holder fails this instanceof test, so position 0
        // stays as inflated.
        if (holder instanceof GenericViewHolder) {
            GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
            // The header takes slot 0, so adapter position 3 reads list element 2.
            genericViewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            genericViewHolder.tv_pay_date.setText(payoutDatumList.get(position - 1).getPaydate());
            genericViewHolder.tv_pay_no.setText(payoutDatumList.get(position - 1).getPayid());
            genericViewHolder.tv_total_income.setText(payoutDatumList.get(position - 1).getTotalIncome());
            // The listener captures the position given at bind time and converts it to a list
            // index the same way.
            genericViewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailogForError(position - 1);
                }
            });
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 5 records give 6 rows, and an empty list still gives 1
        // (header only).
        return payoutDatumList.size() + 1;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no;
        TextView tv_pay_date, tv_pay_no, tv_total_income;
        LinearLayout ll_view_detail;

        GenericViewHolder(View itemView) {
            super(itemView);
            tv_serial_no = (TextView) itemView.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) itemView.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) itemView.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) itemView.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) itemView.findViewById(R.id.tv_total_income);
        }
    }

    /**
     * Builds a new Dialog on each tap, using the adapter's context, and fills one text view per
     * field of the record at index. Only the pay number gets a "Pay No. : " prefix; every other
     * getter result is shown as returned. The dismiss view closes it, and setCancelable(true) also
     * lets the back key close it.
     */
    private void AlertDailogForError(final int index) {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.weekly_report_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_paydate);
        tv_alert.setText(payoutDatumList.get(index).getPaydate());
        TextView tv_payno = (TextView) dialog.findViewById(R.id.tv_payno);
        tv_payno.setText("Pay No. : " + payoutDatumList.get(index).getPayid());
        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        tv_left.setText(payoutDatumList.get(index).getLcount());
        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right);
        tv_right.setText(payoutDatumList.get(index).getRcount());
        TextView tv_left_apv = (TextView) dialog.findViewById(R.id.tv_left_apv);
        tv_left_apv.setText(payoutDatumList.get(index).getLpv());
        TextView tv_right_apv = (TextView) dialog.findViewById(R.id.tv_right_apv);
        tv_right_apv.setText(payoutDatumList.get(index).getRpv());
        TextView tv_mapv = (TextView) dialog.findViewById(R.id.tv_mapv);
        tv_mapv.setText(payoutDatumList.get(index).getMapv());
        TextView tv_mpv = (TextView) dialog.findViewById(R.id.tv_mpv);
        tv_mpv.setText(payoutDatumList.get(index).getPaidpv());
        TextView tv_slab_mpv = (TextView) dialog.findViewById(R.id.tv_slab_mpv);
        tv_slab_mpv.setText(payoutDatumList.get(index).getSlabpb());
        TextView tv_flush_mpv = (TextView) dialog.findViewById(R.id.tv_flush_mpv);
        tv_flush_mpv.setText(payoutDatumList.get(index).getFlushpv());
        TextView tv_vmi = (TextView) dialog.findViewById(R.id.tv_vmi);
        tv_vmi.setText(payoutDatumList.get(index).getPvincome());
        TextView tv_total_income = (TextView) dialog.findViewById(R.id.tv_total_income);
        tv_total_income.setText(payoutDatumList.get(index).getTotalIncome());
        View iv_dismiss = dialog.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

}
