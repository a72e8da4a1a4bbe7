/*
 * Lists invoice records in a RecyclerView behind one header row, so position p shows list index p
 * - 1. Each row shows serial number, total PV, an order/invoice block and total amount. Tapping a
 * row's detail area passes that record's download URL and order number to the owning
 * InvoiceReportFragment's pdfGenerateUrl. The fragment reference is given at construction and must
 * be non-null before any row is tapped.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Fragment.InvoiceReportFragment;
import com.lantefen.Model.InvoiceReport.GetInvoiceReportDataPayout_data;
import com.lantefen.R;

import java.util.List;

public class AdapterInvoiceReport extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetInvoiceReportDataPayout_data> payoutDatumList;
    Context context;
    /**
     * Receives row taps through pdfGenerateUrl; this adapter never replaces it after construction.
     */
    InvoiceReportFragment invoiceReportFragment;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public AdapterInvoiceReport(Context context, List<GetInvoiceReportDataPayout_data> paymentDetails, InvoiceReportFragment invoiceReportFragment) {
        this.payoutDatumList = paymentDetails;
        this.context = context;
        this.invoiceReportFragment = invoiceReportFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and data rows use separate layouts, chosen by the code from getItemViewType.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_invoice_report, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invoice_report, parent, false);
            return new GenericViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only item rows get data. The index is shifted by one for the header, so position 1 binds
        // element 0.
        if (holder instanceof GenericViewHolder) {

            GenericViewHolder viewHolder = (GenericViewHolder) holder;
            viewHolder.tv_serial_no.setText(payoutDatumList.get(position - 1).getSno());
            // The label named tv_pay_date shows the record's getTotalpv value.
            viewHolder.tv_pay_date.setText(payoutDatumList.get(position - 1).getTotalpv());
            // Pay-number text is filled only when the invoice number is non-null and non-empty,
            // and cleared otherwise. It then holds the order number, the order date in parentheses
            // and the invoice number on three lines.
            if (payoutDatumList.get(position - 1).getInvno() != null && !payoutDatumList.get(position - 1).getInvno().isEmpty()) {
                viewHolder.tv_pay_no.setText(payoutDatumList.get(position - 1).getOrderno() + "\n(" + payoutDatumList.get(position - 1).getOrderdate() + ")" + "\n" + payoutDatumList.get(position - 1).getInvno());
            } else {
                viewHolder.tv_pay_no.setText("");
            }
            viewHolder.tv_total_income.setText(payoutDatumList.get(position - 1).getTotalamount());
            // The listener captures this bind's position and passes the URL first and the order
            // number second.
            viewHolder.ll_view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoiceReportFragment.pdfGenerateUrl(payoutDatumList.get(position - 1).getOrder_download_url(), payoutDatumList.get(position - 1).getOrderno());
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty list gives a count of 1 with only the header
        // visible.
        return payoutDatumList.size() + 1;
    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View v) {
            super(v);
        }
    }

    private class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_serial_no, tv_pay_date, tv_pay_no, tv_total_income;
        LinearLayout ll_view_detail;

        GenericViewHolder(View v) {
            super(v);
            tv_serial_no = (TextView) v.findViewById(R.id.tv_serial_no);
            tv_pay_no = (TextView) v.findViewById(R.id.tv_pay_no);
            tv_pay_date = (TextView) v.findViewById(R.id.tv_pay_date);
            ll_view_detail = (LinearLayout) v.findViewById(R.id.ll_view_detail);
            tv_total_income = (TextView) v.findViewById(R.id.tv_total_income);

        }
    }

    /**
     * Only position 0 is the header; every later position is a data row.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
