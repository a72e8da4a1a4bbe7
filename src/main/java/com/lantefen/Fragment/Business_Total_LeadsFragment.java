/*
 * Shows a paged list of business leads for one status and lets the user phone a lead. Pages come
 * from callLeadsNewAPi, each request signed through AuthenticationClass and the shared
 * HttpConstant fields. Results collect in leads_nes, which business_recycler hands to a new
 * BusinessLeadAdapter each time. Reaching the bottom of nested_scroll asks for the next page,
 * using the list size as the offset, and onPause reloads the list without an offset. A call goes
 * through call_number, then callLeadReadApi, then callmethod, and sets call_done so that onResume
 * opens LeadFormActivity for that lead once the user comes back.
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

import com.lantefen.Adapter.BusinessLeadAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.LeadFormActivity;
import com.lantefen.Model.BusinessLeadListDetailsResponse;
import com.lantefen.Model.BusinessLeadListDetailsResponseLeads;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Business_Total_LeadsFragment extends Fragment {
    RecyclerView lead_recyclerview;
    CoordinatorLayout cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    Context context;
    MPermission mPermission;
    BusinessLeadAdapter businessLeadAdapter;
    NestedScrollView nested_scroll;
    View view;
    Prefs prefs = new Prefs();
    /**
     * Every loaded lead, in server order; its size is the offset for the next page and is compared
     * with total_records to detect the end.
     */
    ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes = new ArrayList<>();
    /**
     * Offset passed to the most recent callhitApi request.
     */
    int Offset = 0;
    int total_records;
    /**
     * True while a page request is in flight, so scrolling cannot start a second one; onCompleted
     * and onError clear it.
     */
    boolean pageLoading = false;
    TextView total_lead_label, total_lead_value, converted_lead_label, converted_lead_value;
    String global_lead_id;
    CallTotalLeadInterface totalLeadInterface;
    Dialog dialog;

    TextView lead_text;
    TextView lead_remark_text;
    LinearLayout ll_lead_remark;

    /**
     * Set to "1" only after the dial intent starts, and reset by onResume so the lead form opens
     * once per call.
     */
    String call_done = "0";
    String comefrom = "";

    /**
     * Hosting activity must implement this, because onAttach casts the context to it and throws
     * ClassCastException otherwise.
     */
    public interface CallTotalLeadInterface {
        public void totalLeadHandle(String lead_id, String number, String lead_source, String promoter_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the dialer after callmethod lands here, and global_lead_id still holds
        // the lead that was dialed.
        if (call_done.equals("1")) {
            Intent intent = new Intent(appCompatActivity, LeadFormActivity.class);
            intent.putExtra("lead_id", global_lead_id);
            appCompatActivity.startActivity(intent);
            call_done = "0";
        }
    }

    AppCompatActivity appCompatActivity;
    String status_id = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Host must be an AppCompatActivity; it supplies the permission helper, the application
        // object and the intents used below.
        appCompatActivity = (AppCompatActivity) activity;

    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        this.context = context1;
        totalLeadInterface = (CallTotalLeadInterface) context1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_business__total__leads, container, false);
        lead_recyclerview = (RecyclerView) view.findViewById(R.id.lead_recyclerview);
        cl_schedule_training1 = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        nested_scroll = (NestedScrollView) view.findViewById(R.id.nested_scroll);
        ll_lead_remark = (LinearLayout) view.findViewById(R.id.ll_lead_remark);
        lead_text = (TextView) view.findViewById(R.id.lead_text);
        lead_remark_text = (TextView) view.findViewById(R.id.lead_remark_text);
        // Requires an arguments bundle; the status is sent as _status and also passed to the
        // adapter.
        status_id = getArguments().getString("status_id");
        // Load the next page once the scroll view reaches its bottom
        nested_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward or unchanged scroll positions are considered, and position 0 is
                // ignored.
                if (scrollY >= oldScrollY) {

                    if (scrollY == 0) {
                    } else {
                        View view = v.getChildAt(0);
                        // Maximum scroll offset: content height minus viewport height, e.g. 3000 -
                        // 1200 = 1800, so scrollY == 1800 means the bottom has been reached.
                        int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                        if (scrollY == diff) {
                            // If total_records is 20 and 20 leads are held, nothing is requested;
                            // otherwise the next page starts at offset 20 unless a load is already
                            // running.
                            if (total_records == leads_nes.size()) {
                                Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                            } else if (!pageLoading)
                                callhitApi(leads_nes.size(), "");
                        }
                    }

                }
            }
        });


        mPermission = new MPermission(appCompatActivity);
        // On first creation the list is empty, so this asks for offset 0; a recreated view keeps
        // the old list and continues from its size.
        callhitApi(leads_nes.size(), "");


        return view;
    }

    /**
     * Rebuilds the layout manager and adapter over the whole list each time, so every page shows
     * the full accumulated list; any exception is printed and ignored.
     */
    public void business_recycler(ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes, String leads_popup_text,
                                  String leads_popup_yes, String leads_popup_no) {
        try {
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(appCompatActivity);
            lead_recyclerview.setLayoutManager(layoutManager);
            lead_recyclerview.setVisibility(View.VISIBLE);
            businessLeadAdapter
                    = new BusinessLeadAdapter(appCompatActivity, context, Business_Total_LeadsFragment.this, leads_nes,
                    leads_popup_text, leads_popup_yes, leads_popup_no, status_id);
            lead_recyclerview.setAdapter(businessLeadAdapter);
            // With nested scrolling off, scroll events reach nested_scroll, whose listener drives
            // paging.
            lead_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Page request; flag "notflag" omits _offset and makes a successful reply replace the list
     * instead of extending it.
     */
    private void callhitApi(int offset, String flag) {
        Offset = offset;
        pageLoading = true;
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // Stored in the shared Constraints field as well as sent, so other code reading deviceId
        // sees this value.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication app = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis api = app.getLanteFenApi();
        // LinkedHashMap keeps the parameters in the order they are put.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_status", status_id);
        if (!flag.equals("notflag"))
            params.put("_offset", String.valueOf(offset));

        // Request time in whole seconds; it is stored in HttpConstant.TimeStamp before testApiCall
        // runs, and the same value is sent with the request.
        long mRequestTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(mRequestTime);
        new AuthenticationClass(appCompatActivity).testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // A missing stored token is sent as an empty string rather than null.
        String auth_tocken = (prefs.getPreferencesString(context, "auth_tocken") != null) ? prefs.getPreferencesString(context, "auth_tocken"): "";

        api.callLeadsNewAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(mRequestTime),
                auth_tocken,
                params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<BusinessLeadListDetailsResponse>() {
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
                    public void onNext(BusinessLeadListDetailsResponse callLeadListDetailsResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (callLeadListDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                            // Refresh from onPause: the list is emptied even though offset holds
                            // the old list size, so the offset == 0 check below would not clear
                            // it.
                            if (flag.equals("notflag"))
                                leads_nes.clear();
                            if (callLeadListDetailsResponse.getNew_leads().equals("1")) {
                                ll_lead_remark.setVisibility(View.VISIBLE);
                                lead_text.setText(callLeadListDetailsResponse.getNew_leads_text());
                                lead_remark_text.setText(callLeadListDetailsResponse.getNew_leads_remarks());
                            } else {
                                ll_lead_remark.setVisibility(View.GONE);
                            }
                            // An empty total_records leaves the list and total_records unchanged;
                            // a non-numeric value makes parseInt throw.
                            if (!callLeadListDetailsResponse.getTotal_records().equalsIgnoreCase("")) {
                                total_records = Integer.parseInt(callLeadListDetailsResponse.getTotal_records());
                                if (Integer.parseInt(callLeadListDetailsResponse.getTotal_records()) > 0) {

                                    // The leads from this response are added to the held list. A
                                    // request from offset 0 starts the list afresh.
                                    if (offset == 0)
                                        leads_nes.clear();
                                    leads_nes.addAll(callLeadListDetailsResponse.getLeads());
                                    business_recycler(leads_nes, callLeadListDetailsResponse.getLeads_popup_text(), callLeadListDetailsResponse.getLeads_popup_yes(), callLeadListDetailsResponse.getLeads_popup_no());

                                } else
                                    Utils.showSnackBar(context, cl_schedule_training1, "No more data");


                            }
                            // A first page, or a reload started at offset 0, scrolls back to the
                            // top.
                            if (offset == 0) {
                                lead_recyclerview.scrollToPosition(0);
                            }
                        }

                    }
                });

        // This check runs right after the request has been started and does not cancel it; offline
        // it only shows a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }

    }

    /**
     * On Android M and later the call continues only if the permission helper reports the phone
     * permission as held; earlier versions grant it at install.
     */
    public void call_number(String lead_id, String number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermission.checkMultiplePermissionCallPhone()) {
                // The Handler is bound to the calling thread's looper, so the read request starts
                // 500 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        callLeadReadApi(lead_id, number);
                    }
                }, 500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    callLeadReadApi(lead_id, number);
                }
            }, 500);

        }
    }

    public void callmethod(String number, String lead_id) {
        // Direct dial intent; it needs CALL_PHONE, and without it the method returns quietly and
        // call_done stays "0".
        Intent intent_call = new Intent("android.intent.action.CALL");
        intent_call.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(appCompatActivity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            startActivity(intent_call);
            // Marks the call so onResume opens the lead form when the user returns from the
            // dialer.
            call_done = "1";
        }

    }

    /**
     * Marks the lead as read on the server before dialing, signed the same way as callhitApi;
     * unlike paging, it does not use pageLoading.
     */
    private void callLeadReadApi(String lead_id, String number) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication app = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis api = app.getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_leadid", lead_id);
        long mRequestTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(mRequestTime);
        new AuthenticationClass(appCompatActivity).testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken = (prefs.getPreferencesString(context, "auth_tocken") != null) ? prefs.getPreferencesString(context, "auth_tocken") : "";
        api.callLeadsReadAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(mRequestTime),
                auth_tocken, params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse callLeadReadResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (callLeadReadResponse.getSuccess().equals("1")) {
                            // Kept in a field because onResume needs the lead id after the dialer
                            // returns.
                            global_lead_id = lead_id;
                            callmethod(number, lead_id);
                        } else {
                            // Server refusal: the lead is not dialed and its message is shown
                            // instead.
                            AlertDailogForError(callLeadReadResponse.getResponse_msg());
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
     * Title-less popup showing the given message; the OK button or a tap outside (cancelable)
     * dismisses it.
     */
    void AlertDailogForError(String desc) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView alert_text = (TextView) dialog.findViewById(R.id.tv_alert);
        alert_text.setText(desc);
        Button ok_button = (Button) dialog.findViewById(R.id.btn_ok);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Full width and wrap-content height; the transparent background lets the layout's own
        // background show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Set on the window's attributes object, which places the dialog toward the right,
        // vertically centred and shifted 500 px left.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reloads the current status without an offset each time the fragment pauses, so a
        // successful reply replaces leads_nes.
        callhitApi(leads_nes.size(), "notflag");
    }
}
