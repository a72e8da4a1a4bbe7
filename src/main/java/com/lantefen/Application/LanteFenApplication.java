/*
 * Sets up process-wide state when the app starts: multidex, a static application context, an event
 * bus and one shared Retrofit API client. Activities report their creation and destruction through
 * the onActivity* methods, and the application keeps their list. When that list empties on a
 * finish, onExit resets a logout flag, cancels notifications and unmutes music playback.
 */
package com.lantefen.Application;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lantefen.Fragment.AnthemFragment;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Utility.Constraints;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class LanteFenApplication extends MultiDexApplication {



    private Bus mBus;
    /**
     * Set in onCreate, so getStaticContext throws if it is called before the application has been
     * created.
     */
    private static Context sStaticContext;
    public ArrayList<String> myGlobalArray = null;

    private LanteFenApis lanteFenApis;

    public static Context getStaticContext() {
        if (sStaticContext == null) {
            throw new RuntimeException("No static context instance");
        }
        return sStaticContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes from secondary dex files can be loaded by later code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no detections or penalties, which replaces any existing
        // VM policy.
        StrictMode.setVmPolicy(builder.build());
        sStaticContext = getApplicationContext();
        mBus = new Bus();
        // The application registers itself as a subscriber on its own bus.
        mBus.register(this);
        myGlobalArray = new ArrayList<String>();
        initLoginApi();

    }


    private void initLoginApi() {

        // The date pattern expects an offset suffix such as +0000, and lenient mode lets Gson
        // accept loosely formed JSON.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setLenient()
                .create();

        OkHttpClient okHttpClient = new OkHttpClient();
        // Each of the connect, read and write phases may take up to five minutes before a call
        // fails.
        okHttpClient.setConnectTimeout(5, TimeUnit.MINUTES);
        okHttpClient.setReadTimeout(5, TimeUnit.MINUTES);
        okHttpClient.setWriteTimeout(5, TimeUnit.MINUTES);

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HttpConstant.BASEURL)
                .client(okHttpClient)
                .build();

        // Built once in onCreate, and every caller of getLanteFenApi shares this one instance.
        lanteFenApis = retrofit.create(LanteFenApis.class);
    }

    public LanteFenApis getLanteFenApi() {
        return lanteFenApis;
    }


    public Bus getBus(){
        return mBus;
    }

    /**
     * Tracks live activities, but only those that call onActivityCreate and onActivityDestroy
     * themselves.
     */
    private List<android.app.Activity> activities = new ArrayList<Activity>();

    public final void onActivityCreate(Activity activity,Bundle bundle) {
        // First activity on a fresh (non-restored) launch
        if (activities.isEmpty() && bundle == null) {
            onStart();
        }
        activities.add(activity);
    }

    public final void onActivityDestroy(Activity activity) {
        activities.remove(activity);
        // isFinishing separates a real exit from a configuration-change recreation, so onExit runs
        // only when the last activity is actually finishing.
        if (activities.isEmpty() && activity.isFinishing()) {
            onExit();
        }
    }
    /**
     * Calls onExit whether or not other activities are still in the list.
     */
    public final void onActivityDestroy1(Activity activity) {
        activities.remove(activity);
        onExit();
    }

    protected void onStart() {

    }
    protected void onExit() {
        Constraints.isClickLogout = false;
        // Notifications are cancelled through a new AnthemFragment instance, not one attached to
        // an activity.
        new AnthemFragment().CancelNoti();
        AudioManager mobilemode = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Restores music stream sound in case it was muted earlier.
        mobilemode.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }



}
