/*
 * Shows a paged, searchable list of performance bonus payout rows for the pay id passed in the
 * launching intent, and lets the user fetch the matching PDF. Every fetch goes through
 * callPerformanceBonus, which builds ordered POST parameters from the page-size spinner, the page
 * spinner, the search box and the pay id, and passes them through the static values shared in
 * HttpConstant and Constraints. Results are rendered on the main thread. Two selection flags
 * decide whether page 1 or the chosen page is requested. The isFirstTime flag swallows the one
 * page-spinner callback that follows a programmatic selection, so one user action sends one
 * request. A successful response rebuilds the page spinner from the returned page count and stores
 * the PDF link that the download button sends to AsyctaskService.
 */
package com.lantefen;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterPerformanceBonus;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReportR.PerformanceBonus.PerformanceBonus;
import com.lantefen.Model.FinancialManager.IncentiveReportR.PerformanceBonus.PerformanceBonusPayout_data;
import com.lantefen.Model.SpinnerModel;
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

public class ActivityPerformanceBonus extends AppCompatActivity implements View.OnClickListener {
    /**
     * Backing list of the page spinner; it is cleared and refilled in place after each response so
     * adapter1, which holds this same list, picks up the change through notifyDataSetChanged.
     */
    public ArrayList<SpinnerModel> listPage;
    public ArrayList<SpinnerModel> list;
    RecyclerView rv_financial_manager;
    RelativeLayout rl_incentive_report, loader;
    Spinner sp_showList, sp_page;
    private long downloadReference;
    private DownloadManager downloadManager;
    /**
     * Page-size choices; the selected text, including "All", is sent unchanged as the _pagesize
     * parameter.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    SpinnerPageAdapter<SpinnerModel> adapter;
    SpinnerPageAdapter<SpinnerModel> adapter1;
    EditText et_search;
    /**
     * payId comes from the "payid" intent extra and is sent with every request, passed to the row
     * adapter and appended to the PDF link.
     */
    String search, payId = "";
    TextView tv_total_pages, tv_total_records_str;
    int current_pages;
    List<PerformanceBonusPayout_data> payoutDatumList;
    LinearLayout ll_no_data, ll_found_data;
    /**
     * Number of pages from the last non-empty response; it bounds the next button and sets how
     * many entries the page spinner gets.
     */
    int total_pages = 0;
    CoordinatorLayout cl_performance;
    Context context = this;
    /**
     * One-shot guard: while true, the next page-spinner selection callback only clears it instead
     * of fetching, because that callback comes from code moving the spinner rather than from the
     * user.
     */
    boolean isFirstTime = true;
    Prefs prefs = new Prefs();
    /**
     * pdf_url1 stays null until a response with at least one row has been received.
     */
    String selectPageSize, selectPageNo, pdf_url1;
    /**
     * isSelectedPageSize means the next request asks for page 1; isSelectedPageNo means it asks
     * for selectPageNo.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    ProgressDialog pDialog;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_bonus);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle holding "payid".
        payId = getIntent().getExtras().getString("payid");
        initViews();
        hardwareRenderer();
    }

    private void initViews() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Keeps the keyboard closed on entry, even though the search field may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = (Spinner) findViewById(R.id.sp_page);
        cl_performance = (CoordinatorLayout) findViewById(R.id.cl_performance);
        et_search = (EditText) findViewById(R.id.et_search);
        rv_financial_manager = (RecyclerView) findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) findViewById(R.id.loader);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(this));
        // Disables nested scrolling so the list scrolls together with its parent container instead
        // of on its own.
        rv_financial_manager.setNestedScrollingEnabled(false);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.pdf_url).setOnClickListener(this);
        findViewById(R.id.tv_prev).setOnClickListener(this);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) findViewById(R.id.ll_found_data);
        sp_showList = (Spinner) findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) findViewById(R.id.tv_total_records_str);

        // spinner for page size

        list = new ArrayList<>();
        // Wraps each page-size string in a SpinnerModel, because SpinnerPageAdapter works on that
        // type.
        for (String showList1 : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(showList1);
            list.add(spinnerModel);
        }
        adapter = new SpinnerPageAdapter<>(this, R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);

        // Android fires this callback once when the spinner first lays out its default "10", which
        // triggers the first fetch; any later user pick also restarts from page 1.
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectPageSize = sp_showList.getItemAtPosition(i).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                // Arms the guard because the response handler will move the page spinner back to
                // position 0, and that move should not send a second request.
                isFirstTime = true;
                callPerformanceBonus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner for pages

        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(this, R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectPageNo = sp_page.getItemAtPosition(i).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // The guard absorbs the callback caused by setSelection in the response handler or
                // in the next and previous buttons; a real user pick with the guard clear fetches
                // the chosen page.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callPerformanceBonus();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Loaded into static fields here, before the page-size spinner's first callback calls
        // callPerformanceBonus, which reads them.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        findViewById(R.id.imageView).setOnClickListener(this);


    }

    void hardwareRenderer() {
        // On Lollipop and later, the window is flagged for hardware acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_next:
                // Paging is ignored while a page-size or search reload is pending, because the
                // page list is not rebuilt until that response clears isSelectedPageSize.
                if (!isSelectedPageSize) {
                    int pos = sp_page.getSelectedItemPosition() + 1;
                    // Spinner positions run from 0 to total_pages - 1; for example, with 3 pages
                    // and position 2 selected, pos is 3 and nothing happens.
                    if (pos < total_pages) {
                        sp_page.setSelection(pos);
                        selectPageNo = sp_page.getItemAtPosition(pos).toString();
                        isSelectedPageNo = true;
                        // The request is sent directly here, so the guard is set to swallow the
                        // spinner callback that setSelection will later trigger.
                        isFirstTime = true;
                        callPerformanceBonus();
                    }
                }

                break;

            case R.id.tv_prev:
                if (!isSelectedPageSize) {
                    // Position 0 is page 1, so there is no earlier page to go back to.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int pos = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(pos);
                        selectPageNo = sp_page.getItemAtPosition(pos).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callPerformanceBonus();
                    }
                }
                break;

            case R.id.pdf_url:

                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_color));
                pDialog.setCancelable(false);

                // On Android M and later, both storage permissions are requested only when neither
                // is granted. In every branch the service is started with the current PDF link and
                // a fixed title.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                        Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url1);
                        intent.putExtra("title", "Performance bonus");
                        context.startService(intent);
                    } else {
                        Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url1);
                        intent.putExtra("title", "Performance bonus");
                        context.startService(intent);
                    }
                } else {
                    Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url1);
                    intent.putExtra("title", "Performance bonus");
                    context.startService(intent);
                }

                break;

            case R.id.imageView:
                // An empty search does nothing; a non-empty one hides the keyboard and reloads
                // from page 1 with the same flag setup as a page-size change.
                search = et_search.getText().toString().trim();
                if (!search.equalsIgnoreCase("")) {
                    hideKeybord();
                    isSelectedPageSize = true;
                    isSelectedPageNo = false;
                    isFirstTime = true;
                    callPerformanceBonus();
                }
                break;
        }
    }

    private void hideKeybord() {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only write access is checked; read access is not part of this test.
     */
    private boolean checkPermission() {
        return ( ContextCompat.checkSelfPermission( this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE ) == android.content.pm.PackageManager.PERMISSION_GRANTED );
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions( this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE );
    }

