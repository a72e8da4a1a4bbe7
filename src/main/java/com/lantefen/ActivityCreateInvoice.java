/*
 * Runs a multi-step invoice form. The screen first loads its labels and a "buy from" list from the
 * server, narrows the choice through an optional state and store down to a product list, sends the
 * chosen products for a server-side calculation, and saves the invoice after a confirmation
 * dialog. Each step is an RxJava request built the same way (device id, user id, a timestamp in
 * seconds, the stored auth token), and its callbacks run on the main thread and reveal the next
 * panel. Selections are kept in string fields that later requests read, so the calls must run in
 * order: create, buy-from choice, optional state and store, products, continue, save. A
 * full-screen member search overlay, tracked by the shared Constraints.isCLICKSEARCH flag, picks
 * the member for direct invoices.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.InvoiceMemberSearchAdapter;
import com.lantefen.Adapter.Invoice_Products_Adapter;
import com.lantefen.Adapter.SelectBuyFromAdapter;
import com.lantefen.Adapter.SelectStoreSpinnerAdapter;
import com.lantefen.Adapter.SelectWalletStateAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CreateInvoice.CreateInvoiceResponse;
import com.lantefen.Model.CreateInvoice.InvoiceContinueResponse;
import com.lantefen.Model.CreateInvoice.InvoiceMemberResponse;
import com.lantefen.Model.CreateInvoice.InvoiceMemberResponseWallet_downline_members;
import com.lantefen.Model.CreateInvoice.Invoice_Product_Response;
import com.lantefen.Model.CreateInvoice.Invoice_Product_ResponseWallet_products_data;
import com.lantefen.Model.CreateInvoice.WalletStoreResponse;
import com.lantefen.Model.CreateInvoice.WalletStoreResponseWallet_store_list;
import com.lantefen.Model.CreateInvoice.Wallet_BuyFromList_Response;
import com.lantefen.Model.CreateInvoice.Wallet_State_Response;
import com.lantefen.Model.CreateInvoice.Wallet_State_ResponseWallet_state_list;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity that owns the whole invoice form; the product adapter and the member search adapter are
 * both handed this instance, and its public methods addPassMethod, getMemberData, hide and hide1
 * change the form's state from outside the class's own listeners.
 */
public class ActivityCreateInvoice extends AppCompatActivity {


    /**
     * Both appCompatActivity and context alias this activity; they are set by field initializers,
     * so they can be used in onCreate before any view is bound.
     */
    AppCompatActivity appCompatActivity = this;
    /**
     * Created in onCreate; used to read the stored auth token for every request and to cache the
     * buy-from list under the key "buyfrom".
     */
    Prefs prefs;
    NestedScrollView nested_scroll_view;
    AppBarLayout appBar_kyc;
    /**
     * Holds the member search that is still running so callSearch can unsubscribe from it before
     * starting a new one; it stays null until the first search is made.
     */
    Subscription searchSubscription;
    Context context = this;
    Spinner select_store_spinner, select_buyfrom_spinner, select_state_spinner;
    CoordinatorLayout cl_schedule_training;
    /**
     * rl_LoaderSecondStepAddNew is the loading overlay that every request shows and hides; the
     * other layouts are panels whose visibility marks which step of the form the user has reached.
     */
    RelativeLayout rl_LoaderSecondStepAddNew, rl_continue, rl_direct_member, rl_mpoint_usable, rl_payable_amount, rl_finalsubmit, rl_search_open, rl_search, rl_main_store, rl_main_state;
    LinearLayout ll_list_main, rl_sum_dp_pv;
    RecyclerView recyclerview_products, autoSearchList;
    RadioGroup radio_group;
    TextView invoice_for_tagline, mpoint_usable_text, mpoints_data, payable_invoice_value, continue_text, invoice_for_text, save_text, invoice_tagline, payable_invoice_text, total_dp_value_after, total_pv_value_after, direct_member_text, submit_remarks, search_item_text, select_store_text, select_buyfrom_text, select_state_text;
    RadioButton self_radio, direct_radio;
    public Invoice_Products_Adapter invoiceProductsAdapter;
    /**
     * invoice_for is "0" for a self invoice and "1" for an invoice for a direct member, as set by
     * the radio group, and is the only string here with a starting value. The rest are labels
     * taken from the create response or selections and server totals that later requests send, and
     * each stays null until its step runs.
     */
    String invoice_for = "0", branch_id_no, invoice_tagself, invoice_tagdirect,button_text_final, productlist_final, member_id_final, pv_text_from, dp_text_from, final_pv_used, final_dp_used, final_mpoints_used, finalpayable_amount, store_text_all, buyfrom_select_id, state_text_all, state_select_id;
    CheckBox checkbox_mpoints;
    /**
     * check_box_alert is the server text shown when mpoints are ticked below the threshold;
     * sure_dailog_text fills the confirmation dialog before saving.
     */
    String check_box_alert, sure_dailog_text;
    EditText autoSearch;
    InvoiceMemberSearchAdapter invoiceMemberSearchAdapter;
    /**
     * Buy-from list with its prompt row at index 0; it is reloaded from prefs whenever the invoice
     * type radio changes.
     */
    ArrayList<Wallet_BuyFromList_Response> store_final_radio;
    /**
     * checkbox_value is the PV threshold, as a numeric string from the create response, needed
     * before mpoints may be used; checkbox_clicked is the "0" or "1" flag sent as _use_my_mpoints
     * by callContinue and callSave.
     */
    String checkbox_value = "0", checkbox_clicked = "0";
    /**
     * dialog is reused by three message dialogs, and each new one replaces the reference; their OK
     * listeners dismiss whatever dialog the field holds at the moment of the tap. dialog1 belongs
     * only to the save confirmation.
     */
    Dialog dialog, dialog1;
    ImageView close_icon;
    Float dp_value_pass;

