/*
 * Collects a query about one advertised item and submits it to the server. onCreate prefills the
 * name, login id, email and mobile fields from preferences and the launching intent, then
 * initViews fills the labels from the item and wires up the submit control. Submitting builds a
 * parameter map, stamps the time, and subscribes this activity as Observer of the API call, which
 * runs on a new thread and reports back on the main thread. The reply decides the dialog: on
 * success its OK button returns to MainActivity, otherwise the user stays on the form.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AdwertiseNewGetDataPopup_data;
import com.lantefen.Model.FeedBack;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityAdvertiseWannerFeedback extends AppCompatActivity implements Observer<FeedBack> {

    TextView tv_heading, tv_title;
    AdwertiseNewGetDataPopup_data versionPopupData;
    RelativeLayout rlLoaderFeedback;
    CoordinatorLayout clFeedback;
    Dialog dialog;
    /**
     * feedback holds the trimmed text of the feedback box, read on each submit tap just before the
     * call.
     */
    String feedback, userName, loginId;
    EditText emailId, ed_name, et_feedback;
    EditText mobno;
    TextView text_submit;
    LinearLayout btn;
    EditText et_user_name;
    Context context = this;
    Prefs prefs = new Prefs();
    String title = "";
    /**
     * Set to "1" or "0" from the checkbox state at submit time.
     */
    String receive_callback = "";
    CheckBox cb_receive_callback;
    String email;
    String mobNo;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    Subscription feedbackSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanner_feedback);
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_name = (EditText) findViewById(R.id.ed_name);
        mobno = (EditText) findViewById(R.id.mobno);
        emailId = (EditText) findViewById(R.id.email);
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        text_submit = (TextView) findViewById(R.id.footertext);
        cb_receive_callback = (CheckBox) findViewById(R.id.cb_receive_callback);

        userName = prefs.getPreferencesString(context, "user_name");
        loginId = prefs.getPreferencesString(context, "login_id");
        btn = (LinearLayout) findViewById(R.id.llSubmitFeedback);
        // Required: the ad activity puts it under "popup_data", and its getters are read below
        // with no null check.
        versionPopupData = (AdwertiseNewGetDataPopup_data) getIntent().getSerializableExtra("popup_data");
        email = getIntent().getExtras().getString("_email");
        mobNo = getIntent().getExtras().getString("_mobile");
        mobno.setText(mobNo);
        ed_name.setText(userName);
        et_user_name.setText(loginId);
        emailId.setText(email);
        cb_receive_callback.setText(versionPopupData.get_check_box_text());

        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // String concatenation turns a null field into the text "null" instead of throwing.
        tv_title.setText("" + versionPopupData.get_title());
        tv_heading.setText("" + versionPopupData.get_tagLine());
        text_submit.setText("" + versionPopupData.get_check_box_text());

        et_feedback = (EditText) findViewById(R.id.et_feedback);

        et_feedback.setHint("" + versionPopupData.get_remarks_label());

        clFeedback = (CoordinatorLayout) findViewById(R.id.clFeedback);
        rlLoaderFeedback = (RelativeLayout) findViewById(R.id.rlLoaderFeedback);
        // Each tap reads the latest text and starts a new request, replacing feedbackSubscription.
        findViewById(R.id.llSubmitFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback = et_feedback.getText().toString().trim();
                callFeedbackApi();
            }
        });


    }

    void callFeedbackApi() {
        // Login and device ids are refreshed into the shared Constraints fields on each submit,
        // and the device id is also saved to preferences.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis lanteFenApi = ((LanteFenApplication) this.getApplication()).getLanteFenApi();

        if (cb_receive_callback.isChecked()) {
            receive_callback = "1";
        } else {
            receive_callback = "0";
        }

        // The same map goes to testApiCall and then to the API call, so both see the same five
        // keys.
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("_deviceid", Constraints.deviceId);
        stringMap.put("_userid", Constraints.loginId);
        stringMap.put("_event_id", versionPopupData.get_id());
        stringMap.put("_feedback", feedback);
        stringMap.put("_receive_callback", receive_callback);

        // Seconds since the epoch; this one value is stored in HttpConstant.TimeStamp before
        // testApiCall and is also passed as the timestamp argument, so both match.
        long timeStamp = (System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        new AuthenticationClass(this).testApiCall(stringMap);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        // An empty token is sent when no stored token exists.
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }

        // subscribeOn runs the request on a new thread, and observeOn delivers onNext, onError and
        // onCompleted on the main thread, where this activity updates its views.
        feedbackSubscription = lanteFenApi.callQuirySubmitAPi("YOUR_API_KEY",
                HttpConstant.Signature, String.valueOf(timeStamp), token,
                stringMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);


        // The request is already subscribed by now; connectivity only decides whether the loader
        // is shown or a snackbar warns instead.
        if (Utils.isInternetConnected(context))
            rlLoaderFeedback.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(), clFeedback, "check internet connection");
    }

    @Override
    public void onCompleted() {
        rlLoaderFeedback.setVisibility(View.GONE);

    }

    @Override
    public void onError(Throwable e) {
        // On failure the loader is hidden and the form stays filled, so the user can submit again.
        rlLoaderFeedback.setVisibility(View.GONE);
        Utils.showSnackBar(getApplicationContext(), clFeedback, "Query could not be sent, please try again");
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks into a destroyed activity; only the latest request is
        // held, since each submit replaces the field.
        if (feedbackSubscription != null && !feedbackSubscription.isUnsubscribed())
            feedbackSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onNext(FeedBack response) {
        // A success value of "1" hides the loader and makes the dialog's OK return to MainActivity
        // and close this screen. Any other value shows the server message and OK only dismisses,
        // leaving the loader to onCompleted.
        if (response.getSuccess().equalsIgnoreCase("1")) {
            rlLoaderFeedback.setVisibility(View.GONE);
            AlertDailogForError(response.getResponse_msg());
            // AlertDailogForError has just assigned dialog, so this lookup of the OK button must
            // come after that call.
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent mainIntent = new Intent(ActivityAdvertiseWannerFeedback.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            });
        } else {
            AlertDailogForError(response.getResponse_msg());
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Builds a new title-less, non-cancelable dialog showing s, full width and wrap height on a
     * transparent window background, stores it in dialog and shows it. Back presses and outside
     * taps do not close it, so the OK listener set by the caller is what dismisses it.
     */
    void AlertDailogForError(String s) {

        dialog = new Dialog(ActivityAdvertiseWannerFeedback.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(s);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Centred vertically and anchored to the right edge, with an x offset of -500 measured
        // from that edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
