/*
 * Lists team members' current repurchase sales and opens a detail popup for a tapped row. Each row
 * shows the serial number, login id, invoice date and total amount in the views of a shared report
 * row layout, whose view ids do not match these meanings. Tapping a row's detail area shows the
 * member's login id, name, order and invoice numbers, invoice date, bill amount and ITV in a
 * dismissable dialog.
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

import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRSales.CurrentRSalesMember_data;
import com.lantefen.R;

import java.util.List;

public class AdapterDownlineBFTeamStatus extends RecyclerView.Adapter<AdapterDownlineBFTeamStatus.GenericViewHolder> {
    Context context;
    private List<CurrentRSalesMember_data> payoutDatumList;
    /**
     * Supplied by the caller and kept on the adapter; the methods here do not read it.
     */
    String repurchaseId = "";

    public AdapterDownlineBFTeamStatus(Context context, List<CurrentRSalesMember_data> payoutDatumList,String repurchaseId) {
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
        String gbv = payoutDatumList.get(position).getTotalamount();
        holder.tv_travel_fund.setText(gbv);

        // Adding "" makes the argument a String, so the CharSequence overload of setText is used
        // whatever type the getter returns, not setText(int), which treats an int as a resource
        // id.
        holder.tv_serial_no.setText("" + payoutDatumList.get(position).getSno());
        holder.tv_dis_id.setText("" + payoutDatumList.get(position).getLoginid());
        holder.tv_car_fund.setText(payoutDatumList.get(position).getInvdate());

        // The listener keeps the position from this bind and reads the member again when tapped.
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
     * Builds a new untitled dialog on each tap, filled from the member at position; it uses a
     * local dialog, so each listener closes its own instance.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_downline_purchase_rdetail);

        ((TextView) dialog.findViewById(R.id.tv_user_id)).setText(payoutDatumList.get(position).getLoginid());
        ((TextView) dialog.findViewById(R.id.tv_username)).setText(payoutDatumList.get(position).getFname());
        ((TextView) dialog.findViewById(R.id.tv_order_no)).setText(payoutDatumList.get(position).getOrderno());
        ((TextView) dialog.findViewById(R.id.tv_inv_no)).setText(payoutDatumList.get(position).getInvno());
        ((TextView) dialog.findViewById(R.id.tv_inv_date)).setText(payoutDatumList.get(position).getInvdate());
        ((TextView) dialog.findViewById(R.id.tv_bill_amount)).setText(payoutDatumList.get(position).getTotalamount());
        ((TextView) dialog.findViewById(R.id.tv_pv)).setText(payoutDatumList.get(position).getITV());


        // The dismiss icon closes the dialog, and setCancelable(true) lets back and outside
        // touches close it too.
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
