/*
 * Feeds a RecyclerView with one header row followed by one row per payout record, so adapter
 * position p shows list index p - 1. Each item row shows serial number, pay date, pay id and total
 * income. Tapping a row's detail area opens a dialog built from the same record. In that dialog
 * three income figures are underlined links; each opens its own screen with the record's pay id
 * under "payid" and then closes the dialog. The constructor keeps a reference to the caller's
 * list, so later changes to that list need adapter notifications before they show.
 */
package com.lantefen.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.ActivityLevelIncome;
import com.lantefen.ActivityMdiIncome;
import com.lantefen.ActivityPerformanceBonus;
import com.lantefen.Model.FinancialManager.IncentiveReportR.IncentiveReportRPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterIncentiveReportR extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncentiveReportRPayout_data> payoutDatumList;
    Context context;
    /**
     * View-type codes: 0 for the single header at position 0 and 1 for every data row.
     * getItemViewType returns only these two values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private int count = 0;

    public AdapterIncentiveReportR(Context context, List<IncentiveReportRPayout_data> paymentDetails) {
        this.payoutDatumList = paymentDetails;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and item rows inflate different layouts. The header holder binds no fields, so
        // its layout is shown as inflated.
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only item rows receive data. Positions are shifted by one because the header takes
        // position 0, so position 3 binds list element 2.
        if (holder instanceof GenericViewHolder) {

            GenericViewHolder viewHolder = (GenericViewHolder) holder;
            viewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            viewHolder.tv_pay_date.setText(payoutDatumList.get(position - 1).getPaydate());
            viewHolder.tv_pay_no.setText(payoutDatumList.get(position - 1).getPayid());
            viewHolder.tv_total_income.setText(payoutDatumList.get(position - 1).getTotalincome());
            // The listener captures this bind's position and opens the dialog for the
            // header-adjusted index position - 1.
            viewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDailogForError(position - 1);
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still yields a count of 1 and shows only
        // the header.
        return payoutDatumList.size() + 1;
    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View v) {
            super(v);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no, tv_pay_date, tv_pay_no, tv_total_income;
        LinearLayout ll_view_detail;

        GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) v.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) v.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) v.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) v.findViewById(R.id.tv_total_income);

        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Builds a title-less dialog for the record at list index position; the caller has already
     * subtracted the header offset. It fills every label from that one record, then wires three
     * links and a close view before showing it.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.incentive_report_r_popup);
        TextView performance_Bonus = (TextView) dialog.findViewById(R.id.tv_performance_bonus);
        TextView team_matching_bonus = (TextView) dialog.findViewById(R.id.tv_team_matching_bonus);
        TextView mdi_income = (TextView) dialog.findViewById(R.id.tv_mdi_income);
        // Each of the three linked figures is wrapped in a SpannableString underlined from 0 to
        // its length and coloured colorPrimary to mark it as tappable. Its getter must return
        // non-null, because length() is read to set the span range.
        String diffincome = payoutDatumList.get(position).getDiffincome();
        SpannableString content = new SpannableString(diffincome);
        content.setSpan(new UnderlineSpan(), 0, diffincome.length(), 0);
        performance_Bonus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        performance_Bonus.setText(content);


        String levelincome = payoutDatumList.get(position).getLevelincome();
        SpannableString content1 = new SpannableString(levelincome);
        content1.setSpan(new UnderlineSpan(), 0, levelincome.length(), 0);
        team_matching_bonus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        team_matching_bonus.setText(content1);

        String mdiincome = payoutDatumList.get(position).getMdiincome();
        SpannableString content2 = new SpannableString(mdiincome);
        content2.setSpan(new UnderlineSpan(), 0, mdiincome.length(), 0);
        mdi_income.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        mdi_income.setText(content2);

        // The dialog's pay-date label is filled from getPay, while the list row uses getPaydate.
        TextView paydate = (TextView) dialog.findViewById(R.id.tv_paydate);
        paydate.setText(payoutDatumList.get(position).getPay());

        TextView payno = (TextView) dialog.findViewById(R.id.tv_payno);
        // The pay id is shown after the literal prefix "Pay No. : ".
        payno.setText("Pay No. : " + payoutDatumList.get(position).getPayid());

        TextView ppv = (TextView) dialog.findViewById(R.id.tv_ppv);
        ppv.setText(payoutDatumList.get(position).getPPV());

        TextView gpv = (TextView) dialog.findViewById(R.id.tv_gpv);
        gpv.setText(payoutDatumList.get(position).getGPV());

        TextView designation = (TextView) dialog.findViewById(R.id.tv_designation);
        designation.setText(payoutDatumList.get(position).getDesignation());

        TextView md_fund = (TextView) dialog.findViewById(R.id.tv_md_fund);
        md_fund.setText(payoutDatumList.get(position).getFastMDBonus());

        TextView royalty_income = (TextView) dialog.findViewById(R.id.tv_royalty_income);
        royalty_income.setText(payoutDatumList.get(position).getRoyality());

        TextView car_fund = (TextView) dialog.findViewById(R.id.tv_car_fund);
        car_fund.setText(payoutDatumList.get(position).getCarFund());

        TextView travel_fund = (TextView) dialog.findViewById(R.id.tv_travel_fund);
        travel_fund.setText(payoutDatumList.get(position).getTravelFund());

        // The labels named cmd_line and ic_income take the record's getTargetpcv and getTargetPP
        // values.
        TextView cmd_line = (TextView) dialog.findViewById(R.id.tv_cmd_line);
        cmd_line.setText(payoutDatumList.get(position).getTargetpcv());

        TextView ic_income = (TextView) dialog.findViewById(R.id.tv_ic_income);
        ic_income.setText(payoutDatumList.get(position).getTargetPP());


        TextView total_income = (TextView) dialog.findViewById(R.id.tv_total_income);
        total_income.setText(payoutDatumList.get(position).getTotalincome());


        // Starts ActivityPerformanceBonus with the record's pay id under "payid", applies a
        // right-in/left-out transition and dismisses the dialog. The cast requires the adapter's
        // context to be an Activity.
        performance_Bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_performance = new Intent(context, ActivityPerformanceBonus.class);
                go_performance.putExtra("payid", payoutDatumList.get(position).getPayid());
                context.startActivity(go_performance);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                dialog.dismiss();
            }
        });

        // Same sequence as the performance link, but opens ActivityMdiIncome.
        mdi_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_performance = new Intent(context, ActivityMdiIncome.class);
                go_performance.putExtra("payid", payoutDatumList.get(position).getPayid());
                context.startActivity(go_performance);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                dialog.dismiss();

            }
        });

        // Same sequence again, opening ActivityLevelIncome from the underlined level-income
        // figure.
        team_matching_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_performance = new Intent(context, ActivityLevelIncome.class);
                go_performance.putExtra("payid", payoutDatumList.get(position).getPayid());
                context.startActivity(go_performance);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                dialog.dismiss();
            }
        });


        // The dismiss view only closes the dialog and starts no screen.
        View close = dialog.findViewById(R.id.iv_dismiss);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Lets the back key cancel the dialog as well as the dismiss view.
        dialog.setCancelable(true);
        dialog.show();
    }
}
