/*
 * Lists downline members for one repurchase payout, with two ways to see more. Each row shows the
 * serial number, username, designation and GBV, with GBV underlined in the primary colour. Tapping
 * GBV opens ActivityDownlinePurchaseRDetail with the member's regno and the adapter's repurchaseId
 * as payid. Tapping the row's detail area opens a popup with the pay number, username, name, rank,
 * mobile and the PBV, RBV and GBV figures.
 */
package com.lantefen.Adapter;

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

import com.lantefen.ActivityDownlinePurchaseRDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DownlinePurchaseRMainPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterDownlinePurchaseR extends RecyclerView.Adapter<AdapterDownlinePurchaseR.GenericViewHolder> {
    Context context;
    private List<DownlinePurchaseRMainPayout_data> payoutDatumList;
    /**
     * Payout id shared by all rows, passed as the payid extra and shown in the popup title.
     */
    String repurchaseId = "";

    public AdapterDownlinePurchaseR(Context context, List<DownlinePurchaseRMainPayout_data> payoutDatumList,String repurchaseId) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
        this.repurchaseId = repurchaseId;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cartravel_report, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        String gbv = payoutDatumList.get(position).getGBV();
        SpannableString content = new SpannableString(gbv);
        // Underlines the whole GBV text, from index 0 to its length, so the text looks like a
        // link; it has to be a String the span can cover.
        content.setSpan(new UnderlineSpan(), 0, gbv.length(), 0);
        holder.tv_travel_fund.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.tv_travel_fund.setText(content);

        // Read now and captured as a final local, so the click sends this bind's regno.
        final String regno = payoutDatumList.get(position).getRegno();

        holder.tv_travel_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityDownlinePurchaseRDetail.class);
                // The detail screen receives this row's member as "regno" and the shared payout as
                // "payid".
                intent.putExtra("regno", regno);
                intent.putExtra("payid", repurchaseId);
                context.startActivity(intent);
            }
        });

        // Passed without adding "", so getSno's return type decides which setText overload runs.
        holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
        holder.tv_dis_id.setText("" + payoutDatumList.get(position).getUsername());
        holder.tv_car_fund.setText(payoutDatumList.get(position).getDesignation());

        holder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDailogForError(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return payoutDatumList.size();
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no, tv_dis_id, tv_car_fund,tv_travel_fund;
        LinearLayout ll_view_detail;

        public GenericViewHolder(View itemView) {
            super(itemView);
            tv_serial_no = (TextView) itemView.findViewById(R.id.tv_serial_no);
            tv_dis_id = (TextView) itemView.findViewById(R.id.tv_dis_id);
            tv_car_fund = (TextView) itemView.findViewById(R.id.tv_car_fund);
            ll_view_detail = (LinearLayout) itemView.findViewById(R.id.ll_view_detail);
            tv_travel_fund = (TextView) itemView.findViewById(R.id.tv_travel_fund);
        }


    }

    /**
     * Creates a new dialog on each tap; the labels are filled from the row's member, except the
     * pay number, which comes from repurchaseId.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_downline_purchase);

        ((TextView) dialog.findViewById(R.id.tv_payno)).setText("Pay no. : " + repurchaseId);
        ((TextView) dialog.findViewById(R.id.tv_user_id)).setText(payoutDatumList.get(position).getUsername());
        ((TextView) dialog.findViewById(R.id.tv_username)).setText(payoutDatumList.get(position).getName());
        ((TextView) dialog.findViewById(R.id.tv_rank)).setText(payoutDatumList.get(position).getDesignation());
        ((TextView) dialog.findViewById(R.id.tv_mobile)).setText(payoutDatumList.get(position).getMobile());
        ((TextView) dialog.findViewById(R.id.tv_self_pv)).setText(payoutDatumList.get(position).getPBV());
        ((TextView) dialog.findViewById(R.id.tv_team_pv)).setText(payoutDatumList.get(position).getRBV());
        ((TextView) dialog.findViewById(R.id.tv_total_pv)).setText(payoutDatumList.get(position).getGBV());


        // Dismiss icon, back and outside touches all close the dialog because it is cancelable.
        dialog.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }
}
