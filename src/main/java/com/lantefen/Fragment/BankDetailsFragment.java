/*
 * A fragment that loads the user's profile from the server and shows its bank fields: bank name,
 * address, account number, account holder name, IFSC code and PAN. onAttach captures the context
 * and the activity, and onCreateView then binds the views and sends the request. A loader is shown
 * while the request is pending and swapped for the details panel when it finishes. Both outcomes
 * of a response call bottomGone on the host, so the fragment must be hosted by ProfileActivity.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Profile.ProfileMain;
import com.lantefen.ProfileActivity;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankDetailsFragment extends Fragment {
    Context context;
    AppCompatActivity appCompatActivity;
    CoordinatorLayout cl_personal_detail;
    RelativeLayout rl_loader_personal_detail;
    LinearLayout ll_bank_detail;
    TextView tv_bankname;
    TextView tv_BankAddress;
    TextView tv_accountno;
    TextView tv_nameonacc;
    TextView tv_ifsccode;
    TextView tv_pancard;
    /**
     * Fetched from the application object on every callProfileAPI call.
     */
    private LanteFenApis lanteFenApis;

    public BankDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_bank_details, container, false);
        // initViews runs before callProfileAPI because the response callbacks write into the views
        // it binds.
        if (v != null) {
            initViews(v);
            callProfileAPI();
        }
        return v;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    /**
     * Binds the fields of the frag_bank_details layout; the view ids must exist there, or the
     * fields stay null.
     */
    void initViews(View view){
        cl_personal_detail=(CoordinatorLayout)view.findViewById(R.id.cl_personal_detail);
        rl_loader_personal_detail=(RelativeLayout)view.findViewById(R.id.rl_loader_personal_detail);
        ll_bank_detail=(LinearLayout)view.findViewById(R.id.ll_bank_detail);
        tv_bankname=(TextView)view.findViewById(R.id.tv_bankname);
        tv_BankAddress=(TextView)view.findViewById(R.id.tv_BankAddress);
        tv_accountno=(TextView)view.findViewById(R.id.tv_accountno);
        tv_ifsccode=(TextView)view.findViewById(R.id.tv_ifsccode);
        tv_nameonacc=(TextView)view.findViewById(R.id.tv_nameonacc);
        tv_pancard=(TextView)view.findViewById(R.id.tv_pancard);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }
    /**
     * Uses the same request recipe as the other screens: device and user ids, a seconds timestamp
     * stored in HttpConstant, the signature produced by AuthenticationClass, and the stored
     * "auth_tocken" or an empty token.
     */
    void callProfileAPI() {
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass encrypt = new AuthenticationClass(appCompatActivity);
        encrypt.testApiCall(params);   // generate Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        Prefs prefs = new Prefs();
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            token = prefs.getPreferencesString(context, "auth_tocken");
        lanteFenApis.callProfileAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), token, params).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileMain>() {
                    @Override
                    public void onCompleted() {
                        // On completion the loader is replaced by the details panel, whatever
                        // onNext chose.
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        ll_bank_detail.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still reveals the details panel, left with whatever
                        // text it had, along with a snackbar.
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        ll_bank_detail.setVisibility(View.VISIBLE);
                        Utils.showSnackBar(getActivity(), cl_personal_detail, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(ProfileMain response) {
                        // The cast of context requires the host activity to be ProfileActivity;
                        // bottomGone is called on success and on failure alike.
                        if (response.getSuccess().equals("1")) {
                            ((ProfileActivity)context).bottomGone();
                            rl_loader_personal_detail.setVisibility(View.GONE);
                            ll_bank_detail.setVisibility(View.VISIBLE);
                            // Without profile data the loader is hidden, but the text fields keep
                            // their layout defaults.
                            if (response.getProfileData() != null) {
                                tv_bankname.setText(response.getProfileData().getBankname());
                                tv_BankAddress.setText(response.getProfileData().getBankAddress());
                                tv_accountno.setText(response.getProfileData().getAccountno());
                                tv_nameonacc.setText(response.getProfileData().getNameonacc());
                                tv_pancard.setText(response.getProfileData().getPancard());
                                tv_ifsccode.setText(response.getProfileData().getIfsccode());
                            }
                        } else {
                            ((ProfileActivity)context).bottomGone();
                            // A non-success response keeps the loader up and the details hidden
                            // until onCompleted swaps them back. The server message is only
                            // logged.
                            rl_loader_personal_detail.setVisibility(View.VISIBLE);
                            ll_bank_detail.setVisibility(View.GONE);
                            Log.e("response_msg",response.getResponseMsg());
                        }
                    }
                });

        // Callbacks come through the main thread after this method returns, so this initial
        // loading state is set before any result can change it. Offline, only a snackbar is shown,
        // and the already-sent request ends in onError.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            ll_bank_detail.setVisibility(View.GONE);
        } else {
            Utils.showSnackBar(getActivity(), cl_personal_detail, "check internet connection");
        }
    }
}
