/*
 * Runs the second step of a QR login, where the user enters the OTP and a new four-digit PIN.
 * initViews reads the login id, mobile number, OTP lifetime and OTP length from the launching
 * intent, then starts a countdown; when it ends, the resend link becomes usable. Resend calls
 * callQRRegenrateLogin, which posts a regenerate request and may restart the countdown. The login
 * button checks both fields and calls callQRLogin, which stores the returned user data in
 * Constraints and Prefs and hands off to UpdateVersionClass. Both requests put a timestamp in
 * HttpConstant and call AuthenticationClass before the API call, and both callbacks run on the
 * main thread.
 */
package com.lantefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class RecreateQRLoginActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_timeoutsec,tv_mobile,tv_timeoutmin,resend;
    EditText met_create_pin;
    Context context = this;
    AppCompatActivity appCompatActivity = this;
    /**
     * Static, so it is shared by every instance of this activity; onCreate reassigns it each time
     * a layout is inflated.
     */
    static EditText et_otp;
    String otp,mobile_no="",create_pin;
    RelativeLayout rl_LoaderLogin;
    CoordinatorLayout cl_qr_login;
    LanteFenApis lanteFenApis;
    int otpdigit;
    /**
     * Built with this activity as its context; callQRLogin calls it once a login succeeds.
     */
    UpdateVersionClass updateVersionClass = new UpdateVersionClass(context);
    /**
     * OTP lifetime in minutes. It stays 1 when the intent's "otp_time" is absent or 0, because
     * getInt returns 0 for a missing key.
     */
    int otp_time=1;
    Prefs prefs = new Prefs();
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recreate_qr_login);
        // Bound before initViews, because onClick and the later steps read it through the static
        // field.
        et_otp = (EditText) findViewById(R.id.et_otp);

        initViews();
        hardwareRenderer();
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
        rl_LoaderLogin = (RelativeLayout) findViewById(R.id.rl_LoaderLogin);
        tv_timeoutmin = (TextView) findViewById(R.id.tv_timeout);
        tv_timeoutsec = (TextView)findViewById(R.id.tv_timeout1);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        met_create_pin = (EditText)findViewById(R.id.met_create_pin);
        cl_qr_login = (CoordinatorLayout) findViewById(R.id.cl_qr_login);
        findViewById(R.id.btn_login).setOnClickListener(this);
        resend = (TextView) findViewById(R.id.tv_resend);
        resend.setOnClickListener(this);
        // Resend starts disabled in the header_text colour set below; only the countdown's
        // onFinish enables it and switches it to colorPrimary.
        resend.setEnabled(false);

        met_create_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard once the PIN reaches four characters, which is the PIN length
                // this screen expects.
                if (s.toString().length()==4) {
                    hideKeybord();
                }
            }
        });
        resend.setTextColor(getResources().getColor(R.color.header_text));

        // getExtras() must be non-null here, so the activity has to be started with extras.
        // Constraints.loginId is replaced only when "uun" holds a non-empty string.
        if (getIntent().getExtras().getString("uun") != null && !getIntent().getExtras().getString("uun").equalsIgnoreCase("")
                && !getIntent().getExtras().getString("uun").isEmpty())
        {
            Constraints.loginId = getIntent().getExtras().getString("uun");

        }
        if (getIntent().getExtras().getString("mobile_no") != null && !getIntent().getExtras().getString("mobile_no").equalsIgnoreCase("")
                && !getIntent().getExtras().getString("mobile_no").isEmpty())
        {
            mobile_no = getIntent().getExtras().getString("mobile_no");
            tv_mobile.setText("Enter OTP send to "+"("+mobile_no+")");
         }

        // getInt returns 0 for a missing key, so 0 counts as "not supplied" and the default stays
        // in place.
        if (getIntent().getExtras().getInt("otp_time")!= 0)
        {
            otp_time =getIntent().getExtras().getInt("otp_time");
        }

        if (getIntent().getExtras().getInt("otp")!= 0)
        {
            otpdigit =getIntent().getExtras().getInt("otp");
        }

        // The product is computed in int arithmetic before it is widened, so it is exact only up
        // to 35791 minutes. For example, the default of 1 minute gives 60000 ms.
        long millisInFuture = otp_time * 60 * 1000;
        tv_timeoutsec.setVisibility(View.GONE);
        callCownDownTimer((int) millisInFuture);

    }

    private void hideKeybord() {
        // getCurrentFocus can be null when no view has focus, and then nothing is hidden.
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void callCownDownTimer(final int value)
    {
        // Ticks every second. No reference to the timer is kept, so nothing here cancels it, and
        // it runs until onFinish.
        new CountDownTimer(value, 1000) {
            public void onTick(long millisUntilFinished) {

                // Shows minutes within the hour and seconds within the minute. For 125000 ms left,
                // that is 2 − 0 minutes and 125 − 120 seconds, giving "02:05".
                String hms = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tv_timeoutmin.setText("Time Left : "+hms+" min");
            }

            public void onFinish() {

                resend.setEnabled(true);
                resend.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }.start();
    }

    void hardwareRenderer() {

        // From API 21 the window is flagged for hardware acceleration. Below that, a new WebView
        // is given a software layer instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView mWebView = new WebView(this);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                create_pin = met_create_pin.getText().toString().trim();
                otp = et_otp.getText().toString().trim();
                // The PIN is checked before the OTP, so at most one snackbar appears per tap and
                // callQRLogin runs only when both fields are non-empty after trimming.
                if (create_pin.equalsIgnoreCase("")) {
                    Utils.showSnackBar(this, cl_qr_login, "Please enter create pin.");
                } else if(otp.equalsIgnoreCase("")){
                    Utils.showSnackBar(this, cl_qr_login, "Please enter otp.");
                } else {
                    callQRLogin();
                }
                break;
            case R.id.tv_resend:
                    callQRRegenrateLogin();
                    break;
        }
    }

    void callQRRegenrateLogin()
    {
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps its keys in the order they are inserted, so anything that iterates
        // over the parameters sees them in the same fixed order.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_loginid", Constraints.loginId);
        hashMap.put("_regenerate_pin", "1");

        // Seconds since the epoch. The same string goes into HttpConstant.TimeStamp before
        // testApiCall and is also passed to the API call, so both carry one value.
        long l = System.currentTimeMillis() / 1000;
        String unixtime = String.valueOf(l);

        HttpConstant.TimeStamp = unixtime;
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(hashMap);

        if(HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";


        lanteFenApis.callQRLoginAPi("YOUR_API_KEY",HttpConstant.Signature, unixtime, hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrLoginMain>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderLogin.setVisibility(View.GONE);
                        // Shows the throwable's toString text as it is.
                        Utils.showSnackBar(context, cl_qr_login,String.valueOf(e));
                    }

                    @Override
                    public void onNext(QrLoginMain qrLoginMain) {
                        String success = qrLoginMain.getSuccess();
                        rl_LoaderLogin.setVisibility(View.GONE);

                        // Only success "1" has any visible effect. On any other value, the loader
                        // is hidden and nothing else is shown.
                        if(success.equals("1"))
                        {

                            String response_msg = qrLoginMain.getResponse_msg();
                            int login_qr_pin = qrLoginMain.getNew_pin();
                            String mobile_no = qrLoginMain.getMobile_no();
                            String otp_time = qrLoginMain.getOtp_time();
                            // validTime is in minutes, as in onCreate, and is turned into
                            // milliseconds. The timer restarts only when new_pin is 1.
                            int validTime = Integer.parseInt(otp_time);
                            if (login_qr_pin == 1)
                            {
                                callCownDownTimer(validTime * 60 * 1000);
                            }

                        }
                        else {
                            String response_msg = qrLoginMain.getResponse_msg();

                        }
                   }
                });

        // This runs right after subscribing: the loader appears only when the device reports a
        // connection, and onNext or onError hides it. The request has already been subscribed
        // either way.
        if(Utils.isInternetConnected(context)) {
            rl_LoaderLogin.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_qr_login, "check internet connection");
        }
    }

    void callQRLogin()
    {
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_loginid", Constraints.loginId);
        hashMap.put("_pin", create_pin);
        hashMap.put("_otp", otp);
        // "_otpscreen" is "1" here, which sets this request apart from the other PIN login calls.
        // The PIN and OTP are the trimmed values onClick read.
        hashMap.put("_otpscreen", "1");


        long l = System.currentTimeMillis() / 1000;
        String unixtime = String.valueOf(l);

        HttpConstant.TimeStamp = unixtime;
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(hashMap);

        if(HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";


        lanteFenApis.callQRLoginPinAPi("YOUR_API_KEY",HttpConstant.Signature, unixtime, hashMap)
                .subscribeOn(Schedulers.newThread())
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginQRPin>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderLogin.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_qr_login, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(LoginQRPin loginQRPin) {
                        String success = loginQRPin.getSuccess();

                        if(success.equals("1"))
                        {
                            // The loader is hidden in both branches. With success "1" but no
                            // user_data, nothing else happens.
                            rl_LoaderLogin.setVisibility(View.GONE);
                            if(loginQRPin.getUser_data() != null)
                            {
                                String token = loginQRPin.getUser_data().getAuth_tocken();
                                Constraints.userName = loginQRPin.getUser_data().getUser_name();
                                prefs.setPreferencesString(context, "user_name", Constraints.userName);
                                // Replaces the login id that came from the intent with the one the
                                // server returned, in both Constraints and Prefs.
                                Constraints.loginId = loginQRPin.getUser_data().getLogin_id();
                                prefs.setPreferencesString(context, "user_pic", loginQRPin.getUser_data().getUser_pic());
                                prefs.setPreferencesString(context, "auth_tocken", token);
                                prefs.setPreferencesString(context, "login_id", Constraints.loginId);
                                prefs.setPreferencesString(context, "projection_menu", loginQRPin.getProjections_menu());
                                prefs.setPreferencesString(context, "schedule_approval_menu", loginQRPin.getSchedule_approval_menu());
                                prefs.setPreferencesString(context, "schedule_report_menu", loginQRPin.getSchedule_report_menu());
                                // Runs only after all preferences are written, and passes on the
                                // three menu flags from the same response.
                                updateVersionClass.callUpdateVersionApi(context,
                                        appCompatActivity,
                                        loginQRPin.getProjections_menu(),
                                        loginQRPin.getSchedule_approval_menu(),
                                        loginQRPin.getSchedule_report_menu());
                            }
                        }
                        else
                        {
                            rl_LoaderLogin.setVisibility(View.GONE);
                            String error_msg = loginQRPin.getResponse_msg();
                            // Shows the server's response_msg.
                            Utils.showSnackBar(getApplicationContext(), cl_qr_login, error_msg);
                        }
                    }
                });

        if(Utils.isInternetConnected(context)) {
            rl_LoaderLogin.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_qr_login, "check internet connection");
        }
    }

    protected void receivedBroadcast(Intent intent) {
        String action = intent.getAction();
        // Handles only the SMS_RECEIVED action. Each PDU in the "pdus" extra becomes one
        // SmsMessage.
        if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {

            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                try {
                    Object[] pdusObj = (Object[]) bundle.get("pdus");

                    for (int i = 0; i < pdusObj.length; i++) {

                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String sender = sms.getDisplayOriginatingAddress();

                        // Only messages whose display sender matches Constraints.SenderId,
                        // ignoring case, are read.
                        if (sender.equalsIgnoreCase(Constraints.SenderId)) {
                            String messageBody = sms.getDisplayMessageBody();
                            // keep only the digits of the message
                            messageBody = messageBody.replaceAll("\\D+", "");
                            // Stops the whole loop when a matching message holds no digits.
                            if (messageBody.isEmpty())
                                return;
                            // Fewer than six digits makes substring throw
                            // StringIndexOutOfBoundsException, and the catch below absorbs it
                            // along with any cast failure on the PDUs.
                            messageBody.substring(0, 6);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void recivedSms(String toString) {
        try {
            // Only the empty check runs. A null argument throws NullPointerException, which the
            // catch prints.
            if (toString.isEmpty()) {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
