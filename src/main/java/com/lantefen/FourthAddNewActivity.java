/*
 * Runs the credentials screen of a multi-screen add-new flow: username, password with
 * confirmation, transaction code, security question and answer, and acceptance of terms. onCreate
 * takes the data gathered so far from the intent, or in edit mode from the saved "User_DATA" JSON,
 * to find the terms URL and the question list. initViews then wires the widgets and restores
 * earlier input from "User_DATA" or "Fourth_Page". Typing a username of three or more characters
 * starts a server check whose reply sets isAllReadyRegis and the tick or cross icon. The submit
 * button validates the fields in order, sends the fourth-step request, stores the input in
 * addNewObject and "Fourth_Page", and onNext opens FifthAddNewActivity once the server answers
 * with success "1".
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.SecurityQueListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Model.AddNew.FourthStepMain;
import com.lantefen.Model.AddNew.SecondStepMain;
import com.lantefen.Model.AddNew.SecurityInfo;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener and also the Observer for the request sent by
 * callFourthAppNewStep, so onCompleted, onError and onNext at the bottom handle that reply.
 */
public class FourthAddNewActivity extends AppCompatActivity implements View.OnClickListener,Observer<FourthStepMain> {


    EditText et_username, et_password, et_confirm_password, et_transaction, et_answer;
    String username, password, confirm_password, transaction_code, security_que, answer;
    Button btn_fourth_add_new;
    Spinner sp_security_que;
    CheckBox cb_tnc;
    AddNewList addNewList1, addNewList2;
    AddNewList addNewObject = new AddNewList();
    AddNewList intentAddNewList = new AddNewList();
    Context context = this;
    Prefs prefs = new Prefs();
    List<SecurityInfo> securityInfoList;
    public ArrayList<SecurityInfo> list = new ArrayList<>();
    SecurityInfo securityInfo = new SecurityInfo();
    TextView tv_tnc;
    String tnc_url;
    RelativeLayout rl_LoaderFourthStepAddNew;
    CoordinatorLayout coordinatorLayout;
    private Handler handler = new Handler();
    /**
     * Start value of the step progress bar; the thread in initViews raises it one step at a time
     * up to 80, 20 steps of 70 ms each, about 1.4 seconds in all.
     */
    int status = 60;
    ProgressBar pb_fourth;
    String userName;
    ImageView right_img, wrong;
    /**
     * Stays empty until the spinner reports a selection; it is taken from the selected item's id.
     */
    String securityId = "";
    /**
     * Mirrors the terms checkbox as "1" or "0", the string form that is stored in AddNewList and
     * read back by the restore methods.
     */
    String checked = "0";
   /**
    * Set only by the reply to the username check; it is false until a reply says the name is
    * taken, and while true it blocks submission.
    */
   boolean isAllReadyRegis;
    HashMap<String, String> hashMap;
    /**
     * Spinner index in mainlistSecurityInfos, where index 0 is the placeholder; it is saved so
     * that the restore methods can call setSelection with it.
     */
    int securityPos=0 ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_add_new);

        // Data from the earlier steps is nested inside addNewObject, so this step's own fields go
        // on the outer object and the earlier ones sit one level down.
        intentAddNewList = (AddNewList) getIntent().getSerializableExtra(Constraints.ADDNew);
        if (getIntent().getSerializableExtra(Constraints.ADDNew) != null) {
            addNewObject.setAddNewList(intentAddNewList);
        }

        // The caller must supply an "isEdit" extra; "1" means edit mode, where the terms URL and
        // questions are read four levels down in the saved "User_DATA" object.
        if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("1")) {
            //edit mode: read the saved user data
            addNewList1 = new Gson().fromJson(prefs.getPreferencesString(context, "User_DATA"), AddNewList.class);
            tnc_url = addNewList1.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getTnc();
            securityInfoList = addNewList1.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getSecurity_que();
        } else {
            // In add mode the same values lie three levels below addNewObject, which is two levels
            // below the object passed in the intent.
            tnc_url = addNewObject.getAddNewList().getAddNewList().getAddNewList().getTnc();
            securityInfoList = addNewObject.getAddNewList().getAddNewList().getAddNewList().getSecurity_que();
        }

        initViews();
    }

    private void initViews() {
        btn_fourth_add_new = (Button) findViewById(R.id.btn_fourth_add_new);
        btn_fourth_add_new.setOnClickListener(this);
        findViewById(R.id.btn_fourth_back).setOnClickListener(this);
        et_username = (EditText) findViewById(R.id.et_username);
        pb_fourth = (ProgressBar) findViewById(R.id.pb_fourth);
        sp_security_que = (Spinner) findViewById(R.id.sp_security_que);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        et_transaction = (EditText) findViewById(R.id.et_transaction);
        et_answer = (EditText) findViewById(R.id.et_answer);
        tv_tnc = (TextView) findViewById(R.id.tv_tnc);
        cb_tnc = (CheckBox) findViewById(R.id.cb_tnc);
        right_img = (ImageView) findViewById(R.id.right_img);
        wrong = (ImageView) findViewById(R.id.wrong);
        rl_LoaderFourthStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderFourthStepAddNew);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.view);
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

        // Animates the progress bar off the main thread; each update is posted through handler,
        // which was created on the main thread, because views may only be changed there.
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (status < 80) {
                    status++;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pb_fourth.setProgress(status);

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

        // Copies only the question text and id of each entry into fresh SecurityInfo objects.
        for (int i = 0; i < securityInfoList.size(); i++) {
            securityInfo = new SecurityInfo();
            securityInfo.setQue(securityInfoList.get(i).getQue());
            securityInfo.setId(securityInfoList.get(i).getId());
            list.add(securityInfo);
        }

        final ArrayList<SecurityInfo> mainlistSecurityInfos = new ArrayList<>();
        // The placeholder goes in only when questions exist; with an empty list the spinner has no
        // items, security_que stays null and validation stops submission.
        if (list.size() > 0) {
            securityInfo = new SecurityInfo();
            securityInfo.setQue("Select Security Question");
            mainlistSecurityInfos.add(securityInfo);
            mainlistSecurityInfos.addAll(list);
        }
        SecurityQueListAdapter securityQueListAdapter = new SecurityQueListAdapter(FourthAddNewActivity.this, R.layout.custom_spinner, mainlistSecurityInfos);
        sp_security_que.setAdapter(securityQueListAdapter);

        sp_security_que.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes mainlistSecurityInfos, so question k of the server list sits
                // at position k + 1. Picking the placeholder sets security_que to its text, which
                // validation rejects.
                securityPos=i;
                SecurityInfo securityInfo = (SecurityInfo) mainlistSecurityInfos.get(i);
                securityId = securityInfo.getId();
                security_que = securityInfo.getQue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        tv_tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //open the terms & conditions page
                Intent intent = new Intent(FourthAddNewActivity.this, WebTermCondition.class);
                intent.putExtra("tnc_url", tnc_url);
                startActivity(intent);
            }
        });

        cb_tnc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb_check, boolean b) {

                // Reads the checkbox state directly instead of the b parameter; both give the same
                // value.
                if (cb_tnc.isChecked()) {
                    checked = "1";
                } else {
                    checked = "0";
                }
            }
        });

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Kept in the field so that callSecondAppNewStep can send it as "_newuserid".
                username = et_username.getText().toString().trim();

                // Clearing the field hides both icons. One or two characters send no request and
                // leave the icons as they were: for example "ab" sends nothing and "abc" sends a
                // check, and every later keystroke sends another.
                if (username.toString().isEmpty()) {
                    right_img.setVisibility(View.GONE);
                    wrong.setVisibility(View.GONE);
                } else {

                    //check whether the username is already registered
                    if (username.length() >= 3)
                        callSecondAppNewStep();

                }

            }
        });

        //this for edit view
        if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("1")) {
            // The edit data is restored first and "Fourth_Page" second, so when both exist the
            // latter's values win. setText on et_username fires the watcher, so a restored name of
            // three or more characters is checked again.
            addNewList1 = new Gson().fromJson(prefs.getPreferencesString(context, "User_DATA"), AddNewList.class);
            setData();
        }

        // "Fourth_Page" is written only by onClick after all fields pass validation.
        if (prefs.getPreferencesString(context, "Fourth_Page") != null && !prefs.getPreferencesString(context, "Fourth_Page").equalsIgnoreCase("")) {
            addNewList2 = new Gson().fromJson(prefs.getPreferencesString(context, "Fourth_Page"), AddNewList.class);
            setData1();
        }
    }

    /**
     * Restores the form from the flat object saved by onClick. The icons follow the saved
     * alreadyRegistered flag, while the isAllReadyRegis field is changed only by the reply to the
     * username check.
     */
    private void setData1() {

        et_username.setText(addNewList2.getUsername());
        et_password.setText(addNewList2.getPassword());
        et_confirm_password.setText(addNewList2.getConfirm_password());
        et_transaction.setText(addNewList2.getTransaction_code());
        et_answer.setText(addNewList2.getAnswer());
        int apos=addNewList2.getSecurityPos();
        // The saved index assumes the question list has the same order and length as when it was
        // saved.
        sp_security_que.setSelection(apos);

        //set check

        if (addNewList2.getChecked().equalsIgnoreCase("1")) {
            cb_tnc.setChecked(true);
        } else {
            cb_tnc.setChecked(false);
        }

        if(addNewList2.isAlreadyRegistered())
        {
            wrong.setVisibility(View.VISIBLE);
            right_img.setVisibility(View.GONE);

        }
        else
        {
            wrong.setVisibility(View.GONE);
            right_img.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Same restore as setData1, but the values sit one level down in the "User_DATA" object.
     */
    private void setData() {

        et_username.setText(addNewList1.getAddNewList().getUsername());
        et_password.setText(addNewList1.getAddNewList().getPassword());
        et_confirm_password.setText(addNewList1.getAddNewList().getConfirm_password());
        et_transaction.setText(addNewList1.getAddNewList().getTransaction_code());
        et_answer.setText(addNewList1.getAddNewList().getAnswer());
        int apos=addNewList1.getAddNewList().getSecurityPos();
        sp_security_que.setSelection(apos);

        //set check

        if (addNewList1.getAddNewList().getChecked().equalsIgnoreCase("1")) {
            cb_tnc.setChecked(true);
        } else {
            cb_tnc.setChecked(false);
        }

        if(addNewList1.getAddNewList().isAlreadyRegistered())
        {
            wrong.setVisibility(View.VISIBLE);
            right_img.setVisibility(View.GONE);

        }
        else
        {
            wrong.setVisibility(View.GONE);
            right_img.setVisibility(View.VISIBLE);

        }

    }


    //check the new username against the server
    void callSecondAppNewStep() {

        // The map keeps insertion order (LinkedHashMap): "_deviceid", "_userid" for the logged-in
        // id, then "_newuserid" for the typed name. The timestamp is in seconds and goes both into
        // HttpConstant.TimeStamp and into the request.
        userName = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();

        hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", userName);
        hashMap.put("_newuserid", username);


        long timeStamps = System.currentTimeMillis() / 1000;

        HttpConstant.TimeStamp = String.valueOf(timeStamps);

        // The authentication helper is given the same map before HttpConstant.Signature is read
        // for the request.
        new AuthenticationClass(FourthAddNewActivity.this).testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // The token falls back to an empty string when no "auth_tocken" preference exists.
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }

        rx.Observable<SecondStepMain> call = lanteFenApis.callSecondStepAddNew("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamps), token, hashMap);

        // The request runs on a new thread and its reply is delivered on the main thread, so
        // onNext may change views. onError does nothing, so a failed check leaves the icons and
        // isAllReadyRegis as they were.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondStepMain>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SecondStepMain secondStepMain) {


                        // Success "1" means the name is free: the tick is shown and the flag
                        // cleared. Any other value shows the cross and the server's message and
                        // sets the flag.
                        if (secondStepMain.getSuccess().equalsIgnoreCase("1")) {

                            right_img.setVisibility(View.VISIBLE);
                            wrong.setVisibility(View.GONE);
                            right_img.setImageResource(R.drawable.rght);
                            isAllReadyRegis=false;
                        } else {
                            right_img.setImageResource(R.drawable.wrng);
                            right_img.setVisibility(View.GONE);
                            wrong.setVisibility(View.VISIBLE);
                            isAllReadyRegis=true;
                            String responseMsg = secondStepMain.getResponseMsg();
                            Utils.showSnackBar(context, coordinatorLayout, responseMsg);
                        }
                    }
                });


        // Connectivity is checked after the request has already been subscribed, so a missing
        // connection only adds a snackbar.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, coordinatorLayout, "check internet connection");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_fourth_add_new:

                username = et_username.getText().toString().trim();
                password = et_password.getText().toString().trim();
                confirm_password = et_confirm_password.getText().toString().trim();
                transaction_code = et_transaction.getText().toString().trim();
                answer = et_answer.getText().toString().trim();

                // Fields are checked in order and only the first failure is shown. For example, a
                // password of "abc" fails the length rule, while "abcd" with a confirmation of
                // "abce" fails the match rule.
                if (username.equalsIgnoreCase("") || username == null || username.isEmpty()) {
                    Utils.showSnackBar(context, view, "Please enter username.");
                } else if(isAllReadyRegis){

                    Utils.showSnackBar(context, view,"Username is already registered" +
                            ".Please enter different username.");
                }else if (password.equalsIgnoreCase("") || password == null || password.isEmpty()) {
                    Utils.showSnackBar(context, view, "Please enter password.");
                }

                //check minimum 4 digit
                else if (password.length() < 4) {
                    Utils.showSnackBar(context, view, "Please enter password at least 4 digit.");
                } else if (confirm_password.equalsIgnoreCase("") || confirm_password == null || confirm_password.isEmpty()) {
                    Utils.showSnackBar(context, view, "Please enter confirm password.");
                } else if (!password.equals(confirm_password)) {
                    Utils.showSnackBar(context, view, "Password didn't match!");
                } else if (transaction_code.equalsIgnoreCase("") || transaction_code == null || transaction_code.isEmpty()) {
                    Utils.showSnackBar(context, view, "Please enter transaction code.");
                } else if (security_que == null || security_que.isEmpty() || security_que.equalsIgnoreCase("Select Security Question")) {
                    Utils.showSnackBar(context, view, "Please select security question.");
                } else if (answer.equalsIgnoreCase("") || answer == null || answer.isEmpty()) {
                    Utils.showSnackBar(context, view, "Please enter answer.");
                } else if (checked.equalsIgnoreCase("0")) {
                    Utils.showSnackBar(context, view, "Please agree to terms & condition.");
                } else {
                    // The request is sent before addNewObject is filled. Its reply is delivered on
                    // the main thread and cannot run until this handler returns, so the next step
                    // receives the filled object.
                    callFourthAppNewStep();
                    addNewObject.setSecurityPos(securityPos);
                    addNewObject.setChecked(checked);
                    addNewObject.setUsername(username);
                    addNewObject.setPassword(password);
                    addNewObject.setConfirm_password(confirm_password);
                    addNewObject.setTransaction_code(transaction_code);
                    addNewObject.setSecurity(securityId);
                    addNewObject.setSecurityQueName(security_que);
                    addNewObject.setAnswer(answer);
                    addNewObject.setAlreadyRegistered(isAllReadyRegis);


                    // Saved as "Fourth_Page" JSON so that coming back to this screen restores the
                    // input through setData1.
                    String json = new Gson().toJson(addNewObject);
                    prefs.setPreferencesString(context, "Fourth_Page", json);

                }

                break;

            case R.id.btn_fourth_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    //call fourth add-new step api here.
    void callFourthAppNewStep() {

        // Built like the username check, but the map holds only the device id and the logged-in
        // id; the form values go forward to the next screen through the intent rather than in this
        // request.
        userName = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();

        hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", userName);


        long timeStamps = System.currentTimeMillis() / 1000;

        HttpConstant.TimeStamp = String.valueOf(timeStamps);

        new AuthenticationClass(FourthAddNewActivity.this).testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }

        rx.Observable<FourthStepMain> call = lanteFenApis.callFourthStepAddNew("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamps), token, hashMap);

        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

        // The loader is shown only when connected, and onCompleted or onError hides it again.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderFourthStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, coordinatorLayout, "check internet connection");
        }
    }

    @Override
    public void onCompleted() {

        // Hides the loader after the stream ends, which also covers the failure branch of onNext.
        rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {

        rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
    }

    @Override
    public void onNext(FourthStepMain fourthStepMain) {

        // On success the two branches differ only in the "isEdit" value passed on: "0" stays "0"
        // and any other value is sent as "1".
        if (fourthStepMain.getSuccess().equalsIgnoreCase("1")) {
            rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
            // The next step opens only once the server has accepted this one.
            if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, FifthAddNewActivity.class);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent.putExtra(Constraints.ADDNew, addNewObject);

                intent.putExtra("isEdit", "0");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, FifthAddNewActivity.class);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                intent.putExtra(Constraints.ADDNew, addNewObject);

                intent.putExtra("isEdit", "1");
                startActivity(intent);
            }

        } else {

            // On failure the server's message is shown and the user stays on this screen; the
            // loader is hidden by onCompleted.
            String responseMsg = fourthStepMain.getResponseMsg();
            Utils.showSnackBar(getApplicationContext(), coordinatorLayout, responseMsg);
        }
    }

}
