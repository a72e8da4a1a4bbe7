/*
 * Shows purchase-detail payout records as rows of the shared adapter_cartravel_report layout, and
 * opens a popup with one record's full detail. The caller supplies the context, the row list and a
 * pay id. onBindViewHolder fills four text views per row and wires two clicks: one starts
 * ActivityDownlinePurchaseRDetail with no extras, and the other opens AlertDailogForError for that
 * row. The popup reads the same list by position and shows the pay id as its heading, so the list
 * must stay non-null and match the adapter's count.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.ActivityDownlinePurchaseRDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail.PurchaseRDetailPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterDownlinePurchaseRDeatil extends RecyclerView.Adapter<AdapterDownlinePurchaseRDeatil.GenericViewHolder> {

    /**
     * Stored as passed. getItemCount and every bind and popup index into it, so it must be
     * non-null.
     */
    private List<PurchaseRDetailPayout_data> payoutDatumList;
    Context context;
    /**
     * Only the popup heading uses this, and it is the same for every row.
     */
    String payId;

    public AdapterDownlinePurchaseRDeatil(Context context, List<PurchaseRDetailPayout_data> payoutDatumList, String payId) {

        this.payoutDatumList = payoutDatumList;
        this.context = context;
        this.payId = payId;

    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartravel_report, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // Listeners are set again on every bind, replacing those a recycled holder already had, so
        // the final position they capture always matches the row just bound.
        holder.tv_travel_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's context with no extras, so the started
                // screen receives nothing about this row.
                context.startActivity(new Intent(context, ActivityDownlinePurchaseRDetail.class));
            }
        });

        holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
        // Concatenating with an empty string hands setText a String, whatever type getLoginid
        // returns.
        holder.tv_dis_id.setText("" + payoutDatumList.get(position).getLoginid());
        // The view ids come from the shared layout: tv_car_fund shows the invoice date and
        // tv_travel_fund shows the total amount.
        holder.tv_car_fund.setText(payoutDatumList.get(position).getInvdate());
        holder.tv_travel_fund.setText(payoutDatumList.get(position).getTotalamount());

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
        TextView tv_serial_no, tv_dis_id, tv_travel_fund, tv_car_fund;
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
     * Builds a new untitled Dialog on every call and fills it from the row at postion plus the
     * adapter-wide payId. postion must still be a valid index into payoutDatumList when the click
     * happens.
     */
    private void AlertDailogForError(final int postion) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_downline_purchase_rdetail);
        TextView tv_payNo = (TextView) dialog.findViewById(R.id.tv_payno);
        // For a payId of "P12" the heading reads "Pay no. : P12"; a null payId would read "Pay no.
        // : null".
        tv_payNo.setText("Pay no. : " + payId);
        TextView tv_user_id = (TextView) dialog.findViewById(R.id.tv_user_id);
        tv_user_id.setText(payoutDatumList.get(postion).getLoginid());
        TextView tv_username = (TextView) dialog.findViewById(R.id.tv_username);
        tv_username.setText(payoutDatumList.get(postion).getFname());
        TextView tv_order_no = (TextView) dialog.findViewById(R.id.tv_order_no);
        tv_order_no.setText(payoutDatumList.get(postion).getOrderno());
        TextView tv_inv_no = (TextView) dialog.findViewById(R.id.tv_inv_no);
        tv_inv_no.setText(payoutDatumList.get(postion).getInvno());
        TextView tv_inv_date = (TextView) dialog.findViewById(R.id.tv_inv_date);
        tv_inv_date.setText(payoutDatumList.get(postion).getInvdate());
        TextView tv_bill_amount = (TextView) dialog.findViewById(R.id.tv_bill_amount);
        tv_bill_amount.setText(payoutDatumList.get(postion).getTotalamount());
        TextView tv_pv = (TextView) dialog.findViewById(R.id.tv_pv);
        tv_pv.setText(payoutDatumList.get(postion).getITV());
        ImageView iv_dismiss = (ImageView) dialog.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The back key can close the dialog as well as the dismiss icon.
        dialog.setCancelable(true);
        dialog.show();

    }
}
