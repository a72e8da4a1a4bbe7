/*
 * Drives the login screen, which offers three flows: username and password sign-in, QR-code
 * sign-in and a forgot-password dialog. Each flow builds an ordered parameter map that starts with
 * the device id, stores the current Unix seconds in HttpConstant.TimeStamp, runs
 * AuthenticationClass.testApiCall on the map, then sends it through LanteFenApis on a new thread
 * and handles the reply on the main thread. A successful password login stores the returned user
 * fields in Prefs and Constraints and passes the menu flags to UpdateVersionClass. The QR flow
 * first reads the scanned JSON into Constraints.loginId. initView sets Constraints.deviceId, so it
 * must run before any request.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.CustomQrCodeScanner.IntentIntegrator;
import com.lantefen.CustomQrCodeScanner.IntentResult;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.ForgotPasswordMain;
import com.lantefen.Model.Login.LoginApi;
import com.lantefen.Model.QrLoginMain;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the click listener for the sign-in, QR and forgot-password views, and as the RxJava
 * Observer for the password-login response.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Observer<LoginApi> {

    /**
     * Username and password hold the trimmed field text from the latest sign-in attempt, set in
     * callLoginAPI.
     */
    String Username;
    String password;
    RelativeLayout rl_LoaderLogin, rl_login;
    CoordinatorLayout clLogin;
    Context context = this;
    Prefs prefs = new Prefs();
    EditText met_Username;
    EditText met_password;
    TextView forgot_pass;
    /**
     * dialog is the message popup built by AlertDailogForError and dialog1 is the forgot-password
     * popup. Each is reassigned every time it is shown, so any later dialog.findViewById acts on
     * the newest popup.
     */
    Dialog dialog,dialog1;
    private IntentIntegrator qrScan;
    AppCompatActivity appCompatActivity = this;
    /**
     * Receives the three menu flags after a successful password login.
     */
    UpdateVersionClass updateVersionClass = new UpdateVersionClass(context);

    /**
     * Used by callLoginAPI only; callQRLogin and forgotPassword declare local maps of the same
     * name that shadow it.
     */
    HashMap<String, String> hashMap;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        initView();
    }

    private void initView() {
        // ANDROID_ID goes both into the static Constraints.deviceId and into Prefs. Every request
        // map below puts this value as _deviceid.
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        rl_LoaderLogin = (RelativeLayout) findViewById(R.id.rl_LoaderLogin);
        rl_login = (RelativeLayout) findViewById(R.id.rl_login);
        clLogin = (CoordinatorLayout) findViewById(R.id.clLogin);
        met_Username = (EditText) findViewById(R.id.met_Username);
        met_password = (EditText) findViewById(R.id.met_password);
        forgot_pass = (TextView) findViewById(R.id.forgot_pass);
        findViewById(R.id.tvSignIn).setOnClickListener(this);
        findViewById(R.id.tvQrSign).setOnClickListener(this);
        hardwareRenderer();
        // The scanner is set up here with its prompt, unlocked orientation and camera 0.
        // initiateScan uses these settings, and the scan result comes back through
        // onActivityResult.
        qrScan = new IntentIntegrator(this);
        qrScan.setPrompt("Scan a barcode or QRcode");
        forgot_pass.setOnClickListener(this);
        qrScan.setOrientationLocked(false);
        qrScan.setCameraId(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSignIn:
                callLoginAPI();
                break;
            case R.id.tvQrSign:
                qrScan.initiateScan();
                break;
            case R.id.forgot_pass:
                FogotPasswordDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result means the activity result did not come from the scanner, so it is handed
        // to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // A scan with no contents, such as a cancelled scan, only shows a toast and sends no
            // request.
            if (result.getContents() == null) {
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            } else {
                JSONObject obj = null;
                try {
                    // The payload must be a JSON object with a UUN string. For example,
                    // {"UUN":"abc"} sets loginId to "abc", which callQRLogin then sends as
                    // _loginid. Non-JSON text or a missing UUN raises JSONException, and the raw
                    // text is shown in a toast instead.
                    obj = new JSONObject(result.getContents());
                    Constraints.loginId = obj.getString("UUN");
                    callQRLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, result.getContents(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    void callLoginAPI() {
        // The API service is fetched from the application object on every call and kept in the
        // lanteFenApis field.
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        hashMap = new HashMap<>();
        Username = met_Username.getText().toString().trim();
        password = met_password.getText().toString().trim();
        // The username is checked first, so if both fields are empty only the username message
        // appears. Either message stops the request.
        if (Username.equals("")) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Please provide your Username");
        } else if (password.equals("")) {
            Utils.showSnackBar(getApplicationContext(), clLogin, "Please enter your password");
        } else {

            // LinkedHashMap keeps the keys in put order (_deviceid, _loginid, _password) for
            // testApiCall and the request.
            hashMap = new LinkedHashMap<>();
            Username = met_Username.getText().toString().trim();
            password = met_password.getText().toString().trim();
            if (Username.equals("")) {
                Utils.showSnackBar(getApplicationContext(), clLogin, "Please provide your Username");
            } else if (password.equals("")) {
                Utils.showSnackBar(getApplicationContext(), clLogin, "Please enter your password");
            } else {
                hashMap.put("_deviceid", Constraints.deviceId);
                hashMap.put("_loginid", Username);
                hashMap.put("_password", password);
                // The credentials are also stored in static HttpConstant fields, which are shared
                // with other classes.
                HttpConstant.Password = password;
                HttpConstant.UserName = Username;
                // Integer division by 1000 drops the milliseconds; for example, 1234567 ms becomes
                // 1234. The same seconds value goes into HttpConstant.TimeStamp and into the
                // request's time argument.
                long time = System.currentTimeMillis();
                time = time / 1000;
                HttpConstant.TimeStamp = String.valueOf(time);
                // testApiCall runs before the request reads HttpConstant.Signature, so the request
                // carries whatever that static field holds after this call.
                AuthenticationClass authenticationClass = new AuthenticationClass(this);
                authenticationClass.testApiCall(hashMap);
                if (HttpConstant.Signature.isEmpty()) {
                    HttpConstant.Signature = "";
                }
                // The work runs on a new thread and results come back on the main thread, so
                // onNext, onError and onCompleted in this activity can touch views directly.
                lanteFenApis.callLoginApi("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(time), hashMap).
                        subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this);
            }
            // This check runs after the request has already been subscribed. It only decides
            // whether to show the loader, which onCompleted or onError hides again, or a warning.
            if (Utils.isInternetConnected(context)) {
                rl_LoaderLogin.setVisibility(View.VISIBLE);
            } else {
                Utils.showSnackBar(getApplicationContext(), clLogin, "check internet connection");
            }
        }
    }

    @Override
    public void onCompleted() {
        // Hides the loader once the login stream finishes.
        rl_LoaderLogin.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the same connection message for any failure, whatever the Throwable is.
        rl_LoaderLogin.setVisibility(View.GONE);
        Utils.showSnackBar(this, clLogin, "Low or no internet connection!");
    }

    @Override
    public void onNext(LoginApi login) {
        // Success is the exact string "1". Any other value shows the server's response message in
        // a snackbar.
        if (login.getSuccess().equals("1")) {
            rl_LoaderLogin.setVisibility(View.GONE);
            if (login.getUserData() != null) {
                // If getUserData is null on success, only the loader is hidden and nothing is
                // stored. Otherwise isFinishMain is cleared before the session is saved.
                Constraints.isFinishMain = false;
                String auth_tocken = login.getUserData().getAuthTocken();
                Constraints.userName = login.getUserData().getUserName();
                prefs.setPreferencesString(context, "user_name", Constraints.userName);
                // This overwrites Constraints.loginId, the same static field the QR flow fills
                // from a scan.
                Constraints.loginId = login.getUserData().getLoginId();
                String user_pic = login.getUserData().getUserPic();
                prefs.setPreferencesString(context, "user_pic", user_pic);
                // The token, login id and three menu flags are saved to Prefs under the keys
                // shown, so they persist beyond this activity.
                prefs.setPreferencesString(context, "auth_tocken", auth_tocken);
                prefs.setPreferencesString(context, "login_id", Constraints.loginId);
                prefs.setPreferencesString(context, "projection_menu", login.getProjections_menu());
                prefs.setPreferencesString(context, "schedule_approval_menu", login.getSchedule_approval_menu());
                prefs.setPreferencesString(context, "schedule_report_menu", login.getSchedule_report_menu());
                // Passes the activity and the three menu flags to callUpdateVersionApi; this
                // method takes no further step.
                updateVersionClass.callUpdateVersionApi(context,appCompatActivity,login.getProjections_menu(),login.getSchedule_approval_menu(),login.getSchedule_report_menu());
            }
        } else {
            String responseerror = login.getResponseMsg();
            Utils.showSnackBar(getApplicationContext(), clLogin, responseerror);
        }

    }

    /**
     * Assigned in callLoginAPI and callQRLogin; forgotPassword uses its own local instead.
     */
    LanteFenApis lanteFenApis;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom slide animation must follow super.onBackPressed so it applies to the closing
        // transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    void hardwareRenderer() {
        // From API 21 the window gets the hardware-acceleration flag; on older releases a WebView
        // is created and given a software layer.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Sends _deviceid and the scanned Constraints.loginId, which onActivityResult set just before
     * this call. Unlike password login, this flow shows no loader.
     */
    void callQRLogin() {
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_loginid", Constraints.loginId);
        long time = System.currentTimeMillis();
        time = time / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        lanteFenApis.callQRLoginAPi("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(time), hashMap).

                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrLoginMain>() {
                    // Completion needs no work here because no loader was shown.
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        Utils.showSnackBar(context,clLogin,"Low or no internet connection!");
                    }
                    @Override
                    public void onNext(QrLoginMain qrLoginMain)
                    {

                        // getNew_pin decides which activity opens next; the mobile number, the
                        // login id and otp_time travel as extras.
                        if(qrLoginMain.getSuccess().equals("1"))
                        {
                            String response_msg=qrLoginMain.getResponse_msg();
                            int isQrCodeNo=qrLoginMain.getNew_pin();
                            String phoneNumber=qrLoginMain.getMobile_no();
                            String otp_time=qrLoginMain.getOtp_time();
                            // new_pin 1 opens RecreateQRLoginActivity and any other value opens
                            // QRLoginActivity. Both get the same three extras; the first reads
                            // otp_time as an int.
                            if(isQrCodeNo==1) {
                                Intent i = new Intent(LoginActivity.this, RecreateQRLoginActivity.class);
                                i.putExtra("mobile_no", phoneNumber);
                                i.putExtra("uun", Constraints.loginId);
                                // otp_time must be a decimal integer string here, for example "60"
                                // becomes 60; the other branch passes the string unchanged.
                                i.putExtra("otp_time", Integer.parseInt(otp_time));
                                startActivity(i);
                            }
                            else {
                                Intent i = new Intent(LoginActivity.this, QRLoginActivity.class);
                                i.putExtra("mobile_no", phoneNumber);
                                i.putExtra("uun", Constraints.loginId);
                                i.putExtra("otp_time", otp_time);
                                startActivity(i);
                            }
                        }
                        else {
                            // A failure shows the server's message in the non-cancelable popup.
                            String response_msg=qrLoginMain.getResponse_msg();
                            AlertDailogForError(response_msg);
                        }

                    }
                });
        // The request has already been issued by this point, so a missing connection only adds a
        // warning.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, clLogin, "check internet connection");
        }
    }

    /**
     * Builds an untitled popup from add_new_popup that shows messagetxt in tv_alert, with OK
     * dismissing it. The popup is stored in the dialog field so callers can reach it after this
     * returns.
     */
    void AlertDailogForError(String messagetxt)
    {
        dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView message;
        message=(TextView)dialog.findViewById(R.id.tv_alert) ;
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        message.setText(messagetxt);
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        // The popup spans the full width, sits vertically centred with right gravity and a -500 x
        // offset, and has a transparent window background so the layout's own shape shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500; //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back and outside touches do not close it, so only OK dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens the forgot-password popup with the same window setup as the message popup. Submit runs
     * forgotPassword and cancel closes the popup. The popup is kept in dialog1 because
     * forgotPassword finds its views through that field.
     */
    void FogotPasswordDialog()
    {
        dialog1 = new Dialog(LoginActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.popup_forgot_password);
        View ll_submitforgot=dialog1.findViewById(R.id.llSubmitforgot);
        ll_submitforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                forgotPassword();
            }
        });

        LinearLayout ll_cancel=(LinearLayout) dialog1.findViewById(R.id.cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog1.dismiss();
            }
        });
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500; //x position
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Works only after FogotPasswordDialog has set dialog1, since every view here is looked up
     * through it.
     */
    public void forgotPassword()
    {
        RelativeLayout rlLoaderforgotPassword=(RelativeLayout)dialog1.findViewById(R.id.rlLoaderforgotPassword);
        EditText ed_emailid=(EditText)dialog1.findViewById(R.id.ed_emailid);
        CoordinatorLayout clForgotPassword=(CoordinatorLayout)dialog1.findViewById(R.id.clForgotPassword);
        // The text is not trimmed, so only a truly empty field is rejected; input of spaces alone
        // is sent.
        String userId =ed_emailid.getText().toString();
        if (userId.equals("")) {
            Utils.showSnackBar(context, clForgotPassword, "Please provide your username");
        } else {

            HashMap<String, String> hashMap;
            hashMap = new LinkedHashMap<>();
            // The map holds _deviceid and _userid in that order, and it is timestamped and passed
            // to testApiCall the same way as the login flows.
            hashMap.put("_deviceid", Constraints.deviceId);
            hashMap.put("_userid",userId);
            long time = System.currentTimeMillis();
            time = time / 1000;
            HttpConstant.TimeStamp = String.valueOf(time);
            AuthenticationClass authenticationClass = new AuthenticationClass(this);
            authenticationClass.testApiCall(hashMap);
            if (HttpConstant.Signature.isEmpty()) {
                HttpConstant.Signature = "";
            }
            LanteFenApplication LanteFenApplication = ((LanteFenApplication) getApplication());
            LanteFenApis lanteFenApis = LanteFenApplication.getLanteFenApi();
            lanteFenApis.callForgotPassword("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(time), hashMap).

                    subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ForgotPasswordMain>() {
                        @Override
                        public void onCompleted() {
                            // Both onCompleted and onError hide the loader. onError shows no
                            // message.
                            rlLoaderforgotPassword.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(Throwable e) {
                           rlLoaderforgotPassword.setVisibility(View.GONE);
                        }
                        @Override
                        public void onNext(ForgotPasswordMain forgotPasswordMain)
                        {
                            // Success is compared case-insensitively. Both branches show the
                            // server's message, close the forgot-password popup and then rebind OK
                            // on the new message popup.
                            if(forgotPasswordMain.getSuccess().equalsIgnoreCase("1"))
                            {
                                rlLoaderforgotPassword.setVisibility(View.GONE);
                                String success = forgotPasswordMain.getResponse_msg();
                                // AlertDailogForError must run before dialog.findViewById below,
                                // so that dialog refers to the popup just created.
                                AlertDailogForError(success);
                                dialog1.dismiss();
                                dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                            else {
                                // A failure takes the same steps as success, except that the
                                // loader is left for onCompleted to hide.
                                String success = forgotPasswordMain.getResponse_msg();
                                AlertDailogForError(success);
                                dialog1.dismiss();
                                dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        }
                    });
            // The request has already been subscribed, so this check only chooses between showing
            // the loader and showing a warning.
            if (!Utils.isInternetConnected(context)) {
                Utils.showSnackBar(context, clForgotPassword, "check internet connection");

            } else {
                rlLoaderforgotPassword.setVisibility(View.VISIBLE);
            }
        }

    }
}
