/*
 * Fetches the user's extra PV list and shows it together with a button whose label and enabled
 * state come from the server. onCreateView binds the views, sets a click handler on
 * rl_generate_extra_pv and calls callhitApi. callhitApi writes the device id into shared
 * Constraints, puts the request timestamp in HttpConstant before testApiCall, and subscribes to
 * callExtraPVListAPi. A successful main-thread reply sets the button text and stores the button
 * flag in button_clickable, which the click handler reads, then fills the list through
 * extra_recycler or shows empty_text.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.ExtraPVAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.ExtraPVListResponse;
import com.lantefen.Model.ExtraPVListResponseExtra_pv;
import com.lantefen.NewRequestExtraPVActivity;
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

public class ExtraPvFragment extends Fragment implements View.OnClickListener {
    View view;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew1, rl_generate_extra_pv;
    Prefs prefs;
    AppCompatActivity appCompatActivity;
    TextView empty_text, bt_text;
    RecyclerView extra_recyclerview;
    ExtraPVAdapter extraPVAdapter;
    Context context;
    /**
     * Server flag that gates the generate button; it is empty until a successful reply arrives, so
     * earlier clicks do nothing.
     */
    String button_clickable = "";


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_extra_pv, container, false);
        // prefs must exist before callhitApi, which reads the auth token through it.
        prefs = new Prefs();
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_generate_extra_pv = (RelativeLayout) view.findViewById(R.id.rl_generate_extra_pv);
        cl_schedule_training = (CoordinatorLayout) view.findViewById(R.id.cl_schedule_training);
        extra_recyclerview = (RecyclerView) view.findViewById(R.id.extra_recyclerview);
        empty_text = (TextView) view.findViewById(R.id.empty_text);
        bt_text = (TextView) view.findViewById(R.id.bt_text);

        rl_generate_extra_pv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly "1" opens NewRequestExtraPVActivity; any other value leaves the
                // click without effect.
                if(button_clickable.equals("1")){
                    Intent intent = new Intent(context, NewRequestExtraPVActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The request is made on every view creation, so the list and button state are reloaded
        // when the view is rebuilt.
        callhitApi();
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private void callhitApi() {
        // The loader is shown up front; the connectivity check at the end of this method may show
        // it again.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // ANDROID_ID overwrites the shared Constraints.deviceId, so other code reading that static
        // afterwards sees this value.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The application object must be a LanteFenApplication, which supplies the API instance.
        LanteFenApplication app = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = app.getLanteFenApi();
        // Ordered map, so _deviceid precedes _userid for both testApiCall and the request.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        long time = System.currentTimeMillis();
        // Whole seconds: 1234567890 ms gives "1234567", which goes into the shared timestamp and
        // the request argument alike.
        String tsLong = String.valueOf(time / 1000);
        HttpConstant.TimeStamp = tsLong;
        // HttpConstant.TimeStamp is already updated when testApiCall runs, and
        // HttpConstant.Signature is read only after it returns.
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken;
        // If no token is stored, an empty string is sent instead of null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }

        // The network call runs on a new thread and its results are observed on the main thread so
        // that the views can be updated.
        lanteFenApis.callExtraPVListAPi("YOUR_API_AUTHORIZATION_KEY", HttpConstant.Signature, String.valueOf(tsLong), auth_tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtraPVListResponse>() {

                           @Override
                           public void onCompleted() {
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                           }

                           @Override
                           public void onError(Throwable e) {
                               // Errors only hide the loader: the list, empty text and button keep
                               // their previous state and no message is shown.
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                           }

                           @Override
                           public void onNext(ExtraPVListResponse extraPVListResponse) {
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               // A non-"1" status hides the loader and leaves the button text, the
                               // flag and the list unchanged.
                               if (extraPVListResponse.getSuccess().equalsIgnoreCase("1")) {
                                   bt_text.setText(extraPVListResponse.getButton_text());
                                   // Storing the flag here is what later enables or disables the
                                   // click handler set in onCreateView.
                                   button_clickable = extraPVListResponse.getButton();
                                   // A non-empty list is handed to extra_recycler, and an empty
                                   // one hides the RecyclerView and shows empty_text in its place.
                                   if (extraPVListResponse.getExtra_pv().size() > 0) {
                                       extra_recycler(extraPVListResponse.getExtra_pv());
                                       empty_text.setVisibility(View.GONE);
                                   } else {
                                       extra_recyclerview.setVisibility(View.GONE);
                                       empty_text.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                       }
                );
        // The callbacks are posted to the main thread that is running this method, so this check
        // runs before any of them; onNext or onError can still hide the loader afterwards.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            // Offline, only a snackbar anchored on the coordinator layout appears; the request has
            // already been subscribed.
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }

    }

    /**
     * Builds a new layout manager and ExtraPVAdapter on each call, replacing whatever list was
     * shown. Any exception is printed and swallowed, so the previous list stays.
     */
    public void extra_recycler(ArrayList<ExtraPVListResponseExtra_pv> arr) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
            extra_recyclerview.setLayoutManager(layoutManager);
            extraPVAdapter = new ExtraPVAdapter(appCompatActivity, context, arr);
            extra_recyclerview.setAdapter(extraPVAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
