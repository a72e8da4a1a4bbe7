/*
 * Loads a list of prospect contacts as soon as the view is built and shows them in a vertical
 * RecyclerView through ProspectAdapter. onCreateView binds the views, sets the layout manager and
 * calls callApi. callApi signs a request with phase and offset "0" and subscribes to the API on a
 * new thread. Results come back on the main thread, where the loader is hidden and, on success, a
 * new adapter replaces the list contents.
 */
package com.lantefen.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantefen.Adapter.ProspectAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.PlmContacts;
import com.lantefen.Model.PlmProsContact;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UncategorizedFragment extends Fragment implements View.OnClickListener {

    View view;
    Context context;
    AppCompatActivity appCompatActivity;
    RecyclerView prospects_uncat_recylerview;
    ProspectAdapter prospectAdapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * Contacts from the latest successful response; the adapter is built on this list.
     */
    List<PlmProsContact> contactList;
    Prefs prefs = new Prefs();
    String authToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView, where callApi needs it for the application, preferences and the
        // connectivity check.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_uncategorize_pros, container, false);
        initViews(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
        prospects_uncat_recylerview.setLayoutManager(layoutManager);
        callApi();
        return view;
    }

    private void initViews(View v) {
        prospects_uncat_recylerview = (RecyclerView) v.findViewById(R.id.prospects_uncat_recylerview);
        rl_LoaderSecondStepAddNew = (RelativeLayout) v.findViewById(R.id.rl_LoaderSecondStepAddNew);
    }

    private void callApi() {
        LanteFenApis apis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        // A LinkedHashMap keeps the four parameters in insertion order whenever the map is
        // iterated.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_phase", "0");
        hashMap.put("_offset", "0");

        // Whole seconds, e.g. 12,345 ms gives 12; the same value is stored in
        // HttpConstant.TimeStamp and sent with the request.
        long unixTime = System.currentTimeMillis() / 1000L;
        String nTimeStamp = String.valueOf(unixTime);
        HttpConstant.TimeStamp = nTimeStamp;
        // The signature is computed over these parameters and this timestamp.
        new AuthenticationClass(context).testApiCall(hashMap);
        // Read only after testApiCall, which leaves its result in this shared static field.
        String Signature = HttpConstant.Signature;
        if (Signature.isEmpty()) {
            Signature = "";
        }
        String token = "";
        // The token stays empty when none is stored.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<PlmContacts> register_observable = apis.callUncatprospects("YOUR_AUTHORIZATION_KEY", Signature, String.valueOf(unixTime), token, hashMap);
        // No timeout is applied, so the loader stays until the stream completes or fails.
        register_observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PlmContacts>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Failures only hide the loader; the list keeps whatever adapter it had, none on
                // the first load.
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(PlmContacts response) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Only a success value of "1", compared ignoring case, replaces the adapter; any
                // other response leaves the list as it was.
                if (response.getSuccess().equalsIgnoreCase("1")) {
                    contactList = response.getPlmmenu();
                    prospectAdapter = new ProspectAdapter(appCompatActivity, context, contactList);
                    prospects_uncat_recylerview.setAdapter(prospectAdapter);
                    prospects_uncat_recylerview.setNestedScrollingEnabled(false);
                }
            }
        });
        // Runs right after subscribing. Callbacks arrive on the main thread after this method
        // returns, so they hide the loader shown here. When offline, the loader keeps its layout
        // visibility and the request still runs.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
