package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterDownlineTeamStatus;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRight.TeamDownlineMain;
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
 * The current green members of one side of the team, opened from TeamStatusFragment with the extra
 * "side" ("L" or "R"). One page at a time, with Prev and Next and a PDF of the list.
 * ActivityDownlineBFTeamStaus shows that side's current sales the same way.
 */
public class ActivityDownlineTeamStaus extends AppCompatActivity implements View.OnClickListener {
    Context context = this;
    Prefs prefs = new Prefs();
    String side, pdf_url, authToken = "";
    int page = 1, total_pages = 0;
    RecyclerView rv_downline;
    RelativeLayout loader;
    CoordinatorLayout cl_downline;
    LinearLayout ll_no_data;
    TextView tv_total_records_str, tv_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_team_status);
        side = getIntent().getStringExtra("side");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(("L".equalsIgnoreCase(side) ? "Left" : "Right") + title());
        rv_downline = findViewById(R.id.rv_downline);
        rv_downline.setLayoutManager(new LinearLayoutManager(this));
        loader = findViewById(R.id.loader);
        cl_downline = findViewById(R.id.cl_downline);
        ll_no_data = findViewById(R.id.ll_no_data);
        tv_total_records_str = findViewById(R.id.tv_total_records_str);
        tv_page = findViewById(R.id.tv_page);
        findViewById(R.id.tv_prev).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.pdf_url).setOnClickListener(this);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        load();
    }

    String title() {
        return " Team (Current)";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prev:
                if (page > 1) {
                    page--;
                    load();
                }
                break;
            case R.id.tv_next:
                if (page < total_pages) {
                    page++;
                    load();
                }
                break;
            case R.id.pdf_url:
                // pdf_url is set by the first page that has rows.
                if (pdf_url != null) {
                    Utils.showSnackBar(context, cl_downline, "Downloading the file... The download progress is on notification bar.");
                    Intent intent = new Intent(getApplicationContext(), AsyctaskService.class);
                    intent.putExtra("path", pdf_url);
                    intent.putExtra("title", "network_manager_team_downline_" + side);
                    startService(intent);
                }
                break;
        }
    }

    /** Signs and sends the request for the current page; the reply goes to show(). */
    void load() {
        loader.setVisibility(View.VISIBLE);
        HashMap<String, String> body = new LinkedHashMap<>();
        body.put("_deviceid", Constraints.deviceId);
        body.put("_userid", Constraints.loginId);
        body.put("_side", side);
        body.put("_pageno", String.valueOf(page));
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(this).testApiCall(body);
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        request(((LanteFenApplication) getApplication()).getLanteFenApi(), body, String.valueOf(time));
    }

    void request(LanteFenApis apis, HashMap<String, String> body, String time) {
        apis.callTeamDowlineStatus("YOUR_API_KEY", HttpConstant.Signature, time, authToken, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamDownlineMain>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed();
                    }

                    @Override
                    public void onNext(TeamDownlineMain response) {
                        boolean rows = response.getMember_data() != null && response.getMember_data().size() > 0;
                        show(response.getSuccess(), response.getResponse_msg(), rows ? new AdapterDownlineTeamStatus(context, response.getMember_data(), "0") : null,
                                response.getTotal_pages() == null ? 0 : response.getTotal_pages(), response.getTotal_records_str(), response.getPdf_url());
                    }
                });
    }

    void failed() {
        loader.setVisibility(View.GONE);
        Utils.showSnackBar(context, cl_downline, "Low or no internet connection");
    }

    /** Shows a reply: its rows (adapter null for none), the page count and the PDF link, or its message. */
    void show(String success, String msg, RecyclerView.Adapter adapter, int pages, String records, String pdf) {
        loader.setVisibility(View.GONE);
        if (!"1".equals(success)) {
            Utils.showSnackBar(context, cl_downline, msg);
            return;
        }
        rv_downline.setAdapter(adapter);
        ll_no_data.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            total_pages = pages;
            tv_page.setText("Page " + page + " of " + total_pages);
            tv_total_records_str.setText("Total Records : " + records);
            pdf_url = HttpConstant.BASEURL + pdf + "?_deviceid=" + Constraints.deviceId + "&_userid=" + Constraints.loginId + "&_logintocken=" + authToken + "&_side=" + side;
        }
    }
}
