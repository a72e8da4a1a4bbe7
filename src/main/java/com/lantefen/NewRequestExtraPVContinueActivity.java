/*
 * Shows the terms for an extra-PV request, sends an OTP once they are accepted, and submits the
 * request with that OTP. onCreate reads the request fields and two titles from the launching
 * intent and calls callhitApi, which fills the terms text and the alert and OTP strings that the
 * later dialogs reuse. Continue goes on only after the checkbox has set checked to "1";
 * callOtpRequestApi then asks for an OTP and opens the OTP dialog, whose OK button calls
 * callOtpRequestSubmitApi. Each of the three calls builds a parameter map, stamps
 * HttpConstant.TimeStamp, runs AuthenticationClass.testApiCall on the map, then sends
 * HttpConstant.Signature, the timestamp and the saved auth token with it. A successful submit
 * opens ExtraPvTabActivity and finishes this screen.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.NewRequestHTMLReponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewRequestExtraPVContinueActivity extends AppCompatActivity {
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    RelativeLayout rl_LoaderSecondStepAddNew2;
    /**
     * Empty while the terms checkbox is unticked and "1" while it is ticked; the continue button
     * only tests for the empty string.
     */
    String checked = "";
    String amount_value = "";
    String extrapv = "";
    String store = "";
    String storeid = "";
    String invoiceid = "";
    Button bt_continue;
    CheckBox checkbox_tc;
    TextView tc_text;
    /**
     * These four strings are filled from the terms response in callhitApi, even when that response
     * reports failure; until it arrives they stay empty, so a dialog built earlier shows blank
     * text.
     */
    String term_alert="";
    String otp_heading_txt="";
    String otp_invalid_txt="";
    String otp_sent_txt="";

    EditText et_otp;
    CoordinatorLayout cl_schedule_training1;
