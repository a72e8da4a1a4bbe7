/*
 * Shows the signed-in user's wallet invoices, balance and terms link, and loads the invoice list
 * in pages from the LanteFen API. When the view is created it fetches offset 0. Later pages are
 * appended to one shared list when the NestedScrollView reaches its bottom, and the RecyclerView
 * adapter is rebuilt over that list each time. Every request follows the same steps: build a
 * parameter map, store a seconds-based nonce in HttpConstant.TimeStamp, run AuthenticationClass
 * over the map, then send HttpConstant.Signature with the stored auth token and handle the reply
 * on the main thread. Each reply decides the next step: open the terms dialog, reload the list,
 * open the payment screen, or replace this fragment with a fresh one.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityCreateInvoice;
import com.lantefen.Activity_Payment;
import com.lantefen.Adapter.MPoints_Invoices_Adapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MainActivity;
import com.lantefen.Model.CreateInvoice.PayStatusCheckResponse;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.Mpoints.Mpoints_Invoice_Response;
import com.lantefen.Model.Mpoints.Mpoints_Invoice_ResponseWallet_invoices;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.WebTermCondition;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Wallet_Invoice extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Host activity, set in onAttach(Activity); used as the Context for intents, dialogs, the API
     * lookup and the adapter.
     */
    AppCompatActivity appCompatActivity;
    View view;
    Context context;
    AVLoadingIndicatorView avi;
    RelativeLayout rl_LoaderSecondStepAddNew;
    RecyclerView mpoints_invoice_recyclerview;
    Dialog dialog;
    MPoints_Invoices_Adapter mPointsInvoicesAdapter;
    /**
     * Offset last passed to callSubList; it is stored here but no logic in this class reads it
     * back.
     */
    int Offset = 0;
    /**
     * True from the start of callSubList until that request completes or fails; the scroll
     * listener checks it so a second page request is not started while one is in flight.
     */
    boolean isPageLoading = false;
    /**
     * Holds every page received so far; onNext appends to it, and callAcceptTC clears it before
     * reloading from offset 0 so rows are not duplicated.
     */
    ArrayList<Mpoints_Invoice_ResponseWallet_invoices> invoiceResponseWalletInvoices=new ArrayList<>();
    RelativeLayout invoice_button2;
    CoordinatorLayout cl_schedule_training;
    Prefs prefs;
    /**
     * tc_url is filled from the list response and opened by the terms link; before the first
     * successful response it is still null.
     */
    String tc_url,tnc_url;
    /**
     * Total invoice count reported by the server, compared with the list size to decide whether
     * another page exists; it stays 0 until a successful response arrives.
     */
    int  total_records;
    TextView tagline_text,button_text,in_balance_text,in_balance_amount_data,in_terms_and_conditions;
    LinearLayout ll_main_design;
    /**
     * These four values are copied from the last list response that reported the terms as not
     * accepted, so AlertDailogForError2 can reopen the same terms dialog later.
     */
    String tnc_title;
    String tnc_accepted_btn;
    String tnc_cancel_btn;
    String tnc_weburl;

    WebView webview_compontent;


    public Fragment_Wallet_Invoice() {
        // Required empty public constructor
    }


    /**
     * Keeps the host as an AppCompatActivity; the cast fails if the fragment is hosted by any
     * other kind of activity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        appCompatActivity = (AppCompatActivity) context;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }

    /**
     * The support Fragment's onAttach(Context) forwards to onAttach(Activity) when an activity
     * hosts the fragment, so both appCompatActivity and context are set by the time onViewCreated
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view =  inflater.inflate(R.layout.fragment_fragment__wallet__invoice, container, false);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefs must exist before onViewCreated, because the first callSubList reads the auth
        // token through it.
        prefs = new Prefs();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tagline_text = (TextView) view.findViewById(R.id.tagline_text);
        button_text = (TextView) view.findViewById(R.id.button_text);
        in_balance_text = (TextView) view.findViewById(R.id.in_balance_text);
        in_balance_amount_data = (TextView) view.findViewById(R.id.in_balance_amount_data);
        in_terms_and_conditions = (TextView) view.findViewById(R.id.in_terms_and_conditions);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        mpoints_invoice_recyclerview = (RecyclerView) view.findViewById(R.id.mpoints_invoice_recyclerview);
        invoice_button2 = (RelativeLayout) view.findViewById(R.id.invoice_button2);
        ll_main_design = (LinearLayout) view.findViewById(R.id.ll_main_design);


        // Opens the terms page URL most recently received from the list response in
        // WebTermCondition.
        in_terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sp = tc_url;
                Intent intent = new Intent(appCompatActivity, WebTermCondition.class);
                intent.putExtra("isFrom", "2");
                intent.putExtra("tnc_url", sp);
                startActivity(intent);
            }
        });


        // Requests the first page as soon as the views are bound, which shows the loader until a
        // reply arrives.
        callSubList(0,"");



        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);


        // The bottom is reached when y equals the child's height minus the viewport height; for
        // example, with 2400 px of content in a 1600 px view, the check passes only at y = 800.
        // The y != 0 test stops a list that fits entirely on screen, where the difference is 0,
        // from counting as being at the bottom.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {

                // load the next page once scrolled down to the bottom
                if (y >= oldy && y != 0 && y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                    // A new page is requested with the current list size as its offset. For
                    // example, with 20 of 45 invoices loaded, the offset is 20; once 45 of 45 are
                    // loaded, only the "No more data" snackbar appears.
                    if (total_records == invoiceResponseWalletInvoices.size()) {
                        Utils.showSnackBar(context, view, "No more data");
                    } else if (!isPageLoading) {
                        callSubList(invoiceResponseWalletInvoices.size(), "");
                    }
                }

            }
        });


        // CLEAR_TOP removes any activities above an existing ActivityCreateInvoice in the task
        // instead of stacking another copy on top.
        invoice_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(appCompatActivity, ActivityCreateInvoice.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });

    }

    /**
     * A new layout manager and adapter are built over the whole accumulated list on every call, so
     * the rows shown always match invoiceResponseWalletInvoices. Any exception while binding is
     * printed and otherwise ignored.
     */
    public void mpoints_Invoice_Recycler(final ArrayList<Mpoints_Invoice_ResponseWallet_invoices> mpoints_invoice_responses, String cancelremark,String type) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
            mpoints_invoice_recyclerview.setLayoutManager(layoutManager);
            mpoints_invoice_recyclerview.setVisibility(View.VISIBLE);
            // The adapter receives this fragment, the root view and the snackbar anchor, so it can
            // reach the fragment's public methods such as callCancelRemarks and callPayCheck,
            // which take an invoice id.
            mPointsInvoicesAdapter = new MPoints_Invoices_Adapter(appCompatActivity, context, this, mpoints_invoice_responses, cl_schedule_training,cancelremark,view,type);
            mpoints_invoice_recyclerview.setAdapter(mPointsInvoicesAdapter);
            // With nested scrolling off, the RecyclerView lays out inside the NestedScrollView
            // instead of scrolling itself, so the outer scroll listener sees the scroll to the
            // bottom that triggers paging.
            mpoints_invoice_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page at the given offset. Its reply updates the header texts, the create-invoice
     * button, the terms state and the balance, and appends invoices to the shared list. The type
     * argument is only passed on to the adapter.
     */
    void callSubList(int offset,String type) {
        Offset = offset;
        isPageLoading = true;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Constraints.deviceId is a shared static that every request method in this class
        // refreshes from ANDROID_ID before building its parameters.
        Constraints.deviceId= Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication)(appCompatActivity).
                getApplicationContext()).getLanteFenApi();

        // A LinkedHashMap keeps the parameters in insertion order whenever they are iterated,
        // including by AuthenticationClass.
        LinkedHashMap<String, String> optionalParam = new LinkedHashMap<>();
        optionalParam.put("_deviceid", Constraints.deviceId);
        optionalParam.put("_userid", Constraints.loginId);
        optionalParam.put("_offset", String.valueOf(offset));


        // The nonce is whole seconds since the epoch; for example, 12,345,678 ms becomes "12345".
        // The same string goes into HttpConstant.TimeStamp and into the request.
        long unixTime = System.currentTimeMillis() / 1000L;
        String nonce = String.valueOf(unixTime);
        HttpConstant.TimeStamp = nonce;

        // TimeStamp is set before AuthenticationClass receives the map, and HttpConstant.Signature
        // is read only after it runs, so the request uses the values from this call's
        // authentication step.
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(optionalParam);

        if(HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // The auth token defaults to an empty string when the preference is missing.
        String tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null ){
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        }


        // The call runs on a new thread, and the results are posted to the main thread, so the
        // callbacks can touch views and the fields shared with the scroll listener.
        lanteFenApi.callMPointsInvoiceData("YOUR_API_KEY",HttpConstant.Signature ,nonce,tocken, optionalParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Mpoints_Invoice_Response>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the flag on completion or on error allows the next scroll to
                        // the bottom to request a page again.
                        isPageLoading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isPageLoading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final Mpoints_Invoice_Response mpoints_invoice_requests) {
                        String sucess = mpoints_invoice_requests.getSuccess();

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Success is the string "1", compared ignoring case; any other value shows
                        // the server's response_msg in a snackbar instead.
                        if (sucess.equalsIgnoreCase("1")) {
                            ll_main_design.setVisibility(View.VISIBLE);
                            // Integer.valueOf parses the total count sent by the server as a
                            // string.
                            total_records = Integer.valueOf(mpoints_invoice_requests.getWallet_total_records());
                            Constraints.CANCEL_TEXT =mpoints_invoice_requests.getWallet_invoice_cancel_text();
                            Constraints.VIEW_TEXT =mpoints_invoice_requests.getWallet_invoice_view_text();
                            in_balance_text.setText(mpoints_invoice_requests.getWallet_balance_text());
                            in_terms_and_conditions.setText(mpoints_invoice_requests.getWallet_tnc_text());
                            tc_url = mpoints_invoice_requests.getWallet_tnc();
                            tnc_url = mpoints_invoice_requests.getWallet_tnc();
                            tagline_text.setText(mpoints_invoice_requests.getWallet_tagline());
                            // The create-invoice button is shown only when the server sends "1",
                            // and it then takes its label from the same response.
                            if(mpoints_invoice_requests.getWallet_use_btn_show().equals("1")){
                                invoice_button2.setVisibility(View.VISIBLE);
                                button_text.setText(mpoints_invoice_requests.getWallet_use_btn_title());
                            }else{
                                invoice_button2.setVisibility(View.GONE);
                            }

                            // A value of "0" means the terms are not yet accepted. The dialog
                            // texts are saved to fields first, so an error after a failed
                            // acceptance can reopen the same dialog.
                            if(mpoints_invoice_requests.getWallet_tnc_accepted().equals("0")){
                                //open TNC dialogue

                                tnc_title = mpoints_invoice_requests.getWallet_tnc_title();
                                tnc_accepted_btn = mpoints_invoice_requests.getWallet_tnc_btn();
                                tnc_cancel_btn = mpoints_invoice_requests.getWallet_tnc_cancel_btn();
                                tnc_weburl = mpoints_invoice_requests.getWallet_tnc_web_url();
                                openTC(mpoints_invoice_requests.getWallet_tnc_title(),
                                        mpoints_invoice_requests.getWallet_tnc_btn(),
                                        mpoints_invoice_requests.getWallet_tnc_cancel_btn(),
                                        mpoints_invoice_requests.getWallet_tnc_web_url());
                            }


                            in_balance_amount_data.setText(mpoints_invoice_requests.getWallet_balance());



                            // A non-empty page is appended, and the adapter is rebuilt over the
                            // full list; for example, a second page of 20 on top of 20 gives 40
                            // rows. An empty page leaves the list unchanged and only shows "No
                            // more data".
                            if(mpoints_invoice_requests.getWallet_invoices().size()>0){
                                invoiceResponseWalletInvoices.addAll(mpoints_invoice_requests.getWallet_invoices());
                                mpoints_Invoice_Recycler(invoiceResponseWalletInvoices,mpoints_invoice_requests.getWallet_cancel_remarks_text(),type);
                            }else{

                                Utils.showSnackBar(context, view, "No more data");
                            }


                        } else {
                            String response_mgs = mpoints_invoice_requests.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity,cl_schedule_training,response_mgs);

                        }


                    }
                });

        // The results are posted to the main thread, which is running this method, so no callback
        // can run before it returns; showing the loader here is therefore not undone by an early
        // reply. The connectivity check does not cancel the request already subscribed.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity,cl_schedule_training,"check internet connection");

        }

    }


    /**
     * Sends the remarks for cancelling one invoice. On success, callOwnClass swaps in a fresh
     * fragment, which reloads the list from offset 0.
     */
    public void callCancelRemarks(String invoice_id,String remarks) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId= Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication)(appCompatActivity).
                getApplicationContext()).getLanteFenApi();

        LinkedHashMap<String, String> optionalParam = new LinkedHashMap<>();
        optionalParam.put("_deviceid", Constraints.deviceId);
        optionalParam.put("_userid", Constraints.loginId);
        optionalParam.put("_invoiceid", invoice_id);
        optionalParam.put("_remarks", remarks);


        long unixTime = System.currentTimeMillis() / 1000L;
        String nonce = String.valueOf(unixTime);
        HttpConstant.TimeStamp = nonce;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(optionalParam);

        if(HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null ){
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        }


        lanteFenApi.callCancelRemarks("YOUR_API_KEY",HttpConstant.Signature ,nonce,tocken, optionalParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final DefaultResponse defaultResponse) {
                        String sucess = defaultResponse.getSuccess();

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (sucess.equalsIgnoreCase("1")) {

                            // The replacement fragment starts with an empty list and total_records
                            // of 0, so the reload does not append to the rows shown before.
                            callOwnClass();


                        } else {
                            String response_mgs = defaultResponse.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity,cl_schedule_training,response_mgs);

                        }


                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity,cl_schedule_training,"check internet connection");

        }

    }



    /**
     * Shows a non-cancelable dialog with the terms page in a WebView, so the user must choose one
     * of its two buttons. Accepting calls callAcceptTC; cancelling returns to MainActivity.
     */
    public void openTC(String tnc_title,String tnc_use_ic_btn,String tnc_cancel_btn,String tnc_web_url) {

        AlertDialog.Builder alert = new AlertDialog.Builder(appCompatActivity);
        alert.setTitle(tnc_title);
        appCompatActivity.setTitleColor(appCompatActivity.getResources().getColor(R.color.colorPrimary));

        AlertDialog.Builder dialog = new AlertDialog.Builder(context,
                R.style.AlertDialogTheme);
        alert.setCancelable(false);
        WebView view = new WebView(appCompatActivity);
        view.loadUrl(tnc_web_url);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setBuiltInZoomControls(true);
        // Returning true after loadUrl keeps any link followed from the terms page inside this
        // WebView.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        alert.setView(view);

        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes the
        // activities above it, instead of creating a new instance.
        alert.setNegativeButton(tnc_cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(appCompatActivity, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appCompatActivity.startActivity(i);
                dialog.dismiss();
            }
        });

        alert.setPositiveButton(tnc_use_ic_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                callAcceptTC();
                dialog.dismiss();
            }
        });
        alert.show();

    }


    /**
     * Tells the server the terms are accepted. On success, the list is cleared and reloaded from
     * offset 0. On failure, the error dialog's OK button reopens the terms dialog.
     */
    public void callAcceptTC() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId= Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication)(appCompatActivity).
                getApplicationContext()).getLanteFenApi();

        LinkedHashMap<String, String> optionalParam = new LinkedHashMap<>();
        optionalParam.put("_deviceid", Constraints.deviceId);
        optionalParam.put("_userid", Constraints.loginId);
        // The only parameter besides the device and user ids is the fixed acceptance flag "1".
        optionalParam.put("_accept", "1");


        long unixTime = System.currentTimeMillis() / 1000L;
        String nonce = String.valueOf(unixTime);
        HttpConstant.TimeStamp = nonce;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(optionalParam);

        if(HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null ){
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        }


        lanteFenApi.callAcceptTNC("YOUR_API_KEY",HttpConstant.Signature ,nonce,tocken, optionalParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final DefaultResponse defaultResponse) {
                        String sucess = defaultResponse.getSuccess();

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Clearing first matters because onNext appends pages; without it, the
                        // reload would repeat every invoice already loaded.
                        if (sucess.equalsIgnoreCase("1")) {
                            invoiceResponseWalletInvoices.clear();
                            callSubList(0,"");


                        } else {
                            String response_mgs = defaultResponse.getResponse_msg();
                            AlertDailogForError2(response_mgs);

                        }


                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity,cl_schedule_training,"check internet connection");

        }

    }

    /**
     * Non-cancelable error dialog whose OK button reopens the terms dialog using the values saved
     * from the last list response. Payment-check failures reuse it with an OK that only closes it.
     */
    void AlertDailogForError2(String msgText) {
        // The dialog field is reassigned on each call, and callPayCheck relies on it pointing to
        // the dialog just shown.
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_alert);
        text.setText(msgText);


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTC(tnc_title,
                        tnc_accepted_btn,
                        tnc_cancel_btn,
                        tnc_weburl);

                dialog.dismiss();
            }
        });

        // The window spans the full width and wraps its height; the transparent background below
        // lets the layout's own shape show.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so the OK button is the only way to close it and to trigger its action.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Checks whether the invoice can be paid. On success, it opens Activity_Payment with the
     * server's payment details plus the caller's amount, company name and description. On failure,
     * it shows the error dialog with a plain OK.
     */
    public void callPayCheck(String invoice_id,String amount,String company_name,String desc) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId= Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication)(appCompatActivity).
                getApplicationContext()).getLanteFenApi();

        LinkedHashMap<String, String> optionalParam = new LinkedHashMap<>();
        optionalParam.put("_deviceid", Constraints.deviceId);
        optionalParam.put("_userid", Constraints.loginId);
        optionalParam.put("_invoiceid", invoice_id);


        long unixTime = System.currentTimeMillis() / 1000L;
        String nonce = String.valueOf(unixTime);
        HttpConstant.TimeStamp = nonce;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(optionalParam);

        if(HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null ){
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        }


        lanteFenApi.callPayStatus("YOUR_API_KEY",HttpConstant.Signature ,nonce,tocken, optionalParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayStatusCheckResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final PayStatusCheckResponse payStatusCheckResponse) {
                        String sucess = payStatusCheckResponse.getSuccess();

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (sucess.equalsIgnoreCase("1")) {

                            Intent i = new Intent(appCompatActivity, Activity_Payment.class);
                            i.putExtra("transaction_id", payStatusCheckResponse.getWallet_payment_details().getTransaction_id());
                            i.putExtra("amount", payStatusCheckResponse.getWallet_payment_details().getAmount());
                            // The server's amount is sent as "amount", and the caller's display
                            // value as "amount_show", so the payment screen receives both.
                            i.putExtra("amount_show", amount);
                            i.putExtra("emailid", payStatusCheckResponse.getWallet_payment_details().getEmail());
                            i.putExtra("phoneno", payStatusCheckResponse.getWallet_payment_details().getPhone());
                            i.putExtra("invoice_id", invoice_id);
                            i.putExtra("company_name", company_name);
                            i.putExtra("desc", desc);
                            appCompatActivity.startActivity(i);


                        } else {
                            String response_mgs = payStatusCheckResponse.getResponse_msg();
                            // AlertDailogForError2 has just stored the new dialog in the dialog
                            // field, which lets the next statement reach its OK button.
                            // setOnClickListener replaces the reopen-terms listener, because a
                            // view keeps only one click listener.
                            AlertDailogForError2(response_mgs);
                            // A payment-check failure only needs its message; OK just closes it.
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }


                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity,cl_schedule_training,"check internet connection");

        }

    }

    /**
     * Replaces whatever is in container_wallet with a new instance of this fragment, using the
     * manager this fragment belongs to. The commit runs asynchronously, and the new instance loads
     * its first page in onViewCreated.
     */
    public void callOwnClass() {
        Fragment_Wallet_Invoice frag = new Fragment_Wallet_Invoice();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container_wallet, frag,
                null);

        ft.commit();

    }
}
