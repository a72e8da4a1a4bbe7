/*
 * Shows a home meeting passed in through the intent and lets the user accept it, optionally with a
 * changed date and time slot, then sends that choice to the server. onCreate wires the views and
 * fills them through setData1 from the serialized extras. The date row and time spinner stay
 * disabled until the change-time checkbox is confirmed in a dialog, which also sets changetime.
 * The assignee comes back from a search screen through the static Constraints.SelectedText and is
 * picked up in onResume. Each network method builds an ordered parameter map, passes it to
 * AuthenticationClass with a fresh timestamp, runs the call off the main thread and shows a loader
 * overlay until a callback hides it.
 */
package com.lantefen;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.NoOfGuestListAdapter;
import com.lantefen.Adapter.TimeListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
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
import com.lantefen.Ui.DatepickerAcceptHomeMeeting;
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
 * The date and time chosen here, the changetime flag and the assignee text are held in views and
 * fields, and are read together only when the submit button calls hitApi1.
 */
public class ActivityAcceptHomeMeeting extends AppCompatActivity {
    CoordinatorLayout cl_schedule_training;
    Spinner sp_traing, sp_time, sp_state,sp_city,sp_district;
    /**
     * Filled by setObserverData from the first member returned by hitApi.
     */
    String observerId = "", loginId = "";
    Context context = this;
    Prefs prefs = new Prefs();
    /**
     * timeSlot holds the time string of the selected spinner entry and is sent as _timeslot.
     * changetime starts empty and becomes "1" or "0" only through the change-time dialog buttons,
     * so a submit without touching the checkbox sends an empty _changetime. stokAwailable and
     * Leaflets must both equal "1", ignoring case, for validation to pass.
     */
    String trainerId, venue, timeSlot, numbrOfGuest, stokAwailable = "", Leaflets = "", changetime ="";
    String address, stateId;
    RelativeLayout rl_LoaderSecondStepAddNew,rl_search;
    RecyclerView rv_event_detail;
    Button submitBtn;
    StateInfo stateInfo;
    DistrictInfo districtInfo;
    List<StateInfo> stateInfoList;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    CityListInfo cityListInfo;
    EditText et_address, et_landmark, et_no_of_people,rank,name,userName,nameObserver,emailObserver,
            mobileObserver,rankObserver,userNameObserver,estimated_budget;
    TextView et_from_date,et_to_date,feedback_et,assigned_to,date;
    AppCompatActivity appCompatActivity = this;
    String strRequestType="";
    /**
     * One field shared by the three alert methods; each call replaces it, and the button listeners
     * dismiss through the field, so they close whichever dialog was created last.
     */
    Dialog dialog;
    LinearLayout ll_to_date1;
    CheckBox checkbox1,checkbox2;
    TextView txt1,txt2;

    List<GetTrainingObserverDataMemberDetails> getObserverlist = new ArrayList<>();
    List<HomeMeetingResponseGuests> noOfGuestList = new ArrayList<>();
    TimeListAdapter<HomeMeetingResponseTime_slots> timeSlotAdapter;
    /**
     * Both are set only when the intent's isFrom extra is "1"; the checkbox listener, hitApi1 and
     * hitApiforTimeSlot read show_accept_md_button from the schedule entry.
     */
    HomeMeetingResponseSchedule_list  homeMeetingResponseSchedule_list;
    HomeMeetingResponse  homeMeetingResponse;
    RadioGroup  rg_submit_for_approval;
    /**
     * Backing list of the time spinner; selection positions are used as indexes into it both in
     * onItemSelected and after a refresh.
     */
    List<HomeMeetingResponseTime_slots> getTime_slotsList = new ArrayList<>();


