/*
 * Shows a list of upcoming videos fetched from the server and, when the response turns on a
 * language filter, a spinner that narrows that list on the device. onCreateView inflates the
 * layout and calls callVedioAPI once; the RxJava response is handled on the main thread, where it
 * stores the full list in the list field and then either builds the spinner through setSpinner or
 * fills the RecyclerView directly. Choosing a spinner entry never calls the server again: it
 * filters the stored list by each video's language string. The onAttach overrides store the
 * context and activity that the layout manager and adapters use later.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lantefen.Adapter.AdapterUpcommingVideo;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Model.VedioMain.Vedios;
import com.lantefen.Model.VedioMain.VediosProductVideo;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpComingVideoFragment extends Fragment {
    Context context;

    AppCompatActivity appCompatActivity;
    Spinner sp_traing;
    RecyclerView rv_list_pin;
    View view;
    String[] Product_Lang;
    LinearLayout ll_spinner;
    /**
     * list holds the full video list from the last successful response; videoList holds the subset
     * that matches the selected language.
     */
    List<VediosProductVideo> list, videoList;
    SpinnerPlacementAdapter adapter1;
    RelativeLayout rl_loader_vedio;
    private LanteFenApis lanteFenApis;
    SpinnerModel spinnerModel;
    String cat = "", catId = "";
    List<SpinnerModel> stringList;
    /**
     * Stays true until the first successful response that carries languages, so the spinner and
     * its listener are built only once even if the response handler runs again.
     */
    boolean isfirstTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_written_testimonial, container, false);
        ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);

        sp_traing = (Spinner) view.findViewById(R.id.sp_traing);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);
        rl_loader_vedio = (RelativeLayout) view.findViewById(R.id.rl_loader_vedio);
        // appCompatActivity is already set here, because onAttach runs before onCreateView in the
        // fragment lifecycle.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));

        callVedioAPI(cat);
        // With nested scrolling off, the list scrolls together with its enclosing scroll container
        // instead of scrolling on its own.
        rv_list_pin.setNestedScrollingEnabled(false);
        return view;
    }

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

    /**
     * Builds the spinner items as an "All" entry at index 0 followed by the server languages, so
     * index 0 means no filter; for example, languages English and Hindi give All, English, Hindi,
     * and position 2 selects Hindi. It is called only from the response handler, after stringList
     * has been filled with at least one language.
     */
    public void setSpinner() {
        final List<SpinnerModel> testimonialInfoList = new ArrayList<>();
        if (stringList.size() > 0) {
            spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement("All");
            testimonialInfoList.add(spinnerModel);
            testimonialInfoList.addAll(stringList);
        }
        adapter1 = new SpinnerPlacementAdapter(context, R.layout.custom_spinner, testimonialInfoList);

        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Spinner also reports its initial selection after setAdapter, so position 0
                // ("All") shows the whole list as soon as the spinner is built.
                spinnerModel = testimonialInfoList.get(position);
                cat = spinnerModel.getPlacement();
                videoList = new ArrayList<>();
                // The match ignores case and skips videos with no language, so "english" selects a
                // video tagged "English". A fresh videoList and adapter are created on each
                // selection.
                if (!cat.equalsIgnoreCase("All")) {
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String lan = list.get(i).getVideo_Lang();
                            if (lan != null && lan.equalsIgnoreCase(cat)) {
                                videoList.add(list.get(i));
                            }
                        }
                        AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, videoList, appCompatActivity);
                        rv_list_pin.setAdapter(adapterProductVideo);
                    } else {
                        // When no videos are stored, the RecyclerView keeps whatever adapter it
                        // had and only a snackbar is shown.
                        Utils.showSnackBar(context, view, "No More Videos");
                    }
                } else {
                    AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, list, appCompatActivity);
                    rv_list_pin.setAdapter(adapterProductVideo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /*Vedio API call */
    void callVedioAPI(String cat) {
        // The loader is hidden again in onCompleted, in onError, and on a successful response in
        // onNext.
        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        final HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // The request timestamp is in whole seconds; for example, 1234567 ms becomes 1234.
        long unixTime = System.currentTimeMillis() / 1000L;
        // HttpConstant.TimeStamp and HttpConstant.Signature are static fields shared across
        // callers, so TimeStamp is set before ob.testApiCall(params) and Signature is read after
        // it, and the same unixTime goes into the request.
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass ob = new AuthenticationClass(appCompatActivity);
        ob.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs pref = new Prefs();
        String token = "";
        // The stored auth token is sent when present; otherwise an empty token is sent.
        if (pref.getPreferencesString(context, "auth_tocken") != null) {
            token = pref.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }
        // The request runs on a new thread and the callbacks run on the main thread, so they can
        // change views directly; no timeout is set on this request.
        lanteFenApis.callVedioAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Vedios>() {
            @Override
            public void onCompleted() {
                rl_loader_vedio.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_loader_vedio.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Vedios profile) {
                String success = profile.getSuccess();
                // Only a success value of "1" updates the screen; any other value just logs the
                // server message.
                if (success.equals("1")) {
                    rl_loader_vedio.setVisibility(View.GONE);

                    list = profile.getUpcomingBrand();
                    // A filter flag of 1 shows the spinner row and wraps each returned language in
                    // a SpinnerModel. In this branch the RecyclerView is filled by the spinner's
                    // selection callback, not here.
                    if (profile.getCorporate_Lang_Filter() == 1) {
                        ll_spinner.setVisibility(View.VISIBLE);
                        stringList = new ArrayList<>();
                        String[] str = profile.getCorporate_Lang();
                        for (int i = 0; str != null && i < str.length; i++) {
                            SpinnerModel spinnerModel = new SpinnerModel();
                            spinnerModel.setPlacement(str[i]);
                            stringList.add(spinnerModel);
                        }
                        if (str != null && str.length > 0) {
                            if (str != null) {
                                if (isfirstTime) {
                                    isfirstTime = false;
                                    setSpinner();
                                }
                            }
                        }
                    } else {
                        ll_spinner.setVisibility(View.GONE);
                        // Without the language filter the adapter is bound only when the list has
                        // items, so an empty response leaves the RecyclerView as it was.
                        if (list != null && list.size() > 0) {
                            AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, list, appCompatActivity);
                            rv_list_pin.setAdapter(adapterProductVideo);
                        }
                    }
                } else {
                    Log.e("response_msg", profile.getResponse_msg());
                }
            }
        });
        Utils.isInternetConnected(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
