/*
 * Shows one level of a download listing. It reads four key=value pairs from the "url" intent
 * extra, requests the matching list from the LanteFen API, and shows the results in a
 * RecyclerView. onCreate binds the views, builds the adapter over the getDownloadMainListDownloads
 * list, then calls callSubList, which builds the request parameters and subscribes to the API
 * call. A successful response replaces the contents of that same list in place and notifies the
 * adapter, so the adapter is created only once. The loader overlay rl_LoaderSecondStepAddNew is
 * shown while a request is pending.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownloadMainSubSubSubListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Model.GetDownloadNewSublistData;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDownloadMainSubsubSub extends AppCompatActivity {
    RelativeLayout rl_LoaderSecondStepAddNew;
    Bundle bundle;
    /**
     * The adapter holds this exact list, so responses must change it in place with clear/addAll
     * rather than assign a new list; otherwise the adapter would keep showing the old contents.
     */
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads = new ArrayList<>();
    TextView tv_title;
    RecyclerView recycler_view;
    DownloadMainSubSubSubListAdapter downloadMainListAdapter;
    ProgressBar pb;
    RelativeLayout notification;
    CoordinatorLayout cl_schedule_training;
    Context context = this;
    Prefs prefs = new Prefs();
    AppCompatActivity appCompatActivity = this;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main_list);

        // The "url" extra holds four key=value request parameters joined by '&'
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        // Expects exactly four '&'-separated pairs, e.g. "a=1&b=2&c=3&d=4" gives params
        // {"a=1","b=2","c=3","d=4"}; fewer than four pieces throws ArrayIndexOutOfBoundsException,
        // and a missing extra throws NullPointerException on split.
        String[] params = url.split("&");
        String requestParam1 = params[0];
        String requestParam2 = params[1];
        String requestParam3 = params[2];
        String requestParam4 = params[3];

        // Only the first two pieces of each split are used, so "x=p=q" yields key "x" and value
        // "p", and a pair with no '=' throws on keyValues[1].
        String[] keyValues1 = requestParam1.split("=");
        String requestId_key = keyValues1[0];
        String requestId_value = keyValues1[1];

        String[] keyValues2 = requestParam2.split("=");
        String requestId_key2 = keyValues2[0];
        String requestId_value2 = keyValues2[1];

        String[] keyValues3 = requestParam3.split("=");
        String requestId_key3 = keyValues3[0];
        String requestId_value3 = keyValues3[1];

        String[] keyValues4 = requestParam4.split("=");
        String requestId_key4 = keyValues4[0];
        String requestId_value4 = keyValues4[1];
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_title = (TextView) findViewById(R.id.tv_title);

        recycler_view.setLayoutManager(new LinearLayoutManager(context));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        tv_title.setText(name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter receives the activity as well as the context, along with the shared list it
        // will render.
        downloadMainListAdapter = new DownloadMainSubSubSubListAdapter(context, getDownloadMainListDownloads,
                ActivityDownloadMainSubsubSub.this);
        recycler_view.setAdapter(downloadMainListAdapter);
        // Arguments follow callSubList's parameter order: key1, key2, value1, value2, then key3,
        // value3, key4, value4. Swapping them would send values under the wrong keys.
        callSubList(requestId_key, requestId_key2, requestId_value,
                requestId_value2, requestId_key3, requestId_value3,
                requestId_key4, requestId_value4);
    }

    /**
     * Builds the parameter map, stamps the request time, prepares the auth token and subscribes to
     * callDownloadNewSubList; results arrive asynchronously through the Observer below.
     */
    void callSubList(String request_key1, String request_key2, String request_value1, String request_value2
            , String request_key3, String request_value3, String request_key4, String request_value4) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Stores ANDROID_ID in the shared static Constraints.deviceId, which
        // ActivityDownloadSearch also reads when it builds its own requests.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis api = application.getLanteFenApi();

        // LinkedHashMap keeps insertion order: device id, user id, then the four parsed pairs. If
        // two parsed keys are the same, the later value replaces the earlier one but keeps the
        // earlier position.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("_deviceid", Constraints.deviceId);
        linkedHashMap.put("_userid", Constraints.loginId);
        linkedHashMap.put(request_key1, request_value1);
        linkedHashMap.put(request_key2, request_value2);
        linkedHashMap.put(request_key3, request_value3);
        linkedHashMap.put(request_key4, request_value4);
        // Unix time in whole seconds, e.g. 12345678 ms becomes 12345. The same value goes into
        // HttpConstant.TimeStamp and into the request's timestamp argument, so both agree.
        long timestamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timestamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(linkedHashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authTocken = "";
        // A missing "auth_tocken" preference is sent as an empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authTocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authTocken = "";
        }

        // The network call runs on a new thread, and results are delivered on the main thread so
        // the callbacks can touch views.
        api.callDownloadNewSubList("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(timestamp), authTocken, linkedHashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadNewSublistData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDownloadNewSublistData getDownloadNewSublistData) {
                        // Success is the string "1", compared ignoring case. Any other value
                        // leaves the list unchanged and shows the server's response_msg in a
                        // snackbar.
                        if (getDownloadNewSublistData.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // Clearing before addAll makes each response replace the list rather
                            // than append to it.
                            if (getDownloadMainListDownloads.size() > 0) {
                                getDownloadMainListDownloads.clear();
                            }
                            getDownloadMainListDownloads.addAll(getDownloadNewSublistData.getDownloads());
                            downloadMainListAdapter.notifyDataSetChanged();
                        } else {
                            String msg = getDownloadNewSublistData.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, msg);
                        }
                    }
                });
        // This runs right after subscribing. The callbacks are posted to the main thread, so they
        // run after this method returns and can hide the loader shown here. When offline, the
        // request has still been issued, and a snackbar is added.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
}
