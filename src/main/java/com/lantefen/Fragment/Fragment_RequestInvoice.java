/*
 * Shows a paged list of finance requests loaded from the server and runs the follow-up actions on
 * them. onViewCreated binds the views and loads offset 0 through callSubList, and the scroll
 * listener asks for the next page, using the current list size as the offset, once the bottom is
 * reached. Each response replaces or extends invoiceResponseWalletInvoices, and then
 * mpoints_Invoice_Recycler rebuilds the adapter. callSubList, callAcceptTC and callPayCheck all
 * build their requests the same way: device id, user id, a timestamp in seconds, a signature from
 * AuthenticationClass and the stored token, with results observed on the main thread. A failed
 * accept or pay check shows AlertDailogForError2, whose OK button reopens the terms dialog from
 * openTC.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.lantefen.Activity_Payment;
import com.lantefen.Adapter.MPoints_Invoices_Adapter;
import com.lantefen.Adapter.RequestInvoiceAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinanceRequestInvoiceActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MainActivity;
import com.lantefen.Model.CreateInvoice.PayStatusCheckResponse;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.Fragment_Request;
import com.lantefen.Model.Fragment_Request_Invoice;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.WebTermCondition;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment that lists requests page by page and also drives the terms acceptance and pay-status
 * flows for that list.
 */