    /**
     * setData1 must run after homeMeetingResponse is read, because it takes the time slots from
     * that response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_home_meeting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar  actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        // Clearing the static hand-off value here stops a pick made during an earlier visit to the
        // search screen from being applied by onResume.
        Constraints.SelectedText = "";

        ll_to_date1 = (LinearLayout) findViewById(R.id.ll_to_date1);
        checkbox1 = (CheckBox) findViewById(R.id.checkbox1);
        txt1 = (TextView) findViewById(R.id.txt1);
        date = (TextView) findViewById(R.id.date_picker);
        et_address = (EditText)findViewById(R.id.et_mob);
        name = (EditText)findViewById(R.id.et_name);
        et_landmark = (EditText)findViewById(R.id.et_email);
        feedback_et = (TextView)findViewById(R.id.feedback_et);
        assigned_to = (TextView)findViewById(R.id.assigned_to);
        rl_search = (RelativeLayout)findViewById(R.id.rl_search);
        sp_time = (Spinner)findViewById(R.id.sp_time);
        submitBtn = (Button)findViewById(R.id.btn_second_add_new);
        // Both stay disabled until the user confirms the time change in AlertDailogForError1.
        ll_to_date1.setEnabled(false);
        sp_time.setEnabled(false);
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        Constraints.SelectedText = "";


        // The bundle's "id" carries the view id of the date TextView so the picker knows which
        // view the date belongs to.
        findViewById(R.id.ll_to_date1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle;
                DialogFragment fragment = new DatepickerAcceptHomeMeeting(ActivityAcceptHomeMeeting.this);
                bundle = new Bundle();
                bundle.putInt("id", R.id.date_picker);
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), "Date Picker");
            }
        });

        // The search screen returns its pick through Constraints.SelectedText, not through an
        // activity result; onResume copies it in.
        feedback_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityAcceptHomeMeeting.this, ActivityAcceptHomeMeetingsSearch.class);
                intent.putExtra("isFrom","accepthome");
                startActivity(intent);
            }
        });

        sp_city = (Spinner) findViewById(R.id.sp_city);

        // For isFrom "1" the meeting entry and its enclosing response arrive as the Serializable
        // extras "EditData" and "LoginData".
        if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("1")){
            homeMeetingResponseSchedule_list = (HomeMeetingResponseSchedule_list) getIntent().getSerializableExtra("EditData");
            homeMeetingResponse = (HomeMeetingResponse) getIntent().getSerializableExtra("LoginData");
            txt1.setText(homeMeetingResponse.getTime_change_text());
            setData1(homeMeetingResponseSchedule_list);
            assigned_to.setText(homeMeetingResponse.getAssign_to_text());
            // The same flag later requires an assignee before the time can be changed and makes
            // hitApi1 send _mdsubmit "1".
            if (homeMeetingResponseSchedule_list.getShow_accept_md_button().equalsIgnoreCase("1")){
                assigned_to.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.VISIBLE);
            }else {
                assigned_to.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
            }
        }

        // Checking the box enables nothing by itself; it opens the confirmation dialog, whose OK
        // unlocks the date row and time spinner, while unchecking locks both. setChecked(false) on
        // an unchecked box fires no new callback, since CompoundButton notifies only on a change.
        // With the flag at "1" and no assignee, either direction shows the "Please enter Assigned
        // To" alert instead.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (homeMeetingResponseSchedule_list.getShow_accept_md_button().equalsIgnoreCase("1")) {
                    if (!feedback_et.getText().toString().isEmpty()) {
                        if (b == true) {
                            AlertDailogForError1(homeMeetingResponse.getTime_change_popup_text(), "checkbox1");
                        } else {
                            ll_to_date1.setEnabled(false);
                            sp_time.setEnabled(false);
                            checkbox1.setChecked(false);

                        }
                    }else {
                        AlertDailogForError2("Please enter Assigned To");
                    }
                }else {
                    if (b == true){
                        AlertDailogForError1(homeMeetingResponse.getTime_change_popup_text(), "checkbox1");
                    }else {
                        ll_to_date1.setEnabled(false);
                        sp_time.setEnabled(false);
                        checkbox1.setChecked(false);

                    }
                }
            }
        });

        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        // Sends what is on screen at tap time: the date text, the stored timeSlot and changetime,
        // and the assignee text; no validation step runs first.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              hitApi1(date.getText().toString());
            }
        });

        findViewById(R.id.btn_schedule_training).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        hardwareRenderer();
    }

    /**
     * Runs when returning from the search screen; the value is cleared after use so one pick is
     * applied only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constraints.SelectedText != null && !Constraints.SelectedText.isEmpty()){
            feedback_et.setText(Constraints.SelectedText);
           Constraints.SelectedText = "";
        }
    }

    /**
     * Email goes into et_landmark and mobile into et_address. The selection listener keeps
     * timeSlot in step with the spinner, and selectSpinnerItemforCity then moves the spinner to
     * the meeting's stored slot; Spinner reports selections during layout, so timeSlot gets its
     * value from that later callback.
     */
    private void setData1(HomeMeetingResponseSchedule_list eventDetailResponseSchedule_list) {
        name.setText(eventDetailResponseSchedule_list.getName());
        et_landmark.setText(eventDetailResponseSchedule_list.getEmail());
        et_address.setText(eventDetailResponseSchedule_list.getMobile());
        date.setText(eventDetailResponseSchedule_list.getDate());
        // hitApiforTimeSlot clears and refills this same list object rather than replacing it,
        // then notifies timeSlotAdapter, which is built from it.
        getTime_slotsList = homeMeetingResponse.getTime_slots();
        timeSlotAdapter = new TimeListAdapter<HomeMeetingResponseTime_slots>(context, R.layout.custom_spinner1, getTime_slotsList);
        sp_time.setAdapter(timeSlotAdapter);
        sp_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is used directly as an index into getTime_slotsList, the list the adapter was
                // built with.
                timeSlot = getTime_slotsList.get(i).getTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectSpinnerItemforCity(sp_time, eventDetailResponseSchedule_list.getTime_slot());
    }

