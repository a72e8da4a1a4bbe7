/*
 * Final review step of the add-new-user flow: it gathers the values entered on four earlier
 * screens, shows them in read-only text views, and posts them to the server as one request. Values
 * come either from the nested AddNewList passed in the intent (isEdit "0") or from four JSON
 * snapshots kept in Prefs (isEdit "1"). Both paths fill the same String fields, which
 * setDataInTextView and callFinalStep then read. Edit links reopen earlier screens in edit mode,
 * and the request result arrives through the Observer callbacks, which hide the loader and show a
 * dialog; on success the stored snapshots are cleared.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Model.AddNew.FinalStepMain;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click listener for the submit, back and edit views, and as the RxJava Observer
 * of the final-step request, so every callback works on this instance's fields.
 */
public class FifthAddNewActivity extends AppCompatActivity implements View.OnClickListener, Observer<FinalStepMain> {

    /**
     * Read-only views for every reviewed value; setDataInTextView fills them once, after the
     * values are loaded.
     */
    TextView tv_sponsor_name, tv_username, tv_place, tv_full_name, tv_birth_date, tv_gender, tv_father_name;
    TextView tv_nominee_name, tv_relation, tv_mobile, tv_email, tv_address, tv_landmark, tv_country, tv_state;
    TextView tv_district, tv_city, tv_pincode, tv_nameonacc, tv_bankname, tv_branch, tv_accountno, tv_ifsccode;
    TextView tv_pancard, tv_user_name, tv_passwrod, tv_transaction_code, tv_security_que, tv_answer;
    SpinnerPlacementAdapter<SpinnerModel> adapter;
    FrameLayout fl_placement;
    Spinner sp_placemnent;
    ArrayList<SpinnerModel> mainlist;
    /**
     * Loader overlay shown while the final request runs; onCompleted, onError and the success
     * branch of onNext hide it.
     */
    RelativeLayout rl_LoaderFourthStepAddNew;

    /**
     * object wraps the intent's AddNewList one level deeper, so the getter chains in getUserData
     * start from it; object1 is the raw extra.
     */
    AddNewList object = new AddNewList();
    AddNewList object1 = new AddNewList();
    boolean isFirstTime;
    /**
     * Working copies of the form values; both load paths write them, and setDataInTextView and
     * callFinalStep read them.
     */
    String sponsor_name;
    String sponsor_user_name;
    String birthday;
    String gender;
    String father_hus_name;
    String nominee_name;
    String relation;
    String country_code;
    String mobile_no;
    String email_id;
    String country;
    String state;
    String district;
    String city;
    String pincode;
    String account_no;
    String bank;
    String branch;
    String ifsc_code;
    String name_on_account;
    String password;
    String confirm_password;
    String answer;
    String title;
    String f_name;
    String l_name;
    String name;
    String pan_card_no;
    String transaction_code;
    String username, address;
    String userName;
    String placement;
    String landmark;
    String security_que;
    ProgressBar pb_fifth;

