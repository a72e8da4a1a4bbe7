/*
 * Shows finance request invoices as RecyclerView rows, each with the invoice target, request date,
 * status, product and customer name plus two labels passed in by the caller. Tapping a row's
 * details area starts ActivityHelpCenter with that row's request id, the adapter's url and an
 * isFrom marker. A two-step cancel flow is also defined. First a remarks dialog checks that its
 * text box is not empty, then it opens a yes/no confirmation dialog with the row position and the
 * remark. The dialogs and the remarks box live in adapter fields, so the validation step reads the
 * box assigned by the most recent remarks dialog.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityHelpCenter;
import com.lantefen.Fragment.Fragment_RequestInvoice;
import com.lantefen.Model.Fragment_Request_Invoice;
import com.lantefen.R;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;

public class RequestInvoiceAdapter extends RecyclerView.Adapter<RequestInvoiceAdapter.VersionViewHolder> {

    AppCompatActivity appCompatActivity;
    Context mContext;
    Dialog tDialog, dialog1, dialog2;
    String c, dialog_header_data;
    TabLayout tabLayout;
    /**
     * Backing list, read by position for binding, counting and the details click; the constructor
     * keeps the caller's reference rather than copying it.
     */
    ArrayList<Fragment_Request_Invoice> invoiceResponseWalletInvoices;
    Fragment_RequestInvoice fragment;
    EditText enter_remarks_text;
    Integer u_id;
    CoordinatorLayout cordi_view, cl_schedule_training;
    ProgressBar progress_bar;
    /**
     * Serves twice: as the hint in the remarks box and as the snackbar message when the remark is
     * empty.
     */
    String wallet_cancel_remarks_text;
    /**
     * view holds the row most recently inflated by onCreateViewHolder and anchors the empty-remark
     * snackbar; views is only stored.
     */
    View view, views;
   /**
    * canceltxt and showtxt are the same two labels set on every row's cancel and details texts.
    */
   String type,canceltxt,showtxt;
    /**
     * Passed unchanged to ActivityHelpCenter as the "url" extra.
     */
    String url;
    /**
     * Caches the row's views once per inflation, so binding does not repeat findViewById; the
     * holder is its own click listener.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView pay_mode,amount_payable_text,status_text,pay_text,payament_status_text,member_id_text;
        TextView in_pv_text, in_date_text,in_dp_text, in_mpoints_text, invoice_no_text,view_details_text,customer_txt,product_txt,cancel_text;
        RelativeLayout rl_view_details,rl_pay,rl_cancel;

        public VersionViewHolder(View view) {
            super(view);
            invoice_no_text = (TextView) view.findViewById(R.id.invoice_no_text);
            in_date_text = (TextView) view.findViewById(R.id.in_date_text);
            in_dp_text = (TextView) view.findViewById(R.id.in_dp_text);
            customer_txt = (TextView) view.findViewById(R.id.customer_txt);
            product_txt = (TextView) view.findViewById(R.id.product_txt);
            view_details_text = (TextView) view.findViewById(R.id.view_details_text);
            cancel_text = (TextView) view.findViewById(R.id.cancel_text);
            rl_view_details = (RelativeLayout) view.findViewById(R.id.rl_view_details);
            // Registering the holder means onClick can resolve the row from the holder's current
            // position at click time rather than a position captured at bind time.
            rl_view_details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_view_details:
                    Intent intent = new Intent(appCompatActivity,ActivityHelpCenter.class);
                    // getPosition picks the row this holder currently shows, and that row's
                    // finance request id becomes the "_requestid" extra.
                    intent.putExtra("_requestid",invoiceResponseWalletInvoices.get(getPosition()).getCi_finance_request_id());
                    intent.putExtra("url",url);
                    // isFrom is put as the String "6", so the receiving activity must read it as a
                    // string extra.
                    intent.putExtra("isFrom","6");
                    appCompatActivity.startActivity(intent);
                    break;
               case R.id.rl_cancel:
                   // Opens the remarks dialog for this row's position.
                   cancel_remarks_Dialog(getPosition());


                    break;

            }
        }
    }
    public RequestInvoiceAdapter(AppCompatActivity appCompatActivity, Context mContext, Fragment_RequestInvoice fragment ,ArrayList<Fragment_Request_Invoice> invoiceResponseWalletInvoices,  CoordinatorLayout cl_schedule_training,String wallet_cancel_remarks_text,View views,String type,String canceltxt, String showtxt,String url) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.fragment = fragment;
        this.cl_schedule_training = cl_schedule_training;
        this.invoiceResponseWalletInvoices = invoiceResponseWalletInvoices;
        this.wallet_cancel_remarks_text = wallet_cancel_remarks_text;
        this.views = views;
        this.type = type;
        this.canceltxt= canceltxt;
        this.showtxt=showtxt;
        this.url=url;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the row is also kept in
        // the view field for the snackbar.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.request_invoice_list, parent, false);

        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {

        // Each value is fetched from the list by the bound position; a null getter result leaves
        // the TextView empty.
        holder.invoice_no_text.setText(invoiceResponseWalletInvoices.get(position).getInvoice_for());
        holder.in_date_text.setText(invoiceResponseWalletInvoices.get(position).getRequest_date());
        holder.in_dp_text.setText(invoiceResponseWalletInvoices.get(position).getCustomer_invoice_status());
        holder.product_txt.setText(invoiceResponseWalletInvoices.get(position).getProduct_name());
        holder.customer_txt.setText(invoiceResponseWalletInvoices.get(position).getFirst_name());
        holder.view_details_text.setText(showtxt);
        holder.cancel_text.setText(canceltxt);

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the count comes straight from the list size.
        return invoiceResponseWalletInvoices.size();
    }






    /**
     * Builds and shows the first cancel step for the row at position, reusing the dialog1 and
     * enter_remarks_text fields so later callbacks see this dialog.
     */
    void cancel_remarks_Dialog(final int position) {
        dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialogbox_cancel_remark1);
        // Back key and outside touches cannot close it, leaving the cross image and the submit row
        // as the only exits.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        LinearLayout row_request = (LinearLayout) dialog1.findViewById(R.id.lllogin);
        ImageView cross_image = (ImageView) dialog1.findViewById(R.id.cross_image);
        TextView dialog_header_text = (TextView) dialog1.findViewById(R.id.dialog_header_text);
        // Must be assigned before isMfaValidation runs, because that method reads this field.
        enter_remarks_text = (EditText) dialog1.findViewById(R.id.enter_remarks_text);
        enter_remarks_text.setHint(wallet_cancel_remarks_text);
        dialog_header_text.setText(dialog_header_data);

        row_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty box, a snackbar appears and the dialog stays open. With "wrong
                // item", the confirmation dialog opens with that text and then this dialog closes.
                if (isMfaValidation()) {
                    cancel_remarks_Dialog2(dialog_header_data,position,enter_remarks_text.getText().toString());
                    dialog1.dismiss();
                }


            }
        });


        cross_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
        // Pins the window to the right edge, vertically centred, with an x offset of -500 from
        // that edge; the attributes object is changed in place before show.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        // The transparent window background lets the layout's own drawable form the visible frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }

    /**
     * Returns false and shows the hint text as a snackbar only when the box is empty; a remark of
     * only spaces passes because isEmpty does not trim.
     */
    private boolean isMfaValidation() {
        if (enter_remarks_text.getText().toString().isEmpty()) {
            Utils.showSnackBar(mContext, view, wallet_cancel_remarks_text);
            return false;
        }
        return true;

    }


    /**
     * Second cancel step, shown only after a remark passes validation; it uses the same
     * non-cancelable, right-anchored window setup as the first dialog.
     */
    void cancel_remarks_Dialog2(final String dialog_title, final int ids, final String string) {
        dialog2 = new Dialog(appCompatActivity);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialogbox_cancel_remark2);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        TextView dialog_header_text = (TextView) dialog2.findViewById(R.id.dialog_header_text);
        TextView yes = (TextView) dialog2.findViewById(R.id.yes);
        TextView no = (TextView) dialog2.findViewById(R.id.no);
        dialog_header_text.setText(dialog_header_data);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does nothing here
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes only this confirmation; the remarks dialog was already dismissed.
                dialog2.dismiss();
            }
        });

        dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
    }


}
