package com.lantefen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterCheckBoxRemarks;
import com.lantefen.Model.CustomRequestCartListForServer;
import com.lantefen.Model.CustomRequestOfferForServer;
import com.lantefen.Model.GetDataCartVarify;
import com.lantefen.gateway.PaymentGateway;

import java.util.ArrayList;

/**
 * Billing step of the cart. ActivityCheckout opens it with the verified totals (checkout_data, null
 * when the cart was not verified) and the cart and offer lines it verified (cartList, offerList).
 * It shows the totals and the server's checkout remarks, and Pay hands the net payable amount to
 * the payment gateway and shows its answer.
 */
public class ActivityBillingPayment extends AppCompatActivity {

    GetDataCartVarify checkoutData;
    ArrayList<CustomRequestCartListForServer> cartList;
    ArrayList<CustomRequestOfferForServer> offerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_payment);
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
        checkoutData = (GetDataCartVarify) getIntent().getSerializableExtra("checkout_data");
        cartList = getIntent().getParcelableArrayListExtra("cartList");
        offerList = getIntent().getParcelableArrayListExtra("offerList");

        if (checkoutData != null) {
            ((TextView) findViewById(R.id.item_total_qut)).setText("ITEMS(" + checkoutData.getItems_total_qty() + ")");
            ((TextView) findViewById(R.id.total_pv)).setText(checkoutData.getItems_total_pv());
            ((TextView) findViewById(R.id.sub_total)).setText(checkoutData.getCart_total());
            ((TextView) findViewById(R.id.shipping_txt)).setText(checkoutData.getCart_shipping_charges());
            ((TextView) findViewById(R.id.total_paybale)).setText(checkoutData.getCart_net_payable());
            if (checkoutData.getCheckout_remarks() != null) {
                RecyclerView remarks = findViewById(R.id.rv_remarks);
                remarks.setLayoutManager(new LinearLayoutManager(this));
                remarks.setAdapter(new AdapterCheckBoxRemarks(this, checkoutData.getCheckout_remarks()));
            }
        }

        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = checkoutData != null ? checkoutData.getCart_net_payable() : "";
                String items = (cartList != null ? cartList.size() : 0) + " items";
                PaymentGateway.pay(ActivityBillingPayment.this, "", amount, "", "", items, new PaymentGateway.Callback() {
                    @Override
                    public void onResult(boolean paid, String message) {
                        showOutcome(message);
                    }
                });
            }
        });
    }

    void showOutcome(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        ((TextView) dialog.findViewById(R.id.tv_alert)).setText(message);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