    /**
     * Enqueues a PDF download with the system DownloadManager. The request is allowed over Wi-Fi
     * or mobile data, including roaming, and saves to the app's external Downloads folder as
     * fileName plus ".pdf". The id returned by enqueue is kept in downloadReference.
     */
    public void download(String url, String fileName) {
        if ( checkPermission() ) {
            downloadManager = (DownloadManager) getSystemService( DOWNLOAD_SERVICE );
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        // Below Honeycomb the older running-notification call is used; from Honeycomb on, the
        // notification also stays visible after completion.
        if ( android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            request.setShowRunningNotification(true);
        else
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,fileName + ".pdf");
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * Sends one performance bonus request built from the current screen state and renders its
     * reply.
     */
    void callPerformanceBonus() {
        search = et_search.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);
        // With no connection only a warning is shown; the request below is still attempted, and
        // its onError hides the loader.
        if (!Utils.isInternetConnected(this)) {
            Utils.showSnackBar(context, cl_performance, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // LinkedHashMap keeps insertion order, so parameters reach testApiCall and the API in the
        // order they are put here.
        HashMap<String, String> postParam = new LinkedHashMap<>();
        postParam.put("_deviceid", Constraints.deviceId);
        postParam.put("_userid", Constraints.loginId);
        // A page-size change or search always requests page 1. A page pick sends the chosen page
        // with the current size. If neither flag is set, both paging keys are left out.
        if (isSelectedPageSize) {
            postParam.put("_pagesize", selectPageSize);
            postParam.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            postParam.put("_pagesize", selectPageSize);
            postParam.put("_pageno", selectPageNo);
        }
        postParam.put("_searchtext", search);
        postParam.put("_payid", payId);

        // The timestamp is in whole seconds, for example 1700000000123 ms becomes "1700000000". It
        // is stored in the shared HttpConstant.TimeStamp and also sent as its own argument.
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        String timeStampString = String.valueOf(seconds);
        HttpConstant.TimeStamp = timeStampString;

        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        // HttpConstant.Signature is read only after testApiCall has been given the finished
        // parameter map, so this call must stay after all the put calls.
        authenticationClass.testApiCall(postParam);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // A missing stored token is sent as an empty string rather than null.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }


        // The request runs on a new background thread, and its callbacks are moved to the main
        // thread, where the views below must be updated.
        lanteFenApis.callPerformanceBonus("YOUR_API_CHECKSUM",
                HttpConstant.Signature,
                timeStampString,
                auth_tocken, postParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PerformanceBonus>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, cl_performance, "Low or no internet connection");
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(PerformanceBonus performanceBonus) {
                        // Only a success value of "1" updates the screen; any other reply leaves
                        // the list, paging and loader as they were.
                        if (performanceBonus.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            if (performanceBonus.getPayout_data() != null) {
                                payoutDatumList = performanceBonus.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    // A new adapter is created for every response instead of
                                    // updating the old one.
                                    AdapterPerformanceBonus performanceBonus1 = new AdapterPerformanceBonus(context, payoutDatumList, payId);
                                    rv_financial_manager.setAdapter(performanceBonus1);
                                    total_pages = performanceBonus.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);

                                    // The link is the base URL plus the returned PDF path, with
                                    // device id, user id and pay id added as query parameters.
                                    pdf_url1 = HttpConstant.BASEURL + performanceBonus.getPdf_url() + "?" + "_deviceid=" + Constraints.deviceId + "&" + "_userid=" + Constraints.loginId + "&" + "_payid=" + payId;
                                    String  total_records_str = performanceBonus.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);

                                    current_pages = performanceBonus.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                // Page entries are numbered from 1; for example, total_pages 3
                                // gives "1", "2", "3" at positions 0 to 2.
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(i + "");
                                    listPage.add(spinnerModel);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a page-size or search reload, the page spinner goes back
                                // to page 1. If it is already at 0, setSelection fires no
                                // callback, so the guard is cleared here to keep the user's next
                                // pick from being swallowed.
                                if (isSelectedPageSize) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    // Clearing the flag here turns the next and previous buttons
                                    // back on.
                                    isSelectedPageSize = false;
                                }
                            }
                        } else {
                            performanceBonus.getResponse_msg();
                        }
                    }
                });
    }
}
