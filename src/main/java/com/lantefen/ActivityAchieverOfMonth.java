/*
 * Shows a list of achiever-of-the-month reports. onCreate calls initViews, and initViews calls
 * callAchieverOfMonth, which refreshes the login id and device id held in the static Constraints
 * fields and stores the device id in preferences. It then builds a request from these and from
 * HttpConstant and subscribes this activity as the Observer. Replies arrive on the main thread in
 * onNext, onError and onCompleted. The loader is shown only when a connection is present and is
 * hidden when the stream ends or fails.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterAchieverOfMonth;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AchieverMonth.AchiverMonthMain;
import com.lantefen.Model.AchieverMonth.AchiverMonthMainReportList;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Because the activity is its own Observer, the response is handled by the three callbacks below.
 */
public class ActivityAchieverOfMonth extends AppCompatActivity implements Observer<AchiverMonthMain> {
    RelativeLayout rl_achiever_month;
    TextView tv_no_data;
    RecyclerView rv_achiever_of_month;
    /**
     * The request parameters, rebuilt on every call.
     */
    HashMap<String, String> hashMap;
    CoordinatorLayout cl_achiever_month;

    Context context = ActivityAchieverOfMonth.this;
    Prefs prefs = new Prefs();

    ImageView no_records;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achiver_motn);

        no_records = (ImageView) findViewById(R.id.no_records);


        initViews();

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

        rl_achiever_month = findViewById(R.id.rl_achiever_month);
        cl_achiever_month = findViewById(R.id.cl_achiever_month);
        tv_no_data = findViewById(R.id.tv_no_data);
        rv_achiever_of_month = findViewById(R.id.rv_achiever_of_month);
        rv_achiever_of_month.setLayoutManager(new LinearLayoutManager(this));


        callAchieverOfMonth();
    }


    /*calling Acheiver Month API*/
    void callAchieverOfMonth() {
        // Both ids are written to shared static fields, which the search screen also reads when it
        // builds its request.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        // The device id is the platform's ANDROID_ID for this device.
        Constraints.deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        hashMap = new HashMap<String, String>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        //auth tocken...............
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");

        // The subscription is not stored, so nothing here cancels it.
        lanteFenApis.callAchieverOfMonth("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), auth_tocken,hashMap).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        //show loader when connected, else show snackbar msg check internet connection
        if (Utils.isInternetConnected(context)) {
            // The handlers run after this line because delivery is posted to the main thread, so
            // they can still hide the loader.
            rl_achiever_month.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_achiever_month, "check internet connection");
        }
    }

    @Override
    public void onCompleted() {
        // Hides the loader when the stream ends, including when success is not "1" and onNext left
        // it visible.
        rl_achiever_month.setVisibility(View.GONE);

    }

    @Override
    public void onError(Throwable e) {
        rl_achiever_month.setVisibility(View.GONE);

    }

    @Override
    public void onNext(AchiverMonthMain achiverMonthMain) {
        // Only a success value of "1" is acted on; any other value leaves the list and the
        // no-records image unchanged.
        if (achiverMonthMain.getSuccess().equalsIgnoreCase("1")) {
            rl_achiever_month.setVisibility(View.GONE);
            ArrayList<AchiverMonthMainReportList> lists = (ArrayList<AchiverMonthMainReportList>) achiverMonthMain.getReportList();
            // A null or empty report list shows the no-records image, and no adapter is set.
            if (lists != null && lists.size() > 0) {
                no_records.setVisibility(View.GONE);
                AdapterAchieverOfMonth adapterAchieverOfMonth = new AdapterAchieverOfMonth(context,this, lists);
                rv_achiever_of_month.setAdapter(adapterAchieverOfMonth);
            }else {
                no_records.setVisibility(View.VISIBLE);

            }
        }
    }
}
