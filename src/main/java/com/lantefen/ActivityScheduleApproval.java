/*
 * Shows training schedules that await approval, filtered by training, month, state, district, city
 * and trainer, and sends approval decisions back to the server. onCreate wires the click handlers
 * and calls requestToServer, which saves the response as JSON in preferences and then calls
 * setSpinner; setSpinner reads that JSON back to fill the training and trainer spinners and the
 * month label. Choosing a training, tapping a month arrow or pressing the filter button calls
 * requestToServerForGetData, which sends the current filter fields and shows the returned list
 * through ScheduleApprovalAdapter. The state, district and city spinners cascade, with each
 * selection starting the next request and clearing the ids below it. Each request hands its
 * parameters to AuthenticationClass.testApiCall and then reads the shared HttpConstant.Signature
 * and HttpConstant.TimeStamp fields.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lantefen.Adapter.ScheduleApprovalAdapter;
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
import com.lantefen.Model.ScheduleApproval;
import com.lantefen.Model.ScheduleApprovalRequest.ApprovalRequest;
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

/**
 * Every request callback runs on the main thread and writes straight into the views and fields
 * below, so this state is only read and written on the UI thread.
 */
public class ActivityScheduleApproval extends AppCompatActivity {

    TabLayout tabLayout;
    RecyclerView rv_list_pin;
    ViewPager viewPager;
    public DesignDemoPagerAdapter adapter;
    CoordinatorLayout cl_timing_schedule;
    /**
     * Holds the popup most recently built by AlertDailogForError. requestToServer2 reads it right
     * after that call to attach the OK handler, so it always points at the dialog that is showing.
     */
    Dialog dialog;
    FrameLayout icon_right,left_icon;
    FrameLayout fl_state,frame_city,frame_spi_dist;
    Spinner sp_traing,sp_trainer,sp_state,sp_city,sp_district;
     /**
      * rl_LoaderSecondStepAddNew is the loading overlay. The request methods show it, and each
      * observer's onCompleted, onError and onNext hides it.
      */
     RelativeLayout rl_training_schedule,rl_LoaderSecondStepAddNew,floatingBtn;
    TextView tv_na,tv_na1,txt_month,district_text;
     ScheduleApprovalAdapter scheduleAdapter;
    /**
     * Display names of the last state, city and district picked. district is compared against the
     * "Select District" placeholder text to tell a real pick from the placeholder.
     */
    String stateName,cityName,district;
    Button filterBtn;
    /**
     * Training entries from the latest requestToServer response, without a placeholder. setSpinner
     * copies them into mainlistDob behind a "Select Training" row.
     */
    List<TimeSchedularGetDataTraining_list> Training_lists=new ArrayList<>();
    SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list> adapter1;
    /**
     * Id of the training picked in sp_traing, or empty while the placeholder is picked. The month
     * arrows and the filter button refuse to request data while it is empty.
     */
    String traing="";
    /**
     * context and appCompatActivity both refer to this activity. They are used as the Context and
     * the Activity for the API and preference calls.
     */
    Context context = this;
    Prefs prefs = new Prefs();
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * State spinner contents: a "Select State" row at index 0, then the server's states. The state
     * listener indexes it by spinner position.
     */
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * City spinner contents, with "Select City" at index 0 whenever it is non-empty. It is rebuilt
     * by callCity and reset whenever a state or district placeholder is chosen.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    StateInfo stateInfo,stateInfo1;
    CityListInfo cityListInfo;
    AppCompatActivity appCompatActivity = this;
    List<StateInfo> stateInfoList;
    List<TimeSchedularGetDataTrainer_list> getDataTrainer_list = new ArrayList<>();
    /**
     * District spinner contents, with the "Select District" row at index 0. The district listener
     * indexes it by spinner position.
     */
    List<DistrictInfo> mainDist;
    DistrictInfo districtInfo;
    /**
     * Schedule setup parsed back from the "TimeScheduleData" preference in setSpinner. The month
     * arrows index its getTraining_months() list, so they depend on setSpinner having run.
     */
    TimeSchedularGetData schedularGetData;
    /**
     * count starts at 1. The left arrow steps down as far as index 0.
     */
    int count = 1;
    ImageView iv_down;
    LinearLayout ll_place;
    /**
     * Location and trainer filters that requestToServerForGetData sends. When nothing is chosen at
     * a level, the empty string is sent as it is.
     */
    String stateId = "", disId = "", cityId = "",trainerId="";
    /**
     * isButton true means the filter panel is closed. isFirstTime tracks whether the right
     * month arrow has been pressed yet.
     */
    boolean isButton = true,isFirstTime = true;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    /**
     * Training spinner contents, positioned one-to-one with sp_traing. Index 0 is the "Select
     * Training" row whenever any trainings exist. The list stays empty when none do.
     */
    ArrayList<TimeSchedularGetDataTraining_list> mainlistDob=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reuses the timing-schedule layout; the title text and the hidden floating button below
        // adapt it to approvals.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_schedular);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Schedule Approval");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        // Resets the shared static spinner position so the training listener does not jump to a
        // position left over from another screen.
        Constraints.spinnerPosition = 0;
        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        frame_spi_dist = findViewById(R.id.frame_spi_dist);
        frame_city = findViewById(R.id.frame_city);
        sp_city = findViewById(R.id.sp_city);
        sp_trainer=findViewById(R.id.sp_trainer);
        sp_traing=findViewById(R.id.sp_traing);
        icon_right=findViewById(R.id.icon_right);
        cl_timing_schedule=findViewById(R.id.cl_timing_schedule);
        left_icon=findViewById(R.id.left_icon);
        txt_month=findViewById(R.id.txt_month);
        tv_na=findViewById(R.id.tv_na);
        tv_na1=findViewById(R.id.tv_na1);
        rv_list_pin=findViewById(R.id.rv_list_pin);
        // Lays out schedule rows vertically. With nested scrolling off, the list does not take
        // part in nested scroll handling with its parent layout.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setVisibility(View.VISIBLE);
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn=findViewById(R.id.filter_btn);
        floatingBtn=findViewById(R.id.fab);
        // The floating button is hidden, but its click handler is still registered further down.
        floatingBtn.setVisibility(View.GONE);
        rl_training_schedule=findViewById(R.id.rl_training_schedule);
        viewPager = findViewById(R.id.viewpager);
        rl_LoaderSecondStepAddNew=findViewById(R.id.rl_LoaderSecondStepAddNew);
        ll_place = findViewById(R.id.ll_place);
        iv_down = findViewById(R.id.iv_down);
        frame_spi_dist = findViewById(R.id.frame_spi_dist);
        fl_state = findViewById(R.id.fl_state);
        district_text = findViewById(R.id.district_text);
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View relativeLayout = findViewById(R.id.rl_filter);
        // Toggles the filter panel and its arrow icon. Both branches also put the state and
        // trainer spinners on their placeholders and clear all four filter ids, so opening or
        // closing the panel drops any location or trainer filter. The change reaches the server
        // only on the next data request.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isButton) {
                    ll_place.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.drawable.up_arrow);
                    isButton = false;
                    // The ids are cleared directly as well, because a Spinner does not call its
                    // listener when it is already at the position being set.
                    sp_state.setSelection(0);
                    sp_trainer.setSelection(0);
                    stateId = "";
                    disId = "";
                    cityId = "";
                    trainerId="";
                } else {
                    ll_place.setVisibility(View.GONE);
                    iv_down.setImageResource(R.drawable.down_arrow);
                    isButton = true;
                    sp_state.setSelection(0);
                    sp_trainer.setSelection(0);
                    stateId = "";
                    disId = "";
                    cityId = "";
                    trainerId="";
                }
            }
        });

        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scheduling screen and finishes this one, so going back from there does
                // not return here.
                Intent intent = new Intent(appCompatActivity,SchedularTrainingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // schedularGetData is set only in setSpinner, after a successful requestToServer.
                // The training check also means a training was picked from a spinner that
                // setSpinner filled.
                if (!traing.equalsIgnoreCase("")) {
                    // count is an index into getTraining_months(). The right arrow advances only
                    // while the list size is greater than count + 1. With three months and count 1,
                    // one tap moves to index 2.
                    if (!(schedularGetData.getTraining_months().size() <= count + 1)) {
                        count++;
                        // The first right press clears isFirstTime, so this branch runs at most
                        // once per screen.
                        if (isFirstTime) {
                            // The label must be set before the request, because
                            // requestToServerForGetData reads the month from txt_month.
                            txt_month.setText(schedularGetData.getTraining_months().get(count));
                            isFirstTime = false;
                            requestToServerForGetData();
                        } else {
                            if ((schedularGetData.getTraining_months().size() <= count))
                                return;
                            txt_month.setText(schedularGetData.getTraining_months().get(count));
                            requestToServerForGetData();
                        }
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the right arrow, this does nothing but show a snackbar until a training has
                // been picked.
                if (!traing.equalsIgnoreCase("")) {
                    // Index 0 is the lowest count the arrows step down to. From count 3, three taps
                    // reach 0 and further taps do not decrement.
                    if (count > 0) {
                        count--;
                        // After the decrement, count indexes the new month. The label is updated
                        // first because the request reads the month from it.
                        txt_month.setText(schedularGetData.getTraining_months().get(count));
                        requestToServerForGetData();
                    }
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the approval query with whatever month, training, location and trainer
                // filters are set at the moment.
                if (!traing.equalsIgnoreCase("")) {
                    requestToServerForGetData();
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });
        // Loads the schedule setup. Spinners, month label and country id are filled only when this
        // succeeds.
        requestToServer();
        // Runs after setContentView and the listeners are set. It changes only window flags.
        hardwareRenderer();
    }
    /**
     * Builds the filter controls from data that requestToServer has just stored. It first asks for
     * the states of Constraints.CountryId, then parses the "TimeScheduleData" JSON back into
     * schedularGetData, fills the trainer spinner when a cached trainer list exists, and moves the
     * month label to the server-given month index. It must run after that preference and
     * Training_lists are written, which requestToServer does just before calling it.
     */
    void setSpinner() {

        // CountryId was set from the response's default country just before this method was
        // called.
        callState(Constraints.CountryId);

        String json2 = prefs.getPreferencesString(context, "TimeScheduleData");
        Gson gson2 = new Gson();
        schedularGetData = gson2.fromJson(json2, TimeSchedularGetData.class);
        if (prefs.getList1(context, "trainerList") != null) {
            getDataTrainer_list = prefs.getList1(context, "trainerList");
            callTrainer();
        }
        // For example, an index of "2" with months [A, B, C] sets count to 2 and the label to C.
        // When the index is null or empty, count keeps its current value and the label is left
        // unchanged. A non-numeric index makes parseInt throw.
        if (schedularGetData.getTraining_months_index() != null && !schedularGetData.getTraining_months_index().isEmpty()) {
            count = Integer.parseInt(schedularGetData.getTraining_months_index());
            txt_month.setText(schedularGetData.getTraining_months().get(count));
        }
        // The list is rebuilt on every call, so a repeated requestToServer never shows duplicate
        // rows. With no trainings it stays empty and the spinner shows nothing.
        mainlistDob=new ArrayList<>();
        if (Training_lists.size() > 0) {
            TimeSchedularGetDataTraining_list schedularGetDataTraining_list = new TimeSchedularGetDataTraining_list();
            schedularGetDataTraining_list.setName("Select Training");
            mainlistDob.add(schedularGetDataTraining_list);
            mainlistDob.addAll(Training_lists);
        }
        adapter1 = new SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list>(context, R.layout.custom_spinner, mainlistDob);
        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long l) {
                TimeSchedularGetDataTraining_list getDataTraining_list = mainlistDob.get(position);
                // The placeholder is recognised by its name, so a real training with that exact
                // name would be treated as no selection.
                if (getDataTraining_list.getName().equalsIgnoreCase("Select Training")) {
                    traing = "";
                    // Clears the current and the shared training choice and hides the list,
                    // without contacting the server.
                    Constraints.spinnerPosition = 0;
                    rv_list_pin.setVisibility(View.GONE);

                } else {
                    traing = getDataTraining_list.getId();
                    // Stores the position and id statically as well. requestToServer2 restores
                    // this position, and requestToServerForGetData falls back to the stored id
                    // when traing is empty.
                    Constraints.spinnerPosition = position;
                    Constraints.traingId = getDataTraining_list.getId();
                    requestToServerForGetData();
                }
                // Re-applies the stored position. When it equals the current selection, the
                // Spinner does not call this listener again, so there is no loop.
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
     * Fills the trainer spinner with a "Select Trainer" row followed by the cached trainers, and
     * records the chosen trainer's id in trainerId for the next data request.
     */
    private void callTrainer() {

        // This local list shadows the mainlistDob field. The listener below captures it, so
        // trainer positions map onto this list and not onto the training list.
        ArrayList<TimeSchedularGetDataTrainer_list> mainlistDob = new ArrayList<>();
        if (getDataTrainer_list.size() > 0) {
            TimeSchedularGetDataTrainer_list schedularGetDataTrainer_list = new TimeSchedularGetDataTrainer_list();
            schedularGetDataTrainer_list.setName("Select Trainer");
            mainlistDob.add(schedularGetDataTrainer_list);
            mainlistDob.addAll(getDataTrainer_list);
        }
        TrainerListAdapter adapter1 = new TrainerListAdapter<TimeSchedularGetDataTrainer_list>(context, R.layout.custom_spinner, mainlistDob);
        sp_trainer.setAdapter(adapter1);
        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                TimeSchedularGetDataTrainer_list getDataTrainer_list = mainlistDob.get(i);
                // Picking the placeholder row also runs this line, giving trainerId the getId() of
                // a row that was built without an id.
                trainerId=getDataTrainer_list.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Asks the server for the states of a country and rebuilds the state spinner. Its listener
     * then decides, per state, whether to load districts, load cities directly, or hide both
     * levels.
     */
    void callState(String countryId) {
        // The device id is read again from the system's ANDROID_ID on each call and written to the
        // shared Constraints field that the parameters use.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), "android_id");
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_countryid", countryId);
        // Unix time in whole seconds, for example 12345678 ms becomes 12345 s. The same string
        // goes into HttpConstant.TimeStamp and into the request, so both carry one value.
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass obj = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read right after this call, so every parameter has to be in
        // the map before it runs.
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        // When no auth token is stored, the request is sent with an empty token instead of null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        // The call runs on a new thread and the callbacks run on the main thread, so the observer
        // can update views directly.
        api.callState("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
                .subscribeOn(Schedulers.newThread())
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
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {
                            // A show_district of "0" hides the district label and spinner for the
                            // whole country. Cities are then loaded from the state directly.
                            if (stateMain.getShow_district().equals("0")) {
                                district_text.setVisibility(View.GONE);
                                frame_spi_dist.setVisibility(View.GONE);
                            } else {
                                district_text.setVisibility(View.VISIBLE);
                                frame_spi_dist.setVisibility(View.VISIBLE);
                            }
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            stateInfoList = stateMain.getStateInfo();
                            // mainList is emptied first, so if the server returns no states the
                            // spinner ends up empty rather than showing an earlier country's
                            // states.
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
                            final StateListAdapter adapter1 = new StateListAdapter<StateInfo>(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(adapter1);
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    // The cast is needed because the listener is registered
                                    // through the raw StateListAdapter type. The position indexes
                                    // mainList, which backs the adapter.
                                    StateInfo stateInfo = (StateInfo) mainList.get(position);
                                    stateInfo1 = stateInfo;
                                    stateName = stateInfo.getStateName();
                                    if (!stateInfo.getStateName().equalsIgnoreCase("Select State")) {
                                        stateId = stateInfo.getSid();
                                        // An is_district of "1" means the state has sub-levels.
                                        // The state id is then passed either to callCity, when
                                        // districts are hidden, or to selectDisTrict.
                                        if (stateInfo.getIs_district().equalsIgnoreCase("1")) {
                                            frame_spi_dist.setVisibility(View.VISIBLE);
                                            frame_city.setVisibility(View.VISIBLE);
                                            tv_na.setVisibility(View.GONE);
                                            tv_na1.setVisibility(View.GONE);

                                            if(stateMain.getShow_district().equals("0")){
                                                callCity(stateInfo.getSid());
                                            }else{
                                                selectDisTrict(stateInfo.getSid());
                                            }
                                        } else {
                                            // States without sub-levels hide both spinners, show
                                            // the not-applicable labels and clear the lower ids,
                                            // so the filter narrows by state only.
                                            frame_spi_dist.setVisibility(View.GONE);
                                            frame_city.setVisibility(View.GONE);
                                            tv_na.setVisibility(View.VISIBLE);
                                            tv_na1.setVisibility(View.VISIBLE);
                                            disId = "";
                                            cityId = "";
                                        }
                                    } else {
                                        // Choosing the placeholder clears stateId and puts
                                        // district and city back to placeholder-only lists, so no
                                        // stale sub-selection stays on screen.
                                        frame_spi_dist.setVisibility(View.VISIBLE);
                                        frame_city.setVisibility(View.VISIBLE);
                                        tv_na.setVisibility(View.GONE);
                                        tv_na1.setVisibility(View.GONE);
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
                            // On a non-"1" result, only the server's message is shown and the
                            // state spinner is left as it was.
                            String msg="";
                            msg = stateMain.getResponseMsg();
                            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, msg);
                        }
                    }
                });
        // The loader is shown after the subscription. The callbacks are posted to the main thread,
        // so they run only after this method returns and the hide in onCompleted or onError still
        // comes later. When offline, the request has already been started and only a message is
        // added.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {

            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
        }
    }

    /**
     * Loads the districts of a state into sp_district. Its listener sets disId and either loads
     * that district's cities or resets the city spinner to its placeholder.
     */
    private void selectDisTrict(String stateId) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), "android_id");
        // Also saves the device id under "deviceId", the key that requestToServer reads it from.
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stateid", stateId);
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass obj = new AuthenticationClass(appCompatActivity);
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        api.callDistrict("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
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
                    public void onNext(DistrictMain districtMain) {
                        String msg = "";
                        if (districtMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // With an empty district list, mainDist stays empty and the district
                            // spinner shows no rows.
                            districtInfoList = districtMain.getDistrictInfo();
                            mainDist = new ArrayList<>();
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
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    // The cast is needed by the raw adapter type, and the position
                                    // indexes mainDist.
                                    DistrictInfo districtInfo = (DistrictInfo) mainDist.get(position);
                                    district = districtInfo.getDistName().toString();
                                    if (!district.equalsIgnoreCase("Select District")) {
                                        disId = districtInfo.getDistID();
                                        // A real district both sets disId and starts the city
                                        // request. cityId is not cleared here and changes only
                                        // when a city row is picked.
                                        callCity(districtInfo.getDistID());

                                    } else {
                                        // Choosing the placeholder clears disId and replaces the
                                        // city spinner with a placeholder-only list. cityId itself
                                        // is not cleared here.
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

                            msg = districtMain.getResponseMsg();

                        } else {
                            msg = districtMain.getResponseMsg();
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
     * Loads cities into sp_city using the id given as _distid. When a country hides districts,
     * callState passes a state id here instead of a district id.
     */
    void callCity(String distID) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), "android_id");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_distid", distID);
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass obj = new AuthenticationClass(appCompatActivity);
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        api.callCityList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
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
                    public void onNext(CityMain cityMain) {
                        String msg = "";
                        if (cityMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            cityListInfoList = cityMain.getCityListInfo();
                            mainListCity = new ArrayList<>();
                            // The "Select City" row is added only when cities came back, so an
                            // empty response leaves an empty spinner.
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
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                    CityListInfo cityListInfo = mainListCity.get(position);
                                    cityName = cityListInfo.getCityName();
                                    // Only a real city sets cityId. The placeholder resets it to
                                    // empty, which drops the city filter.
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

                            msg = cityMain.getResponseMsg();

                        } else {
                            msg = cityMain.getResponseMsg();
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
     * Sends the month, training, country, state, district, city and trainer filters and shows the
     * returned schedules. Every month change, training choice, filter press and confirmed approval
     * comes through here.
     */
    private void requestToServerForGetData() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), "android_id");
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // The month is taken from the label text, so callers must update txt_month before calling.
        params.put("_month", txt_month.getText().toString());
        // When no training is picked on screen, the training stored in Constraints is sent. For
        // example, after the placeholder is chosen, traing is "" and the last stored id is used.
        if (traing.isEmpty()) {
            params.put("_trainingid", Constraints.traingId);
        } else {
            params.put("_trainingid", traing);
        }
        params.put("_countryid", Constraints.CountryId);
        params.put("_stateid", stateId);
        params.put("_distid", disId);
        params.put("_cityid", cityId);
        params.put("_trainerid",trainerId);
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        // Like the other requests, the signature fields are filled in after all parameters are in
        // the map.
        AuthenticationClass obj = new AuthenticationClass(appCompatActivity);
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        api.callApprovalRequest("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApprovalRequest>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ApprovalRequest GetScedularTransaction) {
                        String result = "";
                        result = GetScedularTransaction.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // A result of "1" with a list builds a new ScheduleApprovalAdapter and
                        // passes this activity into it. A null list or any other result hides the
                        // list, and only the failure case shows the server message.
                        if (result.equalsIgnoreCase("1")) {
                            if (GetScedularTransaction.getSchedule_list() != null) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                // A fresh adapter replaces the previous one each time, so rows
                                // from an earlier filter never mix with the new ones.
                                scheduleAdapter = new ScheduleApprovalAdapter(context, GetScedularTransaction.getSchedule_list(), ActivityScheduleApproval.this);
                                rv_list_pin.setAdapter(scheduleAdapter);

                            } else {
                                rv_list_pin.setVisibility(View.GONE);
                            }

                        } else {
                            rv_list_pin.setVisibility(View.GONE);
                            String msg = GetScedularTransaction.getResponse_msg();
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
     * Pager adapter over fragments added through addFragment, with titles kept in a parallel list.
     * getItem casts every entry to TimeSchedularFragment, so only that type may be added. Each
     * call also replaces the fragment's arguments with a bundle that holds its position under the
     * key "postion".
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Titles sit at the same index as their fragments, so addFragment must be the only way
         * entries are added.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            // The same fragment instance is returned on every call for a given position.
            TimeSchedularFragment fragment = (TimeSchedularFragment) mFragmentList.get(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count equals the number of fragments added so far.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws for a position that has no title, just as getItem does for a missing
            // fragment.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Loads the schedule setup for the logged-in user. It reads the login id and device id from
     * preferences into Constraints, which all later requests send. This method does not show the
     * loader overlay. Network errors show a connection message.
     */
    public void requestToServer() {

        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        // The device id comes from the "deviceId" preference here, while the other requests read
        // ANDROID_ID directly.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis api = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        long timeStamp = System.currentTimeMillis() / 1000L;

        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass obj = new AuthenticationClass(context);
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        api.callTimeScheduleApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSchedularGetData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");

                    }

                    @Override
                    public void onNext(TimeSchedularGetData scheduleApproval) {
                        // On success, the whole response is saved as JSON, the trainer and
                        // training lists are saved, and Training_lists and CountryId are updated,
                        // all before setSpinner, which reads each of them.
                        if (scheduleApproval.getSuccess().equals("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            rl_training_schedule.setVisibility(View.VISIBLE);
                            String msg = "";
                            Gson gson = new Gson();
                            String json = gson.toJson(scheduleApproval);
                            // setSpinner parses this JSON back into schedularGetData, so it must
                            // be written before setSpinner runs.
                            prefs.setPreferencesString(context, "TimeScheduleData", json);
                            msg = scheduleApproval.getResponse_msg();
                            Training_lists = scheduleApproval.getTraining_list();
                            prefs.setlist1("trainerList", scheduleApproval.getTrainer_list());
                            prefs.setTraingList("trainingList", scheduleApproval.getTraining_list());
                            // Must be set before setSpinner, because setSpinner passes it to
                            // callState to load that country's states.
                            Constraints.CountryId = scheduleApproval.getDefault_country();
                            setSpinner();


                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            String msg = "";
                            // A non-"1" result hides the whole schedule area and shows the
                            // server's message.
                            rl_training_schedule.setVisibility(View.GONE);
                            msg = scheduleApproval.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }
                });


    }

    /**
     * Submits an approval decision for one schedule with the approval value and remarks exactly as
     * given; none are checked here. The outcome is shown in a popup, and only a successful one
     * refreshes the list when the popup's OK button is tapped.
     */
    public void requestToServer2(String scheduleid, String approval, String remarks) {
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        LanteFenApis api = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_scheduleid", scheduleid);
        params.put("_approval", approval);
        params.put("_remarks", remarks);
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass obj = new AuthenticationClass(context);
        obj.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authtocken = "";
        }
        api.callScheduleApproval("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), authtocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScheduleApproval>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ScheduleApproval scheduleApproval) {
                        String result = "";
                        result = scheduleApproval.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        String msg;
                        if (result.matches("1")) {
                            msg = scheduleApproval.getResponse_msg();
                            // Re-applies the stored training position before the popup. The
                            // listener does not fire again when the position is unchanged.
                            sp_traing.setSelection(Constraints.spinnerPosition);
                            AlertDailogForError(msg);
                            // dialog was just assigned by AlertDailogForError, so this finds the
                            // OK button of the popup now showing.
                            View btn_ok = dialog.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Reloads the list with the current filters once the user
                                    // confirms the success message.
                                    requestToServerForGetData();

                                }
                            });


                        } else {
                            msg = scheduleApproval.getResponse_msg();
                            // Failure uses the same popup, but its OK button only closes it and
                            // the list is not reloaded.
                            AlertDailogForError(msg);
                            View btn_ok = dialog.findViewById(R.id.btn_ok);
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });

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
     * Builds and shows a new untitled popup with the message, replacing the dialog field each
     * time. It is full width, wraps its height, is placed by right and vertical-centre gravity
     * with an x offset, and has a transparent window background. Because it is cancelable, back or
     * an outside tap closes it without running the OK handler, which skips the refresh after a
     * success.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView textView = dialog.findViewById(R.id.tv_alert);
        textView.setText(msg);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * On Lollipop and later it sets the window's hardware-acceleration flag. Below that, it
     * instead creates a WebView in this activity and gives it a software layer type.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
