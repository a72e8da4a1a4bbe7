/*
 * Shows a lead screen with two tabs, total leads and positive leads, each backed by a fragment
 * placed into lead_container. The starting tab comes from the status_id intent extra. Taps on the
 * two tab layouts swap the fragment and toggle the tview and pview indicator views. The activity
 * implements the callback interfaces declared by both fragment classes, and those callbacks write
 * label and value text into the header TextViews. On resume, a pending call_done flag opens
 * LeadFormActivity for global_lead_id once.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.BusinessLeadAdapter;
import com.lantefen.Fragment.Business_PositiveLeadFragment;
import com.lantefen.Fragment.Business_Total_LeadsFragment;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;

public class Business_Lead extends AppCompatActivity implements View.OnClickListener, Business_Total_LeadsFragment.CallTotalLeadInterface, Business_PositiveLeadFragment.CallPositiveLeadInterface {

    AppCompatActivity appCompatActivity = this;
    Context context = this;
    Prefs prefs = new Prefs();
    MPermission mPermission = new MPermission(this);

    ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes = new ArrayList<>();

    int Offset = 0;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    int total_records;
    CoordinatorLayout cl_schedule_training1;
    Dialog dialog;
    /**
     * Holds "0" or "1" as a string, and onResume compares it with equals, so any other value, such
     * as "true", never opens the form.
     */
    String call_done = "0";
    String global_lead_id;
    Bundle bundle;
    String comefrom = "", status_id = "";


    TextView total_lead_label, total_lead_value, converted_lead_label, converted_lead_value;
    LinearLayout ll_positive_leads, ll_total_leads;
    FrameLayout lead_container;
    View tview, pview;
    NestedScrollView nested_scroll;
    RecyclerView lead_recyclerview;
    BusinessLeadAdapter businessLeadAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        // When call_done is "1", LeadFormActivity opens with global_lead_id as its lead_id extra,
        // and the flag goes back to "0" so a later resume does not open the form again.
        if (call_done.equals("1")) {
            Intent i = new Intent(appCompatActivity, LeadFormActivity.class);
            i.putExtra("lead_id", global_lead_id);
            appCompatActivity.startActivity(i);
            call_done = "0";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business__lead);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("");
        }

        total_lead_label = findViewById(R.id.total_lead_label);
        total_lead_value = findViewById(R.id.total_lead_value);
        converted_lead_label = findViewById(R.id.converted_lead_label);
        converted_lead_value = findViewById(R.id.converted_lead_value);
        ll_positive_leads = findViewById(R.id.ll_positive_leads);
        ll_total_leads = findViewById(R.id.ll_total_leads);
        lead_container = findViewById(R.id.lead_container);
        tview = findViewById(R.id.tview);
        pview = findViewById(R.id.pview);
        tview.setVisibility(View.VISIBLE);


        ll_total_leads.setOnClickListener(this);
        ll_positive_leads.setOnClickListener(this);

        // May be null when the launching intent carries no status_id; the check below treats null
        // the same as empty.
        status_id = getIntent().getStringExtra("status_id");

        // Built once here and reused by every later openGragmentTotal call, including tab taps, so
        // the total fragment always gets the status_id this activity was started with.
        bundle = new Bundle();
        bundle.putString("status_id", status_id);

        // Only "positive", in any letter case, opens the positive tab: "Positive" does, while
        // null, "" or "3" fall through to the total tab.
        if (status_id != null && !status_id.isEmpty()) {
            if (status_id.equalsIgnoreCase("positive")) {
                openGragmentPositive();
            } else {
                openGragmentTotal();
            }
        } else {
            openGragmentTotal();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here and is handled like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onClick(View view) {
        // Each tap builds a fresh fragment even if that tab is already showing, then leaves only
        // the matching indicator view visible.
        switch (view.getId()) {
            case R.id.ll_total_leads:
                openGragmentTotal();
                tview.setVisibility(View.VISIBLE);
                pview.setVisibility(View.GONE);
                break;
            case R.id.ll_positive_leads:
                openGragmentPositive();
                tview.setVisibility(View.GONE);
                pview.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Creates a new total-leads fragment, gives it the shared status_id bundle as its arguments,
     * and puts it in lead_container.
     */
    public void openGragmentTotal() {
        Business_Total_LeadsFragment fragobj = new Business_Total_LeadsFragment();
        FragmentTransaction fragmentTransection = getSupportFragmentManager().beginTransaction();
        fragobj.setArguments(bundle);
        // replace, not add: every call swaps out whatever fragment is already in lead_container.
        // The transaction is not put on the back stack, so back leaves the activity instead of
        // stepping through fragments.
        fragmentTransection.replace(R.id.lead_container, fragobj, null);
        fragmentTransection.commit();
    }

    /**
     * Does the same swap as openGragmentTotal but with a positive-leads fragment, and sets no
     * arguments bundle on it.
     */
    public void openGragmentPositive() {
        Business_PositiveLeadFragment fragobj = new Business_PositiveLeadFragment();
        FragmentTransaction fragmentTransection = getSupportFragmentManager().beginTransaction();
        fragmentTransection.replace(R.id.lead_container, fragobj, null);
        fragmentTransection.commit();
    }

    /**
     * Fills all four header TextViews, so after this call the header shows the total-lead pair and
     * the converted-lead pair passed in.
     */
    @Override
    public void totalLeadHandle(String total_lead_label_str, String total_lead_value_str, String converted_lead_label_str, String converted_lead_value_str) {
        total_lead_label.setText(total_lead_label_str);
        total_lead_value.setText(total_lead_value_str);
        converted_lead_label.setText(converted_lead_label_str);
        converted_lead_value.setText(converted_lead_value_str);
    }

    /**
     * Updates only the converted-lead pair, so the total-lead label and value keep whatever text
     * they last had.
     */
    @Override
    public void positiveLeadHandle(String converted_lead_label_str, String converted_lead_value_str) {
        converted_lead_label.setText(converted_lead_label_str);
        converted_lead_value.setText(converted_lead_value_str);
    }
}
