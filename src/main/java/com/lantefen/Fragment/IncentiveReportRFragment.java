/*
 * Shows a paged, searchable list of incentive payout records fetched from a remote API, and lets
 * the user download the matching report as a PDF. The page-size spinner, page spinner, prev/next
 * buttons and search icon each set the flags isSelectedPageSize, isSelectedPageNo and isFirstTime,
 * then call callIncentiveReportR. That method builds and signs the request and subscribes to an Rx
 * observable. Its response handler fills the RecyclerView, rebuilds the page spinner from
 * total_pages and stores pdf_url for the download click. isFirstTime swallows the selection event
 * the page spinner fires when code moves it, so one user action sends one request.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterIncentiveReportR;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.IncentiveReportR.IncentiveReportRMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.IncentiveReportRPayout_data;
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

/**
 * One onClick method serves the prev, next, search-icon and PDF views by switching on the clicked
 * view's id.
 */
public class IncentiveReportRFragment extends Fragment implements View.OnClickListener {

    public ArrayList<SpinnerModel> list;
    Context context;
    /**
     * Labels for the page-size spinner; the chosen label is sent unchanged as _pagesize, so "All"
     * goes to the server as that literal text.
     */
    String[] showList = {"10", "25", "50", "100", "All"};
    EditText et_search;
    Spinner sp_showList, sp_page;
    AppCompatActivity appCompatActivity;
    LinearLayout ll_no_data, ll_found_data;
    RecyclerView rv_financial_manager;
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    TextView tv_total_pages, tv_total_records_str;
    public ArrayList<SpinnerModel> listPage;
    /**
     * selectPageSize and selectPageNo hold the text of the chosen spinner items; page labels are
     * 1-based, so spinner position 0 holds "1". pdf_url stays null until a response with at least
     * one record arrives.
     */
    String selectPageSize, selectPageNo, search, pdf_url;
    RelativeLayout loader, rl_incentive_report;
    View view;
    ProgressDialog pDialog;
    /**
     * total_pages comes from the last non-empty response; it sizes the page spinner and bounds the
     * next button.
     */
    int total_pages = 0, current_pages;
    List<IncentiveReportRPayout_data> payoutDatumList;
    Uri uri;
    Intent intent;
    String authToken = "";
    Prefs prefs = new Prefs();
    FrameLayout frame_spinner;
    /**
     * isSelectedPageSize means the next request restarts at page 1; isSelectedPageNo means it uses
     * selectPageNo; isFirstTime, when true, makes the page spinner ignore its next selection
     * event.
     */
    boolean isSelectedPageSize, isSelectedPageNo,isFirstTime = true;
    /**
     * Each request overwrites this field, so only the most recent request can be cancelled from
     * here.
     */
    Subscription subscription;

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late response from touching views that no longer exist.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.frag_incentive_report, container, false);
        // The loader and rl_incentive_report fields are looked up after initViews, but no request
        // runs inside initViews itself. The first request comes from the page-size spinner's
        // initial selection event, which Android delivers after layout.
        initViews(view);
        rv_financial_manager = view.findViewById(R.id.rv_financial_manager);
        loader = view.findViewById(R.id.loader);
        rl_incentive_report = view.findViewById(R.id.rl_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // initViews needs this context for prefs and snackbars, and it runs later, during
        // onCreateView.
        this.context = context;
        super.onAttach(context);
    }

    private void initViews(View view) {

        frame_spinner = view.findViewById(R.id.frame_spinner);
        et_search = view.findViewById(R.id.et_search);
        // The ids are copied into static fields that the request parameters and the PDF link read
        // later.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = view.findViewById(R.id.sp_showList);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_found_data = view.findViewById(R.id.ll_found_data);
        tv_total_pages = view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = view.findViewById(R.id.tv_total_records_str);

        list = new ArrayList<>();
        listPage = new ArrayList<>();
        // Each page-size label is wrapped in a SpinnerModel through setPlacement, which is what
        // SpinnerPageAdapter displays.
        for (String name : showList) {
            SpinnerModel spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement(name);
            list.add(spinnerModel);
        }

        adapter = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, list);

        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new page size always restarts at page 1. isFirstTime is armed so that
                // resetting the page spinner after the response does not send a second request.
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callIncentiveReportR();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_page = view.findViewById(R.id.sp_page);
        adapter1 = new SpinnerPageAdapter<>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The page spinner's label text is the page number itself, e.g. position 2 gives
                // "3".
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // The first selection after a reload is programmatic and must not trigger another request
                if(isFirstTime) {
                    isFirstTime = false;
                } else {
                    callIncentiveReportR();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_page.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus arms isFirstTime, so the selection event that follows is ignored
                // rather than sending a request.
                if (hasFocus) {
                    isFirstTime = true;
                }
            }
        });

        view.findViewById(R.id.imageView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prev:
                // Stepping back is allowed only when no page-size reset is pending and the current
                // position is above 0. setSelection fires the spinner listener, which finds
                // isFirstTime true and skips its request, so only the explicit call below goes
                // out.
                if (!isSelectedPageSize && sp_page.getSelectedItemPosition() > 0) {
                    int prevPosition = sp_page.getSelectedItemPosition() - 1;
                    sp_page.setSelection(prevPosition);
                    selectPageNo = sp_page.getItemAtPosition(prevPosition).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callIncentiveReportR();
                }
                break;
            case R.id.tv_next:
                // Positions are 0-based and pages 1-based. With total_pages 5 at position 4 (page
                // 5), 4 + 1 < 5 fails and next does nothing.
                if (!isSelectedPageSize && (sp_page.getSelectedItemPosition() + 1) < total_pages) {
                    int nextPosition = sp_page.getSelectedItemPosition() + 1;
                    sp_page.setSelection(nextPosition);
                    selectPageNo = sp_page.getItemAtPosition(nextPosition).toString();
                    isSelectedPageNo = true;
                    isFirstTime = true;
                    callIncentiveReportR();
                }
                break;
            case R.id.imageView:
                // A search restarts at page 1 the same way a page-size change does.
                search = et_search.getText().toString().trim();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callIncentiveReportR();
                break;
            case R.id.pdf_url:
                // The download is offered only after a response with records has built pdf_url.
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    // On API 23 and later the storage permissions are requested with request code
                    // 200, but the download service is started in every branch without waiting for
                    // the user's answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                    200);

                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");

                            // AsyctaskService receives the full URL as "path" and the notification
                            // title as "title".
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Report(R)");
                            context.startService(intent);

                        } else {
                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Report(R)");
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "Incentive-Report(R)");
                        context.startService(intent);
                    }
                }

                break;
        }
    }

    private void hideKeybord() {
        // This uses the activity stored by onAttach(Activity). The keyboard is hidden only when
        // some view currently holds focus.
        View v = appCompatActivity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    void callIncentiveReportR() {

        // The search box is re-read on every request, so text typed but not submitted is also sent
        // when the user changes page.
        search = et_search.getText().toString().trim();
        // When offline, only a snackbar is shown; the request below is still sent and ends in
        // onError after its retries.
        if (Utils.isInternetConnected(getActivity())) {
            loader.setVisibility(View.VISIBLE);
            rl_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        // LinkedHashMap keeps insertion order, so the parameters reach testApiCall and the API
        // call in the order they are put here.
        HashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("_deviceid", Constraints.deviceId);
        parameters.put("_userid", Constraints.loginId);

        // If neither flag is set, the request carries no _pagesize or _pageno keys at all.
        if (isSelectedPageSize) {
            parameters.put("_pagesize", selectPageSize);
            parameters.put("_pageno", "1");
        } else if (isSelectedPageNo){
            parameters.put("_pagesize", selectPageSize);
            parameters.put("_pageno", selectPageNo);
        }
        parameters.put("_searchtext", search);


        // The timestamp is in whole seconds. The same value is stored in HttpConstant.TimeStamp
        // before testApiCall runs and is sent with the request, and HttpConstant.Signature is read
        // only after that call.
        long l = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(l);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parameters);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // If no token is stored, authToken keeps its previous value, which starts as "".
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        String timeStamp = String.valueOf(l);
        String signature = HttpConstant.Signature;

        rx.Observable<IncentiveReportRMain> call =
                lanteFenApis.callIncentiveReportRApi("YOUR_API_KEY",
                        signature, timeStamp, authToken, parameters);
        // The network call runs on a new thread and the results arrive on the main thread.
        // retry(3) resubscribes up to three more times, so there are at most four attempts before
        // onError.
        subscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<IncentiveReportRMain>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted hides the loader that was shown when the request was sent.
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after all retries fail; the report area is hidden along
                        // with the loader.
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(IncentiveReportRMain incentiveReportRMain) {

                        String success = incentiveReportRMain.getSuccess();
                        loader.setVisibility(View.GONE);

                        // Only the string "1" counts as success; any other value hides the report
                        // and calls the activity's bottomGone.
                        if (success.equals("1")) {
                            ((FinancialManagerActivity) getActivity()).bottomVisible();
                            rl_incentive_report.setVisibility(View.VISIBLE);

                            if (incentiveReportRMain.getPayout_data() != null) {

                                payoutDatumList = incentiveReportRMain.getPayout_data();

                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    // A fresh adapter is created for every page instead of
                                    // updating the old one.
                                    rv_financial_manager.setAdapter(
                                            new AdapterIncentiveReportR(
                                                    getActivity(),
                                                    payoutDatumList
                                            )
                                    );

                                    // On an empty list total_pages keeps its previous value, and
                                    // the page spinner below is still rebuilt from it.
                                    total_pages = incentiveReportRMain.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);

                                    // The download link is the base URL plus the returned path,
                                    // with device id, user id and token appended as query
                                    // parameters, so it expires with the token.
                                    pdf_url = HttpConstant.BASEURL + incentiveReportRMain.getPdf_url() +
                                            "?_deviceid=" + Constraints.deviceId +
                                            "&_userid=" + Constraints.loginId +
                                            "&_logintocken=" + authToken;
                                    String total_records_str = incentiveReportRMain.getTotal_records_str();
                                    // The server returns the total as display text, which is shown
                                    // as given.
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = incentiveReportRMain.getCurrent_pages();

                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }

                                // The page labels are rebuilt as "1" through total_pages, e.g.
                                // total_pages 3 gives "1", "2" and "3".
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel spinnerModel;
                                    spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(i + "");
                                    listPage.add(spinnerModel);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a size change or search, the page spinner returns to its
                                // first item. If it is already at position 0, setSelection fires
                                // no event, so isFirstTime is cleared here; otherwise the next
                                // user pick would be swallowed. Clearing isSelectedPageSize
                                // enables prev and next again.
                                if(isSelectedPageSize) {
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
                            rl_incentive_report.setVisibility(View.GONE);
                            incentiveReportRMain.getResponse_msg();
                        }

                    }
                });
    }
}
