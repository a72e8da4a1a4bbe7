/*
 * Collects and submits one home meeting, new or an edit. onCreate reads the isFrom extra: "1"
 * prefills from the EditData schedule item through setData1, and any other value prefills from
 * LoginData through setData. Both fill the time and guest spinners, whose listeners copy the
 * choices into timeSlot and numbrOfGuest. The two checkboxes set the stokAwailable and Leaflets
 * flags through a confirm dialog, and submit runs validation and then hitApi1. hitApi fills the
 * observer fields while a user name is typed, and hitApiforTimeSlot refills the slots for a date;
 * each request stores a seconds timestamp in HttpConstant and runs AuthenticationClass.testApiCall
 * before reading HttpConstant.Signature.
 */
package com.lantefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.NoOfGuestListAdapter;
import com.lantefen.Adapter.ScheduleDateAdapter;
import com.lantefen.Adapter.TimeListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.GetTrainingObserverData;
import com.lantefen.Model.GetTrainingObserverDataMemberDetails;
import com.lantefen.Model.HomeMeetingResponse;
import com.lantefen.Model.HomeMeetingResponseGuests;
import com.lantefen.Model.HomeMeetingResponseSchedule_list;
import com.lantefen.Model.HomeMeetingResponseTime_slots;
import com.lantefen.Model.TimeSloteResponse;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;
import com.lantefen.Ui.DatepickerHomeMeeting;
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
 * The fields below are shared state between the view listeners, the spinner listeners and the Rx
 * callbacks, all of which run on the main thread.
 */
public class HomeMeetingAddActivity extends AppCompatActivity{

    Button submitBtn;

    CoordinatorLayout cl_schedule_training;
    CheckBox checkbox1,checkbox2;
    EditText
            rank,
            name,
            et_no_of_people,
            et_landmark,
            estimated_budget,
        et_address,
        et_pin_code;

    TextView txt1,
        txt2;
    /**
     * observerId and loginId start empty and are overwritten only by setObserverData, from the
     * first record of an observer lookup.
     */
    String
            observerId = "",
            fromDate,toDate,trainerId,
            trainingName, loginId = "",
            stateId,disId,cityId,pinCode,address,venue,numbrOfGuest;
    TextView et_to_date,et_from_date;
    Spinner sp_traing, sp_state, sp_district, sp_city,sp_time;
    LinearLayout ll_to_date1;

    Context context = this;
    TextView date;

    /**
     * Holds the time string of the selected sp_time item and is sent as _timeslot. It stays null
     * until the spinner first reports a selection, and hitApiforTimeSlot sets it to null when the
     * old position no longer exists in the reloaded list.
     */
    String timeSlot;

    List<StateInfo> mainlistState = new ArrayList<>();
    List<CityListInfo> cityList = new ArrayList<>();

    Prefs prefs = new Prefs();

    List<DistrictInfo> districtInfoList = new ArrayList<>();
    List<StateInfo> mainList = new ArrayList<>();
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    List<DistrictInfo> mainDist;
    List<StateInfo> stateInfoList;

    StateInfo stateInfo;
    DistrictInfo districtInfo;
    CityListInfo cityListInfo;

    Dialog dialog;
    EditText userName,nameObserver,rankObserver,emailObserver,mobileObserver ,userNameObserver,feedback_et;
    AppCompatActivity appCompatActivity = this;

    List<TimeSchedularGetDataTraining_list> traingList = new ArrayList<TimeSchedularGetDataTraining_list>();
    List<TimeSchedularGetDataTraining_list> traingList1 = new ArrayList<TimeSchedularGetDataTraining_list>();
    String strState = "",strDistrict = "",strCity = "";
    /**
     * Replaced wholesale by the member list of each successful observer lookup; only its first
     * entry is ever read.
     */
    List<GetTrainingObserverDataMemberDetails> getObserverlist = new ArrayList<>();
    RadioGroup rg_submit_for_approval;
    RelativeLayout rl_LoaderSecondStepAddNew;
    String strRequestType = "";
    RadioButton rb_request_type;
    /**
     * Backing list of timeSlotAdapter. setData and setData1 swap in the response's list before
     * building the adapter, and after that hitApiforTimeSlot only clears and refills this same
     * object, so the adapter and the listener keep indexing one list.
     */
    List<HomeMeetingResponseTime_slots> getTime_slotsList = new ArrayList<>();
    /**
     * Backing list of the guest-count spinner, which is the sp_city view; the sp_city listener
     * reads guests from it by position.
     */
    List<HomeMeetingResponseGuests> noOfGuestList = new ArrayList<>();
    /**
     * Stays null until setData or setData1 creates it, so hitApiforTimeSlot depends on one of them
     * having run.
     */
    TimeListAdapter<HomeMeetingResponseTime_slots> timeSlotAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    ScheduleDateAdapter eventDateAdapter;
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    /**
     * Both flags start as "", become "1" while their checkbox is checked or confirmed, and become
     * "0" when it is unchecked or cancelled. validation accepts only "1" for each, and hitApi1
     * sends them as they are.
     */
    String stokAwailable = "",Leaflets = "";
    List<AddEventPojo> addMorePojosList;
    RecyclerView rv_event_detail;

