/*
 * Shows the payout records of the stored login id as a paged, searchable list and lets the user
 * fetch a matching PDF. initViews wires a page-size spinner, a page-number spinner, previous/next
 * buttons, a search button and a PDF button. Each of these sets the flags isSelectedPageSize,
 * isSelectedPageNo and isFirstTime and then calls callRewardAwardNew. That method sends the ids,
 * page fields and search text to the API and, on success, fills the RecyclerView, the totals, the
 * PDF link and the page-number list. isFirstTime lets the page spinner ignore selection events the
 * code causes itself, so one user action makes one request.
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

import com.lantefen.Adapter.AdapterRewardAward;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.IncentiveAccountActivity;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardAwardNew;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardAwardNewPayout_data;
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

/**
 * Must be hosted by IncentiveAccountActivity, because both successful and failed responses cast
 * the context to it to show or hide its bottom area.
 */
public class RewardAwardNewFragment extends Fragment implements View.OnClickListener {

    Context context;
    /**
     * list holds the fixed page-size choices; listPage holds the page numbers and is refilled in
     * place after each successful response with payout data, so adapter1 only needs notifying.
     */
    public ArrayList<SpinnerModel> list, listPage;
    /**
     * Labels are sent exactly as shown, so choosing All sends the text "All" as the page size.
     */
    String[] showList = {"10","25","50","100","All"};
    Spinner sp_showList,sp_page;
    RecyclerView rv_financial_manager;
    RelativeLayout loader, rl_incentive_report;
    EditText et_search;
    TextView tv_total_pages,tv_total_records_str;
    /**
     * isSelectedPageSize stays true until a successful response rebuilds the page list, and while
     * it is true the previous and next buttons do nothing.
     */
    boolean isSelectedPageSize, isSelectedPageNo;
    ProgressDialog pDialog;
    /**
     * pdf_url stays null until a successful response with a non-empty list arrives, which keeps
     * the PDF button inert before then.
     */
    String search, selectPageSize, selectPageNo,pdf_url;
    View view;
    SpinnerPageAdapter<SpinnerModel> adapter, adapter1;
    LinearLayout ll_downline_search, ll_no_data, ll_found_data;
    private static final int PERMISSION_REQUEST_CODE = 1;
    List<RewardAwardNewPayout_data> payoutDatumList;
    /**
     * total_pages comes from the last non-empty response and bounds both the next button and the
     * page list.
     */
    int total_pages = 0, current_pages;
    /**
     * While true, the next selection event from sp_page is consumed without a request; it starts
     * true because filling the page list the first time can raise such an event.
     */
    boolean isFirstTime = true;
    private DownloadManager downloadManager;
    private long downloadReference;
    AppCompatActivity appCompatActivity;

