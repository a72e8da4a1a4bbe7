/*
 * Shows one month of home meetings fetched from a server, with arrows to step the month, a
 * requester field that opens a search screen, and a spinner of search filters that each response
 * refills. requestToServer sends the month label, the requester text and the chosen filter id,
 * then updates the list, the add button, the status text and the filters. The other three request
 * methods post an action for a given schedule or meeting id and show the server's message in a
 * modal dialog. Shared static values in Constraints and HttpConstant carry the login id, device
 * id, returned search text, preset filter id, timestamp and signature between screens and calls.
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

import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.HomeMeetingAdapter;
import com.lantefen.Adapter.HomeMeetingsAdapter;
import com.lantefen.Adapter.SpinnerTrainingAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.TimeSchedularFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.HomeMeetingResponse;
import com.lantefen.Model.HomeMeetingSearchFilters;
import com.lantefen.Model.TrainingSchduler.SchduleRequestResponse;
import com.lantefen.Model.TrainingSchduler.ScheduleSendApproval;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTrainer_list;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeMeeting extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout floatingBtn,rl_LoaderSecondStepAddNew;
    TimeSchedularGetData schedularGetData;
    HomeMeetingResponse timeSchedularGetData1;
    CoordinatorLayout cl_timing_schedule;
    RelativeLayout rl_search,rl_training_schedule;
    FrameLayout icon_right,left_icon;
    RecyclerView rv_list_pin;
    HomeMeetingAdapter scheduleAdapter;
    TextView txt_month,feedback_et;
    /**
     * Pager adapter exposed for callers that add TimeSchedularFragment pages to it.
     */
    public DesignDemoPagerAdapter adapter;
    LinearLayout ll_place;
    Button filterBtn;
    List<TimeSchedularGetDataTraining_list> Training_lists = new ArrayList<>();
    SpinnerTrainingAdapter<TimeSchedularGetDataTraining_list> adapter1;
    /**
     * filterBtn sets isFilterClick only while this holds a non-empty value; otherwise it shows a
     * snackbar asking for a training type.
     */
    String traing="";
    Spinner sp_district, sp_city, sp_trainer,sp_traing,sp_state;
    Context context = this;
    Prefs prefs = new Prefs();
    StateInfo stateInfo;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    List<StateInfo> mainList = new ArrayList<>();
    List<StateInfo> stateInfoList;
    CityListInfo cityListInfo;
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    CityListAdapter<CityListInfo> cityListAdapter;
    String stateName, cityName, district;
    AppCompatActivity appCompatActivity = this;
    Dialog dialog;
    ImageView iv_down;
    boolean isFilterClick;
    boolean isGetData;
    DistrictInfo districtInfo;
    List<DistrictInfo> mainDist;
    TextView txt_false;
    List<TimeSchedularGetDataTrainer_list> getDataTrainer_list = new ArrayList<>();
    int count = 1;
    String stateId = "";
    String disId = "";
    String cityId = "";
    String trainerId = "";
    /**
     * isButton says whether the filter panel is closed, so the next rl_filter click opens it.
     * isFirstTime1 makes the spinner listener ignore one selection callback, such as the one a
     * spinner fires on its first layout.
     */
    boolean isButton=true,isFirstTime=true,isFirstTime1=true;
    ArrayList<TimeSchedularGetDataTraining_list> mainlistDob = new ArrayList<>();
    HomeMeetingsAdapter<HomeMeetingSearchFilters> searchFilters;
    ArrayList<HomeMeetingSearchFilters> homeMeetinsList = new ArrayList<>();
    /**
     * monthint is the month offset from the current month, used by both arrow listeners; 0 means
     * the current month.
     */
    int yearnit=1,monthint=0;
    /**
     * Sent as _searchtype; holds the id of the filter chosen in sp_traing, or "" until one is
     * chosen.
     */
    String reuesterId = "";
    /**
     * Holds the subscriptions of requestToServer2, requestToServer3 and
     * requestToServerForCancelSchedule, so onDestroy can unsubscribe them and their callbacks stop
     * touching this activity's views.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_meeting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        // Static values shared with other screens are reset here. Clearing SelectedText keeps
        // onResume, which runs right after onCreate, from applying a requester text left over from
        // an earlier visit.
        Constraints.spinnerPosition = 0;
        feedback_et = findViewById(R.id.feedback_et);
        Constraints.SelectedText = "";
        rl_search = findViewById(R.id.rl_search);
        sp_state =  findViewById(R.id.sp_state);
        sp_district =  findViewById(R.id.sp_district);
        sp_city =  findViewById(R.id.sp_city);
        sp_trainer =  findViewById(R.id.sp_trainer);
        sp_traing = findViewById(R.id.sp_traing);
        icon_right = findViewById(R.id.icon_right);
        cl_timing_schedule = findViewById(R.id.cl_timing_schedule);
        left_icon = findViewById(R.id.left_icon);
        txt_month = findViewById(R.id.txt_month);
        rv_list_pin = findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setNestedScrollingEnabled(false);
        filterBtn = findViewById(R.id.filter_btn);
        rl_training_schedule=findViewById(R.id.rl_training_schedule);
        floatingBtn = findViewById(R.id.fab);
        viewPager = findViewById(R.id.viewpager);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        ll_place = findViewById(R.id.ll_place);
        iv_down = findViewById(R.id.iv_down);
        txt_false=findViewById(R.id.txt_false);

        // Opens the requester search screen tagged with isFrom "homemeeting". When this activity
        // returns, onResume applies any text left in Constraints.SelectedText to this field.
        feedback_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoSearch = new Intent(HomeMeeting.this, ActivityAcceptHomeMeetingsSearch.class);
                gotoSearch.putExtra("isFrom","homemeeting");
                startActivity(gotoSearch);

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both branches clear the state and trainer selections and all four location and trainer
        // ids. Opening or closing the panel therefore always starts with no location or trainer
        // filter.
        findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isButton) {
                    ll_place.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.drawable.up_arrow);
                    isButton = false;  // boolean value for checking same button is clicked again.
                    sp_state.setSelection(0);
                    sp_trainer.setSelection(0);
                    stateId = "";
                    disId = "";
                    cityId = "";
                    trainerId = "";

                } else {
                    ll_place.setVisibility(View.GONE);
                    iv_down.setImageResource(R.drawable.down_arrow);
                    isButton = true;  // boolean value for checking same button is clicked again.
                    sp_state.setSelection(0);
                    sp_trainer.setSelection(0);
                    stateId = "";
                    disId = "";
                    cityId = "";
                    trainerId = "";
                }
            }
        });


        // monthint is an offset from the current month and is recomputed from "now" on every
        // click. From December at offset 0, one click gives January of the next year. The label
        // uses the English short month name plus "-" and the year, and that label is what gets
        // sent as _month.
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeZone timezone = TimeZone.getDefault();
                Calendar calendar = Calendar.getInstance(timezone);
                monthint = monthint + 1;
                calendar.add (Calendar.MONTH, monthint);
                int yyyy = calendar.get(Calendar.YEAR);
                String monthNew = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
                txt_month.setText(monthNew + "-" + yyyy);
                requestToServer(txt_month.getText().toString());
            }
        });

        // Mirror of the right arrow: from January at offset 0, one click gives -1, which is
        // December of the previous year, and that new label is fetched.
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeZone timezone = TimeZone.getDefault();
                Calendar calendar = Calendar.getInstance(timezone);
                monthint = monthint - 1;
                calendar.add(Calendar.MONTH, monthint);
                int yyyy = calendar.get(Calendar.YEAR);
                String monthNew = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
                txt_month.setText(monthNew + "-" + yyyy);
                requestToServer(txt_month.getText().toString());
            }
        });


        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!traing.equalsIgnoreCase("")) {
                    isFilterClick = true;
                } else {
                    Utils.showSnackBar(context, cl_timing_schedule, "Please select training type.");
                }
            }
        });




        // The spinner is backed by homeMeetinsList itself, so requestToServer refills this list in
        // place and notifies the adapter rather than building a new one.
        searchFilters = new HomeMeetingsAdapter<HomeMeetingSearchFilters>(context, R.layout.custom_spinner, homeMeetinsList);
        sp_traing.setAdapter(searchFilters);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // After the first callback, a selection clears the preset filter id, takes the
                // chosen filter's id as reuesterId, clears the requester text and fetches the
                // shown month again.
                if (isFirstTime1) {
                    isFirstTime1 = false;
                } else {
                    Constraints.HomeMeetingsId = "";
                    reuesterId = homeMeetinsList.get(i).getId();
                    feedback_et.setText("");
                    requestToServer(txt_month.getText().toString());
                }

                // This is true only when the first-time branch ran with a preset id, because the
                // else branch has just cleared it. Example: HomeMeetingsId "7" with isFirstTime1
                // true causes one fetch here; later selections cause one fetch in the else branch.
                if(!Constraints.HomeMeetingsId.isEmpty()){
                    reuesterId= homeMeetinsList.get(i).getId();
                    feedback_et.setText("");
                    requestToServer(txt_month.getText().toString());
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


        // The first fetch uses the current month in the device's default time zone, labelled as
        // the English short month name, a dash and the four-digit year. The arrows and later
        // refetches reuse that label.
        TimeZone timezone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(timezone);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String monthNew =  new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime()) ;
        txt_month.setText(monthNew+"-"+year);
        requestToServer(monthNew+"-"+year);



        hardwareRenderer();
        // Does nothing until a response has been stored. It then opens the add screen with isFrom
        // "2" and the whole last response under "LoginData", including one whose success flag was
        // not "1".
        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (timeSchedularGetData1 != null) {
                    Intent intent = new Intent(appCompatActivity, HomeMeetingAddActivity.class);
                    intent.putExtra("isFrom","2");
                    intent.putExtra("LoginData", timeSchedularGetData1);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Finds the first filter whose id equals the given id, ignoring case, and selects its
     * position. If nothing matches, the selection stays as it was. The spinner's adapter must be a
     * HomeMeetingsAdapter, or the cast fails.
     */
    public void selectSpinnerItemforCity(Spinner spinner, String id) {
        HomeMeetingsAdapter adapter = (HomeMeetingsAdapter) spinner.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) instanceof HomeMeetingSearchFilters) {
                HomeMeetingSearchFilters obj = (HomeMeetingSearchFilters) adapter.getItem(position);
                if (obj.getId().equalsIgnoreCase(id)) {
                    spinner.setSelection(adapter.getPosition(obj));
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen raises this flag after a submit. The flag is cleared first so the refetch
        // of the current month runs once per submit.
        if ( Constraints.isSubmitHomeMeeting== true){
            Constraints.isSubmitHomeMeeting = false;
            TimeZone timezone = TimeZone.getDefault();
            Calendar calendar = Calendar.getInstance(timezone);
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            String monthNew =  new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime()) ;

            txt_month.setText(monthNew+"-"+year);
            requestToServer(monthNew+"-"+year);
        }

        // A null or empty SelectedText leaves the screen untouched; only a non-empty returned
        // search text triggers the steps below.
        if (Constraints.SelectedText==null){

        }else if (Constraints.SelectedText.isEmpty()){
        }
        else {
            feedback_et.setText(Constraints.SelectedText);
            // A spinner fires no callback when it is set to the position it already has, so the
            // guard is raised only when the selection will really move. A position above 0 also
            // proves the list has an element at index 0.
            if (sp_traing.getSelectedItemPosition() > 0) {
                // The listener would clear the requester text, so its next callback is skipped.
                isFirstTime1 = true;
                reuesterId = homeMeetinsList.get(0).getId();
            }
            sp_traing.setSelection(0);
            // The refetch sends the new requester text with the first filter's id. Clearing
            // SelectedText afterwards makes the returned text apply only once.
            requestToServer(txt_month.getText().toString());
            Constraints.SelectedText = "";
            }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

 /**
  * Shows the loader, then reloads the login and device ids from preferences into Constraints,
  * where the three action requests also read the login id.
  */
 public void requestToServer(String month) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.loginId= prefs.getPreferencesString(context,"login_id");
     Constraints.deviceId= prefs.getPreferencesString(context,"deviceId");
     LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext())
             .getLanteFenApi();

     HashMap<String, String> params = new HashMap<>();
     params.put("_deviceid", Constraints.deviceId);
     params.put("_userid", Constraints.loginId);
     params.put("_month", month);
     // _requesterid carries the text of the requester field, and _searchtype carries the chosen
     // filter's id.
     params.put("_requesterid",feedback_et.getText().toString());
     params.put("_searchtype",reuesterId );

     // The timestamp is whole seconds, so 123456789 ms becomes "123456". It is stored in
     // HttpConstant before testApiCall runs, and the same value is sent in the header argument.
     long timeStamp = System.currentTimeMillis();
     HttpConstant.TimeStamp= String.valueOf(timeStamp/1000);

       AuthenticationClass authenticationClass=new AuthenticationClass(context);
        authenticationClass.testApiCall(params);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }

     // The stored auth token is sent as is, or as "" when preferences hold none.
     String auth_token = "";
     if( prefs.getPreferencesString(context,"auth_tocken")!=null)
     {
         auth_token=  prefs.getPreferencesString(context,"auth_tocken");
     }
     else
     {
         auth_token ="";
     }

     // The request runs on a new thread and the Observer runs on the main thread, so its callbacks
     // can change views directly.
     lanteFenApis.callHomeMeeting("API_KEY_PLACEHOLDER",HttpConstant.Signature,String.valueOf(timeStamp/1000),auth_token, params).subscribeOn(Schedulers.newThread()).
              observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeMeetingResponse>() {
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
         public void onNext(HomeMeetingResponse  timeSchedularGetData) {
           String success = timeSchedularGetData.getSuccess();
           timeSchedularGetData1=timeSchedularGetData;


             if (success.equals("1")) {
                 rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                 rl_training_schedule.setVisibility(View.VISIBLE);

                 // The no-rights text is written first and applied again after the schedule-list
                 // check below, so that check does not overwrite it.
                 if (timeSchedularGetData.getAdd_request_button().equalsIgnoreCase("1")) {
                     floatingBtn.setVisibility(View.VISIBLE);
                 } else {
                     floatingBtn.setVisibility(View.GONE);
                 }
                 if (timeSchedularGetData.getNo_rights().equalsIgnoreCase("1")) {
                     txt_false.setText(timeSchedularGetData.getNo_rights_text());
                 } else {
                     txt_false.setText("");
                 }


                 // A null or empty schedule list hides the list and shows "No records found."; the
                 // no-rights check that follows can still replace that text.
                 if (timeSchedularGetData.getSchedule_list() != null && timeSchedularGetData.getSchedule_list().size() > 0) {
                     rv_list_pin.setVisibility(View.VISIBLE);
                     scheduleAdapter = new HomeMeetingAdapter(context, timeSchedularGetData.getSchedule_list(), HomeMeeting.this,timeSchedularGetData1);
                     rv_list_pin.setAdapter(scheduleAdapter);
                     txt_false.setText("");
                 } else {
                     rv_list_pin.setVisibility(View.GONE);
                     txt_false.setText("No records found.");
                 }
                 if (timeSchedularGetData.getNo_rights().equalsIgnoreCase("1")) {
                     txt_false.setText(timeSchedularGetData.getNo_rights_text());
                 }
                 // The filter list is replaced only when the server sends a non-empty one; a null
                 // or empty list keeps the filters already shown.
                 if (timeSchedularGetData.getSearch_filters() != null && timeSchedularGetData.getSearch_filters().size() > 0) {
                     if (homeMeetinsList.size() > 0) {
                         homeMeetinsList.clear();
                     }
                     homeMeetinsList.addAll(timeSchedularGetData.getSearch_filters());
                 }
                 searchFilters.notifyDataSetChanged();


                 // Reselecting the preset filter can fire the spinner listener, which clears
                 // HomeMeetingsId before it fetches. The next response then skips this step, so
                 // the fetches don't repeat endlessly.
                 if (!Constraints.HomeMeetingsId.isEmpty()){
                     selectSpinnerItemforCity(sp_traing,Constraints.HomeMeetingsId);
                 }

             } else {
                 // On a failure flag the whole schedule panel is hidden and the server's response
                 // message is shown in a snackbar.
                 rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                 rl_training_schedule.setVisibility(View.GONE);
                 String msg = timeSchedularGetData.getResponse_msg();
                 Utils.showSnackBar(context, cl_timing_schedule, msg);
             }

         }
     });
    }

    /**
     * Keeps fragments and titles in two lists filled side by side by addFragment, so index i of
     * each describes the same page.
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Puts the page index under the key "postion" into the stored fragment's arguments before
         * returning it. The cast means only TimeSchedularFragment instances may be added.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            TimeSchedularFragment timeSchedularFragment = (TimeSchedularFragment) mFragmentList.get(position);
            timeSchedularFragment.setArguments(bundle);
            return timeSchedularFragment;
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
     * The device id comes from the system's ANDROID_ID rather than from preferences. The login id
     * is whatever Constraints holds, which requestToServer fills from preferences.
     */
    public void requestToServer2(String guest,String scheduleid) {
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis= ((LanteFenApplication) context.getApplicationContext())
                .getLanteFenApi();

        // A LinkedHashMap keeps the parameters in insertion order when they are iterated, for
        // example by testApiCall.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_schedule_id",scheduleid);
        params.put("_guest",guest);

        long timeStamp = System.currentTimeMillis();
        HttpConstant.TimeStamp= String.valueOf(timeStamp/1000);

        AuthenticationClass authenticationClass=new AuthenticationClass(context);
        authenticationClass.testApiCall(params);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String auth_token = "";
        if( prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_token=  prefs.getPreferencesString(context,"auth_tocken");
        }
        else
        {
            auth_token ="";
        }
        subscriptions.add(lanteFenApis.callScheduleSendApproval("API_KEY_PLACEHOLDER",HttpConstant.Signature,String.valueOf(timeStamp/1000),auth_token, params).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ScheduleSendApproval>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ScheduleSendApproval timeSchedularGetData) {
                String success = timeSchedularGetData.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Both outcomes show the server's message in the modal dialog. The OK listener is
                // attached after AlertDailogForError, because that call creates the dialog the
                // listener is found in.
                if (success.equalsIgnoreCase("1")) {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                } else {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }));
        // The request has already been subscribed whether or not a connection is reported. When
        // this runs on the main thread, the callbacks are posted after it returns, so the loader
        // shown here is hidden by them later.
        if(Utils.isInternetConnected(context)){
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        }else{
            Utils.showSnackBar(getApplicationContext(),cl_timing_schedule,"check internet connection");
        }
    }

    /**
     * Same flow as requestToServer2, but the schedule id is sent under _scheduleid, and cancel is
     * sent as its decimal text, for example 1 becomes "1".
     */
    public void requestToServer3(String guest,String scheduleid,int cancel,String remarks) {
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis= ((LanteFenApplication) context.getApplicationContext())
                .getLanteFenApi();

        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_scheduleid",scheduleid);
        params.put("_guest", guest);
        params.put("_cancel", String.valueOf(cancel));
        params.put("_remarks",remarks);

        long timeStamp = System.currentTimeMillis();
        HttpConstant.TimeStamp= String.valueOf(timeStamp/1000);
        AuthenticationClass authenticationClass=new AuthenticationClass(context);
        authenticationClass.testApiCall(params);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String auth_token = "";
        if( prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_token=  prefs.getPreferencesString(context,"auth_tocken");
        }
        else
        {
            auth_token ="";
        }
        subscriptions.add(lanteFenApis.callScheduleJoin("API_KEY_PLACEHOLDER",HttpConstant.Signature,String.valueOf(timeStamp/1000),auth_token, params).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SchduleRequestResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(SchduleRequestResponse timeSchedularGetData) {
                String success = timeSchedularGetData.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // matches("1") treats "1" as a regular expression over the whole string, so only
                // exactly "1" counts as success.
                if (success.matches("1")) {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    Utils.showSnackBar(context, cl_timing_schedule, msg);
                }
            }
        }));
        if(Utils.isInternetConnected(context)){
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        }else{
            Utils.showSnackBar(getApplicationContext(),cl_timing_schedule,"check internet connection");
        }
    }



    /**
     * Sends the meeting id and remarks to the cancel endpoint, with the same device id, login id,
     * timestamp and signature steps as the other action requests.
     */
    public void requestToServerForCancelSchedule(String meetingid,String remarks) {
        Constraints.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis= ((LanteFenApplication) context.getApplicationContext())
                .getLanteFenApi();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_meetingid",meetingid);
        params.put("_remarks", remarks);

        long timeStamp = System.currentTimeMillis();
        HttpConstant.TimeStamp= String.valueOf(timeStamp/1000);
        AuthenticationClass authenticationClass=new AuthenticationClass(context);
        authenticationClass.testApiCall(params);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String auth_token = "";
        if( prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_token=  prefs.getPreferencesString(context,"auth_tocken");
        }
        else
        {
            auth_token ="";
        }
        subscriptions.add(lanteFenApis.callCancelRequest("API_KEY_PLACEHOLDER",HttpConstant.Signature,String.valueOf(timeStamp/1000),auth_token, params).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DefaultResponse  timeSchedularGetData) {
                String success = timeSchedularGetData.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (success.equalsIgnoreCase("1")) {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    // After a successful cancel, OK dismisses the dialog and refetches the month
                    // currently shown, so the list reflects the change.
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            requestToServer(txt_month.getText().toString());


                        }
                    });
                } else {
                    String msg = timeSchedularGetData.getResponse_msg();
                    AlertDailogForError(msg);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }));
        if(Utils.isInternetConnected(context)){
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        }else{
            Utils.showSnackBar(getApplicationContext(),cl_timing_schedule,"check internet connection");
        }
    }


    /**
     * Each call replaces the shared dialog field with a new, shown dialog. Callers must call this
     * before looking up btn_ok through that field. Because it is not cancelable, the back key
     * doesn't close it; only a listener the caller attaches to btn_ok can.
     */
    void AlertDailogForError(String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);
        // The window is sized to full width and content height. Its gravity is set to the right
        // edge and centered vertically, with an x offset of -500 pixels from that edge, and its
        // background is transparent, so only the popup layout's own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL |  Gravity.RIGHT|Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    void hardwareRenderer() {
        // Hardware acceleration from Lollipop on, a software layer on older versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
