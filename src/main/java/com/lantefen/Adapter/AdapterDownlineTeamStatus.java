/*
 * Shows team members as rows of the shared adapter_cartravel_report layout, and opens a popup with
 * one member's full record. Each bind fills the row with the serial number, login id, activation
 * date and PBV, and wires the detail area to AlertDailogForError for that position. The popup is
 * built from popup_downline_teamstatus. It reads the same list by index and uses the repurchase id
 * given to the constructor as its heading.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRight.TeamDownlineMainMember_data;
import com.lantefen.R;

import java.util.List;

public class AdapterDownlineTeamStatus extends RecyclerView.Adapter<AdapterDownlineTeamStatus.GenericViewHolder> {

    /**
     * Stored as passed and indexed by every bind and popup, so it must be non-null and in step
     * with getItemCount.
     */
    private List<TeamDownlineMainMember_data> payoutDatumList;
    Context context;
    /**
     * The empty default is replaced by the constructor argument. If that argument is null, string
     * concatenation makes the popup heading read "Pay no. : null".
     */
    String repurchaseId = "";

    public AdapterDownlineTeamStatus(Context context, List<TeamDownlineMainMember_data> payoutDatumList, String repurchaseId) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
        this.repurchaseId = repurchaseId;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartravel_report, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {

        // The ids come from the reused layout: PBV goes into tv_travel_fund and the activation
        // date into tv_car_fund.
        String pbv = payoutDatumList.get(position).getPBV();
        holder.tv_travel_fund.setText(pbv);
        // Concatenating with an empty string makes the serial number and login id Strings whatever
        // their getter types, so setText treats them as text.
        holder.tv_serial_no.setText("" + payoutDatumList.get(position).getSno());
        holder.tv_dis_id.setText("" + payoutDatumList.get(position).getLoginid());
        holder.tv_car_fund.setText(payoutDatumList.get(position).getActdate());
        // The listener is replaced on each bind, so a recycled holder's click always opens the row
        // last bound to it.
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
     * Creates a new untitled Dialog for each click and copies eight fields of the row at postion
     * into it, plus the adapter-wide repurchaseId. postion must still be valid in payoutDatumList
     * when the click happens.
     */
    private void AlertDailogForError(final int postion) {
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android only accepts window feature
        // requests before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_downline_teamstatus);
        TextView tv_payNo = (TextView) dialog.findViewById(R.id.tv_payno);
        // With a repurchaseId of "R7" the heading reads "Pay no. : R7".
        tv_payNo.setText("Pay no. : " + repurchaseId);
        TextView tv_user_id = (TextView) dialog.findViewById(R.id.tv_user_id);
        tv_user_id.setText(payoutDatumList.get(postion).getLoginid());
        TextView tv_fname = (TextView) dialog.findViewById(R.id.tv_username);
        tv_fname.setText(payoutDatumList.get(postion).getFname());
        TextView tv_card = (TextView) dialog.findViewById(R.id.tv_card);
        tv_card.setText(payoutDatumList.get(postion).getCard());
        TextView tv_sponsor_id = (TextView) dialog.findViewById(R.id.tv_sponsor_id);
        // The introducer appears under the sponsor id view and the parent under tv_parent_id.
        // Registration and activation dates then fill tv_doj and tv_doa.
        tv_sponsor_id.setText(payoutDatumList.get(postion).getIntroducer());
        TextView tv_parent_id = (TextView) dialog.findViewById(R.id.tv_parent_id);
        tv_parent_id.setText(payoutDatumList.get(postion).getParent());
        TextView tv_doj = (TextView) dialog.findViewById(R.id.tv_doj);
        tv_doj.setText(payoutDatumList.get(postion).getRegdate());
        TextView tv_doa = (TextView) dialog.findViewById(R.id.tv_doa);
        tv_doa.setText(payoutDatumList.get(postion).getActdate());
        TextView tv_package = (TextView) dialog.findViewById(R.id.tv_apv);
        // PBV is shown in the view with id tv_apv, the same value the row shows in tv_travel_fund.
        tv_package.setText(payoutDatumList.get(postion).getPBV());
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
