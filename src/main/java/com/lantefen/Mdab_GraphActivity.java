package com.lantefen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Model.Mdab_Response;
import com.lantefen.Model.Mdab_ResponseSales_data;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The MDAB report of the reports list: total sales and total sales PV per month from
 * reports_mdab.php, as two bars per month. A reply other than success "1" shows its message.
 */
public class Mdab_GraphActivity extends AppCompatActivity {
    Context context = this;
    CoordinatorLayout cl_schedule_training;
    View loader;
    BarChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdab_graph);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        loader = findViewById(R.id.rl_LoaderSecondStepAddNew);
        chart = (BarChart) findViewById(R.id.barChart);
        chart.setDescription(null);
        chart.setDrawGridBackground(false);
        callMdab();
    }

    void callMdab() {
        loader.setVisibility(View.VISIBLE);
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, cl_schedule_training, "check internet connection");
        }
        Prefs prefs = new Prefs();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(this).testApiCall(params);
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        ((LanteFenApplication) getApplication()).getLanteFenApi().callMDABAPi("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(time), auth_tocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Mdab_Response>() {
                    @Override
                    public void onCompleted() {
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loader.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_schedule_training, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(Mdab_Response response) {
                        if (response.getSuccess().equals("1") && response.getSales_data() != null) {
                            showGraph(response.getSales_data());
                        } else if (!response.getSuccess().equals("1")) {
                            Utils.showSnackBar(context, cl_schedule_training, response.getResponse_msg());
                        }
                    }
                });
    }

    /**
     * Month i is group i: its total sales bar, then its sales PV bar. A missing total counts as 0.
     */
    void showGraph(ArrayList<Mdab_ResponseSales_data> list) {
        ArrayList<String> months = new ArrayList<>();
        ArrayList<BarEntry> sales = new ArrayList<>(), pv = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Mdab_ResponseSales_data row = list.get(i);
            months.add(row.getMonths());
            sales.add(new BarEntry(i, row.getTotal_sales() != null ? row.getTotal_sales() : 0f));
            pv.add(new BarEntry(i, row.getTotal_sales_pv() != null ? row.getTotal_sales_pv() : 0f));
        }
        BarDataSet set1 = new BarDataSet(sales, "Total Sales");
        set1.setColor(Color.BLUE);
        BarDataSet set2 = new BarDataSet(pv, "Total Sales PV");
        set2.setColor(Color.RED);
        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new LargeValueFormatter());
        chart.setData(data);
        chart.getBarData().setBarWidth(0.35f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.2f, 0.05f) * list.size());
        chart.groupBars(0, 0.2f, 0.05f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setValueFormatter(new LargeValueFormatter());
        chart.invalidate();
    }
}
