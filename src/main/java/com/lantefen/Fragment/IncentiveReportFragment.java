/*
 * Shows a paged, searchable incentive report in a list and lets the user download the report as a
 * PDF. A page-size spinner, a page-number spinner, prev/next buttons and a search icon each set
 * the paging flags and call callIncentiveReport. That method builds the request parameters, sends
 * the API call off the main thread and fills the list, page count and record total when the
 * response arrives. The flags isSelectedPageSize, isSelectedPageNo and isFirstTime stop the page
 * spinner's own selection events from sending a second request after a reload.
 */
package com.lantefen.Fragment;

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

import com.lantefen.Adapter.AdapterIncentiveReport;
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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class IncentiveReportFragment extends Fragment implements View.OnClickListener{
EditText et_search;
    AppCompatActivity appCompatActivity;
    String authToken="";
    RecyclerView rv_financial_manager;
RelativeLayout loader;
    SpinnerPageAdapter<SpinnerModel> adapter;
    SpinnerPageAdapter<SpinnerModel> adapter1;
    Context context;
    int current_pages;
    LinearLayout ll_found_data,ll_no_data;
    RelativeLayout rl_incentive_report;
    View view;
public ArrayList<SpinnerModel> list;
    public ArrayList<SpinnerModel> listPage;
    Spinner sp_showList;
    Spinner sp_page;
    TextView tv_total_records_str;
    /**
     * Page-size choices; each entry's text is what the page-size spinner offers.
     */
    String[] showList={"10","25","50","100","All"};
/**
 * Page count from the last non-empty response; it sets how many entries the page spinner gets and
 * the upper bound for the next button.
 */
int total_pages=0;
    TextView tv_total_pages;
    /**
     * Only isSelectedPageNo has an initializer, and both start false as boolean fields.
     * isSelectedPageSize means the next request asks for page 1; isSelectedPageNo means it asks
     * for selectPageNo.
     */
    boolean isSelectedPageSize,isSelectedPageNo=false;
    Intent intent;
    /**
     * Set only when a response has rows, so the download button does nothing before the first
     * non-empty load.
     */
    String pdf_url;
    List<IncentiveReportData> payoutDatumList;
    String search;
    Uri uri;

    /**
     * When true, the next page-spinner selection event is swallowed instead of sending a request.
     */
    boolean isFirstTime=true;

    int myProgressCount = 0;
    int progressStatus = 0;
    Prefs prefs=new Prefs();
    String selectPageNo;
    String selectPageSize;
    /**
     * Hides the soft keyboard using whichever view of the activity has focus; if nothing has
     * focus, nothing happens.
     */
    private void hideKeybord() {
        View view =appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public IncentiveReportFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preferences, snackbars, starting the download service and the cast to
        // FinancialManagerActivity in the response handler.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.frag_incentive_report, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = view.findViewById(R.id.sp_page);

        et_search = view.findViewById(R.id.et_search);
        rv_financial_manager = view.findViewById(R.id.rv_financial_manager);
        loader = view.findViewById(R.id.loader);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_found_data = view.findViewById(R.id.ll_found_data);
        rl_incentive_report = view.findViewById(R.id.rl_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        // Prev, next, download and search clicks all go through onClick on this fragment.
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = view.findViewById(R.id.sp_showList);

        tv_total_pages = view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = view.findViewById(R.id.tv_total_records_str);
        list = new ArrayList<>();
        for (String s : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(s);
            list.add(spinnerModel);
        }
        // The spinner reports its first selection once it is laid out, so setting this adapter
        // also leads to the first request with the page size "10".
        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The _pagesize value comes from the item's toString(), and it stays in use for
                // later page-number requests.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize= true;
                isSelectedPageNo= false;
                isFirstTime= true;
                callIncentiveReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The page number sent as _pageno is also taken from the item's toString().
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // The first selection after a reload only records the page; it does not trigger a new request
                if(isFirstTime){
                    isFirstTime = false;
                }
                else
                callIncentiveReport();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // These static values are read again by callIncentiveReport and by the PDF URL, so they
        // must be loaded before the first request.
        Constraints.loginId =prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context,"deviceId");
        view.findViewById(R.id.imageView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView:
                // A search restarts at page 1 with the page size chosen so far.
                search = et_search.getText().toString().trim();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callIncentiveReport();
                break;
            case R.id.pdf_url:
                // Only runs once a successful, non-empty load has built pdf_url.
                if (pdf_url!=null&&!pdf_url.isEmpty()){

            // Below Android M there is no runtime permission check, so the download starts at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Permissions are requested, with request code 200, only when both storage
                // permissions are missing. Every branch starts AsyctaskService with the same path
                // and title extras.
                if (ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
                    requestPermissions(new String[] {WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, 200);
                    Utils.showSnackBar(context, view,"Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(),
                            AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "financial_manager_incentive_report_b");
                    context.startService(intent);
                } else {
                    Utils.showSnackBar(context, view,"Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(),
                            AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "financial_manager_incentive_report_b");
                    context.startService(intent);
                }
            } else {
                Utils.showSnackBar(context, view,"Downloading the file... The download progress is on notification bar.");
                Intent intent = new Intent(context.getApplicationContext(),
                        AsyctaskService.class);
                intent.putExtra("path", pdf_url);
                intent.putExtra("title", "financial_manager_incentive_report_b");
                context.startService(intent);
            }}break;
            case R.id.tv_prev:
                // Ignored while a page-size load is pending, since isSelectedPageSize is cleared
                // only after its response is handled.
                if (isSelectedPageSize==false && sp_page.getSelectedItemPosition()>0){
                    int prevPosition = sp_page.getSelectedItemPosition()-1;
                    sp_page.setSelection(prevPosition);
                    selectPageNo = sp_page.getItemAtPosition(prevPosition).toString();
                    isSelectedPageNo = true;
                        // setSelection delivers its selection event later, so isFirstTime swallows
                        // that event and the request below is the only one sent.
                        isFirstTime = true;
                        callIncentiveReport();
                }
                break;
            case R.id.tv_next:
                // Positions are zero-based: with total_pages 5 and position 4 (page 5), 4+1<5 is
                // false and nothing happens.
                if (isSelectedPageSize==false && sp_page.getSelectedItemPosition()+1<total_pages){
                    int nextPosition = sp_page.getSelectedItemPosition()+1;
                    sp_page.setSelection(nextPosition);
                    selectPageNo = sp_page.getItemAtPosition(nextPosition).toString();
                    isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();

                }
                break;
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host for hideKeybord and AuthenticationClass; the cast requires the host to
        // be an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) activity;
    }
    /**
     * Sends one report request, using the paging flags to choose the page, and updates the list,
     * the page spinner and the PDF link from the response.
     */
    void callIncentiveReport() {
if (Utils.isInternetConnected(getActivity())){
    // Without a connection only a snackbar is shown; the request below is still sent.
    rl_incentive_report.setVisibility(View.GONE);
}else {
    Utils.showSnackBar(context,view,"check internet connection");
}
        LanteFenApis iLanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();


        // LinkedHashMap keeps the parameters in the order they are put.
        HashMap<String,String>params=new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // A page-size or search load always asks for page 1. If neither flag is set, no paging
        // parameters are sent.
        if (isSelectedPageSize==true){
            params.put("_pagesize",selectPageSize);
            params.put("_pageno","1");
        }else if (isSelectedPageNo){
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }
        // Before any search, search is still null, and that null is put as the value.
        params.put("_searchtext", search);
        // The same Unix time in seconds is stored in HttpConstant.TimeStamp and sent as the
        // timestamp argument. testApiCall runs on these params before HttpConstant.Signature is
        // read.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass cls = new AuthenticationClass( appCompatActivity);
        cls.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // The call runs on a new thread, and the callbacks run on the main thread because they
        // change views. retry(3) resubscribes up to three times, so onError is reached only after
        // four failed attempts.
        iLanteFenApis.callIncentiveReportApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authToken, params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<IncentiveReportMain>() {
                    @Override
                    public void onCompleted() {

                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(IncentiveReportMain incentiveReport) {
                        // Any success value other than "1" hides the report and the bottom bar.
                        if (incentiveReport.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ((FinancialManagerActivity) context).bottomVisible();

                            if (incentiveReport.getPayout_data() != null){
                            payoutDatumList = incentiveReport.getPayout_data();
                            if (payoutDatumList.size()>0){
                                ll_found_data.setVisibility(View.VISIBLE);
                                ll_no_data.setVisibility(View.GONE);
                                rv_financial_manager.setAdapter(new AdapterIncentiveReport(getActivity(),payoutDatumList));
                                total_pages = incentiveReport.getTotal_pages();
                            tv_total_pages.setText("of   "+total_pages);
                                // The download link is BASEURL plus the returned path, with the
                                // device id, user id and auth token added as query parameters.
                                pdf_url= HttpConstant.BASEURL+incentiveReport.getPdf_url()+
                                        "?_deviceid="+ Constraints.deviceId+
                                        "&_userid="+ Constraints.loginId+
                                        "&_logintocken="+authToken;
                            String total_records_str = incentiveReport.getTotal_records_str();
                            tv_total_records_str.setText("Total Records : "+total_records_str);
                                current_pages = incentiveReport.getCurrent_pages();
                            }
                            else {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_found_data.setVisibility(View.GONE);
                            }

                                // The page spinner is rebuilt on every successful response. For
                                // example, total_pages 3 gives the entries "1", "2", "3".
                                if (listPage.size() > 0)
                                    listPage.clear();
                                for (int i = 1; i <=total_pages; i++){
                                    SpinnerModel model = new SpinnerModel();
                                    model.setPlacement(String.valueOf(i));
                                    listPage.add(model);
                                }
                                adapter1.notifyDataSetChanged();

                                // After a page-size or search load, the page spinner goes back to
                                // the first page. If it is already at 0, setSelection(0) sends no
                                // event, so isFirstTime is cleared here and the user's next page
                                // pick still sends a request. Otherwise the event from
                                // setSelection is swallowed by isFirstTime.
                                if (isSelectedPageSize == true) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }


                            } else {
                                Utils.showSnackBar(context, view, "No more data found");

                            }
                        } else {
                            ((FinancialManagerActivity) context).bottomGone();
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            incentiveReport.getResponse_msg();
                        }
                    }
                });
    }
}
