/*
 * Shows a paged car travel report inside a FinancialManagerActivity, whose bottom bar it shows or
 * hides. A repurchase payout spinner picks the payout to report on. A page-size spinner, a
 * page-number spinner and next/previous buttons pick the slice, and a button downloads the report
 * as a PDF. Setting up the views first fetches the payout list; then each selection change calls
 * callIncentiveReport, which sends a request with a fresh timestamp and the stored login token and
 * fills the list, page count, record total and PDF link from the reply. The shared flags
 * isSelectedPageSize, isSelectedPageNo and isFirstTime decide which paging values go out and skip
 * the extra fetch a programmatic page selection would cause.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterCarTravelReport;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Adapter.SpinnerRepurchaseAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.CarTravelReport.CarTravelMain;
import com.lantefen.Model.FinancialManager.CarTravelReport.CarTravelMainReportList;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainRepurchase;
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
 * Serves as the click listener for the next, previous and PDF views registered in initViews.
 */
public class CarTravelReportFragment extends Fragment implements View.OnClickListener {
    AppCompatActivity appCompatActivity;
    RecyclerView rv_financial_manager;
    Spinner sp_page, sp_repurchase_payout;
    Context context;
    RelativeLayout loader;
    SpinnerPageAdapter<SpinnerModel> adapter;
    SpinnerPageAdapter<SpinnerModel> adapter1;
    SpinnerRepurchaseAdapter<PayoutMainRepurchase> adapter2;
    public ArrayList<SpinnerModel> list;
    public ArrayList<SpinnerModel> listPage;
    RelativeLayout rl_incentive_report;
    String selectPageSize, selectPageNo;
    List<PayoutMainRepurchase> listRepurchase;
    /**
     * Which control last set paging: page size means request page 1, page number means request
     * selectPageNo.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    TextView tv_total_pages;
    LinearLayout ll_no_data, ll_found_data;
    TextView tv_total_records_str;
    int current_pages;
    Intent intent;
    /**
     * Set only from a report reply that has rows; while null or empty the PDF button only asks the
     * user to pick a payout.
     */
    String pdf_url;
    Uri uri;
    View view;
    /**
     * Page-size choices; the chosen text, "All" included, goes unchanged into the _pagesize
     * parameter.
     */
    String[] showList = {
            "10", "25", "50", "100", "All"
    };
    /**
     * Label of the chosen repurchase payout; the placeholder label stops a report fetch.
     */
    String Repurchase = "";
    /**
     * Page count from the last report with rows; it bounds the next button and sets how many
     * entries the page spinner gets.
     */
    int total_pages = 0;

    Prefs prefs = new Prefs();
    /**
     * Backing list of adapter2, cleared and refilled in place rather than replaced, so
     * notifyDataSetChanged on that adapter shows the new entries; index 0 holds the placeholder
     * whenever any payouts exist.
     */
    final ArrayList<PayoutMainRepurchase> mainlist1 = new ArrayList<>();
    /**
     * PayID of the chosen payout, sent as _payid and appended to the PDF link.
     */
    String repurchaseId;
    /**
     * While true, the page spinner's next selection callback only clears it instead of fetching;
     * set wherever the code moves that spinner itself.
     */
    boolean isFirstTime = true;
    /**
     * Kept as a field because the report reply handler embeds it in pdf_url.
     */
    String authToken = "";

    List<CarTravelMainReportList> payoutDatumList;

    // Start:: Life Cycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager adds the
        // returned view itself.
        view = inflater.inflate(R.layout.frag_cartravel_report,
                container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for prefs, snackbars and the activity casts; initViews runs from onCreateView,
        // after attachment, so it is set by then.
        this.context = context;

    }

    // End:: Life Cycle Methods

