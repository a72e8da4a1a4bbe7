/*
 * Shows wallet invoices one row per entry and sends each row's actions back to the owning
 * fragment. Binding reads string flags on each invoice to decide which buttons and payment lines
 * appear. Tapping details starts ActivityHelpCenter with the invoice id and key. Tapping pay hands
 * the invoice's id, amount, company name and description to the fragment's pay check. Tapping
 * cancel opens a remarks dialog that requires non-empty text, then a yes/no confirmation whose yes
 * sends the invoice id and remarks to the fragment. The dialogs, the remarks field and the dialog
 * header text are adapter fields shared by all rows.
 */
package com.lantefen.Adapter;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lantefen.Fragment.Fragment_Wallet_Invoice;
import com.lantefen.Model.Mpoints.Mpoints_Invoice_ResponseWallet_invoices;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;

public class MPoints_Invoices_Adapter extends RecyclerView.Adapter<MPoints_Invoices_Adapter.VersionViewHolder> {

    AppCompatActivity appCompatActivity;
    Context mContext;
    Fragment_Wallet_Invoice fragment;
    CoordinatorLayout cont;
    /**
     * The caller's list is held by reference and read by position in bind, in the click handlers
     * and in the dialogs, so the caller must notify the adapter after changing it.
     */
    ArrayList<Mpoints_Invoice_ResponseWallet_invoices>invoiceResponseWalletInvoices;
    /**
     * Holds the last item view inflated by onCreateViewHolder. The empty-remarks snackbar is
     * anchored on it, so it has a value only once at least one row has been created.
     */
    View view;
    /**
     * Comes from the constructor and serves two uses: the hint of the remarks field and the
     * snackbar message shown when the remarks are empty.
     */
    String wallet_cancel_remarks_text;
    String dialog_header_data;
    /**
     * Assigned each time the first cancel dialog opens. isMfaValidation reads it, so validation
     * only works after cancel_remarks_Dialog has run.
     */
    EditText enter_remarks_text;
    Dialog dialog1,dialog2;
    ProgressBar progress_bar;
    TabLayout tabLayout;
    Integer u_id;
    String type;
    String c;
View views;
    Dialog tDialog;
    CoordinatorLayout cordi_view;
    /**
     * Only stores references and the canceled argument as type. No view is touched until
     * RecyclerView calls onCreateViewHolder.
     */
    public MPoints_Invoices_Adapter(AppCompatActivity appCompatActivity, Context mContext, Fragment_Wallet_Invoice fragment_wallet_invoice, ArrayList<Mpoints_Invoice_ResponseWallet_invoices> invoiceResponseWalletInvoices, CoordinatorLayout cl, String wallet_cancel_remarks_text, View views, String canceled) {
        this.appCompatActivity =appCompatActivity;
        this.mContext=mContext;
        this.fragment = fragment_wallet_invoice;
        this.cont=cl;
        this.invoiceResponseWalletInvoices =invoiceResponseWalletInvoices;
        this.wallet_cancel_remarks_text= wallet_cancel_remarks_text;
        this.views=views;
        this.type=canceled;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int i) {

        holder.invoice_no_text.setText(invoiceResponseWalletInvoices.get(i).getInvoice_no());
        holder.in_date_text.setText(invoiceResponseWalletInvoices.get(i).getDate());
        holder.in_dp_text.setText(invoiceResponseWalletInvoices.get(i).getDp());
        holder.in_pv_text.setText(invoiceResponseWalletInvoices.get(i).getPv());
        holder.in_mpoints_text.setText(invoiceResponseWalletInvoices.get(i).getMpoints());
        // For example, an invoice status of Paid is shown as "Invoice Status: Paid".
        holder.status_text.setText("Invoice Status: "+invoiceResponseWalletInvoices.get(i).getInvoice_status());
        holder.cancel_text.setText(Constraints.CANCEL_TEXT);
        holder.view_details_text.setText(Constraints.VIEW_TEXT);
        // A member id of M12 is shown as "(M12)".
        holder.member_id_text.setText("("+ invoiceResponseWalletInvoices.get(i).getMember_id()+")");

        // Overwritten on every bind, so it holds the cancel remarks of the row bound most
        // recently. Both cancel dialogs show this shared value as their header.
        dialog_header_data=invoiceResponseWalletInvoices.get(i).getCancel_remarks();

        // Label and amount are joined with one space. For example, "Amount Payable" and "250" give
        // "Amount Payable 250".
        holder.amount_payable_text.setText(invoiceResponseWalletInvoices.get(i).getAmount_payable_text()+" "+ invoiceResponseWalletInvoices.get(i).getAmount_payable());

        holder.pay_text.setText(invoiceResponseWalletInvoices.get(i).getButton_text());

        // Flags are compared as exact strings, so only "1" shows the cancel and pay areas and the
        // amount. Any other value, such as "0", hides them, and a null flag throws
        // NullPointerException here.
        if (invoiceResponseWalletInvoices.get(i).getCan_cancel().equals("1")) {

            holder.rl_cancel.setVisibility(View.VISIBLE);
            holder.rl_pay.setVisibility(View.VISIBLE);
            holder.amount_payable_text.setVisibility(View.VISIBLE);
        }
        else
        {

            holder.rl_pay.setVisibility(View.GONE);
            holder.rl_cancel.setVisibility(View.GONE);
            holder.amount_payable_text.setVisibility(View.GONE);
        }

        // Runs after the cancel check and can make the amount visible again. With can_cancel "0"
        // and payment_details "1", pay and cancel stay hidden while the mode, status and amount
        // show.
        if(invoiceResponseWalletInvoices.get(i).getPayment_details().equals("1"))
        {

            holder.pay_mode.setVisibility(View.VISIBLE);
            holder.amount_payable_text.setVisibility(View.VISIBLE);
            holder.payament_status_text.setVisibility(View.VISIBLE);
            holder.payament_status_text.setText(invoiceResponseWalletInvoices.get(i).getPayment_status());
            holder.pay_mode.setText(invoiceResponseWalletInvoices.get(i).getPayment_mode());
            holder.amount_payable_text.setText(invoiceResponseWalletInvoices.get(i).getAmount_payable_text()+" "+ invoiceResponseWalletInvoices.get(i).getAmount_payable());

        }
        else
        {

            // amount_payable_text is left as the cancel check set it, so it stays visible here
            // whenever can_cancel is "1".
            holder.pay_mode.setVisibility(View.GONE);
            holder.payament_status_text.setVisibility(View.GONE);
        }
        type.equals("cancel");
    }

