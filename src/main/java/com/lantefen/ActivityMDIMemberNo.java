/*
 * Shows the MDI member list one page at a time for the pay id, reg and generation passed in the
 * launching intent. It offers page-size and page-number spinners, Next and Prev buttons, a text
 * search and a PDF download. Every network load goes through callMemberNo, which builds the
 * request from the current spinner and search state and sends it with HttpConstant.Signature and a
 * seconds timestamp. The MemberMain reply then fills the list, the page totals, the page spinner
 * and the PDF link. The isFirstTime, isSelectedPageSize and isSelectedPageNo flags keep selection
 * callbacks caused by the code's own setSelection calls from sending a second request.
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

import com.lantefen.Adapter.AdapterMemberNo;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple.MemberMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple.MemberMainPayout_data;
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

/**
 * Handles clicks on the search icon, the PDF link, and the Next and Prev buttons itself; the two
 * spinner listeners are anonymous classes attached in initViews.
 */
public class ActivityMDIMemberNo extends AppCompatActivity implements View.OnClickListener {
    List<MemberMainPayout_data> payoutDatumList;
    RecyclerView rv_financial_manager;
    CoordinatorLayout cl_performance;
    RelativeLayout loader;
    String reg = "";
    int current_pages;
    Context context = this;
    Prefs prefs = new Prefs();
    /**
     * When true, the next page-spinner selection callback is consumed without a reload. Code sets
     * it just before a setSelection call that will report back, so one user action causes one
     * request.
     */
    boolean isFirstTime = true;
    EditText et_search;
    LinearLayout ll_no_data, ll_found_data;
    private DownloadManager downloadManager;
    private long downloadReference;
    ProgressDialog pDialog;
    String payId = "";
    String level ="";
    String generation = "";
    TextView tv_total_pages, tv_total_records_str;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String pdf_url;
    /**
     * Page count from the last non-empty reply; it bounds the Next button and sets how many
     * entries the page spinner gets.
     */
    int total_pages = 0;
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    public ArrayList<SpinnerModel> list, listPage;
    /**
     * Page-size choices are sent to the server as these exact strings, including "All".
     */
    String[] showList = new String[]{
            "10", "25", "50", "100", "All"
    };
    Spinner sp_page, sp_showList;
    String search, selectPageSize, selectPageNo;
    /**
     * isSelectedPageSize means the next request must start at page 1 and stays true until a
     * successful reply resets the page spinner. isSelectedPageNo means the request should send the
     * chosen page number.
     */
    boolean isSelectedPageSize, isSelectedPageNo;

