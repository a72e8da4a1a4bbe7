/*
 * Shows a paged list of academy miscellaneous videos for the "type" and "name" sent in the
 * launching intent. onCreate sets up the toolbar and views, attaches a scroll listener, and
 * requests the first page at offset 0. callAcademyVideo builds the request parameters, runs the
 * API call on a new thread and handles the response on the main thread. Each successful page is
 * added to videoTutorials, and the whole list is handed to a fresh adapter. Reaching the bottom of
 * the scroll view asks for the next page, using the list size as the offset. The loading flag and
 * total_records stop overlapping or surplus requests.
 */
package com.lantefen.MFAAcademy.Miscellaneous_Videos;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Academy_Dashboard.MiscellaneousVideoResponse;
import com.lantefen.Model.Academy_Dashboard.MiscellaneousVideoResponseCourse_tuturials;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Miscellaneous_Videos extends AppCompatActivity {
    ActionBar actionBar;
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * Holds every page loaded so far; its size is the offset sent with the next request.
     */
    ArrayList<MiscellaneousVideoResponseCourse_tuturials> videoTutorials = new ArrayList<>();
    RecyclerView misc_recyclerview;
    Prefs prefs;
    String type;
    TextView empty_text,tv_title;
    String name;
    /**
     * Total count reported by the last successful response; the scroll listener compares it with
     * the list size to decide whether more pages exist.
     */
    int  total_records;
    CoordinatorLayout cl_schedule_training;
    NestedScrollView scroll;
    int Offset=0;
    /**
     * True from the start of a request until its onCompleted or onError runs, so the scroll
     * listener never starts a second request meanwhile.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miscellaneous__videos);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar.setTitle("");

        // getExtras() must not be null here; "type" is sent as the _type parameter and "name"
        // becomes the visible title.
        type = getIntent().getExtras().getString("type");
        name = getIntent().getExtras().getString("name");
        empty_text=(TextView)findViewById(R.id.empty_text);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText(name);

        misc_recyclerview =
                (RecyclerView) findViewById(R.id.misc_recyclerview);
        rl_LoaderSecondStepAddNew=(RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training=(CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        scroll = (NestedScrollView)findViewById(R.id.scroll);
        prefs = new Prefs();
        // Load the next page once the scroll view reaches its bottom
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only reacts when the view scrolled down or stayed put, never on upward scrolls.
                if (scrollY >= oldScrollY) {
                    // The bottom is reached when scrollY equals content height minus viewport
                    // height; for example, with 3000 px of content in a 1200 px view it fires at
                    // 1800. The scrollY != 0 test keeps it from firing when the content fits and
                    // the maximum scroll is 0.
                    if ((scrollY != 0) && (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // For example, with 20 of 20 records loaded it only shows a snackbar; with
                        // 10 of 20 it requests offset 10, unless a request is already running.
                        if( total_records == videoTutorials.size()){

                            Utils.showSnackBar(context, cl_schedule_training, "No more data");

                        }else if (!loading) {

                            callAcademyVideo(videoTutorials.size());


                        }


                    }
                }
            }
        });


        // The list is empty at this point, so the first page is requested at offset 0.
        callAcademyVideo( videoTutorials.size());



    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A new layout manager and adapter are built on every call, each holding the full accumulated
     * list. Nested scrolling is turned off so that the enclosing NestedScrollView does the
     * scrolling and its listener can detect the bottom.
     */
    public void academy_video_Recyclerview(ArrayList<MiscellaneousVideoResponseCourse_tuturials> courseInfos) {

        try {
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(appCompatActivity);
            misc_recyclerview.setLayoutManager(layoutManager);
            misc_recyclerview.setVisibility(View.VISIBLE);

            AcademyMiscellaneousVideo_Adapter adapter = new AcademyMiscellaneousVideo_Adapter(appCompatActivity, context, courseInfos);
            misc_recyclerview.setAdapter(adapter);
            misc_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {

            // Any exception is printed and swallowed, and the recycler keeps its previous state.
            e.printStackTrace();
        }

    }



    public void callAcademyVideo( final int s) {

        Offset=s;
        // Set before the request is issued, so scroll events that arrive while it runs cannot
        // start another page.
        loading = true;

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // The device id is stored in the shared Constraints field and sent as _deviceid.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis loginService =
                ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order for whatever iterates the map,
        // including testApiCall.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_type", type);
        map.put("_courseid", Constraints.ACADEMY_COURSE_ID);
        map.put("_offset", String.valueOf(s));


        // Seconds since the epoch, with milliseconds dropped (for example 1234567890123 becomes
        // 1234567890). The same value goes into HttpConstant.TimeStamp and into the call.
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        new AuthenticationClass(appCompatActivity).testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {

            HttpConstant.Signature = "";
        }

        // Uses the stored token, or an empty string when no token is saved.
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ?
                prefs.getPreferencesString(context, "auth_tocken") : "" ;


        // subscribeOn runs the network call on a new thread, while observeOn delivers the
        // callbacks on the main thread, where they update views.
        loginService.callAcademyMiscellaneousVideo("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), auth_tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MiscellaneousVideoResponse>() {
                    @Override
                    public void onCompleted() {

                            // Cleared on completion and again on error, so a failed page still
                            // lets a later scroll retry.
                            loading = false;
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        loading = false;
                        {

                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(final MiscellaneousVideoResponse loginResponse) {

                        String success_ = loginResponse.getSuccess();


                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Success is signalled by "1", compared without regard to case; any other
                        // value leaves the list unchanged.
                        if (success_.equalsIgnoreCase("1")) {
                            total_records = loginResponse.getTotal_records();
                            // A positive total appends this page and rebinds the whole list; a
                            // zero total only shows "No more data".
                            if (loginResponse.getTotal_records()>0){

                                videoTutorials.addAll(loginResponse.getCourse_tuturials());

                                academy_video_Recyclerview(videoTutorials);

                            }else {
                                Utils.showSnackBar(context, cl_schedule_training, "No more data");

                            }
                            // The server message appears as the empty text only when no entries
                            // were loaded across all pages.
                            if( videoTutorials.size()==0){
                                empty_text.setVisibility(View.VISIBLE);
                                empty_text .setText(loginResponse.getResponse_msg());
                            }else {
                                empty_text.setVisibility(View.GONE);
                            }
                            // Only the first page, at offset 0, scrolls the list back to the top.
                            if(s==0){
                                misc_recyclerview.scrollToPosition(0);

                            }
                        } else {
                            String msg = loginResponse.getResponse_msg();


                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, msg);


                        }

                    }

                });

        // This check runs after the request has been issued. When connected it shows the loader;
        // when offline it shows a snackbar, and the loader is hidden once onError or onCompleted
        // runs.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training,"check internet connection" );
        }


    }
}
