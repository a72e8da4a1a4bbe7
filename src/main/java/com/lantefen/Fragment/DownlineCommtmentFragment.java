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

import com.lantefen.Adapter.DownlineProjectionsHomeAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Model.GetDownlinePurchaseHome;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "Downline Commitments" tab: the ranks the downline committed to for one month, as on
 * DownlinePurchaseHomeActivity. The arrows step a month back or forward from the current one.
 */
public class DownlineCommtmentFragment extends Fragment {
    Context context;
    TextView txt_month, txt_false;
    RecyclerView rv_list_pin;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_timing_schedule;
    /** Offset in months from the current month. */
    int monthint = 0;
    Prefs prefs = new Prefs();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_downline_commitment, container, false);
        txt_month = (TextView) view.findViewById(R.id.txt_month);
        txt_false = (TextView) view.findViewById(R.id.txt_false);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setNestedScrollingEnabled(false);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule = (CoordinatorLayout) view.findViewById(R.id.cl_timing_schedule);
        view.findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        view.findViewById(R.id.icon_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });
        showMonth(0);
        return view;
    }

    /** Moves the month by step and loads it; the label, e.g. "Apr-2024", is also the _month sent. */
    void showMonth(int step) {
        monthint += step;
        txt_false.setText("");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthint);
        txt_month.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime()) + "-" + calendar.get(Calendar.YEAR));
        requestToServer(txt_month.getText().toString());
    }

    void requestToServer(String month) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_month", month);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(context).testApiCall(hashMap);
        String token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi()
                .callDownlinePurchaseHome("YOUR_APP_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownlinePurchaseHome>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(GetDownlinePurchaseHome response) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (response.getSuccess().equals("1")) {
                            if (response.getProjections_data() != null && response.getProjections_data().size() > 0) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                rv_list_pin.setAdapter(new DownlineProjectionsHomeAdapter(context, response.getProjections_data()));
                            } else {
                                txt_false.setText("No Data Found");
                                rv_list_pin.setVisibility(View.GONE);
                            }
                        } else {
                            rv_list_pin.setVisibility(View.GONE);
                            Utils.showSnackBar(context, cl_timing_schedule, response.getResponse_msg());
                        }
                    }
                });
    }
}
