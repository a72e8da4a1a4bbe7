/*
 * Shows a list of monthly achievers passed in the launching Intent, with an optional gift text
 * above it. onCreate sets up the toolbar with back navigation and copies the "gift" string extra
 * into tv_gift when it is present and not empty. It then hands the serializable "list" extra to
 * AdapterShowMoreAchiever, which fills a vertical RecyclerView.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterShowMoreAchiever;
import com.lantefen.Model.AchieverMonth.AchiverMonthMainReportListAchievers;

import java.util.ArrayList;

public class ActivityShowMoreAchiever extends AppCompatActivity {


    RecyclerView rv_achiever_of_month;
    Context context = this;
    /**
     * Holds the achievers taken from the Intent; it stays null when the list extra is absent.
     */
    ArrayList<AchiverMonthMainReportListAchievers> achiverMonthMainReportLists;
    TextView tv_gift;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_more_achiever);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The up arrow calls onBackPressed, so it behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        // The gift is copied only when extras exist and the gift value is non-null and not empty.
        // Otherwise tv_gift keeps whatever text the layout gives it.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("gift") != null && !getIntent().getExtras().getString("gift").equalsIgnoreCase("") && getIntent().getExtras().getString("gift") != null && !getIntent().getExtras().isEmpty()) {
            String gift = getIntent().getExtras().getString("gift");
            tv_gift.setText(gift);
        }
        rv_achiever_of_month = (RecyclerView) findViewById(R.id.rv_achiever_of_month);
        rv_achiever_of_month.setLayoutManager(new LinearLayoutManager(this));
        rv_achiever_of_month.setNestedScrollingEnabled(false);
        // The list arrives as a Serializable extra and is cast unchecked to the model list. When
        // it is absent, no adapter is set and the RecyclerView shows nothing.
        if (getIntent().getSerializableExtra("list") != null) {
            achiverMonthMainReportLists = (ArrayList<AchiverMonthMainReportListAchievers>) getIntent().getSerializableExtra("list");
            rv_achiever_of_month.setAdapter(new AdapterShowMoreAchiever(context, achiverMonthMainReportLists));
        }
    }
}
