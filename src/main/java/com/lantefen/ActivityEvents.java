/*
 * Shows a filterable list of training events. On start it loads setup data from the server
 * (trainings, trainers, months and default country), stores it in preferences and fills the
 * training and trainer spinners and the month label from it. It then fills a state spinner, and
 * each state or district choice fetches the next level of places. The chosen ids stay in fields
 * that requestToServerForGetData sends, with the month label and training id, to fetch the events
 * shown in the RecyclerView. Each of the six requests builds a parameter map, stamps
 * HttpConstant.TimeStamp, runs AuthenticationClass.testApiCall on the map and then sends
 * HttpConstant.Signature, the time and the stored auth token; static fields in Constraints and
 * HttpConstant carry values between these steps.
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
import com.lantefen.Adapter.EventAdapter;
import com.lantefen.Adapter.EventTrainerListAdapter;
import com.lantefen.Adapter.EventTrainingAdapter;
import com.lantefen.Adapter.StateListAdapter;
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
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMain;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTrainer_list;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list_allowed;
import com.lantefen.Model.TrainingSchduler.EventsGetDataList;
import com.lantefen.Model.TrainingSchduler.SchduleRequestResponse;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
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
 * Filter state lives in plain fields that the spinner listeners write and the request methods
 * read; the network callbacks are observed on the main thread, so the listeners and callbacks
 * shown here touch these fields on that thread.
 */
public class ActivityEvents extends AppCompatActivity {

    /**
     * Passed as the first argument of every API call made from this activity.
     */
    private static final String API_KEY = "API_KEY_PLACEHOLDER";

    /**
     * Built only by initView, one TimeSchedularFragment page per training.
     */
    public DesignDemoPagerAdapter adapter;
    TabLayout tabLayout;
    EventAdapter scheduleAdapter;
    CoordinatorLayout cl_timing_schedule;
    /**
     * Trainings from the last successful setup response; requestToServer replaces the whole list,
     * and setSpinner and initView read it.
     */
    List<EventLoadDataMainTraining_list> Training_lists = new ArrayList<>();
    /**
     * Trainings the user may take, taken from the setup response and also saved to preferences
     * under "training_list_allowed".
     */
    List<EventLoadDataMainTraining_list_allowed> training_list_allowed;
    EventTrainingAdapter<EventLoadDataMainTraining_list> adapter1;
    /**
     * Id of the chosen training; the empty string means none is chosen, and then the month arrows
     * and the filter button only show a snackbar.
     */
    String traing = "";
    /**
     * Both this and appCompatActivity refer to the activity itself; they are used as Context and
     * for content-resolver and Application lookups.
     */
    Context context = this;
    Prefs prefs = new Prefs();
    TextView txt_month, district_text;
    RecyclerView rv_list_pin;
    ViewPager viewPager;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    DistrictInfo districtInfo;
    StateInfo stateInfo;
    /**
     * Raw state list from the last state response, without the "Select State" header.
     */
    List<StateInfo> stateInfoList;
    /**
     * Backs the state spinner; when the response has states, index 0 is the "Select State" header
     * and the states follow, so spinner positions index this list directly.
     */
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * Backs the district spinner, with a "Select District" header at index 0 whenever it has any
     * entries.
     */
    List<DistrictInfo> mainDist;
    /**
     * Backs the city spinner, with a "Select City" header at index 0 whenever it has any entries.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    CityListInfo cityListInfo;
    AppCompatActivity appCompatActivity = this;
    Spinner sp_state, sp_district, sp_city, sp_trainer, sp_traing;
    /**
     * Trainers read back from preferences in setSpinner; callTrainer builds the trainer spinner
     * from it.
     */
    List<EventLoadDataMainTrainer_list> getDataTrainer_list = new ArrayList<>();
    /**
     * rl_LoaderSecondStepAddNew is the loading overlay: each request shows it after subscribing
     * and every callback hides it again.
     */
    RelativeLayout rl_training_schedule, rl_LoaderSecondStepAddNew;
    FrameLayout icon_right, left_icon, frame_spi_dist, fl_state;
    /**
     * Setup response read back from preferences in setSpinner; its training_months list backs the
     * month label and both arrows, so the arrows can only work after setSpinner has run.
     */
    TimeSchedularGetData schedularGetData;
    /**
     * 1-based position of the shown month in training_months, so the label shows index count - 1;
     * it starts at 1 even though setSpinner first shows index 1, which isFirstTime makes up for.
     */
    int count = 1;
    /**
     * Chosen place ids; the empty string is sent for any level with no choice.
     */
    String stateId = "", disId = "", cityId = "";
    /**
     * Id of the chosen trainer entry, sent as _trainerid when events are fetched.
     */
    String trainerId = "";
    Button filterBtn;
    RelativeLayout floatingBtn;
    LinearLayout ll_place;
    ImageView iv_down;

