/*
 * Collects a feedback or complaint text and a callback-request checkbox, posts them with the
 * device and user ids to the feedback API, and shows the server's reply in a popup. initViews sets
 * up the toolbar, reads the optional title and moduleId extras, and hooks the submit control,
 * which rejects blank text before calling callFeedbackApi. That method builds the request map,
 * stamps HttpConstant.TimeStamp, runs AuthenticationClass on the map and subscribes this activity
 * as the Observer. The reply arrives in onNext on the main thread, and onCompleted and onError
 * hide the loader. The single live Subscription is kept so a resubmit or onDestroy can cancel it.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FeedBack;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivitySubmitFeedback extends AppCompatActivity implements Observer<FeedBack> {
    Context context = this;
    TextView tv_heading;
    CheckBox cb_receive_callback;
    EditText et_feedback;
    CoordinatorLayout clFeedback;
    Prefs prefs = new Prefs();
    Dialog dialog;
    /**
     * feedback holds the trimmed text from the last submit tap. title and moduleId start empty and
     * stay empty when the intent lacks those extras, so _category is then sent as an empty string.
     */
    String feedback, title = "", moduleId = "";
    /**
     * Set to "1" or "0" from the checkbox on each submit, just before the request map is built.
     */
    String receive_callback = "";
    RelativeLayout rlLoaderFeedback;
    /**
     * Cancelled before each new request and in onDestroy, so a late reply cannot reach the views
     * of a finished activity or overlap an earlier request's result.
     */
    Subscription feedbackSubscription;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_feedback);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (feedbackSubscription != null) {
            feedbackSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initViews() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_heading = (TextView) findViewById(R.id.tv_heading);
        // Requires the launching intent to carry an extras bundle, since getExtras() is
        // dereferenced without a check. The heading keeps its layout text unless a non-empty title
        // extra is given.
        if (getIntent().getExtras().getString("title") != null && !getIntent().getExtras().getString("title").equalsIgnoreCase("") && !getIntent().getExtras().getString("title").isEmpty()) {
            title = getIntent().getExtras().getString("title");
            tv_heading.setText(title);
        }
        if (getIntent().getExtras().getString("moduleId") != null && !getIntent().getExtras().getString("moduleId").equalsIgnoreCase("") && !getIntent().getExtras().getString("moduleId").isEmpty())
            moduleId = getIntent().getExtras().getString("moduleId");

        cb_receive_callback = (CheckBox) findViewById(R.id.cb_receive_callback);
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        clFeedback = (CoordinatorLayout) findViewById(R.id.clFeedback);
        rlLoaderFeedback = (RelativeLayout) findViewById(R.id.rlLoaderFeedback);
        findViewById(R.id.llSubmitFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input of only spaces counts as empty and shows the snackbar
                // instead of sending anything.
                feedback = et_feedback.getText().toString().trim();
                if (feedback.equalsIgnoreCase("")) {
                    Utils.showSnackBar(getApplicationContext(), clFeedback, "Please enter feedback/complaint");
                } else {
                    callFeedbackApi();
                }
            }
        });
    }

    void callFeedbackApi() {
        // Refreshes the shared Constraints ids on every submit: the login id comes from
        // preferences, and the device's ANDROID_ID is also saved under "deviceId", which the
        // member list screen later reads back from preferences.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();

        if (cb_receive_callback.isChecked())
            receive_callback = "1";
        else
            receive_callback = "0";


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_category", moduleId);
        hashMap.put("_receive_callback", receive_callback);
        hashMap.put("_feedback", feedback);

        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000. The same reading goes
        // into HttpConstant.TimeStamp before AuthenticationClass runs and into the API call, so
        // both places must use this one value.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        // HttpConstant.Signature is read only after this call has run on the same map, so every
        // key must be in the map before this line.
        new AuthenticationClass(this).testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String tocken;
        // A missing auth token is sent as an empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }
        if (feedbackSubscription != null) {
            feedbackSubscription.unsubscribe();
        }
        // Network work runs on a new thread and results come back on the main thread, because
        // onNext, onCompleted and onError all touch views. The request is subscribed even when
        // offline; the check below only chooses between showing the loader and showing a snackbar.
        feedbackSubscription = lanteFenApis.callFeedbackSubmitAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), tocken, hashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);

        if (Utils.isInternetConnected(context)) {
            rlLoaderFeedback.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(getApplicationContext(), clFeedback, "check internet connection");
    }

    @Override
    public void onCompleted() {
        rlLoaderFeedback.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        rlLoaderFeedback.setVisibility(View.GONE);
        Utils.showSnackBar(getApplicationContext(), clFeedback, "Feedback could not be sent, please try again");
    }

    @Override
    public void onNext(com.lantefen.Model.FeedBack feedBack) {
        // Only a success value of "1" closes the screen when OK is tapped; any other value shows
        // the server message and leaves the form open for editing. The popup must be built first,
        // because the OK listener is attached through the dialog field that AlertDailogForError
        // assigns.
        if (feedBack.getSuccess().equalsIgnoreCase("1")) {
            rlLoaderFeedback.setVisibility(View.GONE);
            AlertDailogForError(feedBack.getResponse_msg());
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivitySubmitFeedback.this.finish();
                }
            });
        } else {
            AlertDailogForError(feedBack.getResponse_msg());
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Replaces the dialog field with a new untitled, non-cancelable popup showing msg, full width
     * with a transparent background; callers attach the OK handler after this returns. The window
     * is anchored to the right edge and centred vertically, with an x offset of -500.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(ActivitySubmitFeedback.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        final Window window = dialog.getWindow();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
