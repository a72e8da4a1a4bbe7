/*
 * Shows a paged, searchable list of payout rows for one payment and registration number taken from
 * the launching Intent, and starts a PDF download of the same report. onCreate reads the "payid"
 * and "regno" extras and wires the views and two spinners. Every reload goes through
 * callLevelIncome, which builds a form body from the page-size spinner, the page spinner and the
 * search text, signs it, and posts it on a new thread with the result delivered on the main
 * thread. The response fills the RecyclerView, rebuilds the page spinner to 1..total_pages and
 * stores the PDF link used by the pdf_url click. Three flags, shared by the spinner listeners, the
 * Next/Prev buttons and the response handler, decide which page number is sent and make the page
 * spinner ignore selections the code itself makes.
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

import com.lantefen.Adapter.AdapterDownlinePurchaseRDeatil;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail.PurchaseRDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail.PurchaseRDetailPayout_data;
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

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ActivityDownlinePurchaseRDetail extends AppCompatActivity implements View.OnClickListener {

    /**
     * sp_showList offers the fixed page sizes from showList, and sp_page offers page numbers
     * rebuilt from each response.
     */
    Spinner sp_page,sp_showList;
    SpinnerPageAdapter<SpinnerModel> adapter,adapter1;
    /**
     * Each entry becomes one SpinnerModel placement in sp_showList in this order, so position 0 is
     * "10".
     */
    String[] showList = { "10", "25", "50", "100", "All" };
    public ArrayList<SpinnerModel> list,listPage;

    EditText et_search;
    TextView tv_total_pages,tv_total_records_str;
    LinearLayout ll_no_data,ll_found_data;
    CoordinatorLayout cl_downline;
    RecyclerView rv_downline_detail;
    RelativeLayout loader;
    private DownloadManager downloadManager;
    private long downloadReference;
    ProgressDialog pDialog;

    /**
     * payId and regno come from the Intent and go into every request body and into the PDF link;
     * selectPageNo and selectPageSize hold the toString of the chosen spinner items.
     */
    String selectPageNo,selectPageSize,search,payId = "",regno = "",
            pdf_url;
    /**
     * Set from each response that has rows; it bounds the Next button and the number of
     * page-spinner entries.
     */
    int total_pages = 0;

    Context context = this;
    /**
     * isSelectedPageSize means the next request asks for page 1, and it blocks Next/Prev until a
     * response clears it; isSelectedPageNo means the request uses selectPageNo; isFirstTime makes
     * the page listener swallow its next selection event instead of reloading.
     */
    boolean isSelectedPageSize,isSelectedPageNo,isFirstTime = true;
    Prefs prefs = new Prefs();
    String authToken = "";
    RelativeLayout  rl_incentive_report;
    private static final int PERMISSION_REQUEST_CODE = 1;
    AppCompatActivity appCompatActivity = this;
    Uri uri;
    List<PurchaseRDetailPayout_data> payoutDatumList;
    Intent intent;
    int current_pages;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dowline_purchase_r_detail);

        // getExtras() returns null when the Intent carries no extras, so the launching Intent must
        // supply "payid" and "regno" or this line throws.
        payId = getIntent().getExtras().getString("payid");
        regno = getIntent().getExtras().getString("regno");

        // onCreate makes no direct request; the first load comes from the page-size spinner
        // reporting its initial selection to the listener set in initViews.
        initViews();
        hardwareRenderer();

        // requestPermission asks for write-storage access on every creation of the screen,
        // whatever checkPermission returned.
        checkPermission();
        requestPermission();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // imageView is the search trigger: it reads et_search and reloads from page 1.
        findViewById(R.id.imageView).setOnClickListener(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = findViewById(R.id.sp_page);
        et_search = findViewById(R.id.et_search);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_found_data = findViewById(R.id.ll_found_data);
        cl_downline = findViewById(R.id.cl_downline);
        rv_downline_detail = findViewById(R.id.rv_downline_detail);
        loader = findViewById(R.id.loader);
        rl_incentive_report = findViewById(R.id.rl_incentive_report);

        rv_downline_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_downline_detail.setNestedScrollingEnabled(false);

        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.pdf_url).setOnClickListener(this);
        findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = findViewById(R.id.sp_showList);
        tv_total_pages = findViewById(R.id.tv_total_pages);
        tv_total_records_str = findViewById(R.id.tv_total_records_str);
        list = new ArrayList<>();

        // The spinner positions follow showList order, so the size the user picks maps directly to
        // one of these strings.
        for (String items:showList){
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(items);
            list.add(spinnerModel);
        }

        adapter = new SpinnerPageAdapter<>(this,R.layout.page_spinner,list);
        sp_showList.setAdapter(adapter);

        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new page size always restarts at page 1: isSelectedPageSize makes
                // callLevelIncome send _pageno "1", and the response handler then moves sp_page
                // back to position 0.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callLevelIncome();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<>(this,R.layout.page_spinner,listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made by the code (setSelection from Next/Prev or the response
                // handler) arrive here with isFirstTime true and are only acknowledged; a
                // selection the user makes reloads with that page number.
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callLevelIncome();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Copied into the shared static Constraints fields, which callLevelIncome and the PDF link
        // read on every request.
        Constraints.loginId = prefs.getPreferencesString(context,"login_id");
        Constraints.deviceId = prefs.getPreferencesString(context,"deviceId");

    }

    // Hardware acceleration on Lollipop and above, software layer for WebView otherwise
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            new WebView(this).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Next and Prev are ignored while isSelectedPageSize is set, that is, between a
                // page-size change or search and its response.
                if (!isSelectedPageSize) {
                    // Positions are 0-based and pages 1-based: with total_pages 3, Next works only
                    // from positions 0 and 1, reaching page 3 at position 2.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int position = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(position);
                        selectPageNo = sp_page.getItemAtPosition(position).toString();
                        isSelectedPageNo = true;
                        // setSelection will later raise a selection event; isFirstTime makes the
                        // page listener swallow it, so only the callLevelIncome below sends a
                        // request.
                        isFirstTime = true;
                        callLevelIncome();
                    }
                }
                break;
            case R.id.tv_prev:
                if (!isSelectedPageSize) {
                    if (sp_page.getSelectedItemPosition() > 0) {
                        // Prev stops at position 0, that is, page 1.
                        int position = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(position);
                        selectPageNo = sp_page.getItemAtPosition(position).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callLevelIncome();
                    }
                }
                break;
            case R.id.imageView:
                search = et_search.getText().toString().trim();
                hideKeybord();
                // A search restarts at page 1 with the current page size.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                callLevelIncome();
                break;
            case R.id.pdf_url:
                // pdf_url is set only after a response with at least one row, so before that the
                // click does nothing.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // On API 23 and above, when both storage permissions are missing it
                        // requests them with code 200; in every branch AsyctaskService is started
                        // with the link as "path" and a fixed "title".
                        if (ActivityCompat.checkSelfPermission(context.getApplicationContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(appCompatActivity,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            requestPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 200);

                            Utils.showSnackBar(context, cl_downline, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            String tabSelected = "network_manager_downline_purchase_r_detail";
                            intent.putExtra("title", tabSelected);
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context, cl_downline, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            String tabSelected = "network_manager_downline_purchase_r_detail";
                            intent.putExtra("title", tabSelected);
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context, cl_downline, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        String tabSelected = "network_manager_downline_purchase_r_detail";
                        intent.putExtra("title", tabSelected);
                        context.startService(intent);
                    }
                }
                break;
        }
    }


    /**
     * Enqueues the URL with DownloadManager as fileName + ".pdf" in the app's external Downloads
     * directory, with a notification shown when it completes; the returned id is kept in
     * downloadReference. downloadManager is fetched only when checkPermission returns true.
     */
    public void download(String url, String fileName) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        }
        //Create a download request
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        // Below Honeycomb the older running-notification call is used instead of notification
        // visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalFilesDir(this,
                Environment.DIRECTORY_DOWNLOADS, fileName+".pdf");
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted.
     */
    private boolean checkPermission() {

        int readExternalFilePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        if (readExternalFilePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    /**
     * Hides the soft keyboard of the focused view; with no focused view it does nothing.
     */
    private void hideKeybord() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void  callLevelIncome()
    {
        // Search text is re-read here, so every reload, not only the search button, filters by
        // what is currently typed.
        search = et_search.getText().toString().trim();
        // The loader stays visible until onCompleted or onError hides it; when offline only a
        // snackbar is shown and the request is still sent.
        loader.setVisibility(View.VISIBLE);
        if (Utils.isInternetConnected(this)) {
            rl_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(context, cl_downline, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication)getApplication()).getLanteFenApi();
        // LinkedHashMap keeps keys in insertion order, so whatever iterates the body, testApiCall
        // included, sees them in the order written here.
        HashMap<String, String> body = new LinkedHashMap<>();
        body.put("_deviceid", Constraints.deviceId);
        body.put("_userid", Constraints.loginId);
        // Example: choosing size "25" sends _pagesize 25 and _pageno 1; then choosing page 3 sends
        // _pagesize 25 and _pageno 3. With neither flag set, no page keys are sent.
        if (isSelectedPageSize) {
            body.put("_pagesize", selectPageSize);
            body.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            body.put("_pagesize", selectPageSize);
            body.put("_pageno", selectPageNo);
        }
        body.put("_searchtext",search);
        body.put("_payid", payId);
        body.put("_regno", regno);

        // Unix time in seconds; the same value is stored in the shared HttpConstant.TimeStamp
        // before testApiCall runs and is passed with the request.
        long ll = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(ll);
        HttpConstant.TimeStamp = timestamp;

        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        // HttpConstant.Signature, read below and sent with the request, is the shared static field
        // as it stands after this call.
        authenticationClass.testApiCall(body);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // When the preference is null, authToken keeps its value from the previous call, initially
        // the empty string.
        if (prefs.getPreferencesString(context,"auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context,"auth_tocken");
        }
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can update views.
        lanteFenApis.callNetworkDownlinePurchaseRDetail("YOUR_API_KEY",
                HttpConstant.Signature,String.valueOf(ll), authToken, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PurchaseRDetail>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the stream ends without error and shows the report and hides
                        // the loader, including after a response whose success is not "1".
                        rl_incentive_report.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_downline, "Low or no internet connection");
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(PurchaseRDetail response) {
                        // Only success "1" updates the list; any other value leaves the views as
                        // they were until the stream completes.
                        if (response.getSuccess().equals("1")) {
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            loader.setVisibility(View.GONE);
                            if (response.getPayout_data() != null) {
                                payoutDatumList = response.getPayout_data();

                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_downline_detail.setAdapter(new AdapterDownlinePurchaseRDeatil(context, payoutDatumList, payId));
                                    total_pages = response.getTotal_pages();
                                    tv_total_pages.setText("of" + "   " + total_pages);
                                    // Built from BASEURL, the relative path in the response and
                                    // the current device id, user id, token, payId and regno,
                                    // appended as they are.
                                    pdf_url = HttpConstant.BASEURL + response.getPdf_url() +"?_deviceid="+ Constraints.deviceId +"&_userid="+Constraints.loginId +"&_logintocken="+authToken + "&_payid="+ payId + "&_regno="+ regno;
                                    String total_records_str = response.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = response.getCurrent_pages();
                                } else {
                                    // With no rows, total_pages and pdf_url keep the values of the
                                    // last response that had rows, and the page spinner below is
                                    // rebuilt from that count.
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                // The page spinner is rebuilt with one entry per page: total_pages
                                // 4 gives "1" to "4", and 0 leaves it empty.
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement("" + i);
                                    listPage.add(spinnerModel);
                                }
                                adapter1.notifyDataSetChanged();
                                // Only after a page-size change or a search does the spinner jump
                                // to page 1. Clearing the flag enables Next and Prev again.
                                if (isSelectedPageSize) {
                                    // isFirstTime is true exactly when sp_page is not already at
                                    // position 0, so the event that setSelection(0) raises is
                                    // swallowed and does not send a second request.
                                    isFirstTime = sp_page.getSelectedItemPosition() != 0;
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }
                            }
                        } else {
                            response.getResponse_msg();
                        }
                    }
                });
    }
}