public class Fragment_RequestInvoice extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    View view;

    /**
     * Host activity cast during attach; every request, dialog and intent below uses it, so the
     * host must be an AppCompatActivity.
     */
    AppCompatActivity appCompatActivity;
    Context context;

    CoordinatorLayout cl_schedule_training;
    /**
     * Tagline text taken from the fragment arguments; it stays null when the "tagline" key is
     * absent.
     */
    String tag = "";

    RelativeLayout rl_LoaderSecondStepAddNew;
    RecyclerView mpoints_invoice_recyclerview;

    MPoints_Invoices_Adapter mPointsInvoicesAdapter;

    Prefs prefs;
    Dialog dialog;
    LinearLayout ll_main_design;
    RequestInvoiceAdapter requestInvoiceAdapter;

    /**
     * Total count compared with the loaded list size to decide that no further page exists.
     */
    int total_records;
    /**
     * Offset of the most recent page request, recorded by callSubList.
     */
    int Offset = 0;
    /**
     * True from the start of a page request until its onCompleted or onError, so the scroll
     * listener does not send overlapping page requests.
     */
    boolean isPageLoading = false;
    RelativeLayout invoice_button2;
    TextView tagline_text,button_text, in_balance_text, in_balance_amount_data, in_terms_and_conditions;
    /**
     * URL handed to WebTermCondition when the terms link is tapped.
     */
    String tc_url;
    WebView webview_compontent;

    /**
     * Terms dialog texts and URL that AlertDailogForError2 passes back to openTC.
     */
    String tnc_title,tnc_url,tnc_accepted_btn,tnc_cancel_btn,tnc_weburl;

    /**
     * Every row loaded so far: offset 0 swaps in the response's own list, and later pages are
     * appended to it.
     */
    ArrayList<Fragment_Request_Invoice> invoiceResponseWalletInvoices = new ArrayList<>();
    AVLoadingIndicatorView avi;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        view = inflater.inflate(R.layout.activity_fragment_request_invoice, container, false);
        Bundle arguments = getArguments();

        // Reads the arguments Bundle without a null check, so the fragment must be created with
        // setArguments, as callOwnClass does.
        tag = arguments.getString("tagline");
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences helper used by every request to read the stored auth token.
        prefs = new Prefs();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        tagline_text = view.findViewById(R.id.tagline_text);
        button_text = view.findViewById(R.id.button_text);
        in_balance_text = view.findViewById(R.id.in_balance_text);
        in_balance_amount_data = view.findViewById(R.id.in_balance_amount_data);
        in_terms_and_conditions = view.findViewById(R.id.in_terms_and_conditions);
        rl_LoaderSecondStepAddNew = view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = view.findViewById(R.id.cl_schedule_training);
        mpoints_invoice_recyclerview = view.findViewById(R.id.mpoints_invoice_recyclerview);
        invoice_button2 = view.findViewById(R.id.invoice_button2);

        ll_main_design = view.findViewById(R.id.ll_main_design);
        // Keeps the layout's default tagline when no tagline argument was supplied.
        if (tag != null) {
            tagline_text.setText(tag);
        }
        in_terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = tc_url;
                // "isFrom" "2" and the URL tell WebTermCondition which page to open.
                Intent i = new Intent(appCompatActivity, WebTermCondition.class);
                i.putExtra("isFrom", "2");
                i.putExtra("tnc_url", url);
                startActivity(i);
            }
        });

        // Loads the first page as soon as the views exist; the empty search text is not sent in
        // the request.
        callSubList(0, "");

        final NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once scrolled down to the bottom
                if (scrollY >= oldScrollY) {
                    View child = nestedScrollView.getChildAt(0);
                    // Distance the scroll view can travel: content height minus viewport height.
                    // With a 2400 px child and a 1600 px view this is 800, so the bottom is
                    // reached at scrollY 800.
                    int diff = (child.getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                    // Rules out the case where the content fits the screen: diff is then 0, and
                    // scrollY 0 would otherwise count as reaching the bottom.
                    if ((scrollY != 0)) {
                        if (scrollY == diff) {
                            if (total_records == invoiceResponseWalletInvoices.size()) {
                                Utils.showSnackBar(context, view, "No more data");
                            } else if (!isPageLoading) {
                                // With 20 rows loaded, the next request uses offset 20; the
                                // isPageLoading check keeps repeated scroll events from firing a
                                // second request for the same page.
                                callSubList(invoiceResponseWalletInvoices.size(), "");
                            }
                        }
                    }

                }
            }
        });

        invoice_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent trainings = new Intent(appCompatActivity, FinanceRequestInvoiceActivity.class);
                // CLEAR_TOP removes any activities above an existing FinanceRequestInvoiceActivity
                // instead of stacking another copy.
                trainings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(trainings);
            }
        });
    }
    /**
     * Builds a fresh adapter over the whole list on every page, so the adapter is always given
     * every row loaded so far, together with this fragment and the button texts and detail URL
     * from the latest response.
     */
    public void mpoints_Invoice_Recycler(final ArrayList<Fragment_Request_Invoice> invoiceResponseWalletInvoices1, String cancel_button_text, String show_button_text, String reuqest_detail_url) {
        try {
            LinearLayoutManager ll = new LinearLayoutManager(appCompatActivity);
            mpoints_invoice_recyclerview.setLayoutManager(ll);
            mpoints_invoice_recyclerview.setVisibility(View.VISIBLE);
            requestInvoiceAdapter = new RequestInvoiceAdapter(appCompatActivity, context, this, invoiceResponseWalletInvoices1, cl_schedule_training,"",view,"",cancel_button_text,show_button_text,reuqest_detail_url);
            mpoints_invoice_recyclerview.setAdapter(requestInvoiceAdapter);
            // Turning off nested scrolling lets the outer NestedScrollView do all the scrolling,
            // which is what its scroll listener measures for paging.
            mpoints_invoice_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Required by SwipyRefreshLayout.OnRefreshListener; a refresh gesture does nothing here.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }
    /**
     * Sends one page request for the given offset; the response callbacks update the list, the
     * loader and isPageLoading on the main thread.
     */
    void callSubList(final int offset, String search_text) {

        this.Offset = offset;
        isPageLoading = true;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Stores the device's ANDROID_ID in the shared Constraints.deviceId before it is put into
        // the request.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // LinkedHashMap keeps the insertion order _deviceid, _userid, _offset for whatever
        // testApiCall does with these parameters.
        HashMap<String, String> postParam = new LinkedHashMap<>();
        postParam.put("_deviceid", Constraints.deviceId);
        postParam.put("_userid", Constraints.loginId);
        postParam.put("_offset", String.valueOf(offset));

        // Seconds since the epoch: 12345678 ms becomes 12345. The same value is stored in
        // HttpConstant.TimeStamp and passed with the call.
        final long newTimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(newTimeStamp);

        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        // The signature is then read from the shared HttpConstant.Signature, so this call has to
        // come after the parameters and timestamp are set and before the read.
        authentication.testApiCall(postParam);
        String sigStr = "";
        if (HttpConstant.Signature.isEmpty()) {
            sigStr = HttpConstant.Signature;
        } else {
            sigStr = HttpConstant.Signature;
        }
        String auth_token="";
        // Sends an empty token when no "auth_tocken" preference is stored.
        if(prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            auth_token=prefs.getPreferencesString(context, "auth_tocken");
        }
        // The network call runs on a new thread and the callbacks run on the main thread, so they
        // can update views directly.
        lanteFenApis.callfinanceRequestListingData("YOUR_API_KEY", sigStr, String.valueOf(newTimeStamp), auth_token, postParam).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Fragment_Request>() {
            @Override
            public void onCompleted() {

                isPageLoading = false;
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                isPageLoading = false;
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Fragment_Request invoiceResponse) {

                String success = invoiceResponse.getSuccess();
                // The request button text is set from every response, including unsuccessful ones.
                button_text.setText(invoiceResponse.getRequest_button_text());
                // The first finance_request entry is taken, so the response must contain at least
                // one. The first page replaces the field and later pages are appended to it.
                if (offset == 0) {
                    invoiceResponseWalletInvoices = invoiceResponse.getFinance_request().get(0).getFinance_data();
                } else {
                    invoiceResponseWalletInvoices.addAll(invoiceResponse.getFinance_request().get(0).getFinance_data());
                }

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Only a success value of "1" (case ignored) shows the list; any other value shows
                // the server's message in a snackbar.
                if (success.equalsIgnoreCase("1")) {
                    ll_main_design.setVisibility(View.VISIBLE);
                    // An empty list leaves the adapter from the earlier page in place.
                    if (invoiceResponseWalletInvoices.size() > 0) {
                        String cancel_button_text = invoiceResponse.getCancel_button_text();
                        String show_button_text = invoiceResponse.getShow_button_text();
                        String reuqest_detail_url = invoiceResponse.getRequest_detail_url();

                        mpoints_Invoice_Recycler(invoiceResponseWalletInvoices, cancel_button_text,show_button_text,reuqest_detail_url);
                    }
                } else {
                    String response_msg = invoiceResponse.getResponse_msg();
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg);
                }

            }
        });

        // This check runs after the request has already been subscribed, so it only changes the
        // loader and the message, not whether the call is sent.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }

    }

    /**
     * Shows the terms page in a WebView inside a dialog that cannot be cancelled, so the user has
     * to accept or decline.
     */
    public void openTC(String title, String tnc_accepted_btn, String tnc_cancel_btn, String tnc_weburl) {

        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        builder.setTitle(title);
        appCompatActivity.setTitleColor(appCompatActivity.getResources().getColor(R.color.colorPrimary));
        new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        final WebView wv = new WebView(appCompatActivity);
        wv.loadUrl(tnc_weburl);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setView(wv);

        // Declining returns to MainActivity: CLEAR_TOP with SINGLE_TOP reuses the existing
        // instance and closes the activities above it.
        builder.setNegativeButton(tnc_cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trainings = new Intent(appCompatActivity, MainActivity.class);
                trainings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appCompatActivity.startActivity(trainings);
                dialog.dismiss();
            }
        });
        // Accepting posts the acceptance to the server before the dialog closes.
        builder.setPositiveButton(tnc_accepted_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                callAcceptTC();
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Posts _accept "1" for the current user, using the same signing and token steps as
     * callSubList.
     */
    public void callAcceptTC() {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> postParam = new LinkedHashMap<>();
        postParam.put("_deviceid", Constraints.deviceId);
        postParam.put("_userid", Constraints.loginId);
        postParam.put("_accept", "1");

        final long newTimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(newTimeStamp);

        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        authentication.testApiCall(postParam);
        String sigStr = "";
        if (HttpConstant.Signature.isEmpty()) {
            sigStr = HttpConstant.Signature;
        } else {
            sigStr = HttpConstant.Signature;
        }
        String auth_token="";
        if(prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            auth_token=prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callAcceptTNC("YOUR_API_KEY", sigStr, String.valueOf(newTimeStamp), auth_token, postParam).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onCompleted() {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DefaultResponse acceptTCResponse) {

                String success = acceptTCResponse.getSuccess();

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // A success value of "1" needs no further action; any other value shows the error
                // dialog, whose OK button reopens the terms dialog.
                if (!success.equalsIgnoreCase("1")) {
                    String response_msg = acceptTCResponse.getResponse_msg();
                   AlertDailogForError2(response_msg);
                }

            }
        });

        // Like callSubList, this only decides between the loader and the connection message after
        // the call is already made.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }

    }

    /**
     * Custom alert built from add_new_popup that cannot be cancelled; its OK button reopens openTC
     * with the stored tnc_* fields, so a failure leads back to the terms.
     */
    void AlertDailogForError2(String msg) {
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        final TextView textView = (TextView) dialog.findViewById(R.id.tv_alert);
        textView.setText(msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTC(tnc_title,tnc_accepted_btn,tnc_cancel_btn,tnc_weburl);
                dialog.dismiss();
            }
        });
        // Full width and wrap-content height; the transparent background below lets the layout's
        // own background show instead of the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Checks the payment status of one invoice and, on success, opens Activity_Payment with the
     * server's payment details plus the caller's display values.
     */
    public void callPayCheck(String invoice_id, String amount, String company_name, String desc_name) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> postParam = new LinkedHashMap<>();
        postParam.put("_deviceid", Constraints.deviceId);
        postParam.put("_userid", Constraints.loginId);
        // The invoice id is the only request-specific parameter; device id, user id and signature
        // are built the same way as in the other requests.
        postParam.put("_invoiceid", invoice_id);

        final long newTimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(newTimeStamp);

        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        authentication.testApiCall(postParam);
        String sigStr = "";
        if (HttpConstant.Signature.isEmpty()) {
            sigStr = HttpConstant.Signature;
        } else {
            sigStr = HttpConstant.Signature;
        }
        String auth_token="";
        if(prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            auth_token=prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callPayStatus("YOUR_API_KEY", sigStr, String.valueOf(newTimeStamp), auth_token, postParam).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PayStatusCheckResponse>() {
            @Override
            public void onCompleted() {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(PayStatusCheckResponse payStatusCheckResponse) {

                String success = payStatusCheckResponse.getSuccess();

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // A success value of "1" opens the payment screen; any other value shows the error
                // dialog.
                if (success.equalsIgnoreCase("1")) {

                    Intent gotoPayment= new Intent(appCompatActivity,Activity_Payment.class);
                    // transaction_id, amount, email and phone come from the server's payment
                    // details, while amount_show, invoice_id, company_name and desc are the
                    // caller's arguments passed through unchanged.
                    gotoPayment.putExtra("transaction_id",payStatusCheckResponse.getWallet_payment_details().getTransaction_id());
                    gotoPayment.putExtra("amount", payStatusCheckResponse.getWallet_payment_details().getAmount());
                    gotoPayment.putExtra("amount_show",amount);
                    gotoPayment.putExtra("emailid",payStatusCheckResponse.getWallet_payment_details().getEmail());
                    gotoPayment.putExtra("phoneno",payStatusCheckResponse.getWallet_payment_details().getPhone());
                    gotoPayment.putExtra("invoice_id",invoice_id);
                    gotoPayment.putExtra("company_name",company_name);
                    gotoPayment.putExtra("desc",desc_name);
                    appCompatActivity.startActivity(gotoPayment);
                } else {
                    String response_msg = payStatusCheckResponse.getResponse_msg();
                    AlertDailogForError2(response_msg);
                }

            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }
    /**
     * Swaps in a new instance of this fragment in container_wallet; it reloads from offset 0 with
     * an empty list.
     */
    public void callOwnClass() {

        Fragment_RequestInvoice divisionWebsiteFragment = new Fragment_RequestInvoice();
        // Copies the current arguments into a new Bundle so the new instance gets the same
        // tagline, which onCreateView requires.
        divisionWebsiteFragment.setArguments(new Bundle(getArguments()));
        FragmentTransaction transection = getFragmentManager().beginTransaction();
        transection.replace(R.id.container_wallet, divisionWebsiteFragment, null);
        transection.commit();
    }

}
