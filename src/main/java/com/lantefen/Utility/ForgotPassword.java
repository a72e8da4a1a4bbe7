/*
 * Shows a dialog where the user enters a username to request a password reset, and reports the
 * server's reply in a second pop-up. onCreate binds the views and wires the submit button to
 * forgotPassword, so that method works only once the dialog has been created. forgotPassword
 * builds the request fields, stamps the shared HttpConstant timestamp, hands the fields to
 * AuthenticationClass, then sends the call on a new thread and handles the reply on the main
 * thread. A loader overlay covers the dialog while the request is out.
 */
package com.lantefen.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.LoginActivity;
import com.lantefen.Model.ForgotPasswordMain;
import com.lantefen.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPassword extends Dialog {
    Context context;
    LanteFenApis lanteFenApis;
    LoginActivity loginActivity;
    String emailId = "";
    LinearLayout cancel;
    RelativeLayout rlLoaderforgotPassword;
    /**
     * Holds the latest reply pop-up; each AlertDailogForError call replaces it, and onNext wires
     * the OK button through this field.
     */
    Dialog dialog;
    EditText ed_emailid;
    CoordinatorLayout clForgotPassword;


    /**
     * The view fields stay null until onCreate runs when the dialog is first shown, so
     * forgotPassword must not be called before then.
     */
    public ForgotPassword(Context context, LoginActivity loginActivity1) {
        super(context);
        this.context = context;
        this.loginActivity = loginActivity1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_forgot_password);
        findViewById(R.id.llSubmitforgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPassword();
            }
        });


        rlLoaderforgotPassword = (RelativeLayout) findViewById(R.id.rlLoaderforgotPassword);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        ed_emailid = (EditText) findViewById(R.id.ed_emailid);
        clForgotPassword = (CoordinatorLayout) findViewById(R.id.clForgotPassword);





    }


    public void forgotPassword() {


        emailId = ed_emailid.getText().toString();
        // Only an exactly empty field is rejected; a value made of spaces passes and is sent as
        // _userid.
        if (emailId.equals("")) {
            Utils.showSnackBar(context, clForgotPassword, "Please provide your username");
        } else {

            // A LinkedHashMap keeps _deviceid ahead of _userid whenever the fields are iterated.
            HashMap<String, String> filedHashMap = new LinkedHashMap<>();

            filedHashMap.put("_deviceid", Constraints.deviceId);
            filedHashMap.put("_userid", emailId);

            // Whole seconds since the epoch, truncated: 12,345 ms gives 12. The same value goes to
            // HttpConstant.TimeStamp and to the request.
            long timeStamp = System.currentTimeMillis() / 1000;
            HttpConstant.TimeStamp = String.valueOf(timeStamp);
            // Runs after TimeStamp is set and before Signature is read, so whatever it leaves in
            // HttpConstant.Signature is what the request carries.
            new AuthenticationClass(loginActivity).testApiCall(filedHashMap);

            if (HttpConstant.Signature.isEmpty()) {
                HttpConstant.Signature = "";
            }

            ((LanteFenApplication) loginActivity.getApplication()).getLanteFenApi()
                    .callForgotPassword("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), filedHashMap)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ForgotPasswordMain>() {
                        @Override
                        public void onCompleted() {
                            rlLoaderforgotPassword.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            rlLoaderforgotPassword.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(ForgotPasswordMain forgotPasswordMain) {
                            // Only the text "1", compared ignoring case, counts as success; either
                            // way the reply's message is shown, and on failure the loader is left
                            // for onCompleted or onError to hide.
                            if (forgotPasswordMain.getSuccess().equalsIgnoreCase("1")) {

                                rlLoaderforgotPassword.setVisibility(View.GONE);
                                String str=forgotPasswordMain.getResponse_msg();
                                AlertDailogForError(str);

                                // Relies on AlertDailogForError having just replaced the dialog
                                // field, so the listener lands on the pop-up shown for this reply.
                                dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                            } else {
                                String str = forgotPasswordMain.getResponse_msg();
                                AlertDailogForError(str);
                            }

                        }
                    });

            // The request is already under way whatever this check finds. Because results are
            // observed on the main thread, the callbacks run only after this method returns, so
            // showing the loader here cannot undo their hiding it.
            if (!Utils.isInternetConnected(context)) {
                Utils.showSnackBar(context, clForgotPassword, "check internet connection");
            } else {
                rlLoaderforgotPassword.setVisibility(View.VISIBLE);
            }
        }
    }


    void AlertDailogForError(String alert) {
        dialog = new Dialog(loginActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(alert);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // The window is full width and wrapped height, placed vertically centred against the right
        // edge, with the x offset below applied to that placement.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key closes it even in the failure branch, where no OK listener
        // is set.
        dialog.setCancelable(true);
        dialog.show();
    }


}