    // Start:: Helper Methods
    private void initViews(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_HIDDEN);
        // Stored in static Constraints fields that both request builders and the PDF link read.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        sp_page = (Spinner) view.findViewById(R.id.sp_page);
        sp_repurchase_payout = (Spinner) view.findViewById(R.id.sp_repurchase_payout);
        rv_financial_manager = (RecyclerView) view.findViewById(R.id.rv_car_travel);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        rl_incentive_report = (RelativeLayout) view.findViewById(R.id.rl_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) view.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) view.findViewById(R.id.tv_total_pages);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ll_found_data = (LinearLayout) view.findViewById(R.id.ll_found_data);
        tv_total_records_str = (TextView) view.findViewById(R.id.tv_total_records_str);

        // load the repurchase payout list
        callPayoutStatment();

        // Entries follow showList in order, so position 0 is "10".
        list = new ArrayList<SpinnerModel>();
        for (String searchModel : showList) {
            SpinnerModel item = new SpinnerModel();
            item.setPlacement(searchModel);
            list.add(item);
        }

        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        // Any page-size change restarts at page 1; isFirstTime is set so resetting the page
        // spinner to position 0 after the reply does not fetch a second time.
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                callIncentiveReport();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Starts empty; rebuilt with page numbers after each successful report reply that has a
        // list.
        listPage = new ArrayList<SpinnerModel>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;
                // The flags are updated before this check either way; only the first callback
                // after isFirstTime was set is skipped, every later one fetches the chosen page.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callIncentiveReport();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter2 = new SpinnerRepurchaseAdapter<PayoutMainRepurchase>
                (context, R.layout.custom_spinner, mainlist1);
        sp_repurchase_payout.setAdapter(adapter2);

        sp_repurchase_payout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Position 0 is the placeholder added in callPayoutStatment, so choosing it
                // matches the label check and skips the fetch; any real payout fetches a report
                // for its PayID.
                PayoutMainRepurchase item = mainlist1.get(i);
                Repurchase = item.getPay();
                repurchaseId = item.getPayID();
                if (!Repurchase.equalsIgnoreCase("Select Repurchase Payout")) {
                    callIncentiveReport();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Next and previous do nothing while a page-size change waits for its reply, which
                // rebuilds the page list and clears the flag.
                if (!isSelectedPageSize) {
                    // Positions are zero-based and page labels start at 1: with total_pages 3 at
                    // position 1 (page 2), 2 < 3 moves to position 2 (page 3); at position 2 the
                    // check fails and nothing happens.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int position = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(position);
                        // The page is read straight from the item and fetched here; isFirstTime
                        // makes the page listener skip the callback this setSelection produces, so
                        // the page is not fetched twice.
                        selectPageNo = sp_page.getItemAtPosition(position).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }
                break;
            case R.id.tv_prev:
                if (!isSelectedPageSize) {
                    // Stops at position 0, which is page 1.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int position = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(position);
                        selectPageNo = sp_page.getItemAtPosition(position).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callIncentiveReport();
                    }
                }
                break;
            case R.id.pdf_url:
                if (pdf_url != null && !pdf_url.isEmpty()) {
                    // Every branch shows the same message and starts AsyctaskService with the link
                    // as path and a fixed title; on Android M and later, when both storage
                    // permissions are missing, both are also requested with code 200.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE },200);
                            Utils.showSnackBar(context,view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "financial_manager_car_travel_fund");
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context,view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "financial_manager_car_travel_fund");
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context,view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "financial_manager_car_travel_fund");
                        context.startService(intent);
                    }
                } else {
                    Utils.showSnackBar(context,view, "Please select repurchase payout.");
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host as AppCompatActivity for AuthenticationClass in both requests; the cast
        // throws if the host is any other activity type.
        appCompatActivity = (AppCompatActivity) activity;
    }

    // End:: Helper Methods

    // Start:: API Call

    void callPayoutStatment() {
        // Without a connection only a snackbar is shown; the request below is still made.
        if (!Utils.isInternetConnected(getActivity())) {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis apis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        // LinkedHashMap keeps the keys in insertion order for testApiCall and the request.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Seconds since the epoch; the same value goes into HttpConstant.TimeStamp before
        // testApiCall and into the request, so both carry one timestamp.
        long timStamval = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timStamval);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // Stays empty when no login token is stored.
        String loginTocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            loginTocken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // retry(3) resubscribes up to three times on error, so the call is tried at most four
        // times before onError shows the snackbar.
        apis.callPayoutStatemntRApi("YOUR_AUTHORIZATION_KEY",
                HttpConstant.Signature,
                String.valueOf(timStamval),
                loginTocken,
                params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<PayoutMain>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(PayoutMain main) {
                        // A success value of "1" shows the activity's bottom bar and refills the
                        // payout list; any other value hides the bar and leaves the list as it
                        // was.
                        if (main.getSuccess().equals("1")) {
                            ((FinancialManagerActivity) context).bottomVisible();

                            listRepurchase = main.getRepurchase();
                            for (int i = 0; i < listRepurchase.size(); i++) {
                                PayoutMainRepurchase item = new PayoutMainRepurchase();
                                PayoutMainRepurchase repurchase = main.getRepurchase().get(i);
                                item.setPayID(repurchase.getPayID());
                                item.setPay(repurchase.getPay());
                            }
                            // Cleared on each successful reply so repeated calls do not pile up
                            // entries.
                            if (mainlist1.size() > 0) {
                                mainlist1.clear();
                            }
                            // The placeholder goes first so spinner position 0 never fetches; with
                            // no payouts the list stays empty and the spinner shows nothing.
                            if (listRepurchase.size() > 0) {
                                PayoutMainRepurchase item1 = new PayoutMainRepurchase();
                                item1.setPay("Select Repurchase Payout");
                                mainlist1.add(item1);
                                mainlist1.addAll(listRepurchase);
                            }
                            adapter2.notifyDataSetChanged();
                        } else {
                            ((FinancialManagerActivity) getActivity()).bottomGone();
                            main.getResponse_msg();
                        }
                    }
                });
    }

    /**
     * Fetches one page of the report for repurchaseId and updates the views; called from the three
     * spinner listeners and the next/previous buttons.
     */
    void callIncentiveReport() {
        // Shown here and hidden in onNext, onCompleted or onError; the report area stays hidden
        // until a successful reply.
        loader.setVisibility(View.VISIBLE);
        if (Utils.isInternetConnected(getActivity())) {
            rl_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis apis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Page-size change: first page. Page-number change: current size with the chosen page, so
        // size "25" on page "3" sends _pagesize 25 and _pageno 3. With neither flag set no paging
        // keys are sent.
        if (isSelectedPageSize) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }
        params.put("_payid", repurchaseId);
        long timStamval = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timStamval);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // The token is kept in the authToken field for the PDF link; with none stored the previous
        // value stays, initially empty.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // Like the payout request, retried up to three more times before onError, which hides both
        // the loader and the report area.
        apis.callCarTravelReportRApi("YOUR_AUTHORIZATION_KEY",
                HttpConstant.Signature,
                String.valueOf(timStamval),
                authToken,
                params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<CarTravelMain>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success, which has already shown the report area
                        // when success was "1"; the loader is always hidden.
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(CarTravelMain main) {
                        // On success the report area and bottom bar are shown; a null report list
                        // leaves rows, page list and totals untouched.
                        if (main.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ((FinancialManagerActivity) getActivity()).bottomVisible();
                            if (main.getReportList() != null) {
                                payoutDatumList = main.getReportList();

                                // With rows, a new adapter replaces the old one and the page
                                // count, record total and PDF link are refreshed; with none, only
                                // the no-data view shows and total_pages and pdf_url keep their
                                // earlier values.
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);
                                    AdapterCarTravelReport adapter = new AdapterCarTravelReport(getActivity(),
                                            payoutDatumList,repurchaseId);
                                    rv_financial_manager.setAdapter(adapter);

                                    total_pages = main.getTotal_pages();
                                    tv_total_pages.setText("of" + "   " + total_pages);
                                    // The link is BASEURL plus the returned path, followed by the
                                    // query keys _deviceid, _userid, _logintocken and _payid in
                                    // that order.
                                    pdf_url = HttpConstant.BASEURL + main.getPdf_url()
                                            + "?_deviceid=" + Constraints.deviceId + "&" + "_userid=" +
                                            Constraints.loginId+
                                            "&"+"_logintocken="+authToken+"&_payid="+repurchaseId;

                                    String total_records_str = main.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records :"+ " "+ total_records_str);
                                    current_pages = main.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }
                                // The page spinner is rebuilt from total_pages: 3 gives entries
                                // "1", "2", "3", and 0 leaves it empty.
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel item = new SpinnerModel();
                                    item.setPlacement(i + "");
                                    listPage.add(item);
                                }

                                adapter1.notifyDataSetChanged();
                                // After a page-size change the page spinner goes back to page 1
                                // and the flag is cleared so next/prev work again; isFirstTime
                                // keeps this setSelection from fetching once more. Already on
                                // page 1 no callback fires, so isFirstTime is cleared here.
                                if (isSelectedPageSize) {
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }
                            }

                        } else {
                            ((FinancialManagerActivity) getActivity()).bottomGone();
                            // A reply other than "1" hides the report area, the loader and the
                            // activity's bottom bar.
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            main.getResponse_msg();
                        }
                    }
                });
    }

    /**
     * Page-size spinner, filled from showList in initViews; declared here but used like the other
     * view fields.
     */
    Spinner sp_showList;
    // End:: API Call
}
