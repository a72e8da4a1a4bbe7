/*
 * Shows a paged list of wallet points with a balance header, and handles the wallet's
 * terms-and-conditions prompt. Once the view exists, callSubList(0) fetches the first page. Each
 * successful response fills the header texts and button, and appends rows to
 * mPointsDataWalletDetails, which mpointsRecycler binds to a fresh adapter. Scrolling the
 * NestedScrollView exactly to its bottom asks for the next page, using the number of rows already
 * held as the offset; isPageLoading stops a second request from starting while one is in flight.
 * If a response marks the terms as unaccepted, openTC shows them in a non-cancelable WebView
 * dialog. Accepting goes through callAcceptTC and then reloads from offset 0, cancelling returns
 * to MainActivity, and a failed acceptance shows an alert whose OK button reopens the terms
 * dialog.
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
import com.lantefen.Adapter.MPoints_Adapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MainActivity;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.Mpoints.MPointsData;
import com.lantefen.Model.Mpoints.MPointsDataWallet_details;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.WebTermCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentMPoints extends Fragment {

    /**
     * Inflated layout kept from onCreateView; the "No more data" snackbar in onNext is anchored to
     * it.
     */
    View view;
    RecyclerView mpoints_recyclerview;
    RelativeLayout rl_LoaderSecondStepAddNew, rl_button1;
    LinearLayout ll_main;
    Context context;
    /**
     * Host activity cast in onAttach(Activity); it is used to start intents, build dialogs, read
     * the device id and reach the application's API client.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Rows gathered across every page loaded so far; its size is the offset for the next page, and
     * an offset-0 response empties it first.
     */
    ArrayList<MPointsDataWallet_details> mPointsDataWalletDetails = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    TextView txt_count, tagline_text, button_text, balance_text, terms_and_conditions, balance_amount_data;
    MPoints_Adapter mPointsAdapter;
    Prefs prefs;
    /**
     * Last offset passed to callSubList.
     */
    int Offset = 0;
    /**
     * Total row count the server reports; when it equals the rows held, a bottom scroll shows "No
     * more data" instead of requesting. Before any response both are 0, so the same message
     * appears.
     */
    int total_records;
    int firstVisibleInListview = 0;
    /**
     * Terms link from the latest successful response; it stays null until one arrives and is
     * handed to WebTermCondition.
     */
    String tc_url;
    Dialog dialog;
    CoordinatorLayout cl_schedule_training;

    /**
     * Number of rows in the most recent page.
     */
    int downloadTotal;
    /**
     * Set at the start of callSubList and cleared in onCompleted or onError, so the scroll
     * listener skips bottom hits while a page is loading.
     */
    boolean isPageLoading = false;
    RelativeLayout rl_count;
    DialogInterface tcdialog;
    /**
     * The four tnc_* values are stored from the response so AlertDailogForError2 can reopen the
     * same terms dialog after a failed acceptance.
     */
    String tnc_title;
    String tnc_accepted_btn;
    String tnc_cancel_btn;
    String tnc_weburl;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity as an AppCompatActivity; a host of any other type would throw
        // ClassCastException here.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mpoints, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefs must exist before onViewCreated, because callSubList reads the auth token through
        // it.
        prefs = new Prefs();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mpoints_recyclerview = (RecyclerView) view.findViewById(R.id.mpoints_recyclerview);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_button1 = (RelativeLayout) view.findViewById(R.id.rl_button1);
        rl_count = (RelativeLayout) view.findViewById(R.id.rl_count);
        cl_schedule_training = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        txt_count = (TextView) view.findViewById(R.id.txt_count);
        tagline_text = (TextView) view.findViewById(R.id.tagline_text);
        button_text = (TextView) view.findViewById(R.id.button_text);
        balance_text = (TextView) view.findViewById(R.id.balance_text);
        terms_and_conditions = (TextView) view.findViewById(R.id.terms_and_conditions);
        balance_amount_data = (TextView) view.findViewById(R.id.balance_amount_data);
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);


        mpoints_recyclerview.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(context);
        // Assigned a linear manager here; mpointsRecycler later replaces it with a new one on
        // every bind.
        mpoints_recyclerview.setLayoutManager(linearLayoutManager);

        // Read before any adapter is set, so the value reflects an empty list.
        firstVisibleInListview = linearLayoutManager.findFirstVisibleItemPosition();

        // First page request; the header and list stay unfilled until its response arrives on the
        // main thread.
        callSubList(0);


        terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tc_url_final=tc_url;

                // "isFrom" is "1" and the URL comes from the latest response; it is null if the
                // terms link is tapped before a successful load.
                Intent web=new Intent(appCompatActivity, WebTermCondition.class);
                web.putExtra("isFrom","1");
                web.putExtra("tnc_url",tc_url_final);
                startActivity(web);
            }
        });


        rl_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen behind the wallet button; the button is visible only when the
                // response's show flag is "1".
                Intent in=new Intent(appCompatActivity,ActivityCreateInvoice.class);
                startActivity(in);
            }
        });



        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page when scrolled down to the bottom
                if (scrollY >= oldScrollY && scrollY != 0
                        && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The bottom test holds only when scrollY equals the content height minus the
                    // viewport height; with content 2400 and viewport 1600, that happens at
                    // scrollY 800.
                    if(total_records==mPointsDataWalletDetails.size()){
                        Utils.showSnackBar(context,view,"No more data");
                    }else if (!isPageLoading) {
                        // With 20 rows already loaded, the request goes out with _offset "20".
                        callSubList(mPointsDataWalletDetails.size());
                    }
                }
            }
        });

    }


    /**
     * Builds a new layout manager and a new adapter over the whole list on every call rather than
     * updating the existing ones; any exception is printed and swallowed, which leaves the
     * previous adapter in place.
     */
    public void mpointsRecycler(ArrayList<MPointsDataWallet_details> mPointsDataWallet_details) {

        try {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
            mpoints_recyclerview.setLayoutManager(linearLayoutManager);
            mpoints_recyclerview.setVisibility(View.VISIBLE);
            mPointsAdapter = new MPoints_Adapter(appCompatActivity, context, this, mPointsDataWallet_details);
            mpoints_recyclerview.setAdapter(mPointsAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Requests one page of wallet details that starts at the given item offset. A page from offset
     * 0 starts mPointsDataWalletDetails afresh; each non-empty page is appended to it, and the
     * adapter is rebuilt over the whole list.
     */
    void callSubList(int offset) {
        // Set before any network work, so a bottom scroll during this request does not start
        // another one.
        isPageLoading = true;
        Offset = offset;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // The device id is written to the shared Constraints field, so later requests read the
        // same value.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis serviceApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order; the same map goes to
        // AuthenticationClass and then forms the request body.
        HashMap<String, String> hmap = new LinkedHashMap<>();
        hmap.put("_deviceid", Constraints.deviceId);
        hmap.put("_userid", Constraints.loginId);
        hmap.put("_offset", String.valueOf(offset));

        // The timestamp is in seconds, and one value feeds both HttpConstant.TimeStamp and the
        // timestamp argument of the call, so the two agree.
        long current_date_time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(current_date_time);

        // HttpConstant.Signature is read right after this call and sent with the request, so the
        // call has to come first.
        new AuthenticationClass(appCompatActivity).testApiCall(hmap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Falls back to an empty token when no "auth_tocken" preference is stored.
        String strAuthToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            strAuthToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // Work runs on a new thread and results come back on the main thread, because every
        // callback touches views.
        serviceApis.callMPointsData("YOUR_MFA_PUBLIC_KEY"
                , HttpConstant.Signature, String.valueOf(current_date_time), strAuthToken, hmap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MPointsData>() {
                    @Override
                    public void onCompleted() {

                        isPageLoading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        isPageLoading = false;
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(MPointsData mPointsData) {
                        String Success;

                        Success = mPointsData.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Only a success value of "1", compared case-insensitively, fills the
                        // screen; any other value shows the server's message.
                        if (Success.equalsIgnoreCase("1")) {

                            // Parses the total as a string; the scroll listener then compares it
                            // with the size of the list.
                            total_records=Integer.valueOf(mPointsData.getWallet_total_records());

                            ll_main.setVisibility(View.VISIBLE);
                            tc_url = mPointsData.getWallet_tnc();
                            terms_and_conditions.setText(mPointsData.getWallet_tnc_text());
                            tagline_text.setText(mPointsData.getWallet_tagline());
                            balance_text.setText(mPointsData.getWallet_balance_text());

                            if (mPointsData.getWallet_use_btn_show().equals("1")) {
                                rl_button1.setVisibility(View.VISIBLE);
                                button_text.setText(mPointsData.getWallet_use_btn_title());
                            } else {
                                rl_button1.setVisibility(View.GONE);
                            }


                            // The balance is shown as currency, a space, then the amount, for
                            // example "USD 120".
                            balance_amount_data.setText(mPointsData.getWallet_currency() + " " + mPointsData.getWallet_balance());
                            downloadTotal = Integer.parseInt(String.valueOf(mPointsData.getWallet_details().size()));

                            // A value of "0" opens the terms dialog, which happens on every
                            // successful page while the terms stay unaccepted.
                            if(mPointsData.getWallet_tnc_accepted().equals("0")){
                                tnc_title=mPointsData.getWallet_tnc_title();
                                tnc_accepted_btn=mPointsData.getWallet_tnc_btn();
                                tnc_cancel_btn=mPointsData.getWallet_tnc_cancel_btn();
                                tnc_weburl=mPointsData.getWallet_tnc_web_url();
                                openTC(mPointsData.getWallet_tnc_title(),mPointsData.getWallet_tnc_btn(),mPointsData.getWallet_tnc_cancel_btn(),mPointsData.getWallet_tnc_web_url());
                            }

                            // Offset 0 starts the list afresh. An empty page leaves the adapter as
                            // it is and only shows a message.
                            if (offset == 0) mPointsDataWalletDetails.clear();
                            if(mPointsData.getWallet_details().size()>0){
                                mPointsDataWalletDetails.addAll(mPointsData.getWallet_details());
                                mpointsRecycler(mPointsDataWalletDetails);
                            }else{
                                Utils.showSnackBar(context,view,"No more data");
                            }

                            // Only a fresh first page jumps back to the top; appended pages keep
                            // the current position.
                            if (offset == 0) {
                                mpoints_recyclerview.scrollToPosition(0);
                            }

                            if (mPointsAdapter != null) {
                                // Runs even for an empty page, refreshing whatever adapter is
                                // currently bound.
                                mPointsAdapter.notifyDataSetChanged();
                            }

                        } else {
                            String errorMessage = mPointsData.getResponse_msg();
                            // Failure messages are anchored to the coordinator layout, not to the
                            // fragment's root view.
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, errorMessage);

                        }

                    }
                });

        // Runs after the subscription has started: if the device is online the loader is shown
        // again, otherwise a snackbar appears while the request still runs and its onError hides
        // the loader.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside tap, so only its two buttons
     * close it.
     */
    public void openTC(String title,String tnc_accepted_btn,String tnc_cancel_btn ,String tnc_web_url){

        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        appCompatActivity.setTitleColor(appCompatActivity.getResources().getColor(R.color.colorPrimary));
        builder.setTitle(title);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        // A new WebView loads the terms page each time the dialog opens.
        WebView wv = new WebView(appCompatActivity);
        wv.loadUrl(tnc_web_url);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        // Links tapped inside the terms page load in the same WebView instead of leaving the
        // dialog.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setView(wv);



        builder.setNegativeButton(tnc_cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dailog, int which) {
                Intent in = new Intent(appCompatActivity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and finishes
                // the activities above it.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appCompatActivity.startActivity(in);
                dailog.dismiss();
            }
        });

        builder.setPositiveButton(tnc_accepted_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dailog, int which) {

                // The builder closes the dialog after this click; if acceptance fails, the error
                // alert's OK button rebuilds it.
                callAcceptTC(dailog);

            }
        });
        builder.show();
    }



    /**
     * Uses the same signing steps as callSubList, but sends "_accept" set to "1" and no offset.
     */
    public void callAcceptTC(DialogInterface tcdialog){

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis serviceApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hmap = new LinkedHashMap<>();
        hmap.put("_deviceid", Constraints.deviceId);
        hmap.put("_userid", Constraints.loginId);
        hmap.put("_accept","1");
        long current_date_time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(current_date_time);

        new AuthenticationClass(appCompatActivity).testApiCall(hmap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String strAuthToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            strAuthToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        serviceApis.callAcceptTNC("YOUR_MFA_PUBLIC_KEY"
                , HttpConstant.Signature, String.valueOf(current_date_time), strAuthToken, hmap)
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
                        // A network failure shows an alert whose OK button reopens the terms
                        // dialog, so the user is asked again.
                        AlertDailogForError2("Something went wrong, please try again");
                    }

                    @Override
                    public void onNext(DefaultResponse mPointsData) {
                        String Success;

                        Success = mPointsData.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (Success.equalsIgnoreCase("1")) {
                          // A successful acceptance reloads from offset 0, which clears the list
                          // and refreshes the header; the dialog reappears only if the server
                          // still reports the terms as unaccepted.
                          callSubList(0);
                        } else {
                            String errorMessage = mPointsData.getResponse_msg();
                            AlertDailogForError2(errorMessage);
                        }

                    }
                });

        // Same after-subscribe connectivity check as in callSubList.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }





    /**
     * Shows a custom, non-cancelable alert with the given message; OK reopens the terms dialog
     * using the stored tnc_* values and then closes the alert.
     */
    void AlertDailogForError2(String ErrorMessage) {
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(ErrorMessage);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openTC(tnc_title,tnc_accepted_btn,tnc_cancel_btn,tnc_weburl);
                dialog.dismiss();
            }
        });
        // The alert fills the screen width and wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is centred vertically and anchored to the right edge, with a fixed horizontal
        // offset.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;
        // A transparent window background lets the layout's own background show as the only
        // visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }







}
