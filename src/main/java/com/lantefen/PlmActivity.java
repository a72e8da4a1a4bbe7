/*
 * Shows a server-driven list of menu items, stages and phases, and sends stage status changes back
 * to the server. Each resume calls callhitslmCategory, which builds device and user parameters,
 * stamps the time, runs AuthenticationClass.testApiCall and then requests the dashboard using
 * HttpConstant.Signature. The response arrives on the main thread, where the three lists are
 * refilled and given to a new PlmAdapter. plmStatusUpdate sends a stage and status with the same
 * header scheme and reloads the dashboard when the reply reports success. Both requests show a
 * loader overlay, hide it on every outcome, and show a dialog when success is not "1". Login and
 * device ids go into the static Constraints fields and the timestamp and signature into the static
 * HttpConstant fields.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Adapter.PlmAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.PlmMenu;
import com.lantefen.Model.PlmPhase;
import com.lantefen.Model.PlmResponse;
import com.lantefen.Model.PlmStage;
import com.lantefen.Model.PlmStatusUpdate;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlmActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Supplies the stored login id and auth token read before each request.
     */
    Prefs prefs = new Prefs();
    RelativeLayout rl_LoaderSecondStepAddNew1;
    /**
     * Stored so the anonymous observers and listeners below can reach the activity, since this
     * inside them means the inner object.
     */
    Context context = this;
    AppCompatActivity appCompatActivity = this;
    CoordinatorLayout cl_activity_slmtype;

    RecyclerView slm_recyclerview;
    LanteFenApis lanteFenApis;

    PlmAdapter slmTypeAdapter;
    /**
     * These three lists are passed to the adapter, and each successful dashboard load clears them
     * and fills them again.
     */
    ArrayList<PlmMenu> slmTypeList = new ArrayList<>();
    ArrayList<PlmStage> plmstageList = new ArrayList<>();
    ArrayList<PlmPhase> plmphaseList = new ArrayList<>();
    /**
     * Kept in a field so the OK listener can dismiss it; each error call replaces it with a new
     * dialog.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // Loader overlay, shown while a request is pending and hidden in each observer callback.
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_activity_slmtype = (CoordinatorLayout) findViewById(R.id.cl_activity_slmtype);
        slm_recyclerview = (RecyclerView) findViewById(R.id.slm_recyclerview);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow arrives as android.R.id.home and is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Loads the dashboard and rebuilds the list from the response.
     */
    private void callhitslmCategory() {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // Written to static Constraints fields, so any other code reading them sees the latest
        // ids.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) getApplication();
        lanteFenApis = lanteFenApplication.getLanteFenApi();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Falls back to an empty token when no "auth_tocken" preference is stored.
        String auth_token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        }

        // Whole seconds despite the name: 12345678 ms becomes 12345. The same value goes into
        // HttpConstant.TimeStamp and the request header, so the two match.
        long timeinmillis = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeinmillis);
        // Runs with the finished params after TimeStamp is set and before Signature is read below,
        // so the header uses what this call leaves in HttpConstant.
        new AuthenticationClass(PlmActivity.this).testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // The request runs on a new thread and its results are observed on the main thread, so the
        // callbacks may touch views.
        lanteFenApis.callPlmDashboard("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeinmillis), auth_token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PlmResponse>() {
                    @Override
                    public void onCompleted() {
                        // Hidden in onCompleted, onError and onNext alike, so the overlay goes
                        // away after any reply or failure.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(PlmResponse dmtResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // Success is the string "1"; any other value shows the server message in a
                        // dialog.
                        if (dmtResponse.getSuccess().equals("1")) {
                            // The lists are cleared before refilling, so repeated loads after a
                            // status update or onResume do not add duplicates. The layout manager
                            // and adapter are built anew on every load.
                            slmTypeList.clear();
                            plmstageList.clear();
                            plmphaseList.clear();
                            slmTypeList.addAll(dmtResponse.getPlmmenu());
                            plmstageList.addAll(dmtResponse.getPlmstage());
                            plmphaseList.addAll(dmtResponse.getPlm_phases());
                            LinearLayoutManager usersLayoutManager = new LinearLayoutManager(appCompatActivity);
                            slm_recyclerview.setLayoutManager(usersLayoutManager);
                            slm_recyclerview.setVisibility(View.VISIBLE);
                            // The adapter receives the shared lists together with the labels,
                            // agreement URL, activation status and deactivation remarks from this
                            // response.
                            slmTypeAdapter = new PlmAdapter(appCompatActivity, context, slmTypeList, plmstageList, plmphaseList, dmtResponse.getActivation_title(), dmtResponse.getAgree_label(), dmtResponse.getDisagree_label(), dmtResponse.getActivation_status(), dmtResponse.getAgreement_label(), dmtResponse.getAgreement_url(), dmtResponse.getStage_label(), dmtResponse.getDeactivation_remarks());
                            slm_recyclerview.setAdapter(slmTypeAdapter);
                        } else {
                            AlertDailogForError(dmtResponse.getResponse_msg());
                        }
                    }
                });

        // Without a connection a snackbar appears on the coordinator layout; with one the loader
        // overlay is shown.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_activity_slmtype, "check internet connection");
        }
    }

    /**
     * Builds a fresh untitled popup from add_new_popup that shows msg and closes on its OK button.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tvAlert = (TextView) dialog.findViewById(R.id.tv_alert);
        tvAlert.setText(msg);
        Button btn_allow = (Button) dialog.findViewById(R.id.btn_ok);
        btn_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Full width, with the height following the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key can dismiss it as well as the OK button.
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Sends a new status for a stage, then reloads the dashboard once the server confirms.
     */
    public void plmStatusUpdate(String stage, String status) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) getApplication();
        lanteFenApis = lanteFenApplication.getLanteFenApi();

        // A LinkedHashMap keeps insertion order, so _deviceid, _userid, _stage and _status are
        // iterated in that order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stage", stage);
        params.put("_status", status);

        String auth_token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        }

        long timeinmillis = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeinmillis);
        new AuthenticationClass(PlmActivity.this).testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Uses the same timestamp, signature and token headers as the dashboard call, built in the
        // same order.
        lanteFenApis.callPlmStatusUpdate("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeinmillis), auth_token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PlmStatusUpdate>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(PlmStatusUpdate dmtResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (dmtResponse.getSuccess().equals("1")) {
                            // On success a toast shows the server message and the dashboard is
                            // requested again, so the list reflects the new status.
                            Toast.makeText(context, dmtResponse.getResponse_msg(), Toast.LENGTH_SHORT).show();
                            callhitslmCategory();
                        } else {
                            AlertDailogForError(dmtResponse.getResponse_msg());
                        }
                    }
                });

        // Same connectivity handling as the dashboard request.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_activity_slmtype, "check internet connection");
        }
    }

    /**
     * Every resume sends another dashboard request, so the list is reloaded whenever the screen
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no request, so this call also performs the first load after the activity
        // is created.
        callhitslmCategory();
    }

}
