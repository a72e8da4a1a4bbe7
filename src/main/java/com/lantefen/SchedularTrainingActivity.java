/*
 * Runs a training-scheduling form. At start it fills the requester's username, name and rank from
 * JSON kept in preferences and loads a state list. Picks then cascade through three spinners, from
 * state to district to city, and each pick sends the next server request. The observer and two
 * coordinator slots are filled from a member search dialog, which sends the typed text to the
 * server on every change. Every request follows one pattern: build an ordered parameter map, stamp
 * a seconds timestamp, let AuthenticationClass set HttpConstant.Signature, run off the main thread
 * and handle results on it. Submit runs validation() and then hands all values to
 * ScheduleDateAdapter.submitBasicInfo.
 */
package com.lantefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.InvoiceMemberSearchAdapter2;
import com.lantefen.Adapter.ScheduleDateAdapter;
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Adapter.TrainingListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.CityMain;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.DistrictMain;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.AddNew.StateMain;
import com.lantefen.Model.GetTrainingObserverDataMemberDetails;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;
import com.lantefen.Model.WebinarMemeberListResponse;
import com.lantefen.Model.WebinarMemeberListResponseMemberDetails;
import com.lantefen.Ui.FuelDatepickerFragment;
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
 * Implements View.OnClickListener only for the three member-username fields; every other control
 * gets its own anonymous listener.
 */
public class SchedularTrainingActivity extends AppCompatActivity implements View.OnClickListener {
    TextView userNameObserver, et_user_name_c1, et_user_name_c2;
    public RadioButton radio_submit1;
    EditText rankObserver, emailObserver, mobileObserver, nameObserver, ed_name_c1, et_rank_c1, et_email_c1, et_mobile_c1,
            ed_name_c2, et_rank_c2, et_email_c2, et_mobile_c2;
    /**
     * Ids and login ids of the picked observer and coordinators. They stay empty strings until
     * setObserverData fills them, and submit sends them as they are, so a slot nobody picked goes
     * out empty.
     */
    String observerId = "", CoordinatorId1 = "", CoordinatorId2 = "",
            loginId = "", c_loginId1 = "", c_loginId2 = "";
    Context context = this;
    TextView et_from_date, et_to_date;
    EditText name, rank, et_landmark, et_address, et_pin_code, userName, estimated_budget, et_no_of_people;
    Spinner sp_state, sp_city, sp_traing, sp_district;
    StateInfo stateInfo;
    DistrictInfo districtInfo;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListInfo cityListInfo;
    CityListAdapter<CityListInfo> cityListAdapter;
    /**
     * The plain fields are the loader and snackbar root of this screen, used by the location
     * requests; the "1" fields are rebound to the views of the newest search dialog.
     */
    RelativeLayout rl_LoaderSecondStepAddNew, rl_LoaderSecondStepAddNew1;
    ScheduleDateAdapter eventDateAdapter;
    RecyclerView rv_event_detail;
    /**
     * Values the submit call sends. stateId, disId and cityId are set by the spinner listeners
     * only when a real entry, not a placeholder, is picked. venue, address, pinCode and the two
     * dates are reread from the fields each time validation() runs.
     */
    String cityId, disId, pinCode, venue, address, fromDate, toDate, trainerId,
            trainingName, stateId;
    Button submitBtn;
    TimeSchedularGetData schedularGetData;
    CoordinatorLayout cl_schedule_training, cl_schedule_training1;
    List<AddEventPojo> addMorePojosList;
    List<StateInfo> mainlistState = new ArrayList<>();
    List<StateInfo> stateInfoList;
    List<CityListInfo> cityList = new ArrayList<>();
    Prefs prefs = new Prefs();
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * Backing list of the district spinner. The listener reads this field rather than a copy, so
     * it always indexes the list most recently assigned, and every assignment here is paired with
     * a new adapter over the same list.
     */
    List<DistrictInfo> mainDist;
    /**
     * Backing list of the state spinner: the "Select State" placeholder at index 0, then the
     * server's states, so spinner position p is server entry p - 1.
     */
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * Backing list of the city spinner, built the same way with a "Select City" placeholder first.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();

