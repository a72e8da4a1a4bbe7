/*
 * Shows a paged list of reward downline payout records fetched from a remote API, with page-size
 * and page-number spinners, two text searches and a PDF export link. Every fetch goes through
 * callDownline, which reads both search boxes and the paging flags, signs the request, and on
 * success rebuilds the result list, the page spinner and the PDF link. The flags
 * isSelectedPageSize, isSelectedPageNo and isFirstTime are shared by the spinner listeners, the
 * click handler and the response handler: they pick the page to request and swallow the extra
 * fetch a programmatic page-spinner selection would trigger. The attach code casts the host to
 * AppCompatActivity and the response handler casts it to IncentiveAccountActivity, so another host
 * type throws ClassCastException.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.lantefen.Adapter.AdapterRewardDownline;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.IncentiveAccountActivity;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardDownline.DownlineMain;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardDownline.DownlineMainPayout_data;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;
import com.lantefen.Service.AsyctaskService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class RewardDownlineFragment extends Fragment implements View.OnClickListener {

    /**
     * Full export link built from the last response that returned rows; while it is null or empty
     * the export click does nothing.
     */
    String pdf_url;
    public LinearLayout ll_downline_search;
    public EditText et_downsearch;
    private static final int PERMISSION_REQUEST_CODE = 1;
    Spinner sp_page, sp_showList;
    Context context;
    public RelativeLayout loader;
    ProgressDialog pDialog;
    public RelativeLayout rl_incentive_report;
    TextView tv_total_pages, tv_total_records_str;
    EditText et_search;
    Prefs prefs = new Prefs();
    View view;
    /**
     * total_pages starts at 0, so the next button cannot move until a response has set it; it is
     * also the upper bound of the rebuilt page spinner.
     */
    int total_pages = 0, current_pages;
    /**
     * When true, the next page-spinner selection event is consumed without fetching; it is set
     * before every setSelection call made by this class.
     */
    boolean isFirstTime = true;
    RecyclerView rv_financial_manager;
    List<DownlineMainPayout_data> payoutDatumList;
    String downSearch, search;
    LinearLayout ll_no_data, ll_found_data;
    /**
     * Labels for the page-size spinner; the chosen item's string form is sent unchanged as
     * _pagesize, including the "All" entry.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    String selectPageNo, selectPageSize;
    /**
     * Decide how callDownline fills _pagesize and _pageno: a size change or search forces page 1,
     * a page pick sends the chosen page, and with both false neither key is sent.
     */
    boolean isSelectedPageNo, isSelectedPageSize;
    private DownloadManager downloadManager;
    private long downloadReference;
    AppCompatActivity appCompatActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Through the support Fragment, super.onAttach(Context) also calls onAttach(Activity) when
        // a host activity exists, so appCompatActivity is set here as well.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_reward_award_new, container, false);
        initViews(view);

        return view;
    }

    /**
     * adapter backs the fixed page-size list; adapter1 backs listPage, which the response handler
     * clears and refills in place before notifying.
     */
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    public ArrayList<SpinnerModel> list, listPage;

    private void initViews(View view) {
        view.findViewById(R.id.iv_search).setOnClickListener(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        ll_downline_search = (LinearLayout) view.findViewById(R.id.ll_downline_search);
        et_search = (EditText) view.findViewById(R.id.et_search);
        et_downsearch = (EditText) view.findViewById(R.id.et_downsearch);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) view.findViewById(R.id.ll_found_data);
        rv_financial_manager = (RecyclerView) view.findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        rl_incentive_report = (RelativeLayout) view.findViewById(R.id.rl_incentive_report);
        rl_incentive_report.setVisibility(View.GONE);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url1).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) view.findViewById(R.id.tv_total_records_str);
        list = new ArrayList<>();
        for (String showlist : showList) {
            SpinnerModel model = new SpinnerModel();
            model.setPlacement(showlist);
            list.add(model);
        }

        adapter = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        //Spinner select item

        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectPageSize = sp_showList.getItemAtPosition(arg2).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callDownline();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        // A page pick records the page and clears the size flag; it fetches only when isFirstTime
        // is false, so selections this class makes itself do not fetch twice.
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectPageNo = sp_page.getItemAtPosition(arg2).toString();
                Log.e("s", selectPageNo);
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callDownline();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        view.findViewById(R.id.imageView).setOnClickListener(this);
        // The check result is not used; write-storage permission is then requested under
        // PERMISSION_REQUEST_CODE every time the view is built.
        checkPermission();
        requestPermission();

    }

    /**
     * Queues a PDF download of down_url that may use Wi-Fi or mobile data, including roaming, and
     * is saved as filename_str plus ".pdf" in the app's external Downloads folder; the
     * notification stays visible after completion on API 11 and later.
     */
    public void download(String down_url, String filename_str) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) appCompatActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Uri uri = Uri.parse(down_url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(filename_str);
        request.setMimeType("application/pdf");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalFilesDir(appCompatActivity, Environment.DIRECTORY_DOWNLOADS, filename_str + ".pdf");
        // enqueue returns the id the system download service assigns to this request; it is kept
        // in downloadReference.
        downloadReference = downloadManager.enqueue(request);

    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(appCompatActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(appCompatActivity, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Runs only when the downline search box holds text after trimming; the fetch restarts
            // at page 1 with the current page size.
            case R.id.iv_search:
                downSearch = et_downsearch.getText().toString().trim();
                if (!downSearch.equalsIgnoreCase("")) {
                    isSelectedPageSize = true;
                    isSelectedPageNo = false;
                    isFirstTime = true;
                    callDownline();
                }
                break;
            // The text search fetches even with an empty box, hides the keyboard first, and resets
            // to page 1.
            case R.id.imageView:
                search = et_search.getText().toString().trim();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callDownline();
                break;

            case R.id.pdf_url1:
                if (pdf_url == null || pdf_url.isEmpty()) {
                    // url is empty, don't do anything
                    return;
                }
                // On API 23 and later the download starts if either write or read storage is
                // granted; otherwise both are requested with code 200 and the same service start
                // follows without waiting for the answer.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //download pdf
                        Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                        // The service receives the export link under "path" and a fixed title
                        // under "title".
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "Incentive Account Reward-Downline");
                        context.startService(intent);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                        Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "Incentive Account Reward-Downline");
                        context.startService(intent);
                    }
                } else {
                    Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "Incentive Account Reward-Downline");
                    context.startService(intent);
                }

                break;

            case R.id.tv_next:
                // Paging buttons act only after a response has cleared isSelectedPageSize.
                // Example: with total_pages 3 and position 1, 2 < 3 selects position 2 and fetches
                // page "3"; at position 2, 3 < 3 fails and nothing happens.
                if (!isSelectedPageSize) {

                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int selection = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(selection);
                        selectPageNo = sp_page.getItemAtPosition(selection).toString();
                        isSelectedPageNo = true;
                        // Set before the selection event arrives, so that event is swallowed and
                        // the single fetch comes from the call below.
                        isFirstTime = true;
                        callDownline();
                    }
                }

                break;

            case R.id.tv_prev:
                if (!isSelectedPageSize) {

                    // Position 0 is the first page, so prev does nothing there.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int selection = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(selection);
                        selectPageNo = sp_page.getItemAtPosition(selection).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callDownline();
                    }
                }
                break;
        }
    }

    private void hideKeybord() {
        // Check if no view has focus:
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cast to AppCompatActivity; the download, permission, keyboard and signing code all use
        // this reference.
        appCompatActivity = (AppCompatActivity) activity;
    }


    /**
     * Reads both search boxes, shows the loader and posts the request even when no connection is
     * detected, only adding a snackbar in that case.
     */
    void callDownline() {
        search = et_search.getText().toString().trim();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        search = et_search.getText().toString().trim();
        downSearch = et_downsearch.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);
        if (Utils.isInternetConnected(getActivity())) {
            rl_incentive_report.setVisibility(View.GONE);

        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        final HashMap<String, String> params = new HashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // Example: after choosing a page size the request carries that size with _pageno "1";
        // after picking page 4 it carries the stored size with _pageno "4".
        if (isSelectedPageSize) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }
        params.put("_searchtext", search);
        params.put("_req_userid", downSearch);
        // The timestamp is in whole seconds and is stored in HttpConstant before testApiCall, then
        // sent again in the call, so signing and request use the same value.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = timeStamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Must run after params is complete and before HttpConstant.Signature is read below.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtoken = "";
        // A missing stored token leaves the header value as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The request runs on a new thread and results arrive on the main thread; retry(3)
        // resubscribes up to three more times, so onError follows the fourth failure.
        lanteFenApis.callDownline("YOUR_API_KEY", HttpConstant.Signature, timeStamp, authtoken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<DownlineMain>() {
                    @Override
                    public void onCompleted() {
                        // Hides the loader after a successful stream; onNext has already handled
                        // the data.
                        loader.setVisibility(View.GONE);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Reached after all retries fail; the loader and report panel are hidden.
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection");
                        Log.e("Error", e.toString());
                        rl_incentive_report.setVisibility(View.GONE);
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DownlineMain downlineMain) {
                        // Only a success value of "1" shows the report; any other value hides it
                        // and logs the server message.
                        if (downlineMain.getSuccess().equals("1")) {
                            Constraints.isFirstTimeIncentive = true;
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ll_downline_search.setVisibility(View.GONE);
                            ((IncentiveAccountActivity) context).bottomVisible();
                            List<DownlineMainPayout_data> payout_data = downlineMain.getPayout_data();
                            if (payout_data != null) {
                                payoutDatumList = downlineMain.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_financial_manager.setAdapter(new AdapterRewardDownline(getActivity(), payoutDatumList));
                                    // Page count, PDF link and current page are updated only when
                                    // rows came back, so an empty result keeps the previous values
                                    // and the page list below is rebuilt from them.
                                    total_pages = downlineMain.getTotal_pages();
                                    tv_total_pages.setText("of" + "   " + total_pages);
                                    // The export link appends device id and user id as query
                                    // parameters to the base URL and the returned path.
                                    pdf_url = HttpConstant.BASEURL + downlineMain.getPdf_url() + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId;
                                    String total_records_str = downlineMain.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = downlineMain.getCurrent_pages();

                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                if (listPage.size() > 0)
                                    listPage.clear();
                                // Page labels are 1 through total_pages; with total_pages 0 the
                                // spinner is left empty.
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel model = new SpinnerModel();
                                    model.setPlacement("" + i);
                                    listPage.add(model);
                                }
                                adapter1.notifyDataSetChanged();
                                if (isSelectedPageSize) {
                                    // No selection event follows when the page spinner already
                                    // sits where setSelection(0) leaves it, so nothing is swallowed.
                                    if (sp_page.getSelectedItemPosition() == (listPage.isEmpty() ? AdapterView.INVALID_POSITION : 0))
                                        isFirstTime = false;
                                    // Page spinner returns to the first page after a size change
                                    // or search, and the size flag is cleared so next and prev
                                    // work again.
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }

                                Log.e("total", String.valueOf(total_pages));
                            }
                        } else {
                            ((IncentiveAccountActivity) context).bottomGone();
                            // Also hides the app's bottom bar through the host activity and
                            // removes the loader, because onCompleted still follows.
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            Log.e("response_msg", downlineMain.getResponse_msg());
                        }
                    }
                });

    }


}
