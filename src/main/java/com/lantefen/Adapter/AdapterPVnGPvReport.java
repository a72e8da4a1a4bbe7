/*
 * Shows a PV and GPV report as a list with one header row above the PVnGPVMainRepurchaseList
 * entries. Adapter position 0 is the header, so each item position is shifted down by one to reach
 * the list index: position 1 shows entry 0. Each item row shows serial number, name, user name and
 * current PPV. Tapping a row's detail area opens a dialog with that entry's current and total PPV
 * and GPV. The list is stored as passed, not copied, and is read when rows are bound and when a
 * row is tapped.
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

import com.lantefen.Model.FinancialManager.PVnGPVReport.PVnGPVMainRepurchaseList;
import com.lantefen.R;

import java.util.List;

public class AdapterPVnGPvReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on; only 0 for
     * the header and 1 for items are ever produced.
     */
    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;
    /**
     * Report entries; the entry at index i appears at adapter position i + 1 because of the header
     * row.
     */
    private List<PVnGPVMainRepurchaseList> payoutDatumList;
    Context context;

    public AdapterPVnGPvReport(Context context, List<PVnGPVMainRepurchaseList> payoutDatumList) {
        this.payoutDatumList = payoutDatumList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        // getItemViewType yields only TYPE_HEADER or TYPE_ITEM, so the final null return is not
        // reached for this adapter's own types.
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_pvngpv_report,
                    parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_ITEM) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pvngpv_report,
                    parent, false);
            return new GenericViewHolder(itemView);
        }
        return null;
    }


    /**
     * The header row carries no data, so onBindViewHolder leaves it as inflated.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_currentppv, tv_name, tv_username, tv_serial_no, tv_view_detail;
        LinearLayout ll_view_detail;

        GenericViewHolder(View itemView) {
            super(itemView);
            tv_serial_no = (TextView) itemView.findViewById(R.id.tv_serial_no);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_currentppv = (TextView) itemView.findViewById(R.id.tv_currentppv);
            tv_serial_no = (TextView) itemView.findViewById(R.id.tv_serial_no);
            ll_view_detail = (LinearLayout) itemView.findViewById(R.id.ll_view_detail);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header holders fall through without binding; only item rows read from the list.
        if (holder instanceof GenericViewHolder) {
            GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
            // Subtracting one removes the header offset; for position 3 this reads entry 2.
            genericViewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            genericViewHolder.tv_name.setText(payoutDatumList.get(position - 1).getName());
            genericViewHolder.tv_username.setText(payoutDatumList.get(position - 1).getUserName());
            genericViewHolder.tv_currentppv.setText(payoutDatumList.get(position - 1).getCppv());
            // The listener captures the bound position, so the dialog shows the entry at position
            // - 1 as it was when this row was bound.
            genericViewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailogForError(position - 1);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: an empty list still gives 1 and shows just the header,
        // while 5 entries give 6 rows.
        return payoutDatumList.size() + 1;
    }

    /**
     * Takes a list index that the caller has already offset, not an adapter position.
     */
    private void AlertDailogForError(final int position) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because requesting a
        // window feature after content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.incentive_ppvngpv_popup);
        TextView tv_payno = (TextView) dialog.findViewById(R.id.tv_payno);
        tv_payno.setText(payoutDatumList.get(position).getUserName());

        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_name.setText(payoutDatumList.get(position).getName());

        TextView tv_username = (TextView) dialog.findViewById(R.id.tv_username);
        tv_username.setText(payoutDatumList.get(position).getUserName());

        TextView tv_current_ppv = (TextView) dialog.findViewById(R.id.tv_current_ppv);
        tv_current_ppv.setText(payoutDatumList.get(position).getCppv());

        TextView tv_current_gpv = (TextView) dialog.findViewById(R.id.tv_current_gpv);
        tv_current_gpv.setText(payoutDatumList.get(position).getCgpv());

        TextView tv_total_ppv = (TextView) dialog.findViewById(R.id.tv_total_ppv);
        tv_total_ppv.setText(payoutDatumList.get(position).getTppv());

        TextView tv_total_gpv = (TextView) dialog.findViewById(R.id.tv_total_gpv);
        tv_total_gpv.setText(payoutDatumList.get(position).getTgpv());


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


    private boolean isPositionHeader(int position) {
        // Only the first position is the header; every other position is an item.
        return position == 0;
    }
}
