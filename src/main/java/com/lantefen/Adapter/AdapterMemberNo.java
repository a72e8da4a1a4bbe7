/*
 * Shows member payout records as rows of serial number, name, generation and level income, and
 * opens a detail dialog when a row's ll_view_detail area is tapped. The dialog reuses the
 * popup_performance_bonus layout. It hides the rate and direct-income sections, rewrites each
 * caption and fills the values from the tapped record. Each tap builds a new Dialog, which closes
 * through its dismiss icon or, because it is cancelable, through the back key.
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

import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple.MemberMainPayout_data;
import com.lantefen.R;

import java.util.List;

    public class AdapterMemberNo extends RecyclerView.Adapter<AdapterMemberNo.GenericViewHolder> {

        private List<MemberMainPayout_data> payoutDatumList;
        Context context;

        @Override
        public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the incentive report row layout, so its views keep their own ids: tv_pay_no
            // holds the name and tv_pay_date holds the generation.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_incentive_report, parent, false);
            return new GenericViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GenericViewHolder holder, final int position) {
            holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
            // Empty-string concatenation turns the name into text, so a null name shows as the
            // word null instead of failing.
            holder.tv_pay_no.setText(""+payoutDatumList.get(position).getName());
            holder.tv_pay_date.setText(payoutDatumList.get(position).getGeneration());
            holder.tv_total_income.setText(payoutDatumList.get(position).getLevelIncome());

            // The click captures the bound position and passes it to the dialog builder, which
            // reads the record from the list again.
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
            TextView tv_serial_no;
            TextView tv_pay_no;
            TextView tv_pay_date;
            LinearLayout ll_view_detail;
            TextView tv_total_income;
            public GenericViewHolder(View itemView) {
                super(itemView);
                tv_serial_no = itemView.findViewById(R.id.tv_serial_no);
                tv_pay_no = itemView.findViewById(R.id.tv_pay_no);
                tv_pay_date = itemView.findViewById(R.id.tv_pay_date);
                ll_view_detail = itemView.findViewById(R.id.ll_view_detail);
                tv_total_income = itemView.findViewById(R.id.tv_total_income);
            }
        }

        public AdapterMemberNo(Context context, List<MemberMainPayout_data> moviesList) {
            this.payoutDatumList = moviesList;
            this.context = context;
        }

        /**
         * Builds and shows the detail popup for the record at position. Labels are set after
         * setContentView because the views exist only once the layout is inflated into the dialog.
         */
        private void AlertDailogForError(final int position){
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView; requesting a window feature after content has been
            // added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_performance_bonus);

            (dialog.findViewById(R.id.ll_rate)).setVisibility(View.GONE);
            (dialog.findViewById(R.id.ll_direct_income)).setVisibility(View.GONE);
            ((TextView)dialog.findViewById(R.id.tv_payno)).setText("Pay No. : "+payoutDatumList.get(position).getPayid());
            ((TextView)dialog.findViewById(R.id.tv_self_loginid)).setText(payoutDatumList.get(position).getLoginID());
            ((TextView)dialog.findViewById(R.id.tv_child_loginid)).setText(payoutDatumList.get(position).getName());
            ((TextView)dialog.findViewById(R.id.tv_ppv)).setText(payoutDatumList.get(position).getGeneration());
            ((TextView)dialog.findViewById(R.id.tv_gpv)).setText(payoutDatumList.get(position).getDiffIncome());
            ((TextView)dialog.findViewById(R.id.tv_level_income)).setText(payoutDatumList.get(position).getLevelIncome());
            ((TextView)dialog.findViewById(R.id.selfLoginId)).setText("Child User Name");
            ((TextView)dialog.findViewById(R.id.childId)).setText("Name");
            ((TextView)dialog.findViewById(R.id.ppv)).setText("Generation");
            ((TextView)dialog.findViewById(R.id.gpv)).setText("Performance Bonus");
            ((TextView)dialog.findViewById(R.id.mdiincome)).setText("MDI Income");

            // This icon is the only control inside the layout that dismisses the dialog; the back
            // key also works because the dialog is cancelable.
            dialog.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setCancelable(true);
            // show is called last so the dialog appears already filled in.
            dialog.show();
        }

    }
