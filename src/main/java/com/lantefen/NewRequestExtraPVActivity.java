/*
 * Loads the extra-PV details for the invoice id passed in the launching intent and shows them on
 * this screen. A signed request fills two recycler lists, one for user details and one for invoice
 * details, and sets up the continue button from the server's Button_show flag. The PV, amount and
 * store values reach this activity through its public request*Data setters. The continue button
 * checks them and forwards them, with the intent extras, to NewRequestExtraPVContinueActivity. A
 * separate chain of spinners runs buy-from, then state, then store: each selection fires a request
 * whose result fills the next spinner, and the chosen store ends up in static Constraints fields.
 * Every request writes the shared static device id and timestamp before it is sent.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.NewRequestExtraInvoicePVAdapter;
import com.lantefen.Adapter.NewRequestExtraPVAdapter;
import com.lantefen.Adapter.NewRequestExtraPVAdapter1;
import com.lantefen.Adapter.SelectBuyFromAdapter;
import com.lantefen.Adapter.SelectStoreSpinnerAdapter;
import com.lantefen.Adapter.SelectWalletStateAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CreateInvoice.WalletStoreResponse;
import com.lantefen.Model.CreateInvoice.WalletStoreResponseWallet_store_list;
import com.lantefen.Model.CreateInvoice.Wallet_BuyFromList_Response;
import com.lantefen.Model.CreateInvoice.Wallet_State_Response;
import com.lantefen.Model.CreateInvoice.Wallet_State_ResponseWallet_state_list;
import com.lantefen.Model.InvoiceDetailResponse;
import com.lantefen.Model.NewRequestExtraPVResponse;
import com.lantefen.Model.UserDetail;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewRequestExtraPVActivity extends AppCompatActivity {

    /**
     * Both fields refer to this activity. They serve as the context for adapters, dialogs, API
     * lookup and preference reads, so they can be used inside anonymous listeners without
     * qualifying `this`.
     */
    AppCompatActivity appCompatActivity = NewRequestExtraPVActivity.this;
    Context context = NewRequestExtraPVActivity.this;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    Button bt_continue;
    RecyclerView detail_recyclerview, store_value_recyclerview, invoice_recylerview;
    TextView extra_pv_label, amount_label, select_store_text, select_state_text, select_buyfrom_text, store_label;
    EditText extra_pv_text, amount_text;
    /**
     * Read from the intent in onCreate and passed on unchanged to the next screen. getStringExtra
     * returns null when an extra is absent, which replaces these "" defaults.
     */
    String invoiceid = "", title1 = "", title2 = "";
    NewRequestExtraPVAdapter newRequestExtraPVAdapter;
    NewRequestExtraPVAdapter1 newRequestExtraPVAdapter1;
    NewRequestExtraInvoicePVAdapter newRequestExtraInvoicePVAdapter;
    Prefs prefs;
    CoordinatorLayout cl_schedule_training;
    Spinner select_store_spinner, select_buyfrom_spinner, select_state_spinner;
    RelativeLayout rl_main_store, rl_main_state;
    /**
     * buyfrom_select_id is assigned only when a buy-from entry with state_show other than "0" is
     * chosen. callGetStore sends it as _buy_from, so it stays null until such a choice and
     * otherwise keeps the last one made.
     */
    String buyfrom_select_id, state_select_id;
    /**
     * Holds the most recent non-cancelable dialog from AlertDailogForError2. Each call replaces
     * it, and the OK listener dismisses whatever this field holds when clicked.
     */
    Dialog dialog;
    /**
     * Server-supplied button text. The click listeners read it when clicked, not when they are
     * created.
     */
    String dialogtxt = "";
    /**
     * extrapv, amount and store must each be non-empty and not the literal "null" before continue
     * proceeds. storeid is forwarded without any check. Only the request*Data setters at the end
     * of the class assign them.
     */
    String extrapv = "", amount = "", store = "", storeid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_new_request_extra_pv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The up arrow is routed through onOptionsItemSelected to onBackPressed.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }

        // Every view lookup must finish before callhitApi runs, because that method and its
        // callbacks use the loader, the coordinator layout for snackbars, the recycler views and
        // the button.
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = findViewById(R.id.rl_LoaderSecondStepAddNew);
        detail_recyclerview = findViewById(R.id.detail_recyclerview);
        invoice_recylerview = findViewById(R.id.invoice_recylerview);
        bt_continue = findViewById(R.id.bt_continue1);
        extra_pv_label = findViewById(R.id.extra_pv_label);
        amount_label = findViewById(R.id.amount_label);
        select_store_text = findViewById(R.id.select_store_text);
        select_state_text = findViewById(R.id.select_state_text);
        select_buyfrom_text = findViewById(R.id.select_buyfrom_text);
        extra_pv_text = findViewById(R.id.extra_pv_text);
        amount_text = findViewById(R.id.amount_text);
        select_store_spinner = findViewById(R.id.select_store_spinner);
        select_buyfrom_spinner = findViewById(R.id.select_buyfrom_spinner);
        select_state_spinner = findViewById(R.id.select_state_spinner);
        rl_main_store = findViewById(R.id.rl_main_store);
        rl_main_state = findViewById(R.id.rl_main_state);

        // These three extras are the only inputs this screen takes from its caller. invoiceid
        // becomes the _invoiceid request parameter.
        invoiceid = getIntent().getStringExtra("invoiceid");
        title1 = getIntent().getStringExtra("title1");
        title2 = getIntent().getStringExtra("title2");

        prefs = new Prefs();

        // The details request starts as soon as the views are bound, so the screen opens with the
        // loader showing.
        callhitApi();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item behaves the same as the system back button. Any other item
            // falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new vertical adapter over the user detail rows on each call, handing it the
     * server's verification titles and labels. Any exception is printed and swallowed, which
     * leaves the list without an adapter instead of crashing the screen.
     */
    public void extra_recycler(ArrayList<UserDetail> detailArrayList, String mobile_verify_title,String mobile_otp_text,
                               String verify_label, String email_verify_title, String email_otp_text) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
            detail_recyclerview.setLayoutManager(linearLayoutManager);
            newRequestExtraPVAdapter = new NewRequestExtraPVAdapter(appCompatActivity, context, detailArrayList,mobile_verify_title,
                    mobile_otp_text,verify_label, email_verify_title,email_otp_text);
            newRequestExtraPVAdapter.notifyDataSetChanged();
            detail_recyclerview.setAdapter(newRequestExtraPVAdapter);
            // Turning off nested scrolling stops this recycler from handling nested-scroll
            // gestures itself, so it scrolls together with its surrounding layout.
            detail_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike extra_recycler, this passes the activity itself and the server's store id into the
     * adapter, giving the adapter a reference it can use to call the public request*Data setters.
     */
    public void invoice_value_recycler(ArrayList<InvoiceDetailResponse> invoiceDetailResponseArrayList, String storeid) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
            invoice_recylerview.setLayoutManager(linearLayoutManager);
            newRequestExtraInvoicePVAdapter = new NewRequestExtraInvoicePVAdapter
                    (appCompatActivity, context, invoiceDetailResponseArrayList, NewRequestExtraPVActivity.this, storeid);
            invoice_recylerview.setAdapter(newRequestExtraInvoicePVAdapter);
            invoice_recylerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the extra-PV invoice data and wires the screen from the reply. The same pattern
     * repeats in callGetState and callGetStore: refresh the device id, build an ordered parameter
     * map, stamp the time, run the signing helper, then subscribe.
     */
    public void callhitApi() {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // ANDROID_ID is read fresh on every request and stored in the shared static, so other code
        // reading Constraints.deviceId sees the latest value.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // A LinkedHashMap keeps insertion order, so anything that iterates the map, such as
        // testApiCall, sees _deviceid, _userid and _invoiceid in that order.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_invoiceid", invoiceid);

        // Epoch milliseconds divided by 1000 give whole seconds. For example, 12345678 ms becomes
        // 12345. The static TimeStamp has to be set before testApiCall, and the same value is sent
        // with the request below.
        long sec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(sec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // The stored token is read twice. A missing value becomes "" so the call always gets a
        // non-null string.
        String auth_token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        // The request runs on a new background thread, and every callback is delivered on the main
        // thread so it can touch views.
        lanteFenApis.callNewRequestExtraPVAPi("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(sec),
                auth_token, map)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewRequestExtraPVResponse>() {
            @Override
            public void onCompleted() {
                // The loader is hidden on completion, on error and in onNext, so any ending clears
                // it.
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onNext(NewRequestExtraPVResponse newRequestExtraPVResponse) {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                String status = newRequestExtraPVResponse.getSuccess();
                // Only "1" counts as success. Any other status shows the server's response_msg in
                // a snackbar and leaves the lists and button unconfigured.
                if (status.equals("1")) {
                    // Only element 0 of the invoice list and of its user_details list is read, so
                    // both lists must be non-empty. The user list is filled only when its nested
                    // rows are non-null.
                    if (newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getUser_details()!=null){

                        String mobile_verify_text = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getMobile_verify_text();
                        String mobile_otp_text = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getMobile_otp_text();
                        String mobile_verify_title = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getMobile_verify_title();
                        String verify_label = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getVerify_label();
                        String email_verify_text = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getEmail_verify_text();
                        String email_otp_text = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getEmail_otp_text();
                        String email_verify_title = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getEmail_verify_title();
                        // The titles, OTP texts and verify label taken from the same first entry
                        // go to the adapter together with its rows.
                        extra_recycler(newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getUser_details().get(0).getUser_details(),mobile_verify_title,mobile_otp_text,verify_label,
                                email_verify_title, email_otp_text);
                    }

                    // Independent of the user-details check above. The invoice list is filled only
                    // when the first invoice_details entry has non-null rows, and it uses that
                    // entry's store id.
                    if (newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getDetails()!=null){
                        invoice_value_recycler(newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getDetails(),
                                newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getStoreid());
                    }



                    // A Button_show of "0" greys out the button, and a click opens the
                    // non-cancelable dialog instead of moving on. The dialog shows the server's
                    // button text.
                    if (newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getButton_show().equalsIgnoreCase("0")){
                        // In this branch the text is not put on the button. It is kept only as the
                        // dialog message shown on click.
                        dialogtxt = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getButton_show_text();
                        bt_continue.setBackgroundColor(getResources().getColor(R.color.lightgray));
                        bt_continue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                                    AlertDailogForError2(dialogtxt);

                                } else {


                                    AlertDailogForError2(dialogtxt);
                                }
                            }
                        });
                    } else {
                        // For any Button_show other than "0" (compared ignoring case), the server
                        // text becomes the button label and a click tries to move on.
                        dialogtxt = newRequestExtraPVResponse.getExtra_pv_invoice().get(0).getInvoice_details().get(0).getButton_show_text();
                        Log.e("buttontxt", dialogtxt);
                        bt_continue.setText(dialogtxt);
                        bt_continue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All three values must be set. If any is null, empty or the
                                // string "null" the click does nothing and shows no message. For
                                // example, extrapv "5", amount "100" and store "" leaves the user
                                // on this screen.
                                if (extrapv != null && !extrapv.isEmpty() && !extrapv.equals("null") && amount != null && !amount.isEmpty() && !amount.equals("null") && store != null && !store.isEmpty() && !store.equals("null")) {
                                    Intent intent = new Intent(NewRequestExtraPVActivity.this, NewRequestExtraPVContinueActivity.class);
                                    intent.putExtra("extrapv", extrapv);
                                    intent.putExtra("amount", amount);
                                    intent.putExtra("store", store);
                                    intent.putExtra("storeid", storeid);
                                    intent.putExtra("invoiceid", invoiceid);
                                    intent.putExtra("title1", title1);
                                    intent.putExtra("title2", title2);
                                    // CLEAR_TOP together with finish() keeps this screen off the
                                    // back stack once the continue screen opens.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }

                } else {
                    String message = newRequestExtraPVResponse.getResponse_msg();
                    // The snackbar is attached to the coordinator layout, so it shows inside this
                    // screen.
                    Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, message);
                }

            }
        });

        // This runs right after subscribing. Because callbacks are posted to the main thread, they
        // run only after this method returns and can still hide the loader shown here. When
        // offline, the request has already been issued and the snackbar is shown in addition to
        // it.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Returns true exactly when Constraints.EPV_MFA_STORE is non-empty. The PV and amount checks
     * only show a dialog and do not change the result.
     */
    private boolean isValidation() {
        if (extra_pv_text.getText().toString().isEmpty()) {
            AlertDailogForError("Please enter extra pv.");
        } else if (amount_text.getText().toString().isEmpty()) {
            AlertDailogForError("Please enter amount.");
        }

        if (Constraints.EPV_MFA_STORE.equals("")) {
            AlertDailogForError("Please select the store.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows a cancelable message dialog. Back or an outside tap closes it, as does OK. The dialog
     * stays local to this call.
     */
    void AlertDailogForError(String error_text) {

        final Dialog dialog;
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(error_text);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window size must be set after setContentView, so the dialog spans the full width and
        // wraps its content height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity, x is measured in from the right edge, so this value shifts the
        // window horizontally from that edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position

        // A transparent window background lets the popup layout's own shape show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Sets up the buy-from spinner. Position 0 is the placeholder and hides both the store and
     * state rows. An entry whose state_show is "0" hides them too. Any other entry records its id,
     * requests states for it and reveals both rows.
     */
    public void BuyFrom(final ArrayList<Wallet_BuyFromList_Response> storeLists){
        SelectBuyFromAdapter selectStoreSpinnerAdapter = new SelectBuyFromAdapter(appCompatActivity, R.layout.custom_spinner, storeLists);
        select_buyfrom_spinner.setAdapter(selectStoreSpinnerAdapter);
        select_buyfrom_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {

                    rl_main_store.setVisibility(View.GONE);
                    rl_main_state.setVisibility(View.GONE);

                } else if (storeLists.get(position).getState_show().equals("0")) {
                    rl_main_store.setVisibility(View.GONE);
                    rl_main_state.setVisibility(View.GONE);

                } else {
                    buyfrom_select_id = storeLists.get(position).getId();
                    callGetState(buyfrom_select_id);
                    rl_main_store.setVisibility(View.VISIBLE);
                    rl_main_state.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each state selection requests stores. The placeholder at position 0 sends an empty state id,
     * and any other entry sends its own id. Spinners usually report an initial position-0
     * selection once an adapter is set, so filling this list already triggers a store request.
     */
    private void State(final ArrayList<Wallet_State_ResponseWallet_state_list> storeLists){
        SelectWalletStateAdapter selectStoreSpinnerAdapter = new SelectWalletStateAdapter(appCompatActivity, R.layout.custom_spinner, storeLists);
        select_state_spinner.setAdapter(selectStoreSpinnerAdapter);
        select_state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    callGetStore("");

                } else {
                    state_select_id = storeLists.get(position).getId();
                    callGetStore(state_select_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The chosen store's name and id go into static Constraints fields, not into the store/storeid
     * fields that the continue button checks. Choosing the placeholder clears both to "".
     */
    private void SpiStore(final ArrayList<WalletStoreResponseWallet_store_list> storeLists){
        SelectStoreSpinnerAdapter selectStoreSpinnerAdapter = new SelectStoreSpinnerAdapter(appCompatActivity, R.layout.custom_spinner, storeLists);
        select_store_spinner.setAdapter(selectStoreSpinnerAdapter);
        select_store_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    Constraints.EPV_MFA_STORE = "";
                    Constraints.EPV_MFA_STORE_ID = "";

                } else {
                    Constraints.EPV_MFA_STORE = storeLists.get(position).getName();
                    Constraints.EPV_MFA_STORE_ID = storeLists.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the states for a buy-from id and rebuilds the state spinner. It follows the same
     * signing and subscription steps as callhitApi.
     */
    public void callGetState(String buyfrom) {

        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // The buy-from id is sent as given. It comes from the entry selected in the buy-from
        // spinner.
        map.put("_buy_from", buyfrom);

        long sec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(sec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        String auth_token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        lanteFenApis.callWalletStateList("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(sec),
                auth_token, map)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Wallet_State_Response>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Wallet_State_Response storeResponse) {

                String status = storeResponse.getSuccess();
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                if (status.equalsIgnoreCase("1")){
                    // If the success reply has no list, the state spinner keeps its previous
                    // adapter.
                    if (storeResponse.getWallet_state_list()!=null) {
                        // Placeholder entry shown at position 0 of the spinner
                        Wallet_State_ResponseWallet_state_list selectStoreST = new Wallet_State_ResponseWallet_state_list();
                        ArrayList<Wallet_State_ResponseWallet_state_list> arrayList = new ArrayList<>();
                        // Putting the placeholder at index 0 makes real states start at index 1,
                        // which matches the position-0 checks in State().
                        selectStoreST.setName("Select state");
                        arrayList.add(selectStoreST);
                        arrayList.addAll(storeResponse.getWallet_state_list());
                        NewRequestExtraPVActivity.this.State(arrayList);
                    }

                } else {
                    String message = storeResponse.getResponse_msg();
                    // Unlike callhitApi, the snackbar here uses the activity itself as its
                    // context.
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, message);
                }
            }
        });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Requests the stores for a state and for the stored buy-from id, then rebuilds the store
     * spinner.
     */
    public void callGetStore(String stateid) {

        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_state_id", stateid);
        // This depends on the buy-from step having run first. Until then buyfrom_select_id is
        // null, and that null is put into the map.
        map.put("_buy_from", buyfrom_select_id);

        long sec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(sec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        String auth_token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        lanteFenApis.callWalletStoreList("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(sec),
                auth_token, map)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WalletStoreResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onNext(WalletStoreResponse storeResponse) {

                String status = storeResponse.getSuccess();
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                if (status.equalsIgnoreCase("1")){
                    // On success with a list, the placeholder is placed before the stores so index
                    // 0 means no store is selected.
                    if (storeResponse.getWallet_store_list()!=null) {
                        WalletStoreResponseWallet_store_list selectStoreST = new WalletStoreResponseWallet_store_list();
                        ArrayList<WalletStoreResponseWallet_store_list> arrayList = new ArrayList<>();
                        selectStoreST.setName("Select Store");
                        arrayList.add(selectStoreST);
                        arrayList.addAll(storeResponse.getWallet_store_list());
                        NewRequestExtraPVActivity.this.SpiStore(arrayList);
                    }

                } else {
                    // On failure the spinner is reset to just the placeholder, so stores from an
                    // earlier state are no longer offered before the error message shows.
                    WalletStoreResponseWallet_store_list selectStoreST = new WalletStoreResponseWallet_store_list();
                    ArrayList<WalletStoreResponseWallet_store_list> arrayList = new ArrayList<>();
                    selectStoreST.setName("Select Store");
                    arrayList.add(selectStoreST);
                    NewRequestExtraPVActivity.this.SpiStore(arrayList);
                    String message = storeResponse.getResponse_msg();
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, message);
                }
            }
        });
        // This mirrors callhitApi: the loader is shown again after subscribing, or an offline
        // snackbar appears while the request is still in flight.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Same popup as AlertDailogForError, but it is stored in the dialog field and is not
     * cancelable, so only its OK button closes it.
     */
    void AlertDailogForError2(String error_text) {

        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(error_text);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored while this dialog is open.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Records the extra PV value that the continue button later checks and forwards as the
     * "extrapv" extra.
     */
    public void requestPvData(String extrapv) {
        this.extrapv = extrapv;
        Log.e("Extrapv", extrapv);
    }

    /**
     * Records the amount that the continue button checks and forwards as the "amount" extra.
     */
    public void requestAmountData(String amount) {
        this.amount = amount;
        Log.e("amount", amount);
    }

    /**
     * Records the store name and id together. Only the name is part of the continue check, and
     * both are forwarded.
     */
    public void requestStoreData(String store, String storeid) {
        this.store = store;
        this.storeid = storeid;
        Log.e("store", store);
    }
}
