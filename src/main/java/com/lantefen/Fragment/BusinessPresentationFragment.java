/*
 * Fetches the business presentation gallery from the server and shows it in a vertical list.
 * onCreateView inflates the layout, gives the RecyclerView a LinearLayoutManager and calls
 * callVedioAPI, which builds the request parameters, takes a fresh timestamp and sends the
 * request. The response is handled on the main thread, and a successful response with a non-empty
 * gallery gets an AdapterBusinessPresentation. The loader overlay is shown while the request runs
 * and hidden when it completes or fails. The subscription is kept in a field so onDestroyView can
 * cancel it before the views are released.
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

import com.lantefen.Adapter.AdapterBusinessPresentation;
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

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessPresentationFragment extends Fragment {

    Context context;
    AppCompatActivity appCompatActivity;
    View view;

    private LanteFenApis lanteFenApis;
    /**
     * Holds the running request so onDestroyView can cancel it; stays null until callVedioAPI has
     * run.
     */
    private Subscription subscription;

    RelativeLayout rl_loader_vedio;
    RecyclerView rv_list_pin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_product_presentation, container, false);

        rl_loader_vedio = (RelativeLayout) view.findViewById(R.id.rl_loader_vedio);

        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);

        // Uses the activity stored by onAttach(Activity), so that overload must have run before
        // the view is created.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));

        callVedioAPI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops the callbacks below from touching rl_loader_vedio or rv_list_pin
        // after the view is torn down.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // This overload fills context while the Activity overload fills appCompatActivity; the
        // code uses both fields, so both must have run.
        context = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    void callVedioAPI() {

        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();

        // A LinkedHashMap keeps insertion order, so anything that walks the map sees _deviceid,
        // _userid, _cat in that order.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_cat", "business_presentation");

        // current time in seconds
        String currentTimeSeconds = String.valueOf(System.currentTimeMillis() / 1000);
        // The same seconds value goes into the shared HttpConstant.TimeStamp and into the request
        // below, so both agree; for example 12345678 ms becomes "12345".
        HttpConstant.TimeStamp = currentTimeSeconds;

        AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
        // Runs after TimeStamp is set and before HttpConstant.Signature is read below, so this
        // order must be kept.
        auth.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        //Get the saved value from preferences
        Prefs prefs_obj = new Prefs();
        // Falls back to an empty token when nothing is stored under "auth_tocken".
        String authToken = prefs_obj.getPreferencesString(context, "auth_tocken") != null ? prefs_obj.getPreferencesString(context, "auth_tocken") : "";

        // The network work runs on a new thread and the results come back on the main thread, so
        // the callbacks can change views directly.
        subscription = lanteFenApis.callBusinessPresentation("YOUR_API_KEY", HttpConstant.Signature, currentTimeSeconds, authToken, params)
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
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(BussinessPresentationResponse response) {
                        // Only a success value of exactly "1" fills the list; any other value
                        // keeps the loader visible and shows no message.
                        if (response.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);

                            List<BussinessPresentationResponseGallery> list = response.getGallery();
                            // A null or empty gallery leaves the RecyclerView without an adapter.
                            if (list != null && list.size() > 0) {
                                AdapterBusinessPresentation adapterProductRepresentation = new AdapterBusinessPresentation(context, list, appCompatActivity);
                                rv_list_pin.setAdapter(adapterProductRepresentation);
                            }
                        } else {
                            rl_loader_vedio.setVisibility(View.VISIBLE);
                            response.getResponse_msg();
                        }
                    }
                });

        // Results are posted to the main thread, so they arrive after this method returns and
        // their GONE is applied after this VISIBLE. When offline the request is still sent, and
        // onError hides the loader.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getActivity(), view, "check internet connection");
        }
    }

}
