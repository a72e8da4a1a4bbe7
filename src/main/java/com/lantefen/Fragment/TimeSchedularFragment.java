/*
 * Shows a training schedule screen: a month label with previous and next arrows, a collapsible
 * place filter made of state, district and city spinners, a trainer spinner, and a list whose
 * visibility follows the server's schedule reply. onCreateView loads cached months and trainers
 * from Prefs, starts the state request and sends a first schedule request. Picking a state loads
 * its districts and picking a district loads its cities, and each reply rebuilds the next spinner
 * with a placeholder entry first. The spinner listeners only store stateId, disId, cityId and
 * trainerId, which requestToServer() sends when the month changes or the filter button is pressed.
 * Every request follows one pattern: build ordered params, set a seconds timestamp, run
 * AuthenticationClass.testApiCall, read the saved auth token, then subscribe on a new thread and
 * handle the reply on the main thread.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Adapter.TrainerListAdapter;
import com.lantefen.Application.LanteFenApplication;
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
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTrainer_list;
import com.lantefen.R;
import com.lantefen.SchedularTrainingActivity;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Needs both the host activity and its Context: onAttach(Activity) stores the activity for the
 * content resolver, the API and host view lookups, and onAttach(Context) stores the Context used
 * by Prefs, adapters and snackbars.
 */
public class TimeSchedularFragment extends Fragment implements View.OnClickListener {
    RecyclerView rv_list_pin;
    FrameLayout icon_right, left_icon;
    TextView txt_month;
    /**
     * Cached schedule data parsed from the TimeScheduleData preference; its training_months list
     * drives txt_month and the two arrow buttons.
     */
    TimeSchedularGetData schedularGetData;
    View view;
    Context context;
    Prefs prefs = new Prefs();
    Spinner sp_state, sp_district, sp_city, sp_trainer, sp_traing;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * stateInfoList holds the last state reply; mainList is what sp_state shows, a "Select State"
     * placeholder followed by those states, and its positions are what the state listener indexes.
     */
    List<StateInfo> stateInfoList, mainList = new ArrayList<>();
    /**
     * The list behind sp_district. Every place that swaps that adapter also reassigns mainDist to
     * the same list, which keeps the district listener's position i in step with the shown entry.
     */
    List<DistrictInfo> mainDist;
    DistrictInfo districtInfo;
    StateInfo stateInfo;
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * The list behind sp_city, kept in step with its adapter the same way as mainDist: the state
     * placeholder branch, the district placeholder branch and callCity all replace both together.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    CityListAdapter<CityListInfo> cityListAdapter;

    CityListInfo cityListInfo;
    String stateName, district, cityName;
    Button filterBtn;
    AppCompatActivity appCompatActivity;
    /**
     * Index into training_months moved by the arrow buttons; it starts at 1 to match the first
     * month shown in onCreateView.
     */
    int count = 1;
    RelativeLayout floatingBtn;
    ViewPager viewPager;
    List<TimeSchedularGetDataTrainer_list> getDataTrainer_list = new ArrayList<>();
    /**
     * Filter ids sent by requestToServer(). stateId, disId and cityId stay empty until a real
     * entry is picked and go back to empty when a placeholder is picked; trainerId holds the
     * picked trainer entry's id, or empty when that id is null.
     */
    String stateId = "";
    String disId = "";
    String cityId = "";
    String trainerId = "";
    LinearLayout ll_place;
    ImageView iv_down;
    /**
     * True while the place filter panel is hidden; each rl_filter click flips it.
     */
    boolean isButton = true;
    boolean isFirstTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is an AppCompatActivity; every
        // request method and the host view lookups in onCreateView rely on this field.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.timeschedularfrag, container, false);
        sp_state = (Spinner) view.findViewById(R.id.sp_state);
        sp_district = (Spinner) view.findViewById(R.id.sp_district);
        sp_city = (Spinner) view.findViewById(R.id.sp_city);
        sp_trainer = (Spinner) view.findViewById(R.id.sp_trainer);
        icon_right = (FrameLayout) view.findViewById(R.id.icon_right);
        left_icon = (FrameLayout) view.findViewById(R.id.left_icon);
        txt_month = (TextView) view.findViewById(R.id.txt_month);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn = (Button) view.findViewById(R.id.filter_btn);
        // fab and viewpager are looked up in the host activity's layout, not in this fragment's
        // view, so the host layout must contain both ids.
        floatingBtn = (RelativeLayout) appCompatActivity.findViewById(R.id.fab);
        viewPager = (ViewPager) appCompatActivity.findViewById(R.id.viewpager);
        ll_place = (LinearLayout) view.findViewById(R.id.ll_place);
        iv_down = (ImageView) view.findViewById(R.id.iv_down);

