/*
 * Shows a paged report of downline repurchase payouts and lets the user download it as a PDF.
 * initViews first requests the list of repurchase payouts for the payout spinner. After that, each
 * choice in the payout, page size or page spinner, and each tap on prev or next, runs
 * callIncentiveReport, which sends the payout id, page size and page number and fills the list,
 * page spinner, totals and PDF link from the reply. The flags isSelectedPageSize, isSelectedPageNo
 * and isFirstTime are shared by the spinner listeners, the buttons and the reply handler, and
 * decide which paging keys are sent and whether a spinner event reloads. Both requests need
 * context and appCompatActivity, which the onAttach overloads set before onCreateView runs.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterDownlinePurchaseR;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Adapter.SpinnerRepurchaseAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainRepurchase;
import com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase.RepurchaseMainReportList;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DownlinePurchaseRMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DownlinePurchaseRMainPayout_data;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.NetworkManagerActivity;
import com.lantefen.R;
import com.lantefen.Service.AsyctaskService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the prev, next and PDF views registered in initViews.
 */
public class DownlinePurchaseRFragment extends Fragment implements View.OnClickListener
{
    Context context;
    View view;
    Spinner sp_repurchase_payout, sp_page;
    /**
     * Text of the last chosen payout spinner entry, compared against the placeholder and "Current
     * Payout" labels; it starts empty.
     */
    String Repurchase="";
    RecyclerView rv_financial_manager;
    RelativeLayout rl_incentive_report,loader;
    LinearLayout ll_no_data, ll_found_data;
    List<PayoutMainRepurchase> listRepurchase;
    List<RepurchaseMainReportList> listRepurchaseReport;
    public ArrayList<SpinnerModel> list;
    public ArrayList<SpinnerModel> listPage;
    SpinnerPageAdapter<SpinnerModel> adapter,adapter1;
    int current_pages;
    /**
     * Built only by a report reply that has rows, so it stays null until then and the PDF click
     * does nothing.
     */
    String pdf_url;
    Intent intent;
    /**
     * Sent as "_payid", appended to pdf_url and passed to the row adapter; "0" means Current
     * Payout, and it is null until a payout is chosen.
     */
    String repurchaseId;
    ProgressDialog pDialog;
    Uri uri;
    AppCompatActivity appCompatActivity;
    List<DownlinePurchaseRMainPayout_data> payoutDatumList;
    /**
     * Labels of the page size spinner; the chosen label is sent unchanged as "_pagesize", so "All"
     * reaches the server as that text.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    Spinner sp_showList;
    String selectPageSize,selectPageNo;
    TextView tv_total_pages, tv_total_records_str;
    /**
     * Taken from the last reply with rows; it sets how many page spinner entries exist and bounds
     * the next button.
     */
    int total_pages = 0;
    Prefs prefs = new Prefs();
    /**
     * Pick which paging keys callIncentiveReport sends; isSelectedPageSize also blocks prev and
     * next until a page-size reply arrives.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    /**
     * Backing list of the payout spinner; adapter2 holds this same instance, so replies clear and
     * refill it in place rather than replacing it.
     */
    final ArrayList<PayoutMainRepurchase> mainlist1 = new ArrayList<PayoutMainRepurchase>();
    /**
     * Staging list of "Current Payout" plus the server payouts, copied into mainlist1 behind the
     * placeholder.
     */
    final ArrayList<PayoutMainRepurchase> mainlist2 = new ArrayList<PayoutMainRepurchase>();
    SpinnerRepurchaseAdapter<PayoutMainRepurchase> adapter2;
    /**
     * Kept as a field because the reply handler embeds it in pdf_url.
     */
    String authToken = "";

