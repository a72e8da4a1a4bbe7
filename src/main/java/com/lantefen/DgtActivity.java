/*
 * Shows a paged, searchable list of DGT leads fetched from the server, and lets the user open one
 * in a web view or phone it. onCreate wires the views and requests the first page. Scrolling to
 * the bottom, tapping the search icon or emptying the search box all call callhitApi, whose
 * results are appended to leads_nes and bound to a fresh adapter. Phoning runs call_number, then
 * callLeadReadApi after 500 ms, then callmethod once the server reports success. Both requests
 * build the same kind of signed parameter map and share the loader overlay, which their callbacks
 * hide again.
 */
package com.lantefen;

import android.Manifest;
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
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DGTLeadAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DGTResponse;
import com.lantefen.Model.DGTResponseDgt_list;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DgtActivity extends AppCompatActivity {
    String dgt_detail_title;
    Dialog dialog;
    String global_lead_id;
    RecyclerView lead_recyclerview;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    /**
     * All leads loaded so far across pages. Its size is also the offset of the next page, so any
     * reset must clear it before requesting offset 0.
     */
    ArrayList<DGTResponseDgt_list> leads_nes = new ArrayList<>();
    DGTLeadAdapter dgtLeadAdapter;
    AppCompatActivity appCompatActivity = this;
    TextView tv_title;
    TextView search_label;
    TextView empty_text;
    EditText et_search;
    RelativeLayout rl_search;
    ImageView search_icon;

    CoordinatorLayout cl_schedule_training1;
    /**
     * Total reported by the server for the current search. It is compared with leads_nes.size() to
     * decide whether another page exists.
     */
    int total_records;
    NestedScrollView nested_scroll;
    /**
     * Set to "1" by callmethod once the dialer intent has been started.
     */
    String call_done = "0";

    MPermission mPermission = new MPermission(appCompatActivity);
    /**
     * Last offset passed to callhitApi.
     */
    int Offset = 0;
    Prefs prefs = new Prefs();
    Context context = this;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        lead_recyclerview = (RecyclerView) findViewById(R.id.lead_recyclerview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        search_label = (TextView) findViewById(R.id.search_label);
        empty_text = (TextView) findViewById(R.id.empty_text);
        et_search = (EditText) findViewById(R.id.et_search);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        search_icon = (ImageView) findViewById(R.id.search_icon);
        cl_schedule_training1 = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        nested_scroll = (NestedScrollView) findViewById(R.id.nested_scroll);
        nested_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only scrolling that is downward or unchanged, and away from the top, is
                // considered. The bottom is reached when scrollY equals the child's height minus
                // the viewport height. For example, a 3000 px child in a 1200 px scroll view gives
                // diff 1800.
                if (scrollY >= oldScrollY) {
                    if (scrollY != 0) {
                        View view = v.getChildAt(0);
                        int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                        // Reached the bottom: load the next page unless everything is loaded
                        if (scrollY == diff) {
                            // Example: with total_records 45 and 20 loaded, offset 20 is
                            // requested. Once all 45 are loaded, only the snackbar appears.
                            if (total_records == leads_nes.size()) {
                                Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                            } else {
                                callhitApi(leads_nes.size());
                            }
                        }
                    }
                }

            }
        });
        // The first page is requested while the search box is still empty.
        this.callhitApi(0);
        search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first makes the offset-0 response replace the list rather than extend
                // it, using whatever text is in the search box.
                if (leads_nes != null) {
                    leads_nes.clear();
                }
                callhitApi(0);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box reloads. Typed text is not searched until the icon is
                // tapped.
                if (editable.toString().isEmpty()) {
                    leads_nes.clear();
                    callhitApi(0);
                }
            }
        });
    }


    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);


    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the old adapter,
     * and hands the adapter this activity along with the list. Nested scrolling is disabled so the
     * RecyclerView moves with the NestedScrollView, whose listener drives paging.
     */
    public void business_recycler(ArrayList<DGTResponseDgt_list> leads_nes) {
        try {
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(DgtActivity.this);
            lead_recyclerview.setLayoutManager(horizontalLayoutManagaer);
            lead_recyclerview.setVisibility(View.VISIBLE);
            dgtLeadAdapter = new DGTLeadAdapter(appCompatActivity, context, this, leads_nes);
            lead_recyclerview.setAdapter(dgtLeadAdapter);
            lead_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /* ================= call DGT leads api ====================*/
    private void callhitApi(int offset) {
        // Sends the device id, user id, current search text and offset. The Unix time in seconds
        // is written to HttpConstant.TimeStamp before testApiCall receives the map, and the same
        // value is sent as the request timestamp.
        this.Offset = offset;
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // The device id is read from Settings.Secure.ANDROID_ID and stored in the shared
        // Constraints field.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hash_map = new LinkedHashMap<>();
        hash_map.put("_deviceid", Constraints.deviceId);
        hash_map.put("_userid", Constraints.loginId);
        hash_map.put("_search", et_search.getText().toString());
        hash_map.put("_offset", String.valueOf(offset));
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hash_map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // Falls back to an empty token when the preference is missing.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<DGTResponse> leadsResponseObservable = lanteFenApi.callDGTLeadsAPi("YOUR_APP_KEY",
                HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, hash_map);

        // The request runs on a new thread and its callbacks run on the main thread, so they can
        // update views directly.
        leadsResponseObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DGTResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DGTResponse dgt_response) {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                // Success means "1", compared without regard to case. Any other value changes
                // nothing except hiding the loader, which already happened above.
                if (dgt_response.getSuccess().equalsIgnoreCase("1")) {
                    rl_search.setVisibility(View.VISIBLE);
                    et_search.setHint(dgt_response.getDgt_search_hint());
                    search_label.setText(dgt_response.getDgt_search_label());
                    // Integer.parseInt needs total_records to be a numeric string.
                    total_records = Integer.parseInt(dgt_response.getTotal_records());
                    dgt_detail_title = dgt_response.getDgt_detail_title();
                    tv_title.setText(dgt_response.getDgt_form_title());
                    // A non-empty page is appended, and the adapter gets a copy of the whole
                    // accumulated list. An empty page shows the empty text even when earlier pages
                    // are already listed.
                    if (dgt_response.getDgt_list().size() > 0) {
                        leads_nes.addAll(dgt_response.getDgt_list());
                        business_recycler(new ArrayList<>(leads_nes));
                        empty_text.setVisibility(View.GONE);
                    } else {
                        empty_text.setVisibility(View.VISIBLE);
                        Utils.showSnackBar(context, cl_schedule_training1, "No more data");
                    }
                    // Only a first-page response scrolls the list back to its start.
                    if (offset == 0) {
                        lead_recyclerview.scrollToPosition(0);
                    }
                }

            }
        });

        // This runs right after subscribing, so it does not hold back the request. When connected
        // it keeps the loader visible; otherwise it shows a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training1, "check internet connection");
        }
    }

    /**
     * dgt_detail_title holds the value from the latest successful list response and is null before
     * one arrives.
     */
    public void openWebView(String dgt_id, String dgt_accessKey) {
        Intent intent = new Intent(DgtActivity.this, DGTWebView.class);
        intent.putExtra("dgt_id", dgt_id);
        intent.putExtra("dgt_accessKey", dgt_accessKey);
        intent.putExtra("dgt_detail_title", dgt_detail_title);
        startActivity(intent);

    }

    /**
     * From Android M on, the call proceeds only if MPermission reports the call-phone permission
     * as granted; earlier versions always proceed. Either way, callLeadReadApi runs 500 ms later
     * on a Handler bound to the calling thread.
     */
    public void call_number(String lead_id, String mobileno) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (mPermission.checkMultiplePermissionCallPhone()){
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callLeadReadApi(lead_id, mobileno);
                    }
                },500);
            }
        }else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callLeadReadApi(lead_id, mobileno);
                }
            },500);
        }
    }

    public void callmethod(String mobileno,String leadid){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobileno));
        // CALL_PHONE is checked again right before dialing. Without it the method returns and
        // call_done stays unchanged.
        if (ActivityCompat.checkSelfPermission(appCompatActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
        call_done = "1";
    }
    /*---------------------  calll lead read api --------------------  */
    private void callLeadReadApi(final String lead_id,final String mobileno) {
        // Marks the lead as read on the server, using the same signing steps as callhitApi but
        // sending the lead id instead of search text and offset.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hash_map = new LinkedHashMap<>();
        hash_map.put("_deviceid", Constraints.deviceId);
        hash_map.put("_userid", Constraints.loginId);
        hash_map.put("_leadid", lead_id);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hash_map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<DefaultResponse> leadsResponseObservable = lanteFenApi.callLeadsReadAPi("YOUR_APP_KEY",
                HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, hash_map);

        leadsResponseObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DefaultResponse defaultResponse1) {
                rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                if (defaultResponse1.getSuccess().equals("1")) {
                    // The lead id is stored in global_lead_id before dialing starts.
                    global_lead_id = lead_id;
                    callmethod(mobileno, lead_id);
                } else {
                    // Any other success value shows the server's message in a dialog, and no call
                    // is placed.
                    AlertDailogForError(defaultResponse1.getResponse_msg());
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
     * Shows the text in the add_new_popup layout with one OK button that dismisses it. The dialog
     * spans the window width, has a transparent background and is cancelable. Each call replaces
     * the dialog field.
     */
    void AlertDailogForError(String text) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(text);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_ok);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

}
