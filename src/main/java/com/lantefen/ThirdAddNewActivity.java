package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

/**
 * Third step of the add-new flow: bank and PAN details, none of them required. Next saves this
 * page as "Third_Page" (read back here and by FifthAddNewActivity's edit mode) and passes it,
 * wrapping the second step's object, on to FourthAddNewActivity with the same isEdit.
 */
public class ThirdAddNewActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_nameonacc, et_bankname, et_branch, et_accountno, et_ifsccode, et_pancard;
    ProgressBar pb_third;
    Context context = this;
    Prefs prefs = new Prefs();
    private Handler handler = new Handler();
    int status = 40;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_add_new);
        et_nameonacc = (EditText) findViewById(R.id.et_nameonacc);
        et_bankname = (EditText) findViewById(R.id.et_bankname);
        et_branch = (EditText) findViewById(R.id.et_branch);
        et_accountno = (EditText) findViewById(R.id.et_accountno);
        et_ifsccode = (EditText) findViewById(R.id.et_ifsccode);
        et_pancard = (EditText) findViewById(R.id.et_pancard);
        pb_third = (ProgressBar) findViewById(R.id.pb_third);
        findViewById(R.id.btn_third_add_new).setOnClickListener(this);
        findViewById(R.id.btn_third_back).setOnClickListener(this);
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

        // The step bar goes on from 40 to 60.
        new Thread(new Runnable() {
            public void run() {
                while (status < 60) {
                    status += 1;
                    handler.post(new Runnable() {
                        public void run() {
                            pb_third.setProgress(status);
                        }
                    });
                    try {
                        Thread.sleep(70);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        String draft = prefs.getPreferencesString(context, "Third_Page");
        if (draft != null && !draft.isEmpty()) {
            AddNewList saved = new Gson().fromJson(draft, AddNewList.class);
            et_nameonacc.setText(saved.getName_on_account());
            et_bankname.setText(saved.getBank());
            et_branch.setText(saved.getBranch());
            et_accountno.setText(saved.getAccount_no());
            et_ifsccode.setText(saved.getIfsc_code());
            et_pancard.setText(saved.getPan_card_no());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_third_back:
                onBackPressed();
                break;
            case R.id.btn_third_add_new:
                AddNewList addNewList = new AddNewList();
                addNewList.setName_on_account(text(et_nameonacc));
                addNewList.setBank(text(et_bankname));
                addNewList.setBranch(text(et_branch));
                addNewList.setAccount_no(text(et_accountno));
                addNewList.setIfsc_code(text(et_ifsccode));
                addNewList.setPan_card_no(text(et_pancard));
                // Null when an edit link of the fifth step opened the chain; that step then reads
                // every page back from preferences.
                addNewList.setAddNewList((AddNewList) getIntent().getSerializableExtra(Constraints.ADDNew));
                prefs.setPreferencesString(context, "Third_Page", new Gson().toJson(addNewList));
                Intent intent = new Intent(this, FourthAddNewActivity.class);
                intent.putExtra(Constraints.ADDNew, addNewList);
                intent.putExtra("isEdit", "1".equals(getIntent().getStringExtra("isEdit")) ? "1" : "0");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }
}
