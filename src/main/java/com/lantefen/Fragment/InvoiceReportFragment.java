/*
 * Shows a paged, searchable invoice report and lets the user download the whole report or a single
 * invoice as a file. The page-size spinner, the page spinner, the prev/next buttons and the search
 * icon each set selectPageSize, selectPageNo, search and two mode flags, then call
 * callIncentiveReport. That method signs the request and fetches the data on a background thread.
 * Its main-thread callbacks fill the RecyclerView, rebuild the page spinner from total_pages and
 * store the report download URL. The isFirstTime flag is shared between these callers and the page
 * spinner listener, so that moving the page spinner in code does not load the same page twice.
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

import com.lantefen.Adapter.AdapterInvoiceReport;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.InvoiceReport.GetInvoiceReportData;
import com.lantefen.Model.InvoiceReport.GetInvoiceReportDataPayout_data;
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

/**
 * The host must be both an AppCompatActivity and a FinancialManagerActivity, because the fragment
 * casts it to each.
 */
public class InvoiceReportFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view of the layout; it is also the anchor for every snackbar shown here.
     */
    View view;
    Context context;
    RelativeLayout loader, rl_incentive_report;
    RecyclerView rv_financial_manager;
    /**
     * Page size and page number are kept as spinner label strings and sent as they are in the
     * request.
     */
    String selectPageNo, selectPageSize;
    LinearLayout ll_no_data, ll_found_data;
    Spinner sp_page, sp_showList;
    /**
     * Labels for the page-size spinner; the chosen label, including "All", is sent unchanged as
     * _pagesize.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
   public ArrayList<SpinnerModel> list, listPage;
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    String mainPdfUrl;
    String pdf_url;
    Intent intent;
    Uri uri;
    TextView tv_total_pages, tv_total_records_str;
    /**
     * Request mode: isSelectedPageSize asks for page 1 of a new size or search, and
     * isSelectedPageNo asks for the page in selectPageNo. With neither set, no paging keys are
     * sent.
     */
    boolean isSelectedPageSize = false, isSelectedPageNo = false;
    /**
     * Page count from the last non-empty response; it bounds the next button and sizes the page
     * spinner.
     */
    int total_pages = 0;
    EditText et_search;
    AppCompatActivity appCompatActivity;
    /**
     * Null until the search icon is first tapped, so earlier requests carry a null _searchtext
     * value.
     */
    String search;
    /**
     * Set to true by any caller that moves the page spinner itself, so that the listener swallows
     * the one callback that follows.
     */
    boolean isFirstTime = true;
    List<GetInvoiceReportDataPayout_data> payoutDatumList;
    Prefs prefs = new Prefs();
    int current_pages;
    public InvoiceReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for snackbars, preferences and the FinancialManagerActivity cast in the response
        // callback.
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.frag_incentive_report, container, false);
        initViews(view);
        return view;

    }
    private void initViews(View view) {
      // Keeps the keyboard closed when the screen opens, even though the layout holds the search
      // box.
      getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        et_search = view.findViewById(R.id.et_search);
        rv_financial_manager = view.findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        rl_incentive_report = view.findViewById(R.id.rl_incentive_report);
        ll_found_data = view.findViewById(R.id.ll_found_data);

        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);

        view.findViewById(R.id.tv_next).setOnClickListener(this);
         view.findViewById(R.id.pdf_url).setOnClickListener(this);

        view.findViewById(R.id.tv_prev).setOnClickListener(this);

        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);

        tv_total_pages = (TextView) view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) view.findViewById(R.id.tv_total_records_str);

        // Builds one SpinnerModel per page-size label, in the order of showList.
        list = new ArrayList<>();
        for (String s : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(s);
            list.add(spinnerModel);
        }
        adapter = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);

        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // A new size always restarts at page 1, which is what isSelectedPageSize makes
                // callIncentiveReport request.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                // Changing the page size rebuilds the page list and resets it to position 0; the
                // resulting page-spinner callback must be ignored, since this request already asks
                // for page 1. No callback comes when the page spinner is already on position 0.
                isFirstTime = sp_page.getSelectedItemPosition() != 0;
                callIncentiveReport();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        // Starts empty. It is refilled with "1" to total_pages after each successful response, and
        // adapter1 shares this list and is notified there.
        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A user pick asks for exactly that page at the current page size.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;

                // The first selection after the page list is rebuilt must not trigger a reload
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callIncentiveReport();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Device and user ids live in static fields on Constraints, and every request and download
        // URL built below reads them.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        view.findViewById(R.id.imageView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView:
                // The search text is captured only here; later paging requests reuse it until the
                // icon is tapped again.
                search = et_search.getText().toString().trim();
                // Resets the report to page 1 the same way a page-size change does.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = sp_page.getSelectedItemPosition() != 0;
                hideKeybord();
                callIncentiveReport();
                break;

            case R.id.tv_next:
                // Ignored while a page-size or search request has not yet cleared
                // isSelectedPageSize. Example: with total_pages 3 and the spinner at position 2,
                // the test 3 < 3 fails and nothing happens.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() + 1 < total_pages) {
                    int next = sp_page.getSelectedItemPosition() + 1;
                    // setSelection fires the page listener later, so isFirstTime is set to make
                    // that callback skip, and the request is issued directly below.
                    sp_page.setSelection(next);
                    selectPageNo = sp_page.getItemAtPosition(next).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callIncentiveReport();
                }
                break;

            case R.id.tv_prev:
                // Same rules as next, but bounded below by position 0.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() > 0) {
                    int pre = sp_page.getSelectedItemPosition() - 1;
                    sp_page.setSelection(pre);
                    selectPageNo = sp_page.getItemAtPosition(pre).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callIncentiveReport();
                }
                break;


            case R.id.pdf_url:
                // mainPdfUrl is only set by a successful, non-empty response, so before that a tap
                // does nothing.
                if (mainPdfUrl != null && !mainPdfUrl.isEmpty()) {

                    // Each branch starts the download service with the same path and title. On API
                    // 23 and up, the permission request with code 200 is added only when neither
                    // storage permission is held.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", mainPdfUrl);
                            intent.putExtra("title", "financial_manager_invoices_report");
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", mainPdfUrl);
                            intent.putExtra("title", "financial_manager_invoices_report");
                            context.startService(intent);
                        }

                    } else {
                        Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", mainPdfUrl);
                        intent.putExtra("title", "financial_manager_invoices_report");
                        context.startService(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an AppCompatActivity; this field feeds hideKeybord and
        // AuthenticationClass.
        this.appCompatActivity = (AppCompatActivity) activity;

    }


    /**
     * Downloads a single invoice, following the same permission and service steps as the report
     * download in onClick.
     */
    public void pdfGenerateUrl(String invoice_path, String client_invoice_id) {
        // Example: invoice path p and id 7 give BASEURL + p +
        // "?_deviceid=...&_userid=...&_invoiceid=7", with the ids taken from Constraints.
        pdf_url = HttpConstant.BASEURL + invoice_path + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_invoiceid=" + client_invoice_id;

        if (pdf_url != null && !pdf_url.isEmpty()) {

            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                    Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "financial_manager_invoices_report");
                    context.startService(intent);
                } else {
                    Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "financial_manager_invoices_report");
                    context.startService(intent);
                }

            } else {
                Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                intent.putExtra("path", pdf_url);
                intent.putExtra("title", "financial_manager_invoices_report");
                context.startService(intent);
            }
        }

    }


    String authToken = "";




    /**
     * Loads one page of the report from the current mode flags, page size, page number and search
     * text, then updates the views from the response.
     */
    void callIncentiveReport() {
        // When offline, only a snackbar is added here; the request below is built either way, and
        // a failure reaches onError.
        if (Utils.isInternetConnected(getActivity())) {
            // The report stays hidden until a successful onNext shows it again.
            rl_incentive_report.setVisibility(View.GONE);

        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }

        LanteFenApis lanteFenApi =((LanteFenApplication)getActivity().getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps the keys in insertion order: _deviceid, _userid, the paging keys,
        // then _searchtext.
        HashMap<String,String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Example: picking size "50" and then page "3" sends _pagesize 50 and _pageno 3; changing
        // the size to "25" afterwards sends _pagesize 25 and _pageno 1.
        if (isSelectedPageSize) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }
        params.put("_searchtext", search);


        // One timestamp in whole seconds feeds both HttpConstant.TimeStamp and the call below; for
        // example, 12,345 ms gives "12".
        long timeInSeconds = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSeconds);
        // testApiCall receives the finished params map before HttpConstant.Signature is read for
        // the call below.
        new AuthenticationClass(appCompatActivity).testApiCall(params);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        // authToken keeps its previous value when the preference is null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The network call runs on a new thread and its callbacks run on the main thread, since
        // they change views. retry(3) resubscribes up to three times with the same params,
        // signature and timestamp, so one failing load can send four requests before onError.
        lanteFenApi.callInvoiceReportApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeInSeconds), authToken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<GetInvoiceReportData>() {
                    @Override
                    public void onCompleted() {
                        // Hides the loader once the single response has been handled.
                        loader.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the report and shows one generic message, whatever the error was.
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context,view, "Low or no internet connection");
                         }

                    @Override
                    public void onNext(GetInvoiceReportData data) {
                        // Any success value other than "1" hides the report and the activity's
                        // bottom area instead.
                        if (data.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ((FinancialManagerActivity)context).bottomVisible();
                            if (data.getPayout_data()!= null) {
                                payoutDatumList = data.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    // A new adapter is set on every successful load rather than
                                    // updating the old one.
                                    AdapterInvoiceReport adapterEdureka = new AdapterInvoiceReport(getActivity(), payoutDatumList, InvoiceReportFragment.this );
                                    rv_financial_manager.setAdapter(adapterEdureka);
                                    total_pages = data.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);
                                    // The report URL is rebuilt only when the response carries a
                                    // non-empty path, with the device and user ids added as query
                                    // values.
                                    if (!data.getPdf_url().isEmpty()) {
                                        mainPdfUrl = HttpConstant.BASEURL + data.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId;
                                    }
                                    String total_records_str = data.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = data.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                // Rebuilds the page spinner with labels "1" to total_pages; for
                                // example, total_pages 3 gives "1", "2", "3", and total_pages 0
                                // leaves it empty.
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }

                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(i + "");
                                    listPage.add(spinnerModel);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a size or search change, the spinner goes back to page 1
                                // and the mode flag is cleared, which lets next and prev work
                                // again.
                                if (isSelectedPageSize) {
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }
                            } else {
                                Utils.showSnackBar(context,view, "No more data found");
                            }
                        } else {

                            ((FinancialManagerActivity)context).bottomGone();
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);

                            String error_msg = data.getResponse_msg();

                        }

                    }
                });

    }



    private void hideKeybord()
    {
        // Hides the keyboard through the focused view's window token; with nothing focused it does
        // nothing.
        View view=appCompatActivity.getCurrentFocus();
        if(view != null)
        {
            InputMethodManager imm = (InputMethodManager)appCompatActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    int myProgressCount = 0, progressStatus = 0;

}
