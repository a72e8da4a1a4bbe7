/*
 * Shows one row per member record with no header, so adapter position equals list index. Each row
 * displays serial number, login id, diff income and level income, plus an underlined "VIEW
 * DETAILS" label. Tapping that label opens a title-less dialog for the same record. The dialog
 * repeats those values together with pay id, name and generation, and closes through its dismiss
 * view or the back key.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.Members.MembersPayout_data;
import com.lantefen.R;

import java.util.List;

public  class AdapterLevelDetail extends RecyclerView.Adapter<AdapterLevelDetail.GenericViewHolder> {
    private List<MembersPayout_data> payoutDatumList;
    Context context;
    public AdapterLevelDetail(Context context, List<MembersPayout_data> paymentDetails) {
        this.payoutDatumList = paymentDetails;
        this.context = context;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // A single layout serves every viewType because this adapter has no header.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_team_matching_new, parent, false);
            return new GenericViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final GenericViewHolder holder, final int position) {
            // The colour is set to a fixed gray on each bind, so a recycled holder never keeps a
            // colour from an earlier row.
            holder.tv_no_of_people.setTextColor(Color.parseColor("#797979"));

            holder.tv_serial_no.setText(payoutDatumList.get(position).getSno());
            // Concatenating with "" turns the getter's value into text; a null value would show as
            // "null".
            holder.tv_generation.setText("" + payoutDatumList.get(position).getLoginid());
            holder.tv_no_of_people.setText(payoutDatumList.get(position).getDiffIncome());
            holder.tv_mdi_income.setText(payoutDatumList.get(position).getLevelIncome());

        // The whole fixed label is underlined and coloured colorPrimary so it reads as a link.
        String VIEWDETAILS="VIEW DETAILS";
        SpannableString content = new SpannableString(VIEWDETAILS);
        content.setSpan(new UnderlineSpan(), 0, VIEWDETAILS.length(), 0);
        holder.view_details.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.view_details.setText(content);

            // The listener captures this bind's position, which is used directly as the list
            // index.
            holder.view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDailogForError(position);

                }
            });
    }

    /**
     * Fills a title-less popup from the record at position and shows it; the dismiss view and the
     * back key close it.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_team_matching_new);
        TextView tv_payno = (TextView) dialog.findViewById(R.id.tv_payno);
        tv_payno.setText("Pay No. : " + payoutDatumList.get(position).getPayid());

        TextView tv_self_loginid = (TextView) dialog.findViewById(R.id.tv_self_loginid);
        tv_self_loginid.setText(payoutDatumList.get(position).getLoginid());

        TextView tv_child_loginid = (TextView) dialog.findViewById(R.id.tv_child_loginid);
        tv_child_loginid.setText(payoutDatumList.get(position).getName());


        // The popup's ids are reused for other values: tv_ppv shows generation, tv_gpv shows diff
        // income and tv_rate shows level income.
        TextView tv_ppv = (TextView) dialog.findViewById(R.id.tv_ppv);
        tv_ppv.setText(payoutDatumList.get(position).getGeneration());

        TextView tv_gpv = (TextView) dialog.findViewById(R.id.tv_gpv);
        tv_gpv.setText(payoutDatumList.get(position).getDiffIncome());

        TextView tv_rate = (TextView) dialog.findViewById(R.id.tv_rate);
        tv_rate.setText(payoutDatumList.get(position).getLevelIncome());

        View close = dialog.findViewById(R.id.iv_dismiss);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public int getItemCount() {
        // No header row, so the count is exactly the list size, and an empty list shows nothing.
        return payoutDatumList.size();
    }

    /**
     * Caches the row's five text views once per inflated row so that binding needs no lookups.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no, tv_generation, tv_no_of_people, tv_mdi_income , view_details;

        public GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_generation = (TextView) v.findViewById(R.id.tv_generation);
            tv_no_of_people = (TextView) v.findViewById(R.id.tv_no_of_people);
            tv_mdi_income = (TextView) v.findViewById(R.id.tv_mdi_income);
            view_details = (TextView) v.findViewById(R.id.view_details);

        }
    }
}
