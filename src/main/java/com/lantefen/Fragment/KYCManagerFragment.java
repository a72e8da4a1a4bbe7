package com.lantefen.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.KYCManagerAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.KYCManager.KYCManagerMain;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The "KYC FORM" tab of KYCManagerActivity: the member's KYC forms from kyc_form.php, pending ones
 * to upload and uploaded ones with their verification state, and the blank form to download.
 */
public class KYCManagerFragment extends Fragment {
    Context context;
    RecyclerView rv_kyc_manager;
    RelativeLayout rl_loader_kyc;
    CoordinatorLayout cl_kyc;
    TextView tv_kyc_download;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_kyc_manager, container, false);
        rv_kyc_manager = (RecyclerView) view.findViewById(R.id.rv_kyc_manager);
        rv_kyc_manager.setLayoutManager(new LinearLayoutManager(context));
        rl_loader_kyc = (RelativeLayout) view.findViewById(R.id.rl_loader_kyc);
        cl_kyc = (CoordinatorLayout) view.findViewById(R.id.cl_kyc);
        tv_kyc_download = (TextView) view.findViewById(R.id.tv_kyc_download);
        callKycApi();
        return view;
    }

    void callKycApi() {
        Prefs prefs = new Prefs();
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(context).testApiCall(params);
        String token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        lanteFenApis.callKyCData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KYCManagerMain>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_kyc.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_kyc.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_kyc, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(final KYCManagerMain kycManagerMain) {
                        if (kycManagerMain.getSuccess().equals("1") && kycManagerMain.getKycData() != null) {
                            rv_kyc_manager.setAdapter(new KYCManagerAdapter(getActivity(), kycManagerMain.getKycData(),
                                    kycManagerMain.getKycSelfApprovedRemarks()));
                            final String url = kycManagerMain.getKycFormDownload();
                            tv_kyc_download.setVisibility(url == null || url.isEmpty() ? View.GONE : View.VISIBLE);
                            tv_kyc_download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new Utils().download(url, "KYC Form", "pdf", context);
                                }
                            });
                        } else {
                            Utils.showSnackBar(context, cl_kyc, kycManagerMain.getResponseMsg());
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_loader_kyc.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_kyc, "check internet connection");
        }
    }
}
