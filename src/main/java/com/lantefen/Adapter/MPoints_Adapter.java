/*
 * Lists wallet point entries in a RecyclerView, one wallet_list row per MPointsDataWallet_details
 * item. Each row shows the entry's date, remarks title, remarks and amount. onBindViewHolder reads
 * the amount as a string: a value containing "-" is drawn as a red debit with a minus marker, and
 * any other value is drawn in black as a credit. The list passed to the constructor is used
 * directly for both the count and the binding.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantefen.Fragment.FragmentMPoints;
import com.lantefen.Model.Mpoints.MPointsDataWallet_details;
import com.lantefen.R;

import java.util.ArrayList;

/**
 * Holds the activity, context and fragment references given by the caller; the row views
 * themselves live in VersionViewHolder.
 */
public class MPoints_Adapter extends RecyclerView.Adapter<MPoints_Adapter.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    CoordinatorLayout cordi_view;
    TabLayout tabLayout;
    Context mContext;
    FragmentMPoints fragment;
    ProgressBar progress_bar;
    View view;
    ArrayList<MPointsDataWallet_details> wallet_details;
    Integer u_id;
    Dialog tDialog;


    public MPoints_Adapter(AppCompatActivity activity, Context context, FragmentMPoints fragmentMPoints, ArrayList<MPointsDataWallet_details> wallet_details) {
        appCompatActivity = activity;
        mContext = context;
        cordi_view = cordi_view;
        tabLayout = tabLayout;
        fragment = fragmentMPoints;
        this.wallet_details = wallet_details;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites the view field, so it only ever refers to the most recently
        // inflated row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_list, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int position) {
        holder.date_data.setText(wallet_details.get(position).getDate());
        holder.remarks.setText(wallet_details.get(position).getRemarks());
        holder.remarks_title.setText(wallet_details.get(position).getRemarks_title());
        // getAmt must be non-null; contains and split are called on it directly.
        String txt = wallet_details.get(position).getAmt();
        if (txt.contains("-")) {
            // The amount is split on "-" and the last piece is shown, so "-250" splits into "" and
            // "250" and shows 250; the minus sign is drawn by ll_minus instead.
            String[] cal = wallet_details.get(position).getAmt().split("-");
            holder.mpoints_data.setText(cal[cal.length - 1]);
            // Both branches set the colour and the marker visibility because RecyclerView reuses
            // rows, and a credit row could otherwise keep a debit's red text.
            holder.mpoints_data.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.ll_minus.setVisibility(View.VISIBLE);
        } else {
            holder.mpoints_data.setTextColor(mContext.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the marker's space, so credit and debit amounts
            // stay aligned.
            holder.ll_minus.setVisibility(View.INVISIBLE);
            holder.mpoints_data.setText(wallet_details.get(position).getAmt());
        }
    }

    @Override
    public int getItemCount() {
        return wallet_details.size();
    }

    /**
     * Caches the row's text views and the minus marker, so binding does not have to search the
     * view tree again.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView remarks_title;
        TextView date_data;
        TextView remarks;
        TextView mpoints_data;
        LinearLayout ll_minus;

        public VersionViewHolder(View itemView) {
            super(itemView);
            date_data = (TextView) itemView.findViewById(R.id.date);
            remarks = (TextView) itemView.findViewById(R.id.remarks);
            mpoints_data = (TextView) itemView.findViewById(R.id.rp_value);
            ll_minus = (LinearLayout) itemView.findViewById(R.id.ll_minus);
            remarks_title = (TextView) itemView.findViewById(R.id.remarks_title);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }


}