    public DownlinePurchaseRFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // initViews runs here because it needs the inflated view and the context stored by
        // onAttach.
        view = inflater.inflate( R.layout.frag_downline_purchase, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    // when set, the next page spinner selection event does not load the report again
    boolean isFirstTime = true;
    private void initViews(View v)
    {
        // The ids are copied into static Constraints fields, which both requests read for
        // "_userid" and "_deviceid" and which pdf_url embeds.
        Constraints.loginId = prefs.getPreferencesString(context,"login_id");
        Constraints.deviceId = prefs.getPreferencesString(context,"deviceId");

        sp_page = (Spinner) v.findViewById(R.id.sp_page);
        sp_repurchase_payout = (Spinner)v.findViewById( R.id.sp_repurchase_payout );
        rv_financial_manager = (RecyclerView)v.findViewById( R.id.rv_financial_manager );
        loader = (RelativeLayout) v.findViewById(R.id.loader);
        rl_incentive_report = (RelativeLayout) v.findViewById(R.id.rl_incentive_report);
        rv_financial_manager.setLayoutManager( new LinearLayoutManager( context ) );
        rv_financial_manager.setNestedScrollingEnabled(false);
        v.findViewById(R.id.tv_next).setOnClickListener(this);
        v.findViewById(R.id.pdf_url).setOnClickListener(this);
        v.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) v.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) v.findViewById(R.id.tv_total_pages);
        ll_no_data = (LinearLayout) v.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) v.findViewById(R.id.ll_found_data);
        tv_total_records_str = (TextView) v.findViewById(R.id.tv_total_records_str);


        // Its reply is delivered on the main thread after initViews returns, so adapter2, created
        // below, exists by the time onNext notifies it.
        callPayoutStatment();

        list = new ArrayList<>();
        for (String place : showList) {
            SpinnerModel model = new SpinnerModel();
            model.setPlacement(place);
            list.add(model);
        }

        // Once laid out with a non-empty adapter, the spinner reports its first entry as selected,
        // which triggers the first report load with a size of "10".
        adapter = new SpinnerPageAdapter(context, R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPageSize = sp_showList.getItemAtPosition(position).toString();

                // A new size always restarts at page 1; isFirstTime is set so the page spinner
                // event caused by resetting to the first entry does not load again.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callIncentiveReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        listPage = new ArrayList<>();
        // Starts empty and is filled from total_pages by each report reply.
        adapter1 = new SpinnerPageAdapter(context, R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A page chosen by the user loads that page; events caused by setSelection in
                // prev, next or the reply handler find isFirstTime set and are absorbed.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                if(isFirstTime)
                    isFirstTime = false;
                else
                    callIncentiveReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        adapter2 = new SpinnerRepurchaseAdapter<PayoutMainRepurchase>(context,R.layout.custom_spinner,mainlist1);
        sp_repurchase_payout.setAdapter(adapter2);

        sp_repurchase_payout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Positions follow mainlist1: 0 is the placeholder and is ignored, 1 is "Current
                // Payout" with id "0", and position 2 takes getPayID of the first payout from the
                // server.
                PayoutMainRepurchase payoutMain = mainlist1.get(i);
                Repurchase = payoutMain.getPay();
                if (!Repurchase.equalsIgnoreCase("Select Repurchase Payout"))
                {
                    if(Repurchase.equalsIgnoreCase("Current Payout"))
                        repurchaseId = "0";
                    else
                        repurchaseId = payoutMain.getPayID();
                    callIncentiveReport();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.pdf_url:
                // The request to pick a payout shows only while the placeholder is the selected
                // entry.
                if(!Repurchase.equalsIgnoreCase("Select Repurchase Payout"))
                {
                    if (pdf_url != null && !pdf_url.isEmpty())
                    {

                        // On API 23 and up, permissions are requested only when both storage
                        // permissions are missing, and the download starts right away in every
                        // branch without waiting for the result.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Marshmallow+
                            if(ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(appCompatActivity,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                            {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},200);
                                Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                                // AsyctaskService receives the report URL as "path" and
                                // "DownlinePurchaseR" as "title".
                                Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                                intent.putExtra("path", pdf_url);
                                intent.putExtra("title", "DownlinePurchaseR");
                                context.startService(intent);

                            }else
                            {
                                Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                                Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                                intent.putExtra("path", pdf_url);
                                intent.putExtra("title", "DownlinePurchaseR");
                                context.startService(intent);
                            }
                        }else
                        {
                            Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "DownlinePurchaseR");
                            context.startService(intent);
                        }

                    }
                }else
                    {
                    Utils.showSnackBar(context,this.view,"Please select repurchase payout no.");
                }

                break;

            case R.id.tv_prev:
                // Ignored while a page-size load is pending, since that reply resets the page
                // spinner itself.
                if (!isSelectedPageSize)
                {
                    // Position 0 is the first page, so prev stops there.
                    if (sp_page.getSelectedItemPosition() > 0)
                {
                    int i = sp_page.getSelectedItemPosition();
                    i = i - 1;
                    sp_page.setSelection(i);
                    selectPageNo = sp_page.getItemAtPosition(i).toString();
                    isSelectedPageSize = false;
                    isSelectedPageNo = true;
                    // Set so the selection event from setSelection is absorbed and the direct call
                    // below is the only load.
                    isFirstTime = true;
                    callIncentiveReport();
                }
            }
                break;
            case R.id.tv_next:
                if (!isSelectedPageSize) {
                    // With total_pages 5, position 3 (page 4) passes since 4 < 5 and moves to page
                    // 5; at position 4 the test 5 < 5 fails and nothing happens.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int i = sp_page.getSelectedItemPosition();
                        i = i + 1;
                        sp_page.setSelection(i);
                        selectPageNo = sp_page.getItemAtPosition(i).toString();
                        isSelectedPageSize = false;
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();
                    }

                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );
        appCompatActivity = (AppCompatActivity) activity;

    }


    /**
     * Fetches the repurchase payouts and rebuilds the payout spinner entries from them.
     */
    void callPayoutStatment()
    {
        // Being offline only shows a warning; the request below is still sent, and its failure
        // ends in onError.
        if (!Utils.isInternetConnected(context))
        {
            Utils.showSnackBar(context,view,"check internet connection");

        }
        LanteFenApplication lanteFenApplication =  ((LanteFenApplication)getActivity().getApplication());
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        String mfaKey = "YOUR_API_KEY";
        // LinkedHashMap keeps the keys in insertion order.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // Seconds since the epoch: 1234567 ms becomes 1234.
        long tsLong = System.currentTimeMillis() / 1000;
        // The timestamp is stored statically before testApiCall runs, and the same value is passed
        // to the API call below.
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_tocker = "";
        if(prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_tocker = prefs.getPreferencesString(context,"auth_tocken");
        }
        // Runs on a new thread with callbacks on the main thread; retry(3) resubscribes after an
        // error up to three times, so there can be four attempts before onError.
        lanteFenApis.callPayoutStatemntRApi(mfaKey,HttpConstant.Signature, String.valueOf(tsLong),auth_tocker,params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<PayoutMain>() {

                               @Override
                               public void onCompleted() {
                                   // A finished stream shows the report layout even when the reply
                                   // reported failure.
                                   rl_incentive_report.setVisibility(View.VISIBLE);
                                   loader.setVisibility(View.GONE);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   rl_incentive_report.setVisibility(View.GONE);
                                   Utils.showSnackBar(context,view,"Low or no internet connection");

                                   loader.setVisibility(View.GONE);
                               }

                               @Override
                               public void onNext(PayoutMain payoutMain) {

                                   // Success is signalled by the string "1".
                                   if (payoutMain.getSuccess().equals("1"))
                                   {
                                       ((NetworkManagerActivity)context).bottomVisible();
                                       rl_incentive_report.setVisibility(View.VISIBLE);
                                       loader.setVisibility(View.GONE);
                                       listRepurchase = payoutMain.getRepurchase();

                                       for(int i = 0; i < listRepurchase.size();i++)
                                       {
                                           PayoutMainRepurchase payoutMainRepurchase = new PayoutMainRepurchase();
                                           payoutMainRepurchase.setPayID(payoutMain.getRepurchase().get(i).getPayID());
                                           payoutMainRepurchase.setPay(payoutMain.getRepurchase().get(i).getPay());
                                       }

                                       // For payouts A and B, mainlist2 becomes [Current Payout,
                                       // A, B] and mainlist1 becomes [Select Repurchase Payout,
                                       // Current Payout, A, B]; with no payouts both lists end up
                                       // empty.
                                       if (mainlist2.size() > 0)
                                       {
                                           mainlist2.clear();
                                       }
                                       if (listRepurchase.size() > 0)
                                       {
                                           PayoutMainRepurchase repurchase = new PayoutMainRepurchase();
                                           repurchase.setPay("Current Payout");
                                           mainlist2.add(repurchase);
                                           mainlist2.addAll(listRepurchase);
                                       }

                                       if (mainlist1.size() > 0)
                                       {
                                           mainlist1.clear();
                                       }
                                       if (mainlist2.size() > 0)
                                       {
                                           PayoutMainRepurchase mainRepurchase = new PayoutMainRepurchase();
                                           mainRepurchase.setPay("Select Repurchase Payout");
                                           mainlist1.add(mainRepurchase);
                                           mainlist1.addAll(mainlist2);
                                       }
                                       // The spinner reads mainlist1 directly, so this
                                       // notification makes the new entries visible.
                                       adapter2.notifyDataSetChanged();

                                   } else
                                   {
                                       ((NetworkManagerActivity)context).bottomVisible();
                                       String msg = payoutMain.getResponse_msg();

                                   }
                               }
                           }
                );
    }

    /**
     * Loads one report page for repurchaseId with the paging keys chosen by the flags, then
     * updates the list, totals, PDF link and page spinner.
     */
    void callIncentiveReport() {
        // Online, the report layout is hidden behind the loader until the reply; offline only a
        // warning shows, and the request is still sent.
        loader.setVisibility(View.VISIBLE);

        if (Utils.isInternetConnected(context))
        {
            rl_incentive_report.setVisibility(View.GONE);
        }
        else{
            Utils.showSnackBar(context,view,"check internet connection");
        }

        LanteFenApplication lanteFenApplication = ((LanteFenApplication) getActivity().getApplication());
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        String mfaKey = "YOUR_API_KEY";
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // A page-size choice always sends page 1; if neither flag is set, no paging keys are sent.
        if(isSelectedPageSize)
        {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        }
        else if(isSelectedPageNo)
        {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }

        params.put("_payid", repurchaseId);
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // authToken keeps its previous value when the preference is null.
        if(prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            authToken = prefs.getPreferencesString(context,"auth_tocken");
        }
        // Same thread, retry and callback setup as the payout list request.
        lanteFenApis.callNetworkDownlinePurchaseR(mfaKey,HttpConstant.Signature, String.valueOf(tsLong),authToken,params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<DownlinePurchaseRMain>() {
                               @Override
                               public void onCompleted() {
                                   // Only the loader is handled here; onNext decides whether the
                                   // report layout shows.
                                   loader.setVisibility(View.GONE);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   loader.setVisibility(View.GONE);
                                   rl_incentive_report.setVisibility(View.GONE);
                                   Utils.showSnackBar(context,view,"Low or no internet connection");

                               }

                               @Override
                               public void onNext(DownlinePurchaseRMain payoutMain)
                               {

                                   if (payoutMain.getSuccess().equals("1"))
                                   {
                                       loader.setVisibility( View.GONE );
                                       rl_incentive_report.setVisibility( View.VISIBLE );
                                       // A null payout_data leaves the list, totals and page
                                       // spinner as they were.
                                       if (payoutMain.getPayout_data()!=null)
                                       {
                                           payoutDatumList = payoutMain.getPayout_data();

                                           if (payoutDatumList.size() > 0) {

                                               ll_found_data.setVisibility(View.VISIBLE);
                                               ll_no_data.setVisibility(View.GONE);
                                               // A new adapter is built for every reply, with
                                               // repurchaseId passed along to it.
                                               rv_financial_manager.setAdapter(new AdapterDownlinePurchaseR(context, payoutDatumList,repurchaseId));

                                               total_pages = payoutMain.getTotal_pages();
                                               tv_total_pages.setText("of   " + total_pages);
                                               // For Current Payout this ends in "&_payid=0"; the
                                               // device id, user id and token come from the same
                                               // values sent with the request.
                                               pdf_url = HttpConstant.BASEURL + payoutMain.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_logintocken=" + authToken +"&_payid="+repurchaseId;
                                               String total_records_str = payoutMain.getTotal_records_str();
                                               tv_total_records_str.setText("Total Records : " + total_records_str);
                                               current_pages = payoutMain.getCurrent_pages();

                                           }

                                           else {

                                               // total_pages is not updated here, so the page
                                               // spinner below is rebuilt from the previous count.
                                               ll_no_data.setVisibility(View.VISIBLE);
                                               ll_found_data.setVisibility(View.GONE);
                                           }

                                       if (listPage.size() > 0)
                                           listPage.clear();
                                       // With total_pages 3 the entries are "1", "2" and "3"; with
                                       // 0 the spinner is empty.
                                       for (int page = 1; page <= total_pages; page++) {
                                           SpinnerModel spinnerModel = new SpinnerModel();
                                           spinnerModel.setPlacement("" + page);
                                           listPage.add(spinnerModel);
                                       }
                                       adapter1.notifyDataSetChanged();

                                       // After a page size load the page spinner returns to its
                                       // first entry, matching the "_pageno" of 1 that was sent.
                                       // Clearing isSelectedPageSize here re-enables the prev and
                                       // next buttons. Already on the first entry no selection
                                       // event fires, so isFirstTime is cleared here.
                                       if (isSelectedPageSize) {
                                           if (sp_page.getSelectedItemPosition() == 0) {
                                               isFirstTime = false;
                                           }
                                           sp_page.setSelection(0);
                                           isSelectedPageSize = false;
                                       }
                                   } }else {
                                       // A failed reply hides both the report layout and the
                                       // loader.
                                       rl_incentive_report.setVisibility( View.GONE );
                                       loader.setVisibility( View.GONE );
                                       String msg = payoutMain.getResponse_msg();

                                   }

                               }
                           });
    }
}
