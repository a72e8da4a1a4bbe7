package com.lantefen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Fragment.Business_PositiveLeadLLMFragment;
import com.lantefen.Fragment.Business_Total_LeadsLLMFragment;

/**
 * The LLM leads screen: the same summary header and two tabs as Business_Lead, holding the LLM
 * total and positive lead fragments. Opens on the total list.
 */
public class BusinessLead_LLMActivity extends AppCompatActivity implements View.OnClickListener,
        Business_Total_LeadsLLMFragment.CallTotalLeadInterface, Business_PositiveLeadLLMFragment.CallPositiveLeadInterface {

    TextView total_lead_label, total_lead_value, converted_lead_label, converted_lead_value;
    View tview, pview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__lead);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        total_lead_label = findViewById(R.id.total_lead_label);
        total_lead_value = findViewById(R.id.total_lead_value);
        converted_lead_label = findViewById(R.id.converted_lead_label);
        converted_lead_value = findViewById(R.id.converted_lead_value);
        tview = findViewById(R.id.tview);
        pview = findViewById(R.id.pview);
        tview.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_total_leads).setOnClickListener(this);
        findViewById(R.id.ll_positive_leads).setOnClickListener(this);

        openFragment(new Business_Total_LeadsLLMFragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        boolean total = view.getId() == R.id.ll_total_leads;
        openFragment(total ? new Business_Total_LeadsLLMFragment() : new Business_PositiveLeadLLMFragment());
        tview.setVisibility(total ? View.VISIBLE : View.GONE);
        pview.setVisibility(total ? View.GONE : View.VISIBLE);
    }

    void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.lead_container, fragment).commit();
    }

    @Override
    public void totalLeadHandle(String total_leads_label, String total_leads, String converted_leads_label, String converted_leads) {
        total_lead_label.setText(total_leads_label);
        total_lead_value.setText(total_leads);
        positiveLeadHandle(converted_leads_label, converted_leads);
    }

    @Override
    public void positiveLeadHandle(String converted_label, String converted_leads_value) {
        converted_lead_label.setText(converted_label);
        converted_lead_value.setText(converted_leads_value);
    }
}
