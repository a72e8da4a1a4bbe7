/*
 * Shows a paged list of business leads fetched from a signed leads API, and lets the user call a
 * lead and then fill in a lead form. Each fetch in callhitApi builds a device/user request map,
 * signs it through AuthenticationClass and passes its totals to the host activity through
 * CallTotalLeadInterface. It appends the returned leads to leads_nes and rebuilds the adapter over
 * that list. Reaching the bottom of the scroll view requests the next page at offset
 * leads_nes.size(). Calling goes call_number, then callLeadReadApi, then callmethod, and the
 * call_done flag makes onResume open LeadFormLLMActivity once the user comes back from the dialer.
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

import com.lantefen.Adapter.BusinessLeadLLMAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.LeadFormLLMActivity;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Business_Total_LeadsLLMFragment extends Fragment {
    View view;

    AppCompatActivity appCompatActivity;
    Context context;
    Prefs prefs = new Prefs();

    RecyclerView lead_recyclerview;
    BusinessLeadLLMAdapter businessLeadAdapter;

    RelativeLayout rl_LoaderSecondStepAddNew1;

    CoordinatorLayout cl_schedule_training1;

    MPermission mPermission;

    /**
     * Every lead loaded so far, in server order; its size is the offset for the next page, and a
     * "notflag" reload clears it before refilling.
     */
    ArrayList<BusinessLeadListDetailsResponseLeads> leads_nes = new ArrayList<>();

    /**
     * The host activity, cast in onAttach, which receives the total and converted lead labels and
     * counts from each successful fetch.
     */
    CallTotalLeadInterface totalLeadInterface;
    /**
     * Set to the requested offset on each fetch but not read anywhere in this class.
     */
    int Offset = 0;

    NestedScrollView nested_scroll;
    /**
     * "1" only between a dial started by callmethod and the next onResume, which consumes it and
     * resets it to "0".
     */
    String call_done = "0";

    /**
     * Server-reported count of all leads; when leads_nes.size() equals it the scroll listener
     * stops paging.
     */
    int total_records;
    /**
     * True from the start of callhitApi until onCompleted or onError, so a second bottom-of-scroll
     * event cannot start an overlapping page request.
     */
    boolean pageLoading = false;

    TextView total_lead_label, total_lead_value, converted_lead_label, converted_lead_value;


    LinearLayout ll_lead_remark;
    TextView lead_text, lead_remark_text;

    /**
     * Lead whose read call succeeded last; onResume forwards it to LeadFormLLMActivity after the
     * phone call.
     */
    String global_lead_id;

    Dialog dialog;
    String comefrom = "";

    @Override
    public void onResume() {
        super.onResume();
        // Only after callmethod has started a dial does returning to this fragment open the lead
        // form, and the flag is reset so the form opens once per call.
        if (call_done.equals("1")) {
            Intent openHome = new Intent(appCompatActivity, LeadFormLLMActivity.class);
            openHome.putExtra("lead_id", global_lead_id);
            appCompatActivity.startActivity(openHome);
            call_done = "0";
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, otherwise this cast throws.
        this.appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement CallTotalLeadInterface, otherwise attaching throws
        // ClassCastException.
        this.totalLeadInterface = (CallTotalLeadInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_business__total__leads, container, false);
        lead_recyclerview = (RecyclerView) view.findViewById(R.id.lead_recyclerview);
        cl_schedule_training1 = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        nested_scroll = (NestedScrollView) view.findViewById(R.id.nested_scroll);

        ll_lead_remark = (LinearLayout) view.findViewById(R.id.ll_lead_remark);
        lead_text = (TextView) view.findViewById(R.id.lead_text);
        lead_remark_text = (TextView) view.findViewById(R.id.lead_remark_text);

        nested_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrolling down and the bottom has been reached
                if ((scrollY >= oldScrollY) && (scrollY != 0) && (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {


                    // For example, with 45 total records and 20 loaded, this is false and the next
                    // request asks for offset 20; at 45 of 45 only the snackbar shows.
                    if (total_records == leads_nes.size()) {
                        Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                    } else if (!pageLoading) {
                        callhitApi(leads_nes.size(), "");
                    }

                }
            }
        });

        //check runtime permission
        mPermission = new MPermission(appCompatActivity);

        // Initial load starts at offset 0 while leads_nes is empty, which also makes onNext scroll
        // the list back to its top.
        callhitApi(leads_nes.size(), "");
        return view;
    }

    /**
     * Replaces the layout manager and adapter on every call with one built over the whole
     * accumulated list and the popup texts of the latest response; any exception is only printed.
     */
    public void business_recycler(ArrayList<BusinessLeadListDetailsResponseLeads> businessLeadListDetailsResponseLeads,
                                  String leads_popup_text, String leads_popup_yes, String leads_popup_no) {

        try {
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(appCompatActivity);
            lead_recyclerview.setLayoutManager(layoutManager2);
            lead_recyclerview.setVisibility(View.VISIBLE);

            businessLeadAdapter = new BusinessLeadLLMAdapter(appCompatActivity, context,
                    this, businessLeadListDetailsResponseLeads,
                    leads_popup_text, leads_popup_yes, leads_popup_no);

            lead_recyclerview.setAdapter(businessLeadAdapter);
            // Hands scrolling to the outer NestedScrollView, whose scroll listener is what detects
            // the bottom and triggers paging.
            lead_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * postDelay "notflag" means a full reload: no _offset is sent and, on success, leads_nes is
     * emptied before the new leads are added; any other value appends a page starting at
     * totalsize.
     */
    private void callhitApi(final int totalsize, String postDelay) {
        this.Offset = totalsize;
        pageLoading = true;
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis service = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // A LinkedHashMap keeps insertion order, so _deviceid, _userid and then _offset reach the
        // signing step and the service in this order.
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        if (!postDelay.equals("notflag")) {
            data.put("_offset", String.valueOf(totalsize));
        }

        // Seconds since the epoch, stored in HttpConstant.TimeStamp before testApiCall and also
        // passed to the service call, so both use the same value.
        final long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(data);
        // Signature is read only after testApiCall has run, so whatever that call leaves in
        // HttpConstant.Signature is what gets sent.
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Falls back to an empty token when no "auth_tocken" preference is stored.
        String mALProduct = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            mALProduct = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The request runs on a new thread and the callbacks run on the main thread, which lets
        // them touch views directly.
        service.callLeadsLLMAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), mALProduct, data).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessLeadListDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        // pageLoading is cleared here and in onError, not in onNext, so paging
                        // stays locked until the stream terminates.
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
                        // Responses whose success field is not "1" are ignored apart from hiding
                        // the loader.
                        if (businessLeadListDetailsResponse.getSuccess().equalsIgnoreCase("1")) {

                            totalLeadInterface.totalLeadHandle(businessLeadListDetailsResponse.getTotal_leads_label(),
                                    businessLeadListDetailsResponse.getTotal_leads(),
                                    businessLeadListDetailsResponse.getConverted_leads_label(),
                                    businessLeadListDetailsResponse.getConverted_leads());

                            // Integer.parseInt requires total_records to be a decimal string; a
                            // non-numeric value throws instead of updating the list.
                            total_records = Integer.parseInt(businessLeadListDetailsResponse.getTotal_records());

                            if (postDelay.equals("notflag")) {
                                leads_nes.clear();
                            }

                            // The remark panel appears only when new_leads is "1" and is hidden
                            // for any other value, including after a later response drops the
                            // flag.
                            if (businessLeadListDetailsResponse.getNew_leads().equals("1")) {
                                ll_lead_remark.setVisibility(View.VISIBLE);

                                lead_text.setText(businessLeadListDetailsResponse.getNew_leads_text());
                                lead_remark_text.setText(businessLeadListDetailsResponse.getNew_leads_remarks());

                            } else {
                                ll_lead_remark.setVisibility(View.GONE);
                            }

                            // A zero total adds nothing and shows "No more data", leaving whatever
                            // the list already shows; a total above zero appends this page and
                            // rebuilds the adapter.
                            if (Integer.parseInt(businessLeadListDetailsResponse.getTotal_records()) > 0) {
                                leads_nes.addAll(businessLeadListDetailsResponse.getLeads());

                                business_recycler(leads_nes, businessLeadListDetailsResponse.getLeads_popup_text(),
                                        businessLeadListDetailsResponse.getLeads_popup_yes(), businessLeadListDetailsResponse.getLeads_popup_no());
                            } else {
                                Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                            }


                            // Only a request from offset 0 scrolls the list to its top, so
                            // appended pages keep the current position.
                            if (totalsize == 0) {
                                lead_recyclerview.scrollToPosition(0);
                            }

                        }
                    }
                });


        // Runs right after the subscription: with a connection it shows the loader, and without
        // one it shows a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(),
                    cl_schedule_training1, "check internet connection");
            return;
        }

    }

    /**
     * With API level 23 and above the lead is read only when MPermission reports the call-phone
     * permission as available; below 23 it always proceeds. The read is posted 500 ms later on a
     * Handler, so this method returns at once.
     */
    public void call_number(final String LeadId, final String mobile) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mPermission.checkMultiplePermissionCallPhone()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callLeadReadApi(LeadId, mobile);
                    }
                }, 500);
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callLeadReadApi(LeadId, mobile);
                }
            }, 500);
        }
    }

    /**
     * Dials with ACTION_CALL, which needs CALL_PHONE granted; only when the dial is started is
     * call_done set, so the lead form opens on return.
     */
    public void callmethod(String Mobile, String LeadId) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Mobile));
        if (ActivityCompat.checkSelfPermission(appCompatActivity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // without the call permission nothing is dialled
            return;
        }
        startActivity(intent);
        call_done = "1";
    }

    /**
     * Reports the lead as read, using the same device, user, timestamp, signature and token steps
     * as callhitApi plus _leadid. Only a success of "1" records the lead and dials it; any other
     * result shows the server message in a dialog.
     */
    private void callLeadReadApi(final String LeadId, final String mobile) {
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApis service = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        data.put("_leadid", LeadId);

        final long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(data);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String mALProduct = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            mALProduct = prefs.getPreferencesString(context, "auth_tocken");
        }

        service.callLeadsReadLLMAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), mALProduct, data).subscribeOn(Schedulers.newThread())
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
                            // Stored before dialling so onResume can pass this lead to the form
                            // after the call ends.
                            global_lead_id = LeadId;
                            callmethod(mobile, LeadId);
                        } else {
                            AlertDailogForError(businessLeadListDetailsResponse.getResponse_msg());
                        }


                    }
                });


        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(),
                    cl_schedule_training1, "check internet connection");
            return;
        }

    }

    /**
     * Builds a title-less popup from add_new_popup showing body; the dialog is kept in a field so
     * the OK button's listener can dismiss it.
     */
    void AlertDailogForError(String body) {     //alert dailog for advice message

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(body);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Full width and content height, with a transparent window background so only the layout's
        // own drawing shows.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the back key close the popup as well as the OK button.
        dialog.setCancelable(true);

        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause triggers a full "notflag" reload, so on success the list is cleared and
        // refilled from the server's first page instead of appended.
        callhitApi(leads_nes.size(), "notflag");
    }

    /**
     * Implemented by the host activity, which receives the label/value pairs for total and
     * converted leads after each successful fetch.
     */
    public interface CallTotalLeadInterface {
        void totalLeadHandle(String total_leads_label, String total_leads,
                             String converted_leads_label, String converted_leads);
    }

}
