/*
 * Screen for scheduling a training event: it collects a venue, an address, a state, a district, a
 * city and a pincode, and keeps a list of date rows shown in a RecyclerView through
 * EventDateAdapter. onCreate seeds one blank date row, fills email, mobile and rank from cached
 * JSON, and starts a cascade. callState fills the state spinner. Choosing a state calls
 * selectDisTrict, choosing a district calls callCity, and choosing a city writes its pincode. Each
 * request builds a header map, stores the timestamp in HttpConstant, and passes the map to
 * AuthenticationClass before HttpConstant.Signature is read. Submit runs validation and then hands
 * the collected ids and text to the adapter.
 */
package com.lantefen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.EventDateAdapter;
import com.lantefen.Adapter.StateListAdapter;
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
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMain;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityEventTrainging extends AppCompatActivity {
    EditText et_mobile, rank, et_pin_code, et_landmark, et_address;
    EventDateAdapter eventDateAdapter;
    Spinner sp_state, sp_district, sp_traing, sp_city;

    Context context = this;

    Prefs prefs = new Prefs();

    Button submitBtn;

    EditText et_email;

    RelativeLayout rl_LoaderSecondStepAddNew;

    CoordinatorLayout cl_schedule_training;

    DistrictInfo districtInfo;

    /**
     * District rows as returned by the server, without the placeholder row.
     */
    List<DistrictInfo> districtInfoList = new ArrayList<>();

    /**
     * Backing list of sp_district: the "Select District" placeholder at index 0, then the server
     * rows, so a spinner position indexes it directly.
     */
    List<DistrictInfo> mainDist;

    StateInfo stateInfo;

    EventLoadDataMain loadDataMain;

    String stateId;

    List<StateInfo> stateInfoList;

    /**
     * Backing list of sp_state, built the same way with a "Select State" placeholder first.
     */
    List<StateInfo> mainList = new ArrayList<>();

    /**
     * Backing list of sp_city, built the same way with a "Select City" placeholder first.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();

    CityListInfo cityListInfo;

    List<CityListInfo> cityListInfoList = new ArrayList<>();

    AppCompatActivity appCompatActivity = this;

    DistrictListAdapter<DistrictInfo> districtListAdapter;

    /**
     * strState, strDistrict and strCity hold the display name last picked in each spinner;
     * validation compares them against the placeholder texts. venue, address and pinCode are
     * refilled from the text fields by validation.
     */
    String strState = "", strDistrict = "", strCity = "", venue, address, pinCode, cityId;

    CityListAdapter<CityListInfo> cityListAdapter;

    /**
     * Written only when a real district, not the placeholder, is selected; it is passed to
     * submitBasicInfo together with stateId and cityId.
     */
    String disId;

    RecyclerView rv_event_detail;

    /**
     * The same list instance is given to EventDateAdapter, so rows the adapter adds or edits are
     * visible here.
     */
    List<AddEventPojo> addMorePojosList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_trainging);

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

        // Seeds one row with empty from date, level id, timing and to date, so the list shows a
        // single date entry when the screen opens.
        addMorePojosList = new ArrayList<>();
        AddEventPojo addEventPojo = new AddEventPojo();
        addEventPojo.setFromDate("");
        addEventPojo.set_level_id("");
        addEventPojo.set_timing("");
        addEventPojo.setToDate("");
        addMorePojosList.add(addEventPojo);

        et_mobile = findViewById(R.id.et_mobile_no);
        rank = findViewById(R.id.et_rank);
        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        sp_traing = findViewById(R.id.sp_traing);
        sp_city = findViewById(R.id.sp_city);
        et_pin_code = findViewById(R.id.et_pin_code);
        submitBtn = findViewById(R.id.btn_second_add_new);
        et_email = findViewById(R.id.et_email);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        et_landmark = findViewById(R.id.et_landmark);
        et_address = findViewById(R.id.et_address);
        rv_event_detail = findViewById(R.id.rv_event_detail);
        rv_event_detail.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the RecyclerView scrolls as part of the surrounding layout
        // instead of on its own.
        rv_event_detail.setNestedScrollingEnabled(false);

        // The adapter receives the shared row list, the coordinator layout used for snackbars and
        // the loader overlay used on this screen.
        eventDateAdapter = new EventDateAdapter(context, this, rv_event_detail, addMorePojosList,

                cl_schedule_training, rl_LoaderSecondStepAddNew);

        rv_event_detail.setAdapter(eventDateAdapter);

        // Starts the state, district and city cascade for the country held in
        // Constraints.CountryId.
        callState(Constraints.CountryId);

        // Cached user data is parsed with Gson before setData runs, because setData reads from
        // loadDataMain.
        if (prefs.getPreferencesString(context, "EventLoadData") != null) {
            String strEventLoadData = prefs.getPreferencesString(context, "EventLoadData");
            Gson gson = new Gson();
            loadDataMain = gson.fromJson(strEventLoadData, EventLoadDataMain.class);
            setData();
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // venue, address and pinCode are refreshed by validation() just before this call.
                // stateId, disId and cityId come from the spinner listeners.
                if (validation())
                    eventDateAdapter.submitBasicInfo(venue, address, stateId, disId, cityId, pinCode);
            }
        });

        findViewById(R.id.btn_schedule_training).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        hardwareRenderer();
    }

    /**
     * On API 21 and above the window gets the hardware-acceleration flag. On older versions a
     * WebView is created and given a software layer type.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView mWebView = new WebView(this);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Reads the three text fields into fields, then checks venue, address, state, district, city
     * and pincode in that order. It shows only the first failing message and returns true only
     * when every check passes. For example, venue "Hall A" with an empty address shows "Please
     * enter address." and returns false.
     */
    private boolean validation() {

        venue = et_landmark.getText().toString().trim();
        address = et_address.getText().toString().trim();
        pinCode = et_pin_code.getText().toString().trim();

        if (venue.equalsIgnoreCase("")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please enter venue.");

        } else if (address.equalsIgnoreCase("")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please enter address.");

        } else if (strState.equalsIgnoreCase("Select State")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please select state.");

        } else if (strDistrict.equalsIgnoreCase("Select District")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please select district.");

        } else if (strCity.equalsIgnoreCase("Select City")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please select city.");

        } else if (pinCode.equalsIgnoreCase("")) {

            Utils.showSnackBar(context, cl_schedule_training, "Please pincode.");

        } else {

            return true;
        }
        return false;
    }

    /**
     * Requests the states for countryId. ANDROID_ID is re-read into Constraints.deviceId, and the
     * LinkedHashMap keeps the headers in insertion order: device id, login id, then country id.
     */
    void callState(String countryId) {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();

        headerMap.put("_deviceid", Constraints.deviceId);

        headerMap.put("_userid", Constraints.loginId);

        headerMap.put("_countryid", countryId);

        // Seconds since the epoch (12,345 ms gives 12). The same value is stored in
        // HttpConstant.TimeStamp and sent as the request's timestamp argument, so both agree.
        long unixTime = System.currentTimeMillis() / 1000L;

        HttpConstant.TimeStamp = String.valueOf(unixTime);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);

        // The header map is given to AuthenticationClass before HttpConstant.Signature is read for
        // the request below.
        authenticationClass.testApiCall(headerMap);

        if (HttpConstant.Signature.isEmpty()) {

            HttpConstant.Signature = "";
        }

        // Falls back to an empty token when no "auth_tocken" preference is stored.
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        // The request runs on a new thread. Results are delivered on the main thread, so the
        // callbacks can touch views directly.
        lanteFenApis.callState("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, headerMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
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

                        // The server reports success as the string "1"; any other value shows the
                        // server's message in a snackbar.
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            stateInfoList = stateMain.getStateInfo();

                            if (mainList.size() > 0) {
                                mainList.clear();
                            }

                            // If the server returns no states, mainList stays empty and the
                            // spinner is given an empty adapter. Otherwise the placeholder is
                            // placed first, ahead of the states.
                            if (stateInfoList.size() > 0) {

                                stateInfo = new StateInfo();
                                stateInfo.setStateName("Select State");
                                mainList = new ArrayList<>();
                                mainList.add(stateInfo);

                                mainList.addAll(stateInfoList);

                            }

                            StateListAdapter stateListAdapter = new StateListAdapter(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(stateListAdapter);

                            // Position i indexes mainList because the adapter was built from that
                            // list. Choosing a real state stores its id and loads its districts.
                            // Choosing the placeholder clears the pincode and resets the district
                            // and city spinners to a single placeholder each.
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                                    StateInfo stateInfo = mainList.get(i);
                                    strState = stateInfo.getStateName();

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
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            String msg = stateMain.getResponseMsg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, msg);
                        }

                    }
                });

        // The loader is shown after the request is issued. Because results are posted to the main
        // thread, the callbacks that hide it run only after this method returns. When offline, a
        // snackbar is shown but the request is still made.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Requests the districts of stateId, following the same header, timestamp and signature steps
     * as callState. It also saves the device id in preferences.
     */
    private void selectDisTrict(String stateId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis apiServices = ((LanteFenApplication) getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();

        headerMap.put("_deviceid", Constraints.deviceId);

        headerMap.put("_userid", Constraints.loginId);

        headerMap.put("_stateid", stateId);

        long unixTime = System.currentTimeMillis() / 1000L;

        HttpConstant.TimeStamp = String.valueOf(unixTime);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);

        authenticationClass.testApiCall(headerMap);

        if (HttpConstant.Signature.isEmpty()) {

            HttpConstant.Signature = "";
        }

        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        apiServices.callDistrict("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, headerMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DistrictMain>() {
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
                    // mainDist is rebuilt on every response. An empty server list leaves it with
                    // no placeholder and no rows.
                    mainDist = new ArrayList<>();

                    if (districtInfoList.size() > 0) {

                        districtInfo = new DistrictInfo();
                        districtInfo.setDistName("Select District");
                        mainDist.add(districtInfo);
                        mainDist.addAll(districtInfoList);
                    }

                    // The district spinner is made visible and its adapter is replaced on each
                    // successful response.
                    sp_district.setVisibility(View.VISIBLE);
                    districtListAdapter = new DistrictListAdapter(context, R.layout.custom_spinner, mainDist);
                    sp_district.setAdapter(districtListAdapter);

                    // Choosing a real district stores disId and loads its cities. Choosing the
                    // placeholder clears the pincode and leaves the city spinner with only "Select
                    // City".
                    sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                            DistrictInfo districtInfo = mainDist.get(position);
                            strDistrict = districtInfo.getDistName();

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
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    String msg = districtMain.getResponseMsg();

                } else {
                    String msg = districtMain.getResponseMsg();
                    Utils.showSnackBar(getApplicationContext(), cl_schedule_training, msg);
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
     * Requests the cities of distIdNum, following the same header, timestamp and signature steps
     * as the other calls. It also saves the device id in preferences.
     */
    void callCity(String distIdNum) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis apiServices = ((LanteFenApplication) getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();

        headerMap.put("_deviceid", Constraints.deviceId);

        headerMap.put("_userid", Constraints.loginId);

        headerMap.put("_distid", distIdNum);

        long unixTime = System.currentTimeMillis() / 1000L;

        HttpConstant.TimeStamp = String.valueOf(unixTime);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);

        authenticationClass.testApiCall(headerMap);

        if (HttpConstant.Signature.isEmpty()) {

            HttpConstant.Signature = "";
        }

        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        apiServices.callCityList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, headerMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityMain>() {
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
                    // Rebuilt on every response, with the placeholder first only when the server
                    // returned at least one city.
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

                    // Every selection, the placeholder included, writes that row's pincode into
                    // et_pin_code and its name into strCity. cityId changes only for a real city,
                    // so picking the placeholder keeps the previous id.
                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                            CityListInfo cityListInfo = mainListCity.get(position);
                            et_pin_code.setText(cityListInfo.getPincode());
                            strCity = cityListInfo.getCityName();

                            if (!strCity.equalsIgnoreCase("Select City"))
                                cityId = cityListInfo.getCTID();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    String msg = cityMain.getResponseMsg();

                } else {
                    String msg = cityMain.getResponseMsg();
                    Utils.showSnackBar(getApplicationContext(), cl_schedule_training, msg);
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
     * Copies email, mobile and rank from the cached user data into their fields. It is called only
     * after loadDataMain has been parsed in onCreate.
     */
    private void setData() {
        et_email.setText(loadDataMain.getUser_data().getEmail());
        et_mobile.setText(loadDataMain.getUser_data().getMobile());
        rank.setText(loadDataMain.getUser_data().getRank());
    }
}