    @Override
    public int getItemCount() {

        // Row count follows the held list at call time.
        return invoiceResponseWalletInvoices.size();
    }

    /**
     * Looks up its views once and registers itself as the listener for the three action areas.
     * onClick resolves the adapter position at tap time, so a recycled row acts on the invoice it
     * currently shows.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView invoice_no_text
                ,in_date_text
                ,in_dp_text,in_pv_text
                 ,cancel_text
                ,payament_status_text
                ,pay_text
                ,view_details_text
                ,in_mpoints_text,status_text
                ,amount_payable_text,
                member_id_text,
                pay_mode;

        RelativeLayout rl_view_details,rl_cancel,rl_pay;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            invoice_no_text =(TextView)itemView.findViewById(R.id.invoice_no_text);
            in_date_text =(TextView)itemView.findViewById(R.id.in_date_text);
            in_dp_text =(TextView)itemView.findViewById(R.id.in_dp_text);
            in_pv_text =(TextView)itemView.findViewById(R.id.in_pv_text);
            cancel_text =(TextView)itemView.findViewById(R.id.cancel_text);
            payament_status_text =(TextView)itemView.findViewById(R.id.payament_status_text);
            pay_text =(TextView)itemView.findViewById(R.id.pay_text);
            view_details_text =(TextView)itemView.findViewById(R.id.view_details_text);
            in_mpoints_text =(TextView)itemView.findViewById(R.id.in_mpoints_text);
            status_text =(TextView)itemView.findViewById(R.id.status_text);
            amount_payable_text =(TextView)itemView.findViewById(R.id.amount_payable_text);
            member_id_text =(TextView)itemView.findViewById(R.id.member_id_text);
            pay_mode =(TextView)itemView.findViewById(R.id.pay_mode);

            rl_view_details=(RelativeLayout)itemView.findViewById(R.id.rl_view_details);
            rl_cancel=(RelativeLayout)itemView.findViewById(R.id.rl_cancel);
            rl_pay=(RelativeLayout)itemView.findViewById(R.id.rl_pay);
            rl_view_details.setOnClickListener(this);
            rl_cancel.setOnClickListener(this);
            rl_pay.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.rl_view_details:

                    Intent intent=new Intent(appCompatActivity,ActivityHelpCenter.class);
                    // ActivityHelpCenter reads the extras keyed "invoice_id", "invoicekey" and
                    // "isFrom". The value "5" is passed as is.
                    intent.putExtra("invoice_id",invoiceResponseWalletInvoices.get(getPosition()).getInvoice_id());
                    intent.putExtra("invoicekey",invoiceResponseWalletInvoices.get(getPosition()).getInvoice_key());
                    intent.putExtra("isFrom","5");
                    appCompatActivity.startActivity(intent);
                    break;
                 case R.id.rl_cancel:
                    // Only the position is passed. The dialogs look the invoice up again when the
                    // user confirms.
                    cancel_remarks_Dialog(getPosition());
                    break;
                case R.id.rl_pay:
                    //Paycheck
                    fragment.callPayCheck(invoiceResponseWalletInvoices.get(getPosition()).getInvoice_id(),invoiceResponseWalletInvoices.get(getPosition()).getAmount_payable(),invoiceResponseWalletInvoices.get(getPosition()).getCompany_name(),invoiceResponseWalletInvoices.get(getPosition()).getDescription());
                    break;
            }
        }
    }

    /**
     * First of the two cancel steps. The dialog ignores the back key and outside taps, so it
     * closes only through the cross image or a valid submit. pos is captured for the confirmation
     * step.
     */
    void cancel_remarks_Dialog(final int pos) {
        dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialogbox_cancel_remark1);
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        LinearLayout login_btn = (LinearLayout) dialog1.findViewById(R.id.lllogin);
        ImageView cross_image = (ImageView) dialog1.findViewById(R.id.cross_image);
        TextView dialog_header_text = (TextView) dialog1.findViewById(R.id.dialog_header_text);
        enter_remarks_text = (EditText) dialog1.findViewById(R.id.enter_remarks_text);

