/*
 * Lists feedback modules for reporting a problem. On creation it sets up the toolbar and an
 * expandable list, then requests the modules through the app's RxJava API client, with the
 * activity as Observer. onNext sets the heading and builds a ReportProblemAdapter from the modules
 * plus all their submodules flattened into one list. Expanding a module flagged with submodules
 * keeps only one such group open, while expanding any other module opens ActivitySubmitFeedback
 * for it. The rl_achiever_month view is shown while the request is pending and hidden on
 * completion, error or success.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.ReportProblemAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.ReportFeedback.FeedbackMain;
import com.lantefen.Model.ReportFeedback.FeedbackMainModules;
import com.lantefen.Model.ReportFeedback.FeedbackMainModulesSubmodules;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityReportProblem extends AppCompatActivity implements Observer<FeedbackMain> {
    Context context = this;
    HashMap<String, String> hashMap;

    RelativeLayout rl_achiever_month;
    CoordinatorLayout cl_achiever_month;
    ExpandableListView expandableListView;
    /**
     * Starts empty so the expand listener has a list to index before any response; onNext replaces
     * it with the response's list.
     */
    ArrayList<FeedbackMainModules> feedbackMainModules = new ArrayList<>();
    ReportProblemAdapter reportProblemAdapter;
    TextView tv_heading, tv_no_data;

    Prefs prefs = new Prefs();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_problem);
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
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_heading = (TextView) findViewById(R.id.tv_heading);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        cl_achiever_month = (CoordinatorLayout) findViewById(R.id.cl_achiever_month);
        rl_achiever_month = (RelativeLayout) findViewById(R.id.rl_achiever_month);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Last expanded group that has submodules; -1 means none has been opened yet.
            private int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // With Is_submodule equal to 1, the group expands in place and collapses the one
                // opened before it, e.g. opening group 2 and then group 5 collapses 2. Any other
                // value launches the feedback screen instead.
                if (feedbackMainModules.get(groupPosition).getIs_submodule() == 1) {

                    if (previousGroup != -1 && groupPosition != previousGroup) {
                        expandableListView.collapseGroup(previousGroup);
                    }
                    previousGroup = groupPosition;

                } else {
                    // The module name and id are passed as the "title" and "moduleId" extras.
                    Intent intent = new Intent(ActivityReportProblem.this, ActivitySubmitFeedback.class);
                    intent.putExtra("title", feedbackMainModules.get(groupPosition).getModule());
                    intent.putExtra("moduleId", feedbackMainModules.get(groupPosition).getId());
                    startActivity(intent);
                }
            }
        });


        callAchieverOfMonth();
    }

    void callAchieverOfMonth() {
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApi = ((LanteFenApplication) getApplication()).getLanteFenApi();

        // A plain HashMap gives no guaranteed key order, unlike the LinkedHashMap used by the
        // projection screen.
        hashMap = new HashMap<String, String>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);

        // Whole seconds go to both HttpConstant.TimeStamp and the request, and testApiCall runs on
        // the same map before the request reads HttpConstant.Signature.
        long time = (System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String token = (prefs.getPreferencesString(context, "auth_tocken") != null) ?
                prefs.getPreferencesString(context, "auth_tocken") : "";
        // The call runs on a new thread, and results come back to this activity's Observer methods
        // on the main thread.
        lanteFenApi.callFeedbackAPi("YOUR_X_API_KEY", HttpConstant.Signature, String.valueOf(time), token, hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        // The request is already subscribed at this point. The connectivity check only decides
        // whether the pending view is shown or a snackbar appears.
        if (Utils.isInternetConnected(context)) {
            rl_achiever_month.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_achiever_month, "check internet connection");
        }
    }

    @Override
    public void onCompleted() {
        rl_achiever_month.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        rl_achiever_month.setVisibility(View.GONE);
    }

    @Override
    public void onNext(final FeedbackMain feedbackMain) {
        // A success value other than "1" leaves the list unchanged and shows no message.
        if (feedbackMain.getSuccess().equalsIgnoreCase("1")) {
            rl_achiever_month.setVisibility(View.GONE);

            tv_heading.setText(feedbackMain.getFeedback_title());
            // The cast throws ClassCastException if getModules returns a List that is not an
            // ArrayList.
            feedbackMainModules = (ArrayList<FeedbackMainModules>) feedbackMain.getModules();
            // A null or empty module list leaves the previous adapter, if any, in place.
            if (feedbackMainModules != null && feedbackMainModules.size() > 0) {
                List<FeedbackMainModulesSubmodules> submodules = new ArrayList<>();
                for (int i = 0; i < feedbackMainModules.size(); i++) {
                    // Submodules of every module are appended in module order into one flat list;
                    // addAll throws NullPointerException if a module's submodule list is null.
                    submodules.addAll(feedbackMainModules.get(i).getSubmodules());
                }
                reportProblemAdapter = new ReportProblemAdapter(ActivityReportProblem.this, feedbackMainModules, submodules);
                expandableListView.setAdapter(reportProblemAdapter);
            }
        }
    }
}
