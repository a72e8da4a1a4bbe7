/*
 * Lists the user's detail rows (name, value, status) and lets the user act on rows whose status is
 * "0": mobile and email rows start an OTP check, and a kyc row opens KYCManagerActivity. Tapping
 * the status area of such a row calls callgetOTPAPI. On success, verifyNumber opens a dialog for
 * the code, and its submit calls callSubmitOTPAPI. When the code is accepted, the OTP dialog
 * closes, the rows are redrawn and the activity is asked to reload. Both requests take their
 * timestamp and signature through HttpConstant fields, and server messages are shown through
 * AlertDailogForError.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.KYCManagerActivity;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.InvoiceDetailResponse;
import com.lantefen.Model.UserDetail;
import com.lantefen.NewRequestExtraPVActivity;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewRequestExtraPVAdapter extends RecyclerView.Adapter<NewRequestExtraPVAdapter.MyViewHolder> {
    Context context;
    ArrayList<UserDetail> extra_pv;
    ArrayList<InvoiceDetailResponse> invoicedetails;
    String type, leads_popup_yes, leads_popup_no, leads_popup_text;
    AppCompatActivity appCompatActivity;
    String title,otp,verify,emailtitle,emailotp;
    Dialog dialog,dialog1;

    /**
     * title and otp label the OTP dialog for a mobile number, emailtitle and emailotp label it for
     * an email, and verify becomes the code field's hint in both cases.
     */
    public NewRequestExtraPVAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<UserDetail> extra_pv1, String title, String otp,
                                    String verify, String emailtitle, String emailotp) {
        this.context = context;
        this.extra_pv = extra_pv1;
        this.appCompatActivity = appCompatActivity;
        this.invoicedetails = invoicedetails;
        this.title = title;
        this.otp = otp;
        this.verify = verify;
        this.emailtitle = emailtitle;
        this.emailotp = emailotp;
    }

    @Override
    public NewRequestExtraPVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_request_extra_list, parent, false);
        NewRequestExtraPVAdapter.MyViewHolder vh = new NewRequestExtraPVAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NewRequestExtraPVAdapter.MyViewHolder holder, final int position) {

        holder.label_text.setText(extra_pv.get(position).getName());
        holder.answer_text.setText(extra_pv.get(position).getValue());

        // Status "0" shows the status text with the KYC icon, "1" shows it in green without the
        // icon, and any other status hides the message row. For example, a row with name "email"
        // and status "0" shows its status_text and icon, and tapping it requests an OTP.
        // getStatus() must not return null.
        if(extra_pv.get(position).getStatus().equalsIgnoreCase("0")){
            holder.lnr_error.setVisibility(View.VISIBLE);
            holder.error_text.setText(extra_pv.get(position).getStatus_text());
            holder.iv_profile_kyc.setVisibility(View.VISIBLE);

        }
        else if(extra_pv.get(position).getStatus().equalsIgnoreCase("1")){
            holder.lnr_error.setVisibility(View.VISIBLE);
            holder.error_text.setTextColor(Color.parseColor("#1bbc9b"));
            holder.error_text.setText(extra_pv.get(position).getStatus_text());
            holder.iv_profile_kyc.setVisibility(View.GONE);

        }
        else {

            holder.lnr_error.setVisibility(View.GONE);
            holder.iv_profile_kyc.setVisibility(View.INVISIBLE);
            holder.error_text.setTextColor(context.getResources().getColor(R.color.red));

        }

        // The listener is set on every bind but only acts for the names mobile, email or kyc with
        // status "0"; a tap on any other row does nothing. position is the one captured at bind
        // time.
        holder.lnr_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(extra_pv.get(position).getName().equalsIgnoreCase("mobile")&&
                        extra_pv.get(position).getStatus().equalsIgnoreCase("0"))
                {
                    // Sends the text currently shown in the answer view, which this bind set from
                    // the row's value.
                    callgetOTPAPI("mobile",holder.answer_text.getText().toString());

                }

                else if(extra_pv.get(position).getName().equalsIgnoreCase("email")&&
                        extra_pv.get(position).getStatus().equalsIgnoreCase("0"))
                {
                    callgetOTPAPI("email",holder.answer_text.getText().toString());

                }

                else if(extra_pv.get(position).getName().equalsIgnoreCase("kyc")&&
                        extra_pv.get(position).getStatus().equalsIgnoreCase("0"))
                {

                    Intent intent = new Intent(context, KYCManagerActivity.class);
                    // NEW_TASK allows the start from a non-activity context. CLEAR_TOP brings an
                    // existing KYCManagerActivity forward and closes the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return extra_pv.size();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView answer_text,label_text,error_text;
        ImageView iv_profile_kyc;
        LinearLayout lnr_error;

        public MyViewHolder(View itemView) {
            super(itemView);
            answer_text = (TextView)itemView.findViewById(R.id.answer_text);
            label_text = (TextView)itemView.findViewById(R.id.label_text);
            error_text = (TextView)itemView.findViewById(R.id.error_text);
            iv_profile_kyc = (ImageView)itemView.findViewById(R.id.iv_profile_kyc);
            lnr_error = (LinearLayout)itemView.findViewById(R.id.lnr_error);



        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Builds and shows the OTP dialog: text1 and text2 fill the two titles, text3 becomes the
     * hint, and type and value are kept for the submit. The dialog is not cancellable, so it
     * closes only by its cross or by a successful verify in callSubmitOTPAPI. It is stored in
     * dialog1, replacing any earlier one.
     */
    public void verifyNumber(String text1, String text2, String text3, final String type, final String value) {

        dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.verify_number_dialogbox);
        final EditText otp_text = (EditText) dialog1.findViewById(R.id.otp_text);
        TextView title1 = (TextView) dialog1.findViewById(R.id.tv_alert_title1);
        TextView title2 = (TextView) dialog1.findViewById(R.id.tv_alert_title2);
        Button bt_ok = (Button) dialog1.findViewById(R.id.bt_submit);
        ImageView cross_img = (ImageView) dialog1.findViewById(R.id.cross_img);
        RelativeLayout rl_loader_kyc_form = (RelativeLayout) dialog1.findViewById(R.id.rl_loader_kyc_form);
        // The loader inside the dialog layout starts hidden.
        rl_loader_kyc_form.setVisibility(View.GONE);

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is refused with a toast and no request is sent.
                if (!otp_text.getText().toString().isEmpty()){
                    callSubmitOTPAPI(type,otp_text.getText().toString(),dialog1,value);
                } else {
                    Toast.makeText(context, "Please enter OTP", Toast.LENGTH_LONG).show();
                }
            }
        });

        cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        title1.setText(text1);
        title2.setText(text2);
        otp_text.setHint(text3);

        dialog1.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Requests an OTP. type decides which key carries value: "email" sends _email, and any other
     * type sends _mobile. type itself is also sent as _type. For example, type "mobile" and value
     * "12345" give _deviceid, _userid, _mobile=12345 and _type=mobile, in that order, because
     * LinkedHashMap keeps insertion order.
     */
    void callgetOTPAPI(final String type,final String value) {
        final LanteFenApis leadService = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        if(type.equals("email")) {
            map.put("_email", value);
        }
        else {
            map.put("_mobile", value);
        }
        map.put("_type", type);

        // The timestamp is in whole seconds. This one reading is stored in HttpConstant.TimeStamp
        // before testApiCall runs on the map, and the same value is passed as the request's
        // timestamp argument.
        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        Prefs prefs = new Prefs();
        // When no token is stored, an empty string is sent instead of null.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");


        // The signature is read from HttpConstant only after testApiCall has run. The request runs
        // on a new thread, and its result is handled on the main thread, where dialogs can be
        // shown.
        leadService.callGetOTPAPi("YOUR_APP_ID", HttpConstant.Signature, String.valueOf(timeStamp), auth_tocken,map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(final DefaultResponse response) {
                        // A success of "1" opens the OTP dialog with the email texts or the mobile
                        // texts from the constructor; any other answer shows the server's message
                        // instead.
                        if (response.getSuccess().equals("1")) {
                            if(type.equals("email")){

                                verifyNumber(emailtitle, emailotp, verify, "email",value);
                            }else {

                                verifyNumber(title, otp, verify, "mobile",value);
                            }
                        } else {
                            AlertDailogForError(response.getResponse_msg());
                        }
                    }
                });
    }

    /**
     * Builds the same map as callgetOTPAPI plus _otp. dialog is the OTP dialog; it is closed only
     * on success, so the user can retry a wrong code in it.
     */
    void callSubmitOTPAPI(final String email_mobile,final String otp,final Dialog dialog, final String value) {
        final LanteFenApis leadService = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        if(email_mobile.equals("email")) {
            map.put("_email", value);
        }
        else {
            map.put("_mobile", value);
        }
        map.put("_type", email_mobile);
        map.put("_otp", otp);

        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        Prefs prefs = new Prefs();
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");


        leadService.callVerifyOTPAPi("YOUR_APP_ID", HttpConstant.Signature, String.valueOf(timeStamp),auth_tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final DefaultResponse response) {
                        if (response.getSuccess().equals("1")) {
                            // The cast below requires the activity given to the constructor to be
                            // a NewRequestExtraPVActivity.
                            dialog.dismiss();
                            // updateData receives the list the adapter already holds, so this call
                            // only redraws the rows.
                            updateData(extra_pv);
                            // The screen asks for the details again, so the verified row shows the
                            // status that the server now holds.
                            ((NewRequestExtraPVActivity) appCompatActivity).callhitApi();
                            // The server's message is shown after the reload has been requested.
                            AlertDailogForError(response.getResponse_msg());


                        } else {

                            AlertDailogForError(response.getResponse_msg());
                        }


                    }
                });
    }

    /**
     * Shows msg in a non-cancellable popup that only its OK button closes. The popup is kept in
     * the dialog field and replaced on each call.
     */
    void AlertDailogForError(String msg) {

        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);

        tv_alert.setText(msg);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Swaps in data by reference and redraws every row.
     */
    public void updateData(ArrayList<UserDetail> data){
        this.extra_pv = data;
        notifyDataSetChanged();
    }
}