    String cityName;
    String district;
    String stateName;
    /**
     * True while the place filter panel ll_place is hidden; each tap on rl_filter flips it.
     */
    boolean isButton = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_schedular);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");

        }
        // The training spinner listener reads and writes this static; resetting it here means a
        // new screen starts with no remembered training position.
        Constraints.spinnerPosition = 0;
        sp_state = (Spinner) findViewById(R.id.sp_state);
        sp_district = (Spinner) findViewById(R.id.sp_district);
        sp_city = (Spinner) findViewById(R.id.sp_city);
        sp_trainer = (Spinner) findViewById(R.id.sp_trainer);
        sp_traing = (Spinner) findViewById(R.id.sp_traing);
        icon_right = (FrameLayout) findViewById(R.id.icon_right);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);
        rl_training_schedule = (RelativeLayout) findViewById(R.id.rl_training_schedule);
        left_icon = (FrameLayout) findViewById(R.id.left_icon);
        txt_month = (TextView) findViewById(R.id.txt_month);
        rv_list_pin = (RecyclerView) findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn = (Button) findViewById(R.id.filter_btn);
        floatingBtn = findViewById(R.id.fab);
        viewPager = findViewById(R.id.viewpager);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        ll_place = findViewById(R.id.ll_place);
        iv_down = findViewById(R.id.iv_down);
        frame_spi_dist = findViewById(R.id.frame_spi_dist);
        fl_state = findViewById(R.id.fl_state);
        district_text = findViewById(R.id.district_text);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Training Events");
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Toggles the place filter panel and swaps the arrow icon; isButton records which state is
        // showing.
        findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isButton) {
                    ll_place.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.drawable.up_arrow);
                    isButton = false;
                } else {
                    ll_place.setVisibility(View.GONE);
                    iv_down.setImageResource(R.drawable.down_arrow);
                    isButton = true;
                }
            }
        });
        // Opens ActivityEventTrainging and finishes this screen, so back from there does not
        // return here.
        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appCompatActivity, ActivityEventTrainging.class);
                startActivity(intent);
                finish();

            }
        });
        // Right arrow: moves one month forward only while a later month exists. The first use
        // compensates for the label starting at index 1 while count is 1. Example with months [A,
        // B, C] and label B: count goes 1 to 2, isFirstTime is true, 3 > 2 so count becomes 3 and
        // C (index 2) is shown.
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    if (schedularGetData.getTraining_months().size() > count) {
                        count = count + 1;
                        // With only [A, B] the first tap raises count to 2, and since 2 > 2 fails
                        // nothing more happens; B stays shown and count now matches it.
                        if (isFirstTime) {
                            isFirstTime = false;
                            if (schedularGetData.getTraining_months().size() > count) {
                                count = count + 1;
                                txt_month.setText(schedularGetData.getTraining_months().get(count - 1));
                                requestToServerForGetData();
                            }
                        } else {
                            txt_month.setText(schedularGetData.getTraining_months().get(count - 1));
                            requestToServerForGetData();
                        }
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });
        // Left arrow: steps back one month while count is above 1. Example with months [A, B, C],
        // label B and count 1 on first use: the isFirstTime branch shows A (index 0) and leaves
        // count at 1, which now matches the label.
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    // After the first arrow use count matches the label, so count - 1 after
                    // decrementing is the index of the previous month.
                    if (count != 1) {
                        count = count - 1;

                        txt_month.setText(schedularGetData.getTraining_months().get(count - 1));
                        requestToServerForGetData();

                    } else {
                        // When count is 1 and isFirstTime is false the label already shows index
                        // 0, so nothing is done.
                        if (count == 1 && isFirstTime) {
                            isFirstTime = false;
                            txt_month.setText(schedularGetData.getTraining_months().get(0));
                            requestToServerForGetData();
                        }
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });

        // Fetches events again with the current month, training, place and trainer choices.
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {

                    requestToServerForGetData();

                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });

        // Starts the loading chain: the success path of requestToServer calls setSpinner, which
        // calls callState, so no spinner is filled until the setup response arrives.
        requestToServer();
        // Runs after the requests start; it only changes window or view rendering flags.
        hardwareRenderer();
    }

    /**
     * Fills the spinners from the setup response. It is called from requestToServer's success path
     * after the response has been saved to preferences and Training_lists and
     * Constraints.CountryId have been set.
     */
    void setSpinner() {
        // Starts the state request for the default country that requestToServer has just stored in
        // Constraints.CountryId.
        callState(Constraints.CountryId);
        String result = prefs.getPreferencesString(context, "EventLoadData");
        // Parses the JSON that requestToServer stored as EventLoadDataMain into
        // TimeSchedularGetData, a different model class read from the same text.
        schedularGetData = new Gson().fromJson(result, TimeSchedularGetData.class);
        // The trainer spinner is built only when a trainer list was saved under "trainerList";
        // otherwise it keeps whatever adapter it had.
        if (prefs.getList(context, "trainerList") != null) {
            getDataTrainer_list = prefs.getList(context, "trainerList");
            callTrainer();
        }

        if (schedularGetData.getTraining_months() != null && schedularGetData.getTraining_months().size() > 0) {
            // Shows the second month when there is one. Example: 3 months gives min(1, 2) = 1, so
            // index 1; a single month gives min(1, 0) = 0, so index 0.
            txt_month.setText(schedularGetData.getTraining_months().get(Math.min(1, schedularGetData.getTraining_months().size() - 1)));
        }
        // Replaced on every call so that the listener below indexes the same list that backs the
        // adapter being set.
        mainlistDob = new ArrayList<>();

        // The header is added only when trainings exist; with none the spinner is empty and no
        // item can be picked.
        if (Training_lists.size() > 0) {
            EventLoadDataMainTraining_list main = new EventLoadDataMainTraining_list();
            main.setName("Select Training");
            mainlistDob.add(main);
            mainlistDob.addAll(Training_lists);
        }
        adapter1 = new EventTrainingAdapter<>(context, R.layout.custom_spinner, mainlistDob);

        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                EventLoadDataMainTraining_list trainingList = mainlistDob.get(i);
                // The header is found by its name, compared without regard to case, so choosing it
                // clears the training and the remembered position.
                if (trainingList.getName().equalsIgnoreCase("Select Training")) {
                    traing = "";
                    Constraints.spinnerPosition = 0;
                } else {
                    // Choosing a real training stores its id and position and fetches events at
                    // once with the current filters.
                    traing = trainingList.getId();
                    Constraints.spinnerPosition = i;
                    requestToServerForGetData();
                }

                // Selects the remembered position again; this keeps the spinner on the stored
                // position, which requestToServer2 also uses after its reload.
                if (Constraints.spinnerPosition != 0) {
                    sp_traing.setSelection(Constraints.spinnerPosition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the trainer spinner from getDataTrainer_list, with a "Select Trainer" header first
     * when the list has entries.
     */
    private void callTrainer() {
        // Local list that shadows the mainlistDob field; the listener below captures this one.
        ArrayList<EventLoadDataMainTrainer_list> mainlistDob = new ArrayList<>();

        if (getDataTrainer_list.size() > 0) {
            EventLoadDataMainTrainer_list trainer_list = new EventLoadDataMainTrainer_list();
            trainer_list.setName("Select Trainer");
            mainlistDob.add(trainer_list);
            mainlistDob.addAll(getDataTrainer_list);
        }
        EventTrainerListAdapter eventTrainingAdapter = new EventTrainerListAdapter(context, R.layout.custom_spinner, mainlistDob);

        sp_trainer.setAdapter(eventTrainingAdapter);
        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner positions index this list directly because the header sits at 0 and the
                // trainers follow in order.
                EventLoadDataMainTrainer_list trainer_list = mainlistDob.get(i);

                // Any pick, the header included, writes that entry's id; the header is given only
                // a name here, so its id is whatever a new entry holds.
                trainerId = trainer_list.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the states of a country and fills the state spinner. The response also decides
     * whether the district level is shown, which sets the path a state choice takes.
     */
    void callState(String contryId) {
        // The device id is read fresh from ANDROID_ID and kept in Constraints for later requests.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_countryid", contryId);
        // Unix time in seconds; the same value is stored in HttpConstant.TimeStamp and sent with
        // the call.
        long timeInSec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Called after the timestamp is set and before HttpConstant.Signature is read for the call
        // below.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken = "";
        // An auth token saved under "auth_tocken" is sent when present, otherwise the empty
        // string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // The request runs on a new thread and its callbacks are delivered on the main thread, so
        // they can touch views directly.
        lanteFenApis.callState(API_KEY, HttpConstant.Signature, String.valueOf(timeInSec), authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StateMain>() {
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
                String success = stateMain.getSuccess();
                if (success.equalsIgnoreCase("1")) {
                    // A show_district of "0" hides the district label and spinner frame; the state
                    // listener below then skips the district request.
                    if (stateMain.getShow_district().equals("0")) {
                        district_text.setVisibility(View.GONE);
                        frame_spi_dist.setVisibility(View.GONE);
                    } else {
                        district_text.setVisibility(View.VISIBLE);
                        frame_spi_dist.setVisibility(View.VISIBLE);
                    }
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    stateInfoList = stateMain.getStateInfo();
                    // When the new response has no states, mainList stays this cleared list and
                    // the state spinner is left empty.
                    if (mainList.size() > 0)
                        mainList.clear();
                    if (stateInfoList.size() > 0) {
                        stateInfo = new StateInfo();
                        stateInfo.setStateName("Select State");
                        mainList = new ArrayList<>();
                        mainList.add(stateInfo);
                        mainList.addAll(stateInfoList);
                    }
                    StateListAdapter<StateInfo> stateListAdapter = new StateListAdapter<>(context, R.layout.custom_spinner, mainList);
                    sp_state.setAdapter(stateListAdapter);

                    sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Positions map straight onto mainList because the header is at index
                            // 0.
                            StateInfo returnResponse = mainList.get(i);
                            stateName = returnResponse.getStateName();
                            if (!returnResponse.getStateName().equalsIgnoreCase("Select State")) {
                                stateId = returnResponse.getSid();
                                // Without districts the state id itself goes to callCity, where it
                                // is sent as _distid.
                                if (stateMain.getShow_district().equals("0")) {
                                    callCity(returnResponse.getSid());
                                } else {
                                    selectDisTrict(returnResponse.getSid());
                                }
                            } else {
                                // Choosing the header clears the state id and gives the district
                                // and city spinners each a single placeholder entry.
                                stateId = "";
                                mainDist = new ArrayList<>();
                                districtInfoList = new ArrayList<>();
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                districtListAdapter = new DistrictListAdapter<>(context, R.layout.custom_spinner, mainDist);
                                sp_district.setAdapter(districtListAdapter);
                                mainListCity = new ArrayList<>();
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                cityListAdapter = new CityListAdapter<>(context, R.layout.custom_spinner, mainListCity);
                                sp_city.setAdapter(cityListAdapter);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    String message = stateMain.getResponseMsg();
                    Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, message);
                }

            }
        });


        // Runs right after subscribing; callbacks are delivered later on the main thread, so the
        // overlay is shown before any callback hides it.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }

    }

    /**
     * Requests the districts of a state and fills the district spinner; choosing a district then
     * requests its cities.
     */
    private void selectDisTrict(String stateID) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Also saves the device id under "deviceId", the key requestToServer reads its device id
        // from.
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stateid", stateID);
        long timeInSec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callDistrict(API_KEY, HttpConstant.Signature, String.valueOf(timeInSec), authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DistrictMain>() {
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
                String success = districtMain.getSuccess();
                if (success.equalsIgnoreCase("1")) {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    districtInfoList = districtMain.getDistrictInfo();
                    // A fresh list each time, so an empty response leaves the district spinner
                    // with no entries at all, not even the header.
                    mainDist = new ArrayList<>();
                    if (districtInfoList.size() > 0) {
                        districtInfo = new DistrictInfo();
                        districtInfo.setDistName("Select District");
                        mainDist.add(districtInfo);
                        mainDist.addAll(districtInfoList);
                    }
                    sp_district.setVisibility(View.VISIBLE);
                    districtListAdapter = new DistrictListAdapter<>(context, R.layout.custom_spinner, mainDist);
                    sp_district.setAdapter(districtListAdapter);

                    sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DistrictInfo disreturnResponse = mainDist.get(i);
                            district = disreturnResponse.getDistName();
                            // A real district stores its id and loads its cities; the header
                            // clears disId and puts a single "Select City" placeholder in the city
                            // spinner.
                            if (!district.equalsIgnoreCase("Select District")) {
                                disId = disreturnResponse.getDistID();
                                callCity(disreturnResponse.getDistID());
                            } else {
                                disId = "";
                                mainListCity = new ArrayList<>();
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                cityListAdapter = new CityListAdapter<>(context, R.layout.custom_spinner, mainListCity);
                                sp_city.setAdapter(cityListAdapter);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    String disctrictName = districtMain.getResponseMsg();
                } else {
                    String disctrictName = districtMain.getResponseMsg();
                    Utils.showSnackBar(context, cl_timing_schedule, disctrictName);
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
     * Requests the cities under an id and fills the city spinner; the id is a district id, or a
     * state id when callState hides the district level.
     */
    void callCity(String distId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_distid", distId);
        long timeInSec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSec);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callCityList(API_KEY, HttpConstant.Signature, String.valueOf(timeInSec), authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityMain>() {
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
                String success = cityMain.getSuccess();
                if (success.equalsIgnoreCase("1")) {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    cityListInfoList = cityMain.getCityListInfo();
                    // A fresh list each time, so an empty response leaves the city spinner with no
                    // entries at all.
                    mainListCity = new ArrayList<>();
                    if (cityListInfoList.size() > 0) {
                        cityListInfo = new CityListInfo();
                        cityListInfo.setCityName("Select City");
                        mainListCity.add(cityListInfo);
                        mainListCity.addAll(cityListInfoList);
                    }
                    sp_city.setVisibility(View.VISIBLE);
                    cityListAdapter = new CityListAdapter<>(context, R.layout.custom_spinner, mainListCity);
                    sp_city.setAdapter(cityListAdapter);

                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            CityListInfo cityreturnResponse = mainListCity.get(i);
                            cityName = cityreturnResponse.getCityName();
                            // A real city stores its id; the header clears cityId so no city is
                            // sent.
                            if (!cityreturnResponse.getCityName().equalsIgnoreCase("Select City")) {
                                cityId = cityreturnResponse.getCID();
                            } else {
                                cityId = "";
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    String cityName = cityMain.getResponseMsg();
                } else {
                    String cityName = cityMain.getResponseMsg();
                    Utils.showSnackBar(context, cl_timing_schedule, cityName);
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
     * Fetches the events for the current choices and shows them in the list. It is called by the
     * training spinner, both arrows, the filter button and after a successful requestToServer2.
     */
    private void requestToServerForGetData() {
        Constraints.deviceId= Settings.Secure.getString(appCompatActivity.getContentResolver(),Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis= ((LanteFenApplication)appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("_deviceid",Constraints.deviceId);
        params.put("_userid",Constraints.loginId);
        // The month is sent as the label text, so the label must already show the wanted month
        // before this runs.
        params.put("_month",txt_month.getText().toString());
        // Empty strings go out for any filter not chosen, including the training id.
        params.put("_trainingid",traing);
        params.put("_countryid",Constraints.CountryId);
        params.put("_stateid",stateId);
        params.put("_distid",disId);
        params.put("_cityid",cityId);
        params.put("_trainerid",trainerId);
        long timeInSec= System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp=String.valueOf(timeInSec);
        AuthenticationClass authenticationClass=new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken="";
        if (prefs.getPreferencesString(context,"auth_tocken")!=null){
            authToken=prefs.getPreferencesString(context,"auth_tocken");
        }
        lanteFenApis.callEventGetData( API_KEY,HttpConstant.Signature,String.valueOf(timeInSec),authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EventsGetDataList>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(EventsGetDataList eventsGetDataList) {
                String success = eventsGetDataList.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (success.equalsIgnoreCase("1")) {
                    // A null or empty events list hides the list view instead of showing an empty
                    // adapter.
                    if (eventsGetDataList.getEvents_list() != null && eventsGetDataList.getEvents_list().size() > 0) {
                        rv_list_pin.setVisibility(View.VISIBLE);
                        // A new adapter is built on each response; the activity itself is passed
                        // to it as well as the context.
                        scheduleAdapter = new EventAdapter(context, eventsGetDataList.getEvents_list(), ActivityEvents.this);
                        rv_list_pin.setAdapter(scheduleAdapter);
                    } else {
                        rv_list_pin.setVisibility(View.GONE);
                    }
                } else {
                    rv_list_pin.setVisibility(View.GONE);
                    String result_seen = eventsGetDataList.getResponse_msg();
                    Utils.showSnackBar(context, cl_timing_schedule, result_seen);
                }
            }
        });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }

    }

    /**
     * Loads the setup data: trainings, trainers, months and default country. On success it saves
     * the response and calls setSpinner, which builds the filters from it.
     */
    public void requestToServer() {
        // User id and device id come from preferences here, not from ANDROID_ID like the other
        // requests; the device id is the one the district and city requests saved.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long timeInSec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSec);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callEventApi(API_KEY, HttpConstant.Signature, String.valueOf(timeInSec), authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EventLoadDataMain>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // The add button is shown whenever the stream completes, whatever the success flag
                // said.
                floatingBtn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Any failure of this request is reported as a connection problem.
                Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");
            }

            @Override
            public void onNext(EventLoadDataMain eventLoadDataMain) {
                String success = eventLoadDataMain.getSuccess();
                if (success.equals("1")) {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    rl_training_schedule.setVisibility(View.VISIBLE);
                    floatingBtn.setVisibility(View.VISIBLE);
                    // The whole response is saved as JSON under "EventLoadData"; setSpinner reads
                    // it back, so this write must come before setSpinner.
                    String result = new Gson().toJson(eventLoadDataMain);
                    prefs.setPreferencesString(context, "EventLoadData", result);
                    String resPonseMessage = eventLoadDataMain.getResponse_msg();
                    training_list_allowed = eventLoadDataMain.getTraining_list_allowed();
                    Training_lists = eventLoadDataMain.getTraining_list();
                    // Trainers and allowed trainings are saved to preferences; setSpinner reads
                    // the trainer list back from "trainerList".
                    prefs.setlist("trainerList", eventLoadDataMain.getTrainer_list());
                    prefs.setTraingList1("training_list_allowed", eventLoadDataMain.getTraining_list_allowed());
                    // Set before setSpinner, which passes it to callState and which
                    // requestToServerForGetData later sends as _countryid.
                    Constraints.CountryId = eventLoadDataMain.getDefault_country();
                    // Called on every successful response, including the reload after
                    // requestToServer2, so the spinners are rebuilt each time.
                    setSpinner();
                } else {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    rl_training_schedule.setVisibility(View.GONE);
                    String responseMsg = eventLoadDataMain.getResponse_msg();
                    Utils.showSnackBar(context, cl_timing_schedule, responseMsg);
                }
            }
        });

    }

    /**
     * Backs the training spinner: "Select Training" at index 0, then Training_lists, whenever
     * trainings exist. setSpinner replaces it before each new adapter.
     */
    ArrayList<EventLoadDataMainTraining_list> mainlistDob = new ArrayList<>();




    /**
     * Builds one tab and one TimeSchedularFragment page per training, titled with the training's
     * name. The page change listener records the selected training's id in Constraints.pageName.
     */
    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        adapter = new DesignDemoPagerAdapter(getSupportFragmentManager());
        // When Training_lists is null the pager gets no adapter and no tabs, but the listener
        // below is still added.
        if (Training_lists != null) {
            for (int i = 0; i < Training_lists.size(); i++) {
                Fragment fragment = new TimeSchedularFragment();
                String TabName = Training_lists.get(i).getName();
                adapter.addFragment(fragment, TabName);
            }
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(0);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The training id is parsed as an integer, so an id that is not a number throws
                // NumberFormatException here.
                Constraints.pageName = Integer.parseInt(Training_lists.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * True until the first arrow tap, while the label shows index 1 but count is still 1; the
     * arrow handlers use it to line count up with the label.
     */
    boolean isFirstTime = true;

    /**
     * Sends a schedule change with the schedule id, guest count, an int sent as _cancel and a
     * remarks string. On success it reloads the setup data and the events and restores the
     * training spinner position.
     */
    public void requestToServer2(String guestCount, String scheduleSet, int id, String isChecked) {

        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        // Raw map, because _cancel takes an int while the other values are strings.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_scheduleid", scheduleSet);
        params.put("_guest", guestCount);
        params.put("_cancel", id);
        params.put("_remarks", isChecked);

        long timeInSec = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeInSec);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callScheduleJoin(API_KEY, HttpConstant.Signature, String.valueOf(timeInSec), authToken, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SchduleRequestResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(SchduleRequestResponse schduleRequestResponse) {
                String result = schduleRequestResponse.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // matches takes a regular expression, and "1" matches only the exact string "1".
                if (result.matches("1")) {
                    String responseMsg = schduleRequestResponse.getResponse_msg();
                    // Both reloads run at once: requestToServer rebuilds the spinners through
                    // setSpinner, and requestToServerForGetData uses the current month and filter
                    // fields.
                    requestToServer();
                    requestToServerForGetData();
                    // Restores the stored training position on the spinner's current adapter right
                    // away, before either reload answers.
                    sp_traing.setSelection(Constraints.spinnerPosition);

                } else {
                    String responseMsg = schduleRequestResponse.getResponse_msg();
                    Utils.showSnackBar(context, cl_timing_schedule, responseMsg);
                }
            }
        });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }
    }

    /**
     * Kept as a field so the last dialog shown stays reachable after AlertDailogForError returns.
     */
    Dialog dialog;

    /**
     * Shows a cancellable, title-less popup with the given message, filling the screen width over
     * a transparent background.
     */
    void AlertDailogForError(String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // With RIGHT gravity, x is an offset measured from the right edge, applied together with
        // vertical centring.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * On Lollipop and later the window is flagged for hardware acceleration; on older versions a
     * new WebView is given a software layer.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Serves pages from fragments that already exist and were added through addFragment, with
     * titles taken from a parallel list.
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page is told its position under the key "postion", set on the stored fragment
            // just before it is handed out.
            bundle.putInt("postion", position);
            TimeSchedularFragment timeSchedularFragment = (TimeSchedularFragment) mFragmentList.get(position);
            timeSchedularFragment.setArguments(bundle);
            return timeSchedularFragment;
        }

        @Override
        public int getCount() {
            // Page count is the number of added fragments; initView adds one per training.
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together, so index i of each list refers to the same page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
