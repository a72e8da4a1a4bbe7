/*
 * Shows a month-by-month schedule-tracking list for a chosen training, which the user can narrow
 * by state, district, city and trainer. onCreate wires the views and starts requestToServer; its
 * response is saved to preferences and read back by setSpinner, which fills the training and
 * trainer spinners and starts the state request. Choosing a state runs selectDisTrict or callCity,
 * and choosing a district runs callCity; each replaces the next spinner's items, and the chosen
 * ids are kept in fields. requestToServerForGetData sends those ids with the month label and fills
 * the RecyclerView.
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
import com.lantefen.Adapter.ScheduleTrackingAdapter;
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
import com.lantefen.Model.ScheduleTracking.TrackingMain;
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

public class ActivityScheduleTacking extends AppCompatActivity {

    /**
     * Root layout used as the anchor for every snackbar on this screen.
     */
    CoordinatorLayout cl_timing_schedule;

    /**
     * Place, trainer and training filters. When a list has entries, index 0 is a placeholder, and
     * each listener recognises it by its name.
     */
    Spinner sp_state, sp_district, sp_city, sp_trainer, sp_traing;

    /**
     * District rows from the last district response, without the placeholder; the state
     * placeholder path resets it to an empty list.
     */
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * Items behind the state spinner: a "Select State" placeholder followed by the server's
     * states, or empty when the response had none. The listener indexes into this field, so it
     * must stay the list the adapter was built from.
     */
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * Items behind the city spinner: the placeholder plus fetched cities, only the placeholder
     * after a state or district reset, or empty when a response had no cities.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    DistrictInfo districtInfo;
    StateInfo stateInfo;
    CityListInfo cityListInfo;

    /**
     * The activity itself, used as the Context for adapters, preferences and snackbars.
     */
    Context context = this;
    List<StateInfo> stateInfoList;
    Prefs prefs = new Prefs();
    /**
     * Items behind the district spinner, built like mainList with "Select District" first.
     */
    List<DistrictInfo> mainDist;

    TextView district_text, txt_month;

    RelativeLayout rl_training_schedule;
    /**
     * The activity typed as AppCompatActivity, used for the ANDROID_ID lookup, the application's
     * API object and AuthenticationClass.
     */
    AppCompatActivity appCompatActivity = this;
    LinearLayout ll_place;


    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;


    /**
     * Names of the current state, district and city choices, set by the spinner listeners; the
     * requests send ids, not these names.
     */
    String stateName, district, cityName;
    /**
     * Trainers read back from preferences in setSpinner; callTrainer copies them into a new list
     * behind a placeholder.
     */
    List<TimeSchedularGetDataTrainer_list> getDataTrainer_list = new ArrayList<>();
    /**
     * Full-screen loader, shown after a request is subscribed and hidden again by that request's
     * callbacks.
     */
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * Index into schedularGetData's training_months of the month on txt_month. It starts at 1,
     * setSpinner replaces it with the server's month index when one is given, and the arrow
     * handlers keep it between 0 and size - 1.
     */
    int count = 1;
    /**
     * Parsed from the stored TimeScheduleData JSON in setSpinner; it is set before any training
     * can be chosen, so the arrow handlers can use it once traing is non-empty.
     */
    TimeSchedularGetData schedularGetData;
    /**
     * Trainings from the last successful requestToServer response; setSpinner adds a placeholder
     * in front only when this list is non-empty.
     */
    List<TimeSchedularGetDataTraining_list> Training_lists = new ArrayList<>();
    /**
     * Id of the chosen training, or "" for none. The month arrows and the filter button do nothing
     * but show a snackbar while it is empty.
     */
    String traing = "";

    /**
     * Filter ids sent by requestToServerForGetData; "" means that filter is not applied.
     */
    String stateId = "", disId = "", cityId = "", trainerId = "";

    SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list> adapter1;
    /**
     * Schedule rows. Hidden when the training placeholder is chosen, when a request fails, or when
     * a response has no list.
     */
    RecyclerView rv_list_pin;
    FrameLayout icon_right;
    ScheduleTrackingAdapter scheduleAdapter;
    /**
     * Hidden in onCreate; when shown, its click opens SchedularTrainingActivity and closes this
     * screen.
     */
    RelativeLayout floatingBtn;
    /**
     * Dialog most recently built by AlertDailogForError.
     */
    Dialog dialog;
    Button filterBtn;
    ImageView iv_down;
    public DesignDemoPagerAdapter adapter;
    FrameLayout left_icon, fl_state, frame_spi_dist;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * True while the filter panel is hidden; each tap on rl_filter flips it.
     */
    boolean isButton = true;
    /**
     * True until the right month arrow has been pressed once. The first press takes a different
     * path in that handler.
     */
    boolean isFirstTime = true;
    /**
     * Items behind the training spinner, with "Select Training" at index 0 when there are
     * trainings; the listener indexes into this field.
     */
    ArrayList<TimeSchedularGetDataTraining_list> mainlistDob=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_schedular);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // The title is set here as fixed text, and the action bar's own title is blanked below so
        // only this TextView shows one.
        tv_title.setText("Submit Event Report");

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }

        // Resets the static training index to the placeholder position, so a value left in
        // Constraints from earlier use does not carry into this screen.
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
        rv_list_pin.setVisibility(View.VISIBLE);
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn = (Button) findViewById(R.id.filter_btn);
        floatingBtn = (RelativeLayout) findViewById(R.id.fab);
        floatingBtn.setVisibility(View.GONE);
        rl_training_schedule = (RelativeLayout) findViewById(R.id.rl_training_schedule);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        ll_place = (LinearLayout) findViewById(R.id.ll_place);
        iv_down = (ImageView) findViewById(R.id.iv_down);
        frame_spi_dist = (FrameLayout) findViewById(R.id.frame_spi_dist);
        fl_state = (FrameLayout) findViewById(R.id.fl_state);
        district_text = (TextView) findViewById(R.id.district_text);

        // The toolbar's back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Toggles the place and trainer filter panel. Both branches reset the state and trainer
        // spinners to index 0 and clear all four ids, so opening or closing the panel drops those
        // filters; the training choice and month are kept.
        findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isButton) {
                    ll_place.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.drawable.up_arrow);
                    isButton = false;
                    // When this changes the selection, the state listener set up in callState runs
                    // for the placeholder and resets the district and city spinners.
                    sp_state.setSelection(0);
                    sp_trainer.setSelection(0);
                    // The ids are cleared directly as well; the state placeholder path does not
                    // touch disId or cityId.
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

        // Opens SchedularTrainingActivity and finishes this activity, so backing out of that
        // screen does not return here.
        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appCompatActivity, SchedularTrainingActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Moves forward one month. It steps only while count + 1 is a valid index, so count stops
        // at size - 1: with 12 months, count 10 becomes 11, and a further press does nothing. Both
        // inner paths set the label and then refetch.
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no training chosen there is nothing to fetch, so the user is prompted to
                // pick one.
                if (!traing.equalsIgnoreCase("")) {

                    if (schedularGetData.getTraining_months().size() > count + 1) {
                        count++;
                        if (isFirstTime) {
                            txt_month.setText(schedularGetData.getTraining_months().get(count));
                            isFirstTime = false;
                            requestToServerForGetData();
                        } else {
                            if (schedularGetData.getTraining_months().size() > count) {
                                txt_month.setText(schedularGetData.getTraining_months().get(count));
                                requestToServerForGetData();
                            } else {
                            }
                        }
                    } else {

                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });


        // Moves back one month; the new label text is what requestToServerForGetData sends as the
        // month.
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {

                    // count never goes below 0, the first month.
                    if (count > 0) {
                        count--;
                        txt_month.setText(schedularGetData.getTraining_months().get(count));
                        requestToServerForGetData();
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });

        // Applies the current place and trainer filters by refetching the current month and
        // training; until a training is chosen it only shows a snackbar.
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

        // Only the first request starts here; setSpinner runs from its success path and starts the
        // state request and the spinner setup.
        requestToServer();
        hardwareRenderer();

    }


    /**
     * Builds the filter spinners from the data requestToServer has just stored. It has to run
     * after that response is saved, because it reads TimeScheduleData and trainerList back from
     * preferences and relies on Training_lists and Constraints.CountryId already being set.
     */
    void setSpinner() {
        // Starts the state request for the default country taken from the same response.
        callState(Constraints.CountryId);
        String string = prefs.getPreferencesString(context, "TimeScheduleData");
        // Parses the stored JSON back, so schedularGetData holds the months and month index of the
        // latest successful response.
        schedularGetData = new Gson().fromJson(string, TimeSchedularGetData.class);
        // The trainer spinner is built only when a stored trainer list exists under the key that
        // requestToServer writes.
        if (prefs.getList1(context, "trainerList") != null) {
            getDataTrainer_list = prefs.getList1(context, "trainerList");
            callTrainer();

        }


        // The server's month index picks the starting month: "3" gives count 3 and shows
        // training_months.get(3). A non-numeric value makes parseInt throw. With no index, count
        // and the label keep their current values.
        if (schedularGetData.getTraining_months_index() != null && !schedularGetData.getTraining_months_index().isEmpty()) {
            count = Integer.parseInt(schedularGetData.getTraining_months_index());
            txt_month.setText(schedularGetData.getTraining_months().get(count));
        }
        // A new list on each call, built together with a new adapter and listener, so the listener
        // and the adapter read the same items.
        mainlistDob = new ArrayList<>();
        // With no trainings the spinner gets an empty list with no placeholder, so no selection
        // can set traing.
        if (Training_lists.size() > 0) {
            TimeSchedularGetDataTraining_list defaultTraining = new TimeSchedularGetDataTraining_list();
            defaultTraining.setName("Select Training");
            mainlistDob.add(defaultTraining);
            mainlistDob.addAll(Training_lists);
        }
        adapter1 = new SpinnerTrainingAdapter<>(context, R.layout.custom_spinner, mainlistDob);
        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder; entries are told apart by name, compared ignoring
                // case.
                TimeSchedularGetDataTraining_list dataTraining_list =mainlistDob.get(i);
                if (dataTraining_list.getName().equalsIgnoreCase("Select Training")) {
                    // Clearing traing turns off the month arrows and the filter button, and the
                    // list is hidden.
                    traing = "";
                    Constraints.spinnerPosition = 0;
                    rv_list_pin.setVisibility(View.GONE);
                } else {
                    // A real training stores its id and position and then fetches the schedule for
                    // the labelled month with the current filters.
                    traing = dataTraining_list.getId();
                    Constraints.spinnerPosition = i;
                    requestToServerForGetData();
                }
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
     * Fills the trainer spinner from getDataTrainer_list and records the chosen trainer's id.
     */
    private void callTrainer() {
        // This local shadows the field of the same name, and the listener below captures the
        // local, so trainer positions index the trainer list, never the training list.
        ArrayList<TimeSchedularGetDataTrainer_list> mainlistDob = new ArrayList<>();
        // "Select Trainer" goes first only when trainers exist; an empty list leaves the spinner
        // with no items.
        if (getDataTrainer_list.size() > 0) {
            TimeSchedularGetDataTrainer_list dataTrainerList = new TimeSchedularGetDataTrainer_list();
            dataTrainerList.setName("Select Trainer");
            mainlistDob.add(dataTrainerList);
            mainlistDob.addAll(getDataTrainer_list);
        }
        TrainerListAdapter<TimeSchedularGetDataTrainer_list> adapter = new TrainerListAdapter<>(context, R.layout.custom_spinner, mainlistDob);
        sp_trainer.setAdapter(adapter);
        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TimeSchedularGetDataTrainer_list dataTrainerList = mainlistDob.get(i);
                // Unlike the place spinners, there is no placeholder check: choosing "Select
                // Trainer" stores whatever id the placeholder object holds, since only its name
                // was set.
                trainerId = dataTrainerList.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the states of the given country and rebuilds the state spinner. Its listener starts
     * the district or the city request.
     */
    void callState(String coutryId) {
        // Each call reads ANDROID_ID fresh into the shared Constraints.deviceId before it goes
        // into the request map.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_countryid", coutryId);
        // Seconds since the epoch, truncated; for example 12 345 ms gives "12". The same string
        // goes into HttpConstant.TimeStamp before AuthenticationClass runs and is passed to the
        // request, so both use one timestamp.
        String unixTime = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = unixTime;
        //Signature Initialisation
        AuthenticationClass test = new AuthenticationClass(appCompatActivity);
        // AuthenticationClass gets the same map that is sent below, and the request then passes
        // HttpConstant.Signature. This call must therefore come after the map is filled and before
        // the request.
        test.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_token;
        // A missing stored token is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else {
            auth_token = "";
        }

        // The network call runs on a new thread; the observer's callbacks come back on the main
        // thread, so they can update views.
        api.callState("YOUR_API_KEY", HttpConstant.Signature, unixTime, auth_token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StateMain>() {
                    @Override
                    public final void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final StateMain stateMain) {
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {
                            // A show_district of "0" hides the district label and spinner, and
                            // states then lead straight to cities.
                            if (stateMain.getShow_district().equals("0")) {
                                district_text.setVisibility(View.GONE);
                                frame_spi_dist.setVisibility(View.GONE);
                            } else {
                                district_text.setVisibility(View.VISIBLE);
                                frame_spi_dist.setVisibility(View.VISIBLE);
                            }

                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            stateInfoList = stateMain.getStateInfo();

                            // Drops the previous states; if the new response has none, the spinner
                            // gets this empty list.
                            if (mainList.size() > 0) {
                                mainList.clear();
                            }
                            if (stateInfoList.size() > 0) {
                                stateInfo = new StateInfo();
                                stateInfo.setStateName("Select State");
                                mainList = new ArrayList<StateInfo>();
                                mainList.add(stateInfo);
                                mainList.addAll(stateInfoList);

                            }
                            StateListAdapter<StateInfo> stateListAdapter = new StateListAdapter<StateInfo>(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(stateListAdapter);
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // mainList is the list this adapter was built from, so
                                    // position i matches the row shown.
                                    StateInfo stateInfo1 = mainList.get(i);
                                    stateName = stateInfo1.getStateName();

                                    if (!stateInfo1.getStateName().equalsIgnoreCase("Select State")) {
                                        stateId = stateInfo1.getSid();
                                        // The show_district flag from the same response picks the
                                        // next step: "0" sends the state id to callCity, where it
                                        // goes out as the district id; otherwise districts are
                                        // fetched first.
                                        if (stateMain.getShow_district().equals("0")) {
                                            callCity(stateInfo1.getSid());
                                        } else {
                                            selectDisTrict(stateInfo1.getSid());
                                        }
                                    } else {
                                        // Placeholder chosen: the district and city spinners get
                                        // placeholder-only lists. Their listeners read the same
                                        // fields, so index 0 still maps to a placeholder.
                                        stateId = "";
                                        mainDist = new ArrayList<>();
                                        districtInfoList = new ArrayList<>();
                                        districtInfo = new DistrictInfo();
                                        districtInfo.setDistName("Select District");
                                        mainDist.add(districtInfo);

                                        districtListAdapter = new DistrictListAdapter<DistrictInfo>(context, R.layout.custom_spinner, mainDist);
                                        sp_district.setAdapter(districtListAdapter);

                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });

                        } else {
                            // A failure shows the server's message, and the state spinner keeps
                            // its previous items.
                            String msg = stateMain.getResponseMsg();
                            Utils.showSnackBar(ActivityScheduleTacking.this.getApplicationContext(), cl_timing_schedule, msg);
                        }
                    }
                });

        // The request above is already subscribed whatever this check returns; the check only
        // chooses between showing the loader and showing a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(ActivityScheduleTacking.this.getApplicationContext(), cl_timing_schedule, "check internet connection");

        }

    }

    /**
     * Requests the districts of a state and rebuilds the district spinner; choosing a district
     * starts callCity.
     */
    private void selectDisTrict(final String stateId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Also saves the ANDROID_ID under "deviceId", which requestToServer reads back into
        // Constraints.deviceId on a later run.
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_stateid", stateId);

        String unixTime = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = unixTime;
        //Signature Initialisation
        AuthenticationClass test = new AuthenticationClass(appCompatActivity);
        test.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_token;
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else {
            auth_token = "";
        }
        api.callDistrict("YOUR_API_KEY", HttpConstant.Signature, unixTime, auth_token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DistrictMain>() {
                    @Override
                    public final void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DistrictMain districtWithCityMain) {

                        if (districtWithCityMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            districtInfoList = districtWithCityMain.getDistrictInfo();
                            mainDist = new ArrayList<>();
                            // The placeholder is added only when districts exist; an empty
                            // response leaves the spinner with no items.
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);

                            }
                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter<DistrictInfo>(context, R.layout.custom_spinner, mainDist);
                            sp_district.setAdapter(districtListAdapter);

                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    DistrictInfo districtInfo = mainDist.get(i);
                                    district = districtInfo.getDistName();
                                    // The district placeholder is found by name; choosing it
                                    // clears disId and resets the city spinner to a
                                    // placeholder-only list.
                                    if (!district.equalsIgnoreCase("Select District")) {
                                        disId = districtInfo.getDistID();
                                        // The district id becomes both the filter value and the
                                        // parent id for the city request.
                                        callCity(districtInfo.getDistID());
                                    } else {
                                        disId = "";
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                            String msg = districtWithCityMain.getResponseMsg();

                        } else {
                            String msg = districtWithCityMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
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
     * Requests the cities under a parent id and rebuilds the city spinner. The id is always sent
     * as _distid, even when callState passes a state id because districts are hidden.
     */
    void callCity(String id) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_distid", id);
        String unixTime = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = unixTime;
        //Signature Initialisation
        AuthenticationClass test = new AuthenticationClass(appCompatActivity);
        test.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_token;
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else {
            auth_token = "";
        }
        api.callCityList("YOUR_API_KEY", HttpConstant.Signature, unixTime, auth_token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityMain>() {
                    @Override
                    public final void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CityMain cityMain) {

                        if (cityMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            cityListInfoList = cityMain.getCityListInfo();

                            mainListCity = new ArrayList<CityListInfo>();
                            // The placeholder is added only when cities exist.
                            if (cityListInfoList.size() > 0) {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                mainListCity.addAll(cityListInfoList);
                            }

                            sp_city.setVisibility(View.VISIBLE);
                            cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner, mainListCity);
                            sp_city.setAdapter(cityListAdapter);
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    CityListInfo cityListInfo1 = mainListCity.get(i);
                                    cityName = cityListInfo1.getCityName();
                                    // Choosing the placeholder clears cityId, so the schedule
                                    // request sends an empty city filter.
                                    if (!cityListInfo1.getCityName().equalsIgnoreCase("Select City")) {
                                        cityId = cityListInfo1.getCID();
                                    } else {
                                        cityId = "";
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            String msg = cityMain.getResponseMsg();

                        } else {
                            String msg = cityMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_timing_schedule, "check internet connection");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the schedule rows for the chosen training and month, filtered by the place and
     * trainer ids, and shows them in rv_list_pin. Every caller first makes sure traing is
     * non-empty.
     */
    private void requestToServerForGetData() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // The month sent is the label's text, so callers update txt_month first; for example the
        // right arrow writes training_months.get(count) before calling.
        map.put("_month", txt_month.getText().toString());
        map.put("_trainingid", traing);
        map.put("_countryid", Constraints.CountryId);
        // Filters that are not selected go out as empty strings.
        map.put("_stateid", stateId);
        map.put("_distid", disId);
        map.put("_cityid", cityId);
        map.put("_trainerid", trainerId);

        String unixTime = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = unixTime;
        //Signature Initialisation
        AuthenticationClass test = new AuthenticationClass(appCompatActivity);
        test.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_token;
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else {
            auth_token = "";
        }

        api.callScheduleTracking("YOUR_API_KEY", HttpConstant.Signature, unixTime, auth_token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrackingMain>() {
                    @Override
                    public final void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TrackingMain trackingMain) {
                        String success = trackingMain.getSuccess();
                        // The loader is hidden on every response, before the success check.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (success.equalsIgnoreCase("1")) {
                            // A successful response with no list hides the list instead of showing
                            // an empty one.
                            if (trackingMain.getSchedule_list() != null) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                // A new adapter is made for each response and is given this
                                // activity and the training id along with the rows.
                                scheduleAdapter = new ScheduleTrackingAdapter(context, trackingMain.getSchedule_list(), ActivityScheduleTacking.this, traing);
                                rv_list_pin.setAdapter(scheduleAdapter);
                            } else {
                                rv_list_pin.setVisibility(View.GONE);
                            }


                        } else {
                            // A failure hides any earlier rows and shows the server's message.
                            rv_list_pin.setVisibility(View.GONE);
                            String msg = trackingMain.getResponse_msg();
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


    /**
     * Loads the screen's base data: months, trainings, trainers and the default country. On
     * success it stores them and calls setSpinner, which starts the rest of the request chain.
     */
    public void requestToServer() {
        // loginId and deviceId come from preferences here, while the other requests overwrite
        // deviceId with ANDROID_ID.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        LanteFenApis api = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);

        String unixTime = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = unixTime;
        //Signature Initialisation
        AuthenticationClass test = new AuthenticationClass(context);
        test.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_token;
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else {
            auth_token = "";
        }

        api.callTimeScheduleApi("YOUR_API_KEY", HttpConstant.Signature, unixTime, auth_token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSchedularGetData>() {
                    @Override
                    public final void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Every error, whatever its cause, shows the same fixed connectivity
                        // message.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        String error = "Low or no internet connection!";
                        Utils.showSnackBar(context, cl_timing_schedule, error);

                    }

                    @Override
                    public void onNext(TimeSchedularGetData getData) {
                        if (getData.getSuccess().equals("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            rl_training_schedule.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            // The whole response is saved as JSON under TimeScheduleData, and
                            // setSpinner parses it back into schedularGetData.
                            String storedObject = gson.toJson(getData);
                            prefs.setPreferencesString(context, "TimeScheduleData", storedObject);
                            String msg = getData.getResponse_msg();
                            Training_lists = getData.getTraining_list();
                            prefs.setlist1("trainerList", getData.getTrainer_list());
                            prefs.setTraingList("trainingList", getData.getTraining_list());
                            // CountryId has to be set before setSpinner, which passes it to
                            // callState.
                            Constraints.CountryId = getData.getDefault_country();
                            setSpinner();
                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // On failure the schedule section stays hidden and setSpinner does not
                            // run, so no spinner gets filled.
                            rl_training_schedule.setVisibility(View.GONE);
                            String msg = getData.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }
                });
    }

    /**
     * Builds and shows an untitled, cancellable dialog with msg in its text view. It spans the
     * width, wraps its height, is centred vertically against the right side, and has a transparent
     * window background.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_alert);
        ok.setText(msg);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * From API 21 the window is flagged for hardware acceleration; on older versions a WebView is
     * created and given a software layer type.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webview = new WebView(this);
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Fragment Adapter
     */

    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fragments and titles are parallel lists; addFragment appends to both, so one position
         * indexes the same page in each.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page receives its position as an argument under the key "postion".
            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            // Stored fragments have to be TimeSchedularFragment instances, or this cast throws
            // ClassCastException. The stored instance is returned, not a new one.
            TimeSchedularFragment obj = (TimeSchedularFragment) mFragmentList.get(position);
            obj.setArguments(bundle);
            return obj;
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


}
