/*
 * Shows a list of scratch cards and sends a scratched card back to the server. On view creation it
 * sets up one vertical list and requests the cards with a signed request. It puts the device and
 * user ids in a map, writes the current Unix time into HttpConstant.TimeStamp, runs the
 * authentication step, then sends the signature, time and stored token. The adapter holds the
 * fragment and can call the public callApi with a scratch code and card id. The reply is shown in
 * a dialog that cannot be cancelled, and OK on a success reply reloads the card list.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.ScrachAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.GetScrachResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScrachCardfragment extends Fragment {

    Context context;
    AppCompatActivity appCompatActivity;
    View view;
    ProgressDialog pDialog;
    RecyclerView recyclerview_1;
    RelativeLayout rl_incentive_report;
    String authToken;
    TextView no_text;
    Prefs prefs = new Prefs();

    /**
     * A public no-argument constructor lets the fragment manager recreate this fragment.
     */
    public ScrachCardfragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The list is wired before initViews because initViews starts the request whose callback
        // fills it.
        view = inflater.inflate(R.layout.frag_scrach, container, false);
        recyclerview_1 = (RecyclerView) view.findViewById(R.id.recycle_view);
        no_text = (TextView) view.findViewById(R.id.no_text);
        recyclerview_1.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_1.setNestedScrollingEnabled(false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The loader overlay must be found before callRewardAwardNew, which shows it at once.
        rl_incentive_report = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        callRewardAwardNew();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached activity backs the authentication object and the result dialog.
        appCompatActivity = (AppCompatActivity) activity;

    }

    /**
     * Requests the card list and, on status "1", sets the empty-state text and installs a new
     * adapter. Both this method and callApi hide the loader on every path.
     */
    void callRewardAwardNew() {
        rl_incentive_report.setVisibility(View.VISIBLE);
        LanteFenApis api = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // Whole seconds, e.g. 5,250 ms gives "5". The same value goes into the shared timestamp
        // and the request.
        long unixTime = System.currentTimeMillis() / 1000;
        String currentUnixTime = String.valueOf(unixTime);
        HttpConstant.TimeStamp = currentUnixTime;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // This runs before HttpConstant.Signature is read, so any signature it leaves there is the
        // one sent.
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";

        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }
        Observable<GetScrachResponse> observable = api.callScrachApi("API_KEY_PLACEHOLDER", HttpConstant.Signature, currentUnixTime, authToken, map);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetScrachResponse>() {
            @Override
            public void onCompleted() {
                rl_incentive_report.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error) {
                Utils.showSnackBar(getActivity(), view, "Low or no internet connection");
                rl_incentive_report.setVisibility(View.GONE);
            }

            @Override
            public void onNext(GetScrachResponse commissionResponse) {
                String status = commissionResponse.getSuccess();
                if (status.equals("1")) {
                    rl_incentive_report.setVisibility(View.GONE);
                    // The empty-state text is set on every successful response; whether it shows
                    // depends on the layout.
                    no_text.setText(commissionResponse.getNo_records_text());
                    // The adapter is only replaced when the rewards list is non-null; otherwise
                    // the earlier adapter stays in place.
                    if(commissionResponse.getRewards_info().getRewards()!=null) {
                        // Passes the fragment itself, so the adapter can reach callApi for a
                        // scratched card.
                        ScrachAdapter scrachAdapter = new ScrachAdapter(context,commissionResponse.getRewards_info().getRewards(),ScrachCardfragment.this);
                        recyclerview_1.setAdapter(scrachAdapter);
                    }

                } else {
                    rl_incentive_report.setVisibility(View.GONE);
                    String responseMsg = commissionResponse.getResponse_msg();

                }
            }
        });
    }

    /**
     * Sends one scratched card with the _cardid and _scratchcode keys, along with the usual device
     * and user ids. It signs the request the same way as the list request.
     */
    public void callApi(String scrachCode,String cardId) {
        rl_incentive_report.setVisibility(View.VISIBLE);
        LanteFenApis api = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_cardid",cardId);
        map.put("_scratchcode",scrachCode);
        long unixTime = System.currentTimeMillis() / 1000;
        String currentUnixTime = String.valueOf(unixTime);
        HttpConstant.TimeStamp = currentUnixTime;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";

        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }
        Observable<DefaultResponse> observable = api.callAfterScrachApi("API_KEY_PLACEHOLDER", HttpConstant.Signature, currentUnixTime, authToken, map);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onCompleted() {
                rl_incentive_report.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error) {
                Utils.showSnackBar(getActivity(), view, "Low or no internet connection");
                rl_incentive_report.setVisibility(View.GONE);

            }

            @Override
            public void onNext(DefaultResponse commissionResponse) {
                String status = commissionResponse.getSuccess();
                // Tags the dialog "success" so pressing OK reloads the card list and shows the new
                // state.
                if (status.equals("1")) {
                    rl_incentive_report.setVisibility(View.GONE);
                    AlertDailogForError(commissionResponse.getResponse_msg(), "success");
                } else {
                    rl_incentive_report.setVisibility(View.GONE);
                    String responseMsg;
                        responseMsg = commissionResponse.getResponse_msg();
                    // With an empty tag, OK only dismisses the dialog and the list stays as it
                    // was.
                    AlertDailogForError(responseMsg, "");

                }
            }
        });
    }

    /**
     * Shows a message in a custom dialog. The second argument is a mode flag: only "success", in
     * any letter case, makes OK reload the list.
     */
    void AlertDailogForError(String error_msg, String fromdate) {
        final Dialog dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tvAlert = (TextView) dialog.findViewById(R.id.tv_alert);
        tvAlert.setText(error_msg);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reloading shows the loader again and swaps in a fresh adapter with the server's
                // current cards.
                if (fromdate.equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    callRewardAwardNew();
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Full width, with height wrapped to the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With RIGHT gravity, Android reads the x value as an offset from the right edge.
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog cannot be cancelled, so back and outside taps do nothing and the OK handler
        // is the only way to close it or reload.
        dialog.setCancelable(false);
        dialog.show();
    }

}
