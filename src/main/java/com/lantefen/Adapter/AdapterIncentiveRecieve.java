/*
 * Shows incentive payouts as a table: position 0 is a header row, each later position shows one
 * payout, and tapping a row opens a detail dialog. getItemCount adds one for the header,
 * getItemViewType marks position 0 as the header, and onBindViewHolder reads the list at position
 * minus one to undo that offset. The header and row layouts are the ones named for the incentive
 * report, and the header labels are overwritten here to fit payout columns.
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

import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved.IncentiveRecieveMainPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterIncentiveRecieve extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncentiveRecieveMainPayout_data> payoutDatumList;
    Context context;

    public AdapterIncentiveRecieve(Context context, List<IncentiveRecieveMainPayout_data> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder. Only these two
     * values are produced, so the trailing null return in onCreateViewHolder is not reached for
     * this adapter's own types.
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

        if (holder instanceof GenericViewHolder) {
            GenericViewHolder viewHolder = (GenericViewHolder) holder;
            // Position p maps to list index p - 1: with three payouts the count is 4, position 1
            // shows payout 0 and position 3 shows payout 2. The columns are reused by position, so
            // tv_pay_no shows the user name, tv_pay_date the amount and tv_total_income the bank
            // name.
            viewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            viewHolder.tv_pay_no.setText(payoutDatumList.get(position - 1).getUserName());
            viewHolder.tv_pay_date.setText(payoutDatumList.get(position - 1).getAmount());
            viewHolder.tv_total_income.setText(payoutDatumList.get(position - 1).getBankName());
            viewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final and captured at bind time, so the dialog opens the payout
                    // this row was bound to. The index passed here already has the header offset
                    // removed.
                    AlertDailogForError(position - 1);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // Relabels the shared header layout's columns for the payout fields shown in each row.
            header.payno.setText("Username");
            header.paydate.setText("Amount");
            header.total.setText("Bank Name");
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
        // One extra position for the header; an empty list still gives a count of 1, which is a
        // header with no rows.
        return payoutDatumList.size() + 1;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView payno;
        TextView paydate;
        TextView total;

        HeaderViewHolder(View v) {
            super(v);
            payno = (TextView) v.findViewById(R.id.payno);
            paydate = (TextView) v.findViewById(R.id.paydate);
            total = (TextView) v.findViewById(R.id.total);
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
     * Builds a title-less dialog from popup_incentive_recieve and fills eight labels from the
     * payout at list index position. It closes from the iv_dismiss view or, because it is
     * cancelable, from the back key.
     */
    private void AlertDailogForError(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_incentive_recieve);

        TextView tv_username = (TextView) dialog.findViewById(R.id.tv_username);
        tv_username.setText(payoutDatumList.get(position).getUserName());

        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_name.setText(payoutDatumList.get(position).getName());

        TextView tv_lotno = (TextView) dialog.findViewById(R.id.tv_lot_no);
        tv_lotno.setText(payoutDatumList.get(position).getLotno());

        TextView tv_amount = (TextView) dialog.findViewById(R.id.tv_amount);
        tv_amount.setText(payoutDatumList.get(position).getAmount());

        TextView tv_payment_mode = (TextView) dialog.findViewById(R.id.tv_payment_mode);
        tv_payment_mode.setText(payoutDatumList.get(position).getPaymentMode());

        TextView tv_bankname = (TextView) dialog.findViewById(R.id.tv_bankname);
        tv_bankname.setText(payoutDatumList.get(position).getBankName());

        TextView tv_recieve_date = (TextView) dialog.findViewById(R.id.tv_recieve_date);
        tv_recieve_date.setText(payoutDatumList.get(position).getReceiveDate());

        TextView tv_status = (TextView) dialog.findViewById(R.id.tv_status);
        tv_status.setText(payoutDatumList.get(position).getPayStatus());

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
