/*
 * Shows a paged, searchable list of incentive payouts fetched from the server, with controls for
 * page size, page number, next/prev, search and a PDF download. Every control ends in
 * callIncentiveRecieved, which builds the request map from the spinners, the search text and two
 * mode flags, signs it through AuthenticationClass and shared HttpConstant fields, and sends it
 * with RxJava. A successful reply fills the RecyclerView, the totals and the PDF link, then
 * rebuilds the page spinner from total_pages. The flags isSelectedPageSize, isSelectedPageNo and
 * isFirstTime carry state between the spinner callbacks, the button handlers and the reply, so the
 * order in which they are set keeps a size change or a search to one request.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterIncentiveRecieve;
import com.lantefen.Adapter.SpinnerPageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.IncentiveAccountActivity;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved.IncentiveRecieveMain;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved.IncentiveRecieveMainPayout_data;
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

public class IncentiveRecievedFragment extends Fragment implements View.OnClickListener {

    View view;
    Context context;
    Intent intent;


    EditText et_search;
    /**
     * Labels for the page-size spinner; the chosen label, "All" included, is sent unchanged as
     * "_pagesize".
     */
    String[] showList = {"10","25","50","100","All"};

    /**
     * loader covers the screen while a request runs; rl_incentive_report becomes visible only
     * after a successful reply.
     */
    RelativeLayout rl_incentive_report ,loader;

    /**
     * Toggled against each other depending on whether the reply has any rows.
     */
    LinearLayout ll_no_data,ll_found_data;
    Spinner sp_showList,sp_page;
    /**
     * list backs the page-size spinner and is built once; listPage backs the page-number spinner
     * and is cleared and refilled from "1" to total_pages on each successful reply that carries
     * payout data.
     */
    public ArrayList<SpinnerModel> list,listPage;
    SpinnerPageAdapter<SpinnerModel> adapter,adapter1;
    RecyclerView rv_financial_manager;
    TextView tv_total_pages,tv_total_records_str;
    /**
     * isSelectedPageSize means the pending request came from a page-size change or a search. Such
     * a request is sent as page 1, and the flag is cleared once the response rebuilds the page
     * list. Next/prev do nothing while it is set.
     */
    boolean isSelectedPageSize=false;
    /**
     * Set when the pending request is for a chosen page number, so selectPageNo goes out as
     * "_pageno"; size changes and searches clear it.
     */
    boolean isSelectedPageNo=false;
    /**
     * total_pages bounds the next button and sizes the page spinner; it stays 0 until a reply with
     * rows arrives, so until then next does nothing. current_pages holds the page the server
     * reports.
     */
    int total_pages=0,current_pages;

    /**
     * selectPageSize and selectPageNo hold spinner labels as text.
     */
    String selectPageNo ,selectPageSize,search;

    List<IncentiveRecieveMainPayout_data> payoutDatumList;

    /**
     * Built from the last reply with rows and null until then, so before that the PDF button does
     * nothing.
     */
    String pdf_url;

    Prefs prefs = new Prefs();

    AppCompatActivity appCompatActivity;

    Uri uri;
    /**
     * Swallows the one onItemSelected that sp_page fires after its list is rebuilt, so a size
     * change or a search sends a single request.
     */
    boolean isFirstTime = true;

    /**
     * Android recreates fragments through this empty public constructor, so all state comes from
     * lifecycle methods and fields.
     */
    public IncentiveRecievedFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for preferences, snack bars, starting the download service and casting to
        // IncentiveAccountActivity.
        this.context= context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_incentive_report, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View v) {
        // Keeps the soft keyboard closed when the screen opens, even though et_search is on it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        sp_page =  v.findViewById(R.id.sp_page);
        et_search =  v.findViewById(R.id.et_search);
        ll_no_data =  v.findViewById(R.id.ll_no_data);
        ll_found_data =  v.findViewById(R.id.ll_found_data);

        rv_financial_manager =  v.findViewById(R.id.rv_financial_manager);

        loader =  v.findViewById(R.id.loader);
        rl_incentive_report = v.findViewById(R.id.rl_incentive_report);
        rv_financial_manager.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_financial_manager.setNestedScrollingEnabled(false);
        v.findViewById(R.id.tv_next).setOnClickListener(this);
        v.findViewById(R.id.pdf_url).setOnClickListener(this);
        v.findViewById(R.id.tv_prev).setOnClickListener(this);
        sp_showList = (Spinner) v.findViewById(R.id.sp_showList);
        tv_total_pages = (TextView) v.findViewById(R.id.tv_total_pages);
        tv_total_records_str = (TextView) v.findViewById(R.id.tv_total_records_str);

        // Each label is wrapped in a SpinnerModel. When the spinner first lays out, Android fires
        // onItemSelected for position 0 ("10"), and that sends the first request with page size 10
        // and page 1.
        list = new ArrayList<SpinnerModel>();
        for (String lab : showList) {
            SpinnerModel model = new SpinnerModel();
            model.setPlacement(lab);
            list.add(model);
        }

        adapter = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, list);
        sp_showList.setAdapter(adapter);
        sp_showList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                selectPageSize = sp_showList.getItemAtPosition(position).toString();
                // A size change marks the request as page 1 and re-arms isFirstTime, so resetting
                // the page spinner after the reply does not send a second request.
                isSelectedPageSize =true;
                isSelectedPageNo =false;
                isFirstTime = true;
                callIncentiveRecieved();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts empty and is filled only from a reply, so no page callback fires before the first
        // response.
        listPage = new ArrayList<SpinnerModel>();
        adapter1 = new SpinnerPageAdapter<SpinnerModel>(getActivity(), R.layout.page_spinner, listPage);
        sp_page.setAdapter(adapter1);
        sp_page.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                selectPageNo = sp_page.getItemAtPosition(position).toString();
                // Picking a page switches to page-number mode, so the size last chosen in
                // sp_showList is sent together with this page number.
                isSelectedPageSize =false;
                isSelectedPageNo=true;
                // Ignore the first page selection after the page size changes
                if (isFirstTime){
                    isFirstTime = false;
                }else {
                    callIncentiveRecieved();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Login and device ids are copied into shared static fields that callIncentiveRecieved and
        // the PDF link read later. They are set here, before the spinner's first layout fires the
        // initial request.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        v.findViewById(R.id.imageView).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageView:
                // An empty search after trimming sends nothing; a non-empty one restarts at page
                // 1, just like a page-size change.
                search = et_search.getText().toString().trim();
                if (!search.equalsIgnoreCase("")){
                    isSelectedPageSize = true;
                    isSelectedPageNo = false;
                    isFirstTime = true;
                    hideKeybord();
                    callIncentiveRecieved();
                    }
                break;
            case R.id.tv_next:
                // Paging buttons are ignored while a size or search request is pending, because
                // the page list is about to be rebuilt.
                if (!isSelectedPageSize) {
                    // Moves only while a later page exists. With total_pages 5 and position 3
                    // (page 4), 3+1<5, so it moves to position 4; at position 4 it stops.
                    if (sp_page.getSelectedItemPosition() + 1 < total_pages) {
                        int pos = sp_page.getSelectedItemPosition() + 1;
                        sp_page.setSelection(pos);
                        // selectPageNo is set directly, so the request built below already carries
                        // the new page number.
                        selectPageNo = sp_page.getItemAtPosition(pos).toString();
                        isSelectedPageNo = true;
                        callIncentiveRecieved();
                    }
                }
                break;
            case R.id.tv_prev:
                if (!isSelectedPageSize) {
                    // Moves back only from position 1 or later, so page 1 is the lower bound.
                    if (sp_page.getSelectedItemPosition() > 0) {
                        int pos = sp_page.getSelectedItemPosition() - 1;
                        sp_page.setSelection(pos);
                        selectPageNo = sp_page.getItemAtPosition(pos).toString();
                        isSelectedPageNo = true;
                        callIncentiveRecieved();
                    }
                }
                break;
            case R.id.pdf_url:
                // Only a link built from a successful reply with rows starts a download.
                if(pdf_url != null && !pdf_url.isEmpty()) {
                    // On Android 6.0 and later, storage permissions are requested when both are
                    // missing; the download service is started in every branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                            int REQUEST_EXTERNAL_STORAGE = 200;
                            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                            // AsyctaskService receives the link in the "path" extra and the file
                            // name in the "title" extra.
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Recieved");
                            context.startService(intent);
                        } else {
                            Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                            Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                            intent.putExtra("path", pdf_url);
                            intent.putExtra("title", "Incentive-Recieved");
                            context.startService(intent);
                        }
                    } else {
                        Utils.showSnackBar(context, view, "Downloading the file... The download progress is on notification bar.");
                        Intent intent = new Intent(context.getApplicationContext(), AsyctaskService.class);
                        intent.putExtra("path", pdf_url);
                        intent.putExtra("title", "Incentive-Recieved");
                        context.startService(intent);
                    }
                    }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so a host that is not an AppCompatActivity throws ClassCastException
        // here.
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Builds and sends one list request from the current fragment state and applies the reply on
     * the main thread.
     */
    void callIncentiveRecieved(){
        // The search box is read on every call, so text typed there also filters paging and size
        // requests, not only the search button.
        search =  et_search.getText().toString().trim();
        loader.setVisibility(View.VISIBLE);

        // When online, the report area is hidden while loading; when offline only a message is
        // shown, and the request is still sent.
        if(Utils.isInternetConnected(getActivity())){
            rl_incentive_report.setVisibility(View.GONE);
        }else{
            Utils.showSnackBar(context, view, "check internet connection");
        }

        LanteFenApis lanteFenApiInterface = ((LanteFenApplication)getActivity().getApplication()).getLanteFenApi();

        // LinkedHashMap keeps the fields in the order they are put here.
        HashMap<String,String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        // A page-size change or a search restarts at page 1. When neither flag is set, no paging
        // fields are sent.
        if(isSelectedPageSize) {
            hashMap.put("_pagesize", selectPageSize);
            hashMap.put("_pageno", "1");
        } else if(isSelectedPageNo) {
            hashMap.put("_pagesize", selectPageSize);
            hashMap.put("_pageno", selectPageNo);
        }
        hashMap.put("_searchtext", search);

        // Seconds since the epoch; the same value is stored in HttpConstant.TimeStamp before
        // testApiCall runs and is passed to the API call.
        long TimeStamps = System.currentTimeMillis()/1000;

        HttpConstant.TimeStamp = String.valueOf(TimeStamps);

        // Runs once the timestamp and map are final, and before HttpConstant.Signature is read for
        // the call.
        new AuthenticationClass(appCompatActivity).testApiCall(hashMap);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }

        // A missing token is sent as an empty string instead of null.
        String authToken = prefs.getPreferencesString(context, "auth_tocken");
        if (authToken == null){
            authToken = "";
        }

        // Work runs on a new thread and results come back on the main thread for view updates;
        // retry(3) resubscribes up to three more times on error before onError runs.
        lanteFenApiInterface.callIncentiveRecieved("YOUR_X_API_KEY",HttpConstant.Signature,String.valueOf(TimeStamps)
                ,authToken,hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new Observer<IncentiveRecieveMain>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that survives the retries hides both the loader and the report
                        // and shows a connectivity message.
                        loader.setVisibility(View.GONE);
                        rl_incentive_report.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(IncentiveRecieveMain incentiveMonthlyMonthlyMain) {
                        // Only "1" counts as success; any other value hides the report and calls
                        // the activity's bottomGone.
                        if (incentiveMonthlyMonthlyMain.getSuccess().equals("1")) {

                            loader.setVisibility(View.GONE);
                            rl_incentive_report.setVisibility(View.VISIBLE);
                            ((IncentiveAccountActivity)context).bottomVisible();

                            if (incentiveMonthlyMonthlyMain.getPayout_data()!=null){
                                payoutDatumList = incentiveMonthlyMonthlyMain.getPayout_data();

                                if(payoutDatumList.size()>0){

                                    ll_found_data.setVisibility(View.VISIBLE);
                                    ll_no_data.setVisibility(View.GONE);

                                    // A new adapter is made for each page of rows instead of
                                    // updating the old one.
                                    rv_financial_manager.setAdapter(new AdapterIncentiveRecieve(getActivity(),payoutDatumList));
                                    // total_pages is set only in this branch; with zero rows, the
                                    // page list below is built from the value kept from before.
                                    total_pages = incentiveMonthlyMonthlyMain.getTotal_pages();
                                    tv_total_pages.setText("of   "+total_pages);

                                    // The download link joins the base URL, the server path and
                                    // the device and user ids as query parameters.
                                    pdf_url = HttpConstant.BASEURL+incentiveMonthlyMonthlyMain.getPdf_url()+"?"+"_deviceid="+Constraints.deviceId+"&_userid="+Constraints.loginId;

                                    String str =incentiveMonthlyMonthlyMain.getTotal_records_str();
                                    tv_total_records_str.setText("Total Records : "+str);

                                    current_pages=incentiveMonthlyMonthlyMain.getCurrent_pages();
                                }else{
                                    ll_no_data.setVisibility(View.VISIBLE);
                                    ll_found_data.setVisibility(View.GONE);
                                }
                                if(listPage.size()>0) {
                                    listPage.clear();
                                }
                                // One entry per page, labelled from 1: total_pages 3 gives "1",
                                // "2", "3", and 0 leaves the spinner empty.
                                for (int i = 1; i <= (total_pages); i++) {
                                    SpinnerModel model = new SpinnerModel();
                                    model.setPlacement((i)+"");
                                    listPage.add(model);
                                }
                                adapter1.notifyDataSetChanged();
                                // After a size change the spinner moves to page 1, matching the
                                // "_pageno" sent. The callback this fires is absorbed by
                                // isFirstTime; already on page 1 no callback fires, so the flag
                                // is cleared here.
                                if(isSelectedPageSize){
                                    if (sp_page.getSelectedItemPosition() == 0) {
                                        isFirstTime = false;
                                    }
                                    sp_page.setSelection(0);
                                    // Clearing the flag lets next/prev work again, now against the
                                    // rebuilt page list.
                                    isSelectedPageSize=false;
                                }
                            }
                        }else{
                            ((IncentiveAccountActivity)context).bottomGone();
                            rl_incentive_report.setVisibility(View.GONE);
                            loader.setVisibility(View.GONE);
                            incentiveMonthlyMonthlyMain.getResponse_msg();
                        }
                    }
                });
    }

    private void hideKeybord() {

        // Hides the keyboard for whichever view has focus in the activity; with nothing focused it
        // does nothing.
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