    /**
     * Set only in edit mode (isFrom "1"). hitApi1 reads its id for _meetingid under the same
     * condition.
     */
    HomeMeetingResponseSchedule_list homeMeetingResponseSchedule_list;
    TimeSchedularGetData schedularGetData;
    HomeMeetingResponse homeMeetingResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below, and the toolbar must be set
        // as the action bar before getSupportActionBar can return it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_meeting);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // The title is blanked so only the up arrow shows in the toolbar.
            ab.setTitle("");
        }

        // The toolbar's up arrow takes the same path as the system back button.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rg_submit_for_approval = findViewById(R.id.rg_submit_for_approval);
        userName = findViewById(R.id.et_user_name);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);

        date = findViewById(R.id.date_picker);
        ll_to_date1 = findViewById(R.id.ll_to_date1);

        userNameObserver = findViewById(R.id.et_user_name_obsevers);
        nameObserver = findViewById(R.id.ed_name_obsevers);
        rankObserver = findViewById(R.id.et_rank_observes);
        emailObserver = findViewById(R.id.et_email_observers);
        mobileObserver = findViewById(R.id.et_mobile_observers);
        et_to_date = findViewById(R.id.et_to_date);
        et_from_date = findViewById(R.id.et_from_date);
        checkbox1 = findViewById(R.id.checkbox1);
        checkbox2 = findViewById(R.id.checkbox2);
        feedback_et = findViewById(R.id.feedback_et);


        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        // Tapping the row around the date opens DatepickerHomeMeeting, which is given this
        // activity, and the id of the date TextView under the key "id".
        findViewById(R.id.ll_to_date1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment = new DatepickerHomeMeeting(HomeMeetingAddActivity.this);
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.date_picker);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), "Date Picker");
            }
        });
        // Checking the box opens the confirm dialog and then sets the flag to "1" at once, because
        // dialog.show does not block. The flag is therefore already "1" while the dialog is up,
        // and the dialog's Cancel button puts it back to "0".
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // perform action on checked state change
                if (isChecked) {
                    // perform operation when the checkbox gets checked
                    AlertDailogForError1("Stock Availlable?","checkbox1");
                    stokAwailable = "1";
                } else {
                    // perform operation when the checkbox gets unchecked
                    checkbox1.setChecked(false);
                    stokAwailable = "0";
                }
            }
        });
        // Same flow as checkbox1. The tag passed to the dialog only needs to differ from
        // "checkbox1": the dialog sends every other tag to its checkbox2 branch.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // perform action on checked state change
                if (isChecked) {
                    // perform operation when the checkbox gets checked
                    AlertDailogForError1("Leaflets Availlable?","checkbo2");
                    Leaflets = "1";
                } else {
                    // perform operation when the checkbox gets unchecked
                    checkbox2.setChecked(false);
                    Leaflets = "0";
                }
            }
        });
        // Opens FuelDatepickerFragment with the id of et_to_date under the key "id", so the picker
        // is told which field it was opened for.
        findViewById(R.id.ll_to_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment = new FuelDatepickerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.et_to_date);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), "Date Picker");
            }
        });

        name = findViewById(R.id.ed_name);
        rank = findViewById(R.id.et_rank);

        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        sp_traing = findViewById(R.id.sp_traing);
        et_landmark  = findViewById(R.id.et_venue);
        et_address = findViewById(R.id.et_add);
        sp_city = findViewById(R.id.sp_city);
        sp_time = findViewById(R.id.sp_time);
        et_pin_code = findViewById(R.id.et_pin_code);


        submitBtn = findViewById(R.id.btn_second_add_new);
        estimated_budget = findViewById(R.id.estimated_budget);
        et_no_of_people = findViewById(R.id.et_no_of_people);



        // The launching intent must carry isFrom, since equalsIgnoreCase is called on it directly.
        // "1" means edit an existing meeting, and any other value means add a new one.
        String isFrom = getIntent().getStringExtra("isFrom");
        if(isFrom.equalsIgnoreCase("1"))
        {
            // Edit mode needs both extras: the schedule item supplies the saved address, date,
            // slot and guests, and LoginData supplies the user data, spinner lists and checkbox
            // texts.
            homeMeetingResponseSchedule_list = (HomeMeetingResponseSchedule_list) getIntent().getSerializableExtra("EditData");
            homeMeetingResponse = (HomeMeetingResponse) getIntent().getSerializableExtra("LoginData");
            setData1(homeMeetingResponseSchedule_list,homeMeetingResponse);
        }
        else {
            homeMeetingResponse = (HomeMeetingResponse) getIntent().getSerializableExtra("LoginData");
            setData(homeMeetingResponse);
        }




        // The loader is looked up after the prefill. No request starts before this point, because
        // the lookup and submit calls are only reachable from listeners that fire later.
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);

        // The date sent is whatever text the date TextView shows at tap time: the prefilled date,
        // or a date a picker wrote into it.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    hitApi1(date.getText().toString());
                }
            }
        });

        // This button discards the form by leaving the screen, without any request.
        findViewById(R.id.btn_schedule_training).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each edit that leaves the field non-empty sends a fresh lookup, so typing "abc" sends
        // three requests, for "a", "ab" and "abc". Their replies can arrive in any order, and the
        // last reply to arrive fills the fields. Emptying the field clears the four observer
        // fields instead.
        userNameObserver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    hitApi();
                }else{
                    nameObserver.setText("");
                    rankObserver.setText("");
                    emailObserver.setText("");
                    mobileObserver.setText("");
                }
            }
        });


        // Seeded with one AddEventPojo whose four fields are all empty strings.
        addMorePojosList = new ArrayList<>();
        AddEventPojo addEventPojo = new AddEventPojo();
        addEventPojo.setFromDate("");
        addEventPojo.set_level_id("");
        addEventPojo.set_timing("");
        addEventPojo.setToDate("");
        addMorePojosList.add(addEventPojo);


        rv_event_detail = findViewById(R.id.rv_event_detail);
        rv_event_detail.setLayoutManager(new LinearLayoutManager(HomeMeetingAddActivity.this));
        // Turning off nested scrolling makes the list scroll with its parent layout instead of on
        // its own.
        rv_event_detail.setNestedScrollingEnabled(false);


        hardwareRenderer();
    }

    /**
     * Edit-mode prefill. The saved address goes into et_landmark and the saved landmark into
     * et_address; hitApi1 sends et_landmark as _address and et_address as _landmark, so each value
     * returns to the key it came from.
     */
    private void setData1(HomeMeetingResponseSchedule_list homeMeetingResponseSchedule_list, HomeMeetingResponse homeMeetingResponse) {
        userName.setText(homeMeetingResponse.getUser_data().getUsername());
        name.setText(homeMeetingResponse.getUser_data().getName());
        rank.setText(homeMeetingResponse.getUser_data().getRank());
        et_landmark.setText(homeMeetingResponseSchedule_list.getAddress());
        txt1.setText(homeMeetingResponse.getStock_text());
        txt2.setText(homeMeetingResponse.getLeaflets_text());
        et_address.setText(homeMeetingResponseSchedule_list.getLandmark());
        date.setText(homeMeetingResponseSchedule_list.getDate());

        getTime_slotsList = homeMeetingResponse.getTime_slots();
        noOfGuestList = homeMeetingResponse.getGuests();

        timeSlotAdapter = new TimeListAdapter(context, R.layout.custom_spinner1, getTime_slotsList);
        sp_time.setAdapter(timeSlotAdapter);

        // The listener indexes getTime_slotsList, not the adapter, so the two must stay the same
        // list object for positions to line up.
        sp_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                timeSlot = getTime_slotsList.get(position).getTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The guest count uses the sp_city spinner view with NoOfGuestListAdapter; the name of the
        // view has no bearing on what it now shows.
        NoOfGuestListAdapter guestAdapter = new NoOfGuestListAdapter(context, R.layout.custom_spinner, noOfGuestList);
        sp_city.setAdapter(guestAdapter);

        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                numbrOfGuest = noOfGuestList.get(position).getGuest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both selections run only after the adapters and listeners are in place, so the listeners
        // fire for the selected items and fill timeSlot and numbrOfGuest with the saved values. If
        // no item matches, the spinner keeps its default item, and the listener reports that one
        // instead.
        selectSpinnerItemforCity(sp_time,homeMeetingResponseSchedule_list.getTime_slot());
        selectNoOfGuest(sp_city,homeMeetingResponseSchedule_list.getGuests());
    }

    /**
     * Scans the adapter from position 0 and selects the first time slot whose time equals the
     * given string, ignoring case. A saved "10:00 am" would select an item "10:00 AM". A null or
     * unmatched string leaves the selection unchanged.
     */
    public void selectSpinnerItemforCity(Spinner spinner, String state) {
        TimeListAdapter adapter = (TimeListAdapter) spinner.getAdapter();

        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) instanceof HomeMeetingResponseTime_slots) {
                HomeMeetingResponseTime_slots state1 = (HomeMeetingResponseTime_slots) adapter.getItem(position);
                if (state1.getTime().equalsIgnoreCase(state)) {
                    spinner.setSelection(adapter.getPosition(state1));
                    return;
                }
            }
        }
    }
    /**
     * Same scan as selectSpinnerItemforCity, but it matches getGuest of each guest item, for
     * example "5" against "5". A null or unmatched string changes nothing.
     */
    public void selectNoOfGuest(Spinner spinner, String state) {
        NoOfGuestListAdapter adapter = (NoOfGuestListAdapter) spinner.getAdapter();

        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) instanceof HomeMeetingResponseGuests) {
                HomeMeetingResponseGuests state1 = (HomeMeetingResponseGuests) adapter.getItem(position);
                if (state1.getGuest().equalsIgnoreCase(state)) {
                    spinner.setSelection(adapter.getPosition(state1));
                    return;
                }
            }
        }
    }
    /**
     * Confirm dialog for the two checkboxes. OK checks the box and sets its flag to "1"; Cancel
     * unchecks it and sets the flag to "0". Any my_class other than "checkbox1" is treated as
     * checkbox2. Each call creates a new dialog and stores it in the shared dialog field.
     */
    void AlertDailogForError1(String msg,String my_class) {
        dialog = new Dialog(HomeMeetingAddActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popupforhomemeeting);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(my_class.equalsIgnoreCase("checkbox1")) {
                    // Unchecking here also fires the checkbox listener's unchecked branch, which
                    // sets the same "0" again.
                    checkbox1.setChecked(false);
                    stokAwailable = "0";
                }
                else {
                    checkbox2.setChecked(false);
                    Leaflets = "0";
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(my_class.equalsIgnoreCase("checkbox1")) {
                    // The box is normally already checked at this point, and CompoundButton fires
                    // its listener only on a change, so this call does not reopen the dialog.
                    checkbox1.setChecked(true);
                    stokAwailable = "1";
                }
                else {
                    checkbox2.setChecked(true);
                    Leaflets = "1";
                }
            }
        });
        // The window gets the full width, is pinned to the right edge and centred vertically, and
        // x = -500 shifts it relative to that edge. The transparent background lets the layout
        // draw its own shape.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog, so the user must choose OK or
        // Cancel, and the checkbox and flag end up set by one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Looks up the user typed into userNameObserver and, on a successful reply with at least one
     * member, fills the observer fields from the first member.
     */
    private void hitApi() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        // The device id is written into the shared Constraints.deviceId on every call and sent as
        // _deviceid.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so testApiCall and the request both see the
        // parameters in the order they are put.
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        data.put("_request_userid", userNameObserver.getText().toString());
        // The timestamp is in whole seconds, for example 1700000000123 ms becomes "1700000000".
        // The same string is stored in HttpConstant.TimeStamp before testApiCall runs and is also
        // passed to the request.
        Long tsLong = System.currentTimeMillis() / 1000;
        String TimeStamp = tsLong.toString();
        HttpConstant.TimeStamp = TimeStamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(data);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature ="";

        // The token is read from preferences under the key "auth_tocken", and an empty string is
        // sent when it is absent.
        String auth_token = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else
            auth_token = "";

        // The request runs on a new thread and its callbacks run on the main thread, so they may
        // touch views. Each of the three callbacks hides the loader.
        lanteFenApis.callObserverApi("YOUR_API_KEY", HttpConstant.Signature, TimeStamp, auth_token, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTrainingObserverData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetTrainingObserverData getTrainingObserverData) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Success is the string "1". Any other value shows the server's
                        // response_msg in a snackbar.
                        if (getTrainingObserverData.getSuccess().equalsIgnoreCase("1")) {
                            getObserverlist = getTrainingObserverData.getMemberDetails();

                            if (getObserverlist != null && getObserverlist.size() > 0) {
                                setObserverData();
                            }
                        } else {
                            String msg=getTrainingObserverData.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training,msg);

                        }
                    }
                });

        // This check runs after the request has already been subscribed, whatever its result. When
        // connected, it shows the loader again; otherwise it shows a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }



    /**
     * Submits the form, with the same device id, timestamp, signing and token steps as hitApi.
     * timeSlot and numbrOfGuest are sent as the spinner listeners last stored them, and the flags
     * as the checkboxes left them.
     */
    private void hitApi1(String date) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        data.put("_date", date);
        data.put("_timeslot", timeSlot);
        data.put("_address", et_landmark.getText().toString());
        data.put("_landmark", et_address.getText().toString());
        data.put("_guests", numbrOfGuest);
        data.put("_stockavailable", stokAwailable);
        data.put("_leafletsavailable", Leaflets);
        data.put("_remarks", feedback_et.getText().toString());
        // In edit mode the id of the schedule item identifies the meeting; in add mode _meetingid
        // is sent as an empty string.
        if(getIntent().getStringExtra("isFrom").equalsIgnoreCase("1"))
            data.put("_meetingid", homeMeetingResponseSchedule_list.getId());
        else
            data.put("_meetingid","");
        Long tsLong = System.currentTimeMillis() / 1000;
        String TimeStamp = tsLong.toString();
        HttpConstant.TimeStamp = TimeStamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(data);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature ="";

        String auth_token = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else
            auth_token = "";

        lanteFenApis.callHomeMeetingTimeSubmit("YOUR_API_KEY", HttpConstant.Signature, TimeStamp, auth_token, data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Both outcomes show the server's message. The "success" tag makes the
                        // dialog's OK button close the screen, and the empty tag only closes the
                        // dialog.
                        if (defaultResponse.getSuccess().equalsIgnoreCase("1")) {
                            AlertDailogForError(defaultResponse.getResponse_msg(),"success");

                        } else {
                            AlertDailogForError(defaultResponse.getResponse_msg(),"");
                        }
                    }
                });

        // As in hitApi, this runs after subscribing and only changes the loader or shows a
        // snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Reads only the first member; hitApi calls this only after checking that the list is non-null
     * and non-empty.
     */
    private void setObserverData() {
        observerId = getObserverlist.get(0).getRegid();
        loginId = getObserverlist.get(0).getLoginid();
        nameObserver.setText(getObserverlist.get(0).getName());
        emailObserver.setText(getObserverlist.get(0).getEmail());
        mobileObserver.setText(getObserverlist.get(0).getMobile());
        rankObserver.setText(getObserverlist.get(0).getRank());
    }



    void hardwareRenderer() {
        // On API 21 and above the window gets the hardware-acceleration flag. Below that, a
        // WebView is created and given a software layer type.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView web = new WebView(this);
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    /**
     * Checks the stock flag first, so when neither box is confirmed only the stock message
     * appears. Confirming stock and then submitting shows the leaflets message. Submit succeeds
     * only when both flags are "1".
     */
    private boolean validation(){
        if(!stokAwailable.equalsIgnoreCase("1")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please check Stock Availlable.");
            return false;
        }
        else if(!Leaflets.equalsIgnoreCase("1")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please check Leaflets Availlable.");
            return false;
        }
        else
            return true;
    }


    /**
     * Add-mode prefill from the logged-in user's data. The date field starts at current_date.
     * Nothing is preselected in either spinner, so they start on their default item and the
     * listeners report that item.
     */
    private void setData(final HomeMeetingResponse homeMeetingResponse) {
        userName.setText(homeMeetingResponse.getUser_data().getUsername());
        name.setText(homeMeetingResponse.getUser_data().getName());
        rank.setText(homeMeetingResponse.getUser_data().getRank());
        // This uses the same crossed mapping as setData1: the address goes into et_landmark and
        // the landmark into et_address, matching how hitApi1 reads them back.
        et_landmark.setText(homeMeetingResponse.getUser_data().getAddress());
        txt1.setText(homeMeetingResponse.getStock_text());
        txt2.setText(homeMeetingResponse.getLeaflets_text());
        et_address.setText(homeMeetingResponse.getUser_data().getLandmark());
        date.setText(homeMeetingResponse.getCurrent_date());

        getTime_slotsList = homeMeetingResponse.getTime_slots();
        noOfGuestList = homeMeetingResponse.getGuests();

        timeSlotAdapter = new TimeListAdapter(context, R.layout.custom_spinner1, getTime_slotsList);
        sp_time.setAdapter(timeSlotAdapter);

       sp_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                timeSlot = getTime_slotsList.get(position).getTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        NoOfGuestListAdapter guestAdapter = new NoOfGuestListAdapter(context, R.layout.custom_spinner, noOfGuestList);
        sp_city.setAdapter(guestAdapter);

        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                numbrOfGuest = noOfGuestList.get(position).getGuest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Result dialog after a submit. When responseMsg is "success", OK sets
     * Constraints.isSubmitHomeMeeting before leaving the screen, so the flag is already true once
     * this screen is gone. Any other value only closes the dialog.
     */
    void AlertDailogForError(String msg,String responseMsg) {
        dialog = new Dialog(HomeMeetingAddActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (responseMsg.equalsIgnoreCase("success")) {
                    Constraints.isSubmitHomeMeeting = true;
                    dialog.dismiss();
                    onBackPressed();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // This uses the same full-width, right-anchored, -500 offset, transparent, non-cancelable
        // window setup as the confirm dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reloads the time slots for the given date into the list the spinner adapter already holds.
     * setData or setData1 must have run first so timeSlotAdapter is not null.
     */
    public void hitApiforTimeSlot(String date) {
        // The loader is shown first; the parameters then carry the device id, user id and the
        // requested date, and are signed the same way as in hitApi.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        data.put("_date", date);
        Long tsLong = System.currentTimeMillis() / 1000;
        String TimeStamp = tsLong.toString();
        HttpConstant.TimeStamp = TimeStamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(data);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature ="";

        String auth_token = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        else
            auth_token = "";

        lanteFenApis.callHomeMeetingTime("YOUR_API_KEY", HttpConstant.Signature, TimeStamp,auth_token,data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSloteResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TimeSloteResponse timeSloteResponse) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // A reply other than "1" leaves the current list, adapter and timeSlot
                        // untouched.
                        if (timeSloteResponse.getSuccess().equalsIgnoreCase("1")) {

                            // The list is cleared and refilled in place rather than replaced, so
                            // timeSlotAdapter and the sp_time listener keep using the same object.
                            // A reply with null time_slots leaves the list empty.
                            if (getTime_slotsList.size() > 0) {
                                getTime_slotsList.clear();
                            }
                            if (timeSloteResponse.getTime_slots() != null) {
                                getTime_slotsList.addAll(timeSloteResponse.getTime_slots());
                            }
                            timeSlotAdapter.notifyDataSetChanged();
                            // The spinner may keep its old index after the refresh, so timeSlot is
                            // read again at that index. For example, selected index 2 with a new
                            // list of five slots takes the new third slot's time, but with a new
                            // list of two slots, or an invalid index of -1, timeSlot becomes null.
                            int pos = sp_time.getSelectedItemPosition();
                            timeSlot = (pos >= 0 && pos < getTime_slotsList.size())
                                    ? getTime_slotsList.get(pos).getTime() : null;
                        }
                    }
                });

        // This runs after subscribing, as in hitApi: a connection shows the loader again, and no
        // connection adds a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
}
