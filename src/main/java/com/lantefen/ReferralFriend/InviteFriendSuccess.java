/*
 * Confirms sent invitations by showing the text from the "nameList" extra, and keeps the referral
 * text, points and code so the invite button can reopen InviteFriendFragment with them. Pressing
 * that button starts InviteFriendFragment with the three referral extras and finishes this
 * activity, while the go-back text just performs back navigation. The horizontal RecyclerView gets
 * a layout manager here but no adapter.
 */
package com.lantefen.ReferralFriend;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantefen.R;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendSuccess extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView go_back, nameList;
    List<ConatctsPojo> contactList = new ArrayList<>();
    DraftAdapter draftAdapter;
    Context context = this;
    ProgressDialog prgDialog;
    String name;
    String totalvalue;
    Button invite_Contacts;
    String referaltext, referralspoints, referralCode;
    CheckBox checkbox_select_all;
    Button invite_btn;
    String totalPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.invites_successfully);

        nameList = (TextView) findViewById(R.id.name);
        go_back = (TextView) findViewById(R.id.go_back);
        invite_Contacts = (Button) findViewById(R.id.invite_Contacts);

        // When the extra is the empty string the TextView keeps whatever text the layout gives it.
        if (!(getIntent().getStringExtra("nameList").equalsIgnoreCase(""))) {

            name = getIntent().getStringExtra("nameList");
            nameList.setText(name);

        }

        Intent intent = getIntent();
        // Stored only so they can be forwarded when the user chooses to invite more contacts.
        referaltext = intent.getExtras().getString("referaltext");
        referralspoints = intent.getExtras().getString("referralspoints");
        referralCode = intent.getExtras().getString("referralsCode");

        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        invite_Contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the referral extras are forwarded, with no "list". InviteFriendFragment's
                // contactList therefore stays an empty list when it is opened from here.
                Intent intent = new Intent(InviteFriendSuccess.this, InviteFriendFragment.class);
                intent.putExtra("referaltext", referaltext);
                intent.putExtra("referralspoints", referralspoints);
                intent.putExtra("referralsCode", referralCode);
                startActivity(intent);
                // Finishing here means pressing back on the reopened invite screen does not return
                // to this confirmation.
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycleView_contacts);

        // Laid out horizontally, so items would scroll sideways in a single row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
