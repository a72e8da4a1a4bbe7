/*
 * Fetches the signed-in user's training schedule feedback from the server and lists it in a
 * RecyclerView, with a loader overlay and a "no record" label. onCreate sets up the toolbar and
 * list and calls requestToServer once. onResume calls it again only when the shared
 * Constraints.isSubmitData flag is set. requestToServer copies the login and device ids from prefs
 * into static Constraints fields and writes the timestamp into static HttpConstant fields. It then
 * issues an Rx call whose results are handled on the main thread. The loader, the snackbar or the
 * list show the outcome.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterScheduleTrainingFeedback;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.TrainingFeedbackResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityTrainingScheduleFeedback extends AppCompatActivity {

    RecyclerView rv_list_pin;
    TextView no_record;
    Dialog dialog;
    CoordinatorLayout cl_timing_schedule;
    AdapterScheduleTrainingFeedback scheduleAdapter;
    /**
     * Holds the activity itself, so the prefs, adapter and snackbar calls below all receive this
     * activity as their Context.
     */
    Context context = this;
    Prefs prefs = new Prefs();
    RelativeLayout rl_LoaderSecondStepAddNew;

    AppCompatActivity appCompatActivity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_schedular_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        no_record = (TextView) findViewById(R.id.no_record);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }


        // Sets the static Constraints.spinnerPosition back to 0 each time this screen is created,
        // so any other code that reads it afterward sees 0.
        Constraints.spinnerPosition = 0;
        cl_timing_schedule = findViewById(R.id.cl_timing_schedule);
        rv_list_pin = findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setVisibility(View.VISIBLE);
        rv_list_pin.setNestedScrollingEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // onResume also runs right after onCreate, but it only fetches when isSubmitData is
        // already true, so a normal launch makes a single request.
        requestToServer();
        hardwareRenderer();
    }

    @Override
    protected void onResume() {
        // Clears the flag before fetching, so each time it is set it causes exactly one reload
        // rather than one on every later resume.
        if (Constraints.isSubmitData) {
            Constraints.isSubmitData = false;
            requestToServer();
        }
        super.onResume();
    }

    /**
     * Shows the loader, builds the request body from stored ids, signs it and sends it. Each of
     * the three Observer callbacks hides the loader again.
     */
    public void requestToServer() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis lanteFenApi = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        // LinkedHashMap keeps insertion order, so the body is always iterated as _deviceid then
        // _userid.
        HashMap<String, String> body = new LinkedHashMap<>();
        body.put("_deviceid", Constraints.deviceId);
        body.put("_userid", Constraints.loginId);

        // Integer division truncates to whole seconds, so 1,234,567,890,999 ms gives
        // 1,234,567,890. The same value is stored in HttpConstant.TimeStamp and sent with the
        // request.
        long seconds = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(seconds);

        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        // Runs before the call below, which reads HttpConstant.Signature. Moving it after the
        // request would change which signature is sent.
        authenticationClass.testApiCall(body);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth = "";
        // If the stored token is null, the request sends an empty string instead.
        if(prefs.getPreferencesString(context, "auth_tocken")!=null){
            auth = prefs.getPreferencesString(context, "auth_tocken");
        }
        // The network work runs on a new thread, and observeOn moves the callbacks to the main
        // thread so they can change views.
        lanteFenApi.callTrainingScheduleFeedbackApi("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(seconds),auth,body).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingFeedbackResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Every error shows the same fixed connection message, whatever the cause.
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(final TrainingFeedbackResponse response) {
                        // Only the exact string "1" counts as success. Any other value shows the
                        // server's response_msg in a snackbar.
                        if (response.getSuccess().equals("1")) {
                            no_record.setVisibility(View.GONE);
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // A null or empty schedule_list shows the "no record" label and leaves
                            // the RecyclerView's adapter unchanged.
                            if (response.getSchedule_list() != null && response.getSchedule_list().size() > 0) {
                                // The adapter gets both the list and the whole response object.
                                AdapterScheduleTrainingFeedback adapter = new AdapterScheduleTrainingFeedback(context, response.getSchedule_list(), response);
                                rv_list_pin.setAdapter(adapter);
                            } else {
                                no_record.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            String error_msg = response.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, error_msg);
                        }
                    }
                });
    }


    /**
     * Shows a cancelable, untitled dialog built from add_new_popup with the message in tv_alert.
     * It is full width with wrapped height and a transparent background, placed right and
     * vertically centred with an x offset of -500.
     */
    void AlertDailogForError(String _msg_dialog) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(_msg_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * On API 21 and up, sets the hardware-accelerated flag on this window. On older versions, it
     * creates a WebView and sets that view to a software layer.
     */
    void hardwareRenderer() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        } else {

            WebView web = new WebView(this);

            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
