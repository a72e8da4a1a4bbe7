/*
 * Lists the user's positive business leads page by page, and lets the user call a lead or submit
 * its joining status. callhitApi fetches leads from an offset and appends them to the shared
 * leads_nes list, or replaces the list after a pause or a status submit, then rebuilds the
 * BusinessLeadAdapter1, which is given this fragment. Scrolling the NestedScrollView to its bottom
 * asks for the next page unless all total_records are held or a page is already loading. A call
 * first posts a read request and dials only after the server reports success. After each
 * successful fetch the host activity, as CallPositiveLeadInterface, gets the converted-leads label
 * and value.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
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

import com.lantefen.Adapter.BusinessLeadAdapter1;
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

public class Business_PositiveLeadFragment extends Fragment {
    AppCompatActivity appCompatActivity;
    View view;
    Context context;
    RecyclerView lead_recyclerview;
    CoordinatorLayout cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    NestedScrollView nested_scroll;
    LinearLayout ll_lead_remark;
    TextView total_lead_label, converted_lead_label, total_lead_value, converted_lead_value, lead_text, lead_remark_text;
    Prefs prefs = new Prefs();
    BusinessLeadAdapter1 businessLeadAdapter;
    /**
     * Built before any activity is attached; onAttach(Activity) replaces it with one bound to the
     * activity.
     */
    MPermission mPermission = new MPermission(appCompatActivity);
    /**
     * Pages are accumulated here, and its size is the offset for the next page request.
     */
    ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes = new ArrayList<BusinessLeadListDetailsResponseLeads>();
    /**
     * total_records is the server's total, compared with leads_nes.size() to decide whether more
     * pages exist. Offset records the last requested offset.
     */
    int total_records, Offset = 0;
    /**
     * True from the start of callhitApi until its onCompleted or onError, so scrolling cannot
     * start a second page request meanwhile.
     */
    boolean pageLoading = false;
    /**
     * global_lead_id is set when a read request succeeds; call_done turns "1" only once the dial
     * intent has been started.
     */
    String global_lead_id, call_done = "0";
    Dialog dialog;
    CallPositiveLeadInterface positiveLeadInterface;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
        mPermission = new MPermission(appCompatActivity);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
        // The host activity must implement CallPositiveLeadInterface, or this cast throws
        // ClassCastException when the fragment attaches.
        positiveLeadInterface = (CallPositiveLeadInterface) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_business__positive_lead, container, false);
        lead_recyclerview = (RecyclerView) view.findViewById(R.id.lead_recyclerview);
        cl_schedule_training1 = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        nested_scroll = (NestedScrollView) view.findViewById(R.id.nested_scroll);
        ll_lead_remark = (LinearLayout) view.findViewById(R.id.ll_lead_remark);
        lead_text = (TextView) view.findViewById(R.id.lead_text);
        lead_remark_text = (TextView) view.findViewById(R.id.lead_remark_text);

        nested_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reacts only to downward or unchanged scrolling away from the top, so scrolling
                // up never loads pages.
                if (scrollY >= oldScrollY && scrollY != 0) {
                    View view = nestedScrollView.getChildAt(0);
                    // diff is the furthest the content can scroll; for example, a 3000 px child in
                    // a 1200 px viewport gives 1800, and reaching scrollY 1800 means the bottom.
                    int diff = (view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                    if (scrollY == diff) {
                        // Once the list holds every record the server reported, reaching the
                        // bottom only shows a message.
                        if (total_records == leads_nes.size()) {
                            Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                        } else if (!pageLoading) {
                            // Empty flags mean _offset is sent and the new page is appended to
                            // leads_nes.
                            callhitApi(leads_nes.size(), "", "");
                        }
                    }
                }
            }
        });

        // leads_nes is a field, so if the view is recreated on the same fragment instance, this
        // first request starts after the leads already held.
        callhitApi(leads_nes.size(), "", "");
        return view;
    }


    /**
     * Sets up a new layout manager and adapter over the whole list on every successful fetch,
     * rather than notifying an existing adapter. Nested scrolling is turned off so the
     * NestedScrollView does the scrolling and its listener sees the bottom. Any exception is only
     * printed.
     */
    public void business_recycler(ArrayList<BusinessLeadListDetailsResponseLeads> list, String leads_popup_text, String leads_popup_yes, String leads_popup_no, ArrayList<BusinessLead_Positive_Joining_StatusResponse> joining_status, String joining_status_label, String joining_remarks_label) {
        try {
            LinearLayoutManager mLM = new LinearLayoutManager(appCompatActivity);
            lead_recyclerview.setLayoutManager(mLM);
            lead_recyclerview.setVisibility(View.VISIBLE);
            businessLeadAdapter = new BusinessLeadAdapter1(appCompatActivity, context, this, list, leads_popup_text, leads_popup_yes, leads_popup_no, joining_status, joining_status_label, joining_remarks_label);
            lead_recyclerview.setAdapter(businessLeadAdapter);
            lead_recyclerview.setNestedScrollingEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * comefrompositionof is the offset. flag "notflag" sends no _offset and replaces the list, and
     * flag_js "js" also replaces it. For example, onPause passes (size, "notflag", "") and a
     * status submit passes (0, "", "js"); scrolling passes (size, "", "") and appends.
     */
    private void callhitApi(final int comefrompositionof, String flag, final String flag_js) {

        Offset = comefrompositionof;
        pageLoading = true;
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        // The shared Constraints.deviceId is refreshed from ANDROID_ID on every request.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = application.getLanteFenApi();

        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // When flag is "notflag" no _offset key is added, so the server picks the starting point.
        if (!flag.equals("notflag")) {

            map.put("_offset", String.valueOf(comefrompositionof));
        }

        // current time in seconds
        String currentTimeSeconds = String.valueOf(System.currentTimeMillis() / 1000);
        // The shared timestamp and the timestamp passed below come from one value, so they match
        // for this request.
        HttpConstant.TimeStamp = currentTimeSeconds;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Must run after TimeStamp is set and before HttpConstant.Signature is read below.
        authenticationClass.testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        //Get the saved value from preferences
        String authToken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        lanteFenApis.callPositiveLeadsAPi("YOUR_API_KEY", HttpConstant.Signature, currentTimeSeconds, authToken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessLeadListDetailsResponse>() {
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
                    public void onNext(BusinessLeadListDetailsResponse businessLeadListDetailsResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // A success value that is not "1" leaves the list, the labels and the host
                        // untouched.
                        if (businessLeadListDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                            // The new-leads text and remarks change only when the server flags new
                            // leads with "1"; otherwise they keep their earlier text.
                            if (businessLeadListDetailsResponse.getNew_leads().equals("1")) {
                                lead_text.setText(businessLeadListDetailsResponse.getNew_leads_text());
                                lead_remark_text.setText(businessLeadListDetailsResponse.getNew_leads_remarks());
                            }
                            total_records = Integer.parseInt(businessLeadListDetailsResponse.getTotal_records());
                            // The list is cleared here, inside the callback, so it is replaced
                            // only once the new data has arrived.
                            if (flag.equals("notflag")) {
                                leads_nes.clear();
                            } else {
                                if (flag_js.equals("js")) {
                                    leads_nes.clear();
                                }
                            }

                            // A total of zero rebuilds nothing, so after a clear the old adapter
                            // keeps showing its items.
                            if (Integer.parseInt(businessLeadListDetailsResponse.getTotal_records()) > 0) {
                                leads_nes.addAll(businessLeadListDetailsResponse.getLeads());
                                business_recycler(leads_nes, businessLeadListDetailsResponse.getLeads_popup_text(), businessLeadListDetailsResponse.getLeads_popup_yes(), businessLeadListDetailsResponse.getLeads_popup_no(), businessLeadListDetailsResponse.getJoining_status(), businessLeadListDetailsResponse.getJoining_status_label(), businessLeadListDetailsResponse.getJoining_remarks_label());
                            } else {
                                Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                            }

                            // A request from offset 0 is a fresh load, so the list is scrolled
                            // back to its first item.
                            if (comefrompositionof == 0) {
                                lead_recyclerview.scrollToPosition(0);
                            }
                            // Runs on every successful response, even when no leads came back.
                            positiveLeadInterface.positiveLeadHandle(businessLeadListDetailsResponse.getConverted_leads_label(), businessLeadListDetailsResponse.getConverted_leads());

                        }
                    }
                });

        // Results are posted to the main thread and arrive after this method returns, so this
        // VISIBLE does not override their GONE. When offline the request is still sent, and
        // onError hides the loader and clears pageLoading.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }


    }

    /**
     * On API 23 and above nothing happens unless the call-phone permission check returns true. The
     * read request starts after a 500 ms delay. mobile_no travels into callLeadReadApi's second
     * parameter and from there becomes the dialled number.
     */
    public void call_number(final String id, final String mobile_no) {

        if (Build.VERSION.SDK_INT >= 23) {

            // Marshmallow+
            if (mPermission.checkMultiplePermissionCallPhone()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        callLeadReadApi(id, mobile_no);
                    }
                }, 500);

            }
        } else {

            // Pre-Marshmallow

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    callLeadReadApi(id, mobile_no);
                }
            }, 500);
        }


    }


    /**
     * Dials without asking when CALL_PHONE is granted, and returns silently otherwise, leaving
     * call_done unchanged.
     */
    public void callmethod(String phone_no, String lead_id) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone_no));
        if (ActivityCompat.checkSelfPermission(appCompatActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
        call_done = "1";
    }

    /**
     * id is sent as _leadid. The second parameter holds the phone number passed in by call_number,
     * despite its name.
     */
    private void callLeadReadApi(final String id, final String lead_id) {

        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = application.getLanteFenApi();

        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_leadid", id);

        // current time in seconds
        String currentTimeSeconds = String.valueOf(System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = currentTimeSeconds;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        //Get the saved value from preferences
        String authToken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        lanteFenApis.callLeadsReadAPi("YOUR_API_KEY", HttpConstant.Signature, currentTimeSeconds, authToken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse businessLeadListDetailsResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (businessLeadListDetailsResponse.getSuccess().equals("1")) {

                            global_lead_id = id;
                            // Passes the phone number first and the lead id second, matching
                            // callmethod's (phone_no, lead_id) order.
                            callmethod(lead_id, id);

                        } else {
                            // On failure the server's message is shown and nothing is dialled.
                            AlertDailogForError(businessLeadListDetailsResponse.getResponse_msg());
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
     * The dialog is kept in a field so the OK listener can dismiss it. Each call replaces the
     * field, so only the newest dialog is referenced.
     */
    void AlertDailogForError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert_ = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert_.setText(msg);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow()
                .getAttributes();
        // The window spans the full width and is placed by right-and-centre gravity with an x
        // offset of -500.
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * Implemented by the host activity; label and lable_value carry the converted-leads label and
     * value from each successful fetch.
     */
    public interface CallPositiveLeadInterface {
        void positiveLeadHandle(String label, String lable_value);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause sends a request without an offset, and its result replaces leads_nes and
        // rebuilds the adapter.
        callhitApi(leads_nes.size(), "notflag", "");
    }

    /**
     * Sends the lead's status, remarks and join id. On success it closes the caller's dialog1 and
     * reloads from offset 0 with "js", so the list is replaced rather than appended. On failure
     * dialog1 stays open and an error dialog is shown.
     */
    public void callPositiveApi(String status, String reason, final Dialog dialog1, String lead_id_pass, String join_status) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = application.getLanteFenApi();

        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_leadid", lead_id_pass);
        map.put("_status", status);
        map.put("_remarks", reason);
        map.put("_joinid", join_status);

        // current time in seconds
        String currentTimeSeconds = String.valueOf(System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = currentTimeSeconds;

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);

        // Runs after testApiCall so Signature holds its latest value when it is passed below.
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        //Get the saved value from preferences
        String authToken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        lanteFenApis.callPositiveLeadsSubmitAPi("YOUR_API_KEY", HttpConstant.Signature, currentTimeSeconds, authToken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DefaultResponse businessLeadListDetailsResponse) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        // The success check ignores case, like the list fetch, while the read
                        // request uses an exact match.
                        if (businessLeadListDetailsResponse.getSuccess().equalsIgnoreCase("1")) {

                            dialog1.dismiss();
                            callhitApi(0, "", "js");
                        } else {
                            AlertDailogForError(businessLeadListDetailsResponse.getResponse_msg());
                        }
                    }
                });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }
}
