/*
 * Shows a list of reward-level records in a RecyclerView under one header row, and opens a detail
 * dialog for a record when its detail area is tapped. getItemViewType marks position 0 as the
 * header and every later position as an item. getItemCount adds one row for that header, and
 * onBindViewHolder maps row n to list index n - 1. Header rows are inflated but given no data. The
 * tap handler passes a list index to AlertDailogForError, which builds a fresh dialog from the
 * same list, so that index must still exist in the list when the user taps.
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

import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardAwardNewPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterRewardAward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records shown one per item row; read on every bind and every dialog open, and never changed
     * by this adapter.
     */
    private List<RewardAwardNewPayout_data> payoutDatumList;
    /**
     * Used only to build the detail dialog; row views are inflated from the parent's context
     * instead.
     */
    Context context;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    public AdapterRewardAward(Context context, List<RewardAwardNewPayout_data> payoutDatumList) {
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
        // Not reached for the view types this adapter produces, since getItemViewType returns only
        // TYPE_HEADER or TYPE_ITEM.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        // Row 0 is the header, so list items are offset by one
        if (holder1 instanceof GenericViewHolder) {
            GenericViewHolder holder = (GenericViewHolder) holder1;
            // Level and gift share one text view, split over two lines.
            holder.tv_reward_level.setText(payoutDatumList.get(position - 1).getRlevel() + "\n" + payoutDatumList.get(position - 1).getGift());
            holder.tv_start_date.setText(payoutDatumList.get(position - 1).getStartDate());
            holder.tv_target_date.setText(payoutDatumList.get(position - 1).getTargetDate());
            // Remaining values are shown as two slash pairs joined by a colon; for example RemPPL
            // 5, RemPPR 3, RemPVL 100 and RemPVR 80 give "5/3 : 100/80".
            holder.tv_remaining.setText(payoutDatumList.get(position - 1).getRemPPL() + "/" + payoutDatumList.get(position - 1).getRemPPR() + " : " + payoutDatumList.get(position - 1).getRemPVL() + "/" + payoutDatumList.get(position - 1).getRemPVR());
            holder.tv_start_date.setText(payoutDatumList.get(position - 1).getStartDate());
            // A new listener replaces the old one on each bind, so a recycled row opens the record
            // it currently shows; the index is fixed at bind time.
            holder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailogForError(position - 1);
                }
            });
        }
    }

    /**
     * The header is present even for an empty list, because getItemCount always counts it.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }


    /**
     * Header rows look up three text views, but onBindViewHolder writes only to item rows.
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
        // One extra row for the header: a list of 3 records gives 4 rows, and an empty list gives
        // the header alone.
        return payoutDatumList.size() + 1;
    }

    /**
     * Item-row views; ll_view_detail is the tap target that opens the detail dialog.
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
     * Takes a list index, not an adapter position, so the caller subtracts the header offset
     * first.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because Android throws
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_reward_award_new);
        TextView phone = (TextView) dialog.findViewById(R.id.tv_payno);
        // The top line repeats the level with a fixed label; t1 below shows the bare level.
        phone.setText("Reward Level : " + payoutDatumList.get(position).getRlevel());

        TextView t1 = (TextView) dialog.findViewById(R.id.tv_reward_level);
        t1.setText(payoutDatumList.get(position).getRlevel());
        TextView t2 = (TextView) dialog.findViewById(R.id.tv_self_pp);
        // Each paired field is shown as two values separated by a slash.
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
        t8.setText(payoutDatumList.get(position).getRemPPL() + "/" + payoutDatumList.get(position).getRemPPR() + " : " + payoutDatumList.get(position).getRemPVL() + "/" + payoutDatumList.get(position).getRemPVR());

        TextView t9 = (TextView) dialog.findViewById(R.id.tv_gift);
        t9.setText(payoutDatumList.get(position).getGift());
        TextView t10 = (TextView) dialog.findViewById(R.id.tv_status);
        // Status text is the record's colorclass value, shown unchanged.
        t10.setText(payoutDatumList.get(position).getColorclass());
        TextView t11 = (TextView) dialog.findViewById(R.id.tv_achieved_date);
        t11.setText(payoutDatumList.get(position).getAcheivedDate());

        View iv_dismiss = dialog.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Besides the iv_dismiss button, the back key also cancels the dialog.
        dialog.setCancelable(true);
        dialog.show();
    }
}
