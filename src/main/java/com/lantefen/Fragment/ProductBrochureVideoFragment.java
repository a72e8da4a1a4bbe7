/*
 * Loads video entries from the video endpoint, keeps the brochure list, and shows it in a
 * RecyclerView, with an optional language spinner that filters it. onCreateView builds the views
 * and starts callVedioAPI. Its main-thread callback stores the entries in list; when the corporate
 * language filter flag is 1 it builds stringList and calls setSpinner, otherwise it binds list
 * directly. The spinner listener then rebuilds the shown list from list on each selection, so
 * list, stringList and cat are shared between the network callback and the listener.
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
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductBrochureVideoFragment extends Fragment {

    View view;
    RecyclerView rv_list_pin;
    Context context;
    AppCompatActivity appCompatActivity;
    RelativeLayout rl_loader_vedio;
    /**
     * Label of the current spinner selection; "All" (any case) means no language filter.
     */
    String cat = "";
    LinearLayout ll_spinner;
    Spinner sp_traing;
    SpinnerPlacementAdapter adapter1;
    /**
     * Rebuilt on every spinner selection from the entries in list whose Video_Lang matches cat.
     */
    List<VediosProductVideo> videoList;
    String catId = "";
    SpinnerModel spinnerModel;
    /**
     * Brochure entries from the latest successful response; the spinner listener filters this
     * list.
     */
    List<VediosProductVideo> list;
    /**
     * One SpinnerModel per language name from the latest response that had the filter enabled;
     * setSpinner reads it.
     */
    List<SpinnerModel> stringList;
    private LanteFenApis lanteFenApis;
    boolean isfirstTime = true;

    String[] Product_Lang;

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
        rl_loader_vedio = view.findViewById(R.id.rl_loader_vedio);
        // Uses the activity stored by onAttach(Activity), which runs while attaching and so before
        // onCreateView.
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        // Stops the RecyclerView from taking part in nested scrolling with an enclosing scrolling
        // parent.
        rv_list_pin.setNestedScrollingEnabled(false);

        // Reset on each new view, so the first response after a view is recreated installs a
        // spinner on the new Spinner widget.
        isfirstTime = true;
        callVedioAPI(cat);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the spinner choices as "All" followed by every stringList entry, then installs the
     * filtering listener. stringList must be non-null; if it is empty, the adapter gets an empty
     * list and no "All" entry. Example: languages English and Hindi give All, English, Hindi;
     * choosing position 2 sets cat to Hindi and shows only entries whose Video_Lang equals hindi,
     * ignoring case.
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
        // A Spinner reports its initial selection to its listener, so position 0 ("All") normally
        // binds the full list soon after this.
        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // testimonialInfoList is the same list the adapter holds, so position indexes it
                // directly.
                spinnerModel = testimonialInfoList.get(position);
                cat = spinnerModel.getPlacement();
                videoList = new ArrayList<>();

                if (!cat.equalsIgnoreCase("All")) {

                    if ((list != null) && (list.size() > 0)) {

                        for (int i = 0; i < list.size(); i++) {
                            String v = list.get(i).getVideo_Lang();
                            // Entries with no Video_Lang never match a language and appear only
                            // under "All".
                            if (v != null) {
                                if (v.equalsIgnoreCase(cat)) {
                                    videoList.add(list.get(i));

                                }
                            }
                        }
                        // The adapter is replaced even when no entry matched, which shows an empty
                        // list.
                        AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, videoList, appCompatActivity);
                        rv_list_pin.setAdapter(adapterProductVideo);
                    } else {
                        // With no entries loaded, the current adapter stays and only a snack bar
                        // is shown.
                        Utils.showSnackBar(context, view, "No More Videos");
                    }


                } else {

                    // "All" shows list unfiltered.
                    AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, list, appCompatActivity);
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
     * Builds the request parameters, gets the signature from AuthenticationClass, and subscribes
     * to the video call; the response handling drives both the spinner and the list.
     */
    void callVedioAPI(String category) {

        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        long millis = System.currentTimeMillis();
        // Whole seconds, for example 12345678 ms gives 12345; the same value is stored in
        // HttpConstant.TimeStamp before testApiCall and sent as the timestamp argument.
        long secs = millis / 1000;
        HttpConstant.TimeStamp = String.valueOf(secs);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        Prefs pref = new Prefs();

        // Falls back to an empty token when none is stored in preferences.
        String tocken = pref.getPreferencesString(context, "auth_tocken") != null ? pref.getPreferencesString(context, "auth_tocken") : "";

        // The request runs on a new thread and callbacks arrive on the main thread, so they may
        // update views.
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
                        // Errors only hide the loader; nothing is shown to the user.
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Vedios v) {

                        // Only a success value of "1" updates the list; any other value is logged
                        // below.
                        if (v.getSuccess().equals("1")) {
                            rl_loader_vedio.setVisibility(View.GONE);


                            list = v.getProductsVideoBrochure();

                            // A flag of 1 shows the spinner, and videos are then bound through its
                            // selection instead of directly.
                            if(v.getCorporate_Lang_Filter() == 1){

                                ll_spinner.setVisibility(View.VISIBLE);

                                stringList = new ArrayList<>();

                                String[] Product_Lang = v.getCorporate_Lang();

                                // The null check in the loop condition makes a null language array
                                // yield an empty stringList.
                                for(int i = 0; Product_Lang != null && i<Product_Lang.length; i++){
                                    SpinnerModel spinnerModel = new SpinnerModel();
                                    spinnerModel.setPlacement(Product_Lang[i]);
                                    stringList.add(spinnerModel);
                                }

                                    // isfirstTime limits setSpinner to the first response that
                                    // brings languages for the current view. A later response
                                    // still updates list and stringList, but the existing spinner
                                    // and listener stay.
                                    if (Product_Lang != null && Product_Lang.length > 0 && isfirstTime) {
                                        isfirstTime = false;
                                        setSpinner();
                                    }


                                }else {
                                ll_spinner.setVisibility(View.GONE);


                                // An empty or missing list leaves whatever adapter was bound
                                // before.
                                if ((list != null) && (list.size() > 0)) {
                                    AdapterUpcommingVideo adapterProductVideo = new AdapterUpcommingVideo(context, list, appCompatActivity);
                                    rv_list_pin.setAdapter(adapterProductVideo);
                                }


                            }


                        } else {
                            Log.e("response_msg", v.getResponse_msg());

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
