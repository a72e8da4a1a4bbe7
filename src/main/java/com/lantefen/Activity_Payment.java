package com.lantefen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.gateway.PaymentGateway;

import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays one wallet invoice online. It is opened after wallet_invoice_make_payment.php has given the
 * transaction (extras transaction_id, amount, emailid, phoneno) and shows the invoice's company,
 * description and amount_show. Pay hands the payment to the gateway, then reports the gateway's
 * answer to wallet_payment_response.php and shows the server's message; OK closes the screen.
 */
public class Activity_Payment extends AppCompatActivity {

    Prefs prefs = new Prefs();
    String transaction_id, amount, emailid, phoneno, invoice_id, desc;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = findViewById(R.id.toolbar);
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
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = findViewById(R.id.cl_schedule_training);

        transaction_id = getIntent().getStringExtra("transaction_id");
        amount = getIntent().getStringExtra("amount");
        emailid = getIntent().getStringExtra("emailid");
        phoneno = getIntent().getStringExtra("phoneno");
        invoice_id = getIntent().getStringExtra("invoice_id");
        desc = getIntent().getStringExtra("desc");
        ((TextView) findViewById(R.id.company_name_text)).setText(getIntent().getStringExtra("company_name"));
        ((TextView) findViewById(R.id.desc_text)).setText(desc);
        ((TextView) findViewById(R.id.amount_text)).setText(getIntent().getStringExtra("amount_show"));
        ((TextView) findViewById(R.id.transaction_text)).setText(transaction_id);

        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentGateway.pay(Activity_Payment.this, transaction_id, amount, emailid, phoneno, desc,
                        new PaymentGateway.Callback() {
                            @Override
                            public void onResult(boolean paid, String message) {
                                callPayResponse(paid ? "1" : "0", message);
                            }
                        });
            }
        });
    }

    /**
     * Tells the server the gateway's answer for this invoice's transaction.
     */
    void callPayResponse(String status, String message) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_invoiceid", invoice_id);
        map.put("_transaction_id", transaction_id);
        map.put("_amount", amount);
        map.put("_payment_status", status);
        map.put("_payment_msg", message);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(this).testApiCall(map);
        String token = prefs.getPreferencesString(this, "auth_tocken") != null ? prefs.getPreferencesString(this, "auth_tocken") : "";
        lanteFenApis.callPayResponse("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(Activity_Payment.this, cl_schedule_training, "check internet connection");
                    }

                    @Override
                    public void onNext(DefaultResponse response) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        showOutcome(response.getResponse_msg());
                    }
                });
    }

    /** The outcome dialog; only its OK button closes it, and with it this screen. */
    void showOutcome(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        ((TextView) dialog.findViewById(R.id.tv_alert)).setText(message);
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
