/*
 * Shows a paged, searchable weekly incentive report fetched from the server, and starts a download
 * of the matching PDF. initViews wires two spinners (page size and page number), a search icon,
 * next/prev buttons and a PDF link. Each of these sets selectPageSize, selectPageNo or search
 * together with the flags isSelectedPageSize, isSelectedPageNo and isFirstTime, then calls
 * callWeeklyBonusReport. That method builds an ordered parameter map, has AuthenticationClass work
 * on it, and subscribes to the API call. Its onNext fills the RecyclerView, rebuilds the page
 * spinner from total_pages and builds pdf_url, which later clicks read.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterWeekelyReport;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReport.IncentiveReportData;
import com.lantefen.Model.FinancialManager.IncentiveReport.IncentiveReportMain;
import com.lantefen.Model.SpinnerModel;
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

public class WeeklyBonusFragment extends Fragment implements View.OnClickListener {

    /**
     * Page-size choices. Each becomes one SpinnerModel placement; the value sent as _pagesize is
     * whatever the chosen item's toString() returns.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    /**
     * list backs the page-size spinner and is filled once in initViews. listPage backs the page
     * spinner and is cleared and refilled in onNext with the labels 1..total_pages.
     */
    public ArrayList<SpinnerModel> list;
    public ArrayList<SpinnerModel> listPage;
    SpinnerPageAdapter<SpinnerModel> adapter;

    SpinnerPageAdapter<SpinnerModel> adapter1;
    /**
     * Assigned in onAttach(Activity) and used for AuthenticationClass and hideKeybord, so the host
     * must be an AppCompatActivity or the cast there throws.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Assigned in onAttach(Context). It is used for preferences, snackbars and starting the
     * download service, and onNext casts it to FinancialManagerActivity.
     */
    Context context;
    Spinner sp_showList, sp_page;
    RecyclerView rv_financial_manager;
    /**
     * Rows of the most recent non-empty successful response; a new adapter is built around it on
     * each such response.
     */
    List<IncentiveReportData> payoutDatumList;
    EditText et_search;
    RelativeLayout loader;
    LinearLayout ll_no_data, ll_found_data;
    /**
     * Search text. It stays null until the search icon is first tapped and is put into the request
     * map as it stands.
     */
    String search;
    TextView tv_total_pages, tv_total_records_str;
    /**
     * total_pages comes from the last non-empty successful response. It sets how many entries the
     * page spinner gets and is the upper bound for tv_next.
     */
    int total_pages = 0, current_pages;
    View view;
    /**
     * Stays null until a non-empty successful response arrives, so tapping the PDF link before
     * then does nothing.
     */
    String pdf_url;
    Uri uri;
    Intent intent;
    /**
     * When true, the next page-spinner selection callback is swallowed. Page-size changes,
     * searches and next/prev set it because they already send their own request, and the
     * setSelection() that follows would otherwise send a second one.
     */
    boolean isFirstTime = true;
    /**
     * selectPageSize is the last page-size spinner label and selectPageNo the last page label. The
     * two flags choose which _pageno is sent: page 1 after a size change or search, or the chosen
     * page otherwise.
     */
    String selectPageSize;
    String selectPageNo;
    boolean isSelectedPageSize;
    boolean isSelectedPageNo;
    Prefs prefs = new Prefs();
    RelativeLayout rl_incentive_report;
    int myProgressCount = 0, progressStatus = 0;

    public WeeklyBonusFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.frag_incentive_report, container, false);

        initViews(view);

        return view;
    }

    /**
     * Keeps its previous value when the stored token reads as null. It is also appended to pdf_url
     * as _logintocken.
     */
    String authToken = "";

    private void initViews(View view) {
        // Keeps the keyboard hidden when the screen opens, even though the search field is
        // present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        et_search = (EditText) view.findViewById(R.id.et_search);
        rv_financial_manager = (RecyclerView) view.findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) view.findViewById(R.id.ll_found_data);
        rl_incentive_report = (RelativeLayout) view.findViewById(R.id.rl_incentive_report);
        // Rows stack vertically. With nested scrolling off, the list moves with its parent layout
        // instead of scrolling on its own.
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) view.findViewById(R.id.tv_total_records_str);

        list = new ArrayList<SpinnerModel>();

        // Page size options for the spinner
        for (String s : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(s);
            list.add(spinnerModel);

        }

        // The adapter is set before the listener. The spinner's initial selection of the first
        // option, reported after layout, sends the first request.
        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new page size restarts at page 1. isFirstTime swallows the page-spinner
                // callback that onNext's reset can fire, so only one request goes out.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callWeeklyBonusReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        listPage = new ArrayList<SpinnerModel>();

        // The page spinner starts empty and has nothing to select until onNext fills listPage.
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A user pick requests that page at the current size. isSelectedPageSize is
                // cleared so the chosen number, not 1, goes into _pageno.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                if (!isFirstTime) {
                    callWeeklyBonusReport();
                } else isFirstTime = false;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Copies the login and device ids from preferences into static Constraints fields.
        // callWeeklyBonusReport reads them when it builds the map.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        // imageView acts as the search button.
        view.findViewById(R.id.imageView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdf_url:
                // A null or empty URL, which is the case before any data has loaded, makes the tap
                // a no-op.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    // Each of the three branches shows the same snackbar and starts
                    // AsyctaskService with the full URL and the same title. The branches differ
                    // only in whether requestPermissions is called first.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                            String s = "Downloading the file... The download progress is on notification bar.";
                            Utils.showSnackBar(context, view, s);
                            Intent i = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            i.putExtra("path", pdf_url);
                            i.putExtra("title", "financial_manager_incentive_report_b");
                            context.startService(i);
                        } else {
                            String s = "Downloading the file... The download progress is on notification bar.";
                            Utils.showSnackBar(context, view, s);
                            Intent i = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            i.putExtra("path", pdf_url);
                            i.putExtra("title", "financial_manager_incentive_report_b");
                            context.startService(i);
                        }
                    } else {
                        String s = "Downloading the file... The download progress is on notification bar.";
                        Utils.showSnackBar(context, view, s);
                        Intent i = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        i.putExtra("path", pdf_url);
                        i.putExtra("title", "financial_manager_incentive_report_b");
                        context.startService(i);
                    }
                }
                break;
            case R.id.imageView:
                // Trimmed text; an empty field sends an empty _searchtext, which replaces any
                // earlier search.
                search = et_search.getText().toString().trim();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callWeeklyBonusReport();
                break;

            case R.id.tv_next:
                // Blocked while a size change or search is pending, until onNext clears
                // isSelectedPageSize. Example: with total_pages 5 at position 2, it moves to
                // position 3 (page "4"); at position 4, 4+1<5 is false and nothing happens.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() + 1 < total_pages) {
                    int cc = sp_page.getSelectedItemPosition() + 1;
                    sp_page.setSelection(cc);
                    // The label is read right away because the selection callback from
                    // setSelection is swallowed by isFirstTime and would arrive later anyway.
                    selectPageNo = sp_page.getItemAtPosition(cc).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;

                    callWeeklyBonusReport();
                }
                break;
            case R.id.tv_prev:
                // At position 0 (page "1") there is no previous page, so the tap is ignored.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() > 0) {
                    int cc = sp_page.getSelectedItemPosition() - 1;
                    sp_page.setSelection(cc);

                    selectPageNo = sp_page.getItemAtPosition(cc).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;

                    callWeeklyBonusReport();
                }
                break;

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }


    void callWeeklyBonusReport() {
        // Both branches fall through to build and send the request below. Without a connection
        // only the warning is added.
        if (Utils.isInternetConnected(getActivity())) {

            rl_incentive_report.setVisibility(View.GONE);

        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity()
                .getApplication()).getLanteFenApi();
        // LinkedHashMap keeps insertion order: _deviceid, _userid, the optional page fields, then
        // _searchtext. That order is what testApiCall and the API call receive.
        HashMap<String, String> counsillorDashBoardHashMap = new LinkedHashMap<String, String>();

        counsillorDashBoardHashMap.put("_deviceid", Constraints.deviceId);

        counsillorDashBoardHashMap.put("_userid", Constraints
                .loginId);

        // A page-size change or a search tap restarts at page 1. If neither flag is set, no
        // _pagesize or _pageno entry is sent.
        if (isSelectedPageSize) {
            counsillorDashBoardHashMap.put("_pagesize", selectPageSize);
            counsillorDashBoardHashMap.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            counsillorDashBoardHashMap.put("_pagesize", selectPageSize);
            counsillorDashBoardHashMap.put("_pageno", selectPageNo);
        }

        counsillorDashBoardHashMap.put("_searchtext", search);

        // Seconds since the epoch. The same value is stored in HttpConstant.TimeStamp and passed
        // to the API call.
        long currentTime = (System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = String.valueOf(currentTime);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read right after this, so the request carries whatever that
        // shared field holds once testApiCall returns.
        authenticationClass.testApiCall(counsillorDashBoardHashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // The request runs on a new thread and results come back on the main thread. retry(3)
        // resubscribes up to three more times, so up to four attempts are made before onError.
        lanteFenApi.callWeeklyReportApi("YOUR_APP_KEY", HttpConstant.Signature,
                String.valueOf(currentTime), authToken, counsillorDashBoardHashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<IncentiveReportMain>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after every retry has failed. The report layout stays
                        // hidden and the old list remains underneath it.
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(IncentiveReportMain payoutMain) {
                        // Success is the string "1". Any other value takes the branch that hides
                        // the report and the bottom bar.
                        if (payoutMain.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ((FinancialManagerActivity) context).bottomVisible();
                            if (payoutMain.getPayout_data() != null) {
                                payoutDatumList = payoutMain.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_financial_manager.setAdapter(new AdapterWeekelyReport(getActivity(), payoutDatumList));
                                    total_pages = payoutMain.getTotal_pages();

                                    tv_total_pages.setText("of   " + total_pages);

                                    // Full download URL: the base URL, the server-relative PDF
                                    // path, then device id, user id and auth token as query
                                    // parameters.
                                    pdf_url = HttpConstant.BASEURL + payoutMain.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_logintocken=" + authToken;

                                    String total_records_str = payoutMain.getTotal_records_str();

                                    tv_total_records_str.setText("Total Records : "+total_records_str);

                                    current_pages = payoutMain.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }


                                // The page list is rebuilt even when the response had no rows,
                                // using total_pages from the last non-empty response. Example:
                                // total_pages 3 gives the labels "1", "2", "3".
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                for (int i = 1; i <= total_pages; i++) {

                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(i + "");
                                    listPage.add(spinnerModel);

                                }

                                adapter1.notifyDataSetChanged();
                                // After a page-size change, go back to the first page. isFirstTime
                                // is still true here, so the callback this may fire sends no
                                // second request; on the first page no callback fires, so the
                                // flag is cleared here. Clearing isSelectedPageSize re-enables
                                // next/prev.
                                if (isSelectedPageSize) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }

                            } else {
                                // With null payout data the list, page spinner and flags stay as
                                // they were, so isSelectedPageSize stays true and next/prev remain
                                // blocked.
                                Utils.showSnackBar(context, view, "No more data found");
                            }
                        } else {
                            ((FinancialManagerActivity) context).bottomGone();
                            // The server reported failure, so the report and loader are hidden and
                            // the bottom bar is hidden through the host activity.
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            payoutMain.getResponse_msg();
                        }
                    }
                });
    }


    /**
     * Uses the focused view's window token. When no view has focus there is nothing to close and
     * nothing is done.
     */
    private void hideKeybord() {

        // Check if no view has focus:
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