int flag=0;
 Prefs   prefs;

    String title1="",title2="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request_extra_pvcontinue);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        prefs=new Prefs();
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        // Loader overlay shared by all three network calls: each call shows it before sending and
        // hides it in every callback.
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        tc_text = (TextView) findViewById(R.id.tc_text);

        checkbox_tc = (CheckBox) findViewById(R.id.checkbox_tc);

        bt_continue = (Button) findViewById(R.id.bt_continue);
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the terms unticked, the server's terms alert is shown instead of requesting
                // an OTP.
                if (checked.equals("")) {
                    String msg=term_alert;
                    AlertDailogForEntrysubmit(msg);
                } else {

                    // Any argument other than "resend" makes a successful OTP response open the
                    // OTP dialog.
                    callOtpRequestApi("notresend");

                }
            }
        });

        // Mirrors the checkbox into checked so the continue handler needs no reference to the
        // view.
        checkbox_tc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    checked = "1";
                } else
                    checked = "";

            }
        });


        // The launching intent must carry extras, or getExtras() returns null and these calls
        // throw; a missing key yields null, which later goes into the request maps unchanged.
        amount_value = getIntent().getExtras().getString("amount");
        extrapv = getIntent().getExtras().getString("extrapv");
        store = getIntent().getExtras().getString("store");
        storeid = getIntent().getExtras().getString("storeid");
        invoiceid = getIntent().getExtras().getString("invoiceid");
        title1 = getIntent().getExtras().getString("title1");
        title2 = getIntent().getExtras().getString("title2");

        // The terms request is sent once per onCreate, so it runs again whenever the activity is
        // recreated.
        callhitApi();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow behaves like the back key; returning true marks the item as
        // handled.
        if (id == android.R.id.home)
            onBackPressed();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }


    private void callhitApi() {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // The device id is read again on every call and written into the shared
        // Constraints.deviceId before it is put into the map.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        // LinkedHashMap keeps the parameters in insertion order for both testApiCall and the
        // request.
        HashMap<String, String> map = new LinkedHashMap<>();

        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_extrapv", extrapv);
        map.put("_amount", amount_value);
        map.put("_storename", store);
        // Whole seconds since the epoch, so 12345678 ms becomes 12345; the same value is stored in
        // HttpConstant.TimeStamp and passed to the request.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        // testApiCall runs before HttpConstant.Signature is read, so the request carries whatever
        // signature it leaves there for this map.
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        String tocken_auth = "";
        // A missing token becomes an empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            tocken_auth = prefs.getPreferencesString(context, "auth_tocken");
        Observable<NewRequestHTMLReponse> observable = lanteFenApis.callNewRequestExtraPVTCAP("API_KEY_PLACEHOLDER",HttpConstant.Signature, String.valueOf(unixTime),tocken_auth, map);
        // The request runs on a new thread and its callbacks run on the main thread, so they can
        // touch views directly.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRequestHTMLReponse>() {


                    @Override
                    public void onNext(NewRequestHTMLReponse response) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(response);
                        // These strings are stored before the success check and feed the alert and
                        // OTP dialogs later.
                        term_alert=response.getTerms_alert();
                        otp_heading_txt=response.getOtp_heading();
                        otp_invalid_txt=response.getOtp_invalid();
                        otp_sent_txt=response.getOtp_sent();
                        Log.d("extra_pv_response", jsonString);
                        if (response.getSuccess().equals("1")) {

                            // Under Html.fromHtml the "\n" renders as whitespace, not as a line
                            // break between the two texts.
                            tc_text.setText(Html.fromHtml(response.getEnglish_data()+"\n"+response.getHindi_data()));
                            checkbox_tc.setText(response.getTerms());
                            bt_continue.setText(response.getButton_text());
                        } else {
                            // On failure the server message goes to a snackbar and the default
                            // checkbox and button texts stay.
                            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, response.getResponse_msg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }
                });
        // The connectivity check happens after subscribing, so it does not stop the request; it
        // only shows the loader or a snackbar.
        boolean network = Utils.isInternetConnected(context);
        if (network) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
    /**
     * Sends only the device and user ids; resend_txt decides whether a successful response opens a
     * new OTP dialog.
     */
    private void callOtpRequestApi(final String resend_txt) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();

        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String tocken_auth = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            tocken_auth = prefs.getPreferencesString(context, "auth_tocken");
        Observable<DefaultResponse> observable = lanteFenApis.callOTPRequest("API_KEY_PLACEHOLDER",HttpConstant.Signature, String.valueOf(unixTime),tocken_auth, map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {


                    @Override
                    public void onNext(DefaultResponse response) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (response.getSuccess().equals("1")) {
                            // A resend from the open dialog gets "resend" here, so no second
                            // dialog is stacked on the first.
                            if (!resend_txt.equals("resend"))
                                AlertDailogForOTP(response.getSuccess(),otp_heading_txt,otp_invalid_txt,otp_sent_txt);

                         } else {
                            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, response.getResponse_msg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }
                });
        boolean network = Utils.isInternetConnected(context);
        if (network) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
    /**
     * Builds the OTP entry dialog with the server heading; otp_invalid is handed to the submit
     * call so it can be shown on error. et_otp and cl_schedule_training1 are overwritten on each
     * call and refer to the latest dialog.
     */
    void AlertDailogForOTP(String success,String heading_txt,final String otp_invalid, String sent_txt) {


        //Creating dialog box
        final Dialog dialog = new Dialog(appCompatActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new__request_dialog_otp_layout);
        cl_schedule_training1 = (CoordinatorLayout) dialog.findViewById(R.id.cl_schedule_training);
        Button closeButton = (Button) dialog.findViewById(R.id.btn_ok);
        ImageView close_icon = (ImageView) dialog.findViewById(R.id.close_icon);
        et_otp = (EditText) dialog.findViewById(R.id.et_otp_diag);
        TextView resend_otp=(TextView) dialog.findViewById(R.id.resend_otp);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(heading_txt);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty entry is rejected here; any other text is sent to the server as it
                // is.
                if(et_otp.getText().toString().isEmpty()){

                    Utils.showSnackBar(dialog.getContext(), cl_schedule_training1, "Please enter the otp");

                }else {
                    callOtpRequestSubmitApi(et_otp.getText().toString(), dialog,otp_invalid);


                }

            }
        });

        resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a new OTP without opening another dialog, because of the "resend"
                // argument.
                callOtpRequestApi("resend");
            }
        });

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Full width and content height; the transparent background lets the layout's own
        // background define the visible shape.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
        l.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        l.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This last call wins over the earlier setCancelable(false), so the back key dismisses the
        // dialog, while touches outside it still do not.
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * toString holds the OTP typed into the dialog; dialog is the OTP dialog, closed on success
     * and used to show errors otherwise.
     */
    private void callOtpRequestSubmitApi(String toString,final Dialog dialog,final String otp_invalid) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();

        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_extrapv", extrapv);
        map.put("_amount", amount_value);
        map.put("_store", store);
        map.put("_storeid", storeid);
        map.put("_otp", toString);
        map.put("_invoiceid", invoiceid);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String tocken_auth = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            tocken_auth = prefs.getPreferencesString(context, "auth_tocken");
        Observable<DefaultResponse> observable = lanteFenApis.callOTPRequestSubmit("API_KEY_PLACEHOLDER",HttpConstant.Signature, String.valueOf(unixTime),tocken_auth, map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {


                    @Override
                    public void onNext(DefaultResponse response) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // On success the tab screen opens with CLEAR_TOP and the titles from the
                        // launching intent, then the dialog and this activity are closed.
                        if (response.getSuccess().equals("1")) {

                            Intent intent=new Intent(NewRequestExtraPVContinueActivity.this,ExtraPvTabActivity.class);
                            intent.putExtra("title1",title1);
                            intent.putExtra("title2",title2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                         } else {
                            // A rejected OTP shows the server message both inside the dialog and
                            // in a snackbar on the activity layout.
                            TextView tv_alert1 = (TextView) dialog.findViewById(R.id.tv_alert1);

                            tv_alert1.setText(response.getResponse_msg());
                            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, response.getResponse_msg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request, network or parsing, shows the invalid-OTP
                        // text from the terms response inside the dialog.
                        TextView tv_alert1 = (TextView) dialog.findViewById(R.id.tv_alert1);

                        tv_alert1.setText(otp_invalid);

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }
                });
        boolean network = Utils.isInternetConnected(context);
        if (network) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
    /**
     * Message-only dialog that neither the back key nor an outside touch can close; only its OK
     * button dismisses it.
     */
    void AlertDailogForEntrysubmit(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView t = (TextView) dialog.findViewById(R.id.tv_alert);

        t.setText(msg);
        Button closeButton = (Button) dialog.findViewById(R.id.btn_ok);


        //if button is clicked, close the custom dialog
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
        l.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        l.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

}
