/*
 * Fetches the e-brochure gallery from the server and lists it vertically. The host context and
 * activity are captured in onAttach, and onCreateView then inflates the shared presentation
 * layout, attaches a LinearLayoutManager and calls callVedioAPI. That method builds an ordered
 * parameter map with category "e_brochure", places the request timestamp in the shared
 * HttpConstant before testApiCall, reads the stored auth token, and subscribes to
 * callBusinessPresentation. Results come back on the main thread: a successful non-empty gallery
 * gets an AdapterEbrouchersPresentation, and errors show a snackbar, with the loader overlay
 * toggled along the way.
 */
package com.lantefen.Fragment;

import android.app.Activity;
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

import com.lantefen.Adapter.AdapterEbrouchersPresentation;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Download.BussinessPresentationResponseGallery;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EBrochures extends Fragment {
    View view;
    RecyclerView rv_list_pin;
    /**
     * Loader overlay made visible once the request is subscribed and the device is online, and
     * hidden again by onCompleted, onError or a successful onNext.
     */
    RelativeLayout rl_loader_vedio;
    Context context;
    AppCompatActivity appCompatActivity;
    private LanteFenApis lanteFenApis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_product_presentation, container, false);
        rl_loader_vedio = (RelativeLayout)view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView)view.findViewById(R.id.rv_product_representation);
        // onAttach has already stored appCompatActivity when this runs, so the layout manager gets
        // a non-null context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
        rv_list_pin.setLayoutManager(linearLayoutManager);
        // Each new view triggers a fresh request, so the brochures are fetched again whenever the
        // view is recreated.
        callVedioAPI();
        return view;
    }

    /**
     * In the support Fragment this overload also calls onAttach(Activity) for an activity host,
     * which is how both stored references get set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    void callVedioAPI() {
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        // Insertion order is kept, so the parameters stay ordered as _deviceid, _userid, _cat for
        // both testApiCall and the API call.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_cat", "e_brochure");
        long time = System.currentTimeMillis();
        // Milliseconds are truncated to seconds, so 1234567890 ms yields "1234567".
        String tsLong = String.valueOf(time / 1000);
        // Written to the shared static before testApiCall and reused as the explicit timestamp
        // argument, so both use the same second.
        HttpConstant.TimeStamp = tsLong;
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs prefs = new Prefs();
        String auth_tocken;
        // A token that is not stored falls back to an empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }
        // Subscribing on a new thread keeps the network off the main thread, and observeOn
        // delivers every callback back on it for view updates.
        lanteFenApis.callBusinessPresentation("YOUR_API_AUTHORIZATION_KEY", HttpConstant.Signature, String.valueOf(tsLong), auth_tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lantefen.Model.Download.BussinessPresentationResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        // Every stream error is reported with the same connection message, after
                        // the loader is hidden.
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(com.lantefen.Model.Download.BussinessPresentationResponse ebrouchersPresentationResponse) {
                        // Success requires the status to equal "1" exactly; only then is the
                        // gallery read.
                        if (ebrouchersPresentationResponse.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);
                            List<BussinessPresentationResponseGallery> ebrouchersPresentationResponselist = ebrouchersPresentationResponse.getGallery();
                            // A null or empty gallery leaves the RecyclerView without an adapter,
                            // so nothing is listed.
                            if (ebrouchersPresentationResponselist != null) {
                                if (ebrouchersPresentationResponselist.size() > 0) {
                                AdapterEbrouchersPresentation adapterEbrouchersPresentation = new AdapterEbrouchersPresentation(context, ebrouchersPresentationResponselist, appCompatActivity);
                                rv_list_pin.setAdapter(adapterEbrouchersPresentation);
                                }
                            }
                        } else {
                            // Any status other than "1" shows the loader, and it is hidden only if
                            // onCompleted follows.
                            rl_loader_vedio.setVisibility(View.VISIBLE);
                            ebrouchersPresentationResponse.getResponse_msg();
                        }
                    }
                });
        // Because the callbacks are queued onto the main thread that is running this method, this
        // check always runs before any of them, so a delivered result can still hide the loader
        // afterwards.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            // Offline, the loader is left as it was and a snackbar is shown, while the subscribed
            // request carries on.
            Utils.showSnackBar(getActivity(), view, "check internet connection");
        }
    }

}
