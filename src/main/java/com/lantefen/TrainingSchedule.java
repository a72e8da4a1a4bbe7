/*
 * Shows a filtered, month-by-month list of training schedules and lets the user join, approve or
 * cancel entries. On start, requestToServer fetches the screen's settings and saves the whole
 * reply as JSON in Prefs; its success handler then calls setSpinner, which reads that JSON back
 * and fills the training and trainer spinners. setSpinner also starts the state → district → city
 * lookups, each reply building the next spinner. The selections land in the stateId, disId,
 * cityId, trainerId and traing fields, and the month arrows, filter button and training spinner
 * send them through requestToServerForGetData. Every request shares the static device, login and
 * country ids in Constraints and the signature and timestamp in HttpConstant, so those must be set
 * before a call is made.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.DraftAdapter1;
import com.lantefen.Adapter.SpinnerTrainingAdapter;
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Adapter.TrainerListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.TimeSchedularFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.CityMain;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.DistrictMain;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.AddNew.StateMain;
import com.lantefen.Model.TrainingSchduler.SchduleRequestResponse;
import com.lantefen.Model.TrainingSchduler.ScheduleGetDataList;
import com.lantefen.Model.TrainingSchduler.ScheduleSendApproval;
import com.lantefen.Model.TrainingSchduler.ScheduleSendCancellationReuest;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTrainer_list;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;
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
import rx.subscriptions.CompositeSubscription;

public class TrainingSchedule extends AppCompatActivity {
    Spinner sp_traing;
    Spinner sp_state;
    Spinner sp_district;
    Spinner sp_city;
    Spinner sp_trainer;
    /**
     * Training options from the last settings reply; requestToServer replaces this list before it
     * calls setSpinner, which copies it behind a placeholder entry.
     */
    List<TimeSchedularGetDataTraining_list> Training_lists = new ArrayList<>();
    /**
     * Settings reply parsed back from Prefs by setSpinner. The month arrows read its month list
     * only once a training is picked, and that can only happen after setSpinner has filled this
     * field.
     */
    TimeSchedularGetData schedularGetData;
    SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list> adapter1;
    CoordinatorLayout cl_timing_schedule;
    public DesignDemoPagerAdapter adapter;
    ViewPager viewPager;
    /**
     * Chosen training id. The empty string means nothing is chosen, and then the arrows and the
     * filter button show a snackbar instead of sending a request.
     */
    String traing = "";
    TextView txt_month;
    FrameLayout icon_right;
    FrameLayout left_icon;
    Context context = this;
    Prefs prefs = new Prefs();
    RecyclerView rv_list_pin;
    Button filterBtn;
    RelativeLayout rl_training_schedule;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * District spinner items: a "Select District" placeholder at index 0, then the server's
     * districts, so spinner positions index this list directly.
     */
    List<DistrictInfo> mainDist;
    List<StateInfo> stateInfoList;
    /**
     * State spinner items with the "Select State" placeholder first; callState rebuilds it from
     * each state reply.
     */
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * City spinner items. callCity and both placeholder branches rebuild it, and the city listener
     * indexes it by spinner position.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    CityListInfo cityListInfo;
    DistrictInfo districtInfo;
    CityListAdapter<CityListInfo> cityListAdapter;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    AppCompatActivity appCompatActivity = this;
    RelativeLayout rl_LoaderSecondStepAddNew;
    FrameLayout fl_state;
    String district;
    String cityName;
    List<TimeSchedularGetDataTrainer_list> getDataTrainer_list = new ArrayList<>();
    String stateName;
    StateInfo stateInfo;
    LinearLayout ll_place;
    Dialog dialog;
    ImageView iv_down;
    RelativeLayout floatingBtn;
    /**
     * Index into the settings reply's month list for the label in txt_month; setSpinner starts it
     * at the server's month index.
     */
    int count = 1;
    /**
     * The four place and trainer filter ids. Each is sent as typed, including when empty, and the
     * filter toggle clears them all.
     */
    String stateId = "";
    String disId = "";
    String cityId = "";
    String trainerId = "";
    /**
     * True while the place filter panel is hidden; each click on the filter row flips it.
     */
    boolean isButton = true;
    boolean isGetData;
    boolean isFilterClick;
    TextView district_text;
    FrameLayout frame_spi_dist;

    DraftAdapter1 scheduleAdapter;
    /**
     * Lets each month arrow take one extra step from its starting position the first time it is
     * used; either arrow clears it.
     */
    boolean isFirstTime = true;
    /** The join, cancel and approval requests, released with the screen so no reply opens a dialog on it. */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Training spinner items with the "Select Training" placeholder at index 0.
     * Constraints.spinnerPosition holds indexes into this list.
     */
    ArrayList<TimeSchedularGetDataTraining_list> mainlistDob=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_schedule);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        // Resets the shared static position so a reload restores index 0 until the user picks a
        // training here.
        Constraints.spinnerPosition = 0;
        sp_state = (Spinner) findViewById(R.id.sp_state);
        sp_district = (Spinner) findViewById(R.id.sp_district);
        sp_city = (Spinner) findViewById(R.id.sp_city);
        sp_trainer = (Spinner) findViewById(R.id.sp_trainer);
        sp_traing = (Spinner) findViewById(R.id.sp_traing);
        icon_right = (FrameLayout) findViewById(R.id.icon_right);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);
        left_icon = (FrameLayout) findViewById(R.id.left_icon);
        txt_month = (TextView) findViewById(R.id.txt_month);
        rv_list_pin = (RecyclerView) findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls with its parent layout rather than on
        // its own.
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn = (Button) findViewById(R.id.filter_btn);
        rl_training_schedule = (RelativeLayout) findViewById(R.id.rl_training_schedule);
        floatingBtn = (RelativeLayout) findViewById(R.id.fab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        ll_place = (LinearLayout) findViewById(R.id.ll_place);
        iv_down = (ImageView) findViewById(R.id.iv_down);
        frame_spi_dist = (FrameLayout) findViewById(R.id.frame_spi_dist);
        fl_state = (FrameLayout) findViewById(R.id.fl_state);
        district_text = (TextView) findViewById(R.id.district_text);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // Both branches of the toggle reset the state and trainer spinners to their placeholders
        // and clear all four filter ids, so showing or hiding the panel always drops the place and
        // trainer filters. Once the state list has loaded, selecting index 0 of the state spinner
        // also runs its placeholder branch, which resets the district and city spinners.
        findViewById(R.id.rl_filter)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isButton) {

                            ll_place.setVisibility(View.VISIBLE);
                            iv_down.setImageResource(R.drawable.up_arrow);
                            isButton = false;
                            sp_state.setSelection(0);
                            sp_trainer.setSelection(0);
                            stateId = "";
                            disId = "";
                            cityId = "";
                            trainerId = "";

                        } else {
                            ll_place.setVisibility(View.GONE);
                            iv_down.setImageResource(R.drawable.down_arrow);
                            isButton = true;
                            sp_state.setSelection(0);
                            sp_trainer.setSelection(0);
                            stateId = "";
                            disId = "";
                            cityId = "";
                            trainerId = "";

                        }
                    }
                });

        // Steps forward through the months. count is raised before the bound check: with 3 months
        // and count 1, a press sets count to 2, shows month 2 and reloads. A second press sets
        // count to 3, which fails the check, so the label and list stay as they were. The two
        // inner branches differ only in clearing isFirstTime.
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    if ((schedularGetData.getTraining_months()).size() > count) {
                        count++;
                        if (isFirstTime && (schedularGetData.getTraining_months()).size() > count) {
                            String amount = schedularGetData.getTraining_months().get(count);
                            txt_month.setText(amount);
                            isFirstTime=false;
                            requestToServerForGetData();
                        } else {
                            if ((schedularGetData.getTraining_months()).size() > count) {
                                String amount = schedularGetData.getTraining_months().get(count);
                                txt_month.setText(amount);
                                requestToServerForGetData();
                            }
                        }
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");

                }
            }
        });
        // Steps back one month while count is at least 1. With count 1, a press shows month 0. At
        // count 0, one further press is allowed only while isFirstTime is still set; it redisplays
        // month 0 and reloads without lowering count below zero.
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    if (count >= 1) {
                        count--;
                        String amount = schedularGetData.getTraining_months().get(count);
                        txt_month.setText(amount);
                        requestToServerForGetData();
                    }else if (count == 0 && isFirstTime){
                        isFirstTime=false;
                        String amount = schedularGetData.getTraining_months().get(0);
                        txt_month.setText(amount);
                        requestToServerForGetData();
                    }

                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });


        // Sends the list request with whatever month, training and filter ids are currently held;
        // the place fields stay empty unless the panel spinners were used.
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    isFilterClick = true;
                    requestToServerForGetData();
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });


        // Only the settings request starts here. The spinners are filled later by setSpinner, once
        // that request succeeds.
        requestToServer();
        hardwareRenderer();

    }

    void setSpinner() {

        // Uses the country id that requestToServer stored in Constraints just before calling this
        // method.
        callState(Constraints.CountryId);


        // Reads back the JSON that requestToServer saved under the same key moments earlier,
        // rather than keeping the reply object in memory.
        String data = prefs.getPreferencesString(context, "TimeScheduleData");
        Gson gson = new Gson();
        schedularGetData = gson.fromJson(data, TimeSchedularGetData.class);

        // The trainer list comes from Prefs under the "trainerList" key that requestToServer
        // writes with setlist1. A null result leaves the trainer spinner without an adapter.
        if (prefs.getList1(context, "trainerList") != null) {
            getDataTrainer_list = (List<TimeSchedularGetDataTrainer_list>) prefs.getList1(context, "trainerList");
            callTrainer();
        }
        // When the server gives a month index, it becomes both count and the label. For example,
        // index "2" sets count to 2 and shows the third month name.
        if (schedularGetData.getTraining_months() != null &&
                schedularGetData.getTraining_months().size() > 0) {
            if(schedularGetData.getTraining_months_index() != null &&
                    !schedularGetData.getTraining_months_index().isEmpty()) {
                int i = Integer.parseInt(schedularGetData.getTraining_months_index());
                count = i;
                String amount = schedularGetData.getTraining_months().get(i);
                txt_month.setText(amount);
            }
        }
        mainlistDob = new ArrayList<>();
        // The placeholder is added only when trainings exist. An empty list gives the spinner no
        // items at all, so no training can ever be selected.
        if (Training_lists.size() > 0) {
            TimeSchedularGetDataTraining_list c = new TimeSchedularGetDataTraining_list();
            c.setName("Select Training");
            mainlistDob.add(c);
            mainlistDob.addAll(Training_lists);
        }
        adapter1 = new SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list>(context, R.layout.custom_spinner,
                mainlistDob);

        sp_traing.setAdapter(adapter1);
        // Android also reports the spinner's initial selection, so the placeholder branch runs
        // once as soon as the adapter is set. Choosing a real training saves its id both here and
        // in Constraints, records its position, and loads the list for the shown month.
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TimeSchedularGetDataTraining_list tl = mainlistDob.get(i);
                if (tl.getName().equalsIgnoreCase("Select Training")) {
                    traing="";
                    Constraints.traingId="";
                    rv_list_pin.setVisibility(View.GONE);
                } else {
                    traing = tl.getId();
                    Constraints.traingId = tl.getId();
                    Constraints.spinnerPosition = i;
                    requestToServerForGetData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    private void callTrainer() {
        // The trainer list gets the same placeholder-first layout as the other spinners, but only
        // when trainers exist.
        ArrayList<TimeSchedularGetDataTrainer_list> mainlist12 = new ArrayList<>();
        if (getDataTrainer_list.size() > 0) {
            TimeSchedularGetDataTrainer_list c = new TimeSchedularGetDataTrainer_list();
            c.setName("Select Trainer");
            mainlist12.add(c);
            mainlist12.addAll(getDataTrainer_list);
        }

        TrainerListAdapter check = new TrainerListAdapter<TimeSchedularGetDataTrainer_list>(context, R.layout.custom_spinner,
                mainlist12);
        sp_trainer.setAdapter(check);
        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection, including the placeholder, overwrites trainerId with that
                // item's id. The placeholder is a new object whose id is never set here.
                TimeSchedularGetDataTrainer_list d = mainlist12.get(i);
                trainerId = d.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // for state spinner

    void callState(String CountryId) {
        // Builds the signed request shared by every call in this class. The device id comes from
        // ANDROID_ID, the parameters go into an insertion-ordered map, the current Unix time in
        // seconds is stored in HttpConstant.TimeStamp, and testApiCall runs over the same map
        // before HttpConstant.Signature is read for the call.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        final LinkedHashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_countryid", CountryId);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        // A missing auth token is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // Work runs on a new thread and results come back on the main thread, so the callbacks
        // below can touch the views directly.
        publicKeyLanteFenApi.callState("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)

                .
                        subscribeOn(Schedulers.newThread())
                .

                        observeOn(AndroidSchedulers.mainThread())
                .

                        subscribe(new Observer<StateMain>() {
                            @Override
                            public void onCompleted() {
                                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(final StateMain loginkey) {
                                if (loginkey.getSuccess().equalsIgnoreCase("1")) {

                                    //district hide show
                                    String show_district = loginkey.getShow_district();
                                    // A show_district value of "0" hides the district label and
                                    // spinner; state picks then go straight to the city lookup.
                                    if (show_district.equals("0")) {
                                        district_text.setVisibility(View.GONE);
                                        frame_spi_dist.setVisibility(View.GONE);
                                    } else {
                                        district_text.setVisibility(View.VISIBLE);
                                        frame_spi_dist.setVisibility(View.VISIBLE);
                                    }

                                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                                    stateInfoList = loginkey.getStateInfo();
                                    // When the reply has no states, mainList stays cleared and the
                                    // state spinner gets an empty adapter.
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
                                    StateListAdapter stateListAdapter = new StateListAdapter<StateInfo>(context, R.layout.custom_spinner,
                                            mainList);
                                    sp_state.setAdapter(stateListAdapter);
                                    sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // The listener captures this reply, so the
                                            // district-or-city choice follows the show_district
                                            // value that built the list.
                                            StateInfo stateInfo = mainList.get(i);
                                            stateName = stateInfo.getStateName();
                                            if (!stateInfo.getStateName().equalsIgnoreCase("Select State")) {
                                                stateId = stateInfo.getSid();
                                                if (loginkey.getShow_district().equals("0")) {
                                                    callCity(stateInfo.getSid());
                                                } else {
                                                    selectDisTrict(stateInfo.getSid());
                                                }
                                            } else {
                                                // Picking the placeholder clears stateId and
                                                // replaces the district and city spinners with
                                                // placeholder-only lists. disId and cityId keep
                                                // their values here.
                                                stateId = "";
                                                mainDist = new ArrayList<>();
                                                districtInfoList = new ArrayList<>();
                                                districtInfo = new DistrictInfo();
                                                districtInfo.setDistName("Select District");
                                                mainDist.add(districtInfo);
                                                districtListAdapter = new DistrictListAdapter<DistrictInfo>(context, R.layout.custom_spinner,
                                                        mainDist);
                                                sp_district.setAdapter(districtListAdapter);
                                                mainListCity = new ArrayList<>();
                                                cityListInfo = new CityListInfo();
                                                cityListInfo.setCityName("Select City");
                                                mainListCity.add(cityListInfo);
                                                cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner,
                                                        mainListCity);
                                                sp_city.setAdapter(cityListAdapter);
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                } else {
                                    String errormsg = loginkey.getResponseMsg();
                                    Utils.showSnackBar(getApplicationContext(), cl_timing_schedule
                                            , errormsg);
                                }
                            }
                        })
        ;
        // The loader is shown after subscribing. Replies are delivered on the main thread, which
        // is busy running this method, so no callback can hide the loader before this line runs.
        // The request is sent whether or not a connection is found.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule
                    , "check internet connection");
        }
    }

    private void selectDisTrict(String sid) {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Unlike callState, this also saves the device id to Prefs, where requestToServer reads it
        // on the next start.
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        final LinkedHashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_stateid", sid);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        publicKeyLanteFenApi.callDistrict("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(DistrictMain loginkey) {
                        if (loginkey.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // Same layout as the state list: placeholder first only when districts
                            // exist, otherwise an empty spinner.
                            districtInfoList = loginkey.getDistrictInfo();
                            mainDist = new ArrayList<>();
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);

                            }
                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter<DistrictInfo>(context, R.layout.custom_spinner,
                                    mainDist);
                            sp_district.setAdapter(districtListAdapter);
                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A real district sets disId and loads its cities. The
                                    // placeholder clears disId and leaves only the city
                                    // placeholder.
                                    DistrictInfo districtInfo = mainDist.get(i);
                                    district = districtInfo.getDistName();
                                    if (!district.equalsIgnoreCase("Select District")) {
                                        disId = districtInfo.getDistID();
                                        callCity(districtInfo.getDistID());
                                    } else {
                                        disId = "";
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner,
                                                mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            String errormsg = loginkey.getResponseMsg();

                        } else {
                            String errormsg = loginkey.getResponseMsg();
                            Utils.showSnackBar(context, cl_timing_schedule, errormsg);
                        }
                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_timing_schedule, "check internet connection");
        }

    }

    /**
     * Fetches cities for the given id, which is a state id when districts are hidden; the id is
     * still sent under the "_distid" key.
     */
    void callCity(String districtId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        final LinkedHashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_distid", districtId);


        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        publicKeyLanteFenApi.callCityList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(CityMain loginkey) {
                        if (loginkey.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            cityListInfoList = loginkey.getCityListInfo();
                            mainListCity = new ArrayList<>();
                            // Unlike the state and district lists, the city list always starts
                            // with the placeholder, so even an empty reply leaves one selectable
                            // item.
                            if (cityListInfoList.size() > 0) {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                mainListCity.addAll(cityListInfoList);
                            } else {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                            }
                            sp_city.setVisibility(View.VISIBLE);
                            cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner,
                                    mainListCity);
                            sp_city.setAdapter(cityListAdapter);
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Only a real city sets cityId; the placeholder clears it.
                                    CityListInfo cityListInfo = mainListCity.get(i);
                                    cityName = cityListInfo.getCityName();
                                    if (!cityListInfo.getCityName().equalsIgnoreCase("Select City")) {
                                        cityId = cityListInfo.getCID();
                                    } else {
                                        cityId = "";
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            String errormsg = loginkey.getResponseMsg();

                        } else {
                            String errormsg = loginkey.getResponseMsg();
                            Utils.showSnackBar(context, cl_timing_schedule, errormsg);
                        }
                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_timing_schedule, "check internet connection");
        }

    }

    // for filter

    private void requestToServerForGetData() {

        // Posts the month label, the training id and the four place and trainer ids, and replaces
        // the schedule list with the reply.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        final LinkedHashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        // The month is taken from the label text, so the label must already be set by setSpinner
        // or an arrow press.
        parseLogin.put("_month", txt_month.getText().toString());

        // When no training is chosen here, the id left in Constraints by an earlier selection is
        // sent instead.
        if (traing.isEmpty()) {
            parseLogin.put("_trainingid", Constraints.traingId);
        } else {
            parseLogin.put("_trainingid", traing);
        }

        parseLogin.put("_countryid", Constraints.CountryId);


        parseLogin.put("_stateid", stateId);
        parseLogin.put("_distid", disId);
        parseLogin.put("_cityid", cityId);
        parseLogin.put("_trainerid", trainerId);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        publicKeyLanteFenApi.callSchedule1("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleGetDataList>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ScheduleGetDataList loginkey) {

                        String success = loginkey.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // The list is made visible before the reply is checked; the branches below
                        // hide it again when there is nothing to show.
                        rv_list_pin.setVisibility(View.VISIBLE);

                        if (success.equalsIgnoreCase("1")) {
                            if (loginkey.getSchedule_list() != null && loginkey.getSchedule_list().size() > 0) {
                                String msg = loginkey.getResponse_msg();
                                rv_list_pin.setVisibility(View.VISIBLE);
                                // Each reply gets a new adapter, which is given this activity so
                                // list rows can reach its public request methods.
                                scheduleAdapter = new DraftAdapter1(context, loginkey.getSchedule_list(), TrainingSchedule.this);
                                rv_list_pin.setAdapter(scheduleAdapter);
                                isGetData = true;
                                // Restores the remembered training position. Selecting the
                                // position already shown is not reported again by the Spinner, so
                                // this does not send another request.
                                sp_traing.setSelection(Constraints.spinnerPosition);
                            } else {
                                rv_list_pin.setVisibility(View.GONE);
                            }

                        } else {
                            rv_list_pin.setVisibility(View.GONE);
                            String msg = loginkey.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);

                        }


                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }
    }

    // for send_request
    public void requestToServer3(String guest, String schedule_id, int cancell_status, String note) {
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        final HashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_scheduleid", schedule_id);
        parseLogin.put("_guest", guest);
        parseLogin.put("_cancel", String.valueOf(cancell_status));
        parseLogin.put("_remarks", note);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        subscriptions.add(publicKeyLanteFenApi.callScheduleJoin("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchduleRequestResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(SchduleRequestResponse loginkey) {
                        String success = loginkey.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // matches with the pattern "1" is true only for the exact text "1", unlike
                        // the case-insensitive checks used elsewhere.
                        if (success.matches("1")) {
                            String msg = loginkey.getResponse_msg();
                            sp_traing.setSelection(Constraints.spinnerPosition);
                            // AlertDailogForError replaces the dialog field, so the next line
                            // wires the OK button of the dialog just shown. On success, OK
                            // dismisses it and reloads the list.
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    requestToServerForGetData();
                                }
                            });
                        } else {
                            String msg = loginkey.getResponse_msg();
                            // On failure, the message appears both in the dialog and in a
                            // snackbar, and OK only dismisses.
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }
                }));

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }
    }

    void hardwareRenderer() {
        // From Lollipop on, the window gets the hardware acceleration flag. Below that, a WebView
        // local to this method is given a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            // for compatibility on older versions:
            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }



    //for cancell
    public void requestToServerForCancelSchedule(String schedule_id, String cancel_note) {

        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        final LinkedHashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_schedule_id", schedule_id);
        parseLogin.put("_canceled_remarks", cancel_note);


        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        subscriptions.add(publicKeyLanteFenApi.callScheduleSendCancelRequest("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleSendCancellationReuest>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ScheduleSendCancellationReuest loginkey) {
                        String success = loginkey.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (success.equalsIgnoreCase("1")) {
                            String msg = loginkey.getResponse_msg();
                            sp_traing.setSelection(Constraints.spinnerPosition);
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    requestToServerForGetData();
                                }
                            });

                        } else {
                            String msg = loginkey.getResponse_msg();

                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();


                                }
                            });

                        }
                    }
                }));

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }
    }

    void AlertDailogForError(String errormsg1) {

        // Each call builds a new dialog and stores it in the shared field that callers use right
        // after to set the OK handler; a reply arriving while a dialog is open replaces that
        // reference.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView txterrormsg1 = (TextView) dialog.findViewById(R.id.tv_alert);
        txterrormsg1.setText(errormsg1);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity, the x offset is measured from the right edge of the screen.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        // The transparent window background lets the popup layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog is cancelable, back or an outside tap closes it without running the
        // OK handler. After a success reply, that means the list is not reloaded.
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Pager adapter that keeps fragments and their titles in two parallel lists; addFragment
     * appends one of each, so both lists share indexes.
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each fetched page gets its position in a new Bundle under the key "postion". The
            // cast means every fragment added must be a TimeSchedularFragment, or a
            // ClassCastException is thrown here.
            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            TimeSchedularFragment fragment = (TimeSchedularFragment) mFragmentList.get(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Posts an approval for the schedule whose id comes in as chapterId, sent under "_schedule_id"
     * along with the guest value. The dialog's OK reloads the list only on success.
     */
    public void requestToServer2(String guest, final String chapterId) {

        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        final HashMap<String, String> parseLogin = new LinkedHashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);
        parseLogin.put("_schedule_id", chapterId);
        parseLogin.put("_guest", guest);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        subscriptions.add(publicKeyLanteFenApi.callScheduleSendApproval("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleSendApproval>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ScheduleSendApproval loginkey) {
                        String success = loginkey.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (success.equalsIgnoreCase("1")) {
                            String msg = loginkey.getResponse_msg();
                            sp_traing.setSelection(Constraints.spinnerPosition);
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                    requestToServerForGetData();
                                }
                            });
                        } else {
                            String msg = loginkey.getResponse_msg();
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();


                                }
                            });
                        }

                    }
                }));

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }

    }

    public void requestToServer() {

        // The login and device ids are read from Prefs here, rather than from ANDROID_ID as in the
        // other requests. Later calls rely on these static values.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis publicKeyLanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();

        // This request uses a plain HashMap, so its parameter order is unspecified, unlike the
        // insertion-ordered maps in the other requests.
        final HashMap<String, String> parseLogin = new HashMap<>();
        parseLogin.put("_deviceid", Constraints.deviceId);
        parseLogin.put("_userid", Constraints.loginId);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(parseLogin);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authtoken = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtoken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // No loader is shown for this request, but each callback still hides it.
        publicKeyLanteFenApi.callTimeScheduleApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), authtoken, parseLogin)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSchedularGetData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(TimeSchedularGetData loginkey) {
                        // On success, the screen is shown and the reply is saved as JSON along
                        // with its trainer, training and allowed-training lists. The default
                        // country is stored as well, and setSpinner runs last because it reads all
                        // of these.
                        if (loginkey.getSuccess().equals("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            rl_training_schedule.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            String json = gson.toJson(loginkey);
                            prefs.setPreferencesString(context, "TimeScheduleData", json);
                            Log.e("response_msg", loginkey.getResponse_msg());
                            Training_lists = loginkey.getTraining_list();
                            prefs.setlist1("trainerList", loginkey.getTrainer_list());
                            prefs.setTraingList("trainingList", loginkey.getTraining_list());
                            prefs.setTraingList2("training_list_allowed", loginkey.getTraining_list_allowed());
                            //Logged in Country Id initializing
                            Constraints.CountryId = loginkey.getDefault_country();
                            // The create-event button is shown, with its listener, only when the menu flag is
                            // "1". That listener opens SchedularTrainingActivity and finishes this
                            // screen.
                            if (loginkey.getSchedule_create_event_menu() != null &&
                                    loginkey.getSchedule_create_event_menu().equalsIgnoreCase("1")) {
                                floatingBtn.setVisibility(View.VISIBLE);
                                floatingBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(appCompatActivity,  SchedularTrainingActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                            } else {
                                floatingBtn.setVisibility(View.GONE);
                            }
                            setSpinner();


                        } else {

                            // On failure, the whole schedule layout stays hidden and the server
                            // message is shown in a snackbar.
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            rl_training_schedule.setVisibility(View.GONE);
                            String errormsg = loginkey.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, errormsg);

                        }
                    }


                });


    }

    @Override
    protected void onDestroy() {
        // Only requests added to the set are cancelled here; the settings, lookup and list
        // requests still deliver to their observers.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

}
