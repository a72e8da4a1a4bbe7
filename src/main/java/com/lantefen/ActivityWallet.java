/*
 * Shows a wallet screen with two sections, points and invoices, that take turns in one fragment
 * container. The header rows rl_mywallet and rl_invoice switch between them. The intent extra
 * "isFrom" picks the section shown first: "1" opens points and any other value opens invoices.
 * Each switch toggles view1 and view2 so that only the active section's indicator is visible.
 */
package com.lantefen;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.FragmentMPoints;
import com.lantefen.Fragment.Fragment_Wallet_Invoice;

public class ActivityWallet extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rl_mywallet, rl_invoice;
    TextView terms_and_conditions, balance_amount_data, balance_text;
    String comeFrom;
    View view1, view2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_mywallet = findViewById(R.id.rl_mywallet);
        rl_invoice = findViewById(R.id.rl_invoice);
        terms_and_conditions = findViewById(R.id.terms_and_conditions);
        balance_amount_data = findViewById(R.id.balance_amount_data);
        balance_text = findViewById(R.id.balance_text);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        rl_mywallet.setOnClickListener(this);
        rl_invoice.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Needs the launching intent to carry the "isFrom" string extra.
        comeFrom = bundle.getString("isFrom");
        if (comeFrom.equals("1")) {
            callFragmentMPoints();
        } else {
            callFragmentInvoices();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mywallet:
                callFragmentMPoints();
                break;
            case R.id.rl_invoice:
                callFragmentInvoices();
                break;
        }
    }

    void callFragmentMPoints() {
        // view1 is the points indicator and view2 the invoices indicator.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        FragmentMPoints fragment = new FragmentMPoints();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This replaces whatever fragment is already in the container, so only one section is
        // shown at a time. Nothing goes on the back stack, so back leaves the activity.
        fragmentTransaction.replace(R.id.container_wallet, fragment, null);
        // commit() schedules the transaction on the main thread; the swap takes effect after this
        // method returns, not at once.
        fragmentTransaction.commit();
    }

    /**
     * Same steps as callFragmentMPoints, with the indicators reversed and the invoice fragment
     * swapped in.
     */
    void callFragmentInvoices() {

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        Fragment_Wallet_Invoice fragment = new Fragment_Wallet_Invoice();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_wallet, fragment, null);
        fragmentTransaction.commit();
    }
}
