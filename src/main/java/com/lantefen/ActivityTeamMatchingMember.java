/*
 * Shows a paged, searchable list of team matching bonus members for one payout, fetched from the
 * level-detail API, and lets the user download the listing as a PDF through AsyctaskService. The
 * payid, generation and reg extras, the search text and the paging state all feed callMemberNo,
 * which builds and signs the request and renders the reply into the RecyclerView, page spinner and
 * totals. A page-size pick restarts at page one, a page pick fetches that page, and prev/next step
 * the page spinner. Three flags keep code-made spinner selections from sending a second request.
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

import com.lantefen.Adapter.AdapterLevelDetail;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.Members.Members;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.Members.MembersPayout_data;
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

public class ActivityTeamMatchingMember extends AppCompatActivity implements View.OnClickListener {

    EditText et_search;
    RecyclerView rv_financial_manager;
    CoordinatorLayout cl_timing_schedule;
    Spinner sp_showList, sp_page;
    /**
     * Page sizes offered in sp_showList; the selected SpinnerModel's toString() is sent unchanged
     * as _pagesize.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    public ArrayList<SpinnerModel> list, listPage;
    SpinnerPageAdapter<SpinnerModel> adapter, pageAdapter;
    String selectPageSize, search, selectPageNo, payId = "";
    ProgressDialog pDialog;
    private DownloadManager downloadManager;
    List<MembersPayout_data> payoutDatumList;
    RelativeLayout loader;
    String level = "";
    String reg = "";
    String level_generation = "";
    private long downloadReference;
    /**
     * total_pages comes from the last reply that had rows and bounds both the next control and the
     * entries rebuilt into the page spinner.
     */
    int current_pages, total_pages = 0;
    TextView tv_total_pages, tv_total_records_str;
    LinearLayout ll_no_data, ll_found_data;
    /**
     * isSelectedPageSize marks that the next request restarts at page one after a size change;
     * isSelectedPageNo marks a request for the page chosen in sp_page. isFirstTime makes the page
     * listener skip exactly one selection event, the one caused by code calling setSelection, so
     * it does not send a duplicate request.
     */
    boolean isSelectedPageSize;
    boolean isSelectedPageNo;
    Context context = this;
    boolean isFirstTime = true;
    Prefs prefs = new Prefs();
    /**
     * Built from the last reply that had rows; the download control does nothing while this is
     * null or empty.
     */
    String pdf_url;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_matching_new);
        // Requires the intent to carry an extras bundle; a missing key gives null, which is then
        // put into the request map as it is.
        payId = getIntent().getExtras().getString("payid");
        level = getIntent().getExtras().getString("level");
        level_generation = getIntent().getExtras().getString("generation");
        reg = getIntent().getExtras().getString("reg");
        initViews();
        hardwareRenderer();
    }

    private void initViews() {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Team Matching Bonus");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Keeps the soft keyboard closed when the screen opens, even though the search box can
        // take focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        sp_page = (Spinner) findViewById(R.id.sp_page);
        et_search = (EditText) findViewById(R.id.et_search);
        rv_financial_manager = (RecyclerView) findViewById(R.id.rv_financial_manager);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);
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
        for (String s : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(s);
            list.add(spinnerModel);
        }
        adapter = new SpinnerPageAdapter<>(this, R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first request of the screen comes from this callback, which the spinner
                // fires when it is first laid out. Any size change fetches page one, and
                // isFirstTime is raised so that the page spinner's reset to position 0 after the
                // reply is skipped.
                selectPageSize = sp_showList.getItemAtPosition(i).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callMemberNo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        listPage = new ArrayList<>();
        pageAdapter = new SpinnerPageAdapter<>(this, R.layout.page_spinner, listPage);
        sp_page.setAdapter(pageAdapter);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectPageNo = sp_page.getItemAtPosition(i).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // The first event after isFirstTime is raised comes from code, so it only clears
                // the flag; later events are user picks and fetch the chosen page.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callMemberNo();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        findViewById(R.id.imageView).setOnClickListener(this);

    }

    /**
     * From Lollipop the window is flagged for hardware acceleration; on older releases a WebView
     * is created and given a software layer, but it is not attached to any layout.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView mywebview = new WebView(this);
            mywebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // The search text is also re-read inside callMemberNo, so this assignment and that
                // read agree; the keyboard is closed before the request starts.
                search = et_search.getText().toString().trim();
                hideKeybord();
                callMemberNo();
                break;
            case R.id.tv_next:
                // Stepping is ignored while isSelectedPageSize is still set, that is while a
                // size-change reply has not yet arrived. With total_pages 3 at position 1, moving
                // to position 2 is allowed because 2 < 3; at position 2 the tap does nothing.
                // isFirstTime is raised so the listener event that setSelection causes is skipped,
                // leaving the direct callMemberNo below as the only fetch.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() + 1 < total_pages) {
                    int pos = sp_page.getSelectedItemPosition() + 1;
                    sp_page.setSelection(pos);
                    selectPageNo = sp_page.getItemAtPosition(pos).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callMemberNo();
                }
                break;
            case R.id.tv_prev:
                // Same scheme in the other direction, stopping at position 0, which is page one.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() > 0) {
                    int pos = sp_page.getSelectedItemPosition() - 1;
                    sp_page.setSelection(pos);
                    selectPageNo = sp_page.getItemAtPosition(pos).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callMemberNo();
                }
                break;
            case R.id.pdf_url:
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This branch runs only when neither storage permission is held: it asks
                        // for both with request code 200 and starts the download service in the
                        // same pass, without waiting for the user's answer. When at least one
                        // permission is held, or below API 23 where permissions are granted at
                        // install, the service is started directly.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                            Utils.showSnackBar(context, cl_timing_schedule, "Downloading the file... The download progress is on notification bar.");
                            Intent mServiceIntent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            mServiceIntent.putExtra("path", pdf_url);
                            mServiceIntent.putExtra("title", "Level-Incom");
                            context.startService(mServiceIntent);

                        } else {
                            Utils.showSnackBar(context, cl_timing_schedule, "Downloading the file... The download progress is on notification bar.");
                            Intent mServiceIntent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            mServiceIntent.putExtra("path", pdf_url);
                            mServiceIntent.putExtra("title", "Level-Incom");
                            context.startService(mServiceIntent);
                        }

                    } else {
                        Utils.showSnackBar(context, cl_timing_schedule, "Downloading the file... The download progress is on notification bar.");
                        Intent mServiceIntent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        mServiceIntent.putExtra("path", pdf_url);
                        mServiceIntent.putExtra("title", "Level-Income");
                        context.startService(mServiceIntent);
                    }
                }
                break;
        }
    }

    /**
     * Checks only the write permission; the read permission is not consulted here.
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
     * Queues a PDF download through the system DownloadManager, allowed over Wi-Fi, mobile data
     * and roaming.
     */
    public void download(String url, String title) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(title);
        request.setMimeType("application/pdf");
        // API levels below 11 use the older running-notification flag; newer levels keep the
        // notification visible after the download completes.
        if (Build.VERSION.SDK_INT < 11) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file is saved in the app's own external Downloads directory, named as the title plus
        // ".pdf".
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
        downloadReference = downloadManager.enqueue(request);
    }

    private void hideKeybord() {
        // When no view has focus there is no window token to use, so nothing is hidden.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void callMemberNo() {
        // The search box is re-read on every call, so page and size changes also filter by
        // whatever text is currently typed, not only the search tap.
        search = et_search.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);
        // When offline a snackbar is shown but the request is still sent; the loader is then
        // hidden by onError.
        if (!Utils.isInternetConnected(this)) {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "Check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // LinkedHashMap iterates in insertion order, so AuthenticationClass and the API see the
        // parameters in the order they are put below.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        // When neither flag is set, no _pagesize or _pageno key is sent. For example, a search
        // tapped after a size-change reply, with the page spinner already at position 0, sends
        // neither key, because that reset fired no event to set isSelectedPageNo.
        if (isSelectedPageSize) {
            hashMap.put("_pagesize", selectPageSize);
            hashMap.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            hashMap.put("_pagesize", selectPageSize);
            hashMap.put("_pageno", selectPageNo);
        }
        hashMap.put("_searchtext", search);
        hashMap.put("_payid", payId);
        hashMap.put("_reg", reg);
        // _level is filled from the "generation" extra.
        hashMap.put("_level", level_generation);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(this).testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }
        // The request runs on a new thread and the callbacks run on the main thread, because every
        // callback changes views.
        lanteFenApis.callLevelDetail("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), tocken, hashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Members>() {
            @Override
            public void onCompleted() {
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "Low or no internet connection");
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Members response) {
                // Only a success value of "1" is rendered. Any other reply leaves the previous
                // rows, page list and pdf_url in place, and onCompleted hides the loader.
                if (response.getSuccess().equals("1")) {
                    loader.setVisibility(View.GONE);
                    if (response.getPayout_data() != null) {
                        payoutDatumList = response.getPayout_data();
                        if (payoutDatumList.size() > 0) {
                            ll_found_data.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            // A new adapter is set for each page, so the list always shows exactly
                            // the rows of the latest reply.
                            rv_financial_manager.setAdapter(new AdapterLevelDetail(context, payoutDatumList));
                            total_pages = response.getTotal_pages();
                            tv_total_pages.setText("of   " + total_pages);
                            // Shape: BASEURL + the returned pdf path +
                            // "?_deviceid=<id>&_userid=<id>&_payid=<payId>&_level=<generation>".
                            // The values are concatenated without URL encoding.
                            pdf_url = HttpConstant.BASEURL + response.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_payid=" + payId + "&_level=" + level_generation;
                            String total_records_str = response.getTotal_records_str();
                            tv_total_records_str.setText("Total Records : " + total_records_str);
                            current_pages = response.getCurrent_pages();
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_found_data.setVisibility(View.GONE);
                        }
                        // The page list is rebuilt as "1" to "N" for N = total_pages. When the
                        // reply has no rows, total_pages keeps its earlier value, so the earlier
                        // page count is rebuilt.
                        if (listPage.size() > 0)
                            listPage.clear();
                        for (int i = 1; i <= total_pages; i++) {
                            SpinnerModel spinnerModel = new SpinnerModel();
                            spinnerModel.setPlacement("" + i);
                            listPage.add(spinnerModel);
                        }
                        pageAdapter.notifyDataSetChanged();
                        // After a size change the page spinner is moved back to page one. If it is
                        // already at position 0, setSelection fires no event, so isFirstTime is
                        // cleared here directly. Otherwise the event that setSelection causes
                        // arrives with isFirstTime still set and is skipped, which avoids a second
                        // request for page one.
                        if (isSelectedPageSize) {
                            if (sp_page.getSelectedItemPosition() == 0)
                                isFirstTime = false;
                            sp_page.setSelection(0);
                            isSelectedPageSize = false;
                        }
                    }
                } else {
                    String response_msg = response.getResponse_msg();
                }
            }
        });
    }
}
