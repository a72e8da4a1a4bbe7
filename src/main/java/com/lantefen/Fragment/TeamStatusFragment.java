/*
 * Shows the left and right team figures and their totals for the user in Constraints.loginId,
 * fetched each time the view is created. onAttach stores the context and the host activity,
 * onCreateView binds the eight side views and sets their click listener, and onViewCreated starts
 * callTeamStatus. callTeamStatus signs the request, subscribes to the API and fills the views on
 * the main thread. The pending request is kept in teamStatusSubscription so onDestroyView can
 * cancel it. Tapping a side's current value opens a downline screen for that side.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityDownlineBFTeamStaus;
import com.lantefen.ActivityDownlineTeamStaus;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamStatusMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamStatusMainTeam_status_data;
import com.lantefen.NetworkManagerActivity;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamStatusFragment extends Fragment implements View.OnClickListener {

    /**
     * Eight per-side views kept as fields because both onClick and the response handler use them;
     * the total, previous and carry-forward views are looked up only when a response arrives.
     */
    TextView tv_LeftUpGreenCurent, tv_LeftUpGreenTotal, tv_LeftDown_SalesVol_Curent, tv_LeftDown_SalesVol_PV,
            tv_RightUpGreenCurent, tv_RightUpGreenTotal, tv_RightDown_SalesVol_Curent, tv_RightDown_SalesVol_PV;
    Context context;
    Intent intent;
    AppCompatActivity appCompatActivity;
    View view;
    RelativeLayout rl_circle;
    RelativeLayout rl_loader_personal_detail;
    LinearLayout ll_team_business;
    /**
     * Holds the data block of the latest response whose success value is "1"; null until such a
     * response arrives.
     */
    TeamStatusMainTeam_status_data team_status_data;
    HashMap<String, String> hashMap;
    Prefs prefs = new Prefs();
    String authToken = "";
    RecyclerView rv_list_pin;
    /**
     * Side codes sent as the "side" extra: "R" from the right-hand views, "L" from the left-hand
     * ones.
     */
    String sideR = "R";
    String sideL = "L";
    /**
     * Kept so onDestroyView can cancel the request; null until callTeamStatus subscribes.
     */
    Subscription teamStatusSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_team_status, container, false);
        rl_loader_personal_detail = (RelativeLayout) view.findViewById(R.id.rl_loader_personal_detail);
        // Shows the loader at once, so the page reads as loading until a callback hides it.
        rl_loader_personal_detail.setVisibility(View.VISIBLE);
        tv_LeftUpGreenCurent = (TextView) view.findViewById(R.id.tv_LeftUpGreenCurent);
        tv_LeftUpGreenTotal = (TextView) view.findViewById(R.id.tv_LeftUpGreenTotal);
        tv_LeftDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_LeftDown_SalesVol_Curent);
        tv_LeftDown_SalesVol_PV = (TextView) view.findViewById(R.id.tv_LeftDown_SalesVol_PV);
        tv_RightUpGreenCurent = (TextView) view.findViewById(R.id.tv_RightUpGreenCurent);
        tv_RightUpGreenTotal = (TextView) view.findViewById(R.id.tv_RightUpGreenTotal);
        tv_RightDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_RightDown_SalesVol_Curent);
        tv_RightDown_SalesVol_PV = (TextView) view.findViewById(R.id.tv_RightDown_SalesVol_PV);
        ll_team_business = (LinearLayout) view.findViewById(R.id.ll_team_business);

        // All eight side views share this listener, but onClick opens a screen only for the four
        // current-value views; taps on the others match no case.
        tv_LeftUpGreenCurent.setOnClickListener(this);
        tv_LeftUpGreenTotal.setOnClickListener(this);
        tv_LeftDown_SalesVol_Curent.setOnClickListener(this);
        tv_LeftDown_SalesVol_PV.setOnClickListener(this);
        tv_RightUpGreenCurent.setOnClickListener(this);
        tv_RightUpGreenTotal.setOnClickListener(this);
        tv_RightDown_SalesVol_Curent.setOnClickListener(this);
        tv_RightDown_SalesVol_PV.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs; callTeamStatus and its callbacks use it for preferences,
        // resources, snackbars and the cast to NetworkManagerActivity.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here, after onCreateView has bound every view, because both the success and the
        // error path write to those views.
        callTeamStatus();

    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight so its callbacks never touch views of a destroyed
        // layout; the check covers a view destroyed before the field was assigned.
        if (teamStatusSubscription != null) {
            teamStatusSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, because callTeamStatus reaches the application's
        // API client through it.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onClick(View v) {

        // Left views pass "L" and right views pass "R"; the upper current value opens
        // ActivityDownlineTeamStaus and the lower sales-volume current value opens
        // ActivityDownlineBFTeamStaus.
        switch (v.getId()) {
            case R.id.tv_LeftUpGreenCurent:
                intent = new Intent(context, ActivityDownlineTeamStaus.class);
                intent.putExtra("side", sideL);
                startActivity(intent);
                break;

            case R.id.tv_LeftDown_SalesVol_Curent:
                intent = new Intent(context, ActivityDownlineBFTeamStaus.class);
                intent.putExtra("side", sideL);
                startActivity(intent);
                break;

            case R.id.tv_RightUpGreenCurent:
                intent = new Intent(appCompatActivity, ActivityDownlineTeamStaus.class);
                intent.putExtra("side", sideR);
                startActivity(intent);
                break;

            case R.id.tv_RightDown_SalesVol_Curent:
                intent = new Intent(context, ActivityDownlineBFTeamStaus.class);
                intent.putExtra("side", sideR);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the signed request, subscribes with a 25-second timeout and delivers results on the
     * main thread, then shows the loader or an offline message.
     */
    void callTeamStatus() {
        LanteFenApis apis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);

        // Whole seconds since the epoch, e.g. 12,345 ms gives 12. The same value goes into the
        // shared HttpConstant.TimeStamp, which must be set before signing, and into the request
        // itself, so the two agree.
        long unixTime = System.currentTimeMillis() / 1000L;
        String nTimeStamp = String.valueOf(unixTime);
        HttpConstant.TimeStamp=nTimeStamp;
        // Computes the request signature into HttpConstant.Signature
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);

        // Reads the result the signing call left in the shared static field, so this read has to
        // stay after testApiCall.
        String Signature = HttpConstant.Signature;
        if (Signature.isEmpty()) {
            Signature = "";
        }
        // The stored token replaces the field only when present; otherwise authToken keeps its
        // current value, initially the empty string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<TeamStatusMain> register_observable = apis.callNetworkTeamStatus("YOUR_AUTHORIZATION_KEY", Signature, String.valueOf(unixTime), authToken, hashMap);
        // Network work runs on a new thread. If nothing arrives within 25,000 ms, the timeout ends
        // the stream with an error, which onError reports as a connection problem.
        teamStatusSubscription = register_observable.subscribeOn(Schedulers.newThread()).timeout(25000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamStatusMain>() {
            @Override
            public void onCompleted() {
                rl_loader_personal_detail.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // On any failure, the timeout included, both the loader and the figures panel are
                // hidden, leaving only the snackbar.
                rl_loader_personal_detail.setVisibility(View.GONE);
                ll_team_business.setVisibility(View.GONE);
                Log.e("Error", e.toString());
                Utils.showSnackBar(context, view, "Low or no internet connection");

            }

            @Override
            public void onNext(TeamStatusMain response) {
                // A success value of "1", compared ignoring case, fills the panel. Any other value
                // shows the server's message instead and leaves the figures untouched.
                if (response.getSuccess().equalsIgnoreCase("1")) {
                    ((NetworkManagerActivity) context).bottomVisible();
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    ll_team_business.setVisibility(View.VISIBLE);
                    String mesage = response.getResponse_msg();
                    team_status_data = response.getTeam_status_data();
                    // A successful response without a data block still shows the panel but leaves
                    // its views at their layout text.
                    if (team_status_data != null) {

                        // The four current values, which are the click targets in onClick, are
                        // underlined over their full length and given the primary colour so they
                        // read as links; the totals beside them stay plain.
                        String s = team_status_data.getLeftUpGreenCurent();
                        SpannableString spanString = new SpannableString(s);
                        spanString.setSpan(new UnderlineSpan(), 0, s.length(), 0);
                        tv_LeftUpGreenCurent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        tv_LeftUpGreenCurent.setText(spanString);

                        tv_LeftUpGreenTotal.setText(team_status_data.getLeftUpGreenTotal());

                        String s1 = team_status_data.getLeftDown_SalesVol_Curent();
                        SpannableString spanString1 = new SpannableString(s1);
                        spanString1.setSpan(new UnderlineSpan(), 0, s1.length(), 0);
                        tv_LeftDown_SalesVol_Curent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        tv_LeftDown_SalesVol_Curent.setText(spanString1);

                        tv_LeftDown_SalesVol_PV.setText(team_status_data.getLeftDown_SalesVol_PV());

                        String s3 = team_status_data.getRightUpGreenCurent();
                        SpannableString spanString2 = new SpannableString(s3);
                        // As with the other three links, the colour on screen comes from
                        // setTextColor below; the span supplies the underline.
                        TextPaint textPaint = new TextPaint();
                        textPaint.linkColor = getResources().getColor(R.color.colorPrimary);
                        UnderlineSpan underline = new UnderlineSpan();
                        underline.updateDrawState(textPaint);
                        spanString2.setSpan(underline, 0, s3.length(), 0);
                        tv_RightUpGreenCurent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        tv_RightUpGreenCurent.setText(spanString2);

                        tv_RightUpGreenTotal.setText(team_status_data.getRightUpGreenTotal());

                        String s5 = team_status_data.getRightDown_SalesVol_Curent();
                        SpannableString spanString5 = new SpannableString(s5);
                        spanString5.setSpan(new UnderlineSpan(), 0, s5.length(), 0);
                        tv_RightDown_SalesVol_Curent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        tv_RightDown_SalesVol_Curent.setText(spanString5);

                        tv_RightDown_SalesVol_PV.setText(team_status_data.getRightDown_SalesVol_PV());

                        // These combined and previous or carry-forward views take no clicks, so
                        // they are looked up per response instead of being kept as fields.
                        TextView tv_TotalUpGreenPrevious = (TextView) view.findViewById(R.id.tv_TotalUpGreenPrevious);
                        TextView tv_TotalUpGreenCurent = (TextView) view.findViewById(R.id.tv_TotalUpGreenCurent);
                        TextView tv_TotalUpGreenTotal = (TextView) view.findViewById(R.id.tv_TotalUpGreenTotal);
                        TextView tv_TotalDown_SalesVol_CarryForword = (TextView) view.findViewById(R.id.tv_TotalDown_SalesVol_CarryForword);
                        TextView tv_TotalDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_TotalDown_SalesVol_Curent);
                        TextView tv_TotalDown_SalesVol_PV = (TextView) view.findViewById(R.id.tv_TotalDown_SalesVol_PV);
                        TextView tv_LeftUpGreenPrevious = (TextView) view.findViewById(R.id.tv_LeftUpGreenPrevious);
                        TextView tv_LeftDown_SalesVol_CarryForword = (TextView) view.findViewById(R.id.tv_LeftDown_SalesVol_CarryForword);
                        TextView tv_RightUpGreenPrevious = (TextView) view.findViewById(R.id.tv_RightUpGreenPrevious);
                        TextView tv_RightDown_SalesVol_CarryForword = (TextView) view.findViewById(R.id.tv_RightDown_SalesVol_CarryForword);


                        tv_TotalUpGreenPrevious.setText(team_status_data.getTotalUpGreenPrevious());
                        tv_TotalUpGreenCurent.setText(team_status_data.getTotalUpGreenCurent());
                        tv_TotalUpGreenTotal.setText(team_status_data.getTotalUpGreenTotal());
                        tv_TotalDown_SalesVol_CarryForword.setText(team_status_data.getTotalDown_SalesVol_CarryForword());
                        tv_TotalDown_SalesVol_Curent.setText(team_status_data.getTotalDown_SalesVol_Curent());
                        tv_TotalDown_SalesVol_PV.setText(team_status_data.getTotalDown_SalesVol_PV());
                        tv_LeftUpGreenPrevious.setText(team_status_data.getLeftUpGreenPrevious());
                        tv_LeftDown_SalesVol_CarryForword.setText(team_status_data.getLeftDown_SalesVol_CarryForword());
                        tv_RightUpGreenPrevious.setText(team_status_data.getRightUpGreenPrevious());
                        tv_RightDown_SalesVol_CarryForword.setText(team_status_data.getRightDown_SalesVol_CarryForword());
                    }
                } else {
                    // Shows the server's own message, so the user sees why no figures appeared.
                    String mesage = response.getResponse_msg();
                    Utils.showSnackBar(context, view, mesage);
                ((NetworkManagerActivity) context).bottomVisible();
                }
            }
        });
        // Runs right after subscribing. Callbacks are delivered on the main thread, which is busy
        // running this method, so they cannot run before these lines and a later callback still
        // hides the loader. When offline, the request has already been started and ends in onError
        // or the timeout.
        if (Utils.isInternetConnected(context)) {
            ll_team_business.setVisibility(View.GONE);
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
        }else {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }
}
