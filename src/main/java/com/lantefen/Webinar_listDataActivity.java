/*
 * Shows a month-by-month list of webinar schedule entries fetched from the server, and lets the
 * user step between months, approve, join or cancel entries. onCreate loads the default month with
 * requestToServerForGetData("0"); that response supplies the month list and start index, which
 * monthData turns into the shared count and the month label. The arrow buttons then move count and
 * reload with "1", which sends the label's text as the month. The approval, join and cancel
 * requests each show a result dialog through AlertDailogForError, and their OK buttons reload the
 * current month on success.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.Webinar_DraftAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.TimeSchedularFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.TrainingSchduler.SchduleRequestResponse;
import com.lantefen.Model.TrainingSchduler.ScheduleSendApproval;
import com.lantefen.Model.TrainingSchduler.ScheduleSendCancellationReuest;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.WebinarDataResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Webinar_listDataActivity extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * fab stays hidden until a successful list response sets its visibility, and it opens the
     * request screen.
     */
    RelativeLayout rl_LoaderSecondStepAddNew, fab;
    TextView txt_month;
    Prefs prefs = new Prefs();
    CoordinatorLayout cl_timing_schedule;
    Context context = this;
    /**
     * Index into training_months_all of the month shown in txt_month; monthData resets it from the
     * server index and the arrow buttons move it.
     */
    int count = 1;
    /**
     * Only one click branch of each arrow reads it; the first arrow press that takes a branch
     * clears it.
     */
    boolean isGetData;
    List<String> training_months_all;
    boolean isFirstTime = true;
    /**
     * Taken from the most recent successful list response, so it is null until one arrives and is
     * then passed on by fab.
     */
    String training_id;
    RecyclerView rv_list_pin;

    Webinar_DraftAdapter scheduleAdapter;
    AppCompatActivity appCompatActivity = this;
    FrameLayout icon_right, left_icon;
    /**
     * Holds the most recently built result dialog, which the request callbacks look up after
     * AlertDailogForError replaces it.
     */
    Dialog dialog;

    TimeSchedularGetData schedularGetData;
    /**
     * Holds the approval, join and cancel subscriptions so onDestroy can stop their callbacks.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_list_data);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        rv_list_pin = (RecyclerView) findViewById(R.id.rv_list_pin);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fab = (RelativeLayout) findViewById(R.id.fab);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);

        icon_right = (FrameLayout) findViewById(R.id.icon_right);
        left_icon = (FrameLayout) findViewById(R.id.left_icon);
        txt_month = (TextView) findViewById(R.id.txt_month);

        // "0" sends an empty month so the server chooses the month and returns the month list this
        // activity navigates.
        requestToServerForGetData("0");

        // Clicks do nothing until the first successful response has filled training_months_all.
        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (training_months_all != null) {
                    // only move forward while a next month exists
                    if (training_months_all.size() > count + 1) {
                        count++;
                        if (isFirstTime) {
                            txt_month.setText(training_months_all.get(count));
                            isFirstTime = false;
                            requestToServerForGetData("1");
                        } else {
                            // After the check above this size test is always true, so both
                            // branches show the new month and reload it.
                            if (training_months_all.size() > count) {
                                txt_month.setText(training_months_all.get(count));
                                requestToServerForGetData("1");
                            }
                        }
                    }
                }

            }
        });
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (training_months_all != null) {
                    // Steps back one month whenever count is at least 1, e.g. count 2 shows and
                    // loads month 1.
                    if (count >= 1) {
                        count--;
                        txt_month.setText(training_months_all.get(count));
                        requestToServerForGetData("1");
                    } else if (count == 0) {
                        if (isFirstTime) {
                            isFirstTime = false;
                            txt_month.setText(training_months_all.get(0));
                            requestToServerForGetData("1");
                        }
                    }

                }

            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen gets the training id of the last successful list response, and
                // this activity finishes rather than staying on the back stack.
                Intent intent = new Intent(appCompatActivity, WebinarRequestActivity.class);
                intent.putExtra("train_id", training_id);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Pager adapter that keeps fragments and titles in two parallel lists filled together by
     * addFragment, so a position indexes both.
     */
    static class DesignDemoPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
        private final List<String> mFragmentTitleList = new ArrayList<String>();

        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Bundle bundle = new Bundle();
            bundle.putInt("postion", position);
            // The cast means every added fragment must be a TimeSchedularFragment; arguments
            // carrying the position under the key "postion" are set on the stored instance each
            // time it is requested.
            TimeSchedularFragment newFragment = (TimeSchedularFragment) mFragmentList.get(position);
            newFragment.setArguments(bundle);
            // return the fragment instance
            return newFragment;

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
     * Restores the stored schedule data from preferences and, given the server's month index as
     * text, moves count and the label to that month.
     */
    public void monthData(String index) {
        String sc = prefs.getPreferencesString(context, "TimeScheduleData");
        Gson gson = new Gson();
        schedularGetData = gson.fromJson(sc, TimeSchedularGetData.class);

        prefs.getList1(context, "trainerList");
        if (training_months_all != null) {
            if (training_months_all.size() > 0) {
                if (index != null && !index.isEmpty()) {
                    // The index must parse as an integer inside the month list, e.g. "2" sets
                    // count to 2 and shows the third month; text that is not a number throws
                    // NumberFormatException.
                    int y = Integer.parseInt(index);
                    count = y;
                    txt_month.setText(training_months_all.get(y));
                }
            }
        }
    }

    /**
     * Fetches the webinar list for one month; value "0" asks for the default month and also
     * reloads the month list, while any other value asks for the month shown in txt_month.
     */
    private void requestToServerForGetData(String value) {
        String deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The device id is also written to the shared Constraints holder, so other code reading it
        // sees this device.
        Constraints.deviceId = deviceId;
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> timeScheduleParmas = new LinkedHashMap<>();
        timeScheduleParmas.put("_deviceid", deviceId);
        timeScheduleParmas.put("_userid", Constraints.loginId);
        if (value.equals("0")) {
            timeScheduleParmas.put("_month", "");
        } else
            timeScheduleParmas.put("_month", txt_month.getText().toString());

        timeScheduleParmas.put("_countryid", Constraints.CountryId);
        // One seconds-based timestamp is stored in HttpConstant before testApiCall runs and is
        // sent with the request, so both use the same time.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(timeScheduleParmas);
        // The signature sent is whatever HttpConstant.Signature holds after testApiCall has seen
        // these parameters.
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        // A missing stored token is sent as an empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else tocken = "";
        Observable<WebinarDataResponse> stepSecondObservable = lanteFenApis.callScheduleWebinar("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), tocken, timeScheduleParmas);
        // Work runs on a new thread and results come back on the main thread, so the callbacks can
        // touch views.
        stepSecondObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WebinarDataResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(WebinarDataResponse response) {

                        String success = response.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // The list is made visible on any response, then hidden again below if the
                        // schedule list is empty.
                        rv_list_pin.setVisibility(View.VISIBLE);
                        // The server reports success as the text "1", compared ignoring case;
                        // otherwise its message is shown in a snackbar.
                        if (success.equalsIgnoreCase("1")) {

                            training_id = response.getTraining_id();

                            // Only the initial request replaces the month list and index; month
                            // changes keep the existing list and count.
                            if (value.equals("0")) {
                                training_months_all = response.getTraining_months();
                                String index = response.getTraining_months_index();
                                monthData(index);
                            }

                            if (response.getSchedule_list() != null && response.getSchedule_list().size() > 0) {

                                response.getResponse_msg();
                                rv_list_pin.setVisibility(View.VISIBLE);
                                // A new layout manager and adapter are built for each response,
                                // and the adapter receives this activity.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
                                rv_list_pin.setLayoutManager(layoutManager);
                                Webinar_DraftAdapter adapter = new Webinar_DraftAdapter(context, response.getSchedule_list(), Webinar_listDataActivity.this);
                                rv_list_pin.setAdapter(adapter);
                                rv_list_pin.setNestedScrollingEnabled(false);
                            } else {
                                rv_list_pin.setVisibility(View.GONE);
                            }

                            // The server decides whether this user may create events: 1 shows the
                            // fab, any other value hides it.
                            if (response.getSchedule_create_event_menu() == 1) {
                                fab.setVisibility(View.VISIBLE);
                            } else
                                fab.setVisibility(View.GONE);

                        } else {
                            String msg = response.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }

                });
        // The loader is shown after subscribing; because results are delivered on the main thread,
        // no callback can hide it before this line runs.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
    }

    /**
     * Sends the approval request for one schedule entry with the guest flag, then reports the
     * server message in a dialog.
     */
    public void requestToServer2(String _guest, String schedule_id) {

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Constraints.deviceId = deviceId;
        LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> timeScheduleParmas = new LinkedHashMap<>();
        timeScheduleParmas.put("_deviceid", deviceId);
        timeScheduleParmas.put("_userid", Constraints.loginId);
        timeScheduleParmas.put("_schedule_id", schedule_id);
        timeScheduleParmas.put("_guest", _guest);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(timeScheduleParmas);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else tocken = "";
        // Parameters are signed and the call is timestamped the same way as the list request.
        Observable<ScheduleSendApproval> stepSecondObservable = lanteFenApis.callScheduleSendApproval("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), tocken, timeScheduleParmas);
        subscriptions.add(stepSecondObservable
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
                    public void onNext(ScheduleSendApproval response) {

                        String success = response.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        // On success OK reloads the currently shown month so the list reflects the
                        // change; on failure OK only closes the dialog.
                        if (success.equalsIgnoreCase("1")) {
                            String msg = response.getResponse_msg();
                            // AlertDailogForError must run first because it replaces the dialog
                            // field whose OK button is wired next.
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    requestToServerForGetData("1");

                                }
                            });
                        } else {
                            String msg = response.getResponse_msg();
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
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
    }

    /**
     * Sends a join or cancel request for one schedule entry, with a cancel flag sent as text (1
     * becomes "1") and a remark; the schedule key here is "_scheduleid" rather than
     * "_schedule_id".
     */
    public void requestToServer3(String _guest, String schedule_id, int _cancel, String _remark) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Constraints.deviceId = deviceId;
        LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> timeScheduleParmas = new LinkedHashMap<>();
        timeScheduleParmas.put("_deviceid", deviceId);
        timeScheduleParmas.put("_userid", Constraints.loginId);
        timeScheduleParmas.put("_scheduleid", schedule_id);
        timeScheduleParmas.put("_guest", _guest);
        timeScheduleParmas.put("_cancel", String.valueOf(_cancel));
        timeScheduleParmas.put("_remarks", _remark);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(timeScheduleParmas);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else tocken = "";

        Observable<SchduleRequestResponse> stepSecondObservable = lanteFenApis.callScheduleJoin("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), tocken, timeScheduleParmas);
        subscriptions.add(stepSecondObservable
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
                    public void onNext(SchduleRequestResponse response) {

                        String success = response.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // matches("1") as a pattern only accepts the exact text "1".
                        if (success.matches("1")) {
                            String msg = response.getResponse_msg();
                            AlertDailogForError(msg);

                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    requestToServerForGetData("1");

                                }
                            });

                        } else {
                            String msg = response.getResponse_msg();
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // A failure shows the message both in the dialog and in a snackbar.
                            Utils.showSnackBar(context, cl_timing_schedule, msg);
                        }
                    }

                }));
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
    }

    /**
     * Sends a cancellation request for one schedule entry with a remark, then reports the server
     * message in a dialog.
     */
    public void requestToServerForCancelSchedule(String scheduleId, String _remark) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Constraints.deviceId = deviceId;
        LanteFenApis lanteFenApis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        LinkedHashMap<String, String> timeScheduleParmas = new LinkedHashMap<>();
        timeScheduleParmas.put("_deviceid", deviceId);
        timeScheduleParmas.put("_userid", Constraints.loginId);
        // The remark travels under "_canceled_remarks", unlike the "_remarks" key of the join
        // request.
        timeScheduleParmas.put("_schedule_id", scheduleId);
        timeScheduleParmas.put("_canceled_remarks", _remark);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(timeScheduleParmas);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tocken;
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else tocken = "";

        Observable<ScheduleSendCancellationReuest> stepSecondObservable = lanteFenApis.callScheduleSendCancelRequest("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), tocken, timeScheduleParmas);
        subscriptions.add(stepSecondObservable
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
                    public void onNext(ScheduleSendCancellationReuest response) {

                        String success = response.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Success reloads the current month once the user presses OK.
                        if (success.equalsIgnoreCase("1")) {
                            String msg = response.getResponse_msg();
                            AlertDailogForError(msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    requestToServerForGetData("1");

                                }
                            });
                        } else {
                            String msg = response.getResponse_msg();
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
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(getApplicationContext(), cl_timing_schedule, "check internet connection");
    }

    /**
     * Builds and shows a new untitled dialog with the message, storing it in the dialog field so
     * callers can attach behaviour to its OK button afterwards.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView popup_text = (TextView) dialog.findViewById(R.id.tv_alert);
        popup_text.setText(msg);
        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and content height; the transparent background lets the layout draw its own
        // shape.
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity the x value is applied as an offset relative to the right edge of the
        // screen.
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    void hardwareRenderer() {
        // From Lollipop on the window gets hardware acceleration; on older versions a WebView is
        // created with a software layer instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Only subscriptions added to this composite are stopped, so their callbacks no longer
        // touch views after destruction.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
