/*
 * Lists level-income records one per row with no header, so position is the list index. Each row
 * shows serial number, generation and level income, plus the member count underlined in
 * colorPrimary as a link. Tapping the count opens ActivityTeamMatchingMember with the record's pay
 * id, reg number and generation under "payid", "reg" and "generation", using a right-in/left-out
 * transition.
 */
package com.lantefen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.ActivityTeamMatchingMember;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.LevelIncomeMainPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterLevelIncome extends RecyclerView.Adapter<AdapterLevelIncome.GenericViewHolder> {
    private List<LevelIncomeMainPayout_data> payoutDatumList;
    Context context;
    public AdapterLevelIncome(Context context, List<LevelIncomeMainPayout_data> paymentDetails) {
        this.payoutDatumList = paymentDetails;
        this.context = context;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every row uses the same layout, whatever the viewType.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mdi_income, parent, false);
            return new GenericViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // The member count must be non-null, because its length sets the underline span from 0 to
        // the end.
        String NoOfMember= payoutDatumList.get(position).getNoOfMember();
        SpannableString content = new SpannableString(NoOfMember);
        content.setSpan(new UnderlineSpan(), 0, NoOfMember.length(), 0);
            holder.tv_no_of_people.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_no_of_people.setText(content);
            holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
            holder.tv_generation.setText("" + payoutDatumList.get(position).getGeneration());
            holder.tv_mdi_income.setText(payoutDatumList.get(position).getLevelIncome());
        // The click reads the record at the position captured during this bind. The transition
        // cast requires the adapter's context to be an Activity.
        holder.tv_no_of_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payid = payoutDatumList.get(position).getPayid();

                String regNo = payoutDatumList.get(position).getRegNo();

                Intent iv_member = new Intent(context, ActivityTeamMatchingMember.class);
                iv_member.putExtra("payid",payid);
                iv_member.putExtra("reg", regNo);
                // Generation is passed exactly as the getter returns it, while the row label
                // prefixes it with "".
                iv_member.putExtra("generation", payoutDatumList.get(position).getGeneration());
                context.startActivity(iv_member);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });

    }


    @Override
    public int getItemCount() {
        // No header, so the list size is the row count.
        return payoutDatumList.size();
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no, tv_generation, tv_no_of_people, tv_mdi_income;
        LinearLayout ll_view_detail;
        public GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_generation = (TextView) v.findViewById(R.id.tv_generation);
            tv_no_of_people = (TextView) v.findViewById(R.id.tv_no_of_people);
            ll_view_detail = (LinearLayout) v.findViewById(R.id.ll_view_detail);
            tv_mdi_income = (TextView) v.findViewById(R.id.tv_mdi_income);

        }
    }
}
