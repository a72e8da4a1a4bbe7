package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterLevelIncome;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.LevelIncomeMain;
import com.lantefen.Service.AsyctaskService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Level income (team matching bonus) of one payout: one row per generation with its member count,
 * which opens that generation's members. Started from the Incentive Report(R) popup with the extra
 * "payid", sent as _payid and in the PDF link. Its rows are those of the MDI income screen.
 */
public class ActivityLevelIncome extends AppCompatActivity {
    Context context = this;
    Prefs prefs = new Prefs();
    CoordinatorLayout cl_timing_schedule;
    View loader;
    String payId, pdf_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_income);
        payId = getIntent().getExtras().getString("payid");
        ((TextView) findViewById(R.id.tv_title)).setText("Team Matching Bonus");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);
        loader = findViewById(R.id.loader);
        ((RecyclerView) findViewById(R.id.rv_financial_manager)).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.pdf_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to fetch until a load with rows has set the link.
                if (pdf_url != null) {
                    Utils.showSnackBar(context, cl_timing_schedule, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "Level-Income");
                    startService(intent);
                }
            }
        });
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        callLevelIncome();
    }

    void callLevelIncome() {
        loader.setVisibility(View.VISIBLE);
        if (!Utils.isInternetConnected(this)) {
            Utils.showSnackBar(context, cl_timing_schedule, "check internet connection");
        }
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_payid", payId);
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(this).testApiCall(params);
        String auth_token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        ((LanteFenApplication) getApplication()).getLanteFenApi().callLevelIncome("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(time), auth_token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LevelIncomeMain>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection");
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(LevelIncomeMain data) {
                        if (!data.getSuccess().equals("1")) {
                            Utils.showSnackBar(context, cl_timing_schedule, data.getResponse_msg());
                            return;
                        }
                        boolean found = data.getPayout_data() != null && data.getPayout_data().size() > 0;
                        findViewById(R.id.ll_found_data).setVisibility(found ? View.VISIBLE : View.GONE);
                        findViewById(R.id.ll_no_data).setVisibility(found ? View.GONE : View.VISIBLE);
                        if (found) {
                            ((RecyclerView) findViewById(R.id.rv_financial_manager)).setAdapter(new AdapterLevelIncome(context, data.getPayout_data()));
                            ((TextView) findViewById(R.id.tv_total_records_str)).setText("Total Records : " + data.getTotal_records_str());
                            pdf_url = HttpConstant.BASEURL + data.getPdf_url() + "?_deviceid=" + Constraints.deviceId
                                    + "&_userid=" + Constraints.loginId + "&_payid=" + payId;
                        }
                    }
                });
    }
}
