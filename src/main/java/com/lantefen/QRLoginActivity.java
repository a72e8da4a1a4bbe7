/*
 * An Android screen where a user logs in with a PIN or asks the server to regenerate it. onCreate
 * binds the views and copies the optional intent extras "uun", "mobile_no" and "otp_time", and
 * onClick routes the two buttons to the two network calls. Each call builds an ordered parameter
 * map, stores a seconds timestamp in the static HttpConstant.TimeStamp, lets AuthenticationClass
 * process the map, then sends the request with HttpConstant.Signature through an RxJava observable
 * whose results arrive on the main thread. A successful PIN login saves the user data to Prefs and
 * static Constraints fields and hands off to UpdateVersionClass, while a regenerated PIN opens
 * RecreateQRLoginActivity.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.LoginQRPin;
import com.lantefen.Model.QrLoginMain;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRLoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the trimmed PIN text, set by the login click before callQRLogin reads it.
     */
    String pin;
    EditText et_pin;
    CoordinatorLayout cl_qr_login;
    LanteFenApis lanteFenApis;
    RelativeLayout rl_LoaderLogin;
    /**
     * context and appCompatActivity both refer to this activity, and updateVersionClass is built
     * with that context when the instance is created, before onCreate runs.
     */
    Prefs prefs = new Prefs();
    Context context = QRLoginActivity.this;
    /**
     * These keep their empty defaults unless the matching extra is present and non-empty.
     */
    String mobile_no = "", otp_time = "";
    AppCompatActivity appCompatActivity = QRLoginActivity.this;
    UpdateVersionClass updateVersionClass = new UpdateVersionClass(context);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_qr);
        initViews();
        hardwareRenderer();
    }

    /**
     * <h>initViews</h>
     * <p>
     * In this method views binding, reading the intent extras and the pin text listener.
     */
    private void initViews() {
        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle; a missing or empty "uun" leaves the earlier static Constraints.loginId in place.
        if (getIntent().getExtras().getString("uun") != null
                && !getIntent().getExtras().getString("uun").equalsIgnoreCase("")
                && !getIntent().getExtras().getString("uun").isEmpty()) {
            Constraints.loginId = getIntent().getExtras().getString("uun");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // The toolbar arrow goes through onBackPressed so it plays the same exit animation as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_pin = (EditText) findViewById(R.id.et_pin);
        cl_qr_login = (CoordinatorLayout) findViewById(R.id.cl_qr_login);
        rl_LoaderLogin = (RelativeLayout) findViewById(R.id.rl_LoaderLogin);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_recreate_pin).setOnClickListener(this);

        if (getIntent().getExtras().getString("mobile_no") != null
                && !getIntent().getExtras().getString("mobile_no").equalsIgnoreCase("")
                && !getIntent().getExtras().getString("mobile_no").isEmpty()) {
            mobile_no = getIntent().getExtras().getString("mobile_no");
        }
        if (getIntent().getExtras().getString("otp_time") != null
                && !getIntent().getExtras().getString("otp_time").equalsIgnoreCase("")
                && !getIntent().getExtras().getString("otp_time").isEmpty()) {
            otp_time = getIntent().getExtras().getString("otp_time");
        }
        et_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The keyboard is hidden only when the text length is exactly 4, for example on
                // typing the fourth digit, not at 3 or 5 characters.
                if (s.toString().length() == 4) {
                    hideKeybord();
                }
            }
        });
    }

    /**
     * <h>hardwareRenderer</h>
     * <p>This method enables hardware acceleration on the window, or a software layer on older versions.</p>
     */
    void hardwareRenderer() {
        // On Lollipop and later the window gets the hardware acceleration flag; on older versions
        // a new WebView is created here and given a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * <h>hideKeybord</h>
     * <p>
     * This method is used to hide keybord .
     */
    private void hideKeybord() {

        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the left_in and right_out slide animations apply to
        // this screen's exit.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_login:
                // Trimming first means a PIN of only spaces, such as "   ", becomes "" and gets
                // the snackbar instead of a request.
                pin = et_pin.getText().toString().trim();
                if (pin.equalsIgnoreCase("")) {
                    Utils.showSnackBar(QRLoginActivity.this, cl_qr_login, "Please enter pin.");
                } else {
                    callQRLogin();
                }
                break;

            case R.id.tv_recreate_pin:
                callQRRegenrateLogin();
                break;
        }
    }

    /* hit api.*/
    void callQRRegenrateLogin() {

        // Sends a regenerate request with _regenerate_pin "1" instead of a PIN; unlike callQRLogin
        // this request has no timeout.
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // LinkedHashMap keeps insertion order, so any code iterating the parameters sees them in
        // the order they are put.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_loginid", Constraints.loginId);
        hashMap.put("_regenerate_pin", "1");
        // Milliseconds are cut to whole seconds, so 12345678 ms gives "12345"; the same value is
        // stored in HttpConstant.TimeStamp and passed to the request.
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        // Runs on the finished map before HttpConstant.Signature is read, so the request carries
        // whatever that call leaves there.
        new AuthenticationClass(QRLoginActivity.this).testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // The request runs on a new thread and its callbacks are observed on the main thread,
        // which lets them change views and show snackbars.
        lanteFenApis.callQRLoginAPi("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), hashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.
                mainThread()).subscribe(new Observer<QrLoginMain>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure hides the loader and shows the throwable's text.
                rl_LoaderLogin.setVisibility(View.GONE);
                Utils.showSnackBar(context, cl_qr_login, String.valueOf(e));
            }

            @Override
            public void onNext(QrLoginMain loginQRPinRegenrate) {

                String success = loginQRPinRegenrate.getSuccess();
                rl_LoaderLogin.setVisibility(View.GONE);
                // success is compared as the string "1"; any other value only hides the loader.
                if (success.equals("1")) {

                    String msg = loginQRPinRegenrate.getResponse_msg();
                    int new_pin = loginQRPinRegenrate.getNew_pin();
                    String mobile_no = loginQRPinRegenrate.getMobile_no();
                    String strtime = loginQRPinRegenrate.getOtp_time();

                    // The OTP time is parsed to an int and passed on as an int extra, while the
                    // mobile number and response message travel as strings.
                    int otp_time = Integer.parseInt(strtime);

                    // Only when new_pin is 1 is the sender id stored and the recreate screen
                    // opened; otherwise nothing more happens.
                    if (new_pin == 1) {
                        Constraints.SenderId = loginQRPinRegenrate.getSender_id();
                        Intent intent = new Intent(QRLoginActivity.this, RecreateQRLoginActivity.class);
                        intent.putExtra("mobile_no", mobile_no);
                        intent.putExtra("uun", Constraints.loginId);
                        intent.putExtra("otp_time", otp_time);
                        intent.putExtra("otp", msg);
                        startActivity(intent);
                    }
                } else {

                    String msg = loginQRPinRegenrate.getResponse_msg();

                }
            }
        });

        // The request is already subscribed above whatever the connection state; this check only
        // chooses between showing the loader and the snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderLogin.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(context, cl_qr_login, "check internet connection");
        }
    }

    /* hit api.*/
    void callQRLogin() {

        // This local variable shadows the field, so the field is set only by callQRRegenrateLogin.
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_loginid", Constraints.loginId);
        hashMap.put("_pin", pin);
        // _otp and _otpscreen are sent with fixed values from this screen.
        hashMap.put("_otp", "");
        hashMap.put("_otpscreen", "0");

        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(QRLoginActivity.this).testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // timeout sits before observeOn, so a reply slower than 15 seconds ends in onError on the
        // main thread, which hides the loader.
        lanteFenApis.callQRLoginPinAPi("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(time), hashMap).subscribeOn(Schedulers.newThread()).timeout(15, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginQRPin>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderLogin.setVisibility(View.GONE);
                Utils.showSnackBar(context, cl_qr_login, e.toString());
            }

            @Override
            public void onNext(LoginQRPin loginRegenrateQRPinData) {

                String success = loginRegenrateQRPinData.getSuccess();
                // When success is "1" but user_data is null, the loader is hidden and nothing is
                // stored or opened.
                if (success.equals("1")) {
                    rl_LoaderLogin.setVisibility(View.GONE);
                    if (loginRegenrateQRPinData.getUser_data() != null) {
                        String tocken = loginRegenrateQRPinData.getUser_data().getAuth_tocken();
                        Constraints.userName = loginRegenrateQRPinData.getUser_data().getUser_name();
                        prefs.setPreferencesString(context, "user_name", Constraints.userName);
                        // The server's login id replaces the static Constraints.loginId and is
                        // also saved in Prefs.
                        Constraints.loginId = loginRegenrateQRPinData.getUser_data().getLogin_id();
                        prefs.setPreferencesString(context, "user_pic", loginRegenrateQRPinData.getUser_data().getUser_pic());
                        prefs.setPreferencesString(context, "auth_tocken", tocken);
                        prefs.setPreferencesString(context, "login_id", Constraints.loginId);
                        prefs.setPreferencesString(context, "projection_menu", loginRegenrateQRPinData.getProjections_menu());
                        prefs.setPreferencesString(context, "schedule_approval_menu", loginRegenrateQRPinData.getSchedule_approval_menu());
                        prefs.setPreferencesString(context, "schedule_report_menu", loginRegenrateQRPinData.getSchedule_report_menu());
                        // The three menu values go both to Prefs and to UpdateVersionClass, which
                        // takes over the next step.
                        updateVersionClass.callUpdateVersionApi(context, appCompatActivity,
                                loginRegenrateQRPinData.getProjections_menu(),
                                loginRegenrateQRPinData.getSchedule_approval_menu(),
                                loginRegenrateQRPinData.getSchedule_report_menu());
                    }
                } else {
                    // On failure the server's response message is shown, using the application
                    // context rather than the activity.
                    String msg = loginRegenrateQRPinData.getResponse_msg();
                    rl_LoaderLogin.setVisibility(View.GONE);
                    Utils.showSnackBar(getApplicationContext(),cl_qr_login,msg);
                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderLogin.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(context, cl_qr_login, "check internet connection");
        }
    }
}
