/*
 * Requests the gallery for the "product_presentation" category from the business presentation
 * endpoint and lists it. onCreateView inflates the layout and sets up the RecyclerView;
 * onViewCreated then calls callVedioAPI, whose main-thread callback binds an
 * AdapterProductPresentation when the gallery is non-empty. The loader is hidden on completion or
 * error and shown after subscribing when a connection is reported.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantefen.Adapter.AdapterProductPresentation;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Download.BussinessPresentationResponse;
import com.lantefen.Model.Download.BussinessPresentationResponseGallery;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductPresentationFragment extends Fragment {

    View view;
    RecyclerView rv_list_pin;
    Context context;
    AppCompatActivity appCompatActivity;
    RelativeLayout rl_loader_vedio;


    private LanteFenApis lanteFenApis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_product_presentation, container, false);
        rl_loader_vedio = view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);
        // Relies on appCompatActivity, set by onAttach(Activity) during attachment, before
        // onCreateView.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here so rl_loader_vedio and rv_list_pin already exist when the callbacks touch
        // them.
        callVedioAPI();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }


    /**
     * Signs and sends the gallery request; the timestamp string, the signature and the stored
     * token travel with the parameter map.
     */
    void callVedioAPI() {

        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // Selects the presentation category from the shared endpoint.
        map.put("_cat", "product_presentation");

        long millis = System.currentTimeMillis();
        // Seconds since the epoch, for example 12345678 ms gives 12345; the same value is stored
        // in HttpConstant.TimeStamp and sent as the timestamp argument.
        long secs = millis / 1000;
        HttpConstant.TimeStamp = String.valueOf(secs);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        Prefs pref = new Prefs();

        // Empty string when no token is stored.
        String tocken = pref.getPreferencesString(context, "auth_tocken") != null ? pref.getPreferencesString(context, "auth_tocken") : "";


        // Work runs on a new thread; results and errors are delivered on the main thread, so the
        // callbacks may update views.
        lanteFenApis.callBusinessPresentation("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(secs), tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BussinessPresentationResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        Utils.showSnackBar(getActivity(), view,"Low or no internet connection!");
                    }

                    @Override
                    public void onNext(BussinessPresentationResponse v) {

                        if (v.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);

                            List<BussinessPresentationResponseGallery> list = v.getGallery();
                            // A null or empty gallery leaves the previous adapter, if any, in
                            // place.
                            if ((list != null) && (list.size() > 0)) {


                                AdapterProductPresentation adapterProductPresentation = new AdapterProductPresentation(context, list, appCompatActivity);
                                rv_list_pin.setAdapter(adapterProductPresentation);

                            }

                        } else {
                            // On a non-success code the loader is shown; a later onCompleted hides
                            // it again.
                            rl_loader_vedio.setVisibility(View.VISIBLE);

                            v.getResponse_msg();
                        }

                    }
                });

        // The request has already been issued either way; this only decides between showing the
        // loader and a connection snack bar.
        boolean isInternet = Utils.isInternetConnected(getActivity());
        if (isInternet) {
            rl_loader_vedio.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(getActivity(), view,"check internet connection");
        }
    }
}