    Intent intent;
    /**
     * One decoded Prefs snapshot per earlier screen, set only in edit mode.
     */
    AddNewList addNewList1;
    AddNewList addNewList2;
    AddNewList addNewList3;
    AddNewList addNewList4;
    /**
     * Labels shown on screen; the matching id-style fields (gender, country, state, district,
     * city, security_que) are what the request sends instead.
     */
    String countryName, DistrictName, stateName, CityName, GenderName,SecurityName,userData;
    String checked;
    CoordinatorLayout view;
    /**
     * Request parameters, rebuilt on each submit.
     */
    HashMap<String, String> hashMap;
    /**
     * Most recent dialog built by AlertDailogForError; onNext attaches the OK handler to it, so it
     * must be built first.
     */
    Dialog dialog;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main Looper
     * and its Runnables may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Starting value of the progress bar; the thread started in initViews counts it up to 100.
     */
    int status = 80;
    int securityPos=0;
    /**
     * Used as the Context for every Prefs call.
     */
    Context context = this;
    Prefs prefs = new Prefs();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth_add_new);
        // getSerializableExtra gives null when the extra is absent, which the check below guards
        // before wrapping.
        object1 = (AddNewList) getIntent().getSerializableExtra(Constraints.ADDNew);
        if (getIntent().getSerializableExtra(Constraints.ADDNew) != null) {
            object.setAddNewList(object1);

        }

        // The JSON snapshot is stored under User_DATA only on a fresh pass ("0"), so an edit pass
        // leaves the stored copy in place.
        String stringObj = new Gson().toJson(object);
        // Requires the isEdit extra: getStringExtra returns null when it is missing, and
        // equalsIgnoreCase on null would throw.
        if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("0")) {
             prefs.setPreferencesString(context, "User_DATA", stringObj);
        }

        // Must run after setContentView so findViewById can find the layout's views.
        initViews();
    }


    /**
     * Binds views and listeners, starts the progress animation, loads values for the current mode,
     * then writes them to the views; the load has to come before setDataInTextView or the views
     * get nulls.
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // The toolbar arrow goes through onBackPressed so it gets the same exit animation as the
        // back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All seven views share onClick below, which dispatches on view id.
        findViewById(R.id.btn_fifth_add_new).setOnClickListener(this);
        findViewById(R.id.btn_fifth_back).setOnClickListener(this);
        findViewById(R.id.tv_bank_detail_edit).setOnClickListener(this);
        findViewById(R.id.tv_login_detail_edit).setOnClickListener(this);
        findViewById(R.id.tv_sponsor_detail_edit).setOnClickListener(this);
        findViewById(R.id.tv_personal_detail_edit).setOnClickListener(this);
        findViewById(R.id.tv_address_information_edit).setOnClickListener(this);

        tv_sponsor_name = (TextView) findViewById(R.id.tv_sponsor_name);
        view = (CoordinatorLayout) findViewById(R.id.view);
        fl_placement = (FrameLayout) findViewById(R.id.fl_placement);
        sp_placemnent = (Spinner) findViewById(R.id.sp_placemnent);
        rl_LoaderFourthStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderFourthStepAddNew);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_place = (TextView) findViewById(R.id.tv_place);
        pb_fifth = (ProgressBar) findViewById(R.id.pb_fifth);
        tv_full_name = (TextView) findViewById(R.id.tv_full_name);
        tv_birth_date = (TextView) findViewById(R.id.tv_birth_date);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_father_name = (TextView) findViewById(R.id.tv_father_name);
        tv_nominee_name = (TextView) findViewById(R.id.tv_nominee_name);
        tv_relation = (TextView) findViewById(R.id.tv_relation);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_landmark = (TextView) findViewById(R.id.tv_landmark);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_district = (TextView) findViewById(R.id.tv_district);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_pincode = (TextView) findViewById(R.id.tv_pincode);
        tv_nameonacc = (TextView) findViewById(R.id.tv_nameonacc);
        tv_bankname = (TextView) findViewById(R.id.tv_bankname);
        tv_branch = (TextView) findViewById(R.id.tv_branch);
        tv_accountno = (TextView) findViewById(R.id.tv_accountno);
        tv_ifsccode = (TextView) findViewById(R.id.tv_ifsccode);
        tv_pancard = (TextView) findViewById(R.id.tv_pancard);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_passwrod = (TextView) findViewById(R.id.tv_passwrod);
        tv_transaction_code = (TextView) findViewById(R.id.tv_transaction_code);
        tv_security_que = (TextView) findViewById(R.id.tv_security_que);
        tv_answer = (TextView) findViewById(R.id.tv_answer);
        // Animates the step progress bar from 80 up to 100
        new Thread(new Runnable() {
            public void run() {
                // 20 steps of 1 with a 70 ms sleep each, so the bar goes from 80 to 100 in about
                // 1.4 seconds.
                while (status < 100) {
                    status += 1;
                    // setProgress must run on the UI thread, so each step is posted; the posted
                    // Runnable reads status when it runs, which may already be a later value.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pb_fifth.setProgress(status);
                        }
                    });
                    // An interrupt only logs its stack trace; the loop keeps counting.
                    try {
                        Thread.sleep(70);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // Edit mode: every value is rebuilt from the per-screen JSON snapshots in Prefs instead of
        // the intent object.
        if(getIntent().getStringExtra("isEdit").equalsIgnoreCase("1"))
        {
            String second = prefs.getPreferencesString(context, "User_DATA1");
            String fourth = prefs.getPreferencesString(context, "Fourth_Page");
            String third = prefs.getPreferencesString(context, "Third_Page");
            String first = prefs.getPreferencesString(context, "first_page");
            // Each loader decodes one screen's snapshot; every key must hold valid JSON, because
            // Gson returns null for a null string and the getters that follow would then throw.
            setFirstPageData();
            setSecondPageData();
            setThirdPageDate();
            setFourthPageData();

        }
        else{
            // Fresh mode: every value comes from the nested intent object.
            getUserData();
            isFirstTime = prefs.getPreferencesBoolean(context,"isFirstTime");
            isFirstTime =true;
        }

        setDataInTextView();
    }

    /**
     * Sponsor step: sponsor user name, sponsor name and placement, decoded from first_page.
     */
    private void setFirstPageData() {
        addNewList1 = new Gson().fromJson(prefs.getPreferencesString(context, "first_page"), AddNewList.class);
        sponsor_user_name = addNewList1.getSponsor_user_name();
        sponsor_name = addNewList1.getSponsor_name();
        placement = addNewList1.getPlacement();
    }

    /**
     * Personal and address values share one snapshot, User_DATA1.
     */
    private void setSecondPageData() {
        addNewList2 = new Gson().fromJson(prefs.getPreferencesString(context, "User_DATA1"), AddNewList.class);
        title = addNewList2.getTitle();
        f_name = addNewList2.getFirst_name();
        l_name = addNewList2.getLast_name();
        // Joins title, first and last name with single spaces, e.g. "Mr", "A", "B" gives "Mr A B";
        // a null part appears as the text "null" through string concatenation.
        name = title + " " + f_name + " " + l_name;
        birthday = addNewList2.getBirthday();
        gender = addNewList2.getStrgender();
        father_hus_name = addNewList2.getFather_hus_name();
        nominee_name = addNewList2.getNominee_name();
        relation = addNewList2.getRelation();
        country_code = addNewList2.getCountry_code();
        mobile_no = addNewList2.getMobile_no();
        email_id = addNewList2.getEmail_id();
        address = addNewList2.getAddress();
        landmark = addNewList2.getLandmark();
        country = addNewList2.getStrcountry();
        state = addNewList2.getState();
        district = addNewList2.getDistrict();
        city = addNewList2.getCity();
        // Display labels are kept next to the ids read above; the views show these, the request
        // sends the ids.
        countryName = addNewList2.getCountryName();
        DistrictName = addNewList2.getDistrictName();
        stateName = addNewList2.getStateName();
        CityName = addNewList2.getCityName();
        GenderName = addNewList2.getGenderName();
        pincode = addNewList2.getPincode();

    }

    /**
     * Bank step values, decoded from Third_Page.
     */
    private void setThirdPageDate() {
        addNewList3 = new Gson().fromJson(prefs.getPreferencesString(context, "Third_Page"), AddNewList.class);
        name_on_account = addNewList3.getName_on_account();
        bank = addNewList3.getBank();
        branch = addNewList3.getBranch();
        account_no = addNewList3.getAccount_no();
        ifsc_code = addNewList3.getIfsc_code();
        pan_card_no = addNewList3.getPan_card_no();
    }

    /**
     * Login step values, decoded from Fourth_Page, including the security question's id, label and
     * list position.
     */
    private void setFourthPageData() {
        addNewList4 = new Gson().fromJson(prefs.getPreferencesString(context, "Fourth_Page"), AddNewList.class);
        username = addNewList4.getUsername();
        password = addNewList4.getPassword();
        confirm_password = addNewList4.getConfirm_password();
        transaction_code = addNewList4.getTransaction_code();
        security_que = addNewList4.getSecurity();
        SecurityName = addNewList4.getSecurityQueName();
        securityPos = addNewList4.getSecurityPos();
        answer = addNewList4.getAnswer();
        checked = addNewList4.getChecked();
    }

    /**
     * Walks the nested AddNewList chain: object.getAddNewList() holds the login step and each
     * further getAddNewList() goes back one screen, so four hops reach the sponsor step, three the
     * personal and address step, and two the bank step.
     */
    public void getUserData() {
        sponsor_user_name = object.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getSponsor_user_name();
        sponsor_name = object.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getSponsor_name();
        placement = object.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getPlacement();
        // The placement list is read only on this path; edit mode leaves mainlist unset.
        mainlist = object.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getListPlacement();
        title = object.getAddNewList().getAddNewList().getAddNewList().getTitle();
        f_name = object.getAddNewList().getAddNewList().getAddNewList().getFirst_name();
        l_name = object.getAddNewList().getAddNewList().getAddNewList().getLast_name();
        name = title + " " + f_name + " " + l_name;
        birthday = object.getAddNewList().getAddNewList().getAddNewList().getBirthday();
        gender = object.getAddNewList().getAddNewList().getAddNewList().getStrgender();
        father_hus_name = object.getAddNewList().getAddNewList().getAddNewList().getFather_hus_name();
        nominee_name = object.getAddNewList().getAddNewList().getAddNewList().getNominee_name();
        relation = object.getAddNewList().getAddNewList().getAddNewList().getRelation();
        country_code = object.getAddNewList().getAddNewList().getAddNewList().getCountry_code();
        mobile_no = object.getAddNewList().getAddNewList().getAddNewList().getMobile_no();
        email_id = object.getAddNewList().getAddNewList().getAddNewList().getEmail_id();
        address = object.getAddNewList().getAddNewList().getAddNewList().getAddress();
        landmark = object.getAddNewList().getAddNewList().getAddNewList().getLandmark();
        country = object.getAddNewList().getAddNewList().getAddNewList().getStrcountry();
        state = object.getAddNewList().getAddNewList().getAddNewList().getState();
        district = object.getAddNewList().getAddNewList().getAddNewList().getDistrict();
        city = object.getAddNewList().getAddNewList().getAddNewList().getCity();
        countryName = object.getAddNewList().getAddNewList().getAddNewList().getCountryName();
        DistrictName = object.getAddNewList().getAddNewList().getAddNewList().getDistrictName();
        stateName = object.getAddNewList().getAddNewList().getAddNewList().getStateName();
        CityName = object.getAddNewList().getAddNewList().getAddNewList().getCityName();
        GenderName = object.getAddNewList().getAddNewList().getAddNewList().getGenderName();
        pincode = object.getAddNewList().getAddNewList().getAddNewList().getPincode();

        // Two hops: bank step values.
        name_on_account = object.getAddNewList().getAddNewList().getName_on_account();
        bank = object.getAddNewList().getAddNewList().getBank();
        branch = object.getAddNewList().getAddNewList().getBranch();
        account_no = object.getAddNewList().getAddNewList().getAccount_no();
        ifsc_code = object.getAddNewList().getAddNewList().getIfsc_code();
        pan_card_no = object.getAddNewList().getAddNewList().getPan_card_no();

        // One hop: login step values.
        username = object.getAddNewList().getUsername();
        password = object.getAddNewList().getPassword();
        confirm_password = object.getAddNewList().getConfirm_password();
        transaction_code = object.getAddNewList().getTransaction_code();
        security_que = object.getAddNewList().getSecurity();
        SecurityName = object.getAddNewList().getSecurityQueName();
        securityPos =object.getAddNewList().getSecurityPos();
        answer = object.getAddNewList().getAnswer();
        checked = object.getAddNewList().getChecked();

    }

    /**
     * Shows labels rather than ids for gender, country, state, district, city and security
     * question; tv_sponsor_name receives sponsor_user_name and tv_username receives sponsor_name.
     */
    private void setDataInTextView() {
        tv_sponsor_name.setText(sponsor_user_name);
        tv_username.setText(sponsor_name);
        tv_place.setText(placement);
        tv_full_name.setText(name);
        tv_birth_date.setText(birthday);
        tv_gender.setText(GenderName);
        tv_father_name.setText(father_hus_name);
        tv_nominee_name.setText(nominee_name);
        tv_relation.setText(relation);
        tv_mobile.setText(mobile_no);
        tv_email.setText(email_id);
        tv_address.setText(address);
        tv_landmark.setText(landmark);
        tv_country.setText(countryName);
        tv_state.setText(stateName);
        tv_district.setText(DistrictName);
        tv_city.setText(CityName);
        tv_pincode.setText(pincode);
        tv_nameonacc.setText(name_on_account);
        tv_bankname.setText(bank);
        tv_branch.setText(branch);
        tv_accountno.setText(account_no);
        tv_ifsccode.setText(ifsc_code);
        tv_pancard.setText(pan_card_no);
        tv_user_name.setText(username);
        tv_passwrod.setText(password);
        tv_transaction_code.setText(transaction_code);
        tv_security_que.setText(SecurityName);
        tv_answer.setText(answer);

    }

    /**
     * Dispatches by view id; ids with no case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit sends every loaded value in a single request.
            case R.id.btn_fifth_add_new:
                callFinalStep();
                break;
            case R.id.btn_fifth_back:
                onBackPressed();
                break;
            // Each edit link opens an earlier screen with isEdit "1", ARG_PAGE "1" and the wrapped
            // object as user_data; this screen stays on the back stack beneath it.
            case R.id.tv_bank_detail_edit:
                intent = new Intent(this, ThirdAddNewActivity.class);
                intent.putExtra("ARG_PAGE", "1");
                intent.putExtra("user_data", object);
                intent.putExtra("isEdit", "1");
                startActivity(intent);
                break;
            case R.id.tv_login_detail_edit:
                intent = new Intent(this, FourthAddNewActivity.class);
                intent.putExtra("ARG_PAGE", "1");
                intent.putExtra("user_data", object);
                intent.putExtra("isEdit", "1");
                startActivity(intent);
                break;
            case R.id.tv_sponsor_detail_edit:
                intent = new Intent(this, FirstAddNewActivity.class);
                intent.putExtra("ARG_PAGE", "1");
                intent.putExtra("user_data", object);
                intent.putExtra("isEdit", "1");
                startActivity(intent);
                break;
            // The personal and address links open the same SecondAddNewActivity, matching that
            // both sets of values come from the User_DATA1 snapshot.
            case R.id.tv_personal_detail_edit:
                intent = new Intent(this, SecondAddNewActivity.class);
                intent.putExtra("ARG_PAGE", "1");
                intent.putExtra("user_data", object);
                intent.putExtra("isEdit", "1");
                startActivity(intent);
                break;
            case R.id.tv_address_information_edit:
                intent = new Intent(this, SecondAddNewActivity.class);
                intent.putExtra("ARG_PAGE", "1");
                intent.putExtra("user_data", object);
                intent.putExtra("isEdit", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * super finishes the activity, and the transition set right after it replaces the default exit
     * animation with left_in/right_out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    //Api call for final adding user
    void callFinalStep() {
        // The logged-in user's id from Prefs is sent as _userid.
        userName = prefs.getPreferencesString(context, "login_id");
        // The Android ID is kept in the static Constraints.deviceId and in Prefs, and sent as
        // _deviceid.
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        hashMap = new LinkedHashMap<>();
        // Current Unix time in whole seconds, e.g. 1234567 ms gives 1234; the same value goes to
        // HttpConstant.TimeStamp and to the timestamp argument of the request.
        long currentTimeFiveMinutesLess = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(currentTimeFiveMinutesLess);
        // testApiCall receives the map while it is still empty, before any field is added;
        // HttpConstant.Signature is read after this call and sent with the request.
        AuthenticationClass authenticationClass = new AuthenticationClass(FifthAddNewActivity.this);
        authenticationClass.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        // LinkedHashMap keeps insertion order, so the parameters go out in the order they are put
        // here.
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", userName);
        hashMap.put("_placement", placement);
        hashMap.put("_title", title);
        hashMap.put("_fname", f_name);
        hashMap.put("_lname", l_name);
        hashMap.put("_dob", birthday);
        hashMap.put("_gender", gender);
        hashMap.put("_contactperson", father_hus_name);
        hashMap.put("_nominee", nominee_name);
        hashMap.put("_relation", relation);
        hashMap.put("_countrycode", country_code);
        hashMap.put("_mobileno", mobile_no);
        hashMap.put("_email", email_id);
        hashMap.put("_country", country);
        hashMap.put("_state", state);
        hashMap.put("_district", district);
        hashMap.put("_city", city);
        hashMap.put("_address", address);
        hashMap.put("_landmark", landmark);
        hashMap.put("_pincode", pincode);
        hashMap.put("_nameonacc", name_on_account);
        hashMap.put("_bank", bank);
        hashMap.put("_branch", branch);
        hashMap.put("_accountno", account_no);
        hashMap.put("_ifsccode", ifsc_code);
        hashMap.put("_pancard", pan_card_no);
        hashMap.put("_username", username);
        hashMap.put("_password", password);
        hashMap.put("_confirmpassword", confirm_password);
        hashMap.put("_transaction", transaction_code);
        hashMap.put("_securityque", security_que);
        hashMap.put("_answer", answer);
        hashMap.put("_checked", checked);


        // The auth token falls back to "" when Prefs returns null for it.
        String auth_key = "YOUR_API_AUTH_KEY";
        String auth_tockent = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs
                .getPreferencesString(context, "auth_tocken") : "";

        // The request runs on a new thread and results come back on the main thread, where onNext,
        // onError and onCompleted change views; this activity is the subscriber.
        lanteFenApis.callFifthStepAddNew(auth_key, HttpConstant.Signature, String.valueOf(currentTimeFiveMinutesLess), auth_tockent, hashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        // This check runs after the subscribe above: a reported connection shows the loader,
        // otherwise a snackbar is shown.
        if (Utils.isInternetConnected(context))
            rl_LoaderFourthStepAddNew.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(), view, "check internet connection");
    }

    /**
     * The stream ended normally, so the loader is hidden.
     */
    @Override
    public void onCompleted() {
        rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
    }

    /**
     * The loader is hidden; no message is shown for the error.
     */
    @Override
    public void onError(Throwable e) {
        rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
    }

    @Override
    public void onNext(final FinalStepMain finalStepMain) {
        // getSuccess must not be null; "1" in any case counts as success, any other value as
        // failure.
        if (finalStepMain.getSuccess().equalsIgnoreCase("1")) {
            rl_LoaderFourthStepAddNew.setVisibility(View.GONE);
            // AlertDailogForError assigns the dialog field, so it has to run before
            // dialog.findViewById below.
            AlertDailogForError(finalStepMain.getResponseMsg());
            // Each of the five snapshot keys is removed and then written back as an empty string.
            prefs.removePreferance(context,"User_DATA1");
            prefs.removePreferance(context,"Fourth_Page");
            prefs.removePreferance(context,"Third_Page");
            prefs.removePreferance(context,"User_DATA");
            prefs.removePreferance(context,"first_page");
            prefs.setPreferencesString(context, "User_DATA1","");
            prefs.setPreferencesString(context, "Fourth_Page","");
            prefs.setPreferencesString(context, "Third_Page","");
            prefs.setPreferencesString(context, "User_DATA","");
            prefs.setPreferencesString(context, "first_page","");

            // OK dismisses the dialog and opens MainActivity; this screen is not finished here.
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(FifthAddNewActivity.this,MainActivity.class);
                    startActivity(intent);

                }
            });
        } else {
            // Failure: OK only dismisses, leaving the user on this screen to edit and submit
            // again.
            AlertDailogForError(finalStepMain.getResponseMsg());
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

        }

    }

    /**
     * Builds a new Dialog on every call, replacing the dialog field, and shows msg in tv_alert;
     * callers attach the OK handler afterwards.
     */
    void AlertDailogForError(String msg) {

        dialog = new Dialog(FifthAddNewActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);

        tv_alert.setText(msg);
        // The window fills the width and wraps its height, with gravity RIGHT | CENTER and an x
        // offset of -500.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER;
        wmlp.x = -500;

        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can dismiss the dialog without the OK handler running.
        dialog.setCancelable(true);
        dialog.show();

    }


}
