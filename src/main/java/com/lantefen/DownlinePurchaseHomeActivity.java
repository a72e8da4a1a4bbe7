/*
 * Shows downline purchase projections one month at a time, starting with the current month. Both
 * the month label and the request parameter are the short English month name, a hyphen and the
 * year. The right and left arrows shift a month offset from today, and requestToServer sends a
 * signed request for that month. On success the projections fill the RecyclerView or "No Data
 * Found" is shown; failures show a snackbar.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownlineProjectionsHomeAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetDownlinePurchaseHome;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownlinePurchaseHomeActivity extends AppCompatActivity {
    FrameLayout icon_right,left_icon;
    TextView txt_month,txt_false;
    /**
     * Number of months away from the current month. The arrows change it by one, and each label is
     * recomputed from today plus this offset, not from the month currently shown.
     */
    int monthint =0;
    RecyclerView rv_list_pin;
    CoordinatorLayout cl_timing_schedule;
    List<GalleryPicMainGallery> list;

    RelativeLayout rl_LoaderSecondStepAddNew;
    ViewPager viewPager;

    Prefs prefs = new Prefs();
    Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_purchase_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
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

        icon_right=(FrameLayout)findViewById(R.id.icon_right);
        txt_month=(TextView) findViewById(R.id.txt_month);
        txt_false=(TextView) findViewById(R.id.txt_false);
        left_icon=(FrameLayout)findViewById(R.id.left_icon);
        rv_list_pin = findViewById(R.id.rv_list_pin);
        // The RecyclerView is configured once here; each response only sets a new adapter.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setNestedScrollingEnabled(false);

        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule = (CoordinatorLayout) findViewById(R.id.cl_timing_schedule);

        Calendar calendar=Calendar.getInstance(TimeZone.getDefault());

        int year = calendar.get(Calendar.YEAR);
        // The short month name is always English, whatever the device language. The request
        // parameter is that name, a hyphen, and the year.
        String monthname = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
        txt_month.setText(monthname+"-"+year);
        requestToServer(monthname+"-"+year);

        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old empty-state text before loading. Example: starting in December,
                // monthint 1 makes Calendar.add roll over to January, so the year becomes the
                // following year.
                txt_false.setText("");
                Calendar calendar=Calendar.getInstance(TimeZone.getDefault());
                monthint +=1;
                calendar.add(Calendar.MONTH,monthint);
                int year= calendar.get(Calendar.YEAR);
                String monthname =new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
                txt_month.setText(monthname+'-'+year);
                // The request parameter is read back from the label, so the label and the request
                // always agree.
                requestToServer(txt_month.getText().toString());
            }
        });
        left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_false.setText("");
                Calendar calendar=Calendar.getInstance(TimeZone.getDefault());
                monthint -=1;
                calendar.add(Calendar.MONTH, monthint);
                int year= calendar.get(Calendar.YEAR);
                String monthname =new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
                txt_month.setText(monthname+'-'+year);
                requestToServer(txt_month.getText().toString());
            }
        });
    }

    public void requestToServer(String month) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Login and device ids are reloaded from preferences into the shared Constraints fields on
        // every request.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis mFDirectApi3 = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_month", month);

        // The same seconds value is written to HttpConstant.TimeStamp before testApiCall and sent
        // as the request timestamp.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<GetDownlinePurchaseHome> getCompair = mFDirectApi3.callDownlinePurchaseHome(
                "YOUR_APP_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                auth_tocken,
                hashMap);

        getCompair.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownlinePurchaseHome>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or its parsing is logged and reported as a
                        // connection problem.
                        Log.e("error",e.toString());
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context,cl_timing_schedule,"Low or no internet connection!");
                    }

                    @Override
                    public void onNext(GetDownlinePurchaseHome response) {
                        // The loader is hidden in both branches here, as well as by onCompleted.
                        if(response.getSuccess().equals("1")){
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // The list is shown only when projections_data is non-null and has
                            // at least one entry. Otherwise the list is hidden and "No Data
                            // Found" is shown.
                            if (response.getProjections_data()!=null && response.getProjections_data().size()>0){
                                rv_list_pin.setVisibility(View.VISIBLE);
                                txt_false.setText("");
                                // A new adapter for each response replaces the previous month's
                                // rows.
                                DownlineProjectionsHomeAdapter adapter = new DownlineProjectionsHomeAdapter(context, response.getProjections_data());
                                rv_list_pin.setAdapter(adapter);
                            }else {
                                txt_false.setText("No Data Found");
                                rv_list_pin.setVisibility(View.GONE);
                            }
                        }else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // A non-success response shows the server's response_msg and leaves
                            // the previous list and its visibility as they were.
                            String msg = response.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule,msg);
                        }
                    }
                });
    }
}
