/*
 * Runs a registration form for an anniversary event. On creation it fetches the event data: room
 * options, age data, payment options and the user's details. The results fill a room-type spinner
 * and the user fields. Member rows live in addMorePojosList, shown through a
 * SeventhAniversaryAdapter, and are filled from a member search or as "Other Member", always into
 * the row at Constraints.Position. Totals are recomputed by setAmountdata whenever the room or the
 * list changes. Submit reads the checkbox flag strings and payment fields and passes them to the
 * adapter's submitBasicInfo, using the event id from the last successful event response.
 */
package com.lantefen;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.SeventhAniverAdapter;
import com.lantefen.Adapter.SeventhAniverAgeAdapter;
import com.lantefen.Adapter.SeventhAniversaryAdapter;
import com.lantefen.Adapter.SeventhAniversarySearchAdapter;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.AnniversaryEventAgeResponse;
import com.lantefen.Model.GetDataSeventhMonth;
import com.lantefen.Model.GetDataSeventhMonthEvent_room_options;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.SeventhAniverPojo;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Ui.DatepickerAniver;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the Observer for member-search responses only: callProjectionApi subscribes this
 * activity, so onNext, onError and onCompleted below receive search results, while the event fetch
 * in hitApi uses its own anonymous Observer.
 */
public class ActivitySeventhAniversary extends AppCompatActivity implements Observer<ProjectionGetSearchData> {

    public RelativeLayout addtional_members;
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    public RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    TextView tv_title, tv_data, tv_calender, select_date, other_member, total_member, total_amount, note;
    EditText autoSearch, no_of_joining, no_of_peoples, et_rpv, et_address, et_reference_num, et_travel_fund_amount, et_amount_paid, et_apv;
    LinearLayout linear_add, linear_search, ll_payment, ll_travel_fund, ll_romm_addmore, ll_yes;
    ImageView mSearch;
    LinearLayout parent_layout;
    NestedScrollView nestedScrollView;
    Button submitButton;
    Context context = this;
    /**
     * Member rows. The adapters are built with this list, and setAmountdata replaces this field
     * with whatever list it is given.
     */
    List<SeventhAniverPojo> addMorePojosList = new ArrayList<>();
    Prefs prefs = new Prefs();
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses = new ArrayList<>();
    /**
     * True while the search panel is open, so that back first closes the panel instead of leaving
     * the screen.
     */
    boolean isFirstClickSerach;
    RecyclerView autoSearchList,rv_projection;
    AppCompatActivity appCompatActivity = this;
    SpinnerPlacementAdapter<SpinnerModel> adapter;
    SeventhAniversaryAdapter addMoreAdapter;
    ProjectionMain projectionMain;
    String valueBack;
    CheckBox cb_samebilling, cb_no,cb_axis, cb_yes_bnk,cb_travel,cb_no_travel;
    /**
     * userRoomType follows the spinner selection; the other three are derived from the flag
     * strings only when submit is pressed.
     */
    String userRoomType,bankType,payementType,utilizeTravel;
    /**
     * Each flag is "0" or "1" and is kept in step with its checkbox by the listeners in onCreate;
     * submit turns them into payment, bank and travel values.
     */
    String isCheckYes = "0",isCheckNo = "0", isCheckAxis = "0", isCheckYesbnk = "0", isCheckTravelNo = "0", isCheckTravelyes = "0";
    /**
     * Kept so each new search can cancel the previous one and a late reply for an older query
     * cannot replace newer results.
     */
    Subscription searchSubscription;
    EditText amount;
    SpinnerPlacementAdapter<SpinnerModel> adapter1;
    static Button add_member;
    Spinner sp_placemnent;
    RelativeLayout rl_utilize;
    SeventhAniverAdapter spiAdapter;
    SeventhAniverAgeAdapter spiageAdapter;
    /**
     * Last successful event response; it stays null until hitApi's onNext accepts one, and adding
     * a member, choosing "Other Member" or submitting read from it.
     */
    GetDataSeventhMonth getObserverlist;
    /**
     * Backing list of the room spinner's adapter; it is cleared and refilled in place so that
     * notifyDataSetChanged on that same adapter shows the new options.
     */
    List<GetDataSeventhMonthEvent_room_options> mainlist = new ArrayList<>();
    List<AnniversaryEventAgeResponse> agelist = new ArrayList<>();