        enter_remarks_text.setHint(wallet_cancel_remarks_text);
        // Shows the shared header text from the last bind, not necessarily the tapped row's
        // remarks.
        dialog_header_text.setText(dialog_header_data);

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty remarks keep this dialog open and show a snackbar. Otherwise the
                // confirmation opens first, and then this dialog is dismissed.
                if(!isMfaValidation()){

                }else {
                    cancel_remarks_Dialog2(dialog_header_data, pos, enter_remarks_text.getText().toString());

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

        //code for transparent background of dialog
        dialog1.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlmp = dialog1.getWindow().getAttributes();

        // The window is centered vertically against the right edge and then shifted by the x
        // offset on the next line.
        wlmp.gravity= Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlmp.x=-500;//x position

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.show();



    }
    /**
     * Only an empty string fails, so remarks of spaces alone pass. The snackbar anchors on the
     * adapter's last inflated row view.
     */
    private boolean isMfaValidation() {
        boolean valid = true;
        if (enter_remarks_text.getText().toString().isEmpty()) {
            valid = false;
            Utils.showSnackBar(mContext,view, wallet_cancel_remarks_text);
        }
        return valid;
    }

    /**
     * Second cancel step. The header parameter shadows the field of the same name, so this dialog
     * shows the value handed over by the first dialog. pos and the remarks are captured, and the
     * invoice at pos is looked up in the list only when yes is tapped.
     */
    void cancel_remarks_Dialog2(final String dialog_header_data, final int pos, final String remarks) {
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

                //Cancel invoice Api Call
                fragment.callCancelRemarks(invoiceResponseWalletInvoices.get(pos).getInvoice_id(),remarks);

            dialog2.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No sends nothing. The first dialog was already dismissed, so the whole cancel
                // flow ends here.
                dialog2.dismiss();
            }
        });
        //code for transparent background of dialog
        dialog2.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlmp = dialog2.getWindow().getAttributes();
        wlmp.gravity= Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlmp.x=-500;//x position
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog2.show();
    }


}