    /**
     * Requires the launching intent to carry extras, because getExtras() is dereferenced directly.
     * The level extra is stored, but requests send the generation value under "_level".
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_bonus);
        payId = getIntent().getExtras().getString("payid");
        level = getIntent().getExtras().getString("level");
        reg = getIntent().getExtras().getString("reg");
        generation = getIntent().getExtras().getString("generation");
        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("MDI Income");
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
        ((TextView) findViewById(R.id.tv_header_level_income)).setText("MDI Income");
        ((TextView) findViewById(R.id.tv_header_childId)).setText("Name");
        ((TextView) findViewById(R.id.tv_header_direct_income)).setText("Generation");

        // Keeps the keyboard closed when the screen opens, even though the search field is in the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = findViewById(R.id.sp_page);
        et_search = findViewById(R.id.et_search);
        cl_performance = findViewById(R.id.cl_performance);
        rv_financial_manager = findViewById(R.id.rv_financial_manager);
        loader = findViewById(R.id.loader);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(this));
        rv_financial_manager.setNestedScrollingEnabled(false);

        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.pdf_url).setOnClickListener(this);
        findViewById(R.id.tv_prev).setOnClickListener(this);

        sp_showList = findViewById(R.id.sp_showList);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_found_data = findViewById(R.id.ll_found_data);
        tv_total_pages = findViewById(R.id.tv_total_pages);
        tv_total_records_str = findViewById(R.id.tv_total_records_str);
        list = new ArrayList<>();
        // Wraps each page-size string in a SpinnerModel so the shared spinner adapter can show it.
        for (String item : showList) {
            SpinnerModel itemModel = new SpinnerModel();
            itemModel.setPlacement(item);
            list.add(itemModel);
        }
        adapter = new SpinnerPageAdapter<SpinnerModel>(ActivityMDIMemberNo.this, R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner also reports its initial selection, so this listener sends the first
                // request with page size "10". Page number is forced to 1 because
                // isSelectedPageSize is set.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                // A successful reply will call setSelection(0) on the page spinner, and this flag
                // stops that callback from loading again.
                isFirstTime = true;
                callMemberNo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(ActivityMDIMemberNo.this, R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // Consumes exactly one callback and clears the flag, so only later user picks
                // reload.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callMemberNo();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // callMemberNo reads these static ids for every request and for the PDF link, so they must
        // be loaded here before the first spinner callback sends one.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        findViewById(R.id.imageView).setOnClickListener(this);
        hardwareRenderer();
    }

    void hardwareRenderer() {
        // From API 21 the window is flagged for hardware acceleration. Below that, a new WebView
        // is given a software layer type instead.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        else {
            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // callMemberNo reads et_search again, so this copy only decides whether to search.
                // Empty text does nothing, and a search restarts at page "1".
                search = et_search.getText().toString().trim();
                if(!search.equalsIgnoreCase("")) {
                    hideKeybord();
                    isSelectedPageSize = true;
                    isSelectedPageNo = false;
                    // If the page spinner sits past index 0, the reply's setSelection(0) will fire
                    // a callback that this flag must consume. At index 0 no callback comes, and
                    // the flag stays false.
                    isFirstTime = sp_page.getSelectedItemPosition() > 0;
                    callMemberNo();
                }
                break;
            case R.id.pdf_url:
                // pdf_url is only assigned by a reply with at least one row, so this does nothing
                // before such a reply arrives.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and up, when neither storage permission is held, the app asks
                        // for both with request code 200. In every branch the download service is
                        // then started with the same path and title extras.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                            Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "MDI-Income-Details");
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "MDI-Income-Details");
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context, cl_performance, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "MDI-Income-Details");
                        context.startService(intent);
                    }
                }
                break;
            case R.id.tv_next:
                // Next works only when no page-size change is pending. For example, with
                // total_pages 5 and index 3 (page 4) selected, 4 < 5 moves to index 4. At index 4,
                // 5 < 5 stops it.
                if (!isSelectedPageSize && (sp_page.getSelectedItemPosition() + 1) < total_pages) {
                    int pos = sp_page.getSelectedItemPosition() + 1;
                    sp_page.setSelection(pos);
                    selectPageNo = sp_page.getItemAtPosition(pos).toString();
                    isSelectedPageNo = true;
                    // setSelection will report this change back to the listener, so the flag
                    // consumes that callback while the direct call below loads the page.
                    isFirstTime = true;
                    callMemberNo();
                }
                break;
            case R.id.tv_prev:
                // Like Next, Prev is blocked until the reply after a page-size change or search
                // has reset the page spinner. It also stops at index 0.
                if (!isSelectedPageSize) {
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int pos = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(pos);
                        selectPageNo = sp_page.getItemAtPosition(pos).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callMemberNo();
                    }
                }
                break;
        }
    }

    private boolean checkPermission() {
        // Checks only the write permission; the read permission is not considered here.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Uses request code 1, which differs from the code 200 used by the PDF click handler.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Queues the file with the system DownloadManager. The name and notification title come from
     * the generation argument, and the file is saved as generation + ".pdf" in the app's external
     * Downloads folder. enqueue needs downloadManager assigned, which happens only when write
     * permission is held, here or in an earlier call.
     */
    public void download(String url, String generation) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(generation);
        request.setMimeType("application/pdf");
        // Below API 11 the older running-notification call is used; otherwise the notification
        // stays visible while the download runs.
        if (Build.VERSION.SDK_INT < 11) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, generation + ".pdf");
        downloadReference = downloadManager.enqueue(request);
    }

    private void hideKeybord() {
        // Does nothing when no view has focus, since a window token is needed to hide the
        // keyboard.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the parameters from the current flags and search text, sends them, and applies the
     * reply on the main thread. The loader is shown first and hidden by onCompleted, by onError,
     * or by a success reply.
     */
    void callMemberNo() {
        search = et_search.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);
        // Without a connection the snack bar is shown, but the request below is still sent.
        if (!Utils.isInternetConnected(this)) {
            Utils.showSnackBar(context, cl_performance, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // LinkedHashMap keeps the keys in the order they are put, so the parameters reach
        // testApiCall and the API call in this fixed order.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // After a page-size change or a search, page 1 is sent whatever the page spinner shows.
        // After a page pick, the chosen page is sent with the current size. With neither flag set,
        // no paging keys are sent at all.
        if (isSelectedPageSize) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        }else {
            if (isSelectedPageNo) {
                params.put("_pagesize", selectPageSize);
                params.put("_pageno", selectPageNo);
            }
        }
        params.put("_searchtext", search);
        params.put("_payid", payId);
        params.put("_reg", reg);
        params.put("_level", generation);
        // Milliseconds are divided down to whole seconds, for example 1234567 ms gives 1234. The
        // same value is stored in HttpConstant.TimeStamp and passed to the call.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        // testApiCall receives the same params that are sent; the Signature passed below is read
        // from HttpConstant after this call.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken = "";
        // A missing stored token is sent as an empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") == null) {
            auth_tocken = "";
        } else {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The request runs on a new background thread, and its callbacks are delivered on the
        // Android main thread so they can update views.
        lanteFenApis.callMemberNo("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberMain>() {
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
                    public void onNext(MemberMain memberMain) {
                        // Only a success value of "1" updates the screen; any other value leaves
                        // the list and paging views as they were.
                        if (memberMain.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            if (memberMain.getPayout_data() != null) {
                                payoutDatumList = memberMain.getPayout_data();
                                // An empty page shows the no-data panel. The page totals, the PDF
                                // link and the adapter change only when rows exist.
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_financial_manager.setAdapter(new AdapterMemberNo(context, payoutDatumList));
                                    total_pages = memberMain.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);
                                    // The link adds the device, user, pay id and generation as
                                    // query parameters to the server-relative path, for example
                                    // "?_deviceid=…&_userid=…&_payid=…&_level=…".
                                    pdf_url = HttpConstant.BASEURL + memberMain.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_payid=" + payId + "&_level=" + generation;
                                    String total_records_str = memberMain.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = memberMain.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }
                                // The page spinner is rebuilt with one entry per page, "1" to
                                // total_pages. For example, total_pages 3 gives the entries "1",
                                // "2" and "3".
                                if (listPage.size() > 0) listPage.clear();
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel itemModel = new SpinnerModel();
                                    itemModel.setPlacement(i + "");
                                    listPage.add(itemModel);
                                }
                                adapter1.notifyDataSetChanged();
                                // Only after a page-size change or a search does the selection go
                                // back to page 1. Clearing the flag here re-enables Next and Prev.
                                if(isSelectedPageSize){
                                    // setSelection(0) on an item already at index 0 does not
                                    // report a callback, so the flag is cleared here instead.
                                    // Otherwise it would consume the user's next page pick.
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }
                            }
                        } else {
                            String response_msg = memberMain.getResponse_msg();
                        }
                    }
                });
    }
}
