/*
 * Loads the list of downloadable forms from the server and shows it as a vertical list. The two
 * onAttach methods store the host context and activity, and onCreateView then inflates the layout,
 * sets up the RecyclerView and starts the request in callVedioAPI. That method builds a parameter
 * map with category "download_form", puts the shared HttpConstant timestamp in place before
 * testApiCall, and subscribes to callBusinessPresentation. The reply arrives on the main thread,
 * where it hides the loader overlay and installs an AdapterForms over the gallery items, while a
 * stream error shows a snackbar.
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

import com.lantefen.Adapter.AdapterForms;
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

public class DownloadFormsFragment extends Fragment {
    View view;
    RecyclerView rv_list_pin;
    /**
     * Loading overlay: this method shows it after subscribing when a connection is present, and
     * onCompleted, onError or a successful onNext hide it.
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
        // appCompatActivity is already set here because attachment always happens before
        // onCreateView, and the manager lays the forms out top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
        rv_list_pin.setLayoutManager(linearLayoutManager);
        // The request is started on every view creation, so coming back to this fragment after its
        // view was destroyed fetches the list again.
        callVedioAPI();
        return view;
    }

    /**
     * The support Fragment also forwards this call to onAttach(Activity) when the host is an
     * activity, so both context and appCompatActivity get filled.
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
        // LinkedHashMap keeps insertion order, so testApiCall and the request both see _deviceid,
        // _userid, _cat in that order.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_cat", "download_form");
        long time = System.currentTimeMillis();
        // Integer division truncates milliseconds to whole seconds, for example 1234567890 ms
        // becomes the string "1234567".
        String tsLong = String.valueOf(time / 1000);
        // The shared static is set before testApiCall runs, and the same tsLong is passed as the
        // request's timestamp argument, so both carry one value.
        HttpConstant.TimeStamp = tsLong;
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs prefs = new Prefs();
        String auth_tocken;
        // A missing stored token becomes an empty string, so the token argument passed to the API
        // is never null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }
        // The network work runs on a new thread and the callbacks run on the main thread, where
        // the views may be touched.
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
                        // Any error from the stream hides the loader and shows the same
                        // connectivity message, whatever its cause.
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(com.lantefen.Model.Download.BussinessPresentationResponse ebrouchersPresentationResponse) {
                        // Only an exact "1" counts as success and leads to the gallery being
                        // shown.
                        if (ebrouchersPresentationResponse.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);
                            List<BussinessPresentationResponseGallery> ebrouchersPresentationResponselist = ebrouchersPresentationResponse.getGallery();
                            // With a null or empty gallery no adapter is set, so the list stays
                            // blank and no message appears.
                            if (ebrouchersPresentationResponselist != null) {
                                if (ebrouchersPresentationResponselist.size() > 0) {
                                AdapterForms adapterEbrouchersPresentation = new AdapterForms(context, ebrouchersPresentationResponselist, appCompatActivity);
                                rv_list_pin.setAdapter(adapterEbrouchersPresentation);
                                }
                            }
                        } else {
                            // On any other status the loader is shown again, and it stays up
                            // unless onCompleted runs afterwards and hides it.
                            rl_loader_vedio.setVisibility(View.VISIBLE);
                            ebrouchersPresentationResponse.getResponse_msg();
                        }
                    }

                });
        // This runs right after subscribe and before any callback, because the callbacks are
        // posted to the main thread that is executing this method; so showing the loader here
        // cannot cover a result already delivered.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            // Without a connection the loader is not shown here and only a snackbar appears, even
            // though the request above has already been subscribed.
            Utils.showSnackBar(getActivity(), view, "check internet connection");
        }
    }



}
