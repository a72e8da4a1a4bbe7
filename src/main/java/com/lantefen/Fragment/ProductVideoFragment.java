/*
 * Loads product videos from the video endpoint and shows them in a RecyclerView, with a language
 * spinner when the response enables the product language filter. onViewCreated starts
 * callVedioAPI; its main-thread callback stores the entries in list, rebuilds stringList and calls
 * setSpinner whenever languages arrive, and then binds the full list. The spinner listener filters
 * list by Video_Lang on each selection, so list, stringList, cat and adapterProductVideo are
 * shared between the callback and the listener.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lantefen.Adapter.AdapterProductVideo;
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
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductVideoFragment extends Fragment {

    View view;
    RecyclerView rv_list_pin;
    Context context;
    AppCompatActivity appCompatActivity;
    RelativeLayout rl_loader_vedio;
    /**
     * Current spinner label; "All" (any case) shows list unfiltered.
     */
    String cat = "";
    LinearLayout ll_spinner;
    SpinnerPlacementAdapter adapter1;
    List<VediosProductVideo> videoList;
    String catId = "";
    SpinnerModel spinnerModel;
    /**
     * Product videos from the latest successful response; the listener filters from this list.
     */
    List<VediosProductVideo> list;
    List<SpinnerModel> stringList;
    private LanteFenApis lanteFenApis;
    /**
     * The adapter currently bound to rv_list_pin, replaced on every bind.
     */
    AdapterProductVideo adapterProductVideo;
    boolean isfirstTime = true;
    Spinner sp_traing;


    String[] Product_Lang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_written_testimonial, container, false);
        ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);
        sp_traing = (Spinner) view.findViewById(R.id.sp_traing);
        rl_loader_vedio = view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);
        // Uses the activity stored by onAttach(Activity), which runs before onCreateView.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        // Keeps the RecyclerView out of nested scrolling with an enclosing scrolling parent.
        rv_list_pin.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once the view exists, because the callbacks update ll_spinner, sp_traing and the
        // list.
        callVedioAPI(cat);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds "All" plus one entry per stringList item and installs a listener that rebinds the
     * list on each selection. stringList must be non-null. Example: languages English and French
     * give All, English, French; position 1 sets cat to English and keeps only entries whose
     * Video_Lang equals it, ignoring case. Each call replaces both the adapter and the listener.
     */
    public void setSpinner() {
        List<SpinnerModel> testimonialInfoList = new ArrayList<>();
        if (stringList.size() > 0) {
            spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement("All");
            testimonialInfoList.add(spinnerModel);
            testimonialInfoList.addAll(stringList);
        }
        adapter1 = new SpinnerPlacementAdapter(context, R.layout.custom_spinner, testimonialInfoList);
        // A Spinner reports its initial selection, so "All" normally rebinds the full list once
        // this adapter is laid out.
        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerModel = testimonialInfoList.get(position);
                cat = spinnerModel.getPlacement();
                videoList = new ArrayList<>();

                if (!cat.equalsIgnoreCase("All")) {

                    if ((list != null) && (list.size() > 0)) {

                        for (int i = 0; i < list.size(); i++) {
                            String v = list.get(i).getVideo_Lang();
                            // Entries without Video_Lang show only under "All".
                            if (v != null) {
                                if (v.equalsIgnoreCase(cat)) {
                                    videoList.add(list.get(i));

                                }
                            }
                        }
                        // An empty match still replaces the adapter, which clears the list.
                        adapterProductVideo = new AdapterProductVideo(context, videoList, appCompatActivity);
                        rv_list_pin.setAdapter(adapterProductVideo);
                    } else {
                        // With no entries loaded, the previous adapter is kept and only a snack
                        // bar appears.
                        Utils.showSnackBar(context, view, "No More Videos");
                    }


                } else {

                    adapterProductVideo = new AdapterProductVideo(context, list, appCompatActivity);
                    rv_list_pin.setAdapter(adapterProductVideo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }


    /**
     * Signs the parameter map and subscribes to the video call; response handling fills list and
     * the spinner.
     */
    void callVedioAPI(String category) {

        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        long millis = System.currentTimeMillis();
        // Whole seconds, for example 12345678 ms gives 12345; stored in HttpConstant.TimeStamp
        // before testApiCall and sent as the timestamp.
        long secs = millis / 1000;
        HttpConstant.TimeStamp = String.valueOf(secs);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        Prefs pref = new Prefs();

        // Empty token when preferences hold none.
        String tocken = pref.getPreferencesString(context, "auth_tocken") != null ? pref.getPreferencesString(context, "auth_tocken") : "";

        // Network work runs on a new thread; callbacks run on the main thread.
        lanteFenApis.callVedioAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(secs), tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Vedios>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        // Errors hide the loader and show a connection snack bar.
                        Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(Vedios v) {

                        if (v.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);


                            list = v.getProductVideo();

                            // A flag of 1 shows the spinner; any other value hides it.
                            if(v.getProduct_Lang_Filter() == 1){

                                ll_spinner.setVisibility(View.VISIBLE);

                                stringList = new ArrayList<>();

                               String[] Product_Lang = v.getProduct_Lang();

                                // A null language array leaves stringList empty, and then
                                // setSpinner is not called.
                                for(int i = 0; Product_Lang != null && i<Product_Lang.length; i++){
                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(Product_Lang[i]);
                                    stringList.add(spinnerModel);
                                }

                                    // Runs on every successful response that has languages, so
                                    // each response rebuilds the spinner choices.
                                    if (Product_Lang != null && Product_Lang.length > 0) {

                                        setSpinner();


                                    }


                                }else {
                                ll_spinner.setVisibility(View.GONE);

                            }
                            
                            
                            // The full list is bound in both branches; with the spinner visible,
                            // its "All" selection binds the same entries again.
                            if((list != null) && (list.size() > 0)){
                                adapterProductVideo = new AdapterProductVideo(context, list, appCompatActivity);
                                rv_list_pin.setAdapter(adapterProductVideo);
                            }

                        } else {
                            // A non-success response hides the loader and keeps the current list.
                            rl_loader_vedio.setVisibility(View.GONE);

                            v.getResponse_msg();
                        }

                    }
                });

        // The loader is shown only when a connection is reported; otherwise a snack bar appears,
        // though the request was already sent.
        boolean isInternet = Utils.isInternetConnected(getActivity());
        if (isInternet) {
            rl_loader_vedio.setVisibility(View.VISIBLE);

        } else {
            Utils.showSnackBar(getActivity(), view,"check internet connection");
        }
    }

}
