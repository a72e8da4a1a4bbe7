package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AdwertiseNewGetData;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.io.Serializable;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * After each way of logging in: posts splash_new.php and opens the upgrade offer when the server
 * names a newer version than this app's, else the advert pop-ups when show_pop_up is "1", else
 * MainActivity; the login screen then finishes.
 */
public class UpdateVersionClass {

    /** The login screens create it with their context; each call is handed the context it uses. */
    public UpdateVersionClass(Context context) {
    }

    public void callUpdateVersionApi(final Context context, final AppCompatActivity activity, String projectionsMenu,
                                     String scheduleApprovalMenu, String scheduleReportMenu) {
        final String appVersion = appVersion(context);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_loginid", Constraints.loginId);
        params.put("_version", appVersion);
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(context).testApiCall(params);
        String token = new Prefs().getPreferencesString(context, "auth_tocken");
        LanteFenApis lanteFenApis = ((LanteFenApplication) activity.getApplication()).getLanteFenApi();
        lanteFenApis.callUpdateVersionApi("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(time), token == null ? "" : token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdwertiseNewGetData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        open(activity, new Intent(activity, MainActivity.class));
                    }

                    @Override
                    public void onNext(AdwertiseNewGetData data) {
                        Intent intent;
                        if ("1".equals(data.getSuccess()) && isNewer(data.getUpdate_version(), appVersion)) {
                            intent = new Intent(activity, ActivityUpdateVersion.class);
                            intent.putExtra("version", Double.parseDouble(data.getUpdate_version()));
                            intent.putExtra("show_popup", String.valueOf(data.getShow_pop_up()));
                        } else if ("1".equals(data.getSuccess()) && "1".equals(data.getShow_pop_up())
                                && data.getPopup_data() != null && !data.getPopup_data().isEmpty()) {
                            intent = new Intent(activity, ActivityAdvertiseWanner.class);
                        } else {
                            open(activity, new Intent(activity, MainActivity.class));
                            return;
                        }
                        intent.putExtra("popup_data_obj", (Serializable) data.getPopup_data());
                        intent.putExtra("_email", data.get_email());
                        intent.putExtra("_mobile", data.get_mobile());
                        open(activity, intent);
                    }
                });
    }

    private static void open(AppCompatActivity activity, Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }

    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** True when latest is a version number above current. */
    static boolean isNewer(String latest, String current) {
        try {
            return latest != null && current != null && Double.parseDouble(latest) > Double.parseDouble(current);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