        // Toggles the place filter panel and its arrow icon; isButton records which of the two
        // states is showing.
        view.findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The loader is found before callState runs, because every request method shows or hides
        // it.
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        // State loading starts here; its reply fills sp_state, and picking a state then starts the
        // district request.
        callState(Constraints.CountryId);

        // Gson returns null for a null string, and schedularGetData is dereferenced just below and
        // in both arrow handlers, so the TimeScheduleData preference must hold its JSON before
        // this view is created.
        String data = prefs.getPreferencesString(context, "TimeScheduleData");
        schedularGetData = new Gson().fromJson(data, TimeSchedularGetData.class);

        // When getList1 gives null, the empty list from the field initializer stays and sp_trainer
        // gets no adapter at all.
        if (prefs.getList1(context, "trainerList") != null) {
            getDataTrainer_list = prefs.getList1(context, "trainerList");
            callTrainer();
        }
        if (schedularGetData.getTraining_months() != null && schedularGetData.getTraining_months().size() > 0) {
            // The month shown first is entry 1 of training_months (entry 0 when only one month is
            // stored), and count starts at 1 alongside it; requestToServer() at the end of this
            // method sends this text as _month.
            txt_month.setText(schedularGetData.getTraining_months().get(Math.min(count, schedularGetData.getTraining_months().size() - 1)));

        }


