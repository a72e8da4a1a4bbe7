/*
 * Shows a one-level list of download entries fetched from the server, choosing the request from
 * the "isfrom" intent extra: the value "downloads" goes through callState, and any other value
 * goes through callTools. Both methods take the same path. They show the loader, store the device
 * id in the static Constraints.deviceId, build the parameter map, set HttpConstant.TimeStamp and
 * run AuthenticationClass over the map. They then issue the call through the application's
 * LanteFenApis on a new thread and observe it on the main thread. A successful response refills
 * getDownloadMainListDownloads and installs a fresh DownloadMainListAdapter over it; an
 * unsuccessful one shows the server message in a snackbar.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownloadMainListAdapter;
import com.lantefen.Adapter.DownloadMainSubListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetDownloadMainList;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDownloadMain extends AppCompatActivity {
    RecyclerView recycler_view;
    Context context = this;
    RelativeLayout rl_LoaderSecondStepAddNew;
    Prefs prefs = new Prefs();
    AppCompatActivity appCompatActivity = this;
    /**
     * This is the backing list handed to each new adapter; the response handlers clear and refill
     * it in place rather than replacing the reference.
     */
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads = new ArrayList<>();
    ProgressBar pb;
    RelativeLayout notification;
    CoordinatorLayout cl_schedule_training;
    TextView tv_title;
    ImageView img_search;
    RelativeLayout rl_count;
    Bundle bundle;
    DownloadMainListAdapter downloadMainListAdapter;
    DownloadMainSubListAdapter downloadMainListAdapter1;

    public ActivityDownloadMain() {
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main_list);
        rl_LoaderSecondStepAddNew = (RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        recycler_view = (RecyclerView)findViewById(R.id.recycler_view);
        tv_title = (TextView)findViewById(R.id.tv_title);
        // The layout manager is set before any adapter arrives, since a RecyclerView without one
        // lays out no rows.
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        rl_count  = (RelativeLayout) findViewById(R.id.rl_count);
        // The position badge stays hidden on this screen; nothing in this class makes it visible
        // again.
        rl_count.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // isfrom decides the endpoint and, in callState, the _page parameter; the same extra is
        // read again in the response handlers and passed to the adapter.
        String isfrom = this.getIntent().getStringExtra("isfrom");
        if (isfrom.equals("downloads")){
            callState(isfrom);
        }
        else {
            callTools(isfrom);
        }
    }

    /**
     * Requests the Downloads list. Unlike callTools it also sends isfrom as _page, so with isfrom
     * "downloads" the map holds _deviceid, _userid and _page=downloads in that insertion order.
     */
    void callState(String isfrom){
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        // The ANDROID_ID is written to the static Constraints.deviceId, so any later reader of
        // that field sees this value.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication)appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_page", isfrom);
        AuthenticationClass authenticationClass;
        // Seconds since the epoch. The same value goes into HttpConstant.TimeStamp before
        // AuthenticationClass runs over params, and it is passed again as the request's time
        // argument, so both carry one number.
        long currentTime = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(currentTime);
        authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_tocken = "";
        // A missing token leaves auth_tocken as the empty string rather than null, so the request
        // always receives a string.
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken =  prefs.getPreferencesString(context, "auth_tocken");
        lanteFenApis.callDownloadNew("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(currentTime), auth_tocken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadMainList>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDownloadMainList stateMain1) {
                        // Only a success value of "1", case ignored, counts as a result; any other
                        // value shows the server's response_msg instead.
                        if (stateMain1.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            if (getDownloadMainListDownloads.size() > 0)
                                getDownloadMainListDownloads.clear();

                            // The previous entries were cleared just above, so the list now
                            // mirrors only this response.
                            getDownloadMainListDownloads.addAll(stateMain1.getDownloads());
                            String isfrom = getIntent().getStringExtra("isfrom");
                            tv_title.setText("Downloads");
                            // With an empty result no adapter is installed, so the RecyclerView
                            // keeps whatever adapter it had, or none on the first load.
                            if (getDownloadMainListDownloads.size() > 0){
                                downloadMainListAdapter = new DownloadMainListAdapter(context, getDownloadMainListDownloads, isfrom);
                                recycler_view.setAdapter(downloadMainListAdapter);

                            }
                        }else {

                            String msg = stateMain1.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  msg);
                        }

                    }
                });

        // This check runs after the request has been subscribed, so it does not stop the call; it
        // only chooses between keeping the loader visible and showing a no-connection snackbar.
        if (Utils.isInternetConnected(context))
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  "check internet connection");
    }

    /**
     * Requests the Business Tool list with only _deviceid and _userid. Otherwise it mirrors
     * callState step for step, differing only in the endpoint and the title it sets.
     */
    void callTools(String isfrom){
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication)appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        AuthenticationClass authenticationClass;
        long currentTime = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(currentTime);
        authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken =  prefs.getPreferencesString(context, "auth_tocken");
        lanteFenApis.callbUSINESStOOL("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(currentTime), auth_tocken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadMainList>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDownloadMainList stateMain1) {
                        if (stateMain1.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            if (getDownloadMainListDownloads.size() > 0)
                                getDownloadMainListDownloads.clear();

                            getDownloadMainListDownloads.addAll(stateMain1.getDownloads());
                            String isfrom = getIntent().getStringExtra("isfrom");
                            // The title comes from a fixed string on each successful response, not
                            // from the intent.
                            tv_title.setText("Business Tool");
                            if (getDownloadMainListDownloads.size() > 0){
                                downloadMainListAdapter = new DownloadMainListAdapter(context, getDownloadMainListDownloads, isfrom);
                                recycler_view.setAdapter(downloadMainListAdapter);

                            }
                        }else {

                            String msg = stateMain1.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  msg);
                        }

                    }
                });

        if (Utils.isInternetConnected(context))
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  "check internet connection");
    }

}