    /**
     * Binds the views, wires every listener, starts the event fetch and sets the member label from
     * the "isFrom" extra; the label is later rewritten by setAmountdata once data arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_aniversary);
        // Resets the shared row index so that search picks and "Other Member" write into the first
        // row unless other code moves it.
        Constraints.Position = 0;
        submitButton = findViewById(R.id.btn_submit);
        tv_title = findViewById(R.id.tv_title);
        tv_data = findViewById(R.id.tv_data);
        tv_calender = findViewById(R.id.tv_calender2);
        total_amount = findViewById(R.id.total_amount);
        select_date = findViewById(R.id.select_date);
        note = findViewById(R.id.note);
        et_apv = findViewById(R.id.et_apv);
        et_rpv = findViewById(R.id.et_rpv);
        et_amount_paid = findViewById(R.id.et_amount_paid);
        autoSearchList = findViewById(R.id.autoSearchList);
        autoSearchList.setLayoutManager(new LinearLayoutManager(this));
        no_of_joining = findViewById(R.id.no_of_joining);
        et_address = findViewById(R.id.et_address);
        et_travel_fund_amount = findViewById(R.id.et_travel_fund_amount);
        et_reference_num = findViewById(R.id.et_reference_num);
        no_of_peoples = findViewById(R.id.no_of_peoples);
        linear_search = findViewById(R.id.linear_search);
        add_member = findViewById(R.id.add_member);
        add_member.setVisibility(View.GONE);
        addtional_members = findViewById(R.id.addtional_members);
        rl_utilize = findViewById(R.id.rl_utilize);
        ll_yes = findViewById(R.id.ll_yes);
        linear_add = findViewById(R.id.linear_add);
        ll_travel_fund = findViewById(R.id.ll_travel_fund);
        ll_payment = findViewById(R.id.ll_payment);
        addtional_members.setVisibility(View.VISIBLE);
        ll_travel_fund.setVisibility(View.GONE);
        mSearch = findViewById(R.id.imageView);
        cb_samebilling = findViewById(R.id.cb_samebilling);
        cb_no = findViewById(R.id.cb_no);
        cb_travel= findViewById(R.id.cb_travel);
        cb_no_travel= findViewById(R.id.cb_no_travel);
        cb_axis = findViewById(R.id.cb_axis);
        cb_yes_bnk  = findViewById(R.id.cb_yes_bnk);
        sp_placemnent = findViewById(R.id.program_schedule);
        amount = findViewById(R.id.amount);
        other_member = findViewById(R.id.other_member);
        total_member = findViewById(R.id.total_member);
        ll_romm_addmore  = findViewById(R.id.ll_romm_addmore);
        other_member.setVisibility(View.VISIBLE);
        // The people count starts at zero because there are no member rows until the add button is
        // pressed.
        no_of_peoples.setText("0");
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        findViewById(R.id.btn_fourth_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        parent_layout = findViewById(R.id.parent_layout);
        autoSearch = findViewById(R.id.auto_search);
initView();
        linear_search.setVisibility(View.GONE);
        parent_layout.setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        rv_projection = findViewById(R.id.rv_projection);
        rv_projection.setLayoutManager(new LinearLayoutManager(this));
        rv_projection.setNestedScrollingEnabled(false);
        // Starts with the still-empty row list; the adapter receives this activity and the loader
        // view.
        addMoreAdapter = new SeventhAniversaryAdapter(context, addMorePojosList, rv_projection, projectionMain, ActivitySeventhAniversary.this,rl_LoaderSecondStepAddNew);
        rv_projection.setAdapter(addMoreAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the last number in the "Total Member" label is the member count
                String txt = total_member.getText().toString();
                // Takes the last signed integer in the label, so "Total Member :  4" gives "4". If
                // the label has no digits, totalMembers stays "" and an empty count is submitted.
                Pattern p = Pattern.compile("-?\\d+");
                Matcher m = p.matcher(txt);
                String totalMembers="";
                while (m.find()) {
                   totalMembers = m.group();
                }
                // Payment type is "1" only while the yes box of the first pair is checked;
                // otherwise, including when neither box was ever touched, it is "0".
                if(isCheckYes=="1"){
                    payementType = "1";
                }else {
                    payementType = "0";
                }
                // The two bank boxes clear each other, so at most one flag is "1"; with neither
                // checked the bank type is sent as an empty string.
                if(isCheckAxis=="1"){
                    bankType = "Axis";
                } else if(isCheckYesbnk=="1") {
                    bankType = "Yes";
                }else {
                    bankType = "";
                }
                if(isCheckTravelyes=="1"){
                    utilizeTravel = "1";
                }else {
                    utilizeTravel = "0";
                }
                String paymentAmt = et_amount_paid.getText().toString();
                String paymentDate = select_date.getText().toString();
                String paymentRef = et_reference_num.getText().toString();
                String travelFundAmt = et_travel_fund_amount.getText().toString();



                // Needs getObserverlist from a successful event response for the event id; the
                // room type is whatever the spinner last selected.
                addMoreAdapter.submitBasicInfo(getObserverlist.getEvent_id(), userRoomType, totalMembers,payementType,paymentAmt,bankType,paymentDate,paymentRef,utilizeTravel, travelFundAmt);

            }
        });




        // The search icon sends a search with the current text, with no minimum length, unlike
        // typing, which needs three characters.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callProjectionApi();
            }
        });
        // Turns the row at Constraints.Position into an "Other Member" entry: contact, name and
        // age amount are cleared, both selection positions reset to 0, and the event's age data is
        // copied from getObserverlist.
        other_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_search.setVisibility(View.GONE);
                parent_layout.setVisibility(View.VISIBLE);
                hideKeybord();

                // A row must already exist at Constraints.Position, which means the add button
                // must have been used first.
                addMorePojosList.get(Constraints.Position).setUsername("Other Member");
                addMorePojosList.get(Constraints.Position).setSpinnerPosi(0);
                addMorePojosList.get(Constraints.Position).setaPositionList(0);
                addMorePojosList.get(Constraints.Position).setContact("");
                addMorePojosList.get(Constraints.Position).setName("");
                addMorePojosList.get(Constraints.Position).setAgeAmountPayable("");
                addMorePojosList.get(Constraints.Position).setRefreshType("0");
                addMorePojosList.get(Constraints.Position).setRoomRefreshType("0");
                addMorePojosList.get(Constraints.Position).setUserType("other");
                addMorePojosList.get(Constraints.Position).setEvent_age(getObserverlist.getEvent_age());
                // A fresh adapter is set instead of a change notification, so every row is rebound
                // from the edited list.
                rv_projection.setAdapter(new SeventhAniversaryAdapter(context, addMorePojosList, rv_projection, projectionMain, ActivitySeventhAniversary.this,rl_LoaderSecondStepAddNew));
            }
        });
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A search is sent once the trimmed text reaches three characters: "ab" sends
                // nothing and "abc" sends a request. Only truly empty text hides the result list,
                // so text of only spaces neither searches nor hides it.
                if(!autoSearch.getText().toString().equalsIgnoreCase("")){
                    if(autoSearch.getText().toString().trim().length() >= 3) {
                        callProjectionApi();
                    }
                }else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });
        // Starts the member list over with a single blank row that carries the event's room
        // options and age data, so getObserverlist must already be loaded. UpdateData shows this
        // button again when the list becomes empty.
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addMorePojosList.size() > 0){
                    addMorePojosList.clear();
                }
                no_of_peoples.setText("1");
                linear_add.setVisibility(View.GONE);
                SeventhAniverPojo seventhAniverPojo = new SeventhAniverPojo();
                seventhAniverPojo.setName("");
                seventhAniverPojo.setAmount("");
                seventhAniverPojo.setContact("");
                seventhAniverPojo.setUsername("");
                seventhAniverPojo.setEventRoomoptions(getObserverlist.getEvent_room_options());
                seventhAniverPojo.setEvent_age(getObserverlist.getEvent_age());
                addMorePojosList.add(seventhAniverPojo);
                addtional_members.setVisibility(View.VISIBLE);
                addMoreAdapter = new SeventhAniversaryAdapter(context, addMorePojosList, rv_projection, projectionMain, ActivitySeventhAniversary.this,rl_LoaderSecondStepAddNew);
                rv_projection.setAdapter(addMoreAdapter);
            }
        });

        // Keeps the yes/no payment pair exclusive. Unchecking yes checks no, so one of the two is
        // always checked after any change. setChecked only fires the other listener when its state
        // really changes, so the calls back and forth stop after one round.
        cb_samebilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckYes = "1";
                    isCheckNo = "0";
                    cb_no.setChecked(false);
                    cb_samebilling.setChecked(true);
                    // The payment detail section is shown only while yes is checked.
                    ll_yes.setVisibility(View.VISIBLE);
                } else {
                    isCheckYes = "0";
                    isCheckNo = "1";
                    cb_samebilling.setChecked(false);
                    cb_no.setChecked(true);
                    ll_yes.setVisibility(View.GONE);
                }
            }
        });
        cb_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckYes = "0";
                    isCheckNo = "1";
                    cb_samebilling.setChecked(false);
                    cb_no.setChecked(true);
                    ll_yes.setVisibility(View.GONE);
                }
            }
        });

        // Checking one bank box unchecks the other, but unchecking either leaves both off, which
        // submit sends as no bank.
        cb_axis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckAxis = "1";
                    isCheckYesbnk = "0";
                    cb_yes_bnk.setChecked(false);
                } else {
                    isCheckAxis = "0";
                }
            }
        });
        cb_yes_bnk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckAxis = "0";
                    isCheckYesbnk = "1";
                    cb_axis.setChecked(false);
                } else {
                    isCheckYesbnk = "0";
                }
            }
        });
        // Same exclusive pair logic as the payment boxes. The travel fund amount section is
        // visible only while the yes box is checked.
        cb_travel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckTravelyes = "1";
                    isCheckTravelNo = "0";
                    cb_no_travel.setChecked(false);
                    cb_travel.setChecked(true);
                    ll_travel_fund.setVisibility(View.VISIBLE);
                } else {
                    isCheckTravelyes = "0";
                    isCheckTravelNo = "1";
                    cb_travel.setChecked(false);
                    cb_no_travel.setChecked(true);
                    ll_travel_fund.setVisibility(View.GONE);
                }
            }
        });
        // Unchecking the no box does not check yes, so both travel boxes can end up off; the
        // section stays hidden and submit sends "0".
        cb_no_travel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckTravelyes = "0";
                    isCheckTravelNo = "1";
                    cb_travel.setChecked(false);
                    cb_no_travel.setChecked(true);
                    ll_travel_fund.setVisibility(View.GONE);
                } else {
                    isCheckTravelNo = "0";
                    ll_travel_fund.setVisibility(View.GONE);
                }
            }
        });

        hardwareRenderer();
        // The event fetch is sent here, but its result comes through the main-thread scheduler, so
        // onNext runs only after onCreate returns and spiAdapter below already exists.
        hitApi();
        spiAdapter = new SeventhAniverAdapter(context,R.layout.custom_spinner,mainlist);
        sp_placemnent.setAdapter(spiAdapter);

        // Picking a room puts its price into the amount field, records its type for submit and
        // recomputes the totals. This also runs for the first option once the spinner is filled.
        sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                amount.setText(mainlist.get(position).getAmount());
                userRoomType = mainlist.get(position).getType();
               setAmountdata(addMorePojosList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is told which view to fill through the "id" argument, here the
                // select_date text view.
                DialogFragment newFragment = new DatepickerAniver();
                Bundle args = new Bundle();
                args.putInt("id",R.id.select_date);
                newFragment.setArguments(args);
                newFragment.show(getFragmentManager(), "Date Picker");
            }
        });

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date text opens the same picker as the calendar icon.
                tv_calender.performClick();
            }
        });

         // The "isFrom" extra must be present. "addmore" hides the room section and stores the
         // value in Constraints.ROOM_ADD_MORE; any other value stores "not" and shows the section.
         valueBack = getIntent().getExtras().getString("isFrom");
         if(valueBack.equals("addmore") && valueBack != null ){
             Constraints.ROOM_ADD_MORE = valueBack;
             ll_romm_addmore.setVisibility(View.GONE);
         } else {
             Constraints.ROOM_ADD_MORE = "not";
             ll_romm_addmore.setVisibility(View.VISIBLE);
         }
        // Starts at 0 in add-more mode and at 1 otherwise, matching the extra member that
        // setAmountdata adds outside add-more mode.
        if(valueBack.equals("addmore")){
            total_member.setText("Total Member :  0");
        } else {
            total_member.setText("Total Member :  1");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen comes back to the front.
        hideKeybord();
    }
    /**
     * Adopts the given list as addMorePojosList, then adds up each row amount that is neither null
     * nor empty; every such amount must parse as an integer. Outside add-more mode the amount
     * field is added and one extra member is counted. Example: rows "500", "" and "300" with
     * amount "1000" give 1800 INR and 4 members; in add-more mode they give 800 INR and 3 members.
     */
    public void setAmountdata(List<SeventhAniverPojo> addMorePojosList){
        this.addMorePojosList = addMorePojosList;
        int sum =0;

        for(int i=0;i<addMorePojosList.size();i++){
            if (addMorePojosList.get(i).getAmount() != null && !addMorePojosList.get(i).getAmount().isEmpty())
                sum += Integer.parseInt(addMorePojosList.get(i).getAmount());
        }

        if(valueBack.equals("addmore")){
            sum = sum + Integer.parseInt("0");
            int additional = addMorePojosList.size();
            total_member.setText("Total Member :  "+additional);
        } else {
            // Here the amount field must hold an integer, which it does once a room price has been
            // set from the event data.
            sum = sum + Integer.parseInt(amount.getText().toString());
            int additional = addMorePojosList.size()+1;
            total_member.setText("Total Member :  "+additional);
        }
        total_amount.setText("Total Amount :  "+sum+" INR");
    }