    AppCompatActivity appCompatActivity = this;
    /**
     * traingList holds the trainings stored in preferences under "trainingList". traingList1 is
     * what the training spinner shows: the "Select training" entry first, then those trainings.
     */
    List<TimeSchedularGetDataTraining_list> traingList = new ArrayList<>();
    List<TimeSchedularGetDataTraining_list> traingList1 = new ArrayList<>();
    /**
     * These start empty and are only set by the spinner listeners. validation() rejects both the
     * placeholder texts and the empty start value.
     */
    String strState = "", strDistrict = "", strCity = "",strRequestType="";
    /**
     * The checked button of this group supplies the request type text. rb_request_type is looked
     * up again on every validation, so a change of choice after a failed submit is picked up.
     */
    public RadioGroup rg_submit_for_approval;
    public LinearLayout ll_venue,ll_venue_details_heading;
    RadioButton rb_request_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_training);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow is shown with an empty title. The toolbar's navigation click below routes
        // it to onBackPressed.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        rg_submit_for_approval =findViewById(R.id.rg_submit_for_approval);
        userName = findViewById(R.id.et_user_name);
        userNameObserver = findViewById(R.id.et_user_name_obsevers);
        nameObserver = findViewById(R.id.ed_name_obsevers);
        rankObserver = findViewById(R.id.et_rank_observes);
        emailObserver = findViewById(R.id.et_email_observers);
        mobileObserver = findViewById(R.id.et_mobile_observers);

        et_to_date = findViewById(R.id.et_to_date);
        et_from_date = findViewById(R.id.et_from_date);

        ll_venue = findViewById(R.id.ll_venue);
       radio_submit1= findViewById(R.id.radio_submit1);
       ll_venue_details_heading= findViewById(R.id.ll_venue_details_heading);
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        et_user_name_c1 = findViewById(R.id.et_user_name_c1);
        ed_name_c1 = findViewById(R.id.ed_name_c1);
        et_rank_c1 = findViewById(R.id.et_rank_c1);
        et_email_c1 = findViewById(R.id.et_email_c1);
        et_mobile_c1 = findViewById(R.id.et_mobile_c1);
        et_user_name_c2 = findViewById(R.id.et_user_name_c2);
        ed_name_c2 = findViewById(R.id.ed_name_c2);
        et_rank_c2 = findViewById(R.id.et_rank_c2);
        et_email_c2 = findViewById(R.id.et_email_c2);
        et_mobile_c2 = findViewById(R.id.et_mobile_c2);


        // These three fields act as buttons. A tap opens the member search for the matching role;
        // see onClick.
        userNameObserver.setOnClickListener(this);
        et_user_name_c1.setOnClickListener(this);
        et_user_name_c2.setOnClickListener(this);

        // Each date row opens a FuelDatepickerFragment whose "id" argument names the TextView it
        // is for: the from-date here and the to-date in the next listener.
        findViewById(R.id.ll_from_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new FuelDatepickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.et_from_date);
                newFragment.setArguments(bundle);
                newFragment.show(getFragmentManager(), "Date Picker");
            }
        });
        findViewById(R.id.ll_to_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new FuelDatepickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.et_to_date);
                newFragment.setArguments(bundle);
                newFragment.show(getFragmentManager(), "Date Picker");
            }
        });

        name = findViewById(R.id.ed_name);
        rank = findViewById(R.id.et_rank);
        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        sp_traing = findViewById(R.id.sp_traing);
        et_landmark = findViewById(R.id.et_venue);
        et_address = findViewById(R.id.et_add);
        sp_city = findViewById(R.id.sp_city);
        et_pin_code = findViewById(R.id.et_pin_code);
        submitBtn = findViewById(R.id.btn_second_add_new);
        estimated_budget = findViewById(R.id.estimated_budget);
        et_no_of_people = findViewById(R.id.et_no_of_people);

        // The training list is assembled before callTrainer() binds it, so the spinner's position
        // 0 is always this placeholder.
        TimeSchedularGetDataTraining_list timeSchedularGetDataTraining_list = new TimeSchedularGetDataTraining_list();
        timeSchedularGetDataTraining_list.setName("Select training");
        traingList = prefs.getTraingList(context, "trainingList");
        traingList1.add(timeSchedularGetDataTraining_list);
        traingList1.addAll(traingList);
        // The loader must be bound here, before callState() runs, because that call shows and
        // hides it.
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);

        // Only the state request starts at creation; the district and city requests follow from
        // spinner picks.
        callState(Constraints.CountryId);
        callTrainer();

        // Prefill runs only when preferences hold JSON under "TimeScheduleData". Gson maps it to
        // TimeSchedularGetData, and setData() copies username, name and rank into the form.
        if (prefs.getPreferencesString(context, "TimeScheduleData") != null) {
            String userData = prefs.getPreferencesString(context, "TimeScheduleData");
            Gson newgson = new Gson();
            schedularGetData = newgson.fromJson(userData, TimeSchedularGetData.class);
            setData();
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validation() passes. That call also refreshes venue,
                // address, pinCode and strRequestType, which are read here.
                if (validation()) {
                        // Arguments are positional and must match submitBasicInfo's order. The
                        // observer goes as id, name, mobile, rank, email, login id, while each
                        // coordinator goes as id, name, rank, email, mobile, login id.
                        eventDateAdapter.submitBasicInfo(stateId, disId, cityId, pinCode,
                                venue, address, strRequestType, observerId, nameObserver.getText().toString(), mobileObserver.getText().toString(),
                                rankObserver.getText().toString(), emailObserver.getText().toString(), loginId, CoordinatorId1
                                , ed_name_c1.getText().toString(), et_rank_c1.getText().toString(), et_email_c1.getText().toString(), et_mobile_c1.getText().toString(),
                                c_loginId1, CoordinatorId2, ed_name_c2.getText().toString(), et_rank_c2.getText().toString(),
                                et_email_c2.getText().toString(), et_mobile_c2.getText().toString(), c_loginId2);
                }
            }
        });

        // This second button leaves the screen without submitting anything.
        findViewById(R.id.btn_schedule_training).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // ScheduleDateAdapter starts with a single row whose from date, level, timing and to date
        // are all empty strings.
        addMorePojosList = new ArrayList<>();
        AddEventPojo addEventPojo = new AddEventPojo();
        addEventPojo.setFromDate("");
        addEventPojo.set_level_id("");
        addEventPojo.set_timing("");
        addEventPojo.setToDate("");
        addMorePojosList.add(addEventPojo);

        rv_event_detail = findViewById(R.id.rv_event_detail);
        rv_event_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_event_detail.setNestedScrollingEnabled(false);

        // The adapter receives this activity, the recycler, the row list, and the same snackbar
        // root and loader this screen uses.
        eventDateAdapter = new ScheduleDateAdapter(context, this, rv_event_detail, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);

        rv_event_detail.setAdapter(eventDateAdapter);
        hardwareRenderer();
    }

    // Fills the observer or coordinator fields with the member picked in the search dialog.
    public void setObserverData(String user, String club, String clubref_id, String email, String mobile, String memberRank, String loginId, String associateid, String memberName) {
        // dialog1 must already exist, which webinarSearch() ensures, because it is dismissed
        // before the fields are filled.
        dialog1.dismiss();
        // The role tag picks the field group: "ob" for the observer, "c1" and "c2" for the
        // coordinators. Any other tag fills nothing.
        if (user.equals("ob")) {
            observerId = associateid;
            // The loginId parameter shadows the field, hence the explicit this.loginId both when
            // storing and when showing it.
            this.loginId = loginId;
            userNameObserver.setText(this.loginId);
            nameObserver.setText(memberName);
            emailObserver.setText(email);
            mobileObserver.setText(mobile);
            rankObserver.setText(memberRank);
        }
        if (user.equals("c1")) {
            CoordinatorId1 = associateid;
            c_loginId1 = loginId;
            et_user_name_c1.setText(c_loginId1);
            ed_name_c1.setText(memberName);
            et_email_c1.setText(email);
            et_mobile_c1.setText(mobile);
            et_rank_c1.setText(memberRank);
        }
        if (user.equals("c2")) {
            CoordinatorId2 = associateid;
            c_loginId2 = loginId;
            et_user_name_c2.setText(c_loginId2);
            ed_name_c2.setText(memberName);
            et_email_c2.setText(email);
            et_mobile_c2.setText(mobile);
            et_rank_c2.setText(memberRank);
        }


    }

    /**
     * On API 21 and above, setFlags is called with FLAG_HARDWARE_ACCELERATED as both value and
     * mask, so only that window flag bit changes.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webview = new WebView(this);
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Reads the form into fields, then checks state, district, city, pin code and request type in
     * that order. It shows a snackbar for the first failure only and returns false; true means all
     * five checks passed. For example, with a state picked but the district still at "Select
     * District", the user sees "Please select district." and the city is not checked.
     */
    private boolean validation() {

        venue = et_landmark.getText().toString().trim();
        address = et_address.getText().toString().trim();
        pinCode = et_pin_code.getText().toString().trim();
        toDate = et_to_date.getText().toString().trim();
        fromDate = et_from_date.getText().toString().trim();
        // getCheckedRadioButtonId() gives -1 when nothing is checked, and looking up -1 yields
        // null. That null becomes an empty type, which the last check rejects.
        rb_request_type = findViewById(rg_submit_for_approval.getCheckedRadioButtonId());
        if (rb_request_type == null) {
            strRequestType = "";
        } else {
            strRequestType = rb_request_type.getText().toString();
        }
        Log.e("Request Type",strRequestType);

        // The checks ignore case and also reject the empty start value, which covers the time
        // before any spinner pick.
        if (strState.isEmpty() || strState.equalsIgnoreCase("Select State")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select state.");
        } else if (strDistrict.isEmpty() || strDistrict.equalsIgnoreCase("Select District")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select district.");
        } else if (strCity.isEmpty() || strCity.equalsIgnoreCase("Select City")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select city.");
        } else if (pinCode.equalsIgnoreCase("")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please pincode.");
        }
        else if(strRequestType.equalsIgnoreCase("")){
            Utils.showSnackBar(context,cl_schedule_training,"Please select any request type.");}
        else {
            return true;
        }
        return false;
    }

    /**
     * Binds the training spinner to traingList1 and stores the picked entry's name and id.
     * Positions index traingList1 directly, so position 0 is the "Select training" entry.
     */
    private void callTrainer() {
        TrainingListAdapter trainingListAdapter = new TrainingListAdapter(context, R.layout.custom_spinner, traingList1);
        sp_traing.setAdapter(trainingListAdapter);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TimeSchedularGetDataTraining_list timeSchedularGetData_list = traingList1.get(position);
                trainingName = timeSchedularGetData_list.getName();
                trainerId = timeSchedularGetData_list.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Requests the states of one country and fills the state spinner. A real pick calls
     * selectDisTrict(); picking the placeholder clears the pin code and rebinds the district and
     * city spinners to lists holding only their placeholders.
     */
    void callState(String countryId) {
        // The device id comes from Settings.Secure.ANDROID_ID, is kept in the static
        // Constraints.deviceId and is sent as _deviceid.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps the insertion order deviceid, userid, countryid when
        // AuthenticationClass and the API read the map.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_countryid", countryId);
        // Seconds since the epoch: 12345678 ms becomes 12345 after the integer division. The same
        // value is stored in HttpConstant.TimeStamp and passed to the API call.
        final long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Runs before HttpConstant.Signature is read, so the request carries whatever signature
        // this call leaves in that static field.
        authenticationClass.testApiCall(params);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        // The token comes from the preferences key "auth_tocken"; when it is absent, an empty
        // token is sent.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }


        // subscribeOn runs the request on a new thread, and observeOn delivers every callback on
        // the main thread, where views may be touched. Both onError and onCompleted hide the
        // loader, so it also goes away on failure.
        lanteFenApis.callState("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(unixTime), tocken,
                params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StateMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(StateMain stateMain) {

                        // Only success "1" refills the spinner. Any other value shows the server's
                        // message and leaves the spinner as it was.
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            stateInfoList = stateMain.getStateInfo();
                            // The old list is cleared, and if states arrived it is replaced by a
                            // fresh list with the placeholder first. With 3 states the spinner has
                            // 4 rows, and position 2 is the second state. If none arrived, the
                            // spinner is bound to the cleared, empty list.
                            if (mainList.size() > 0) {
                                mainList.clear();
                            }

                            if (stateInfoList.size() > 0) {
                                stateInfo = new StateInfo();
                                stateInfo.setStateName("Select State");
                                mainList = new ArrayList<>();
                                mainList.add(stateInfo);
                                mainList.addAll(stateInfoList);
                            }

                            StateListAdapter stateListAdapter = new StateListAdapter(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(stateListAdapter);
                            // The listener reads mainList at the chosen position; this matches
                            // because the adapter was built on that same list.
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    StateInfo stateInfo = mainList.get(position);
                                    strState = stateInfo.getStateName();
                                    // A real state saves its id and loads its districts. The
                                    // placeholder instead resets everything below it, so no
                                    // district or city from an earlier state stays on screen.
                                    if (!strState.equalsIgnoreCase("Select State")) {
                                        stateId = stateInfo.getSid();
                                        selectDisTrict(stateInfo.getSid());
                                    } else {
                                        et_pin_code.setText("");
                                        mainDist = new ArrayList<>();
                                        districtInfoList = new ArrayList<>();
                                        districtInfo = new DistrictInfo();
                                        districtInfo.setDistName("Select District");
                                        mainDist.add(districtInfo);
                                        districtListAdapter = new DistrictListAdapter(context, R.layout.custom_spinner, mainDist);
                                        sp_district.setAdapter(districtListAdapter);
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        } else {
                            String message = stateMain.getResponseMsg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, message);
                        }
                    }
                });
        // The loader is shown after subscribing but still before any result. Results are posted to
        // the main thread, which is busy with this method until it returns. Without a connection
        // the request is still made, but a snackbar appears instead of the loader.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Same request pattern as callState, for the districts of one state; it also stores the device
     * id in preferences under "deviceId". Success builds mainDist as the placeholder plus the
     * districts and shows the district spinner. A real pick saves disId and calls callCity(),
     * while the placeholder clears the pin code and resets the city spinner.
     */
    private void selectDisTrict(String stateId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stateid", stateId);
        final long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }


        lanteFenApis.callDistrict("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(unixTime), tocken
                , params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DistrictMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DistrictMain districtMain) {
                        if (districtMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            districtInfoList = districtMain.getDistrictInfo();
                            // A new list every response. If no districts arrive, it stays empty
                            // and the spinner shows nothing.
                            mainDist = new ArrayList<>();
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);
                            }

                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter(context, R.layout.custom_spinner, mainDist);
                            sp_district.setAdapter(districtListAdapter);
                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    DistrictInfo districtInfo = mainDist.get(position);
                                    strDistrict = districtInfo.getDistName();

                                    // Picking the placeholder leaves disId as it was; strDistrict
                                    // alone then makes validation() fail.
                                    if (!strDistrict.equalsIgnoreCase("Select District")) {
                                        disId = districtInfo.getDistID();
                                        callCity(districtInfo.getDistID());
                                    } else {
                                        et_pin_code.setText("");
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                            districtMain.getResponseMsg();

                        } else {
                            String message = districtMain.getResponseMsg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, message);
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Same request pattern, for the cities of one district. Success builds mainListCity as the
     * placeholder plus the cities and wires the city spinner. Every pick, the placeholder
     * included, copies that entry's pincode and name; only a real city sets cityId.
     */
    void callCity(String distId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_distid", distId);
        final long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }


        lanteFenApis.callCityList("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(unixTime), tocken,
                params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CityMain cityMain) {
                        if (cityMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            cityListInfoList = cityMain.getCityListInfo();
                            mainListCity = new ArrayList<>();
                            if (cityListInfoList.size() > 0) {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                mainListCity.addAll(cityListInfoList);
                            }

                            sp_city.setVisibility(View.VISIBLE);
                            cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                            sp_city.setAdapter(cityListAdapter);
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    CityListInfo cityListInfo = mainListCity.get(position);
                                    // The pin code comes from the chosen city entry, so picking a
                                    // city fills the field that validation() later requires to be
                                    // non-empty.
                                    et_pin_code.setText(cityListInfo.getPincode());
                                    strCity = cityListInfo.getCityName();
                                    if (!strCity.equalsIgnoreCase("Select City")) {
                                        cityId = cityListInfo.getCTID();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                            cityMain.getResponseMsg();

                        } else {
                            String message = cityMain.getResponseMsg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, message);
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Needs schedularGetData and its user data to be present; onCreate calls this only after the
     * Gson parse.
     */
    private void setData() {
        userName.setText(schedularGetData.getUser_data().getUsername());
        name.setText(schedularGetData.getUser_data().getName());
        rank.setText(schedularGetData.getUser_data().getRank());
    }

    /**
     * dialog is the message popup; dialog1 is the member search dialog, which setObserverData
     * dismisses after a pick.
     */
    Dialog dialog, dialog1;

    /**
     * Shows msg in a title-less add_new_popup dialog, full width and as tall as its content. The
     * transparent window background leaves only the layout's own drawing visible, and the back key
     * can cancel it.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView alert = (TextView) dialog.findViewById(R.id.tv_alert);
        alert.setText(msg);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Maps each of the three username fields to its role tag. The tag travels through
        // webinarSearch and hitApi into the result list's adapter.
        switch (view.getId()) {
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

    /**
     * Bound to the list inside the newest search dialog, so it changes each time webinarSearch
     * runs.
     */
    RecyclerView autoSearchList;

    /**
     * Opens a new search dialog on every call and rebinds autoSearchList, cl_schedule_training1
     * and rl_LoaderSecondStepAddNew1 to its views. hitApi() and search_Recycler() therefore always
     * act on the latest dialog.
     */
    public void webinarSearch(final String user) {
        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.webinar_search_dialog);
        autoSearchList = dialog1.findViewById(R.id.autoSearchList);
        EditText auto_search = dialog1.findViewById(R.id.auto_search);
        cl_schedule_training1 = dialog1.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = dialog1.findViewById(R.id.rl_LoaderSecondStepAddNew);
        auto_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends a request: typing "ab" sends one for "a" and one
                // for "ab". Clearing the box only hides the list and sends nothing.
                if (!s.toString().isEmpty()) {
                    autoSearchList.setVisibility(View.VISIBLE);
                    hitApi(user, s.toString());
                } else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }

    /**
     * Replaces the list's layout manager and adapter with a fresh InvoiceMemberSearchAdapter2 over
     * the results, passing this activity and the role tag along. Any exception is printed and
     * swallowed.
     */
    public void search_Recycler(ArrayList<WebinarMemeberListResponseMemberDetails> data, String user) {

        try {
            final LinearLayoutManager llm1 = new LinearLayoutManager(appCompatActivity);
            autoSearchList.setLayoutManager(llm1);
            autoSearchList.setVisibility(View.VISIBLE);
            InvoiceMemberSearchAdapter2 signUpAutoSearchAdapter = new InvoiceMemberSearchAdapter2(appCompatActivity,
                    context, data, this, user);
            autoSearchList.setAdapter(signUpAutoSearchAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Searches members by the typed text. For "ob", "c1" and "c2" alike, the text goes under
     * _request_userid, so the role tag does not change the request and only travels on to
     * search_Recycler.
     */
    private void hitApi(final String user, String s) {
        // The dialog's loader is shown at the start and again after subscribing when a connection
        // exists; each callback hides it.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        if (user.equals("ob")) {
            params.put("_request_userid", s);
        } else if (user.equals("c1")) {
            params.put("_request_userid", s);
        } else if (user.equals("c2")) {
            params.put("_request_userid", s);
        }
        final long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);


        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }


        lanteFenApis.callObserverApi1("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(unixTime),
                tocken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WebinarMemeberListResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(WebinarMemeberListResponse webinarMemeberListResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // The list is updated only on success "1" with at least one member;
                        // otherwise it keeps whatever an earlier query showed.
                        if (webinarMemeberListResponse.getSuccess().equalsIgnoreCase("1")) {

                            if (webinarMemeberListResponse.getMemberDetails().size() > 0) {
                                search_Recycler(webinarMemeberListResponse.getMemberDetails(), user);
                            }
                        }
                    }
                });
        // Without a connection, the snackbar goes to the search dialog's root rather than the
        // screen's root.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }


    List<GetTrainingObserverDataMemberDetails> getObserverlist = new ArrayList<>();
}
