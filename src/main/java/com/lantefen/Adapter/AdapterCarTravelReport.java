/*
 * A RecyclerView adapter for car and travel report rows, each showing a serial number, user name,
 * target and reward points. Tapping a row's detail area opens a dialog with more fields from that
 * row, plus the repurchase id given to the constructor.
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

import com.lantefen.Model.FinancialManager.CarTravelReport.CarTravelMainReportList;
import com.lantefen.R;

import java.util.List;

public class AdapterCarTravelReport extends RecyclerView.Adapter<AdapterCarTravelReport.GenericViewHolder> {
    private List<CarTravelMainReportList> payoutDatumList;
    Context context;
    /**
     * The same value for every row; each detail dialog shows it as the pay number.
     */
    String repurchaseId;

    public AdapterCarTravelReport(Context context, List<CarTravelMainReportList> payoutDatumList, String repurchaseId) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
        this.repurchaseId = repurchaseId;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cartravel_report, parent, false);

        return new GenericViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {

        holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
        // Concatenating with "" always yields a String; e.g. a null user name is shown as "null".
        holder.tv_dis_id.setText("" + payoutDatumList.get(position).getUname());
        holder.tv_car_fund.setText(payoutDatumList.get(position).getTargetpcv());
        holder.tv_travel_fund.setText(payoutDatumList.get(position).getRwdPoint());
        // The listener keeps the position from bind time and opens the dialog for that row.
        holder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDailogForError(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return payoutDatumList.size();
    }
    /**
     * Builds a new dialog on each tap from car_travel_popup and fills it from the row at the given
     * position.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.car_travel_popup);

        TextView tv_payno = (TextView) dialog.findViewById(R.id.tv_payno);
        tv_payno.setText("Pay no. : "+repurchaseId);

        TextView tv_dist_id = (TextView) dialog.findViewById(R.id.tv_dist_id);
        tv_dist_id.setText(payoutDatumList.get(position).getUname());

        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_name.setText(payoutDatumList.get(position).getName());

        // The mobile and email views receive the row's rlevel and address values.
        TextView tv_mobile = (TextView) dialog.findViewById(R.id.tv_mobile);
        tv_mobile.setText(payoutDatumList.get(position).getRlevel());

        TextView tv_email = (TextView) dialog.findViewById(R.id.tv_email);
        tv_email.setText(payoutDatumList.get(position).getAddress());

        TextView tv_car_fund = (TextView) dialog.findViewById(R.id.tv_car_fund);
        tv_car_fund.setText(payoutDatumList.get(position).getTargetpcv());

        TextView tv_travel_fund = (TextView) dialog.findViewById(R.id.tv_travel_fund);
        tv_travel_fund.setText(payoutDatumList.get(position).getRwdPoint());

        View dialog_close = dialog.findViewById(R.id.iv_dismiss);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches dismiss the dialog as well as the close icon.
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * Caches the four text views and the tappable detail layout for each row.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no, tv_dis_id,tv_car_fund,tv_travel_fund;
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
}
