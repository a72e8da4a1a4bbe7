/*
 * Fetches the video brochure gallery from the server each time the view is created and shows it in
 * a recycler list. callVedioAPI collects the request parameters, records a shared timestamp in
 * HttpConstant, and passes the map to AuthenticationClass.testApiCall before
 * HttpConstant.Signature is read. It then adds the stored auth token and subscribes to
 * callBusinessPresentation. The request runs on a new thread and its callbacks run on the main
 * thread, where they set the adapter and hide or show the loader.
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

import com.lantefen.Adapter.AdapterVideoBraouchers;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/******************
 * **     This class is used to show video brochures
 ******************/

public class VideoBrochures extends Fragment {

    private LanteFenApis lanteFenApis;
    AppCompatActivity appCompatActivity;
    Context context;
    View view;
    RecyclerView rv_list_pin;
    RelativeLayout rl_loader_vedio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_product_presentation, container, false);
        rl_loader_vedio = (RelativeLayout)view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView)view.findViewById(R.id.rv_product_representation);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));


        callVedioAPI();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity=(AppCompatActivity)activity;
    }


    void callVedioAPI()
    {
        // This needs the fragment to be attached and the application class to be
        // LanteFenApplication.
        lanteFenApis=((LanteFenApplication)getActivity().getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so the device id, user id and category come out
        // in the order they are put.
        HashMap<String, String> stringMap=new LinkedHashMap<>();
        stringMap.put("_deviceid", Constraints.deviceId);
        stringMap.put("_userid",Constraints.loginId);
        stringMap.put("_cat","video_brochure");

        // Milliseconds are divided down to whole seconds; for example, 12345678 ms becomes
        // "12345".
        long time= System.currentTimeMillis() / 1000;
        String timpstr=String.valueOf(time);
        // The same string goes into the static HttpConstant field and into the request below, so
        // both use one timestamp.
        HttpConstant.TimeStamp=timpstr;

        AuthenticationClass authenticationClass=new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(stringMap);
        if(!HttpConstant.Signature.isEmpty()){

        }else {
            HttpConstant.Signature = "";
        }

        Prefs mPrefs=new Prefs();
        String tocken="";
        // When no token has been saved, an empty token is sent.
        if(mPrefs.getPreferencesString(context,"auth_tocken")!=null){
            tocken=mPrefs.getPreferencesString(context,"auth_tocken");
        }else {
            tocken="";
        }

        // Callbacks are delivered on the main thread because they change views.
        lanteFenApis.callBusinessPresentation("YOUR_API_KEY",
                HttpConstant.Signature,timpstr,tocken,stringMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.
                mainThread()).subscribe(new Observer<BussinessPresentationResponse>() {
            @Override
            public void onCompleted() {
                // Completion hides the loader after a successful response.
                rl_loader_vedio.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_loader_vedio.setVisibility(View.GONE);
                // Any failure is reported to the user as a connectivity problem.
                Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
            }

            @Override
            public void onNext(BussinessPresentationResponse bussinessPresentationResponse) {
                // Only the success value "1" fills the list; a null or empty gallery leaves the
                // recycler without an adapter.
                if(bussinessPresentationResponse.getSuccess().equals("1")){

                    rl_loader_vedio.setVisibility(View.GONE);
                    List<BussinessPresentationResponseGallery> list = bussinessPresentationResponse.getGallery();
                    if(list!=null){
                        if(list.size()>0){
                            AdapterVideoBraouchers adapterPresentaion = new AdapterVideoBraouchers(context,
                                    list,appCompatActivity);
                            rv_list_pin.setAdapter(adapterPresentaion);
                        }
                    }

                }else {
                    // Any other success value makes the loader visible; a following onCompleted
                    // hides it again.
                    rl_loader_vedio.setVisibility(View.VISIBLE);
                    bussinessPresentationResponse.getResponse_msg();
                }
            }
        });

        // This check runs after subscribing, and the request goes out either way. Main-thread
        // callbacks are posted to the main looper, so they cannot run before this method returns,
        // and the loader shown here is hidden later by those callbacks.
        if (Utils.isInternetConnected(getActivity()))
        {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        }
        else
        {
            Utils.showSnackBar(getActivity(), view, "check internet connection");
        }

    }
}
