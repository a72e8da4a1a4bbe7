/*
 * Shows a paged, searchable list of MDI income payout rows for one pay id taken from the launching
 * intent, and offers a PDF of the same report for download. Each reload goes through
 * callPerformanceBonus, which builds an ordered parameter map, calls
 * AuthenticationClass.testApiCall on it, and subscribes to the API call on a new thread with
 * results delivered on the main thread. The response fills the RecyclerView, the record and page
 * totals, the PDF link and the page-number spinner. The flags isSelectedPageSize, isSelectedPageNo
 * and isFirstTime are shared by the two spinners, the buttons and the response handler. They
 * decide whether a request asks for page 1 or the chosen page, and they stop the handler's own
 * reset of the page spinner from sending a second request.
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

import com.lantefen.Adapter.AdapterMdiIncome;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.MdiIncome;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.MdiIncomePayout_data;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Service.AsyctaskService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Registers itself as the click listener, so the search icon, the PDF link and the previous and
 * next buttons all go through onClick.
 */
public class ActivityMdiIncome extends AppCompatActivity implements View.OnClickListener {
    /**
     * Refers to the same object as this, typed as AppCompatActivity; only the read-permission
     * check uses it.
     */
    AppCompatActivity context1=this;

    /**
     * Request code used by requestPermission; the PDF click path asks for permissions with code
     * 200 instead.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    int current_pages;
    public ArrayList<SpinnerModel> list;
    public ArrayList<SpinnerModel> listPage;
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    /**
     * Page-size choices for sp_showList; whatever the selected item's toString returns is sent as
     * _pagesize.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    /**
     * Read from the intent in onCreate, sent as _payid with every request and appended to the PDF
     * link.
     */
    String payId = "";
    /**
     * Set only from a response that has rows; it bounds the next button and the page spinner's
     * size, and keeps its previous value when a response comes back empty.
     */
    int total_pages = 0;
    LinearLayout ll_no_data, ll_found_data;
    TextView tv_total_pages, tv_total_records_str;
    EditText et_search;
    ProgressDialog pDialog;
    RelativeLayout loader;
    RecyclerView rv_financial_manager;
    List<MdiIncomePayout_data> payoutDatumList;
    Context context = this;
    Prefs prefs = new Prefs();
    String selectPageNo, selectPageSize;
    Spinner sp_showList, sp_page;
    CoordinatorLayout cl_timing_schedule;
    /**
     * isSelectedPageSize means the next request asks for page 1, and it blocks next/prev until the
     * response clears it; isSelectedPageNo means the request sends selectPageNo.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    /**
     * When true, the page spinner's next selection callback is consumed without a request, because
     * the code that set the selection already sent one.
     */
    boolean isFirstTime = true;
    String search;
    private long downloadReference;
    /**
     * Stays null until a successful response with rows, so a click on the PDF link before then
     * does nothing.
     */
    String pdf_url;
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdi_income);
        // The activity must be started with an extras bundle, or getExtras returns null and this
        // line throws; a missing "payid" key leaves payId null.
        payId = getIntent().getExtras().getString("payid");

        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("MDI Income");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        sp_page = (Spinner) findViewById(R.id.sp_page);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);
        et_search = (EditText) findViewById(R.id.et_search);
        rv_financial_manager = (RecyclerView) findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) findViewById(R.id.loader);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(this));
        rv_financial_manager.setNestedScrollingEnabled(false);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) findViewById(R.id.ll_found_data);

        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.pdf_url).setOnClickListener(this);
        findViewById(R.id.tv_prev).setOnClickListener(this);

        sp_showList = (Spinner) findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) findViewById(R.id.tv_total_records_str);


        list = new ArrayList<>();

        for (String ms : showList) {
            SpinnerModel sm = new SpinnerModel();
            sm.setPlacement(ms);

            list.add(sm);
        }
        adapter = new SpinnerPageAdapter<>(this, R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);

        // A Spinner reports its initial position 0 once laid out, so this listener also sends the
        // activity's first request with the first page size. Setting isFirstTime makes the page
        // spinner swallow the reset that the response triggers.
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callPerformanceBonus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts empty; the response handler rebuilds it with one entry per page.
        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<>(this, R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);


        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // selectPageNo is the page label as text, such as "3", and is sent directly as
                // _pageno.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // the selection made programmatically after a reload does not trigger another request
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callPerformanceBonus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //search button
        findViewById(R.id.imageView).setOnClickListener(this);

        // The login and device ids are copied into static Constraints fields that each request and
        // the PDF link read. They are set here, inside onCreate, before the first spinner callback
        // can send a request.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        hardwareRenderer();
    }

    /**
     * On API 21 and above it sets the window's hardware-acceleration flag; below that it only sets
     * a software layer on a WebView that is neither kept nor added to a layout.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageView:
                // callPerformanceBonus reads the search box again itself, so the value stored here
                // is replaced straight away.
                search = et_search.getText().toString().trim();
                hideKeybord();
                // A search restarts at page 1 through the page-size branch, and isFirstTime keeps
                // the response's reset of the page spinner from sending a second request.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callPerformanceBonus();
                break;
            case R.id.pdf_url:

                // The link exists only after a successful response with rows, and it already
                // carries device, user and pay ids as query parameters.
                if (pdf_url != null&& !pdf_url.isEmpty() ) {


                    // On API 23 and above, when both write and read storage are denied it requests
                    // both with code 200 and starts the download service straight away. Otherwise
                    // it starts the service directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                        int result = ActivityCompat.checkSelfPermission(context.getApplicationContext(), WRITE_EXTERNAL_STORAGE);
                        int result1 = ActivityCompat.checkSelfPermission(context1, READ_EXTERNAL_STORAGE);

                        if (result != PackageManager.PERMISSION_GRANTED && result1 != PackageManager.PERMISSION_GRANTED) {

                            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 200);
                            Utils.showSnackBar(context,cl_timing_schedule,"Downloading the file... The download progress is on notification bar.");

                            // The link and a fixed title are handed to AsyctaskService as the
                            // "path" and "title" extras.
                            Intent msgIntent = new Intent(this.context.getApplicationContext(), AsyctaskService.class);

                            msgIntent.putExtra("path", pdf_url);
                            msgIntent.putExtra("title","MDI-Income");
                            context.startService(msgIntent);

                        }
                        else {
                            Utils.showSnackBar(context,cl_timing_schedule,"Downloading the file... The download progress is on notification bar.");

                            Intent msgIntent = new Intent(this.context.getApplicationContext(), AsyctaskService.class);

                            msgIntent.putExtra("path", pdf_url);
                            msgIntent.putExtra("title","MDI-Income");

                            context.startService(msgIntent);
                        }
                    }
                    else {
                        Utils.showSnackBar(context,cl_timing_schedule,"Downloading the file... The download progress is on notification bar.");

                        Intent msgIntent = new Intent(this.context.getApplicationContext(), AsyctaskService.class);

                        msgIntent.putExtra("path", pdf_url);
                        msgIntent.putExtra("title","MDI-Income");
                        context.startService(msgIntent);
                    }



                }

                break;
            case R.id.tv_next:
                // Ignored while isSelectedPageSize is still true, that is, after a page-size
                // choice or a search until its response has reset the page spinner.
                if (isSelectedPageSize) {
                } else {
                    // Positions are zero-based and pages one-based. With total_pages 5 and
                    // position 3 (page 4), 3+1<5 moves to position 4 and page "5"; at position 4,
                    // 5<5 fails and nothing happens.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int pageposition = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(pageposition);
                        selectPageNo = sp_page.getItemAtPosition(pageposition).toString();
                        isSelectedPageNo = true;
                        // isFirstTime makes the listener callback that setSelection triggers skip
                        // its request, since this branch sends it directly.
                        isFirstTime = true;
                        callPerformanceBonus();
                    }
                }
                break;

            case R.id.tv_prev:
                if (isSelectedPageSize) {
                } else {
                    // At position 0 (page 1) there is no earlier page; from position 2 it moves to
                    // position 1, which is page "2".
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int pageposition = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(pageposition);
                        selectPageNo = sp_page.getItemAtPosition(pageposition).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callPerformanceBonus();
                    }
                }
                break;
        }
    }

    /**
     * Checks only write storage; read storage is not considered here.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Queues a PDF download through DownloadManager over Wi-Fi or mobile data, roaming included,
     * saved in the app's external Downloads folder as title plus ".pdf". The manager field is
     * assigned only when checkPermission passes, and the queued id is kept in downloadReference.
     */
    public void download(String path,String title) {

        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Uri uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);

        request.setTitle(title);
        request.setMimeType("application/pdf");

        // Below API 11 the older running-notification call is used; from API 11 the notification
        // shows during the download and after it completes.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB /*11*/) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, title+".pdf");

        downloadReference = downloadManager.enqueue(request);


    }
    /**
     * Hides the soft keyboard through the focused view's window token, and does nothing when no
     * view has focus.
     */
    private void hideKeybord() {
        View view = this.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    void callPerformanceBonus() {
        search = et_search.getText().toString().trim();
        // The loader stays up until onCompleted or onError hides it; the offline check below only
        // shows a snackbar and does not stop the request.
        loader.setVisibility(RelativeLayout.VISIBLE);

        if (!Utils.isInternetConnected(this)) {
            Utils.showSnackBar(context, cl_timing_schedule, "check internet connection");
        }

        LanteFenApis lanteFenApi = ((LanteFenApplication) getApplication()).getLanteFenApi();

        // A LinkedHashMap keeps the order in which entries are put, so testApiCall and the API see
        // device id, user id, page size, page number, search text and pay id in that order.
        HashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("_deviceid", Constraints.deviceId);
        parameters.put("_userid", Constraints.loginId);

        // Choosing "25" sends _pagesize 25 with _pageno 1, and choosing page 3 sends the current
        // page size with _pageno 3. When neither flag is set, both keys are left out.
        if (isSelectedPageSize) {
            parameters.put("_pagesize", selectPageSize);
            parameters.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            parameters.put("_pagesize", selectPageSize);
            parameters.put("_pageno", selectPageNo);
        }

        parameters.put("_searchtext", search);
        parameters.put("_payid", payId);
        // Seconds since the epoch. The same value is stored in HttpConstant.TimeStamp and passed
        // as the request's timestamp argument.
        long time = (System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        // Runs after every parameter has been put, so it sees the full map, and before
        // HttpConstant.Signature is read for the call below.
        authenticationClass.testApiCall(parameters);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        // A missing token is sent as an empty string rather than null.
        String auth_token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        Observable<MdiIncome> mdiIncome = lanteFenApi.callMdiIncome("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(time), auth_token,
                parameters);
        // The request runs on a new thread, and the callbacks come back on the main thread because
        // they update views.
        mdiIncome.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MdiIncome>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(RelativeLayout.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whatever its cause, is reported as a connection problem.
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection");
                        loader.setVisibility(RelativeLayout.GONE);
                    }

                    @Override
                    public void onNext(MdiIncome data) {

                        // Anything other than "1" reads the response message but shows nothing;
                        // onCompleted still hides the loader.
                        if (data.getSuccess().equals("1")) {
                            loader.setVisibility(RelativeLayout.GONE);
                            if (data.getPayout_data() != null) {

                                payoutDatumList = data.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_financial_manager.setAdapter(new AdapterMdiIncome(context, payoutDatumList));

                                    total_pages = data.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);

                                    // The download link is BASEURL plus the returned path,
                                    // followed by the device id, user id and pay id as query
                                    // parameters.
                                    pdf_url=HttpConstant.BASEURL+data.getPdf_url()+
                                            "?_deviceid="+Constraints.deviceId+
                                            "&_userid="+Constraints.loginId+
                                            "&_payid="+payId;

                                    String total_records = data.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records);
                                    current_pages = data.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                // The page list is rebuilt from total_pages; for total_pages 3 it
                                // holds "1", "2" and "3". After an empty response it reuses the
                                // previous total.
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }

                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel sm1 = new SpinnerModel();
                                    sm1.setPlacement("" + i);

                                    listPage.add(sm1);
                                }
                                adapter1.notifyDataSetChanged();

                                // After a page-size choice or a search, the page spinner goes back
                                // to its first entry. A Spinner does not report an unchanged
                                // selection, so when it is already at 0, isFirstTime is cleared
                                // here so that the user's next page choice is not swallowed.
                                // Clearing isSelectedPageSize then re-enables next and previous.
                                if (isSelectedPageSize) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }

                            }
                        } else {
                            data.getResponse_msg();
                        }
                    }
                });
    }

}
