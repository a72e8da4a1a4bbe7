/*
 * Shows a paged list of positive leads fetched from a signed API and lets the user call a lead or
 * submit a joining status for it. onCreateView requests the first page through callhitApi, and a
 * scroll listener requests each following page. Each page is appended to leads_nes, and
 * business_recycler rebinds the whole list to a new adapter. call_number and callPositiveApi are
 * public entry points that are handed, together with this fragment, to the adapter. call_number
 * goes through callLeadReadApi to callmethod, which dials the lead. callPositiveApi reloads the
 * list from offset 0 after a successful submit.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.BusinessLeadLLMAdapter1;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.BusinessLeadListDetailsResponse;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Model.BusinessLead_Positive_Joining_StatusResponse;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Business_PositiveLeadLLMFragment extends Fragment {
    View view;
    AppCompatActivity appCompatActivity;
    Context context;
    TextView total_lead_label, total_lead_value, converted_lead_label, converted_lead_value;
    BusinessLeadLLMAdapter1 businessLeadAdapter;
    RecyclerView lead_recyclerview;
    String global_lead_id;
    Dialog dialog;
    Prefs prefs = new Prefs();
    CoordinatorLayout cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    NestedScrollView nested_scroll;
    /**
     * Field initializers run before onAttach, so appCompatActivity is still null here;
     * onAttach(Activity) replaces this instance with one built on the attached activity, and
     * call_number uses that one.
     */
    MPermission mPermission = new MPermission(appCompatActivity);
    /**
     * Holds every page loaded so far. Its size is the offset for the next page request and is
     * compared with total_records to decide whether more pages exist.
     */
    ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes = new ArrayList<>();
    int Offset = 0;
    /**
     * Total lead count reported by the server, parsed from the latest successful list response.
     */
    int total_records;
    LinearLayout ll_lead_remark;
    TextView lead_text,lead_remark_text;
    CallPositiveLeadInterface positiveLeadInterface;
    String call_done = "0";
    /**
     * Set while a list request is in flight so the scroll listener does not fire a second request
     * for the same page. onCompleted and onError clear it again.
     */
    boolean pageLoading = false;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, or this cast throws when the fragment attaches.
        appCompatActivity = (AppCompatActivity) activity;
        mPermission = new MPermission(appCompatActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement CallPositiveLeadInterface, or this cast throws
        // ClassCastException on attach. Each successful list load reports the converted-lead
        // figures through it.
        positiveLeadInterface = (CallPositiveLeadInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_business__positive_lead, container, false);

        lead_recyclerview = (RecyclerView)view. findViewById(R.id.lead_recyclerview);
        cl_schedule_training1 =(CoordinatorLayout) view. findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout)view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        nested_scroll = (NestedScrollView)view. findViewById(R.id.nested_scroll);
        ll_lead_remark = view.findViewById(R.id.ll_lead_remark);
        lead_text = view.findViewById(R.id.lead_text);
        lead_remark_text = view.findViewById(R.id.lead_remark_text);
        // load the next page once the list is scrolled to the bottom
        nested_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Reacts only to downward or unchanged scrolling away from the very top.
            if (scrollY >= oldScrollY) {
                if (scrollY != 0) {
                    View view = v.getChildAt(0);
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. For example, 2400 px of content in a 1600 px viewport hits
                    // the bottom at scrollY 800.
                    if (scrollY == (view.getMeasuredHeight() - v.getMeasuredHeight())) {
                        // For example, with 20 leads loaded and total_records 20, nothing is
                        // requested and the user is told there is no more data.
                        if (total_records == leads_nes.size()) {
                            Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                        } else if (!pageLoading) {
                            callhitApi(leads_nes.size(), "", "");
                        }
                    }
                }
            }
        });

        // The first request uses the current list size as its offset. That is 0 on a fresh
        // fragment, but after the view is recreated leads_nes still holds earlier items.
        callhitApi(leads_nes.size(),"","");
        return view;
    }

    /**
     * Builds a fresh layout manager and adapter on every call and passes the whole accumulated
     * list plus the popup and joining-status labels from the latest response. Nested scrolling is
     * turned off so the NestedScrollView does the scrolling and its bottom detection sees the full
     * list height. Any exception is printed and swallowed.
     */
    public  void business_recycler(ArrayList<BusinessLeadListDetailsResponseLeads> dataset,String popup_text, String popup_yes, String popup_no,
                                   ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status, String joining_status_label, String joining_remarks_label) {

        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
            lead_recyclerview.setLayoutManager(linearLayoutManager);
            lead_recyclerview.setVisibility(View.VISIBLE);
            businessLeadAdapter = new BusinessLeadLLMAdapter1(appCompatActivity, context, Business_PositiveLeadLLMFragment.this, dataset ,popup_text,
                    popup_yes, popup_no,joining_status,joining_status_label,joining_remarks_label);
            lead_recyclerview.setAdapter(businessLeadAdapter);
            lead_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // call LEAD  LIST API
    private void callhitApi(int offset, String notused, String js) {
        // With notused set to "notflag", the _offset parameter is left out and the list is cleared
        // on success. With js set to "js", the list is also cleared. Any other values append the
        // page to the list.
        Offset = offset;
        pageLoading = true;
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // Refreshes the shared device id before each request.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // The LinkedHashMap keeps its parameters in insertion order. The same map goes to
        // testApiCall, and HttpConstant.Signature, read after that call, is sent with the request.
        HashMap<String, String> mapCallLoginApi = new LinkedHashMap<>();
        mapCallLoginApi.put("_deviceid", Constraints.deviceId);
        mapCallLoginApi.put("_userid", Constraints.loginId);
        if(!notused.equals("notflag")){
            mapCallLoginApi.put("_offset", String.valueOf(offset));
        }
        // Timestamp in whole seconds. The same value is stored in HttpConstant.TimeStamp and
        // passed to the API call.
        long timeSpan = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeSpan);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(mapCallLoginApi);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        // Uses the stored auth token, or an empty string when none is saved.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }
        // The request runs on a new thread and delivers its results on the main thread, which lets
        // the observer touch views.
        lanteFenApi.callPositiveLeadsLLMAPi("YOUR_SPECIAL_KEY", HttpConstant.Signature, String.valueOf(timeSpan),
                token, mapCallLoginApi).
                subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BusinessLeadListDetailsResponse>() {

                    @Override
                    public void onCompleted() {
                        pageLoading = false;
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageLoading = false;
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(BusinessLeadListDetailsResponse response) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // Success is the string "1", compared without case. On any other value
                        // nothing changes except hiding the loader. pageLoading is cleared later
                        // in onCompleted.
                        if (response.getSuccess().equalsIgnoreCase("1")) {
                            // A new_leads value of "1" shows the banner with the server's text and
                            // remarks; anything else hides it.
                            if(response.getNew_leads().equals("1")){
                                ll_lead_remark.setVisibility(View.VISIBLE);
                                lead_text.setText(response.getNew_leads_text());
                                lead_remark_text.setText(response.getNew_leads_remarks());
                            }else {
                                ll_lead_remark.setVisibility(View.GONE);
                            }
                            // A non-numeric total_records throws NumberFormatException here.
                            total_records = Integer.parseInt(response.getTotal_records());
                            // Clears the list before adding, for the onPause reload ("notflag")
                            // and for the reload after a status submit ("js").
                            if(notused.equals("notflag")){
                                leads_nes.clear();
                            }else if(js.equals("js")){
                                leads_nes.clear();
                            }
                            // For example, if 20 leads are already loaded and this page holds 10,
                            // the list grows to 30 and the adapter is rebuilt with all 30.
                            if (Integer.parseInt(response.getTotal_records()) > 0) {
                                leads_nes.addAll(response.getLeads());
                                business_recycler(leads_nes,response.getLeads_popup_text(),response.getLeads_popup_yes(),
                                                                                              response.getLeads_popup_no(),response.getJoining_status(),response.getJoining_status_label(),response.getJoining_remarks_label());
                            } else {
                                Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                            }
                            // Uses the offset parameter, not the list size, so only requests made
                            // with offset 0 jump back to the top.
                            if(offset==0) {
                                lead_recyclerview.scrollToPosition(0);
                            }
                            // The host gets the converted-lead label and value after every
                            // successful response, including empty ones.
                            positiveLeadInterface.positiveLeadHandle(response.getConverted_leads_label(),response.getConverted_leads());

                        }

                    }
                });
        // This check runs after the request is already subscribed. When offline, a snackbar is
        // shown, but the subscribed request still runs.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }



    /**
     * On Android M and above, the call proceeds only if checkMultiplePermissionCallPhone returns
     * true. Older versions have no runtime permission and always proceed. Either way, the
     * lead-read request starts after a 500 ms delay.
     */
    public void call_number(String lead_id, String mobileno) {
        if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            if (mPermission.checkMultiplePermissionCallPhone()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callLeadReadApi(lead_id, mobileno);
                    }
                }, 500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callLeadReadApi(lead_id, mobileno);
                }
            }, 500);
        }


    }

    /**
     * ACTION_CALL needs CALL_PHONE. Without that permission, the method returns without dialing or
     * touching call_done.
     */
    public void callmethod(String mobileno, String lead_id) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobileno));
        if (ActivityCompat.checkSelfPermission(appCompatActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            startActivity(callIntent);
            // Records that a dial intent was started.
            call_done = "1";
        }
    }



    // call LEAD READ
    private void callLeadReadApi(String lead_id, String mobileno) {
        // Marks the lead as read on the server first. Only a successful response stores
        // global_lead_id and dials the number. A failure shows the server's message instead.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> mapCallLoginApi = new LinkedHashMap<>();
        mapCallLoginApi.put("_deviceid", Constraints.deviceId);
        mapCallLoginApi.put("_userid", Constraints.loginId);
        mapCallLoginApi.put("_leadid", lead_id);

        long timeSpan = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeSpan);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(mapCallLoginApi);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }
        lanteFenApi.callLeadsReadLLMAPi("YOUR_SPECIAL_KEY", HttpConstant.Signature, String.valueOf(timeSpan),
                token, mapCallLoginApi).
                subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<DefaultResponse>() {

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse response) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // Unlike the list request, this compares with exact case.
                        if (response.getSuccess().equals("1")) {
                            global_lead_id = lead_id;
                            callmethod(mobileno, lead_id);
                        } else {
                            AlertDailogForError(response.getResponse_msg());
                        }

                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }


    void AlertDailogForError(String message) {
        // Each call builds a new dialog and overwrites the dialog field, so the OK button
        // dismisses the dialog it belongs to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With Gravity.RIGHT, the x offset is measured from the window's right edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        // Replaces the default dialog window background with a transparent one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reloads on every pause with "notflag". The request carries no _offset, and on success
        // the list is replaced by whatever the server returns. The size passed here is only stored
        // in Offset and checked against 0 for the scroll reset.
        callhitApi(leads_nes.size(),"notflag","");
    }

    /**
     * Sends select_value as _status, remarks as _remarks and s as _joinid for the given lead. On
     * success it dismisses dialog_remark and reloads the list from offset 0 with "js", which
     * replaces the list with the first page.
     */
    public void callPositiveApi(String select_value, String remarks, Dialog dialog_remark, String lead_id, String s) {

        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> mapCallLoginApi = new LinkedHashMap<>();
        mapCallLoginApi.put("_deviceid", Constraints.deviceId);
        mapCallLoginApi.put("_userid", Constraints.loginId);
        mapCallLoginApi.put("_leadid", lead_id);
        mapCallLoginApi.put("_status",select_value);
        mapCallLoginApi.put("_remarks",remarks);
        mapCallLoginApi.put("_joinid",s);
        long timeSpan = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeSpan);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(mapCallLoginApi);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }
        lanteFenApi.callPositiveLeadsSubmitLLMAPi("YOUR_SPECIAL_KEY", HttpConstant.Signature, String.valueOf(timeSpan),
                token, mapCallLoginApi).
                subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<DefaultResponse>() {

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse response) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (response.getSuccess().equalsIgnoreCase("1")) {
                            dialog_remark.dismiss();

                            callhitApi(0,"","js");
                        } else {
                            AlertDailogForError(response.getResponse_msg());
                        }

                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }

    /**
     * Implemented by the host activity and called after each successful list load with the
     * converted-lead label and count.
     */
    public interface CallPositiveLeadInterface{
        void positiveLeadHandle(String converted_label , String converted_leads_value);
    }
}