    Prefs prefs = new Prefs();
    /**
     * Keeps its last value when no stored token is found, and is sent both as a request argument
     * and in the PDF query string.
     */
    String authToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for preference reads, snackbars and the casts to the host activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_reward_award_new, container, false);

        initViews(view);
        return view;
    }

    /**
     * Needs appCompatActivity already set by the Activity overload of onAttach, because
     * checkPermission and requestPermission use it at the end.
     */
    private void initViews(View view) {

        // Keeps the soft keyboard closed when the screen opens, even though et_search can take
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sp_page = view.findViewById(R.id.sp_page);
        et_search = view.findViewById(R.id.et_search);
        ll_downline_search = view.findViewById(R.id.ll_downline_search);
        ll_downline_search.setVisibility(View.GONE);
        rv_financial_manager = view.findViewById(R.id.rv_financial_manager);
        loader = view.findViewById(R.id.loader);
        rl_incentive_report = view.findViewById(R.id.rl_incentive_report);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_found_data = view.findViewById(R.id.ll_found_data);
        rl_incentive_report.setVisibility(View.VISIBLE);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list scrolls with its parent layout instead of on its
        // own.
        rv_financial_manager.setNestedScrollingEnabled(false);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        view.findViewById(R.id.pdf_url1).setOnClickListener(this);
        view.findViewById(R.id.tv_prev).setOnClickListener(this);

        sp_showList = view.findViewById(R.id.sp_showList);
        tv_total_pages = view.findViewById(R.id.tv_total_pages);
        tv_total_records_str = view.findViewById(R.id.tv_total_records_str);
        list = new ArrayList<>();


        // Position 0 is "10", so the default page size is 10 records.
        for (String anAdvisor_name : showList) {
            SpinnerModel advisorName = new SpinnerModel();
            advisorName.setPlacement(anAdvisor_name);
            list.add(advisorName);
        }

        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        // A spinner reports its initial selection once it is laid out, so this listener also makes
        // the first request, after initViews has stored the ids.
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                // Set so that resetting the page spinner to position 0 after the reply does not
                // send a second request.
                isFirstTime = true;
                callRewardAwardNew();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listPage = new ArrayList<>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                isSelectedPageSize = false;
                isSelectedPageNo = true;

                // Consumes one self-caused selection (a list refill, or a setSelection from next
                // or previous) and clears the flag; later user choices request the chosen page.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {
                    callRewardAwardNew();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // These shared static ids go into every request and into the PDF link, so they must be
        // stored before any spinner callback runs.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        view.findViewById(R.id.imageView).setOnClickListener(this);
        // The result of checkPermission is dropped here; requestPermission asks for write storage
        // access on every view creation.
        checkPermission();
        requestPermission();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next: {
                // Paging is ignored while a page-size or search reload is still waiting for its
                // page list.
                if (!isSelectedPageSize) {
                    // Example: with total_pages 5 the last index is 4, so from index 3 it moves to
                    // page "5" and from index 4 it stops.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int item = sp_page.getSelectedItemPosition();
                        sp_page.setSelection(item + 1);
                        selectPageNo = sp_page.getItemAtPosition(item + 1).toString();
                        isSelectedPageNo = true;
                        // setSelection fires the spinner listener later; setting isFirstTime turns
                        // that event into a no-op, so only the call below reaches the API.
                        isFirstTime = true;
                        callRewardAwardNew();
                    }
                }

            }
            break;

            case R.id.tv_prev: {
                if (!isSelectedPageSize) {
                    // Index 0 is page "1", the lower bound.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int item = sp_page.getSelectedItemPosition();
                        sp_page.setSelection(item - 1);
                        selectPageNo = sp_page.getItemAtPosition(item - 1).toString();
                        isSelectedPageNo = true;
                        isFirstTime = true;
                        callRewardAwardNew();
                    }
                }

            }
            break;
            case R.id.pdf_url1: {

                // Nothing happens until a successful non-empty response has built pdf_url.
                if (pdf_url != null) {
                    if (!pdf_url.isEmpty()) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Code 200 goes to requestPermissions, and the service is started in
                            // this same branch without waiting for the answer; all three branches
                            // start it with the same path and title extras.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                                Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                                Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                                intent.putExtra("path", pdf_url);
                                intent.putExtra("title", "Incentive Account Reward & Award");
                                context.startService(intent);
                            } else {
                                Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                                Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                                intent.putExtra("path", pdf_url);
                                intent.putExtra("title", "Incentive Account Reward & Award");
                                context.startService(intent);
                            }
                        } else {
                            Utils.showSnackBar(context, this.view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive Account Reward & Award");
                            context.startService(intent);
                        }
                    }
                }

            }
            break;

            case R.id.imageView: {
                // The text is read again inside callRewardAwardNew; the flags make the search ask
                // for page 1 at the current page size.
                search = et_search.getText().toString().trim();
                isSelectedPageSize = true;
                isSelectedPageNo = false;
                isFirstTime = true;
                hideKeybord();
                callRewardAwardNew();
            }
            break;
        }

    }

    /**
     * Queues the file at path with the system DownloadManager, saving it as title plus .pdf in the
     * app's external Downloads folder with a notification while running and when done; the queue
     * id is kept in downloadReference. The manager is looked up only when write permission is
     * granted.
     */
    public void download(String path, String title) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) appCompatActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        Uri Download_Uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(true);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle(title);
        request.setMimeType("application/pdf");
        // Before API 11 the older running-notification flag is used instead of notification
        // visibility.
        if (Build.VERSION.SDK_INT < 11) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        //Set the local destination for the downloaded file to a path within the application's external files directory
        request.setDestinationInExternalFilesDir(appCompatActivity,
                Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
        //Enqueue a new download and save the reference id
        downloadReference = downloadManager.enqueue(request);
    }

    /**
     * Checks write access only; read access is not consulted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(appCompatActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(appCompatActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private void hideKeybord() {
        // Takes the window token from whichever view has focus; with no focused view there is
        // nothing to hide.
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a host that extends AppCompatActivity; this field backs the
        // permission, keyboard and download calls.
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Builds the request from the flags, the spinners and the search box, then updates the screen
     * on the main thread. Example: page size "25" with the page spinner at index 2 sends _pagesize
     * 25 and _pageno 3.
     */
    void callRewardAwardNew() {
        search = et_search.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);
        // Without a connection only a warning is shown; the request still goes out and the loader
        // stays until a callback hides it.
        if (Utils.isInternetConnected(getActivity())) {
            rl_incentive_report.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(getActivity(), view, "check internet connection");
        }
        final LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity().getApplication())
                .getLanteFenApi();

        HashMap<String, String> params = new HashMap<>();

        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // A page-size change or a search tap always restarts at page 1. When neither flag is set,
        // no page fields are sent.
        if (isSelectedPageSize) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", "1");
        } else if (isSelectedPageNo) {
            params.put("_pagesize", selectPageSize);
            params.put("_pageno", selectPageNo);
        }
        // Sent even when the box is blank, as an empty string.
        params.put("_searchtext", search);


        // Seconds since the epoch; the same value is written to the shared HttpConstant.TimeStamp
        // before testApiCall runs and is also passed to the API call, so both use one timestamp.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read after this call and sent with the request.
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // Runs on a new thread and delivers on the main thread; on error it resubscribes up to
        // three more times before onError is reached.
        lanteFenApi.callRewardnAwardNew("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authToken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<RewardAwardNew>() {
                    @Override
                    public void onCompleted() {
                        // Hides the loader once the stream has ended normally.
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection");
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(RewardAwardNew authenticateOtpResponce) {
                        // Only the string "1" counts as success; any other value hides the report.
                        if (authenticateOtpResponce.getSuccess().equals("1")) {
                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);

                            ((IncentiveAccountActivity) context).bottomVisible();
                            // A null payout list leaves the list, the totals and the page spinner
                            // unchanged.
                            if (authenticateOtpResponce.getPayout_data() != null) {
                                payoutDatumList = authenticateOtpResponce.getPayout_data();
                                if (payoutDatumList.size() > 0) {
                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);

                                    rv_financial_manager.setAdapter(new AdapterRewardAward(getActivity(), payoutDatumList));

                                    total_pages = authenticateOtpResponce.getTotal_pages();
                                    tv_total_pages.setText("of   " + total_pages);
                                    // Joins the base URL, the relative path from the response and
                                    // a query with device id, user id and token, for the download
                                    // service.
                                    pdf_url = HttpConstant.BASEURL + authenticateOtpResponce.getPdf_url() +
                                            "?_deviceid=" + Constraints.deviceId +
                                                    "&_userid=" + Constraints.loginId +
                                            "&_logintocken=" + authToken;

                                    String total_records_str = authenticateOtpResponce.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : " + total_records_str);
                                    current_pages = authenticateOtpResponce.getCurrent_pages();
                                } else {
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }
                                // Refilled in place because adapter1 holds this same list object.
                                if (listPage.size() > 0) {
                                    listPage.clear();
                                }
                                // Example: total_pages 4 gives page entries "1" to "4"; a value of
                                // 0 leaves the list empty.
                                for (int i = 1; i <= total_pages; i++) {
                                    SpinnerModel advisorName = new SpinnerModel();
                                    advisorName.setPlacement(i + "");
                                    listPage.add(advisorName);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a page-size change or a search, the page spinner goes back
                                // to page 1 and next and previous work again.
                                if (isSelectedPageSize) {
                                    // Already on position 0, so no selection event will arrive to consume the flag.
                                    if (sp_page.getSelectedItemPosition() == 0) isFirstTime = false;
                                    sp_page.setSelection(0);
                                    isSelectedPageSize = false;
                                }

                            }
                        } else {
                            ((IncentiveAccountActivity) context).bottomGone();
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            String responce_msg = authenticateOtpResponce.getResponse_msg();
                        }
                    }
                });

    }

}
