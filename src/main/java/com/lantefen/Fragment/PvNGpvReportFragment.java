/*
 * Shows a paged PV/GPV report: it fetches figures for the logged-in user from the server, fills
 * the summary text views and a RecyclerView, and can start a PDF download through a background
 * service. Two spinners set the page size and the page number, and Prev/Next and the search icon
 * also change them; each change ends in callIncentiveReport, which builds the request map,
 * subscribes on a new thread and handles the response on the main thread. The flags
 * isSelectedPageSize, isSelectedPageNo and isFirstTime are shared between the listeners and the
 * response handler. They decide which paging keys go into the request, and they let the page
 * spinner ignore the one callback caused by its own programmatic setSelection. Each successful
 * response rebuilds the page-number list and, after a page-size or search load, moves the page
 * spinner back to its first entry.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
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

import com.lantefen.Adapter.AdapterPVnGPvReport;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.PVnGPVReport.PVnGPVMain;
import com.lantefen.Model.FinancialManager.PVnGPVReport.PVnGPVMainRepurchaseList;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;
import com.lantefen.Service.AsyctaskService;
import com.lantefen.Ui.CustomNestedScrollIncentiveReport;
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

public class PvNGpvReportFragment extends Fragment implements View.OnClickListener {

    View view;
    /**
     * Hold the text of the chosen spinner entries, which are sent unchanged as _pageno and
     * _pagesize, so the page size can be the literal "All".
     */
    String selectPageNo, selectPageSize;

    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    public ArrayList<SpinnerModel> list;
    /**
     * Page sizes offered in sp_showList; the first entry, "10", is the one the spinner starts on.
     */
    String[] showList = {"10", "25", "50", "100", "All"};

    AppCompatActivity appCompatActivity;
    EditText et_search;
    RecyclerView rv_financial_manager;
    CustomNestedScrollIncentiveReport sv_pv_n_gpv;
    RelativeLayout sv_incentive_report;
    LinearLayout ll_no_data, ll_found_data;
    TextView tv_ppv, tv_gpv, tv_current_ppv, tv_current_gpv, tv_total_ppv,
            tv_total_gpv, tv_differential_level, tv_total_pages, tv_total_records_str;
    RelativeLayout loader;
    Context context;
    Spinner sp_page, sp_showList;
    public ArrayList<SpinnerModel> listPage;
    String pdf_url, search;
    List<PVnGPVMainRepurchaseList> payoutDatumList;
    /**
     * total_pages comes from the last response with a non-empty list; it sizes the page spinner
     * (entries 1..total_pages) and bounds the Next button.
     */
    int total_pages = 0, current_pages;
    /**
     * isSelectedPageSize marks a load that must restart at page 1 and stays true until its
     * response resets the page spinner; isFirstTime, when true, makes the page spinner swallow its
     * next selection callback.
     */
    boolean isSelectedPageNo, isSelectedPageSize, isFirstTime = true;

    Intent intent;
    Prefs prefs;
    private DownloadManager downloadManager;
    private long downloadReference;
    String authToken = "";
    private static final int PERMISSION_REQUEST_CODE = 1;
    Uri uri;
    /**
     * Only the most recent request is kept here, so onDestroyView cancels that one.
     */
    private Subscription reportSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_pv_n_gpv_report, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (reportSubscription != null) {
            // Cancelling the request stops onNext and onError from touching views that no longer
            // exist after the view is destroyed.
            reportSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used for snackbars, prefs, starting the download service and the cast to
        // FinancialManagerActivity on success.
        this.context = context;
    }

    private void initViews(View view) {

        prefs = new Prefs();
        // Keeps the soft keyboard from opening on its own when the report appears, even though it
        // contains a search field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        et_search = (EditText) view.findViewById(R.id.et_search);
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        sv_pv_n_gpv = (CustomNestedScrollIncentiveReport) view.findViewById(R.id.sv_pv_n_gpv);

        // Start the scroll view at the top
        sv_pv_n_gpv.post(new Runnable() {
            @Override
            public void run() {
                sv_pv_n_gpv.scrollTo(0, 0);
            }
        });

        tv_ppv = (TextView) view.findViewById(R.id.tv_ppv);
        tv_gpv = (TextView) view.findViewById(R.id.tv_gpv);
        tv_current_ppv = (TextView) view.findViewById(R.id.tv_current_ppv);
        tv_current_gpv = (TextView) view.findViewById(R.id.tv_current_gpv);
        tv_total_ppv = (TextView) view.findViewById(R.id.tv_total_ppv);
        tv_total_gpv = (TextView) view.findViewById(R.id.tv_total_gpv);
        tv_differential_level = (TextView) view.findViewById(R.id.tv_differential_level);

        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) view.findViewById(R.id.ll_found_data);

        rv_financial_manager = (RecyclerView) view.findViewById(R.id.rv_financial_manager);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        // The loader stays visible until a response or an error hides it.
        loader.setVisibility(View.VISIBLE);
        sv_incentive_report = (RelativeLayout) view.findViewById(R.id.sv_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list moves with the enclosing
        // CustomNestedScrollIncentiveReport instead of scrolling by itself.
        rv_financial_manager.setNestedScrollingEnabled(false);

        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) view.findViewById(R.id.tv_total_records_str);
        list = new ArrayList<SpinnerModel>();

        for (String listdatum : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(listdatum);
            list.add(spinnerModel);
        }

        adapter = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);

        // Android spinners normally report their initial selection once laid out, so this listener
        // also triggers the first load, with page size "10".
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectPageSize = sp_showList.getItemAtPosition(i).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                // A new page size always asks for page 1; isFirstTime is armed so the page spinner
                // ignores the callback from the reset to position 0 after the response.
                callIncentiveReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        listPage = new ArrayList<SpinnerModel>();
        adapter1 = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);

        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The page spinner is empty until a response fills listPage, so this only runs
                // once at least one page exists.
                selectPageNo = sp_page.getItemAtPosition(i).toString();
                Log.e("s", selectPageNo);
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // This swallows the callback that follows a programmatic setSelection, because the
                // code that changed the selection has already sent, or will send, the request;
                // only later user picks call the report.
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

        view.findViewById(R.id.imageView).setOnClickListener(this);
        checkPermission();
        // Asks for write storage through the host activity every time the view is built; the
        // result arrives at the activity with PERMISSION_REQUEST_CODE.
        requestPermission();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_prev:

                // Prev and Next do nothing while a page-size or search load is in flight, because
                // isSelectedPageSize is only cleared after its response rebuilds the page list.
                if (!isSelectedPageSize) {
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int yy = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(yy);
                        selectPageNo = sp_page.getItemAtPosition(yy).toString();
                        isSelectedPageNo = true;
                        // setSelection will fire the page spinner listener; isFirstTime makes that
                        // listener ignore it, so only the direct call below sends the request.
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }

                break;
            case R.id.tv_next:

                if (!isSelectedPageSize) {
                    int t = sp_page.getSelectedItemPosition();
                    // Positions are zero-based: with total_pages 5 and position 4 selected, 4 + 1
                    // < 5 is false, so Next stays on the last page.
                    if ((t + 1) < total_pages) {
                        int loc = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(loc);
                        selectPageNo = sp_page.getItemAtPosition(loc).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }
                break;
            case R.id.imageView:
                search = et_search.getText().toString().trim();
                // A search is handled like a page-size change: the next request asks for page 1
                // with the current page size and the page spinner is reset afterwards.
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callIncentiveReport();
                break;
            case R.id.pdf_url:
                // pdf_url is only set by a successful response with a non-empty list, so before
                // that the button does nothing.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // On Android M and later, storage access is requested with code 200 only
                        // when both the write and the read permission are missing; in every branch
                        // the download service is then started with the same path and title
                        // extras.
                        if (ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            requestPermissions(
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    },200);

                            // AsyctaskService receives the full URL in "path" and the display name
                            // in "title"; the snackbar says progress appears in the notification
                            // bar.
                            Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Report");
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Report");
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "Incentive-Report");
                        context.startService(intent);
                    }
                }
                break;
        }
    }

    /**
     * Queues downloadUrl with the system DownloadManager as a PDF named fileName plus ".pdf" in
     * the app's external Downloads directory; the returned id is kept in downloadReference.
     */
    public void download(String downloadUrl, String fileName) {
        Uri Download_Uri;
        if (checkPermission()) {
            // The DownloadManager is only looked up when write permission is granted at call time.
            downloadManager = (DownloadManager) appCompatActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Download_Uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        // Both Wi-Fi and mobile data are allowed, including while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(fileName);
        request.setMimeType("application/pdf");

        // Below Honeycomb only the older running-notification flag exists; newer versions keep the
        // notification visible after completion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalFilesDir(appCompatActivity, Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * Relies on appCompatActivity, so it only works after onAttach(Activity) has run, which is the
     * case by the time initViews calls it.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(appCompatActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(appCompatActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    private void hideKeybord() {
        // The window token comes from whichever view has focus; if nothing is focused, the
        // keyboard is left alone.
        View currentFocus = appCompatActivity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Sends one report request built from the current spinner and search state and applies the
     * answer to the views; every load path in this fragment goes through here.
     */
    void callIncentiveReport() {
        // The search text is read again on each call, so paging and page-size changes also use
        // whatever is currently typed.
        search = et_search.getText().toString().trim();


        loader.setVisibility(View.VISIBLE);
        // When offline, only a snackbar is shown and the request is still sent; retry and onError
        // handle the failure.
        if (Utils.isInternetConnected(getActivity())) {
            sv_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }

        LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();

        // A LinkedHashMap keeps the keys in insertion order: _deviceid, _userid, the paging keys
        // when set, then _searchtext.
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);

        // A page-size or search load always sends page "1"; a page-number load sends the chosen
        // page; if neither flag is set, no paging keys are sent.
        if (isSelectedPageSize) {
            data.put("_pagesize", selectPageSize);
            data.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            data.put("_pagesize", selectPageSize);
            data.put("_pageno", selectPageNo);
        }

        data.put("_searchtext", search);

        // The timestamp is in whole seconds, e.g. 1700000000123 ms gives "1700000000"; the same
        // value is stored in HttpConstant.TimeStamp and passed to the API call.
        long s = System.currentTimeMillis();
        long seconds = s / 1000;
        HttpConstant.TimeStamp = String.valueOf(seconds);

        // AuthenticationClass gets the same map before the request is made;
        // HttpConstant.Signature, read right after, is passed along with the request.
        new AuthenticationClass(appCompatActivity).testApiCall(data);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // If the stored token is missing, authToken keeps its previous value, which starts as an
        // empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The network call runs on a new thread and results are delivered on the main thread, so
        // the callbacks can change views directly.
        reportSubscription = lanteFenApi.callPVnGPVReportRApi("API_KEY_PLACEHOLDER",
                HttpConstant.Signature, String.valueOf(seconds), authToken, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<PVnGPVMain>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On final failure the loader and the report are hidden and the error is
                        // only logged and shown as a snackbar.
                        loader.setVisibility(View.GONE);
                        sv_incentive_report.setVisibility(View.GONE);
                        Log.e("error", e.toString());
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(PVnGPVMain pvnGPVMain) {

                        String success = pvnGPVMain.getSuccess();
                        loader.setVisibility(View.GONE);
                        // Only a success value of "1" counts as success; any other value hides the
                        // report and the bottom bar.
                        if (success.equals("1")) {
                            ((FinancialManagerActivity) context).bottomVisible();
                            sv_incentive_report.setVisibility(View.VISIBLE);

                            if (pvnGPVMain.getRepurchaseDetail() != null) {
                                // Only the first entry of the repurchase detail list is shown in
                                // the summary fields.
                                tv_current_gpv.setText(pvnGPVMain.getRepurchaseDetail().get(0).getCgpv());
                                tv_current_ppv.setText(pvnGPVMain.getRepurchaseDetail().get(0).getCppv());
                                tv_total_gpv.setText(pvnGPVMain.getRepurchaseDetail().get(0).getTgpv());
                                tv_total_ppv.setText(pvnGPVMain.getRepurchaseDetail().get(0).getTppv());
                                tv_differential_level.setText(pvnGPVMain.getRepurchaseDetail().get(0).getDifflevel());
                            }

                            if(pvnGPVMain.getRepurchaseList() != null){
                                payoutDatumList = pvnGPVMain.getRepurchaseList();


                                // Page count, PDF link, record total and current page are updated
                                // only when the list has rows; an empty list just swaps to the
                                // no-data layout.
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    AdapterPVnGPvReport adapterPVnGPvReport = new AdapterPVnGPvReport(getActivity(), payoutDatumList);
                                    rv_financial_manager.setAdapter(adapterPVnGPvReport);
                                    total_pages = pvnGPVMain.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);
                                    // The link is BASEURL plus the returned path, with device id,
                                    // user id and auth token added as query parameters in that
                                    // order.
                                    pdf_url = HttpConstant.BASEURL + pvnGPVMain.getPdf_url()
                                            + "?_deviceid=" + Constraints.deviceId
                                            + "&_userid=" + Constraints.loginId
                                            + "&_logintocken=" + authToken;

                                    String total_records_str = pvnGPVMain.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = pvnGPVMain.getCurrent_pages();

                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                // The page spinner is rebuilt from total_pages on each response:
                                // for example, total_pages 3 gives entries "1", "2" and "3".
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel pageDatum = new SpinnerModel();
                                    pageDatum.setPlacement(i + "");
                                    listPage.add(pageDatum);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a page-size or search load the spinner returns to page 1;
                                // if it is already at position 0, no callback is expected, so
                                // isFirstTime is cleared here so the user's next pick is not
                                // swallowed.
                                if (isSelectedPageSize) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }
                                Log.e("total", String.valueOf(total_pages));
                            }
                        } else {
                            ((FinancialManagerActivity) getActivity()).bottomGone();
                            sv_incentive_report.setVisibility(View.GONE);
                            Log.e("response_msg", pvnGPVMain.getResponse_msg());
                        }
                    }
                });
    }
}
