/*
 * Shows an invoice request screen: a toolbar with a back arrow above a container that holds a
 * Fragment_RequestInvoice. The "tagline" intent extra is read once in onCreate and handed to every
 * fragment instance as an argument. The fragment is placed on a fresh start and again each time
 * the invoice row is tapped.
 */
package com.lantefen;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.Fragment_RequestInvoice;

public class FinanceRequestActivityNew extends AppCompatActivity implements View.OnClickListener{

    RelativeLayout rl_mywallet,rl_invoice;
    FrameLayout container_request;
    String comeFrom,tagline;
    TextView terms_and_conditions,balance_amount_data,balance_text;
    View view1,view2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_request_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // The toolbar arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_mywallet=(RelativeLayout) findViewById(R.id.rl_mywallet);
        rl_invoice =(RelativeLayout) findViewById(R.id.rl_invoice);
        terms_and_conditions=(TextView)findViewById(R.id.terms_and_conditions);
        balance_amount_data =(TextView)findViewById(R.id.balance_amount_data);
        balance_text=(TextView)findViewById(R.id.balance_text);
        container_request=(FrameLayout)findViewById(R.id.container_wallet);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        // Stays null when the launching intent has no "tagline" extra, and it is passed on
        // unchanged.
        tagline=getIntent().getStringExtra("tagline");
        rl_mywallet.setOnClickListener(this);
        rl_invoice.setOnClickListener(this);



        // After a recreation the fragment manager restores the fragment it already held, so
        // building one here would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            callFragmentInvoices();
        }
    }


    @Override
    public void onClick(View view) {
       // Only the invoice row starts an action here.
       if (view.getId()==R.id.rl_invoice) {
            callFragmentInvoices();


        }
    }


    /**
     * Builds a new fragment on every call and puts it in place of whatever the container already
     * holds.
     */
    void callFragmentInvoices()
    {
        Bundle bundle = new Bundle();
        // The value travels under the same key it arrived with.
        bundle.putString("tagline",tagline);
        FragmentTransaction fragmentTransaction;
        Fragment_RequestInvoice fragment_requestInvoice = new Fragment_RequestInvoice();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment_requestInvoice.setArguments(bundle);
        // Passing no tag means the fragment can later be found only through the container id.
        fragmentTransaction.replace(R.id.container_wallet, fragment_requestInvoice,null);
        fragmentTransaction.commit();
    }


}
