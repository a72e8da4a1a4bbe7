/*
 * Shows downline reward records in a RecyclerView under one header row, and uses the same row,
 * header and popup layouts as the reward-award list. Position 0 is the header, each later position
 * n binds list index n - 1, and getItemCount adds one row for the header. Tapping a row's detail
 * area hands that list index to AlertDailogForError, which builds a new dialog each time from the
 * current list. Header rows are inflated but receive no data.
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

import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardDownline.DownlineMainPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterRewardDownline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records shown one per item row; this adapter reads them on bind and on dialog open but never
     * changes them.
     */
    private List<DownlineMainPayout_data> payoutDatumList;
    /**
     * Needed only for the detail dialog; rows are inflated with the parent's context.
     */
    Context context;
    /**
     * Codes returned by getItemViewType and checked in onCreateViewHolder to pick a layout.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;


    public AdapterRewardDownline(Context context, List<DownlineMainPayout_data> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_reward_awrad_new, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward_award_new, parent, false);
            return new GenericViewHolder(view);
        }
        // getItemViewType yields only TYPE_HEADER or TYPE_ITEM, so this return is not reached for
        // this adapter's rows.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

        // Row 0 is the header, so list items are offset by one
        if (holder1 instanceof GenericViewHolder) {
            GenericViewHolder holder = (GenericViewHolder) holder1;

            // Level and gift go into one text view as two lines.
            holder.tv_reward_level.setText(payoutDatumList.get(position - 1).getRlevel() + "\n" + payoutDatumList.get(position - 1).getGift());
            holder.tv_start_date.setText(payoutDatumList.get(position - 1).getStartDate());
            holder.tv_target_date.setText(payoutDatumList.get(position - 1).getTargetDate());
            // Four remaining values form two slash pairs joined by a colon; RemPPL 2, RemPPR 7,
            // RemPVL 40 and RemPVR 90 give "2/7 : 40/90".
            holder.tv_remaining.setText(payoutDatumList.get(position - 1).getRemPPL() + "/" + payoutDatumList.get(position - 1).getRemPPR() + " : " + payoutDatumList.get(position - 1).getRemPVL() + "/" + payoutDatumList.get(position - 1).getRemPVR());
            holder.tv_start_date.setText(payoutDatumList.get(position - 1).getStartDate());

            // Rebinding sets a new listener, so a recycled row always opens the record bound to it
            // last; position is captured when bound.
            holder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailogForError(position - 1);
                }
            });
        }
    }

    /**
     * Only position 0 is the header, whatever the list size.
     */
    private boolean isPositionHeader(int position) {
        return position == 0; //0--- header
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }


    /**
     * Header rows keep three text views, but binding fills only item rows.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView payno, paydate, total;

        HeaderViewHolder(View itemView) {
            super(itemView);
            payno = itemView.findViewById(R.id.payno);
            paydate = itemView.findViewById(R.id.paydate);
            total = itemView.findViewById(R.id.total);
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row: 5 records give 6 rows, and an empty list still shows the
        // header.
        return payoutDatumList.size() + 1;
    }

    /**
     * Views of one item row; ll_view_detail receives the tap that opens the dialog.
     */
    private class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_reward_level, tv_start_date, tv_target_date, tv_remaining;
        LinearLayout ll_view_detail;

        GenericViewHolder(View itemView) {
            super(itemView);

            tv_reward_level = itemView.findViewById(R.id.tv_reward_level);
            tv_start_date = itemView.findViewById(R.id.tv_start_date);
            tv_target_date = itemView.findViewById(R.id.tv_target_date);
            ll_view_detail = itemView.findViewById(R.id.ll_view_detail);
            tv_remaining = itemView.findViewById(R.id.tv_remaining);

        }
    }

    /**
     * Expects a list index with the header offset already removed, as the row click listener
     * passes.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        // Requesting the no-title feature has to come before setContentView, or Android throws
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_reward_award_new);
        TextView phone = (TextView) dialog.findViewById(R.id.tv_payno);
        // The top line labels the level; t1 repeats it without the label.
        phone.setText("Reward Level : " + payoutDatumList.get(position).getRlevel());

        TextView t1 = (TextView) dialog.findViewById(R.id.tv_reward_level);
        t1.setText(payoutDatumList.get(position).getRlevel());
        TextView t2 = (TextView) dialog.findViewById(R.id.tv_self_pp);
        // Paired fields are written as two values with a slash between them.
        t2.setText(payoutDatumList.get(position).getSelfPP() + "/" + payoutDatumList.get(position).getSelfPV());
        TextView t3 = (TextView) dialog.findViewById(R.id.tv_left_pp);
        t3.setText(payoutDatumList.get(position).getLPP() + "/" + payoutDatumList.get(position).getLPCV());
        TextView t4 = (TextView) dialog.findViewById(R.id.tv_right_pp);
        t4.setText(payoutDatumList.get(position).getRPP() + "/" + payoutDatumList.get(position).getRPCV());
        TextView t5 = (TextView) dialog.findViewById(R.id.tv_start_date);
        t5.setText(payoutDatumList.get(position).getStartDate());
        TextView t6 = (TextView) dialog.findViewById(R.id.tv_target_date);
        t6.setText(payoutDatumList.get(position).getTargetDate());
        TextView t7 = (TextView) dialog.findViewById(R.id.tv_traget_pp);
        t7.setText(payoutDatumList.get(position).getTargetPP() + "/" + payoutDatumList.get(position).getTargetPCV());
        TextView t8 = (TextView) dialog.findViewById(R.id.tv_remaining);
        // Same remaining layout as the row: two slash pairs joined by " : ".
        t8.setText(payoutDatumList.get(position).getRemPPL() + "/" + payoutDatumList.get(position).getRemPPR() + " : " + payoutDatumList.get(position).getRemPVL() + "/" + payoutDatumList.get(position).getRemPVR());

        TextView t9 = (TextView) dialog.findViewById(R.id.tv_gift);
        t9.setText(payoutDatumList.get(position).getGift());

        TextView t11 = (TextView) dialog.findViewById(R.id.tv_achieved_date);
        t11.setText(payoutDatumList.get(position).getAcheivedDate());

        TextView t13 = (TextView) dialog.findViewById(R.id.tv_status);
        // Status shows the record's colorclass text as it is.
        t13.setText(payoutDatumList.get(position).getColorclass());

        View iv_dismiss = dialog.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The back key cancels the dialog as well as the iv_dismiss button.
        dialog.setCancelable(true);
        dialog.show();
    }

}
