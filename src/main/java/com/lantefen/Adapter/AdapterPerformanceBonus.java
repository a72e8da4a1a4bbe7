/*
 * Lists performance bonus payouts with one row per PerformanceBonusPayout_data entry and no
 * header, so adapter position equals list index. Each row shows serial number, child login ID,
 * direct income and level income. Tapping a row's detail area builds a dialog with that entry's
 * self and child login IDs, PBV, GBV, rate and both incomes. The payId given to the constructor is
 * the same for all rows and is shown in every dialog's top line after the text "Level Income: ".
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

import com.lantefen.Model.FinancialManager.IncentiveReportR.PerformanceBonus.PerformanceBonusPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterPerformanceBonus extends RecyclerView.Adapter<AdapterPerformanceBonus.GenericViewHolder> {
    private List<PerformanceBonusPayout_data> payoutDatumList;
    Context context;
    /**
     * Shown unchanged in each detail dialog and not used by the list rows.
     */
    String payId;

    public AdapterPerformanceBonus(Context context, List<PerformanceBonusPayout_data> payoutDatumList, String payId) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
        this.payId=payId;
    }
    @Override
    public AdapterPerformanceBonus.GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_incentive_report, parent, false);

        return new AdapterPerformanceBonus.GenericViewHolder(itemView);
    }
    public class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no, tv_pay_no, tv_pay_date,tv_total_income;
        LinearLayout ll_view_detail;

        public GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) v.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) v.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) v.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) v.findViewById(R.id.tv_total_income);
        }
    }

    @Override
    public void onBindViewHolder(AdapterPerformanceBonus.GenericViewHolder holder, final int position) {
        holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
        // Concatenating with an empty string turns the login ID into a String whatever the
        // getter's type, so setText always receives text.
        holder.tv_pay_no.setText(payoutDatumList.get(position).getChildLoginID()+"");
        // The row's pay date and total income views hold the direct income and level income
        // values.
        holder.tv_pay_date.setText(payoutDatumList.get(position).getDirectIncome());
        holder.tv_total_income.setText(payoutDatumList.get(position).getLevelIncome());
        // Captures the bound position, which here is the list index itself with no offset.
        holder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDailogForError(position);

            }
        });
    }

    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        // Has to come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_performance_bonus);
        TextView tv_pay_no = (TextView) dialog.findViewById(R.id.tv_payno);
        // This line is identical for every row because it uses the adapter-wide payId.
        tv_pay_no.setText("Level Income: "+payId);

        TextView tv_self_loginid = (TextView) dialog.findViewById(R.id.tv_self_loginid);
        tv_self_loginid.setText(payoutDatumList.get(position).getSelfLoginID());

        TextView tv_child_loginid = (TextView) dialog.findViewById(R.id.tv_child_loginid);
        tv_child_loginid.setText(payoutDatumList.get(position).getChildLoginID());

        TextView tv_ppv = (TextView) dialog.findViewById(R.id.tv_ppv);
        tv_ppv.setText(payoutDatumList.get(position).getPBV());

        TextView tv_gpv = (TextView) dialog.findViewById(R.id.tv_gpv);
        tv_gpv.setText(payoutDatumList.get(position).getGBV());

        TextView tv_rate = (TextView) dialog.findViewById(R.id.tv_rate);
        tv_rate.setText(payoutDatumList.get(position).getRate());

        TextView tv_direct_income = (TextView) dialog.findViewById(R.id.tv_direct_income);
        tv_direct_income.setText(payoutDatumList.get(position).getDirectIncome());

        TextView tv_level_income = (TextView) dialog.findViewById(R.id.tv_level_income);
        tv_level_income.setText(payoutDatumList.get(position).getLevelIncome());



        dialog.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Lets the back button close the dialog as well as the dismiss icon.
        dialog.setCancelable(true);
        dialog.show();
    }
    @Override
    public int getItemCount() {
        // With no header the row count is exactly the list size, so an empty list shows nothing.
        return payoutDatumList.size();
    }

}
