/*
 * Fetches the current user's academy certificates from the server and lists them in a
 * RecyclerView. onCreate binds the toolbar and views and then calls callCertificate. That method
 * builds a map of the device id and user id, records a timestamp in seconds, and passes the map to
 * AuthenticationClass.testApiCall before reading HttpConstant.Signature. It then subscribes to the
 * API observable on a new thread, with results delivered on the main thread. A success value of
 * "1" hands the list to certificate_Recyclerview; any other value shows the server message in a
 * snackbar.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantefen.Adapter.Promotions_Certificate_Adapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Academy_Dashboard.CertificateResponse;
import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificates;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Promotions_CertificateActivity extends AppCompatActivity {
    /**
     * Refers to the same object as context; it is kept typed as an activity for the adapter, the
     * layout manager and the snackbar helper.
     */
    AppCompatActivity appCompatActivity=this;
    RecyclerView recyclerview_certificate;
    ActionBar actionBar;
    Promotions_Certificate_Adapter certificateListAdapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    Context context=this;
    Prefs prefs;
    CoordinatorLayout cl_schedule_training;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions__certificate);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Blanks the title so only the navigation icon shows.
        actionBar.setTitle("");
        prefs = new Prefs();
        recyclerview_certificate=(RecyclerView)findViewById(R.id.recyclerview_certificate);
        cl_schedule_training=(CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew=(RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        callCertificate();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar home arrow goes through onBackPressed, the same path as its navigation
            // click listener.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new layout manager and adapter on every call. Nested scrolling is turned off so
     * the list scrolls with its parent. Any exception is only printed, which leaves the list as it
     * was.
     */
    public void certificate_Recyclerview(ArrayList<CertificateResponseAcademy_certificates> academy_certificatesArrayList) {
        try {
            LinearLayoutManager cityLayoutManager = new LinearLayoutManager(appCompatActivity);
            recyclerview_certificate.setLayoutManager(cityLayoutManager);
            recyclerview_certificate.setVisibility(View.VISIBLE);
            certificateListAdapter = new Promotions_Certificate_Adapter(appCompatActivity, context, academy_certificatesArrayList, Promotions_CertificateActivity.this);
            recyclerview_certificate.setAdapter(certificateListAdapter);
            recyclerview_certificate.setNestedScrollingEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void callCertificate() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Stored in the shared Constraints so the map below and other callers use the same id.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApiOtp = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so anything iterating the map sees _deviceid
        // before _userid.
        HashMap<String, String> callProfile = new LinkedHashMap<>();
        callProfile.put("_deviceid", Constraints.deviceId);
        callProfile.put("_userid", Constraints.loginId);
        // Seconds since the epoch; for example, 1700000000123 ms becomes 1700000000. The same
        // value goes into HttpConstant.TimeStamp and the request arguments.
        Long mils = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(mils);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Runs before HttpConstant.Signature is read for the request below.
        authenticationClass.testApiCall(callProfile);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_token;
        // A missing "auth_tocken" preference is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_token = "";
        }
        Observable<CertificateResponse> registeruser_response = lanteFenApiOtp.callPromotionsCertificate("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(mils), auth_token, callProfile);
        // The network call runs on a new thread, and callbacks arrive on the main thread, so they
        // can touch views.
        registeruser_response.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CertificateResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }
            @Override
            public void onNext(CertificateResponse certificateResponse) {
                // A null success value would throw here; only "1", in any letter case, counts as
                // success.
                String success = certificateResponse.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (success.equalsIgnoreCase("1")) {
                    ArrayList<CertificateResponseAcademy_certificates> training_schedule = certificateResponse.getAcademy_certificates();
                    certificate_Recyclerview(training_schedule);
                } else {
                    String response_msg = certificateResponse.getResponse_msg();
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg);
                }
            }
        });
        // Runs before any callback, because those are posted to the main thread. When connected,
        // the loader is shown here and hidden later by onNext, onError or onCompleted; offline, a
        // snackbar is shown instead.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }
}
