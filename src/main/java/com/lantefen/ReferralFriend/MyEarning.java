/*
 * Fetches the signed-in user's referrals from the server and lists them. onAttach keeps the host
 * activity and context, and onCreateView inflates the layout and immediately calls
 * requestToserver. That call builds the request, runs it on a new thread and delivers the response
 * on the main thread to setData. setData attaches a MyEarningAdapter only when the list is
 * non-empty. onDestroyView cancels the subscription so a late response cannot reach views that no
 * longer exist.
 */
package com.lantefen.ReferralFriend;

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
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEarning extends Fragment {


    View rootView;
    AppCompatActivity appCompatActivity;
    TextView referralCode;
    LanteFenApis lanteFenApis;
    RecyclerView recyclerView;
    MyEarningAdapter inpAdapter;
    Subscription subscription;
    Context mContext;

    Prefs prefs = new Prefs();


    /**
     * The base onAttach(Context) calls this overload when the fragment is hosted by an activity,
     * so appCompatActivity is set before requestToserver uses it; the host must be an
     * AppCompatActivity or the cast fails.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        appCompatActivity = (AppCompatActivity) context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = (Context) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myearning, container, false);
        referralCode = (TextView) rootView.findViewById(R.id.refercode);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.myeditrecycler);

        requestToserver();
        return rootView;
    }


    /**
     * Builds the parameters, timestamp, signature and token, then subscribes to the referral list
     * call.
     */
    private void requestToserver() {
        lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();


        // LinkedHashMap keeps insertion order, so wherever the map is walked the parameters come
        // out as _deviceid then _userid.
        HashMap<String, String> testParams1 = new LinkedHashMap<>();
        testParams1.put("_deviceid", Constraints.deviceId);
        testParams1.put("_userid", Constraints.loginId);

        // Seconds since the epoch, e.g. 12345678 ms becomes 12345. It is published in the shared
        // HttpConstant.TimeStamp before the AuthenticationClass call, and the same value is sent
        // with the request so both agree.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(testParams1);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String auth_tocken = "";
        // If no token is stored, the request goes out with an empty token string.
        if (prefs.getPreferencesString(mContext, "auth_tocken") != null) {

            auth_tocken = prefs.getPreferencesString(mContext, "auth_tocken");
        }

        // HttpConstant.Signature is read only after testApiCall has run, so those two steps must
        // keep this order.
        Observable<ReferralFriendList> observable = lanteFenApis.refferalFriendList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_tocken, testParams1);
        // The network call runs on a new thread and results are observed on the main thread, which
        // setData needs because it touches views.
        subscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReferralFriendList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReferralFriendList referralFriendList) {
                        setData(referralFriendList.getReferrals(),1);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is torn down stops onNext from calling setData on a
        // destroyed RecyclerView.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public void setData(List<ReferralFriendListReferrals> referalList, int flag) {
        // A null or empty list leaves the RecyclerView without an adapter, so it shows nothing.
        if (referalList != null && referalList.size() > 0) {

            inpAdapter = new MyEarningAdapter(getActivity(), referalList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(inpAdapter);

        }
    }
}
