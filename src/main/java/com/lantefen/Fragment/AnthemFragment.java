/*
 * An activity that requests the anthem entries from the server, shows the first entry's lyrics,
 * and lists all entries in a vertical list through AdapterAnthemPresentation. It also builds an
 * ongoing custom notification whose pause and close buttons broadcast to MyWidgetProvider, and it
 * pushes the same views to that widget. The adapter and the notification parts are static, so
 * later calls reach them without holding this activity. showNotification must run before
 * PauseAudio or setNotiFicationIcon, because only it creates downloadViews, notification and
 * mNotificationManager. PauseAudio also needs the adapter, which is set only when a successful
 * response has at least one entry.
 */
package com.lantefen.Fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterAnthemPresentation;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Download.BussinessPresentationResponse;
import com.lantefen.Model.Download.BussinessPresentationResponseGallery;
import com.lantefen.R;
import com.lantefen.Service.TestService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MyWidgetProvider;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnthemFragment extends AppCompatActivity {
    Context context = this;
    RelativeLayout rl_loader_vedio;
    RecyclerView rv_list_pin;
    AppCompatActivity appCompatActivity = this;
    /**
     * Static and assigned in onNext, so PauseAudio and CancelNoti act on the adapter of the most
     * recent successful load.
     */
    static AdapterAnthemPresentation adapterProductVideo;
    TextView lyrics,lyrics_title;
    TextView antexm_lyrics;
    CoordinatorLayout view;
    private LanteFenApis lanteFenApis;

    AppWidgetManager appWidgetManager;
    /**
     * These four notification parts are created together in showNotification and reused by
     * PauseAudio and setNotiFicationIcon to re-post notification 100000.
     */
    static NotificationManager mNotificationManager;
    static RemoteViews downloadViews;
    static NotificationCompat.Builder mBuilder;
    static Notification notification;

    ComponentName thisWidget;
    public AnthemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_anthem);
        rl_loader_vedio = (RelativeLayout) findViewById(R.id.rl_loader_vedio);
        view=(CoordinatorLayout)findViewById(R.id.cl_timing_schedule);
        antexm_lyrics = (TextView)findViewById(R.id.antexm_lyrics);
        lyrics = (TextView)findViewById(R.id.lyrics);
        lyrics_title = (TextView)findViewById(R.id.lyrics_title);
        rv_list_pin=(RecyclerView)findViewById(R.id.rv_product_representation);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        rv_list_pin.setNestedScrollingEnabled(false);
        // The lyrics heading stays hidden until a response carries non-empty lyrics for its first
        // entry.
        lyrics.setVisibility(View.GONE);
        lyrics_title.setVisibility(View.GONE);

        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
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
        callVedioAPI();
        // Opening this screen stops any TestService that an earlier showNotification started.
        stopService(new Intent(context.getApplicationContext(), TestService.class));

    }
    /**
     * Sends device id and user id, a seconds timestamp, the signature that AuthenticationClass
     * writes into HttpConstant.Signature, and the stored "auth_tocken" value, or an empty token if
     * none is stored.
     */
    void callVedioAPI() {
        lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Milliseconds are cut to whole seconds, for example 1234567 ms becomes 1234.
        long tsLong = System.currentTimeMillis() / 1000;
        // The timestamp is stored in the shared HttpConstant before the signature is generated,
        // and the same value is sent with the request.
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass encrypt = new AuthenticationClass(appCompatActivity);
        encrypt.testApiCall(params);   // generate Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        Prefs prefs = new Prefs();
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            token = prefs.getPreferencesString(context, "auth_tocken");
        // The request runs on a new thread and results are handled on the main thread, so the
        // views can be touched in the callbacks.
        lanteFenApis.callMfaAnthem("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), token, params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BussinessPresentationResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        Utils.showSnackBar(appCompatActivity, view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(BussinessPresentationResponse response) {
                        if (response.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);
                            List<BussinessPresentationResponseGallery> bussinessPresentationResponseGalleryList = response.getAnthem();
                            if (bussinessPresentationResponseGalleryList != null) {
                                if (bussinessPresentationResponseGalleryList.size() > 0) {
                                    // Only the first entry's lyrics are shown; Html.fromHtml
                                    // renders the markup they contain.
                                    if (bussinessPresentationResponseGalleryList.get(0).getLyrics_content() != null && !bussinessPresentationResponseGalleryList.get(0).getLyrics_content().isEmpty()) {
                                        lyrics.setVisibility(View.VISIBLE);
                                        lyrics_title.setVisibility(View.VISIBLE);
                                        antexm_lyrics.setText(Html.fromHtml(bussinessPresentationResponseGalleryList.get(0).getLyrics_content()));
                                    }
                                    if (bussinessPresentationResponseGalleryList.get(0).getVideo_url() != null && !bussinessPresentationResponseGalleryList.get(0).getVideo_url().isEmpty())
                                        setVideoData(bussinessPresentationResponseGalleryList.get(0).getVideo_url());
                                    // The adapter receives the whole list, plus the first entry's
                                    // video url and id.
                                    adapterProductVideo = new AdapterAnthemPresentation(context, bussinessPresentationResponseGalleryList, appCompatActivity, AnthemFragment.this,
                                            bussinessPresentationResponseGalleryList.get(0).getVideo_url(),bussinessPresentationResponseGalleryList.get(0).getVideo_id());
                                    rv_list_pin.setAdapter(adapterProductVideo);
                                }
                            }


                        } else {
                            // A response whose success flag is not "1" leaves the loader visible.
                            rl_loader_vedio.setVisibility(View.VISIBLE);
                            response.getResponse_msg();
                        }
                    }
                });

        // Callbacks are delivered on the main thread, so they can only arrive after this method
        // returns. The loader shown here is therefore hidden by them later. When offline, only a
        // snackbar is shown, but the request has already been subscribed.
        if (Utils.isInternetConnected(appCompatActivity)) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, view, "check internet connection");
        }
    }

    private void setVideoData(String video_url) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts TestService, then builds the custom views from the messageview layout. Both buttons
     * use request code 0, but their intents carry different actions, so they resolve to two
     * separate PendingIntents.
     */
    public void showNotification() {
        Intent startIntent = new Intent(context.getApplicationContext(), TestService.class);
        context.startService(startIntent);
        downloadViews = new RemoteViews(appCompatActivity.getPackageName(), R.layout.messageview);

        // Resetting this flag lets CancelNoti act again after a logout.
        Constraints.isClickLogout = false;
        Intent intentPause = new Intent(appCompatActivity, MyWidgetProvider.class);
        intentPause.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentPause.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // The "pause" extra is attached only to the pause button's broadcast.
        intentPause.putExtra("pause", true);


        Intent intentCross = new Intent(appCompatActivity, MyWidgetProvider.class);
        intentCross.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentCross.setAction("android.appwidget.action.APPWIDGET_UPDATE1");

        PendingIntent pendingSwitchIntentPause = PendingIntent.getBroadcast(appCompatActivity, 0, intentPause, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingSwitchIntentcross = PendingIntent.getBroadcast(appCompatActivity, 0, intentCross, PendingIntent.FLAG_UPDATE_CURRENT);
        downloadViews.setOnClickPendingIntent(R.id.pause, pendingSwitchIntentPause);
        downloadViews.setOnClickPendingIntent(R.id.cross, pendingSwitchIntentcross);

        mBuilder = new NotificationCompat.Builder(appCompatActivity)
                .setSmallIcon(R.drawable.mfa_logo)
                .setContentTitle("Content Title")
                .setContentText("Content Text")
                .setContent(downloadViews);

        // An ongoing notification cannot be swiped away by the user.
        mBuilder.setOngoing(true);

        notification = mBuilder.build();


        // bigContentView exists only from API 16, so older devices get only the collapsed views.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = downloadViews;
        }
        mNotificationManager = (NotificationManager) appCompatActivity.getSystemService(appCompatActivity.NOTIFICATION_SERVICE);
        // The fixed id 100000 lets PauseAudio and setNotiFicationIcon replace this same
        // notification, and lets CancelNoti remove it.
        mNotificationManager.notify(100000, notification);
        appWidgetManager = AppWidgetManager.getInstance(context);
        thisWidget = new ComponentName(context, MyWidgetProvider.class);
        // The same RemoteViews instance is also pushed to every MyWidgetProvider widget.
        appWidgetManager.updateAppWidget(thisWidget, downloadViews);
    }

    /**
     * Flips HttpConstant.isPlay1. If it was true it becomes false and the pause icon is shown; if
     * it was false it becomes true and the play icon is shown. The notification is then re-posted,
     * and the adapter is told to pause.
     */
    public void PauseAudio() {
        if (HttpConstant.isPlay1) {
            HttpConstant.isPlay1 = false;
            downloadViews.setImageViewResource(R.id.pause, R.drawable.pause);
        } else {
            HttpConstant.isPlay1 = true;
            downloadViews.setImageViewResource(R.id.pause, R.drawable.play);
        }
        //re-update the notification
        notification.bigContentView = downloadViews;
        mNotificationManager.notify(100000, notification);
        adapterProductVideo.pauseVideo();
    }


    public void CancelNoti() {
        // While isClickLogout is true nothing is stopped or cancelled. The null checks cover the
        // case where no load or notification has happened yet.
        if(!Constraints.isClickLogout) {
            if (adapterProductVideo != null) {
                adapterProductVideo.StopMediaPlayer();
            }
            if (mNotificationManager != null) {
                mNotificationManager.cancel(100000);
            }
        }
    }

    /**
     * Only sets the icon: "pause" in any letter case shows the pause drawable and anything else
     * shows play. Unlike PauseAudio, it leaves isPlay1 unchanged.
     */
    public void setNotiFicationIcon(String clickAction) {
            if (clickAction.equalsIgnoreCase("pause")) {
                downloadViews.setImageViewResource(R.id.pause, R.drawable.pause);
            } else {
                downloadViews.setImageViewResource(R.id.pause, R.drawable.play);
            }
            //re-update the notification
            notification.bigContentView = downloadViews;
            mNotificationManager.notify(100000, notification);

    }
}
