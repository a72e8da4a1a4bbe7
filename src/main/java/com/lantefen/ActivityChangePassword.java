/*
 * Lets the user change the password: enter the current password, a new one and its confirmation,
 * then submit. callChangePasswordApi checks the inputs locally, signs the request through
 * AuthenticationClass and HttpConstant, and subscribes this activity to the API call. The reply
 * arrives on the main thread in onNext, which shows a dialog built by AlertDailogForError; on
 * success its OK button also leaves the screen. The subscription is kept so onDestroy can cancel
 * it.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.ChangePassword;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityChangePassword extends AppCompatActivity implements Observer<ChangePassword> {
    EditText et_new_password;
    EditText et_confirm_password;
    RelativeLayout rl_LoaderLogin;
    Dialog dialog;
    CoordinatorLayout clLogin;
    EditText met_password;
    String password, new_password, confirm_password;
    /**
     * Set only when a request is sent; onDestroy uses it to stop callbacks after the screen is
     * gone.
     */
    Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
        hardwareRenderer();
    }

    Context context = this;
    Prefs prefs = new Prefs();
    HashMap<String, String> hashMap;

    private void initViews() {
        et_new_password = findViewById(R.id.et_new_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        rl_LoaderLogin = findViewById(R.id.rl_LoaderLogin);
        clLogin = findViewById(R.id.clLogin);
        met_password = findViewById(R.id.met_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn_submit_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callChangePasswordApi();
            }
        });
    }

    void hardwareRenderer() {
        // Lollipop and newer get the hardware-acceleration window flag; older versions take the
        // WebView branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        } else {

            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverse slide, matching the right-in entry used by the other screens.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from reaching onNext and touching the dialog or views
        // of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    void callChangePasswordApi() {
        // Refreshes the shared Constraints IDs and the stored device ID on every submit, including
        // submits that fail validation.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        hashMap = new HashMap<>();
        password = met_password.getText().toString().trim();
        new_password = et_new_password.getText().toString().trim();
        confirm_password = et_confirm_password.getText().toString().trim();

        // Checks run in order and stop at the first failure with one snackbar and no request:
        // empty current, empty new, empty confirm, then mismatch. New "abc" with confirm "abd"
        // gets the mismatch message.
        if (password.equals("")) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Please enter your password");
        } else if (new_password.equals("")) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Please enter your new password");
        } else if (confirm_password.equals("")) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Please enter your confirm password");
        } else if (!confirm_password.equals(new_password)) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Password didn't match, Please enter valid password.");
        } else {

            // LinkedHashMap keeps insertion order, so anything that iterates the map later sees
            // _deviceid, _userid, _old_password and _new_password in that order.
            hashMap = new LinkedHashMap<>();

            password = met_password.getText().toString().trim();
            new_password = et_new_password.getText().toString().trim();

            hashMap.put("_deviceid", Constraints.deviceId);
            hashMap.put("_userid", Constraints.loginId);
            hashMap.put("_old_password", password);
            hashMap.put("_new_password", new_password);
            // The current password is also kept in the shared HttpConstant before
            // AuthenticationClass runs.
            HttpConstant.Password = password;

            // Seconds since the epoch, written to HttpConstant.TimeStamp and sent as the timestamp
            // argument, so the two agree.
            long unixTime = System.currentTimeMillis() / 1000L;
            HttpConstant.TimeStamp = String.valueOf(unixTime);
            AuthenticationClass hashCode = new AuthenticationClass(ActivityChangePassword.this);
            hashCode.testApiCall(hashMap);
            if (HttpConstant.Signature.isEmpty()) {
                HttpConstant.Signature = "";

            }

            String authTocken;
            // A missing token is sent as an empty string.
            if (prefs.getPreferencesString(context, "auth_tocken") != null) {
                authTocken = prefs.getPreferencesString(context, "auth_tocken");
            } else {
                authTocken = "";
            }

            subscription = lanteFenApis.callChangePassword("YOUR_APPLICATION_ID", HttpConstant.Signature, String.valueOf(unixTime),
                    authTocken,
                    hashMap)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
            // The request is already subscribed, so the connection check only decides between the
            // loader and the snackbar. Callbacks are posted to the main thread, so they run after
            // this method returns and the loader shows first.
            if (Utils.isInternetConnected(context)) {
                rl_LoaderLogin.setVisibility(View.VISIBLE);
            } else {
                Utils.showSnackBar(getApplicationContext(), clLogin, "check internet connection");
            }
        }
    }

    @Override
    public void onCompleted() {
        // Clears the loader after a failure reply too, since onNext hides it only on success.
        rl_LoaderLogin.setVisibility(View.GONE);

    }

    @Override
    public void onError(Throwable e) {
        rl_LoaderLogin.setVisibility(View.GONE);
    }

    @Override
    public void onNext(ChangePassword changePassword) {

        // On success ("1", case ignored) OK closes the dialog and leaves the screen; otherwise OK
        // only closes the dialog, so the user can try again.
        if (changePassword.getSuccess().equalsIgnoreCase("1")) {
            rl_LoaderLogin.setVisibility(View.GONE);
            AlertDailogForError(changePassword.getResponse_msg());
            // The button is looked up on the dialog that AlertDailogForError has just stored in
            // the dialog field, so that call must come first.
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
        } else {
            AlertDailogForError(changePassword.getResponse_msg());
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds a new dialog on each call and replaces the dialog field, so the caller wires the OK
     * button afterwards.
     */
    void AlertDailogForError(String message) {
        dialog = new Dialog(ActivityChangePassword.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tvAlert;

        tvAlert = dialog.findViewById(R.id.tv_alert);
        tvAlert.setText(message);

        // Full width and content height; the window is then placed at center-vertical right with
        // an x offset of -500.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlmp.x = -500;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog, so the OK handler set by onNext is the
        // way out.
        dialog.setCancelable(false);
        dialog.show();

    }
}