    /**
     * Scans the spinner's adapter for the first slot whose time equals myString, ignoring case,
     * and selects the position the adapter reports for it; with no match the selection is left as
     * it is. The spinner's adapter must be a TimeListAdapter or the cast fails. For example, with
     * entries "10:00" and "12:00", a stored slot of "12:00" stops the loop at i = 1.
     */
    public void selectSpinnerItemforCity(Spinner spinner, String myString){
        TimeListAdapter adapter = (TimeListAdapter) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries of any other type, and null entries, fail instanceof and are skipped.
            if (adapter.getItem(i) instanceof HomeMeetingResponseTime_slots) {
                HomeMeetingResponseTime_slots districtList = (HomeMeetingResponseTime_slots) adapter.getItem(i);

                if (districtList.getTime().equalsIgnoreCase(myString)) {
                    spinner.setSelection(adapter.getPosition(districtList));
                    break;
                }
            }
        }
    }

    /**
     * Same scan as selectSpinnerItemforCity, but matching getGuest on a NoOfGuestListAdapter.
     */
    public void selectNoOfGuest(Spinner spinner, String myString){
        NoOfGuestListAdapter adapter = (NoOfGuestListAdapter) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof HomeMeetingResponseGuests) {
                HomeMeetingResponseGuests districtList = (HomeMeetingResponseGuests) adapter.getItem(i);

                if (districtList.getGuest().equalsIgnoreCase(myString)) {
                    spinner.setSelection(adapter.getPosition(districtList));
                    break;
                }
            }
        }
    }

    /**
     * One-button message; OK also unchecks checkbox1, which re-enters the checkbox listener with b
     * false if the box was checked. Not cancelable, so only OK closes it.
     */
    void AlertDailogForError2(String msg) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView txtMsg = (TextView) dialog.findViewById(R.id.tv_alert);
        txtMsg.setText(msg);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkbox1.setChecked(false);
            }
        });
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirmation for changing the time. Cancel returns to the locked state with changetime "0";
     * OK unlocks the date row and time spinner and sets changetime "1". Because the box is already
     * checked when OK runs, setChecked(true) fires no callback.
     */
    void AlertDailogForError1(String msg,String from) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popupforhomemeeting);
        TextView txt_membership_no = (TextView) dialog.findViewById(R.id.tv_alert);
        txt_membership_no.setText(msg);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ll_to_date1.setEnabled(false);
                sp_time.setEnabled(false);
                // Unchecking here re-enters the checkbox listener with b false, which locks the
                // same two views again.
                checkbox1.setChecked(false);
                changetime="0";
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ll_to_date1.setEnabled(true);
                sp_time.setEnabled(true);
                checkbox1.setChecked(true);
                changetime="1";
            }
        });
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Like the other alerts, back presses and outside taps do not close it, so one of the two
        // buttons must decide changetime.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Looks up the member whose id is typed in userNameObserver and, on success with a non-empty
     * list, copies the first member into the observer fields through setObserverData.
     */
    private void hitApi() {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // LinkedHashMap keeps keys in insertion order, so they reach testApiCall in the order they
        // are put.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_request_userid", userNameObserver.getText().toString());

        // Seconds since the epoch; stored in HttpConstant.TimeStamp before testApiCall and sent as
        // the same string in the request, so both use one value.
        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        String signature;

        // HttpConstant.Signature is read after testApiCall has run with this map.
        if (HttpConstant.Signature.isEmpty()) {
            signature = "";
        } else {
            signature = HttpConstant.Signature;
        }

        String token = "";

        // A missing auth token is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The request runs on a new thread and callbacks are delivered on the main thread, so they
        // may touch views; every callback hides the loader.
        api.callObserverApi("YOUR_API_KEY", signature,
                String.valueOf(timeStamp), token, map)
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
                        // Any success value other than "1" shows the server's message in a
                        // snackbar.
                        if (getTrainingObserverData.getSuccess().equalsIgnoreCase("1")) {
                            getObserverlist = getTrainingObserverData.getMemberDetails();
                            if (getObserverlist != null && getObserverlist.size() > 0) {
                                setObserverData();
                            }
                        } else {
                            String message = getTrainingObserverData.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, message);

                        }

                    }
                });

        // This check runs after the request has been subscribed, so it only chooses between
        // showing the loader and the snackbar; the request is sent either way.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }

    }

    /**
     * Submits the acceptance with the date, changetime, timeSlot, the md flag, the assignee text
     * and the meeting id, and reports the server's answer in AlertDailogForError.
     */
    private void hitApi1(String date) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_date", date);
        map.put("_changetime", changetime);
        map.put("_timeslot", timeSlot);
        // _mdsubmit mirrors show_accept_md_button: "1" only when that flag is "1", otherwise "0".
        if (homeMeetingResponseSchedule_list.getShow_accept_md_button().equalsIgnoreCase("1")){
            map.put("_mdsubmit", "1");
        }else {
            map.put("_mdsubmit", "0");
        }
        map.put("_assignedto", feedback_et.getText().toString());
        // The meeting id is sent only for isFrom "1", the case that loaded
        // homeMeetingResponseSchedule_list; any other value sends an empty _meetingid.
        if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("1")) {
            map.put("_meetingid", homeMeetingResponseSchedule_list.getId());
        }else {
            map.put("_meetingid","");
        }

        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        String signature;

        if (HttpConstant.Signature.isEmpty()) {
            signature = "";
        } else {
            signature = HttpConstant.Signature;
        }

        String token = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }

        api.callAcceptHomeMeetingTimeSubmit("YOUR_API_KEY", signature,
                String.valueOf(timeStamp), token, map)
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
                        // Both outcomes use the same dialog; only a success of "1" passes
                        // "success", which makes its OK button close this screen.
                        if (defaultResponse.getSuccess().equalsIgnoreCase("1")) {
                            AlertDailogForError(defaultResponse.getResponse_msg(), "success");
                        } else {
                            AlertDailogForError(defaultResponse.getResponse_msg(), "");
                        }

                    }
                });

        // As in hitApi, this only chooses between loader and snackbar after the request is already
        // subscribed.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }


    }

    /**
     * Reads only the first member; hitApi calls this only when the list is non-empty.
     */
    private void setObserverData() {
        observerId = getObserverlist.get(0).getRegid();
        loginId = getObserverlist.get(0).getLoginid();
        nameObserver.setText(getObserverlist.get(0).getName());
        emailObserver.setText(getObserverlist.get(0).getEmail());
        mobileObserver.setText(getObserverlist.get(0).getMobile());
        rankObserver.setText(getObserverlist.get(0).getRank());

    }

    /**
     * On API 21 and later, sets hardware acceleration on this activity's window.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView view = new WebView(this);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Returns false at the first failing check and shows its snackbar, checking stock before
     * leaflets. For example, stokAwailable "1" with Leaflets "" gives the leaflets message and
     * false.
     */
    private boolean validation() {

        if (stokAwailable.equalsIgnoreCase("1")) {
        } else {
            Utils.showSnackBar(context, cl_schedule_training, "Please check Stock Availlable.");
            return false;
        }

        if (Leaflets.equalsIgnoreCase("1")) {
        } else {
            Utils.showSnackBar(context, cl_schedule_training, "Please check Leaflets Availlable.");
            return false;
        }

        return true;
    }

    /**
     * A responseMsg of "success", ignoring case, makes OK set the static flag
     * Constraints.isSubmitHomeMeeting and leave the screen through onBackPressed; any other value
     * only dismisses.
     */
    void AlertDailogForError(final String msg, final String responseMsg) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView txtMsg = (TextView) dialog.findViewById(R.id.tv_alert);
        txtMsg.setText(msg);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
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
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fetches the slots for the given date and replaces the spinner's entries in place. _memberid
     * carries the assignee text and is sent only when the md flag is "1". A failure response or
     * error leaves the list and timeSlot unchanged.
     */
    public void hitApiforTimeSlot(String date) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis api = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_date", date);
        if (homeMeetingResponseSchedule_list.getShow_accept_md_button().equalsIgnoreCase("1")){
            map.put("_memberid", feedback_et.getText().toString());
        }

        long timeStamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        String signature;

        if (HttpConstant.Signature.isEmpty()) {
            signature = "";
        } else {
            signature = HttpConstant.Signature;
        }

        String token = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }

        api.callHomeMeetingTime("YOUR_API_KEY", signature, String.valueOf(timeStamp), token, map)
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
                        if (timeSloteResponse.getSuccess().equalsIgnoreCase("1")) {
                            // The list is cleared and refilled in place rather than reassigned, so
                            // the object timeSlotAdapter was built with stays the same.
                            if (getTime_slotsList.size() > 0) {
                                getTime_slotsList.clear();
                            }
                            // A success response with a null slot list leaves the spinner empty.
                            if (timeSloteResponse.getTime_slots() != null) {
                                getTime_slotsList.addAll(timeSloteResponse.getTime_slots());
                            }
                            timeSlotAdapter.notifyDataSetChanged();
                            // The spinner may keep its position without a new selection
                            // callback, so timeSlot is read again from the new list.
                            int pos = sp_time.getSelectedItemPosition();
                            // For example, a spinner at position 2 with a new list of two slots
                            // gives null; with three slots it takes the third slot's time.
                            timeSlot = pos >= 0 && pos < getTime_slotsList.size()
                                    ? getTime_slotsList.get(pos).getTime() : null;
                        }
                    }
                });

        // As in the other calls, the request is already subscribed when this check runs.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }


    }






}
