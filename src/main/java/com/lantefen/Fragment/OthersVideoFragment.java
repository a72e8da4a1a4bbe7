/*
 * Requests the same video listing as the media screen but displays the response's "others" entries
 * in a RecyclerView, with an optional language spinner for filtering. onCreateView binds the views
 * and calls callVedioAPI; its onNext keeps getOthers() in list and, if the response enables the
 * language filter, builds stringList and calls setSpinner once for this view, otherwise it shows
 * list at once. Spinner selections then filter list by each video's language. The fragment must be
 * attached first, because context and appCompatActivity feed the layout manager, the request and
 * every adapter.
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

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OthersVideoFragment extends Fragment {

    RecyclerView rv_list_pin;
    private LanteFenApis lanteFenApis;
    RelativeLayout rl_loader_vedio;
    Context context;
    AppCompatActivity appCompatActivity;
    View view;
    /**
     * Others list from the last successful response; spinner selections filter from it, and it is
     * null before any response arrives.
     */
    List<VediosProductVideo> list;
    /**
     * New filtered list built on every selection other than "All".
     */
    List<VediosProductVideo> videoList;
    LinearLayout ll_spinner;
    Spinner sp_traing;
    SpinnerPlacementAdapter adapter1;
    /**
     * Spinner languages from the latest response; must be filled before setSpinner runs.
     */
    List<SpinnerModel> stringList;
    String[] Product_Lang;
    SpinnerModel spinnerModel;
    String cat = "";
    String catId = "";
    /**
     * Limits spinner construction to once per view; onCreateView sets it back to true so a new
     * view gets its spinner again.
     */
    boolean isfirstTime = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_written_testimonial, container, false);
        ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);
        sp_traing = (Spinner) view.findViewById(R.id.sp_traing);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);
        rl_loader_vedio = (RelativeLayout) view.findViewById(R.id.rl_loader_vedio);
        // Depends on onAttach having stored the activity before the view is created.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        rv_list_pin.setNestedScrollingEnabled(false);
        isfirstTime = true;
        callVedioAPI(cat);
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
        // Throws ClassCastException if the host is not an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) activity;
    }

    //set Spinner view
    public void setSpinner() {
        final List<SpinnerModel> testimonialInfoList = new ArrayList<>();
        // With languages French and German the entries become All, French, German; with none the
        // spinner gets no entries at all.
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
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                spinnerModel = testimonialInfoList.get(i);
                cat = spinnerModel.getPlacement();
                videoList = new ArrayList<VediosProductVideo>();
                // Case is ignored, so "french" matches a "French" selection; videos whose language
                // is null are dropped.
                if (!cat.equalsIgnoreCase("All")) {
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            String video_lang = list.get(j).getVideo_Lang();
                            if (video_lang != null && video_lang.equalsIgnoreCase(cat)) {
                                videoList.add(list.get(j));
                            }
                        }
                        rv_list_pin.setAdapter(new AdapterUpcommingVideo(context, videoList, appCompatActivity));
                    } else {
                        // This view is the selected spinner item passed to the listener, not the
                        // fragment root; the previous list remains shown.
                        Utils.showSnackBar(context, view, "No More Videos");
                    }

                } else {
                    // "All" puts the full others list back without filtering.
                    rv_list_pin.setAdapter(new AdapterUpcommingVideo(context, list, appCompatActivity));
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });
    }

    void callVedioAPI(final String cat) {
        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) (getActivity().getApplication())).getLanteFenApi();
        // Insertion order of the device and user parameters is kept by LinkedHashMap.
        HashMap<String, String> mHashMap = new LinkedHashMap<>();
        mHashMap.put("_deviceid", Constraints.deviceId);
        mHashMap.put("_userid", Constraints.loginId);
        // Seconds since the epoch, e.g. 9,999 ms gives 9; the shared HttpConstant.TimeStamp and
        // the time argument get this same value.
        long unixTime = System.currentTimeMillis() / 1000 ;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(mHashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs pre = new Prefs();
        String tocken;
        // An absent token preference becomes an empty string.
        if (pre.getPreferencesString(context, "auth_tocken") != null) {
            tocken = pre.getPreferencesString(context, "auth_tocken");
        } else {
            tocken = "";
        }
        String version = "YOUR_API_KEY";
        String time = String.valueOf(unixTime);
        // The signature is read from the shared HttpConstant field only after testApiCall has run.
        Observable<Vedios> stringObservable = lanteFenApis.callVedioAPi(version, HttpConstant.Signature, time, tocken, mHashMap);

        // Work happens on a fresh background thread and results come back on the main thread,
        // where the view updates below are allowed.
        stringObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Vedios>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the loader here and in onCompleted covers both failed and
                        // finished requests.
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Vedios vedios) {
                        // Anything other than a success value of "1" only logs the server's
                        // message and leaves the list as it was.
                        if (vedios.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);
                            list = vedios.getOthers();
                            // With the filter flag at 1 the RecyclerView is filled through the
                            // spinner's selection callback; otherwise the spinner is hidden and
                            // the full list is shown.
                            if (vedios.getCorporate_Lang_Filter() == 1) {
                                ll_spinner.setVisibility(View.VISIBLE);
                                stringList = new ArrayList<SpinnerModel>();
                                String[] corporate_Lang = vedios.getCorporate_Lang();
                                // The loop runs zero times when the language array is null,
                                // leaving stringList empty.
                                for (int item = 0; corporate_Lang != null && item < corporate_Lang.length; item++) {
                                    SpinnerModel model = new SpinnerModel();
                                    model.setPlacement(corporate_Lang[item]);
                                    stringList.add(model);
                                }
                                if (corporate_Lang != null && corporate_Lang.length > 0) {
                                    if (corporate_Lang != null) {
                                        // Builds the spinner only once per fragment view.
                                        // Later responses refresh stringList but not the spinner
                                        // entries.
                                        if (isfirstTime == true) {
                                            isfirstTime = false;
                                            setSpinner();
                                        }

                                    }
                                }
                            } else {
                                ll_spinner.setVisibility(View.GONE);
                                // No adapter is set when the others list is null or empty.
                                if (list != null && list.size() > 0) {
                                    rv_list_pin.setAdapter(new AdapterUpcommingVideo(context, list, appCompatActivity));
                                }
                            }

                        } else {
                            Log.e("response_msg", vedios.getResponse_msg());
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
