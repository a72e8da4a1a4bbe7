/*
 * Shows one sales lead's details with a disposition form, then sends the chosen status, the
 * remarks and any callback date and time to the backend. onCreate binds the views and calls
 * callhitApi. Its reply fills the user-info list, the status spinner, the labels and the
 * callback-alert fields. Picking a status in the spinner sets lead_status_value and
 * value_callback, and it may open a dialog that shows or hides the date/time row and sets count.
 * The submit card sends every collected value through callsubmithitApi, and a successful reply
 * leads through AlertDailogForSubmit to SlmTypeActvity. Both requests build their parameter map
 * and auth values the same way, run on a new thread and return to the main thread to update views.
 */
package com.lantefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lantefen.Ui.FromDatepickerFragmentSchedule2;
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

public class LeadFormActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both fields hold this activity. appCompatActivity is used where an activity is needed
     * (resources, content resolver, fragment manager) and context where any Context will do.
     */
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    CoordinatorLayout cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    RecyclerView recycler_view_lead_user;
    BusinessLeadUserInfoAdapter businessLeadAdapter;
    Spinner spinner_status;
    TextView status_label,date_label,time_label,form_submit_text,time_value,date_value,tv_title;
    EditText et_remarks;
    LinearLayout ll_time_date,ll_main;
    CardView rl_form_submit;
    RelativeLayout rl_date,rl_time;
    String lead_id;
    /**
     * lead_status_value stays empty until a spinner selection or the current-status match fills
     * it. value_callback is non-empty only after Callback, Ringing or Unable to contact is picked.
     */
    String lead_status_value = "",value_callback ="";
    /**
     * lead_current_status_value comes from the lead-details reply. status_id arrives with the
     * intent and is only forwarded to SlmTypeActvity after a successful submit.
     */
    String lead_current_status_value,status_id;


    /**
     * Only count starts as an empty string; the other three stay null until a successful
     * lead-details reply assigns them. count becomes "1" or "0" only through the Ringing dialog,
     * and it is sent as _callback_attempt.
     */
    String call_back_count_txt,call_back_alert_show_txt,call_back_alert_text,count ="";

    Prefs prefs = new Prefs();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_form);

        // The toolbar becomes the action bar with an empty title and an up arrow;
        // onOptionsItemSelected handles that arrow.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // get intent data
        String svalue = getIntent().getExtras().getString("lead_id");
        // The launching intent must carry extras with lead_id, because getExtras() is dereferenced
        // directly. The id is sent as _leadid in both requests.
        lead_id = svalue;

        rl_form_submit = (CardView) findViewById(R.id.rl_form_submit);
        recycler_view_lead_user = (RecyclerView)findViewById(R.id.recycler_view_lead_user);
        status_label = (TextView)findViewById(R.id.status_label);
        date_label = (TextView)findViewById(R.id.date_label);
        time_label = (TextView)findViewById(R.id.time_label);
        date_value = (TextView)findViewById(R.id.date_value);
        time_value = (TextView)findViewById(R.id.time_value);
        tv_title = (TextView)findViewById(R.id.tv_title);
        form_submit_text = (TextView)findViewById(R.id.form_submit_text);
        rl_date = (RelativeLayout)findViewById(R.id.rl_date);
        rl_time = (RelativeLayout)findViewById(R.id.rl_time);
        et_remarks = (EditText)findViewById(R.id.et_remarks);
        spinner_status = (Spinner)findViewById(R.id.spinner_status);
        ll_time_date = (LinearLayout)findViewById(R.id.ll_time_date);
        ll_main = (LinearLayout)findViewById(R.id.ll_main);
        cl_schedule_training1 = (CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);


        //click method
        rl_date.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        rl_form_submit.setOnClickListener(this);

        // status_id is read after the views are bound and is used only when leaving the form after
        // a successful submit.
        status_id = getIntent().getStringExtra("status_id");



        // call api
        callhitApi();



    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow runs the same path as the system back key, which finishes this
            // activity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // api hit lead user detail
    private void callhitApi() {
        // The loader covers the form until a reply arrives, and each observer callback hides it
        // again.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // The shared Constraints.deviceId field is refreshed from ANDROID_ID on each request
        // before it is sent as _deviceid.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // LinkedHashMap keeps insertion order, so testApiCall and the request both see _deviceid,
        // _userid, _leadid in that order.
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
         params.put("_leadid", lead_id);

        // Seconds, not milliseconds: 12345678 ms becomes 12345. The same value goes into
        // HttpConstant.TimeStamp and the timestamp argument of the call, so the two always agree.
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        // The params map is complete before testApiCall receives it, and HttpConstant.Signature is
        // read only after that call returns.
        AuthenticationClass authenticationClass1 = new AuthenticationClass(appCompatActivity);
        authenticationClass1.testApiCall(params);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        // The token falls back to an empty string when the "auth_tocken" preference returns null.
        String auth_token="";
        if(prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            auth_token=prefs.getPreferencesString(context, "auth_tocken");
        }


                // The work is subscribed on a new thread and observed on the main thread, so the
                // callbacks below can touch views directly.
                lanteFenApi.callLeadFormAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token,params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeadFormResponse>() {
                               @Override
                               public void onCompleted() {
                                   rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failed request only hides the loader. ll_main is made
                                   // visible only by a successful reply, and no message is shown
                                   // here.
                                   rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               }

                               @Override
                               public void onNext(LeadFormResponse listpojoDetailsResponse) {
                                   rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                                   // Success means the flag equals "1", ignoring case. Any other
                                   // value shows the server's response_msg in a one-button dialog.
                                   if (listpojoDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                                       ll_main.setVisibility(View.VISIBLE);

                                       business_recycler(listpojoDetailsResponse.getLead_data().getLead_details());

                                       lead_current_status_value = listpojoDetailsResponse.getLead_current_status();

                                       // The spinner adapter is attached before the call-back
                                       // fields below are assigned. The selection listener reads
                                       // call_back_alert_show_txt only when a Callback item is
                                       // chosen.
                                       spinnerData(listpojoDetailsResponse.getLead_status(),listpojoDetailsResponse.getLead_current_status());

                                       call_back_count_txt     = listpojoDetailsResponse.getCall_back_count();
                                       call_back_alert_show_txt = listpojoDetailsResponse.getCall_back_alert_show();
                                       call_back_alert_text    = listpojoDetailsResponse.getCall_back_alert_show_text();

                                       // The current status is matched by name, not by id. Every
                                       // match moves the selection and stores that item's id, so
                                       // with duplicate names the last one wins. Example: with
                                       // [New id "1", Callback id "2"] and current "Callback", the
                                       // selection becomes 1 and lead_status_value becomes "2". An
                                       // empty current status leaves both unchanged.
                                       if(!lead_current_status_value.equals("")) {
                                           for (int i = 0; i < listpojoDetailsResponse.getLead_status().size(); i++) {

                                               if (listpojoDetailsResponse.getLead_status().get(i).getName().equals(lead_current_status_value)) {
                                                   spinner_status.setSelection(i);
                                                   lead_status_value =listpojoDetailsResponse.getLead_status().get(i).getId();
                                               }
                                           }
                                       }

                                       // All titles, labels and the remarks hint come from the
                                       // server reply, not from resources.
                                       tv_title.setText(listpojoDetailsResponse.getLead_form_title());
                                       status_label.setText(listpojoDetailsResponse.getLead_status_label());
                                       date_label.setText(listpojoDetailsResponse.getLead_call_date_label());
                                       time_label.setText(listpojoDetailsResponse.getLead_call_time_label());
                                       et_remarks.setHint(listpojoDetailsResponse.getLead_remarks_label());
                                       form_submit_text.setText(listpojoDetailsResponse.getLead_submit_label());
                                   } else {

                                       AlertDailogForError(listpojoDetailsResponse.getResponse_msg());
                                   }
                               }

                           }
                );

        // This check runs after the request has already been subscribed. It only decides whether
        // the loader is shown again or a snackbar reports no connection.
        if (Utils.isInternetConnected(context))
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");


    }

    /**
     * Shows the lead's detail rows in a vertical list. Any exception during setup is printed, and
     * the list is left as it was.
     */
    public  void  business_recycler(ArrayList<LeadFormResponseLead_dataLead_details> leadFormResponse_user_details)
    {
        try
        {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
            recycler_view_lead_user.setLayoutManager(linearLayoutManager);
            recycler_view_lead_user.setVisibility(View.VISIBLE);

            businessLeadAdapter = new BusinessLeadUserInfoAdapter(appCompatActivity,context,leadFormResponse_user_details);
            recycler_view_lead_user.setAdapter(businessLeadAdapter);
            // With nested scrolling off, the list scrolls together with the surrounding layout
            // instead of on its own.
            recycler_view_lead_user.setNestedScrollingEnabled(false);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*Set spinner data and its selection listener*/
    public void spinnerData(final List<LeadFormResponseLead_status> lead_status, String lead_current_status)
    {
        // Spinner positions equal indexes in lead_status, and the listener relies on that to look
        // up ids and names.
        LeadStatusListAdapter adapter1 = new LeadStatusListAdapter(context,R.layout.custom_spinner, lead_status );
        spinner_status.setAdapter(adapter1);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The id is stored on every selection, including the one the spinner makes when
                // its adapter or selection is set.
                lead_status_value = lead_status.get(position).getId();


                     // Branches compare exact, case-sensitive display names. Any other name falls
                     // to the last branch, which clears value_callback and hides the date/time
                     // row.
                     if (lead_status.get(position).getName().equals("Callback")) {
                    value_callback = "callback";
                    ll_time_date.setVisibility(View.VISIBLE);

                    // The alert appears only when the server flag is "1", and its text comes from
                    // call_back_alert_text.
                    if (call_back_alert_show_txt.equalsIgnoreCase("1")) {
                        /********************** Error AlertDailog *********************/
                        AlertDailogForError(call_back_alert_text);



                    }

                } else if (lead_status.get(position).getName().equals("Ringing")) {
                    value_callback = "ringing";
                    // Ringing and Unable to contact do not show the row themselves. The yes/no
                    // dialog decides visibility and count, while value_callback stays set
                    // whichever button is pressed.
                    AlertDailogForRinging("Do you want to callback?");

                } else if (lead_status.get(position).getName().equals("Unable to contact")) {
                    value_callback = "unable to connect";
                    AlertDailogForRinging("Do you want to callback?");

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
     * A one-button message dialog. OK only dismisses it and changes no form state.
     */
    void AlertDailogForError(final String msg_status) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        tv_alert.setText(msg_status);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        // Full width, wrap height, right and vertically centred, with x as an offset of -500 from
        // the right edge. The transparent window background leaves only the layout's own drawing
        // visible. The other dialogs here use the same placement.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back or an outside tap also closes it, with the same effect as OK.
        dialog.setCancelable(true);

        dialog.show();
    }


    /**
     * A yes/no dialog used after Ringing or Unable to contact.
     */
    void AlertDailogForRinging(String msg_status) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.add_new_popup_twobutton);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

        tv_alert.setText(msg_status);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes shows the date/time row and marks a callback attempt as "1". No hides the
                // row and sets "0". Cancelling with back leaves the row and count as they were.
                ll_time_date.setVisibility(View.VISIBLE);
                count = "1";
                dialog.dismiss();

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_time_date.setVisibility(View.GONE);
                count = "0";
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(true);

        dialog.show();
    }


    /**
     * Confirms a successful submit. OK is the only way on from here; cancelling the dialog leaves
     * the user on this form.
     */
    void AlertDailogForSubmit(String msg_status) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        tv_alert.setText(msg_status);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeadFormActivity.this, SlmTypeActvity.class);
                intent.putExtra("status_id", status_id);
                // CLEAR_TOP removes any activities above an existing SlmTypeActvity in the stack.
                // finish() then ends this form so back cannot return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();




            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(true);

        dialog.show();
    }
    /** OnClick Listners **/

    @Override
    public void onClick(View v) {
        // Routes the three clickable areas registered in onCreate.
        switch (v.getId()) {
            case R.id.rl_date:
                // The picker receives this activity in its constructor and the view id
                // R.id.et_from_date under the "id" argument.
                DialogFragment newFragment = new FromDatepickerFragmentSchedule2(context,this);

                Bundle args = new Bundle();
                args.putInt("id", R.id.et_from_date);
                newFragment.setArguments(args);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
                break;

            case R.id.rl_time:
                DialogForTime();
                break;
            case R.id.rl_form_submit:
                // Submit sends the request at once; validation() is not called on this path.
                callsubmithitApi();
              break;

        }
    }


    /**
     * Returns true only when a status id is set, value_callback is empty and the remarks are not
     * empty. When value_callback is set, it runs datevali and returns false. Because datevali
     * clears value_callback once a time is chosen, the next call moves on to the remarks check.
     * Example: Ringing with date and time both set fails on the first call and reaches the remarks
     * check on the second.
     */
    public boolean validation() {

        boolean flag = false;


        if (lead_status_value.equalsIgnoreCase("")) {

            Utils.showSnackBar(context, cl_schedule_training1,
                    "Please select Disposition.");

        } 
        else if (!value_callback.equalsIgnoreCase("")) {
            datevali();
        }

        else if(et_remarks.getText().toString().equals(""))
        {
            Utils.showSnackBar(context, cl_schedule_training1,
                    "Please Enter the Summary");
        }
        else {
            flag = true;
        }


        return flag;
    }


    /**
     * Checks the date before the time. A missing date keeps value_callback, so the next validation
     * checks dates again. A missing time, or both values present, clears value_callback.
     */
    public void datevali() {
        if (date_value.getText().toString().isEmpty()) {

            Utils.showSnackBar(context, cl_schedule_training1,
                    "Please select Callback Date.");

        } else if (time_value.getText().toString().isEmpty()) {

            Utils.showSnackBar(context, cl_schedule_training1,
                   "Please select Callback Time.");

            value_callback="";



        } else {

            value_callback="";
        }
    }



    /**** Set callback date*/
    public void dateValue(String value) {
        // Writes the callback date text and turns it black. datevali treats any non-empty text
        // here as a chosen date.
        date_value.setText(value);
        date_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));


    }



    /**
     * Lets the user pick a callback time and writes it into time_value only on OK. Cancel leaves
     * the previous text.
     */
    public void DialogForTime() {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.webinar_time_dialog);

        LinearLayout ll_ok = (LinearLayout) aDialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = (LinearLayout) aDialog.findViewById(R.id.ll_cancel);

        final TimePicker timepicker = (TimePicker) aDialog.findViewById(R.id.timepicker);
        ll_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Values are used unpadded, with the hour in 24-hour form plus a suffix: 14:05
                // becomes "14:5 PM", 9:30 becomes "9:30 AM", and midnight gives "0:0 AM".
                String selMin = String.valueOf(timepicker.getCurrentMinute());
                String selHr = String.valueOf(timepicker.getCurrentHour());
                String am_pm = "";
                // The hour is from 0 to 23, so hours 0 to 11 get AM and 12 to 23 get PM.
                if (timepicker.getCurrentHour() < 12) {
                    am_pm = "AM";

                } else {
                    am_pm = "PM";
                }
                time_value.setText(selHr + ":" + selMin + " " + am_pm);
                time_value.setTextColor(appCompatActivity.getResources().getColor(R.color.black));


                aDialog.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });


        aDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wmlp = aDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        aDialog.show();
    }



    /**
     * Sends the disposition. The auth values are built exactly as in callhitApi, with a fresh
     * timestamp for each submit.
     */
    private void callsubmithitApi() {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_leadid", lead_id);
        // All values come straight from the current form state. The date and time are the
        // displayed texts, empty if never picked, and count is "" until the Ringing dialog is
        // answered. count keeps its last answer even after another status is chosen.
        params.put("_status", lead_status_value);
        params.put("_remarks", et_remarks.getText().toString());
        params.put("_callback_date", date_value.getText().toString());
        params.put("_callback_time", time_value.getText().toString());
        params.put("_callback_attempt", count);



        // This timestamp is computed again at submit time rather than reused from the details
        // request.
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass1 = new AuthenticationClass(appCompatActivity);
        authenticationClass1.testApiCall(params);

        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        String auth_token="";
        if(prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            auth_token=prefs.getPreferencesString(context, "auth_tocken");
        }

    lanteFenApi.callLeadFormSubmitAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token,params)
            .subscribeOn(Schedulers.newThread())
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
                           public void onNext(DefaultResponse listpojoDetailsResponse) {
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               // On success the message appears both as a snackbar and in the
                               // confirmation dialog, whose OK button leaves the form.
                               if (listpojoDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                                   Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, listpojoDetailsResponse.getResponse_msg());
                                   AlertDailogForSubmit(listpojoDetailsResponse.getResponse_msg());
                               } else {

                                   // A rejected submit keeps the user on the form with every value
                                   // intact, so it can be corrected and sent again.
                                   AlertDailogForError(listpojoDetailsResponse.getResponse_msg());
                               }
                           }

                       }
            );

    // As in callhitApi, the connectivity check follows the subscription and only decides between
    // showing the loader and showing a snackbar.
    if (Utils.isInternetConnected(context))
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
    else
        Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");


}
}
