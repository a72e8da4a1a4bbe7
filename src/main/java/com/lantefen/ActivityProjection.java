/*
 * Shows the current month's projection targets. On creation it sets up the toolbar, two lists,
 * three circular progress rings and an unread-notification badge, then requests projection data
 * through the app's RxJava API client, with the activity itself as the Observer. onNext fills the
 * month label, target values, both lists and the submitted state, and colours and animates each
 * ring from its ratio; onCompleted and onError only hide the loader. The whole response is also
 * cached as JSON in Prefs. When the static Constraints.isSubmitSucess flag is set, onResume clears
 * it and recreates the activity, so the request runs again.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.AdapterPromotion;
import com.lantefen.Adapter.ProjectionAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.Projection.ProjectionMainDesignations;
import com.lantefen.Model.Projection.ProjectionMainProjection_current;
import com.lantefen.Model.Projection.ProjectionMainProjection_currentPromotions;
import com.lantefen.Model.Projection.ProjectionMainProjection_list;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityProjection extends AppCompatActivity implements View.OnClickListener, Observer<ProjectionMain> {
    RecyclerView rv_projection, rv_promotion;
    Context context = this;
    TextView tv_current_month;
    CoordinatorLayout clFirstStepAddNew;
    RelativeLayout rl_projection, rl_add_more, loader;
    CardView cv_projection_submitted, cv_oops;
    Prefs prefs = new Prefs();

    List<ProjectionMainProjection_list> projectionList;
    List<ProjectionMainProjection_currentPromotions> currentPromotionsList;
    List<ProjectionMainDesignations> designationList;
    ProgressBar cp_pv_ratio, cp_profile_ratio, cp_repurchase_ratio;
    /**
     * Counter shared by all three ring animations in onNext. It starts at 0 and is only ever
     * incremented within an instance, so each animation loop continues from wherever the counter
     * already stands.
     */
    int pStatus = 0;
    /**
     * Created with the no-argument constructor during field initialisation on the UI thread, so it
     * is bound to the main looper. Runnables posted from the animation threads therefore run where
     * views may be touched.
     */
    Handler handler = new Handler();
    TextView tv_pv_ratio, tv_projection, tv_joining_ratio, tv_repurchase_ratio,count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection);
        initView();
    }

    private void initView() {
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

        rv_projection = (RecyclerView) findViewById(R.id.rv_projection);
        rv_projection.setLayoutManager(new LinearLayoutManager(ActivityProjection.this));
        rv_projection.setNestedScrollingEnabled(false);

        rv_promotion = (RecyclerView) findViewById(R.id.rv_promotion);
        rv_promotion.setLayoutManager(new LinearLayoutManager(ActivityProjection.this));
        rv_promotion.setNestedScrollingEnabled(false);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        tv_current_month = (TextView) findViewById(R.id.tv_current_month);

        clFirstStepAddNew = (CoordinatorLayout) findViewById(R.id.clFirstStepAddNew);
        rl_add_more = (RelativeLayout) findViewById(R.id.rl_add_more);

        loader = (RelativeLayout) findViewById(R.id.loader);
        rl_projection = (RelativeLayout) findViewById(R.id.rl_projection);
        cv_projection_submitted = (CardView) findViewById(R.id.cv_projection_submitted);
        cv_oops = (CardView) findViewById(R.id.cv_oops);

        cp_pv_ratio = (ProgressBar) findViewById(R.id.cp_pv_ratio);
        // Each ring is styled right after its view is found, because the setup helpers use the
        // field directly and would fail on a null view.
        setCircularProgressBar();

        tv_pv_ratio = (TextView) findViewById(R.id.tv_pv_ratio);
        tv_projection = (TextView) findViewById(R.id.tv_projection);
        cp_profile_ratio = (ProgressBar) findViewById(R.id.cp_profile_ratio);
        setCircularProgressBar1();

        tv_joining_ratio = (TextView) findViewById(R.id.tv_joining_ratio);
        cp_repurchase_ratio = (ProgressBar) findViewById(R.id.cp_repurchase_ratio);
        setCircularProgressBar2();

        tv_repurchase_ratio = (TextView) findViewById(R.id.tv_repurchase_ratio);

        count=(TextView)findViewById(R.id.count);
        // The unread count stored in Prefs decides the badge: a value of 3 shows the badge with
        // the text "3", while zero or a negative value hides it.
        int getVal=new Prefs().getPreferencesInt(context, Constraints.UnRead);
        if (getVal > 0) {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            count.setText(getVal+"");
        }
        else{
            findViewById(R.id.notification).setVisibility(View.GONE);
        }

        // The request starts only after every view field is assigned, because onNext writes to
        // these fields.
        callProjectionApi();
    }

    /**
     * Resets the repurchase ring: progress 0 out of 100 with full secondary progress as the track,
     * scaled 1.9 times on both axes, and red until onNext picks a colour from the ratio.
     */
    private void setCircularProgressBar2() {
        Drawable drawable = getResources().getDrawable(R.drawable.circular_red_progressbar);
        cp_repurchase_ratio.setProgress(0);   // Main Progress
        cp_repurchase_ratio.setSecondaryProgress(100); // Secondary Progress
        cp_repurchase_ratio.setMax(100); // Maximum Progress
        cp_repurchase_ratio.setScaleY(1.9f);
        cp_repurchase_ratio.setScaleX(1.9f);
        cp_repurchase_ratio.setProgressDrawable(drawable);
    }

    /**
     * Same reset for the joinings ring, with yellow as the starting colour.
     */
    private void setCircularProgressBar1() {
        Drawable drawable = getResources().getDrawable(R.drawable.circular_yellow_progressbar);
        cp_profile_ratio.setProgress(0);   // Main Progress
        cp_profile_ratio.setSecondaryProgress(100); // Secondary Progress
        cp_profile_ratio.setMax(100); // Maximum Progress
        cp_profile_ratio.setScaleY(1.9f);
        cp_profile_ratio.setScaleX(1.9f);
        cp_profile_ratio.setProgressDrawable(drawable);
    }

    /**
     * Same reset for the PV ring, with green as the starting colour.
     */
    private void setCircularProgressBar() {
        Drawable drawable = getResources().getDrawable(R.drawable.circular_green_progressbar);
        cp_pv_ratio.setProgress(0);   // Main Progress
        cp_pv_ratio.setSecondaryProgress(100); // Secondary Progress
        cp_pv_ratio.setMax(100); // Maximum Progress
        cp_pv_ratio.setScaleY(1.9f);
        cp_pv_ratio.setScaleX(1.9f);
        cp_pv_ratio.setProgressDrawable(drawable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notification:
                Intent intent = new Intent(ActivityProjection.this, ActivityNotification.class);
                startActivity(intent);
                break;
        }
    }

    void callProjectionApi() {
        // Device id and login id go into static Constraints fields shared with other screens, and
        // the device id is also saved to Prefs.
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis lanteFenApi = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // LinkedHashMap keeps iteration in insertion order, so _deviceid always comes before
        // _userid.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);

        // Time is taken in whole seconds, e.g. 1700000000123 ms becomes 1700000000. The same value
        // is stored in HttpConstant.TimeStamp and passed to the request.
        long time = (System.currentTimeMillis() / 1000);
        HttpConstant.TimeStamp = String.valueOf(time);
        // The request reads the static HttpConstant.Signature, so testApiCall(map) runs on the
        // same map before the call is built.
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // A missing token becomes an empty string, not null.
        String token = (prefs.getPreferencesString(context, "auth_tocken") != null) ?
                prefs.getPreferencesString(context, "auth_tocken") : "";

        // The call runs on a new thread, and results are delivered to this activity's onNext,
        // onCompleted and onError on the main thread.
        lanteFenApi.callProjectionData("YOUR_X_API_KEY", HttpConstant.Signature, String.valueOf(time), token, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        // The request is subscribed before this check, so it is sent whether or not a connection
        // is reported. The check only decides between showing the loader in place of the content
        // and showing a snackbar.
        if (Utils.isInternetConnected(context)) {
            loader.setVisibility(View.VISIBLE);
            rl_projection.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(getApplicationContext(), clFirstStepAddNew, "check internet connection");
        }
    }

    @Override
    public void onCompleted() {
        // Completion only hides the loader; onNext has already filled the content.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request hides the loader without any message, and the content stays hidden.
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onNext(final ProjectionMain projection) {
        // Only a success value of "1", compared ignoring case, fills the screen. Any other value
        // shows the response message in a snackbar.
        if (projection.getSuccess().equalsIgnoreCase("1")) {
            loader.setVisibility(View.GONE);
            rl_projection.setVisibility(View.VISIBLE);
            String msg = projection.getResponse_msg();
            int status = projection.getProjection_can_submit();
            String monthlist = projection.getProjection_current().getMonth();
            // Dashes become commas, e.g. "Mar-Apr" shows as "Current Month (Mar,Apr) target".
            monthlist = monthlist.replaceAll("-", ",");
            tv_current_month.setText("Current Month (" + monthlist + ") target");

            final ProjectionMainProjection_current projectionCurrentList = projection.getProjection_current();

            TextView tv_pv = (TextView) findViewById(R.id.tv_pv);
            tv_pv.setText(projectionCurrentList.getApv());

            TextView tv_joining = (TextView) findViewById(R.id.tv_joining);
            tv_joining.setText(projectionCurrentList.getJoinings());

            TextView tv_repurchase_pro = (TextView) findViewById(R.id.tv_repurchase_pro);
            tv_repurchase_pro.setText(projectionCurrentList.getRpv());

            projectionList = projection.getProjection_list();
            designationList = projection.getDesignations();
            Gson gson = new Gson();
            String JSONString = gson.toJson(projection);
            // The full response is serialised with Gson and stored under the ProjectionDetails
            // key.
            prefs.setPreferencesString(context, "ProjectionDetails", JSONString);

            // A Projection_can_submit value of 1 shows the add-more button, which opens
            // ActivityAddMore. Any other value hides it.
            if (status == 1) {
                rl_add_more.setVisibility(View.VISIBLE);

                rl_add_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityProjection.this, ActivityAddMore.class);
                        startActivity(intent);
                    }
                });
            } else {
                rl_add_more.setVisibility(View.GONE);
            }
            // A new adapter is set on each successful response, so the list reflects only the
            // latest data.
            ProjectionAdapter adapter = new ProjectionAdapter(context, projectionList);
            rv_projection.setAdapter(adapter);
            currentPromotionsList = projectionCurrentList.getPromotions();
            rv_promotion.setAdapter(new AdapterPromotion(context, currentPromotionsList));

            // A Projection_submited value of 1 shows the submitted card. Otherwise the oops card
            // and the tv_projection text are shown.
            if (projection.getProjection_submited() == 1) {
                cv_projection_submitted.setVisibility(View.VISIBLE);
                cv_oops.setVisibility(View.GONE);
                tv_projection.setVisibility(View.GONE);
            } else {
                cv_projection_submitted.setVisibility(View.GONE);
                cv_oops.setVisibility(View.VISIBLE);
                tv_projection.setVisibility(View.VISIBLE);
            }
            // Ratios arrive as strings, and Integer.valueOf throws NumberFormatException on
            // non-numeric text. Colour rule: below 50 is red, strictly between 50 and 75 is
            // yellow, and everything else is green. So 30 gives red, 60 gives yellow, 80 gives
            // green, and exactly 50 or 75 also give green.
            if (Integer.valueOf(projectionCurrentList.getApv_ratio()) < 50) {
                cp_pv_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_red_progressbar));

            } else if (Integer.valueOf(projectionCurrentList.getApv_ratio()) < 75 && Integer.valueOf(projectionCurrentList.getApv_ratio()) > 50) {
                cp_pv_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_yellow_progressbar));

            } else {
                cp_pv_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_green_progressbar));
            }

            // The joinings ring follows the same thresholds as the PV ring.
            if (Integer.valueOf(projectionCurrentList.getJoinings_ratio()) < 50) {
                cp_profile_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_red_progressbar));

            } else if (Integer.valueOf(projectionCurrentList.getJoinings_ratio()) < 75 && Integer.valueOf(projectionCurrentList.getJoinings_ratio()) > 50) {
                cp_profile_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_yellow_progressbar));

            } else {
                cp_profile_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_green_progressbar));
            }

            // The repurchase ring follows the same thresholds as the PV ring.
            if (Integer.valueOf(projectionCurrentList.getRpv_ratio()) < 50) {
                cp_repurchase_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_red_progressbar));

            } else if (Integer.valueOf(projectionCurrentList.getRpv_ratio()) < 75 && Integer.valueOf(projectionCurrentList.getRpv_ratio()) > 50) {
                cp_repurchase_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_yellow_progressbar));

            } else {
                cp_repurchase_ratio.setProgressDrawable(getResources().getDrawable(R.drawable.circular_green_progressbar));
            }

            // A ratio of 0 never enters its animation loop, so its label is set here from the
            // current counter, which is 0 unless an earlier response advanced it.
            if (Integer.valueOf(projectionCurrentList.getApv_ratio()) == 0) {
                tv_pv_ratio.setText(pStatus + "%");
            }

            if (Integer.valueOf(projectionCurrentList.getJoinings_ratio()) == 0) {
                tv_joining_ratio.setText(pStatus + "%");
            }

            if (Integer.valueOf(projectionCurrentList.getRpv_ratio()) == 0) {
                tv_repurchase_ratio.setText(pStatus + "%");
            }


            // Each of the three threads raises the shared pStatus by one every 50 ms until the
            // counter reaches that thread's ratio. All three advance the same value concurrently,
            // so each thread stops as soon as the counter is at or above its own ratio.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (pStatus < Integer.valueOf(projectionCurrentList.getApv_ratio())) {
                        pStatus++;

                        // The posted runnable reads pStatus when it runs on the UI thread, not
                        // when it is posted, so the ring may skip or repeat values.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cp_pv_ratio.setProgress(pStatus);
                                tv_pv_ratio.setText(pStatus + "%");
                            }
                        });
                        try {
                            // The 50 ms pause sets the animation speed; an interrupt is only
                            // logged, and the loop carries on.
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

            // Animates the joinings ring and label from the same shared counter.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (pStatus < Integer.valueOf(projectionCurrentList.getJoinings_ratio())) {
                        pStatus++;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cp_profile_ratio.setProgress(pStatus);
                                tv_joining_ratio.setText(pStatus + "%");
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

            // Animates the repurchase ring and label from the same shared counter.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (pStatus < Integer.valueOf(projectionCurrentList.getRpv_ratio())) {
                        pStatus++;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cp_repurchase_ratio.setProgress(pStatus);
                                tv_repurchase_ratio.setText(pStatus + "%");
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            // On failure, the loader stays until onCompleted or onError, and only the message is
            // shown.
            String msg = projection.getResponse_msg();
            Utils.showSnackBar(context, clFirstStepAddNew, msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSubmitSucess is a static flag. Clearing it before recreate() makes the rebuild happen
        // once per set, and the rebuilt activity repeats the request from onCreate.
        if (Constraints.isSubmitSucess == true){
            Constraints.isSubmitSucess = false;
            recreate();
        }
    }

}
