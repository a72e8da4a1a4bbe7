/*
 * Binds a list of income payout records to rows that show the serial number, member count,
 * generation and level income. The member count is drawn underlined in the primary colour and
 * works as a link. Tapping it opens ActivityMDIMemberNo with that record's pay id, levels,
 * registration number and generation as extras, then plays a slide transition. The adapter keeps
 * the caller's list and context. The context must be an Activity because the click handler casts
 * it to one.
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

import com.lantefen.ActivityMDIMemberNo;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.MdiIncomePayout_data;
import com.lantefen.R;

import java.util.List;

    public class AdapterMdiIncome extends RecyclerView.Adapter<AdapterMdiIncome.GenericViewHolder> {

        private List<MdiIncomePayout_data> payoutDatumList;
        /**
         * Used for the colour lookup, for building and starting the Intent, and for the transition
         * call, which casts it to Activity and would throw ClassCastException with any other
         * Context.
         */
        Context context;

        @Override
        public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mdi_income, parent, false);
            return new GenericViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GenericViewHolder holder, final int position) {
            holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
            String no_of_people = payoutDatumList.get(position).getNoOfMember();
            SpannableString content = new SpannableString(no_of_people);
            // The span covers index 0 to the full length, so every character of the count is
            // underlined.
            content.setSpan(new UnderlineSpan(), 0, no_of_people.length(), 0);
            holder.tv_no_of_people.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_no_of_people.setText(content);
            // Concatenating with an empty string turns the generation into text whatever its type,
            // so setText shows the value itself.
            holder.tv_generation.setText(""+payoutDatumList.get(position).getGeneration());
            holder.tv_mdi_income.setText(payoutDatumList.get(position).getLevelIncome());
            // The listener captures the position at bind time; a recycled holder gets a new
            // listener on its next bind, which replaces this one.
            holder.tv_no_of_people.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String PayId = payoutDatumList.get(position).getPayid();
                    String levels = payoutDatumList.get(position).getLevels();
                    String regNo = payoutDatumList.get(position).getRegNo();

                    Intent i = new Intent(context, ActivityMDIMemberNo.class);
                    // The extras use plain string keys, so anything reading them must use these
                    // exact key strings.
                    i.putExtra("payid",PayId);
                    i.putExtra("level",levels);
                    i.putExtra("reg",regNo);
                    i.putExtra("generation",payoutDatumList.get(position).getGeneration());
                    context.startActivity(i);
					((Activity) (context)).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });

        }

        @Override
        public int getItemCount() {
            return payoutDatumList.size();
        }

        public class GenericViewHolder extends RecyclerView.ViewHolder {
            TextView tv_serial_no;
            TextView tv_generation;
            TextView tv_no_of_people;
            LinearLayout ll_view_detail;
            TextView tv_mdi_income;
            public GenericViewHolder(View itemView) {
                super(itemView);
                tv_serial_no = itemView.findViewById(R.id.tv_serial_no);
                tv_generation = itemView.findViewById(R.id.tv_generation);
                tv_no_of_people = itemView.findViewById(R.id.tv_no_of_people);
                ll_view_detail = itemView.findViewById(R.id.ll_view_detail);
                tv_mdi_income = itemView.findViewById(R.id.tv_mdi_income);
            }
        }

        /**
         * Stores the caller's list reference, so later changes to that list show only after the
         * adapter is notified.
         */
        public AdapterMdiIncome(Context context, List<MdiIncomePayout_data> moviesList) {
            this.payoutDatumList = moviesList;
            this.context = context;
        }

    }
