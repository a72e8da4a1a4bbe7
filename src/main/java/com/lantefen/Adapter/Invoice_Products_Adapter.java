/*
 * Lists products for an invoice, each row with a name, a unit dp and pv, and a quantity field.
 * Typing a quantity multiplies that product's dp and pv by it and shows the results in the row.
 * The product's pid, rpid and qty go into selectedProductsLists, and the two amounts go into
 * calculationLists at the same index. After each change addMethod totals every amount and passes
 * the totals to activityCreateInvoice.addPassMethod. finalDataGet turns the selections into JSON.
 * The flags cst and ast are shared by every row's watcher and tell addItem whether the current
 * change matched an existing selection.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lantefen.ActivityCreateInvoice;
import com.lantefen.Fragment.FragmentMPoints;
import com.lantefen.Model.CreateInvoice.Create_Invoice_Calculation_List;
import com.lantefen.Model.CreateInvoice.Invoice_Product_ResponseWallet_products_data;
import com.lantefen.Model.CreateInvoice.Selected_Products_List;
import com.lantefen.R;

import java.util.ArrayList;

public class Invoice_Products_Adapter extends RecyclerView.Adapter<Invoice_Products_Adapter.VersionViewHolder> {

    Context mContext;
    ArrayList<Invoice_Product_ResponseWallet_products_data> productsData;
    View view;
    AppCompatActivity appCompatActivity;
    FragmentMPoints fragment;
    TabLayout tabLayout;
    Dialog tDialog;
    CoordinatorLayout cordi_view;
    ProgressBar progress_bar;
    ActivityCreateInvoice activityCreateInvoice;
    Integer u_id;
    /**
     * A mismatched pid sets cst to 1. A match sets cst to 0 and ast to 1. ast is cleared at the
     * start of each text change, so after the loop ast == 0 means no selection matched.
     */
    int cst = 0, ast = 0;
    /**
     * Entry j here pairs with entry j of calculationLists. Both lists are appended together and
     * updated by the same index, so their lengths and order must stay aligned.
     */
    ArrayList<Selected_Products_List> selectedProductsLists = new ArrayList<>();
    ArrayList<Create_Invoice_Calculation_List> calculationLists = new ArrayList<>();

    public Invoice_Products_Adapter(AppCompatActivity appCompatActivity, Context mContext, ArrayList<Invoice_Product_ResponseWallet_products_data> productsData, ActivityCreateInvoice activityCreateInvoice) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.activityCreateInvoice = activityCreateInvoice;
        this.productsData = productsData;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_invoice_product_list, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder holder, final int position) {


        holder.product_name_text.setText(productsData.get(position).getPname());
        // dp and pv arrive as strings and are parsed with Float.valueOf when a quantity is typed.
        holder.in_dp_text.setText(productsData.get(position).getDp());
        holder.in_pv_text.setText("(" + productsData.get(position).getPv() + ")");


        // Rows are recycled, so the watcher from the previous bind is detached first. Otherwise
        // one keystroke would run the watchers of every earlier position and update other
        // products' entries.
        if (holder.qtyWatcher != null) {
            holder.in_qty_text.removeTextChangedListener(holder.qtyWatcher);
        }
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Selected_Products_List selected_products_list = new Selected_Products_List();
                Create_Invoice_Calculation_List calculation_list = new Create_Invoice_Calculation_List();
                // Resetting ast for each change lets addItem tell whether this change updated an
                // existing entry.
                ast = 0;
                // An empty field zeroes the product's entry instead of removing it. Non-empty text
                // must parse with Integer.valueOf, and non-digit text throws
                // NumberFormatException.
                if (!charSequence.toString().equals("")) {

                    if (selectedProductsLists.size() > 0) {

                        for (int j = 0; j < selectedProductsLists.size(); j++) {

                            // Products are matched by pid, and the matching index j is then used
                            // in calculationLists as well.
                            if (selectedProductsLists.get(j).getPid().equals(productsData.get(position).getPid())) {

                                activityCreateInvoice.hide1();

                                // For example, dp "120.5" with qty "3" gives 361.5, and pv "10"
                                // gives 30.0, shown as "(30.0)".
                                Float dp_amout = Float.valueOf(productsData.get(position).getDp()) * Integer.valueOf(charSequence.toString());
                                Float pv_amount = Float.valueOf(productsData.get(position).getPv()) * Integer.valueOf(charSequence.toString());

                                holder.dp_amount_text.setText(String.valueOf(dp_amout));
                                holder.pv_amount_text.setText("(" + pv_amount + ")");

                                // The quantity is stored as the raw typed string, which is the
                                // value serialized later.
                                selectedProductsLists.get(j).setQty(charSequence.toString());

                                calculationLists.get(j).setDp_value(dp_amout);
                                calculationLists.get(j).setPv_value(pv_amount);

                                // Starting at 0 sums every entry, so the activity receives totals
                                // for the whole invoice, not just this row.
                                addMethod(0);

                               cst = 0;
                               ast = 1;
                            } else {

                                // Entries for other products mark cst. Since a match sets ast,
                                // addItem below appends only when nothing matched.
                                cst = 1;

                            }

                        }

                        // Runs once after the loop, with the same typed text.
                        addItem(position, charSequence.toString());


                    } else {

                        // The first product typed into: both lists are empty, so its entries are
                        // appended at index 0 without a search.
                        activityCreateInvoice.hide1();

                        Float dp_amout = Float.valueOf(productsData.get(position).getDp()) * Integer.valueOf(charSequence.toString());
                        Float pv_amount = Float.valueOf(productsData.get(position).getPv()) * Integer.valueOf(charSequence.toString());

                        holder.dp_amount_text.setText(String.valueOf(dp_amout));
                        holder.pv_amount_text.setText("(" + pv_amount + ")");

                        calculation_list.setDp_value(dp_amout);
                        calculation_list.setPv_value(pv_amount);

                        calculationLists.add(calculation_list);

                        selected_products_list.setPid(productsData.get(position).getPid());
                        selected_products_list.setRpid(productsData.get(position).getRpid());
                        selected_products_list.setQty(charSequence.toString());

                        selectedProductsLists.add(selected_products_list);

                        addMethod(0);

                    }


                } else {

                    // Clearing a field keeps the product's entry with qty "" and zero amounts, so
                    // it still appears in finalDataGet's JSON.
                    for (int k = 0; k < selectedProductsLists.size(); k++) {

                        if (selectedProductsLists.get(k).getPid().equals(productsData.get(position).getPid())) {

                            activityCreateInvoice.hide1();

                            holder.dp_amount_text.setText("0");
                            holder.pv_amount_text.setText("(0)");

                            selectedProductsLists.get(k).setQty(charSequence.toString());

                            calculationLists.get(k).setDp_value((float) 0);
                            calculationLists.get(k).setPv_value((float) 0);

                            addMethod(0);

                            cst = 0;
                            ast = 1;

                        }

                    }

                }


            }

            // Adds the product as a new selection when no existing entry matched it
            public void addItem(int position, String value) {
                // Holds only when at least one entry had another pid and none matched during this
                // change.
                if (cst == 1 && ast == 0) {
                    activityCreateInvoice.hide1();
                    Create_Invoice_Calculation_List calculation_list = new Create_Invoice_Calculation_List();

                    Float dp_amout = Float.valueOf(productsData.get(position).getDp()) * Integer.valueOf(value);
                    Float pv_amount = Float.valueOf(productsData.get(position).getPv()) * Integer.valueOf(value);

                    holder.dp_amount_text.setText(String.valueOf(dp_amout));
                    holder.pv_amount_text.setText("(" + pv_amount + ")");

                    calculation_list.setDp_value(dp_amout);
                    calculation_list.setPv_value(pv_amount);
                    calculationLists.add(calculation_list);
                    // The calculation entry is already appended, so the totals sent here include
                    // the new product before its selection is recorded.
                    addMethod(0);


                    Selected_Products_List selected_products_list = new Selected_Products_List();
                    selected_products_list.setPid(productsData.get(position).getPid());
                    selected_products_list.setRpid(productsData.get(position).getRpid());
                    selected_products_list.setQty(value);

                    selectedProductsLists.add(selected_products_list);

                    ast = 0;

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.in_qty_text.addTextChangedListener(holder.qtyWatcher);

    }

    public String finalDataGet() {

        // Only the selections are serialized. The dp and pv amounts in calculationLists are not
        // part of the JSON.
        Gson gson = new GsonBuilder().create();
        String myJson = gson.toJson(selectedProductsLists);
        return myJson;

    }

    /**
     * Sums pv and dp from index pos to the end of calculationLists, and every call here passes 0.
     * For example, entries (dp 361.5, pv 30.0) and (dp 50.0, pv 5.0) give dp 411.5 and pv 35.0.
     */
    public void addMethod(int pos) {
        Float pv_vaue = (float) 0;
        Float dp_value = (float) 0;

        for (int i = pos; i < calculationLists.size(); i++) {
            pv_vaue = pv_vaue + calculationLists.get(i).getPv_value();
            dp_value = dp_value + calculationLists.get(i).getDp_value();

        }

        // The activity receives the dp total first and the pv total second.
        activityCreateInvoice.addPassMethod(dp_value, pv_vaue);


    }


    @Override
    public int getItemCount() {
        // One row per product; the selection lists only hold products whose quantity was typed
        // into.
        return productsData.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView product_name_text, in_dp_text, in_pv_text, dp_amount_text, pv_amount_text;
        LinearLayout ll_minus;
        TextView in_qty_text;
        /**
         * Remembers the watcher from the latest bind so the next bind of this recycled holder can
         * detach it.
         */
        TextWatcher qtyWatcher;

        public VersionViewHolder(View view) {
            super(view);
            product_name_text = (TextView) view.findViewById(R.id.product_name_text);
            in_dp_text = (TextView) view.findViewById(R.id.in_dp_text);
            in_pv_text = (TextView) view.findViewById(R.id.in_pv_text);
            // The quantity view is cast to EditText but kept as a TextView, which is enough to
            // attach the watcher.
            in_qty_text = (EditText) view.findViewById(R.id.in_qty_text);
            dp_amount_text = (TextView) view.findViewById(R.id.dp_amount_text);
            pv_amount_text = (TextView) view.findViewById(R.id.pv_amount_text);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {


            }

        }


    }


}
