/*
 * Shows incentive report entries as a table with a header at position 0 and one entry at each
 * later position; tapping an entry opens a detail dialog. getItemCount adds one for the header,
 * getItemViewType marks position 0, and onBindViewHolder reads the list at position minus one. The
 * header holder binds no views, so the header shows whatever its layout holds.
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

public class AdapterIncentiveReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncentiveReportData> payoutDatumList;
    Context context;

    public AdapterIncentiveReport(Context context, List<IncentiveReportData> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }

    /**
     * Codes shared by getItemViewType and onCreateViewHolder. Only 0 and 1 are returned, so the
     * null fallback in onCreateViewHolder is not hit by this adapter's own types.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_incentive_report, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_incentive_report, parent, false);
            return new GenericViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only item rows are bound, so a header holder keeps its inflated layout text. Position p
        // reads index p - 1: with two entries, positions 1 and 2 show entries 0 and 1.
        if (holder instanceof GenericViewHolder) {

            GenericViewHolder viewHolder = (GenericViewHolder) holder;
            viewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            viewHolder.tv_pay_date.setText(payoutDatumList.get(position - 1).getPaydate());
            viewHolder.tv_pay_no.setText(payoutDatumList.get(position - 1).getPayid());
            viewHolder.tv_total_income.setText(payoutDatumList.get(position - 1).getTotalIncome());
            viewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured position is shifted by one here, so the dialog receives the
                    // list index rather than the adapter position.
                    AlertDailogForError(position - 1);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        // The header plus one row per entry; an empty list yields 1, the header alone.
        return payoutDatumList.size() + 1;
    }

    /**
     * Holds no view references because nothing on the header is bound.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {


        HeaderViewHolder(View v) {
            super(v);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no;
        TextView tv_pay_no;
        TextView tv_pay_date;
        LinearLayout ll_view_detail;
        TextView tv_total_income;

        GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) v.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) v.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) v.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) v.findViewById(R.id.tv_total_income);
        }
    }

    /**
     * Fills the incentive_report_popup dialog from the entry at list index position. The pay id is
     * prefixed with "Pay No. : ", tv_mpv shows getPaidpv, tv_slab_mpv shows getSlabpb and tv_vmi
     * shows getPvincome. The left and right counts and volumes, mapv, flush value, pay date and
     * total income go to their own labels. The dialog has no title and closes from iv_dismiss or,
     * being cancelable, from the back key.
     */
    private void AlertDailogForError(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.incentive_report_popup);

        TextView tv_paydate = (TextView) dialog.findViewById(R.id.tv_paydate);
        tv_paydate.setText(payoutDatumList.get(position).getPaydate());

        TextView tv_payno = (TextView) dialog.findViewById(R.id.tv_payno);
        tv_payno.setText("Pay No. : " + payoutDatumList.get(position).getPayid());

        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        tv_left.setText(payoutDatumList.get(position).getLcount());

        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right);
        tv_right.setText(payoutDatumList.get(position).getRcount());

        TextView tv_lpv = (TextView) dialog.findViewById(R.id.tv_left_apv);
        tv_lpv.setText(payoutDatumList.get(position).getLpv());

        TextView tv_rpv = (TextView) dialog.findViewById(R.id.tv_right_apv);
        tv_rpv.setText(payoutDatumList.get(position).getRpv());

        TextView tv_mapv = (TextView) dialog.findViewById(R.id.tv_mapv);
        tv_mapv.setText(payoutDatumList.get(position).getMapv());

        TextView tv_mpv = (TextView) dialog.findViewById(R.id.tv_mpv);
        tv_mpv.setText(payoutDatumList.get(position).getPaidpv());

        TextView tv_slab_mpv = (TextView) dialog.findViewById(R.id.tv_slab_mpv);
        tv_slab_mpv.setText(payoutDatumList.get(position).getSlabpb());

        TextView tv_flush_mpv = (TextView) dialog.findViewById(R.id.tv_flush_mpv);
        tv_flush_mpv.setText(payoutDatumList.get(position).getFlushpv());

        TextView tv_vmi = (TextView) dialog.findViewById(R.id.tv_vmi);
        tv_vmi.setText(payoutDatumList.get(position).getPvincome());

        TextView tv_total_income = (TextView) dialog.findViewById(R.id.tv_total_income);
        tv_total_income.setText(payoutDatumList.get(position).getTotalIncome());

        View tv_Cansel = dialog.findViewById(R.id.iv_dismiss);
        tv_Cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
