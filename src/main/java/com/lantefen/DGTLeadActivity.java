/*
 * Shows one lead's form: on creation it fetches the lead's member details, status options and
 * field labels from the server, then fills a recycler list, a status spinner and the form labels.
 * After that the user can pick a callback date and time and post the status, remarks and callback
 * values back. Both network calls put their parameters in a LinkedHashMap, set
 * HttpConstant.TimeStamp and call AuthenticationClass.testApiCall before reading
 * HttpConstant.Signature. Each call runs on a new thread and delivers its result on the main
 * thread. The spinner listener and the load response write lead_status_value and value_callback,
 * and submit reads the status id.
 */
package com.lantefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lantefen.Adapter.DGTLeadStatusListAdapter;
import com.lantefen.Adapter.DGTLeadUserInfoAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DGTLeadResponse;
import com.lantefen.Model.DGTLeadResponseDgt_dataDgt_details;
import com.lantefen.Model.DGTLeadResponseDgt_status;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Ui.FromDatepickerFragmentSchedule3;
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
 * Implements View.OnClickListener itself, so the date row, time row and submit card all share the
 * single switch in onClick.
 */
public class DGTLeadActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recycler_view_lead_user;
    TextView status_label, date_label, time_label, date_value, time_value, tv_title, form_submit_text;

    LinearLayout ll_time_date, ll_main;

    RelativeLayout rl_date, rl_time;

    DGTLeadUserInfoAdapter businessLeadAdapter;

    AppCompatActivity appCompatActivity = this;
    Context context = this;

    CoordinatorLayout cl_schedule_training1;

    CardView rl_form_submit;
    EditText et_remarks;

    Spinner spinner_status;
    /**
     * Lead id taken from the launching intent and sent as _dgtid in both the load and submit
     * requests.
     */
    String lead_id;

    RelativeLayout rl_LoaderSecondStepAddNew1;

    Prefs prefs = new Prefs();

    /**
     * lead_status_value holds the id of the chosen status, and an empty string means none is
     * chosen. value_callback is "callback" only while the selected status is named exactly
     * "Callback". lead_current_status_value holds the status name the server reports as current.
     */
    String lead_status_value = "", lead_current_status_value, value_callback = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgtlead);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // The caller must pass a "lead_id" extra, because getExtras() is used directly with no
        // null check.
        lead_id = getIntent().getExtras().getString("lead_id");
        rl_form_submit = (CardView) findViewById(R.id.rl_form_submit);
        recycler_view_lead_user = (RecyclerView) findViewById(R.id.recycler_view_lead_user);
        status_label = (TextView) findViewById(R.id.status_label);
        date_label = (TextView) findViewById(R.id.date_label);
        time_label = (TextView) findViewById(R.id.time_label);

        date_value = (TextView) findViewById(R.id.date_value);
        time_value = (TextView) findViewById(R.id.time_value);
        tv_title = (TextView) findViewById(R.id.tv_title);
        form_submit_text = (TextView) findViewById(R.id.form_submit_text);

        rl_date = (RelativeLayout) findViewById(R.id.rl_date);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);

        et_remarks = (EditText) findViewById(R.id.et_remarks);
        spinner_status = (Spinner) findViewById(R.id.spinner_status);

        ll_time_date = (LinearLayout) findViewById(R.id.ll_time_date);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);

        cl_schedule_training1 = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);

        rl_date.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        rl_form_submit.setOnClickListener(this);
        // Runs last, after every view field is assigned, because the response callbacks write into
        // those views.
        callhitApi();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
    loads the lead form data
     */
    private void callhitApi() {

        // The loader overlay covers the form until one of the observer callbacks hides it.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // Refreshes the shared static device id from Settings.Secure.ANDROID_ID before it is put
        // into the request.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps the parameters iterating in the order they are put: device, user,
        // then lead id.
        HashMap<String, String> stringMap = new LinkedHashMap<>();

        stringMap.put("_deviceid", Constraints.deviceId);
        stringMap.put("_userid", Constraints.loginId);
        stringMap.put("_dgtid", lead_id);

        // Whole seconds since the epoch; for example 1234567890123 ms becomes 1234567890. The same
        // value goes into HttpConstant.TimeStamp and into the request argument, so both carry an
        // identical timestamp.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Must run before HttpConstant.Signature is read below, since the request passes whatever
        // that static field holds at this point.
        authenticationClass.testApiCall(stringMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken = "";
        // Reads the stored token under the key "auth_tocken"; an empty string is sent when nothing
        // is stored.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // subscribeOn(newThread) runs the request off the UI thread, and observeOn(mainThread)
        // lets the callbacks below touch views directly.
        lanteFenApi.callDGTLeadFormAPi("6MHa7FFLl67GHJKD34amHJ454Khsc99", HttpConstant.Signature, String.valueOf(unixTime), authtocken, stringMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DGTLeadResponse>() {
                    @Override
                    public void onCompleted() {
                        // The loader is hidden on completion, on error and on each response, so it
                        // clears whichever way the request ends.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(DGTLeadResponse dgtLeadResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                        // The server signals success with the string "1", compared without regard
                        // to case; any other value shows the server's message in a dialog.
                        if (dgtLeadResponse.getSuccess().equalsIgnoreCase("1")) {

                            ll_main.setVisibility(View.VISIBLE);
                            business_recycler(dgtLeadResponse.getDg_member_data().getDgt_details());
                            lead_current_status_value = dgtLeadResponse.getDgt_current_status();

                            // The spinner adapter must be set here, before the loop below calls
                            // setSelection on it.
                            spinnerData(dgtLeadResponse.getDgt_status(), dgtLeadResponse.getDgt_current_status());

                            // Preselects the status whose name equals the server's current status
                            // name and stores its id. If several names match, the last match wins;
                            // for example, statuses [New, Callback] with current "Callback" select
                            // position 1.
                            if (!lead_current_status_value.equals("")) {
                                for (int i = 0; i < dgtLeadResponse.getDgt_status().size(); i++) {
                                    if (dgtLeadResponse.getDgt_status().get(i).getName().equals(lead_current_status_value)) {
                                        spinner_status.setSelection(i);
                                        lead_status_value = dgtLeadResponse.getDgt_status().get(i).getId();
                                    }
                                }
                            }

                            // Every visible label and the remarks hint come from the response
                            // rather than from fixed strings.
                            tv_title.setText(dgtLeadResponse.getDgt_form_title());
                            status_label.setText(dgtLeadResponse.getDgt_status_label());
                            date_label.setText(dgtLeadResponse.getDgt_call_date_label());
                            time_label.setText(dgtLeadResponse.getDgt_call_time_label());
                            et_remarks.setHint(dgtLeadResponse.getDgt_remarks_label());
                            form_submit_text.setText(dgtLeadResponse.getDgt_submit_label());
                        } else {
                            AlertDailogForError(dgtLeadResponse.getResponse_msg());
                        }

                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }


    /*
    business:-recylerview
     */
    public void business_recycler(ArrayList<DGTLeadResponseDgt_dataDgt_details> member_data) {

        // Each call builds a fresh layout manager and adapter, replacing whatever list was shown
        // before; any exception is printed and the list is left as it was.
        try {
            RecyclerView.LayoutManager linearLayoutManager1 = new LinearLayoutManager(appCompatActivity);
            recycler_view_lead_user.setLayoutManager(linearLayoutManager1);
            recycler_view_lead_user.setVisibility(View.VISIBLE);

            businessLeadAdapter = new DGTLeadUserInfoAdapter(appCompatActivity, context, this, member_data);
            recycler_view_lead_user.setAdapter(businessLeadAdapter);

            // Nested scrolling is turned off so the list moves with its enclosing layout instead
            // of scrolling on its own.
            recycler_view_lead_user.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
spinner set
 */
    public void spinnerData(final List<DGTLeadResponseDgt_status> lead_status, String current_status) {

        // Binds the server's status list through DGTLeadStatusListAdapter with the custom_spinner
        // row layout.
        DGTLeadStatusListAdapter<DGTLeadResponseDgt_status> adapter = new DGTLeadStatusListAdapter<DGTLeadResponseDgt_status>(context, R.layout.custom_spinner, lead_status);
        spinner_status.setAdapter(adapter);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Every selection, including the programmatic one from setSelection, overwrites
                // lead_status_value with that item's id.
                lead_status_value = lead_status.get(position).getId();

                // A case-sensitive match on the name "Callback" shows the date and time row and
                // sets value_callback. Any other status hides the row and clears value_callback.
                if (lead_status.get(position).getName().equals("Callback")) {
                    value_callback = "callback";
                    ll_time_date.setVisibility(View.VISIBLE);
                } else {
                    value_callback = "";
                    ll_time_date.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Shows msg in a titleless, cancelable popup from add_new_popup, which its OK button
     * dismisses.
     */
    void AlertDailogForError(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        // The popup window is made full width and as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Positioned against the right edge and vertically centred, then shifted by an x offset of
        // -500 pixels. The transparent background lets the layout's own background show.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setCancelable(true);
        dialog.show();
    }


    /*
    onClick for this page
     */
    @Override
    public void onClick(View v) {

        // Dispatches on the id of the clicked view; only the three views registered in onCreate
        // reach this switch.
        switch (v.getId()) {

            case R.id.rl_date:
                // Opens the date picker fragment with this activity passed in, and puts
                // R.id.et_from_date in its arguments under the key "id". dateValue is the method
                // that writes a picked date into the form.
                DialogFragment newFragment = new FromDatepickerFragmentSchedule3(context, this);
                Bundle b = new Bundle();
                b.putInt("id", R.id.et_from_date);
                newFragment.setArguments(b);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
                break;

            case R.id.rl_time:

                DialogForTime();
                break;

            case R.id.rl_form_submit:


                // Submits straight from the click with whatever status, remarks, date and time the
                // form holds at that moment.
                callsubmithitApi();
                break;
        }
    }


    /*
    validates the form input
     */
    public boolean validation() {
        // Checks run in order and stop at the first failure, so at most one snackbar appears per
        // call.
        boolean valid = false;

        if (lead_status_value.equalsIgnoreCase("")) {
            Utils.showSnackBar(context, cl_schedule_training1, "Please select Disposition.");
        } else if (!value_callback.equalsIgnoreCase("")) {
            datevali();
        } else if (et_remarks.getText().toString().equals("")) {
            Utils.showSnackBar(context, cl_schedule_training1, "Please Enter the Summary");
        } else {
            valid = true;
        }
        return valid;
    }

    public void datevali() {

        // Reports the first missing callback field, checking the date before the time.
        if (date_value.getText().toString().isEmpty()) {
            Utils.showSnackBar(context, cl_schedule_training1, "Please select Callback Date.");
        } else if (time_value.getText().toString().isEmpty()) {
            value_callback = "";
            Utils.showSnackBar(context, cl_schedule_training1, "Please select Callback Time.");
        } else {
            value_callback = "";
        }

    }

    /*
        shows the picked date
         */
    public void dateValue(String date) {
        // Writes the picked date and turns its text black in place of the colour it had before.
        date_value.setText(date);
        date_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));

    }

    /*
    time picker dialog
     */
    public void DialogForTime() {
        final Dialog dialog3 = new Dialog(context);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog3.setContentView(R.layout.webinar_time_dialog);

        LinearLayout ll_ok = (LinearLayout) dialog3.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = (LinearLayout) dialog3.findViewById(R.id.ll_cancel);
        final TimePicker timepicker = (TimePicker) dialog3.findViewById(R.id.timepicker);

        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds the text from the picker's hour and minute as they are. Hours 0–11 get
                // "AM" and 12–23 get "PM", so 9 and 30 give "9:30 AM".
                String hour = timepicker.getCurrentHour() + ":" + timepicker.getCurrentMinute();

                String am_pm;
                if (timepicker.getCurrentHour() < 12) {
                    am_pm = "AM";
                } else {
                    am_pm = "PM";
                }
                time_value.setText(hour + " " + am_pm);
                time_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));

                dialog3.dismiss();
            }
        });


        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog3.dismiss();
            }
        });

        // Uses the same full-width, right-anchored, -500 x offset and transparent styling as the
        // error popup.
        dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog3.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog3.show();
    }

    /*
    call submit button
     */

    private void callsubmithitApi() {

        // Follows the same request sequence as the form load: loader, device id, ordered
        // parameters, timestamp, signature, then token.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> stringMap = new LinkedHashMap<>();

        stringMap.put("_deviceid", Constraints.deviceId);
        stringMap.put("_userid", Constraints.loginId);
        stringMap.put("_dgtid", lead_id);
        // Sends the selected status id, the remarks text, and whatever text date_value and
        // time_value currently show.
        stringMap.put("_status", lead_status_value);
        stringMap.put("_remarks", et_remarks.getText().toString());
        stringMap.put("_callback_date", date_value.getText().toString());
        stringMap.put("_callback_time", time_value.getText().toString());

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(stringMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authtocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // Goes to the submit endpoint and expects a DefaultResponse, which carries only a success
        // flag and a message.
        lanteFenApi.callDGTLeadFormSubmitAPi("6MHa7FFLl67GHJKD34amHJ454Khsc99", HttpConstant.Signature, String.valueOf(unixTime), authtocken, stringMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                        // On success it shows the server message, opens DgtActivity and finishes
                        // this activity. FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above
                        // an existing DgtActivity.
                        if (defaultResponse.getSuccess().equalsIgnoreCase("1")) {

                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, defaultResponse.getResponse_msg());

                            Intent intent = new Intent(DGTLeadActivity.this, DgtActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            AlertDailogForError(defaultResponse.getResponse_msg());
                        }
                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }


}
