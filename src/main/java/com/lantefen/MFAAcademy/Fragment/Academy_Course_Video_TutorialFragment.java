/*
 * Fetches a course's video tutorials page by page and lists them in a RecyclerView inside a
 * NestedScrollView. Opening the view requests offset 0, and scrolling to the very bottom requests
 * the next page at videoTutorials.size(), unless every record is loaded or a request is running.
 * Each reply is handled on the main thread: offset 0 empties videoTutorials, the page is appended,
 * the list is rebound, and the empty message and scroll position are updated. total_records,
 * loading and videoTutorials are the state that the scroll listener and the reply handler share.
 */
package com.lantefen.MFAAcademy.Fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MFAAcademy.Adapter.AcademyVideoTutorial_Adapter;
import com.lantefen.Model.Academy_Dashboard.Academy_VideoTutorialResponse;
import com.lantefen.Model.Academy_Dashboard.Academy_VideoTutorialResponseCourse_tuturials;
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

public class Academy_Course_Video_TutorialFragment extends Fragment {
    AppCompatActivity appCompatActivity;
    Context context;
    RecyclerView video_recyclerview;
    AcademyVideoTutorial_Adapter academyVideoAdapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    NestedScrollView scroll;
    /**
     * total_records comes from the latest successful reply; once it equals videoTutorials.size(),
     * the listener stops asking for pages. Offset is only written, holding the last requested
     * offset.
     */
    int Offset = 0, total_records;
    /**
     * Set at the start of callAcademyVideo and cleared in onCompleted or onError; while it is set,
     * bottom scrolls do not fire another request.
     */
    boolean loading;
    Prefs prefs;
    CoordinatorLayout cl_schedule_training;
    TextView empty_text;
    ArrayList<Academy_VideoTutorialResponseCourse_tuturials> videoTutorials = new ArrayList<Academy_VideoTutorialResponseCourse_tuturials>();


    public Academy_Course_Video_TutorialFragment() {
        // Required empty public constructor
    }

    /**
     * Assumes the host is an AppCompatActivity, so any other host makes the cast throw. The
     * Context overload fills context, and both fields must be set before onCreateView uses them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_academy__course__video__tutorial, container, false);
        video_recyclerview = view.findViewById(R.id.video_recyclerview);
        scroll = view.findViewById(R.id.scroll);
        rl_LoaderSecondStepAddNew = view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = view.findViewById(R.id.cl_schedule_training);
        empty_text = view.findViewById(R.id.empty_text);
        prefs = new Prefs();
        // Acts only on a downward scroll that lands exactly on the last position, which is the
        // content height minus the viewport height. Example: content 2400 px with a 1000 px
        // viewport ends at 1400; with 10 of 25 tutorials loaded this requests offset 10, and with
        // 25 of 25 it shows "No more data".
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= oldScrollY && (scrollY != 0)) {
                    if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                        if (total_records == videoTutorials.size()) {
                            Utils.showSnackBar(context, cl_schedule_training, "No more data");
                        } else if (!loading) {
                            int offset = videoTutorials.size();
                            callAcademyVideo(offset);
                        }
                    }

                }
            }
        });
        callAcademyVideo(0);
        return view;
    }

    /**
     * Installs a new layout manager and a new adapter over the whole list on each call, so after
     * every page the display is rebuilt from videoTutorials. Nested scrolling is off so that the
     * outer NestedScrollView scrolls and its listener can drive paging.
     */
    public void academy_video_Recyclerview(ArrayList<Academy_VideoTutorialResponseCourse_tuturials> courseInfos) {
        try {

            LinearLayoutManager llm = new LinearLayoutManager(appCompatActivity);
            video_recyclerview.setLayoutManager(llm);
            video_recyclerview.setVisibility(View.VISIBLE);
            academyVideoAdapter = new AcademyVideoTutorial_Adapter(appCompatActivity, context, courseInfos);
            video_recyclerview.setAdapter(academyVideoAdapter);
            video_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Makes one request per call, for the page starting at tempOffset. It shows the loader and
     * sets loading, and only onCompleted or onError undoes both.
     */
    public void callAcademyVideo(final int tempOffset) {
        Offset = tempOffset;
        loading = true;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Application application = (Application) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApi = ((LanteFenApplication) application).getLanteFenApi();
        // Insertion order is kept, so the fields reach testApiCall and the request as _deviceid,
        // _userid, _courseid, _offset.
        HashMap<String, String> fieldMap = new LinkedHashMap<>();
        fieldMap.put("_deviceid", Constraints.deviceId);
        fieldMap.put("_userid", Constraints.loginId);
        fieldMap.put("_courseid", Constraints.ACADEMY_COURSE_ID);
        fieldMap.put("_offset", String.valueOf(tempOffset));
        // Whole seconds: 987654321 ms gives "987654". HttpConstant.TimeStamp and the request get
        // the same string.
        long longTime = System.currentTimeMillis();
        long timestamp = longTime / 1000;
        String timeInstamp = String.valueOf(timestamp);
        HttpConstant.TimeStamp = timeInstamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(fieldMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken;
        // If no token string comes back, an empty string is sent.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }

        // Sent with a fixed key string, the HttpConstant.Signature present after testApiCall, the
        // timestamp and the token. The work runs on a new thread and the callbacks are delivered
        // on the main thread, so they may change views.
        lanteFenApi.callAcademyVideoTutorial("API_KEY_PLACEHOLDER", HttpConstant.Signature, timeInstamp,
                auth_tocken, fieldMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Academy_VideoTutorialResponse>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Academy_VideoTutorialResponse academy_videoTutorialResponse) {
                        String success = academy_videoTutorialResponse.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Success is "1" compared ignoring case; any other value shows
                        // response_msg and leaves videoTutorials untouched.
                        if (success.equalsIgnoreCase("1")) {
                            total_records = academy_videoTutorialResponse.getTotal_records();
                            // A request at offset 0 replaces the list instead of extending it.
                            if (tempOffset == 0)
                                videoTutorials.clear();
                            if (academy_videoTutorialResponse.getTotal_records() > 0) {
                                videoTutorials.addAll(academy_videoTutorialResponse.getCourse_tuturials());
                                academy_video_Recyclerview(videoTutorials);
                            } else {
                                Utils.showSnackBar(context, cl_schedule_training, "No more data");
                            }
                            // With no tutorials at all, empty_text shows the server message in
                            // place of the list.
                            if (videoTutorials.size() == 0) {
                                empty_text.setVisibility(View.VISIBLE);
                                empty_text.setText(academy_videoTutorialResponse.getResponse_msg());
                            } else {
                                // Rebinds whenever the list has items, which also covers a reply
                                // whose total_records is 0 while earlier pages remain. After a
                                // page was appended above, this builds the adapter a second time.
                                academy_video_Recyclerview(videoTutorials);
                                empty_text.setVisibility(View.GONE);
                            }
                            // Only a fresh load jumps back to the first row; later pages keep the
                            // current scroll position.
                            if (tempOffset == 0)
                                video_recyclerview.scrollToPosition(0);
                        } else {
                            String response_msg = academy_videoTutorialResponse.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg);
                        }
                    }
                });

        // Checked after the request is already subscribed, so it only chooses between re-showing
        // the loader and posting a message; the request itself is not stopped.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            String internet = "check internet connection";
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, internet);
        }

    }

}