        // Opens SchedularTrainingActivity from the host's floating button; setting the listener
        // here replaces any listener that host view had before.
        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appCompatActivity, SchedularTrainingActivity.class);
                startActivity(intent);
            }
        });

        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked example with four months: count starts at 1; each right press raises
                // count by one and shows entry count, so presses show entries 2 and then 3. The
                // size check makes sure entry count + 1 exists before count is raised.
                if (schedularGetData.getTraining_months().size() > count + 1) {
                    count = count + 1;
                    // Both branches show entry count; only the first press clears isFirstTime.
                    if (isFirstTime) {
                        txt_month.setText(schedularGetData.getTraining_months().get(count));
                        isFirstTime = false;
                    } else {
                        txt_month.setText(schedularGetData.getTraining_months().get(count));
                    }
                    requestToServer();
                }


            }
        });
        // Steps back one month, down to entry 0; at count 0 a press does nothing. From the start
        // state with count 1, one press shows entry 0 and requests that month.
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count > 0) {
                    count = count - 1;
                    txt_month.setText(schedularGetData.getTraining_months().get(count));
                    requestToServer();
                }

            }
        });
        // Sends the schedule request with whatever ids the spinners last stored; changing a
        // spinner alone sends nothing.
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestToServer();
            }
        });
        // First schedule request, using the month text set above. All four filter ids are still
        // empty here, as the spinner listeners only run after layout or after a reply arrives.
        requestToServer();
        return view;
    }

    /**
     * Asks the server for the schedule of the month shown in txt_month, filtered by the four
     * stored ids, and shows or hides rv_list_pin by the reply. Called from onCreateView, both
     * arrows, the filter button and after a successful join request.
     */
    private void requestToServer() {

        // The device id is read again on each call and kept in the shared Constraints field, which
        // the other requests also set.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // LinkedHashMap keeps these keys in insertion order, and that is the order testApiCall and
        // callSchedule receive them in.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // The label text itself is sent, so the month requested is always the one on screen,
        // including any text the layout gives txt_month when no months are cached.
        params.put("_month", txt_month.getText().toString());
        params.put("_trainingid", String.valueOf(Constraints.pageName));
        params.put("_countryid", Constraints.CountryId);
        params.put("_stateid", stateId);
        params.put("_distid", disId);
        params.put("_cityid", cityId);
        params.put("_trainerid", trainerId);

        // Epoch seconds. The same value is stored in HttpConstant.TimeStamp before testApiCall and
        // is also passed with the request, so the two agree.
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read after this call, so the request carries whatever
        // signature is held at that point.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        // A missing auth_tocken preference is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }
        // The call runs on a new thread and its callbacks run on the main thread, where views may
        // be touched; onCompleted, onError and onNext each hide the loader.
        lanteFenApi.callSchedule("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), authToken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(ScheduleGetDataList scheduleCal) {
                        String success = scheduleCal.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        // Only a success value of "1", in any letter case, counts as success; the
                        // list is then shown only when the reply has at least one schedule entry.
                        // Any other value hides the list and shows the server's message.
                        if (success.equalsIgnoreCase("1")) {
                            if (scheduleCal.getSchedule_list() != null && scheduleCal.getSchedule_list().size() > 0) {
                                rv_list_pin.setVisibility(View.VISIBLE);

                            } else {
                                rv_list_pin.setVisibility(View.GONE);
                            }

                        } else {
                            rv_list_pin.setVisibility(View.GONE);
                            String successMsg = scheduleCal.getResponse_msg();
                            Utils.showSnackBar(context, view, successMsg);
                        }

                    }
                });
        // The request is already under way by this point, so this check only chooses between
        // showing the loader and showing a snackbar. The loader shown here is hidden later by the
        // callbacks, which the main thread scheduler runs after this method returns.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    /**
     * Fills sp_trainer from getDataTrainer_list and stores the picked trainer's id. With three
     * trainers the spinner has four entries and position 2 maps to the second trainer; with none,
     * the spinner gets an empty adapter and no placeholder.
     */
    private void callTrainer() {
        final ArrayList<TimeSchedularGetDataTrainer_list> mainDistList = new ArrayList<>();
        if (getDataTrainer_list.size() > 0) {
            TimeSchedularGetDataTrainer_list timeSchedularGetDataTrainer_list = new TimeSchedularGetDataTrainer_list();
            timeSchedularGetDataTrainer_list.setName("Select Trainer");
            mainDistList.add(timeSchedularGetDataTrainer_list);
            mainDistList.addAll(getDataTrainer_list);
        }
        TrainerListAdapter<TimeSchedularGetDataTrainer_list> trainerListAdapter = new TrainerListAdapter<TimeSchedularGetDataTrainer_list>(context, R.layout.custom_spinner, mainDistList);

        sp_trainer.setAdapter(trainerListAdapter);

        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner shows a "Select Trainer" entry before the trainers
                TimeSchedularGetDataTrainer_list filterInfoType = mainDistList.get(i);

                // A null id becomes an empty string, so trainerId is never null when
                // requestToServer() puts it in the params.
                trainerId = filterInfoType.getId() != null ? filterInfoType.getId() : "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Requests the states of the given country and rebuilds sp_state from the reply. Unlike
     * selectDisTrict and callCity, it does not save the device id to prefs.
     */
    void callState(String country) {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);

        params.put("_userid", Constraints.loginId);
        params.put("_countryid", country);


        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }
        lanteFenApi.callState("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), authToken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(final StateMain loginInfo) {
                        String success = loginInfo.getSuccess();


                        if (success.equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            stateInfoList = loginInfo.getStateInfo();
                            // mainList is cleared first, so a reply with no states leaves sp_state
                            // with an empty adapter rather than the previous states. A non-empty
                            // reply gets a fresh list with the placeholder first; for example, 2
                            // states give 3 entries.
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
                            StateListAdapter<StateInfo> stateListAdapter = new StateListAdapter<StateInfo>(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(stateListAdapter);

                            // Android also reports the first entry once the spinner is laid out,
                            // so after the states arrive the placeholder branch runs and fills the
                            // district and city spinners with lone placeholders.
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    StateInfo filterInfoType = mainList.get(i);
                                    stateName = filterInfoType.getStateName();

                                    // The placeholder is recognised by its name, ignoring case, so
                                    // a real state with that name would be handled as no
                                    // selection.
                                    if (!filterInfoType.getStateName().equalsIgnoreCase("Select State")) {

                                        // stateId is set before the district request starts, so a
                                        // filter press during that request already uses the new
                                        // state.
                                        stateId = filterInfoType.getSid();
                                        selectDisTrict(filterInfoType.getSid());
                                    } else {
                                        // Picking the placeholder clears stateId and gives both
                                        // lower spinners a single placeholder entry, so no
                                        // district or city of the old state stays on screen.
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
                            // On a failed reply sp_state keeps its previous adapter and the
                            // server's message is shown.
                            String successMsg = loginInfo.getResponseMsg();
                            Utils.showSnackBar(context, view, successMsg);
                        }


                    }
                });
        // Same as in requestToServer(): the call is already subscribed, and this only picks
        // between the loader and a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    /**
     * Requests the districts of the state id passed in, sent as _stateid, and rebuilds
     * sp_district. Picking a real district then calls callCity, and picking the placeholder resets
     * the city spinner. The device id is also saved under deviceId in prefs.
     */
    private void selectDisTrict(String filterInfoType) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        // getApplication() here and getApplicationContext() in the other methods are both cast to
        // LanteFenApplication to reach the same API object.
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stateid", filterInfoType);
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }
        lanteFenApis.callDistrict("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), authToken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(final DistrictMain loginInfo) {
                        String success = loginInfo.getSuccess();
                        if (success.equalsIgnoreCase("1")) {

                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            districtInfoList = loginInfo.getDistrictInfo();
                            // mainDist is always replaced by a new list, but the placeholder is
                            // added only when districts came back, so an empty reply leaves
                            // sp_district with no entries at all.
                            mainDist = new ArrayList<>();
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);

                            }

                            // sp_district is made visible on each successful reply.
                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter<>(context, R.layout.custom_spinner, mainDist);
                            sp_district.setAdapter(districtListAdapter);

                            // The listener is replaced on every reply and reads the mainDist field
                            // when an entry is picked, not a list captured at this point.
                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    DistrictInfo filterInfoType = mainDist.get(i);
                                    district = filterInfoType.getDistName();


                                    // The picked name is compared with the placeholder text,
                                    // ignoring case.
                                    if (!district.equalsIgnoreCase("Select District")) {
                                        disId = filterInfoType.getDistID();
                                        // disId is stored before the city request starts.
                                        callCity(filterInfoType.getDistID());
                                    } else {
                                        // Picking the placeholder clears disId and leaves the city
                                        // spinner with a lone "Select City" entry.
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
                            String msg = loginInfo.getResponseMsg();

                        } else {
                            // A failed reply leaves sp_district unchanged and shows the server's
                            // message.
                            String msg = loginInfo.getResponseMsg();
                            Utils.showSnackBar(context, view, msg);
                        }


                    }
                });
        // The request is already sent; this only chooses between showing the loader and a
        // snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    /**
     * Requests the cities for the id passed in, which goes out as _distid, and rebuilds sp_city.
     * Picking a city only stores cityId; no request is sent until a month change or a filter
     * press.
     */
    void callCity(String city) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_distid", city);

        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }
        lanteFenApi.callCityList("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), authToken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(final CityMain loginInfo) {
                        String success = loginInfo.getSuccess();


                        if (success.equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            cityListInfoList = loginInfo.getCityListInfo();
                            // Same shape as the district reply: a fresh list, with the placeholder
                            // added only when cities came back. For example, 4 cities give 5
                            // entries and 0 cities give an empty spinner.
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

                            // Reads mainListCity when an entry is picked, and the state and
                            // district placeholder branches replace that list together with the
                            // adapter.
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    CityListInfo filterInfoType = mainListCity.get(i);
                                    cityName = filterInfoType.getCityName();
                                    // cityId gets the picked city's id, or an empty string for the
                                    // placeholder.
                                    if (!filterInfoType.getCityName().equalsIgnoreCase("Select City")) {
                                        cityId = filterInfoType.getCID();

                                    } else {
                                        cityId = "";
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            String msg = loginInfo.getResponseMsg();
                        } else {
                            String msg = loginInfo.getResponseMsg();
                            Utils.showSnackBar(context, view, msg);
                        }


                    }

                });
        // As in the other requests, this only chooses between the loader and a snackbar for a call
        // already sent.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }


    }

    /**
     * Required by View.OnClickListener; the clickable views here use their own anonymous
     * listeners.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Sends a join request for one schedule with a guest value, a cancel flag and remarks, and on
     * success reloads the schedule. It is public so other code can call it, and it relies on
     * context, view and the loader set up in onCreateView, so the fragment must be attached with
     * its view created.
     */
    public void requestToServer(String guectBatch, String scheduleId, int cancel, String feedBack) {

        // Uses the Context field rather than appCompatActivity for the content resolver, the API
        // object and AuthenticationClass.
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        // The raw map type lets the int cancel value sit next to the strings; it is stored as an
        // Integer by autoboxing.
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_scheduleid", scheduleId);
        params.put("_guest", guectBatch);
        params.put("_cancel", cancel);
        params.put("_remarks", feedBack);

        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }
        lanteFenApi.callScheduleJoin("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), authToken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(SchduleRequestResponse scheduleCal) {
                        String success = scheduleCal.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        // On success the schedule request is sent again with the current month
                        // text and the stored filter ids.
                        if (success.equalsIgnoreCase("1")) {
                            String successMsg = scheduleCal.getResponse_msg();

                            requestToServer();
                        } else {
                            String successMsg = scheduleCal.getResponse_msg();
                            Utils.showSnackBar(TimeSchedularFragment.this.context, view, successMsg);
                        }


                    }
                });
        // The join call is already subscribed here; this only picks between showing the loader and
        // a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }
}