    /**
     * Fetches the event data for this device and user. The loader stays visible until the
     * response, an error or completion hides it.
     */
    private void hitApi(){
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis apiCall = ((LanteFenApplication) appCompatActivity.getApplicationContext())
                .getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order: device id first, then user id.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);

        // The same seconds-based timestamp is stored in HttpConstant.TimeStamp and sent with the
        // request, so both carry one value.
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        // testApiCall runs on the parameter map before HttpConstant.Signature is read for the
        // request, so whatever it leaves there is what gets sent.
        AuthenticationClass testClass = new AuthenticationClass(appCompatActivity);
        testClass.testApiCall(map);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        String auth = "";
        // With no stored "auth_tocken" the request carries an empty auth string.
        if (prefs.getPreferencesString(context,"auth_tocken")!=null){
            auth = prefs.getPreferencesString(context,"auth_tocken");
        }
        // The request runs on a new thread and every callback is delivered on the main thread, so
        // the callbacks can touch views directly.
        apiCall.callSeventhMonthAniver("YOUR_CONSUMER_KEY",HttpConstant.Signature,String.valueOf(tsLong),auth,map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDataSeventhMonth>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDataSeventhMonth getObserver) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Only a success value of "1" is applied. Any other value shows the
                        // server's response message instead, and getObserverlist keeps its earlier
                        // value.
                        if(getObserver.getSuccess().equalsIgnoreCase("1")){
                            if(mainlist.size() > 0){
                                mainlist.clear();
                            }
                            mainlist.addAll(getObserver.getEvent_room_options());
                            spiAdapter.notifyDataSetChanged();
                            // Stored before the totals are recomputed and before any add or submit
                            // action can use the event id or room options.
                            getObserverlist = getObserver;

                            setResponseData(getObserver);
                            // Assumes at least one room option; the first one's price becomes the
                            // default amount used by setAmountdata.
                            amount.setText(getObserver.getEvent_room_options().get(0).getAmount());
                            setAmountdata(addMorePojosList);

                            // A payment option of "1" shows both the payment section and the
                            // travel-fund choice; any other value hides both.
                            if(getObserver.getEvent_payment_options().equals("1")){
                                ll_payment.setVisibility(View.VISIBLE);
                                rl_utilize.setVisibility(View.VISIBLE);
                            } else {
                                ll_payment.setVisibility(View.GONE);
                                rl_utilize.setVisibility(View.GONE);
                            }
                            // The event's age data is saved as a JSON string under the preference
                            // key "eventage".
                            String json = new Gson().toJson(getObserver.getEvent_age());
                            prefs.setPreferencesString(context,"eventage",json);



                        }else{
                            String msg = getObserver.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training,msg);
                        }
                    }

                });

        // This check affects only the loader and a message; the request above has already been
        // sent either way.
        if(Utils.isInternetConnected(context)){
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        }else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training,"check internet connection");
        }
    }
    /**
     * Copies the response into the form: the login id, user name, mobile number and address, plus
     * the event name and travel fund note.
     */
    private void setResponseData(GetDataSeventhMonth getObserver){
        et_apv.setText(Constraints.loginId);
        et_rpv.setText(getObserver.getUser_name());
        no_of_joining.setText(getObserver.getUser_mobile());
        et_address.setText(getObserver.getUser_address());
        tv_title.setText(getObserver.getEvent_name());
        note.setText(getObserver.getEvent_travel_fund_note());
    }

    /**
     * On API 21 and later the window is flagged for hardware acceleration; on older versions a
     * WebView is created with a software layer type.
     */
    void  hardwareRenderer(){
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        else{
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * The toolbar arrow and the back button both come here. While the search panel is open, back
     * only closes it; otherwise Constraints.isSubmitSucess is set to true before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if(isFirstClickSerach){
            isFirstClickSerach = false;
            linear_search.setVisibility(View.GONE);
            parent_layout.setVisibility(View.VISIBLE);
        }else {
            Constraints.isSubmitSucess = true;
            super.onBackPressed();
        }

    }
    /**
     * Sends a member search for the current text. It first refreshes the device id, reloads the
     * login id from preferences and saves the device id back, then builds the same signed request
     * as hitApi with an extra "_search" parameter.
     */
    void callProjectionApi(){
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        prefs.setPreferencesString(context,"deviceId", Constraints.deviceId);
        LanteFenApis api = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_search",autoSearch.getText().toString());

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass testClass = new AuthenticationClass(this);
        testClass.testApiCall(map);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        String auth = "";
        if (prefs.getPreferencesString(context, "auth_tocken")!=null){
            auth = prefs.getPreferencesString(context,"auth_tocken");
        }
        // Cancels the previous search so only the newest query's response reaches onNext.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // The response is delivered to this activity's onNext on the main thread.
        searchSubscription = api.callConsistencyMemberSearchData("YOUR_CONSUMER_KEY", HttpConstant.Signature, String.valueOf(tsLong), auth, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        // Only warns the user; the request has already been sent.
        if(!Utils.isInternetConnected(context)){
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training,"check internet connection");
        }
    }
    @Override
    public void onCompleted() {

    }


    @Override
    public void onError(Throwable e) {


    }
    /**
     * Only a non-null response with at least one user replaces the shown results; an empty result
     * leaves the previous list on screen.
     */
    @Override
    public void onNext(ProjectionGetSearchData projectionGetSearchData) {
        if(projectionGetSearchData != null && projectionGetSearchData.getProjection_users() != null && projectionGetSearchData.getProjection_users().size() > 0){
            dataProjectionUserses = projectionGetSearchData.getProjection_users();
            setData();
        }
    }

    /**
     * Opens the search panel and hides the form. Clearing the query here fires the text watcher
     * with empty text, which also hides any stale results.
     */
    public void setSearchAdapter() {
        isFirstClickSerach = true;
        linear_search.setVisibility(View.VISIBLE);
        parent_layout.setVisibility(View.GONE);
        autoSearchList.setVisibility(View.GONE);
        autoSearch.setText("");
    }
    /**
     * Builds a new adapter for each result set and passes it this activity along with the users.
     */
    private void setData(){
        autoSearchList.setVisibility(View.VISIBLE);
        SeventhAniversarySearchAdapter searchAdapter  = new SeventhAniversarySearchAdapter(context,dataProjectionUserses,ActivitySeventhAniversary.this);
        autoSearchList.setAdapter(searchAdapter);
    }
    /**
     * Does nothing when no view has focus, since the keyboard is hidden through the focused view's
     * window token.
     */
    private void hideKeybord(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fills the row at Constraints.Position from the chosen search user and leaves the search
     * panel. The user's name goes to username, member name to name and mobile to contact, while
     * amount and age amount are cleared, selections reset and the type set to "normal". It also
     * sets Constraints.isFirstTime to true.
     */
    public void setListdata(ProjectionGetSearchDataProjection_users projectionGetSearchDataProjection_users) {
        linear_search.setVisibility(View.GONE);
        parent_layout.setVisibility(View.VISIBLE);
        hideKeybord();
        addMorePojosList.get(Constraints.Position).setUsername(projectionGetSearchDataProjection_users.getName());
        projectionGetSearchDataProjection_users.getDesignation_id();
        addMorePojosList.get(Constraints.Position).setSpinnerPosi(0);
        addMorePojosList.get(Constraints.Position).setaPositionList(0);
        addMorePojosList.get(Constraints.Position).setContact(projectionGetSearchDataProjection_users.getMobile());
        addMorePojosList.get(Constraints.Position).setName(projectionGetSearchDataProjection_users.getMember_name());
        addMorePojosList.get(Constraints.Position).setAgeAmountPayable("");
        addMorePojosList.get(Constraints.Position).setRefreshType("0");
        addMorePojosList.get(Constraints.Position).setRoomRefreshType("0");
        addMorePojosList.get(Constraints.Position).setUserType("normal");
        addMorePojosList.get(Constraints.Position).setAmount("");
        Constraints.isFirstTime = true;
        // Rebinds with a new adapter so the edited row is shown from the list.
        rv_projection.setAdapter(new SeventhAniversaryAdapter(context, addMorePojosList, rv_projection, projectionMain, ActivitySeventhAniversary.this,rl_LoaderSecondStepAddNew));
        // Posted so the scroll runs after the rebind, bringing the form's bottom into view.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Syncs the add button, people count and totals with the given list: an empty list shows the
     * add button and a count of 0, otherwise the button is hidden and the count equals the list
     * size. setAmountdata then makes this list the activity's member list.
     */
    public void UpdateData(List<SeventhAniverPojo> addMorePojosList) {


        if(addMorePojosList.size() == 0){
            linear_add.setVisibility(View.VISIBLE);
            no_of_peoples.setText("0");
        }else {
            linear_add.setVisibility(View.GONE);
            no_of_peoples.setText(""+addMorePojosList.size());
        }
        setAmountdata(addMorePojosList);
    }

    private void initView() {
    }
}
