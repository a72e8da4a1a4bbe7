/*
 * Loads one lead's form from the server, shows the lead's details in a list and a status dropdown,
 * and posts the chosen status, remarks and optional callback date and time back. onCreate reads
 * the lead id from the intent extras, binds the views and calls callhitApi. Its response fills the
 * recycler, the spinner and every label, and preselects the status whose name matches the lead's
 * current status. Spinner selections write lead_status_value and value_callback, which the
 * validation helpers read. callsubmithitApi sends those values with the date and time text set by
 * dateValue and DialogForTime. Both requests build a parameter map, run on a new thread and
 * deliver results on the main thread.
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

import com.lantefen.Adapter.BusinessLeadUserInfoAdapter;
import com.lantefen.Adapter.LeadStatusListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.LeadFormResponse;
import com.lantefen.Model.LeadFormResponseLead_dataLead_details;
import com.lantefen.Model.LeadFormResponseLead_status;
import com.lantefen.Ui.FromDatepickerFragmentSchedule4;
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

public class LeadFormLLMActivity extends AppCompatActivity implements View.OnClickListener {
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    RecyclerView recycler_view_lead_user;
    BusinessLeadUserInfoAdapter businessLeadAdapter;
    /**
     * Set once in onCreate from the "lead_id" extra and sent as _leadid in both requests.
     */
    String lead_id;
    Prefs prefs = new Prefs();
    CardView rl_form_submit;
    Spinner spinner_status;

    TextView status_label;

    TextView date_label;

    TextView time_label;

    TextView date_value;

    TextView time_value;

    TextView tv_title;

    TextView form_submit_text;

    EditText et_remarks;

    LinearLayout ll_time_date;

    RelativeLayout rl_date;

    RelativeLayout rl_time;

    LinearLayout ll_main;
    CoordinatorLayout cl_schedule_training;
    /**
     * Id of the selected status. It stays empty until the spinner reports a selection or the load
     * response matches the current status. validation treats empty as no disposition chosen.
     */
    String lead_status_value = "";
    /**
     * Holds "callback" while the selected status is named exactly Callback, otherwise empty. It
     * controls whether the date and time block is shown and whether validation checks date and
     * time instead of remarks.
     */
    String value_callback = "";
    /**
     * Loader overlay, shown while a request is running and hidden by every observer callback of
     * both requests.
     */
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * Status name from the load response, compared against each status name to find the index to
     * preselect.
     */
    String lead_current_status_value;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_form_llm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // getExtras() is dereferenced directly, so the starting intent must carry extras. A
        // missing "lead_id" key leaves lead_id null, and that null is then put into the request
        // maps.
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
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_date.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        rl_form_submit.setOnClickListener(this);
        // The load starts only after every view is bound, because the response callbacks write
        // into these fields.
        callhitApi();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow is handled the same way as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the form definition for this lead and fills the screen from it. Nothing is shown in
     * ll_main until a successful response arrives.
     */
    private void callhitApi() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // The device id is stored in the shared static Constraints.deviceId, and the _deviceid
        // entry below reads it from there.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so the map handed to
        // AuthenticationClass.testApiCall and to the request iterates as _deviceid, _userid,
        // _leadid.
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_leadid", lead_id);
        // Whole seconds since the epoch; integer division drops the milliseconds, so 5,999 ms
        // becomes 5. The same value is stored in HttpConstant.TimeStamp and passed as the
        // timestamp argument.
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String authtocken = "";
        // A missing stored token is sent as an empty string rather than null.
        if(prefs.getPreferencesString(context, "auth_tocken")!=null){
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        }else{
            authtocken =  "";
        }
        // subscribeOn(newThread) keeps the request off the UI thread, and observeOn(mainThread)
        // lets the callbacks below touch views.
        lanteFenApi.callLeadFormLLMAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), authtocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeadFormResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader is hidden and nothing else is shown to the user.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(LeadFormResponse leadFormResponse) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Only a success value of "1", compared ignoring case, fills the form. Any
                        // other value shows the server's message in a dialog.
                        if (leadFormResponse.getSuccess().equalsIgnoreCase("1")) {
                            ll_main.setVisibility(View.VISIBLE);
                            business_recycler(leadFormResponse.getLead_data().getLead_details());
                            // Assigned before the matching loop below reads it.
                            lead_current_status_value = leadFormResponse.getLead_current_status();
                            // The adapter is installed before setSelection is called, so the
                            // loop's index refers to this same list.
                            spinnerData(leadFormResponse.getLead_status(), leadFormResponse.getLead_current_status());
                            // The loop does not break, so if several statuses share the current
                            // name, the last one wins. For example, with Callback at positions 1
                            // and 3, position 3 is selected and its id is kept.
                            if(!lead_current_status_value.equals("")){
                                for (int i = 0; i < leadFormResponse.getLead_status().size(); i++) {
                                    if(leadFormResponse.getLead_status().get(i).getName().equals(lead_current_status_value)){
                                        spinner_status.setSelection(i);
                                        lead_status_value = leadFormResponse.getLead_status().get(i).getId();
                                    }
                                }
                            }
                            // All visible labels and the remarks hint come from the response, so
                            // their text is set by the server.
                            tv_title.setText(leadFormResponse.getLead_form_title());
                            status_label.setText(leadFormResponse.getLead_status_label());
                            date_label.setText(leadFormResponse.getLead_call_date_label());
                            time_label.setText(leadFormResponse.getLead_call_time_label());
                            et_remarks.setHint(leadFormResponse.getLead_remarks_label());
                            form_submit_text.setText(leadFormResponse.getLead_submit_label());
                        } else {
                            AlertDailogForError(leadFormResponse.getResponse_msg());
                        }
                    }
                });
        // This runs right after subscribing, not after the response. Callbacks are delivered on
        // the main thread, so they cannot run before this method returns. Online, the loader stays
        // visible until a callback hides it; offline, a snackbar appears while the request is
        // already under way.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");

        }
    }

    /**
     * Creates a new layout manager and adapter on every call. Any exception is printed and the
     * list is left as it was.
     */
    public void business_recycler(ArrayList<LeadFormResponseLead_dataLead_details> leadFormResponseLead_details) {
        try {
            LinearLayoutManager layoutManager_lead_user = new LinearLayoutManager(appCompatActivity);
            recycler_view_lead_user.setLayoutManager(layoutManager_lead_user);
            recycler_view_lead_user.setVisibility(View.VISIBLE);
            businessLeadAdapter = new BusinessLeadUserInfoAdapter(appCompatActivity, context, leadFormResponseLead_details);
            recycler_view_lead_user.setAdapter(businessLeadAdapter);
            recycler_view_lead_user.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener captures lead_status, so each spinner position indexes into this same list to
     * read its id and name.
     */
    public void spinnerData(final List<LeadFormResponseLead_status> lead_status, final String lead_current_status_value) {
        LeadStatusListAdapter customAdpterBranchCode = new LeadStatusListAdapter<LeadFormResponseLead_status>(context, R.layout.custom_spinner, lead_status);
        spinner_status.setAdapter(customAdpterBranchCode);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android spinners also report their initial selection once laid out, so
                // lead_status_value is normally set even if the user never touches the spinner.
                lead_status_value = lead_status.get(position).getId();
                // This is a case-sensitive match on the status name; "callback" in lower case
                // would hide the date and time block.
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
     * Shows msg in a no-title dialog built from add_new_popup, with an OK button that dismisses
     * it.
     */
    void AlertDailogForError(String msg) {
        final Dialog dialog3 = new Dialog(context);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog3.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog3.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        Button btn_ok = (Button) dialog3.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        dialog3.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog3.getWindow().getAttributes();
        // With RIGHT gravity, x is measured from the right edge of the screen.
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog can also be dismissed with back or by tapping outside.
        dialog3.setCancelable(true);
        dialog3.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                // The picker fragment receives this activity and the et_from_date id in its
                // arguments. dateValue is this class's public setter for the picked date text.
                DialogFragment newFragment = new FromDatepickerFragmentSchedule4(context, this);
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.et_from_date);
                newFragment.setArguments(bundle);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
                break;
            case R.id.rl_time:
                DialogForTime();
                break;
            case R.id.rl_form_submit:
                callsubmithitApi();
                break;
        }
    }

    /**
     * Returns true only when a status id is set, no callback is pending and the remarks are
     * non-empty. When value_callback is set, it calls datevali and returns false. For example,
     * status "3" with value_callback "" and remarks "met" gives true.
     */
    public boolean validation() {
        if (lead_status_value.equalsIgnoreCase("")) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select Disposition.");
        } else if (!value_callback.equalsIgnoreCase("")) {
            datevali();
        } else {
            if (!et_remarks.getText().toString().equals("")) {
                return true;
            } else {
                Utils.showSnackBar(context, cl_schedule_training, "Please Enter the Summary");
            }
        }
        return false;
    }

    /**
     * Shows a snackbar for a missing date first, then for a missing time. Once a date is present,
     * it clears value_callback, so the next validation call checks remarks instead. For example, a
     * date of "12-05" with an empty time shows the time message and clears the flag.
     */
    public void datevali() {
        if (date_value.getText().toString().isEmpty()) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select Callback Date.");
        } else if (time_value.getText().toString().isEmpty()) {
            Utils.showSnackBar(context, cl_schedule_training, "Please select Callback Time.");
            value_callback = "";
        } else {
            value_callback = "";
        }
    }


    /**
     * Shows the picked date text and switches its colour to black.
     */
    public void dateValue(String value) {
        date_value.setText(value);
        date_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));
    }


    public void DialogForTime() {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.webinar_time_dialog);
        LinearLayout ll_ok = (LinearLayout) aDialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = (LinearLayout) aDialog.findViewById(R.id.ll_cancel);
        final TimePicker timepicker = (TimePicker) aDialog.findViewById(R.id.timepicker);
        ll_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The hour is the picker's 24-hour value and the minute is not zero-padded. For
                // example, hour 14 and minute 5 become "14:5 PM", and hour 9 and minute 30 become
                // "9:30 AM".
                String CurrentTime = timepicker.getCurrentHour() + ":" + timepicker.getCurrentMinute();
                String time = "AM";
                if (timepicker.getCurrentHour() < 12) {
                    time = "AM";
                } else {
                    time = "PM";
                }
                time_value.setText(CurrentTime + " " + time);
                time_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));
                aDialog.dismiss();
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });


        aDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = aDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        aDialog.show();

    }

    /**
     * Posts the form using the same device id, timestamp and token steps as callhitApi, plus
     * status, remarks and callback fields. Date and time are sent as their displayed text, so they
     * are empty if they were never picked.
     */
    private void callsubmithitApi() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_leadid", lead_id);
        // This holds whatever the spinner or the preselection last stored, possibly still the
        // initial empty string.
        params.put("_status", lead_status_value);
        params.put("_remarks", et_remarks.getText().toString());
        params.put("_callback_date", date_value.getText().toString());
        params.put("_callback_time", time_value.getText().toString());
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String authtocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken")!=null){
            authtocken = prefs.getPreferencesString(context, "auth_tocken");
        }else{
            authtocken =  "";
        }
        lanteFenApi.callLeadFormSubmitLLMAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), authtocken, params)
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
                        // On success the server message is shown, the lead list activity is
                        // started and this screen is finished. CLEAR_TOP removes activities above
                        // an existing instance of that activity in the task.
                        if (defaultResponse.getSuccess().equalsIgnoreCase("1")) {
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, defaultResponse.getResponse_msg());
                            Intent  intent = new Intent(LeadFormLLMActivity.this, BusinessLead_LLMActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            // A failed submit keeps this screen open with all entered values, so
                            // the user can retry after the dialog.
                            AlertDailogForError(defaultResponse.getResponse_msg());
                        }
                    }
                });
        // As in callhitApi, this check runs immediately after subscribing, and the observer
        // callbacks hide the loader later on the main thread.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");

        }
    }
}
