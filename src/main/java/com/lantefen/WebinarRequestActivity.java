/*
 * Collects the people for a webinar request: the requesting member, filled from a cached schedule
 * JSON, plus one observer and two coordinators picked through a member search. Tapping one of
 * three username fields opens a search dialog; each text change calls a signed member-search API,
 * and the results fill a list whose adapter calls back into setObserverData. That callback stores
 * the chosen ids in fields and fills the matching inputs. The submit button passes the training
 * id, those ids and every field's text to the schedule adapter's submitBasicInfo. A tag, "ob",
 * "c1" or "c2", travels from the click through the search, the adapter and the callback, and
 * decides which group of fields gets filled.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.InvoiceMemberSearchAdapter1;
import com.lantefen.Adapter.ScheduleDateAdapter1;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.Model.GetTrainingObserverDataMemberDetails;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.WebinarMemeberListResponse;
import com.lantefen.Model.WebinarMemeberListResponseMemberDetails;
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

public class WebinarRequestActivity extends AppCompatActivity implements android.view.View.OnClickListener {
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    Prefs prefs = new Prefs();
    /**
     * Four groups of inputs: the _md fields hold the requesting member, the observer fields the
     * observer, and _c1 and _c2 the two coordinators.
     */
    EditText et_user_name_md, et_name_md, et_rank_md, ed_name_obsevers, et_rank_observes, et_email_observers,
            et_mobile_observers, ed_name_c1, et_rank_c1, et_email_c1, et_mobile_c1, ed_name_c2, et_rank_c2, et_email_c2, et_mobile_c2;
    /**
     * These are TextViews with click handlers, so a username is set only by picking a search
     * result, not by typing.
     */
    TextView et_user_name_obsevers, et_user_name_c1, et_user_name_c2;
    RelativeLayout linear_search, rl_coor1, rl_coor2;
    Button btn_second_add_new;
    RecyclerView recycler_schedule_detail;
    ScheduleDateAdapter1 eventDateAdapter;
    List<GetTrainingObserverDataMemberDetails> getObserverlist = new ArrayList<>();
    /**
     * Rows shown and edited through eventDateAdapter; it starts with one row whose fields are all
     * empty strings.
     */
    List<AddEventPojo> addMorePojosList;
    RecyclerView autoSearchList;
    /**
     * The search dialog opened most recently; webinarSearch replaces it on every call and
     * setObserverData dismisses it.
     */
    Dialog dialog1;
    RelativeLayout rl_observer_name;
    TimeSchedularGetData schedularGetData;
    CoordinatorLayout cl_schedule_training, cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew, rl_LoaderSecondStepAddNew1;
    String training_id;
    /**
     * The ids start as "" so submitBasicInfo receives empty strings rather than null for any role
     * not yet picked. The *Id fields take a result's traning_id value, and the loginId fields its
     * memberID.
     */
    String observerId = "", CoordinatorId1 = "", CoordinatorId2 = "", loginId = "", c_loginId1 = "", c_loginId2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_request);
        recycler_schedule_detail = (RecyclerView) findViewById(R.id.recycler_schedule_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // Define the action when the back icon is pressed on the action bar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The training id from the launching intent is kept only to be passed through on submit.
        training_id = getIntent().getExtras().getString("train_id");
        et_user_name_md = (EditText) findViewById(R.id.et_user_name_md);
        et_name_md = (EditText) findViewById(R.id.et_name_md);
        et_rank_md = (EditText) findViewById(R.id.et_rank_md);
        et_user_name_obsevers = (TextView) findViewById(R.id.et_user_name_obsevers);
        ed_name_obsevers = (EditText) findViewById(R.id.ed_name_obsevers);
        et_rank_observes = (EditText) findViewById(R.id.et_rank_observes);
        et_email_observers = (EditText) findViewById(R.id.et_email_observers);
        et_mobile_observers = (EditText) findViewById(R.id.et_mobile_observers);
        btn_second_add_new = (Button) findViewById(R.id.btn_second_add_new);

        et_user_name_c1 = (TextView) findViewById(R.id.et_user_name_c1);
        ed_name_c1 = (EditText) findViewById(R.id.ed_name_c1);
        et_rank_c1 = (EditText) findViewById(R.id.et_rank_c1);
        et_email_c1 = (EditText) findViewById(R.id.et_email_c1);
        et_mobile_c1 = (EditText) findViewById(R.id.et_mobile_c1);

        et_user_name_c2 = (TextView) findViewById(R.id.et_user_name_c2);
        ed_name_c2 = (EditText) findViewById(R.id.ed_name_c2);
        et_rank_c2 = (EditText) findViewById(R.id.et_rank_c2);
        et_email_c2 = (EditText) findViewById(R.id.et_email_c2);
        et_mobile_c2 = (EditText) findViewById(R.id.et_mobile_c2);

        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        linear_search = (RelativeLayout) findViewById(R.id.linear_search);
        rl_observer_name = (RelativeLayout) findViewById(R.id.rl_observer_name);
        rl_coor1 = (RelativeLayout) findViewById(R.id.rl_coor1);
        rl_coor2 = (RelativeLayout) findViewById(R.id.rl_coor2);
        btn_second_add_new.setOnClickListener(this);
        et_user_name_obsevers.setOnClickListener(this);
        et_user_name_c1.setOnClickListener(this);
        et_user_name_c2.setOnClickListener(this);
        addMorePojosList = new ArrayList<>();
        AddEventPojo addEventPojo1 = new AddEventPojo();
        addEventPojo1.setFromDate("");
        addEventPojo1.set_title("");
        addEventPojo1.set_timing("");
        addEventPojo1.set_description("");
        addEventPojo1.set_duration("");
        addEventPojo1.set_remarks("");
        // Seeding one blank row means the schedule list shows one entry to fill in when the screen
        // opens.
        addMorePojosList.add(addEventPojo1);
        recycler_schedule_detail.setLayoutManager(new LinearLayoutManager(this));
        recycler_schedule_detail.setNestedScrollingEnabled(false);
        // The adapter gets this list together with the screen's snackbar container and loader, and
        // it performs the final submit.
        eventDateAdapter = new ScheduleDateAdapter1(context, WebinarRequestActivity.this, recycler_schedule_detail, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
        recycler_schedule_detail.setAdapter(eventDateAdapter);
        //get time schedule data from prefs
        if (prefs.getPreferencesString(context, "TimeScheduleData") != null) {
            String OrdercolsingStatusData = prefs.getPreferencesString(context, "TimeScheduleData");
            if (OrdercolsingStatusData != null && !OrdercolsingStatusData.equals("")) {
                schedularGetData = new Gson().fromJson(OrdercolsingStatusData, TimeSchedularGetData.class);
                setData();
            }
        }
    }
    //set member details

    private void setData() {
        // Copies username, name and rank from the cached schedule's user data into the
        // requesting-member fields.
        et_user_name_md.setText(schedularGetData.getUser_data().getUsername());
        et_name_md.setText(schedularGetData.getUser_data().getName());
        et_rank_md.setText(schedularGetData.getUser_data().getRank());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_second_add_new:
                // Argument order matters: for the observer it is id, name, mobile, rank, email,
                // login id; for each coordinator it is id, name, rank, email, mobile, login id, so
                // mobile and rank swap places between the two.
                eventDateAdapter.submitBasicInfo(training_id, observerId, ed_name_obsevers.getText().toString(), et_mobile_observers.getText().toString(), et_rank_observes.getText().toString(),
                        et_email_observers.getText().toString(), loginId, CoordinatorId1, ed_name_c1.getText().toString(), et_rank_c1.getText().toString(), et_email_c1.getText().toString(),
                        et_mobile_c1.getText().toString(), c_loginId1, CoordinatorId2, ed_name_c2.getText().toString(), et_rank_c2.getText().toString(), et_email_c2.getText().toString(), et_mobile_c2.getText().toString(),
                        c_loginId2);
                break;
            case R.id.et_user_name_obsevers:
                webinarSearch("ob");
                break;
            case R.id.et_user_name_c1:
                webinarSearch("c1");
                break;
            case R.id.et_user_name_c2:
                webinarSearch("c2");
                break;

        }
    }

    //show search dialog
    public void webinarSearch(String tag) {
        // A new dialog is built on every call, and autoSearchList, the loader and the snackbar
        // container are repointed at its views, so results and the loader appear in the latest
        // dialog.
        dialog1 = new Dialog(WebinarRequestActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.webinar_search_dialog);
        autoSearchList = (RecyclerView) dialog1.findViewById(R.id.autoSearchList);
        final EditText auto_search = (EditText) dialog1.findViewById(R.id.auto_search);
        cl_schedule_training1 = (CoordinatorLayout) dialog1.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) dialog1.findViewById(R.id.rl_LoaderSecondStepAddNew);
        // The watcher keeps the tag passed to webinarSearch, so every search typed in this dialog
        // is for the same role.
        auto_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends its own request: typing "abc" searches "a", then
                // "ab", then "abc". Clearing the box hides the list and sends nothing.
                if (!s.toString().isEmpty()) {
                    autoSearchList.setVisibility(View.VISIBLE);
                    hitApi(tag, s.toString());
                } else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });
        dialog1.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        // Places the dialog at the vertical centre of the right edge; x then shifts it 500 pixels
        // horizontally from that anchor.
        wmlp.gravity = Gravity.CENTER | Gravity.RIGHT;
        wmlp.x = -500;
        // A transparent window background lets only the dialog layout's own shape show.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }

    //show search dialog set recycler adapter

    public void search_Recycler(ArrayList<WebinarMemeberListResponseMemberDetails> memberDetails, String type) {
        // A new adapter is built for each response, replacing the list shown before. The type is
        // passed in so the adapter can report back which role a picked member fills; any exception
        // here is only printed.
        try {
            LinearLayoutManager llm = new LinearLayoutManager(appCompatActivity);
            autoSearchList.setLayoutManager(llm);
            autoSearchList.setVisibility(View.VISIBLE);
            InvoiceMemberSearchAdapter1 invoiceMemberSearchAdapter = new InvoiceMemberSearchAdapter1(appCompatActivity, context, memberDetails, WebinarRequestActivity.this, type);
            autoSearchList.setAdapter(invoiceMemberSearchAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //set name and contact details
    public void setObserverData(String type, String field1, String field2, String email, String mobileNo, String rank, String memberID, String traning_id, String name) {
        // The dialog closes first; type then picks the group to fill, and a type other than the
        // three known tags only closes it.
        dialog1.dismiss();
        if (type.equals("ob")) {
            // The result's traning_id value becomes the id sent on submit, while memberID is both
            // stored and shown as the username.
            observerId = traning_id;
            loginId = memberID;
            et_user_name_obsevers.setText(loginId);
            ed_name_obsevers.setText(name);
            et_rank_observes.setText(rank);
            et_email_observers.setText(email);
            et_mobile_observers.setText(mobileNo);
        }
        if (type.equals("c1")) {
            CoordinatorId1 = traning_id;
            c_loginId1 = memberID;
            et_user_name_c1.setText(c_loginId1);
            ed_name_c1.setText(name);
            et_email_c1.setText(email);
            et_mobile_c1.setText(mobileNo);
            et_rank_c1.setText(rank);
        }
        if (type.equals("c2")) {
            CoordinatorId2 = traning_id;
            c_loginId2 = memberID;
            et_user_name_c2.setText(c_loginId2);
            ed_name_c2.setText(name);
            et_email_c2.setText(email);
            et_mobile_c2.setText(mobileNo);
            et_rank_c2.setText(rank);
        }
    }

    /**
     * Sends one member search for the typed text and, on success, fills the dialog's list with the
     * results; type does not change the request, it is only handed on with the results.
     */
    private void hitApi(final String type, String ob_search) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // The device id is read from ANDROID_ID again before each request and stored in the shared
        // Constraints, which other code can also read.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        //request parameters
        HashMap<String, String> jsonField = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so the fields are iterated as _deviceid, _userid,
        // _request_userid.
        jsonField.put("_deviceid", Constraints.deviceId);
        jsonField.put("_userid", Constraints.loginId);
        // All three tags put the search text under the same key, so the request is identical for
        // every role; any other tag sends no _request_userid.
        if (type.equals("ob")) jsonField.put("_request_userid", ob_search);
        else if (type.equals("c1")) jsonField.put("_request_userid", ob_search);
        else if (type.equals("c2")) jsonField.put("_request_userid", ob_search);
        // Unix time in whole seconds: 12345678 ms becomes 12345.
        long timestamp1 = System.currentTimeMillis() / 1000;
        // The same seconds value is stored globally before testApiCall runs and is also passed to
        // the API call, so both see one timestamp.
        HttpConstant.TimeStamp = String.valueOf(timestamp1);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(jsonField);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        // Falls back to an empty token when no auth token is saved.
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            token = prefs.getPreferencesString(context, "auth_tocken");
        // The request runs on a new thread and the callbacks on the main thread, so they can
        // change views directly.
        lanteFenApis.callObserverApi1("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(timestamp1), token, jsonField).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<WebinarMemeberListResponse>() {
                    @Override
                    public void onCompleted() {
                        // Each terminal callback hides the loader, so it does not stay visible
                        // after an error.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(WebinarMemeberListResponse webinarMemeberListResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // The list changes only when success is "1" and at least one member came
                        // back; otherwise the previous results stay shown.
                        if (webinarMemeberListResponse.getSuccess().equalsIgnoreCase("1")) {
                            if (webinarMemeberListResponse.getMemberDetails().size() > 0) {
                                search_Recycler(webinarMemeberListResponse.getMemberDetails(), type);
                            }
                        }
                    }
                });
        // This check runs after the request has already been subscribed: online, it shows the
        // loader again; offline, it shows a snackbar inside the dialog.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }
}