    /**
     * Binds the views, starts the first request, then wires the listeners. The request delivers
     * its result through the main thread, which is busy running this method, so every listener is
     * in place before that result arrives.
     */
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice);
        // Initialised here so the list is never null, even if the radio handlers read it before
        // anything else assigns it.
        store_final_radio = new ArrayList<>();
        prefs = new Prefs();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is blanked below so the toolbar shows only the up arrow.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // The up arrow goes through onBackPressed rather than finishing directly, so it closes the
        // search overlay first when that overlay is open.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        appBar_kyc = (AppBarLayout) findViewById(R.id.appBar_kyc);
        nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        select_store_spinner = (Spinner) findViewById(R.id.select_store_spinner);
        select_buyfrom_spinner = (Spinner) findViewById(R.id.select_buyfrom_spinner);
        select_state_spinner = (Spinner) findViewById(R.id.select_state_spinner);
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_continue = (RelativeLayout) findViewById(R.id.rl_continue);
        rl_sum_dp_pv = (LinearLayout) findViewById(R.id.rl_sum_dp_pv);
        rl_direct_member = (RelativeLayout) findViewById(R.id.rl_direct_member);
        rl_mpoint_usable = (RelativeLayout) findViewById(R.id.rl_mpoint_usable);
        rl_payable_amount = (RelativeLayout) findViewById(R.id.rl_payable_amount);
        rl_finalsubmit = (RelativeLayout) findViewById(R.id.rl_finalsubmit);
        checkbox_mpoints = (CheckBox) findViewById(R.id.checkbox_mpoints);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        recyclerview_products = (RecyclerView) findViewById(R.id.recyclerview_products);
        autoSearchList = (RecyclerView) findViewById(R.id.autoSearchList);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        mpoint_usable_text = (TextView) findViewById(R.id.mpoint_usable_text);
        continue_text = (TextView) findViewById(R.id.continue_text);
        direct_member_text = (TextView) findViewById(R.id.direct_member_text);
        select_store_text = (TextView) findViewById(R.id.select_store_text);
        submit_remarks = (TextView) findViewById(R.id.submit_remarks);
        invoice_for_text = (TextView) findViewById(R.id.invoice_for_text);
        search_item_text = (TextView) findViewById(R.id.search_item_text);
        select_buyfrom_text = (TextView) findViewById(R.id.select_buyfrom_text);
        select_state_text = (TextView) findViewById(R.id.select_state_text);
        payable_invoice_text = (TextView) findViewById(R.id.payable_invoice_text);
        total_dp_value_after = (TextView) findViewById(R.id.total_dp_value_after);
        invoice_tagline = (TextView) findViewById(R.id.invoice_tagline);
        total_pv_value_after = (TextView) findViewById(R.id.total_pv_value_after);
        save_text = (TextView) findViewById(R.id.save_text);
        invoice_for_tagline = (TextView) findViewById(R.id.invoice_for_tagline);
        self_radio = (RadioButton) findViewById(R.id.self_radio);
        direct_radio = (RadioButton) findViewById(R.id.direct_radio);
        ll_list_main = (LinearLayout) findViewById(R.id.ll_list_main);
        rl_search_open = (RelativeLayout) findViewById(R.id.linear_search);
        autoSearch = (EditText) findViewById(R.id.auto_search);
        rl_main_store = (RelativeLayout) findViewById(R.id.rl_main_store);
        rl_main_state = (RelativeLayout) findViewById(R.id.rl_main_state);
        close_icon = (ImageView) findViewById(R.id.close_icon);
        mpoints_data = (TextView) findViewById(R.id.mpoints_data);
        payable_invoice_value = (TextView) findViewById(R.id.payable_invoice_value);

        // Loads every label and the buy-from list; later steps depend on strings this response
        // stores (store_text_all, state_text_all, dp_text_from, pv_text_from and the three
        // checkbox values).
        callCreateInvoice();


        // Switching between self and direct changes invoice_for, which the store, product,
        // continue and save requests all send, so the rest of the form is reset here.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.self_radio:
                        rl_direct_member.setVisibility(View.GONE);
                        invoice_for = "0";
                        hide1();
                        invoice_for_tagline.setText(invoice_tagself);
                        // Rebuilding the buy-from spinner from the cached list gives it a new
                        // adapter that starts on the prompt row, so the state, store and product
                        // choices begin again for the new invoice type without another network
                        // request.
                        store_final_radio = prefs.getBUYFROM(context, "buyfrom");
                        BuyFrom(store_final_radio);

                        break;

                    case R.id.direct_radio:
                        // Only direct invoices show the member row that opens the search overlay.
                        rl_direct_member.setVisibility(View.VISIBLE);
                        invoice_for = "1";
                        hide1();
                        invoice_for_tagline.setText(invoice_tagdirect);
                        store_final_radio = prefs.getBUYFROM(context, "buyfrom");
                        BuyFrom(store_final_radio);

                        break;
                }
            }
        });
        // Continue sends the current product selection for pricing; the adapter's finalDataGet
        // result is what gets sent, and a null result sends nothing.
        rl_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // invoiceProductsAdapter is null until the first product list has loaded, so a tap
                // before then throws inside this block and only prints a stack trace.
                try {

                    if (invoiceProductsAdapter.finalDataGet() != null) {
                        // Kept for callSave, which must send the same product string that the
                        // continue step priced.
                        productlist_final = invoiceProductsAdapter.finalDataGet();
                        callContinue(invoiceProductsAdapter.finalDataGet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // Saving always goes through the confirmation dialog; callSave only runs from that
        // dialog's OK button.
        rl_finalsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sureAlert();
            }
        });

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher with an empty string, which hides any result
                // list left over from an earlier search.
                autoSearch.setText("");
                rl_search_open.setVisibility(View.VISIBLE);
                nested_scroll_view.setVisibility(View.GONE);
                appBar_kyc.setVisibility(View.GONE);
                // Shared static flag read by onBackPressed; every path that closes the overlay
                // (the close icon, back, and getMemberData) resets it.
                Constraints.isCLICKSEARCH = true;

            }
        });

        close_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rl_search_open.setVisibility(View.GONE);
                nested_scroll_view.setVisibility(View.VISIBLE);
                appBar_kyc.setVisibility(View.VISIBLE);
                Constraints.isCLICKSEARCH = false;

            }
        });

        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the list; text whose trimmed length is under three does
                // nothing; three or more characters start a search. The untrimmed text is sent, so
                // "  abc" passes the check and is searched as "  abc", while "ab" or "   " keeps
                // whatever list is already shown.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 3) {
                        callSearch(autoSearch.getText().toString());
                    }
                } else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes the search overlay and restores the form; only when the overlay is
        // closed does it leave the screen.
        if (Constraints.isCLICKSEARCH) {
            rl_search_open.setVisibility(View.GONE);
            nested_scroll_view.setVisibility(View.VISIBLE);
            appBar_kyc.setVisibility(View.VISIBLE);
            Constraints.isCLICKSEARCH = false;
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Receives the DP and PV totals and turns them into the labels and the strings that callSave
     * sends. The labels are built by string concatenation, so a DP of 250.0 shows as the server's
     * DP label followed by "250.0", and a PV of 40.5 shows after its label as "(40.5)". Nothing in
     * this class calls it.
     */
    public void addPassMethod(Float dp_cali, Float pv_cali) {
        checkbox_mpoints.setVisibility(View.VISIBLE);
        total_dp_value_after.setText(dp_text_from + dp_cali);
        total_pv_value_after.setText(pv_text_from + "(" + pv_cali + ")");
        final_dp_used = String.valueOf(dp_cali);
        final_pv_used = String.valueOf(pv_cali);
        // checkbox_value must hold a number: it is "0" until the create response replaces it, and
        // a non-numeric string would make Float.valueOf throw NumberFormatException here.
        Float value = Float.valueOf(checkbox_value);

        // The threshold check runs again on every new total. With a threshold of 100, a PV of 80
        // unticks the box and sets the flag to "0", while a PV of 120 with the box ticked sets it
        // to "1"; a PV of 120 with the box unticked leaves the flag as it was.
        if (pv_cali >= value) {
            if (checkbox_mpoints.isChecked()) {
                checkbox_clicked = "1";
            }
        } else {
            checkbox_clicked = "0";
            checkbox_mpoints.setChecked(false);

        }
        // The listener is replaced on each call, so it always compares against the pv_cali and
        // threshold captured by the latest call. A tick below the threshold is undone and the
        // server's alert is shown instead.
        checkbox_mpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox_mpoints.isChecked()) {
                    if (pv_cali >= value) {

                        checkbox_clicked = "1";
                    } else {
                        checkboxAlertDailog(check_box_alert);
                        checkbox_clicked = "0";
                        checkbox_mpoints.setChecked(false);
                    }
                } else {
                    checkbox_clicked = "0";
                }
                // Any change to the mpoints choice invalidates the payable amount already shown,
                // so the form goes back to needing Continue.
                hide1();
            }

        });

    }


    /**
     * A new adapter is built for every product load, so invoiceProductsAdapter always points at
     * the latest list, which is the one Continue reads. Nested scrolling is turned off so the list
     * moves with the surrounding NestedScrollView instead of scrolling on its own.
     */
    public void Invoice_Recycler(ArrayList<Invoice_Product_ResponseWallet_products_data> dat) {
        try {

            LinearLayoutManager mLayoutManagerUpline = new LinearLayoutManager(appCompatActivity);
            recyclerview_products.setLayoutManager(mLayoutManagerUpline);
            recyclerview_products.setVisibility(View.VISIBLE);
            invoiceProductsAdapter = new Invoice_Products_Adapter(appCompatActivity, context, dat, this);
            recyclerview_products.setAdapter(invoiceProductsAdapter);
            recyclerview_products.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each search result replaces the list with a new adapter that is given this activity; the
     * list is made visible here because the watcher hides it when the search text is cleared.
     */
    public void search_Recycler(ArrayList<InvoiceMemberResponseWallet_downline_members> downline_members) {
        try {

            LinearLayoutManager mLayoutManagerUpline = new LinearLayoutManager(appCompatActivity);
            autoSearchList.setLayoutManager(mLayoutManagerUpline);
            autoSearchList.setVisibility(View.VISIBLE);
            invoiceMemberSearchAdapter = new InvoiceMemberSearchAdapter(appCompatActivity, context, downline_members, this);
            autoSearchList.setAdapter(invoiceMemberSearchAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Index 0 of buy_from_list is the prompt row added in callCreateInvoice, so a spinner position
     * maps straight to a list index and position 0 means nothing is chosen. A new listener is
     * attached on every call, so it always reads the list passed in most recently.
     */
    public void BuyFrom(final ArrayList<Wallet_BuyFromList_Response> buy_from_list) {

        SelectBuyFromAdapter dataAdapter = new SelectBuyFromAdapter(appCompatActivity, R.layout.dropdown_list, buy_from_list);
        select_buyfrom_spinner.setAdapter(dataAdapter);

        select_buyfrom_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Choosing the prompt row hides everything downstream, from the state and
                        // store pickers to the totals and the save button.
                        if (position == 0) {
                            rl_main_store.setVisibility(View.GONE);
                            rl_main_state.setVisibility(View.GONE);
                            recyclerview_products.setVisibility(View.GONE);
                            ll_list_main.setVisibility(View.GONE);
                            rl_continue.setVisibility(View.GONE);
                            rl_finalsubmit.setVisibility(View.GONE);
                            rl_mpoint_usable.setVisibility(View.GONE);
                            rl_payable_amount.setVisibility(View.GONE);
                            rl_sum_dp_pv.setVisibility(View.GONE);


                        } else {
                            // A getState_show value of "0" means this source needs no state or
                            // store: both ids are cleared and products load at once with an empty
                            // branch id. Any other value loads the states and shows the state and
                            // store pickers, and products wait for a store choice. The prompt row,
                            // whose fields were never set, never reaches this test because
                            // position 0 is handled above.
                            if (buy_from_list.get(position).getState_show().equals("0")) {
                                rl_main_store.setVisibility(View.GONE);
                                rl_main_state.setVisibility(View.GONE);
                                buyfrom_select_id = buy_from_list.get(position).getId();
                                branch_id_no = "";
                                state_select_id = "";
                                callGetProducts(branch_id_no);
                                rl_sum_dp_pv.setVisibility(View.VISIBLE);

                            } else {
                                buyfrom_select_id = buy_from_list.get(position).getId();
                                callGetState(buyfrom_select_id);
                                rl_main_store.setVisibility(View.VISIBLE);
                                rl_main_state.setVisibility(View.VISIBLE);

                            }
                        }
                        // Runs for every selection, including the prompt row, so no save button
                        // survives a change of source.
                        hide1();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });
    }




    /**
     * Same prompt-row arrangement as BuyFrom: position 0 is the row named with state_text_all, and
     * positions from 1 onward index the server's states directly.
     */
    private void State(final ArrayList<Wallet_State_ResponseWallet_state_list> stateLists) {


        SelectWalletStateAdapter dataAdapter = new SelectWalletStateAdapter(appCompatActivity, R.layout.dropdown_list, stateLists);
        select_state_spinner.setAdapter(dataAdapter);

        select_state_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The prompt row reloads stores with an empty state id. state_select_id
                        // keeps whatever state was chosen before, and hide1 is not called in this
                        // branch.
                        if (position == 0) {

                            callGetStore("");

                        } else {
                            state_select_id = stateLists.get(position).getId();
                            callGetStore(state_select_id);
                            hide1();

                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });


    }


    /**
     * Store picker built from a list whose index 0 is the prompt row named with store_text_all;
     * choosing a real store sets branch_id_no and loads that store's products.
     */
    private void Spi(final ArrayList<WalletStoreResponseWallet_store_list> store_list) {
        SelectStoreSpinnerAdapter dataAdapter = new SelectStoreSpinnerAdapter(appCompatActivity, R.layout.dropdown_list, store_list);
        select_store_spinner.setAdapter(dataAdapter);
        select_store_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The prompt row sets the branch id to "0", while the no-state path in
                        // BuyFrom uses an empty string; the product, totals and payment panels
                        // stay hidden until a real store is picked.
                        if (position == 0) {
                            branch_id_no = "0";
                            recyclerview_products.setVisibility(View.GONE);
                            ll_list_main.setVisibility(View.GONE);
                            rl_continue.setVisibility(View.GONE);
                            rl_finalsubmit.setVisibility(View.GONE);
                            rl_mpoint_usable.setVisibility(View.GONE);
                            rl_payable_amount.setVisibility(View.GONE);
                            rl_sum_dp_pv.setVisibility(View.GONE);

                        } else {
                            // The totals row is shown as soon as a store is chosen, before its
                            // products arrive.
                            rl_sum_dp_pv.setVisibility(View.VISIBLE);
                            branch_id_no = store_list.get(position).getId();
                            callGetProducts(branch_id_no);
                            hide1();

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });

    }

    /**
     * Every request method here follows the same steps: show the loader, refresh the device id,
     * build the parameters in order, stamp the time in seconds, pass the parameters to
     * AuthenticationClass, then send with the app token, signature, timestamp and auth token. This
     * one asks for the states of the chosen buy-from source and hands them to State.
     */
    public void callGetState(final String pk) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Constraints.deviceId is a shared static, refreshed from the platform's ANDROID_ID
        // setting before each request.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // LinkedHashMap keeps keys in the order they are put, so the map seen by
        // AuthenticationClass and by the API always has the same key order.
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_buy_from", pk);


        // Milliseconds divided by 1000 give whole seconds with the remainder dropped, so
        // 12,345,678 ms becomes 12,345; the same value is stored in HttpConstant.TimeStamp and
        // passed as the request's time argument.
        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // testApiCall runs before HttpConstant.Signature is read below, so the params map must be
        // complete by this point; a key added after this line would not be part of what
        // testApiCall saw.
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        // subscribeOn runs the call on a new thread and observeOn delivers every callback on the
        // main thread, which is what lets the observer change views directly.
        myCall.callWalletStateList("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Wallet_State_Response>() {
                               @Override
                               public void onCompleted() {
                                   // The loader is hidden on every way the call can end: each
                                   // result, completion and error.
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(Wallet_State_Response response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   // The server reports success as the string "1", compared
                                   // without regard to case; anything else is treated as a failure
                                   // carrying a message.
                                   if (success.equalsIgnoreCase("1")) {


                                       // A prompt row named with state_text_all goes in front of
                                       // the server's states so State can treat position 0 as no
                                       // state chosen. A null list leaves the state spinner as it
                                       // was.
                                       if (response.getWallet_state_list() != null) {
                                           Wallet_State_ResponseWallet_state_list wallet_state_list = new Wallet_State_ResponseWallet_state_list();
                                           ArrayList<Wallet_State_ResponseWallet_state_list> state_listfinal = new ArrayList<>();
                                           wallet_state_list.setName(state_text_all);
                                           state_listfinal.add(wallet_state_list);
                                           state_listfinal.addAll(response.getWallet_state_list());

                                           State(state_listfinal);
                                       }
                                   } else {
                                       // Failures show the server's own message in a snackbar and
                                       // leave the state spinner unchanged.
                                       String success_message = response.getResponse_msg();
                                       Utils.showSnackBar(appCompatActivity, cl_schedule_training, success_message);

                                   }

                               }
                           }
                );


        // This check runs after the request has already been subscribed, so it only chooses
        // between showing the loader again and showing the offline snackbar; it does not stop the
        // call.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Loads the stores for a state. Besides the state id it sends the buy-from id and invoice_for,
     * so the store list depends on all three current choices.
     */
    public void callGetStore(final String pk) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_state_id", pk);
        jsonParams.put("_buy_from", buyfrom_select_id);
        jsonParams.put("_invoice_for", invoice_for);
        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        myCall.callWalletStoreList("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletStoreResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(WalletStoreResponse response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   if (success.equalsIgnoreCase("1")) {


                                       // A prompt row named with store_text_all is put at index 0
                                       // so Spi can treat position 0 as no store chosen.
                                       if (response.getWallet_store_list() != null) {
                                           WalletStoreResponseWallet_store_list walletStoreResponseWallet_store_list = new WalletStoreResponseWallet_store_list();
                                           ArrayList<WalletStoreResponseWallet_store_list> stor_list = new ArrayList<>();
                                           walletStoreResponseWallet_store_list.setName(store_text_all);
                                           stor_list.add(walletStoreResponseWallet_store_list);
                                           stor_list.addAll(response.getWallet_store_list());

                                           Spi(stor_list);
                                       }
                                   } else {

                                       // On failure the spinner still gets a list holding only the
                                       // prompt row, so stores from an earlier state are not left
                                       // selectable; the server message is then shown.
                                       WalletStoreResponseWallet_store_list walletStoreResponseWallet_store_list = new WalletStoreResponseWallet_store_list();
                                       ArrayList<WalletStoreResponseWallet_store_list> stor_list = new ArrayList<>();
                                       walletStoreResponseWallet_store_list.setName(store_text_all);
                                       stor_list.add(walletStoreResponseWallet_store_list);

                                       Spi(stor_list);
                                       String success_message = response.getResponse_msg();
                                       Utils.showSnackBar(appCompatActivity, cl_schedule_training, success_message);

                                   }

                               }
                           }
                );


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Loads the product list. br_id is a real store id from Spi, or an empty string when the
     * buy-from source needs no store; invoice_for and buyfrom_select_id are sent with it.
     */
    public void callGetProducts(final String br_id) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_branch_id", br_id);
        jsonParams.put("_invoice_for", invoice_for);
        jsonParams.put("_buy_from", buyfrom_select_id);

        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        myCall.callInvoiceProducts("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Invoice_Product_Response>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(Invoice_Product_Response response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   if (success.equalsIgnoreCase("1")) {


                                       // A non-null product list makes Continue available and
                                       // builds a fresh adapter that Continue will read.
                                       if (response.getWallet_products_data() != null) {
                                           rl_continue.setVisibility(View.VISIBLE);
                                           Invoice_Recycler(response.getWallet_products_data());
                                           ll_list_main.setVisibility(View.VISIBLE);
                                           recyclerview_products.setVisibility(View.VISIBLE);
                                       } else {

                                           // A null list hides the products but leaves the
                                           // Continue button as it was.
                                           recyclerview_products.setVisibility(View.GONE);
                                           ll_list_main.setVisibility(View.GONE);

                                       }
                                   } else {
                                       String success_message = response.getResponse_msg();
                                       Utils.showSnackBar(appCompatActivity, cl_schedule_training, success_message);

                                   }

                               }
                           }
                );


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * First request of the screen; it sends only the device and user ids and fills in every label
     * the form uses.
     */
    public void callCreateInvoice() {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);

        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // An empty token is sent when no auth token has been stored.
        String authToken = "";
        // The token is read once for the null test and again for the value.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        myCall.callCreateInvoices("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateInvoiceResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(CreateInvoiceResponse response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   // Labels come from this response. Some go straight into views;
                                   // others are kept in fields for later use: store_text_all and
                                   // state_text_all name the prompt rows, dp_text_from and
                                   // pv_text_from prefix the totals, and the three checkbox values
                                   // drive the threshold check in addPassMethod.
                                   if (success.equalsIgnoreCase("1")) {
                                       nested_scroll_view.setVisibility(View.VISIBLE);
                                       invoice_tagline.setText(response.getWallet_invoice_tagline());
                                       invoice_for_text.setText(response.getWallet_invoice_options_text());
                                       select_store_text.setText(response.getWallet_store_text());
                                       store_text_all = response.getWallet_store_text();
                                       direct_member_text.setText(response.getWallet_direct_text());
                                       continue_text.setText(response.getWallet_continue_btn_text());
                                       payable_invoice_text.setText(response.getWallet_payable_text());
                                       dp_text_from = response.getWallet_totaldp_text();
                                       pv_text_from = response.getWallet_totalpv_text();
                                       save_text.setText(response.getWallet_submit_text());
                                       sure_dailog_text = response.getWallet_submit_remarks();
                                       search_item_text.setText(response.getWallet_member_search_text());
                                       invoice_tagself = response.getWallet_invoice_self_remarks();
                                       invoice_tagdirect = response.getWallet_invoice_directs_remarks();
                                       // The self remarks are shown first because invoice_for
                                       // starts as "0", the self invoice.
                                       invoice_for_tagline.setText(response.getWallet_invoice_self_remarks());
                                       select_state_text.setText(response.getWallet_state_list_text());
                                       state_text_all = response.getWallet_state_list_text();
                                       select_buyfrom_text.setText(response.getWallet_buy_from_list_text());
                                       checkbox_mpoints.setText(response.getWallet_use_mpoints_check_label());
                                       checkbox_value = response.getWallet_use_mpoints_check_amt();
                                       check_box_alert = response.getWallet_use_mpoints_check_alert();


                                       // The prompt row named with the buy-from label goes first;
                                       // the full list is cached under "buyfrom" so the radio
                                       // handlers can rebuild the spinner later without another
                                       // request.
                                       if (response.getWallet_buy_from_list() != null) {
                                           Wallet_BuyFromList_Response wallet_buyFromList_response = new Wallet_BuyFromList_Response();
                                           ArrayList<Wallet_BuyFromList_Response> buy_from_list = new ArrayList<>();
                                           wallet_buyFromList_response.setName(response.getWallet_buy_from_list_text());
                                           buy_from_list.add(wallet_buyFromList_response);
                                           buy_from_list.addAll(response.getWallet_buy_from_list());
                                           prefs.setBUYFROM("buyfrom", buy_from_list);
                                           BuyFrom(buy_from_list);


                                       }

                                   } else {
                                       String success_message = response.getResponse_msg();
                                       Utils.showSnackBar(appCompatActivity, cl_schedule_training, success_message);
                                   }

                               }
                           }
                );

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Sends the product string together with every current selection so the server can work out
     * the usable mpoints and the payable amount. member_id_final stays null until a member is
     * picked in the search overlay, and it is sent in either case.
     */
    public void callContinue(final String str) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_products", str);
        jsonParams.put("_invoice_for", invoice_for);
        jsonParams.put("_branch_id", branch_id_no);
        jsonParams.put("_member_id", member_id_final);
        jsonParams.put("_state_id", state_select_id);
        jsonParams.put("_buy_from", buyfrom_select_id);
        jsonParams.put("_use_my_mpoints", checkbox_clicked);

        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        myCall.callInvoiceContinue("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceContinueResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(InvoiceContinueResponse response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   // Success moves the form to its last step: the mpoints figure
                                   // and the payable amount are shown, and Continue is hidden so
                                   // only Save remains.
                                   if (success.equalsIgnoreCase("1")) {

                                       rl_mpoint_usable.setVisibility(View.VISIBLE);
                                       rl_payable_amount.setVisibility(View.VISIBLE);
                                       rl_finalsubmit.setVisibility(View.VISIBLE);
                                       rl_continue.setVisibility(View.GONE);

                                       mpoint_usable_text.setText(response.getUse_m_points_text());
                                       mpoints_data.setText(response.getUse_m_points_usable());
                                       payable_invoice_value.setText(response.getInvoice_value_payable());


                                       submit_remarks.setText(response.getSubmit_remarks());
                                       submit_remarks.setVisibility(View.VISIBLE);

                                       // The server's strings are kept unchanged because callSave
                                       // sends them back as _totalmpointsused and _balancepayable.
                                       final_mpoints_used = response.getUse_m_points_usable();
                                       finalpayable_amount = response.getInvoice_value_payable();
                                   } else {
                                       // Pricing errors use the modal error dialog rather than a
                                       // snackbar, so the user has to acknowledge them.
                                       String success_message = response.getResponse_msg();
                                         AlertDailogForError2(success_message);

                                   }

                               }
                           }
                );


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Sends the values captured at the continue step (productlist_final, final_mpoints_used,
     * finalpayable_amount) plus the DP and PV totals from addPassMethod. hide1 hides the Save
     * button after each radio, spinner, checkbox or member change in this class, so from those
     * changes Save is only reachable after a fresh Continue.
     */
    public void callSave() {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_products", productlist_final);
        jsonParams.put("_invoice_for", invoice_for);
        jsonParams.put("_branch_id", branch_id_no);
        jsonParams.put("_member_id", member_id_final);
        jsonParams.put("_totaldp", final_dp_used);
        jsonParams.put("_totalpv", final_pv_used);
        jsonParams.put("_totalmpointsused", final_mpoints_used);
        jsonParams.put("_balancepayable", finalpayable_amount);
        jsonParams.put("_state_id", state_select_id);
        jsonParams.put("_buy_from", buyfrom_select_id);
        jsonParams.put("_use_my_mpoints", checkbox_clicked);


        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        myCall.callSaveInvoiceData("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(DefaultResponse response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   // On success the confirmation dialog is the only way forward;
                                   // its OK button leaves this screen for the wallet.
                                   if (success.equalsIgnoreCase("1")) {


                                     sureAlettDialogbox1(response.getResponse_msg());

                                   }

                                   else {
                                       String success_message = response.getResponse_msg();
                                       AlertDailogForError2(success_message);

                                   }

                               }
                           }
                );


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Searches members whose text matches what was typed; the results fill the overlay's list
     * through search_Recycler.
     */
    public void callSearch(final String starting_with) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis myCall = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<String, String>();
        jsonParams.put("_deviceid", Constraints.deviceId);
        jsonParams.put("_userid", Constraints.loginId);
        jsonParams.put("_search_text", starting_with);

        long currentTime = System.currentTimeMillis();
        currentTime = (currentTime / 1000L);
        HttpConstant.TimeStamp = "" + currentTime;


        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonParams);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {

            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }

        // Unsubscribing the earlier search drops its remaining callbacks, so a slow reply for
        // "abc" cannot overwrite the results for "abcd" that were asked for after it.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = myCall.callSearchMember("YOUR_APP_TOKEN", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, jsonParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceMemberResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();


                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                               }

                               @Override
                               public void onNext(InvoiceMemberResponse response) {
                                   String success = response.getSuccess();
                                   rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                   if (success.equalsIgnoreCase("1")) {


                                       // Each successful reply replaces the list wholesale with
                                       // the new members.
                                       search_Recycler(response.getWallet_downline_members());
                                   } else {
                                       String success_message = response.getResponse_msg();
                                       Utils.showSnackBar(appCompatActivity, cl_schedule_training, success_message);

                                   }

                               }
                           }
                );


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Lighter reset than hide1: it only swaps Save back to Continue and leaves the mpoints row,
     * the payable row and the remarks as they are.
     */
    public void hide() {
        rl_continue.setVisibility(View.VISIBLE);
        rl_finalsubmit.setVisibility(View.GONE);
    }


    /**
     * Returns the form to its state before Continue. The payable figures shown belong to the
     * previous inputs, so they are hidden along with Save until Continue runs again.
     */
    public void hide1() {
        rl_continue.setVisibility(View.VISIBLE);
        rl_finalsubmit.setVisibility(View.GONE);
        rl_mpoint_usable.setVisibility(View.GONE);
        rl_payable_amount.setVisibility(View.GONE);
        submit_remarks.setVisibility(View.GONE);
    }

    void AlertDailogForError2(String message){
        // Message dialog with a single OK button. FEATURE_NO_TITLE is requested before
        // setContentView, as Android requires for window features.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);


        Button btn_ok = (Button)dialog. findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Full width and content height; set after the content view so the window's own defaults
        // do not override it.
        dialog.getWindow().setLayout
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity, x is measured from the right edge of the screen instead of the left.
        wmlp.gravity=Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        wmlp.x = -500;   //x position




        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Not cancelable, so back and outside taps are ignored and only OK closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    // Confirmation dialog before saving the invoice
    void sureAlert(){
        // Uses its own dialog1 field, so opening it does not replace a message dialog held in
        // dialog.
        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.invoice_sure_dialogbox);

        TextView tv_alert = (TextView) dialog1.findViewById(R.id.tv_alert);
        // sure_dailog_text comes from the create response; it is null until that response
        // succeeds.
        tv_alert.setText(sure_dailog_text);


        Button btn_ok = (Button)dialog1. findViewById(R.id.btn_ok);

        Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before callSave so the confirmation is gone while the loader shows
                // during the save request.
                dialog1.dismiss();
                callSave();

            }
        });

        // Cancel closes the dialog and leaves the priced form exactly as it was, ready for another
        // save attempt.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.getWindow().setLayout
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity=Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog1.setCancelable(false);
        dialog1.show();
    }

    // Success dialog after saving; returns to the wallet screen
    void sureAlettDialogbox1(String alert_msg){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(alert_msg);


        Button btn_ok = (Button)dialog. findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses an ActivityWallet already in the task and
                // removes the activities above it instead of stacking a new one; the extra isFrom
                // "2" is passed along, and finish closes this screen in every case.
                Intent i = new Intent(appCompatActivity, ActivityWallet.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("isFrom", "2");
                startActivity(i);
                finish();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity=Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Not cancelable, so the only exit from a saved invoice is the OK button that leads to the
        // wallet.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * The parameter has the same name as the field, hence this.member_id_final. The picked id is
     * shown in the search row, the overlay closes the same way close_icon closes it, and hide1
     * forces a new Continue for the new member.
     */
    public void getMemberData(String member_id_final) {

        recyclerview_products.setVerticalScrollbarPosition(0);


        search_item_text.setText(member_id_final);
        this.member_id_final = member_id_final;
        rl_search_open.setVisibility(View.GONE);
        nested_scroll_view.setVisibility(View.VISIBLE);
        appBar_kyc.setVisibility(View.VISIBLE);
        Constraints.isCLICKSEARCH = false;
        hide1();
    }

    /**
     * Shown from the mpoints checkbox listener when the box is ticked below the PV threshold; it
     * uses the same layout and window settings as the error dialog and also replaces whatever
     * dialog the field held.
     */
    void checkboxAlertDailog(String message){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);


        Button btn_ok = (Button)dialog. findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity=Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        wmlp.x = -500;   //x position




        // Transparent background and no cancel, as in the other message dialogs, so the alert
        // stays until OK is tapped.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.show();
    }




}
