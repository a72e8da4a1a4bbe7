package com.lantefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.ImageLoader.ImageLoader;

/**
 * One KYC form, opened from a KYCManagerAdapter row with the form_* extras. A pending form
 * (no form_doc_status) shows its name and details; an uploaded one also shows the document, its
 * verification and self-approval state (right or wrong mark, "1" meaning yes) and the self-approval
 * remarks.
 */
public class NewKyCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_kyc);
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
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_form_name)).setText(intent.getStringExtra("form_name"));
        ((TextView) findViewById(R.id.tv_form_details)).setText(intent.getStringExtra("form_details"));
        if ("1".equals(intent.getStringExtra("form_doc_status"))) {
            findViewById(R.id.ll_uploaded).setVisibility(View.VISIBLE);
            new ImageLoader(this).DisplayImage(intent.getStringExtra("form_image"), (ImageView) findViewById(R.id.iv_form_image));
            ((ImageView) findViewById(R.id.iv_verified)).setImageResource("1".equals(intent.getStringExtra("form_verification_status")) ? R.drawable.rght : R.drawable.wrng);
            ((ImageView) findViewById(R.id.iv_self_approve)).setImageResource("1".equals(intent.getStringExtra("form_self_approved")) ? R.drawable.rght : R.drawable.wrng);
            ((TextView) findViewById(R.id.tv_remarks)).setText(intent.getStringExtra("kyc_self_approved_remarks"));
        } else {
            findViewById(R.id.ll_uploaded).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
