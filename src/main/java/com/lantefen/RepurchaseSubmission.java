/*
 * Shows one repurchase payout statement. onCreate takes a serialized list of
 * RepurchaseMainReportList from the "ReportList" intent extra, and initViews copies the first
 * entry's fields into labelled text views. Both the toolbar's up arrow and the continue button
 * just go back.
 */
package com.lantefen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase.RepurchaseMainReportList;

import java.util.List;

public class RepurchaseSubmission extends AppCompatActivity {

    List<RepurchaseMainReportList> lists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repurchase_sumbmission);

        // An unchecked cast of the serialized extra. The launching intent must carry "ReportList",
        // because initViews calls size() on it.
        lists = (List<RepurchaseMainReportList>) getIntent().getSerializableExtra("ReportList");
        initViews();
    }

    private void initViews() {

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

        // Only index 0 is shown, whatever the list's length. An empty list leaves every label with
        // its layout text.
        if (lists.size() > 0)
        {

            TextView tv_pay_no = (TextView) findViewById(R.id.tv_pay_no);
            tv_pay_no.setText(lists.get(0).getPayid());

            TextView tv_duration = (TextView) findViewById(R.id.tv_duration);
            // Start and end of the pay period, joined by one space.
            tv_duration.setText(lists.get(0).getPayFrom() + " " + lists.get(0).getPayTo());

            TextView tv_infinity_club_income = (TextView) findViewById(R.id.tv_infinity_club_income);
            tv_infinity_club_income.setText(lists.get(0).getCMDICIncome());



            TextView tv_royalty_incomes = (TextView) findViewById(R.id.tv_royalty_incomes);
            tv_royalty_incomes.setText(lists.get(0).getRoyaltyIncomeRep());

            TextView tv_travel_fund = (TextView) findViewById(R.id.tv_travel_fund);
            tv_travel_fund.setText(lists.get(0).getTravelfundIncome());


            TextView tv_name = (TextView) findViewById(R.id.tv_name);
            tv_name.setText(lists.get(0).getFullName());

            TextView tv_address = (TextView) findViewById(R.id.tv_address);
            tv_address.setText(lists.get(0).getAddress());

            TextView tv_place = (TextView) findViewById(R.id.tv_place);
            // Formatted as "City (District) State-PinCode", with the landmark on a second line.
            tv_place.setText(lists.get(0).getOcity() + " (" + lists.get(0).getDistrict() + ") " + lists.get(0).getOstate() + "-" +
                    lists.get(0).getPinCode() + "\n" + lists.get(0).getLandMark());

            TextView tv_mobile = (TextView) findViewById(R.id.tv_mobile);
            tv_mobile.setText(lists.get(0).getMobile());


            TextView tv_performance_bonus = (TextView) findViewById(R.id.tv_performance_bonus);
            tv_performance_bonus.setText(lists.get(0).getDiffIncome());

            TextView tv_team_matching_bonus = (TextView) findViewById(R.id.tv_team_matching_bonus);
            tv_team_matching_bonus.setText(lists.get(0).getLevelIncome());

            TextView tv_tds_rate = (TextView) findViewById(R.id.tv_tds_rate);
            // Amount followed by its rate. For example, amount 50 at rate 5 shows "50 (5%)"; the
            // handling charge below uses the same form.
            tv_tds_rate.setText(lists.get(0).getTdsAmount() + " (" + lists.get(0).getTDSRate() + "%)");

            TextView tv_handling = (TextView) findViewById(R.id.tv_handling);
            tv_handling.setText(lists.get(0).getHCAmount() + " (" + lists.get(0).getHCRate() + "%)");

            TextView tv_mdi_income = (TextView) findViewById(R.id.tv_mdi_income);
            tv_mdi_income.setText(lists.get(0).getMDIIncome());

            TextView tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
            tv_total_amount.setText(lists.get(0).getTotincome());

            TextView tv_net_income = (TextView) findViewById(R.id.tv_net_income);
            // Concatenating with an empty string turns the value into text, so setText gets a
            // CharSequence whatever type getNetIncome returns.
            tv_net_income.setText("" +lists.get(0).getNetIncome());
        }

        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
               onBackPressed();
            }
        });
    }
}
