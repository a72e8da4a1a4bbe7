/*
 * Shows a paged, searchable TDS report fetched from a remote API. It has a page-size spinner, a
 * page-number spinner, prev/next buttons, a search icon and a PDF download link. Each user action
 * sets the flags isSelectedPageSize, isSelectedPageNo and isFirstTime, then calls
 * callIncentiveReport. That method turns the flags into request parameters, signs them through
 * AuthenticationClass and subscribes to the RxJava call. The response handler fills the
 * RecyclerView, rebuilds the page spinner from total_pages and builds the PDF link. isFirstTime is
 * shared between the page spinner listener and the response handler so the spinner's own selection
 * events do not send a second request, and the subscription is cancelled in onDestroyView.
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
import android.support.annotation.Nullable;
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

import com.lantefen.Adapter.AdapterTdsReport;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.TDSReport.TdsReportMain;
import com.lantefen.Model.FinancialManager.TDSReport.TdsReportPayout_data;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TdsReportFragment extends Fragment implements View.OnClickListener {
    View view;
    /**
     * Page-size choices for sp_showList; the chosen text, "All" included, is sent unchanged as the
     * _pagesize parameter.
     */
    String[] showList = {"10", "25", "50", "100", "All"};

    EditText et_search;
    TextView tv_total_records_str,tv_total_pages;
    Spinner sp_page, sp_showList;
    String pdf_url;
    RecyclerView rv_financial_manager;
    List<TdsReportPayout_data> payoutDatumList;
    int current_pages;
    Intent intent;
    Uri uri;
    RelativeLayout loader;
    RelativeLayout sv_incentive_report;
    AppCompatActivity appCompatActivity;
    /**
     * Chooses which page parameters callIncentiveReport sends; prev/next act only while
     * isSelectedPageSize is false, which the response handler sets after a page-size or search
     * request.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    SpinnerPageAdapter<SpinnerModel> adapter,adapter1;
    /**
     * Upper bound for the next button and the number of entries built into the page spinner; stays
     * 0 until a response with records arrives.
     */
    int total_pages = 0;
    /**
     * When true, the next page spinner selection event is consumed without a request, because the
     * code that changed the selection already sent one.
     */
    boolean isFirstTime = true;
    public ArrayList<SpinnerModel> list,listPage;
    LinearLayout ll_found_data, ll_no_data;
    String selectPageSize, selectPageNo;
    String search, authToken = "";
    Context context;
    private Subscription tdsReportSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loader stays visible until the first response; initViews registers the spinner
        // listeners before the RecyclerView and loader are looked up, and the first request comes
        // from the page-size spinner reporting its initial selection after layout.
        view = inflater.inflate(R.layout.frag_incentive_report, container, false);
        initViews(view);
        rv_financial_manager = (RecyclerView) view.findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        sv_incentive_report = (RelativeLayout) view.findViewById(R.id.sv_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        loader.setVisibility(View.VISIBLE);
        return view;
    }

    private void initViews(View view) {
        et_search = (EditText) view.findViewById(R.id.et_search);
        // Keeps the soft keyboard hidden when the screen opens even though et_search can take
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) view.findViewById(R.id.ll_found_data);
        tv_total_pages=(TextView)view.findViewById(R.id.tv_total_pages);
        tv_total_records_str=(TextView) view.findViewById(R.id.tv_total_records_str);
        // list holds the fixed page sizes; listPage stays empty until a response supplies
        // total_pages.
        list = new ArrayList<>();
        listPage = new ArrayList<>();
        for (String showList1 : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(showList1);
            list.add(spinnerModel);
        }
        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the text of the chosen size, e.g. "25", and flags a page-size request so
                // the next call asks for page 1.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                // The response will reset the page spinner to position 0, and this flag stops that
                // selection event from sending another request.
                isFirstTime = true;
                callIncentiveReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);

        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the chosen page text, e.g. "3", which is sent as _pageno together with
                // the current selectPageSize.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // the first selection after a reload is not a user choice, so it does not trigger a request
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callIncentiveReport();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The image beside the search box starts a search.
        view.findViewById(R.id.imageView).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                search = et_search.getText().toString().trim();
                // A search restarts at page 1 with the current page size, and, like a size change,
                // arms isFirstTime for the page spinner reset.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callIncentiveReport();
                break;
            case R.id.tv_next:
                if (!isSelectedPageSize) {
                    // Positions are zero-based and pages one-based: with total_pages 4 and
                    // position 2 (page 3), 3 < 4 moves to position 3, page "4"; at position 3, 4 <
                    // 4 fails and nothing happens.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int next_index = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(next_index);
                        selectPageNo = sp_page.getItemAtPosition(next_index).toString();
                        isSelectedPageSize = false;
                        isSelectedPageNo = true;
                        // setSelection will fire the page listener, which sees isFirstTime and
                        // skips its own request, since the call below already makes one.
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }
                break;
            case R.id.pdf_url:
                // pdf_url is only set after a successful response with at least one record, so
                // before that the click does nothing.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        // On Android M and above, both storage permissions are requested (request
                        // code 200) when neither is granted; each branch then starts
                        // AsyctaskService with the link in "path" and "TDS-Report" in "title".
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                            Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "TDS-Report");
                            context.startService(intent);
                        }else {
                            Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "TDS-Report");
                            context.startService(intent);
                        }
                    }else {
                        Utils.showSnackBar(context,this.view,"Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "TDS-Report");
                        context.startService(intent);
                    }
                }
                break;
            case R.id.tv_prev:
                if (!isSelectedPageSize) {
                    // Mirrors the next button: from position 1 (page "2") it moves to position 0
                    // (page "1"); at position 0 nothing happens.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int next_index = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(next_index);
                        selectPageNo = sp_page.getItemAtPosition(next_index).toString();
                        isSelectedPageSize = false;
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }
                break;
        }

    }

    private void hideKeybord() {
        // Uses the activity saved in onAttach; if no view has focus there is no window token, so
        // nothing is hidden.
        View v = appCompatActivity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an AppCompatActivity and throws ClassCastException
        // otherwise.
        appCompatActivity = (AppCompatActivity) activity;
    }

    void callIncentiveReport() {
        search = et_search.getText().toString().trim();
        // The loader is shown and the request is made even when offline; the offline case only
        // adds a snackbar, and failures end in onError after the retries.
        loader.setVisibility(View.VISIBLE);
        if (Utils.isInternetConnected(getActivity())) {
            sv_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(context,view,"check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so anything iterating the map, such as the
        // signing call below, sees _deviceid, _userid, the page parameters and _searchtext in that
        // order.
        HashMap<String, String> stringStringHashMap = new LinkedHashMap<>();
        stringStringHashMap.put("_deviceid", Constraints.deviceId);
        stringStringHashMap.put("_userid", Constraints.loginId);

        // If neither flag is set, no _pagesize or _pageno is sent at all.
        if (isSelectedPageSize) {
            stringStringHashMap.put("_pagesize", selectPageSize);
            stringStringHashMap.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            stringStringHashMap.put("_pagesize", selectPageSize);
            stringStringHashMap.put("_pageno", selectPageNo);
        }
        stringStringHashMap.put("_searchtext", search);
        // Whole seconds since the epoch; the same value is stored in the shared
        // HttpConstant.TimeStamp before testApiCall runs and is passed to the API call, so both
        // use one timestamp.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        // HttpConstant.Signature is read right after this call and passed with the request.
        new AuthenticationClass(appCompatActivity).testApiCall(stringStringHashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs prf=new Prefs();
        if (prf.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prf.getPreferencesString(context, "auth_tocken");
        }
        // The request runs on a new thread and callbacks run on the main thread; retry(3)
        // resubscribes up to three more times on error before onError is called, and the
        // subscription is kept so onDestroyView can cancel it.
        tdsReportSubscription = lanteFenApis.callTdsReportRApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authToken, stringStringHashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).retry(3).subscribe(new Observer<TdsReportMain>() {
            @Override
            public void onCompleted() {
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // On failure both the loader and the report area are hidden, leaving only the
                // snackbar.
                Utils.showSnackBar(context,view,"Low or no internet connection");
                loader.setVisibility(View.GONE);
                sv_incentive_report.setVisibility(View.GONE);
            }

            @Override
            public void onNext(TdsReportMain TdsReportMain) {
                String success = TdsReportMain.getSuccess();
                loader.setVisibility(View.GONE);
                // Only the string "1" counts as success; any other value hides the bottom bar and
                // the report area.
                if (success.equals("1")) {
                    ((FinancialManagerActivity) getActivity()).bottomVisible();
                    sv_incentive_report.setVisibility(View.VISIBLE);
                    if (TdsReportMain.getPayout_data() != null) {
                        payoutDatumList = TdsReportMain.getPayout_data();
                        if (payoutDatumList.size() > 0) {
                            ll_found_data.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            rv_financial_manager.setAdapter(new AdapterTdsReport(getActivity(), payoutDatumList));
                            // total_pages is only updated when records come back, so an empty
                            // result rebuilds the page spinner from the previous count.
                            total_pages = TdsReportMain.getTotal_pages();
                            tv_total_pages.setText("of   "+total_pages);
                            // The PDF link carries device id, user id and auth token but no page
                            // or search values, so it does not depend on the page shown.
                            pdf_url = HttpConstant.BASEURL + "financial_manager_tds_report_pdf.php?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_logintocken=" + authToken;
                            String total_records = TdsReportMain.getTotal_records_str();
                            tv_total_records_str.setText("Total Records : "+total_records);
                            current_pages = TdsReportMain.getCurrent_pages();
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_found_data.setVisibility(View.GONE);
                        }
                        // The page list is rebuilt from scratch each time so its entries match the
                        // latest total_pages.
                        if (listPage.size() > 0) {
                            listPage.clear();
                        }

                        // For total_pages 3 this adds "1", "2", "3"; with 0 the spinner is left
                        // empty.
                        for (int i = 1; i <= total_pages; i++) {
                            SpinnerModel spinnerModel = new SpinnerModel();
                            spinnerModel.setPlacement("" + i);
                            listPage.add(spinnerModel);
                        }
                        adapter1.notifyDataSetChanged();
                        // After a size or search request the spinner goes back to page 1. If it is
                        // already at position 0, setSelection fires no event, so isFirstTime is
                        // cleared here to let the next user choice send a request. Otherwise the
                        // fired event consumes the flag. Clearing isSelectedPageSize then enables
                        // prev/next.
                        if (isSelectedPageSize) {
                            if (sp_page.getSelectedItemPosition() == 0) {
                                isFirstTime = false;
                            }
                            sp_page.setSelection(0);
                            isSelectedPageSize = false;
                        }
                    }
                } else {
                    ((FinancialManagerActivity) getActivity()).bottomGone();
                    loader.setVisibility(View.GONE);
                    sv_incentive_report.setVisibility(View.GONE);
                    TdsReportMain.getResponse_msg();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the pending callbacks from touching views that are being destroyed.
        if (tdsReportSubscription != null) {
            tdsReportSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for snackbars, preference reads and starting the download service;
        // super.onAttach(context) also triggers the onAttach(Activity) overload above when there
        // is a host activity.
        this.context = context;
    }

}
