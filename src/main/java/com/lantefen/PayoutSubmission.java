/*
 * Displays a single payout statement supplied by the calling screen. onCreate reads a serializable
 * list of report rows from the intent extra "ReportList" and then calls initViews, which sets up
 * the toolbar and fills the text views from the first row. Both the toolbar arrow and the continue
 * button leave the screen through onBackPressed.
 */
package com.lantefen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Model.FinancialManager.PayoutStatment.Payout.PayoutSubmitReportList;

import java.util.List;

public class PayoutSubmission extends AppCompatActivity {

    /**
     * Report rows received from the intent; only index 0 is shown and any later rows are ignored.
     */
    List<PayoutSubmitReportList> lists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_sumbmission);

        // The caller must put a serializable List under "ReportList"; with no such extra this is
        // null and the size check in initViews throws.
        lists = (List<PayoutSubmitReportList>)  getIntent().getSerializableExtra("ReportList");
        initViews();
    }

    /**
     * Must run after setContentView, because every findViewById lookup here reads the
     * activity_payout_sumbmission layout.
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar= getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // An empty title leaves no text beside the up arrow.
            actionBar.setTitle("");

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // With an empty list every text view keeps its layout default. Values joined onto ""
        // become a String, so setText never picks its int overload, which takes a resource id.
        // Place reads city (district) state-pin with the landmark on a second line. TDS and
        // handling show the amount and then the rate, so an amount of 50 at rate 5 reads "50
        // (5%)".
        if (lists.size() > 0) {

            ((TextView) findViewById(R.id.tv_pay_no)).setText(lists.get(0).getPayid());
            ((TextView) findViewById(R.id.tv_duration)).setText(lists.get(0).getPayFrom() + " " + lists.get(0).getPayTo());
            ((TextView) findViewById(R.id.tv_bf_apv_groupa)).setText(lists.get(0).getBfLeftO());
            ((TextView) findViewById(R.id.tv_bf_apv_groupb)).setText(lists.get(0).getBfRightO());
            ((TextView) findViewById(R.id.tv_cf_apv_groupa)).setText(""+lists.get(0).getCflpvO());
            ((TextView) findViewById(R.id.tv_cf_apv_groupb)).setText(""+lists.get(0).getCfrpvO());
            ((TextView) findViewById(R.id.tv_total_apv_groupa)).setText(""+lists.get(0).getTotalLeftO());
            ((TextView) findViewById(R.id.tv_total_apv_groupb)).setText(""+lists.get(0).getTotalRightO());
            ((TextView) findViewById(R.id.tv_current_pv_groupa)).setText(""+lists.get(0).getLpvO());
            ((TextView) findViewById(R.id.tv_current_pv_groupb)).setText(""+lists.get(0).getRpvO());
            ((TextView) findViewById(R.id.tv_mpv)).setText(lists.get(0).getMapv());
            ((TextView) findViewById(R.id.tv_mapv)).setText(lists.get(0).getPaidpvO());
            ((TextView) findViewById(R.id.tv_name)).setText(lists.get(0).getFullName());
            ((TextView) findViewById(R.id.tv_address)).setText(lists.get(0).getAddress());
            ((TextView) findViewById(R.id.tv_place)).setText(lists.get(0).getOcity() + " (" + lists.get(0).getDistrict() + ") " + lists.get(0).getOstate() + "-"+lists.get(0).getPinCode() + "\n" + lists.get(0).getLandMark());
            ((TextView) findViewById(R.id.tv_mobile)).setText(lists.get(0).getMobile());
            ((TextView) findViewById(R.id.tv_vmi)).setText(lists.get(0).getPVIncomeO());
            ((TextView) findViewById(R.id.tv_flush_apv)).setText(lists.get(0).getFlushPVO());
            ((TextView) findViewById(R.id.tv_tds_rate)).setText(lists.get(0).getTdsAmount() + " ("+lists.get(0).getTDSRate()+"%)");
            ((TextView) findViewById(R.id.tv_handling)).setText(lists.get(0).getHCAmount() + " ("+lists.get(0).getHCRate()+"%)");
            ((TextView) findViewById(R.id.tv_total_amount)).setText(lists.get(0).getTotalincome());
            ((TextView) findViewById(R.id.tv_net_income)).setText(""+lists.get(0).getNetIncome());

        }

        // Continue has no action of its own and closes the screen just as the toolbar arrow does.
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


}
