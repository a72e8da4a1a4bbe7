/*
 * Loads and shows a rewards info screen. On view creation it sets up five lists, hides the content
 * container and sends one signed request for reward info. The request puts the device and user ids
 * in a map and writes the current Unix time into the shared HttpConstant state. It then runs the
 * authentication step and sends the signature, time and stored token with the map. The result
 * arrives on the main thread, where a success status of "1" reveals the content and fills the
 * titles and each non-empty list; every outcome hides the loader overlay.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterRewardsInfoRewardsList;
import com.lantefen.Adapter.RewardsInfoAdapter;
import com.lantefen.Adapter.RewardsInfoMonthPurchaseAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetRewardInfo;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity is cached in onAttach(Activity), and the context in onAttach(Context). Both
 * are read while the views are built and while the response is handled.
 */
public class RewardsInforagment extends Fragment
{

    boolean isFirstTime =true;
    Context context;
    ViewPager viewPager;
    RecyclerView recyclerview_1,recyclerview_2,recyclerview_bottm,recyclerview_rewards,recyclerview_tnc;
    AppCompatActivity appCompatActivity;
    RelativeLayout rl_LoaderSecondStepAddNew,rl_parent;
    EditText et_search;
    ProgressDialog pDialog;
    View view;
    TextView reward_text,reward_title,bottm_line,tnc;
    /**
     * Reads the stored auth token before each request.
     */
    Prefs prefs = new Prefs();

    /**
     * Keeps the last token found in preferences; it stays null if none was ever stored and is only
     * overwritten when a value exists.
     */
    String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This context drives the linear layout managers, the adapters and the preference reads.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field so the error snackbar in onError has a view to anchor
        // to.
        view = inflater.inflate(R.layout.frag_reward_info, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        // Keeps the soft keyboard hidden when this screen opens, since nothing here needs typed
        // input at start.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerview_1 = (RecyclerView) view.findViewById(R.id.recyclerview_1);
        recyclerview_2 = (RecyclerView) view.findViewById(R.id.recyclerview_2);
        recyclerview_bottm = (RecyclerView) view.findViewById(R.id.recyclerview_bottm);
        recyclerview_rewards = (RecyclerView) view.findViewById(R.id.recyclerview_rewards);
        recyclerview_tnc = (RecyclerView) view.findViewById(R.id.recyclerview_tnc);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        reward_text = (TextView) view.findViewById(R.id.reward_text);
        reward_title = (TextView) view.findViewById(R.id.reward_title);
        tnc = (TextView) view.findViewById(R.id.tnc);

        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);

        recyclerview_1.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_2.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_bottm.setLayoutManager(new LinearLayoutManager(context));
        recyclerview_tnc.setLayoutManager(new LinearLayoutManager(context));
        // Two columns. It uses the activity from onAttach(Activity), which the support Fragment
        // calls from onAttach(Context) when hosted by an Activity, so it is already set here.
        recyclerview_rewards.setLayoutManager(new GridLayoutManager(appCompatActivity, 2));
        // Nested scrolling is turned off on every list so the enclosing layout does the scrolling
        // and the lists move as one page.
        recyclerview_1.setNestedScrollingEnabled(false);
        recyclerview_2.setNestedScrollingEnabled(false);
        recyclerview_bottm.setNestedScrollingEnabled(false);
        recyclerview_rewards.setNestedScrollingEnabled(false);
        recyclerview_tnc.setNestedScrollingEnabled(false);
        // The content stays hidden until a success response arrives, so nothing half-filled shows
        // while loading or after a failure.
        rl_parent.setVisibility(View.GONE);
        // The fetch starts from view creation, so each time the view is rebuilt it requests the
        // data again.
        callRewardAwardNew();

    }
    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    private void hideKeybord() {

        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity=(AppCompatActivity) activity;

    }


    /**
     * Shows the loader, builds and signs the request, then fills the screen on the main thread.
     * The same steps appear in the scratch card fragment.
     */
    void callRewardAwardNew() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        LanteFenApis api = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // Milliseconds are cut to whole seconds, e.g. 5,250 ms gives 5. The same string goes into
        // HttpConstant.TimeStamp and the request, so both carry one value.
        long unixTime = System.currentTimeMillis() / 1000;
        String currentUnixTime = String.valueOf(unixTime);
        HttpConstant.TimeStamp = currentUnixTime;
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // This runs before HttpConstant.Signature is read below, so whatever it leaves there is
        // what the request sends.
        authenticationClass.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");

        }
        Observable<GetRewardInfo> observable = api.callRewardInfo("API_KEY_PLACEHOLDER", HttpConstant.Signature, currentUnixTime, authToken, map);
        // The network work runs on a new thread. The callbacks are moved to the main thread
        // because they change views.
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetRewardInfo>() {
            @Override
            public void onCompleted() {
                // The loader is also hidden in onNext and onError, so it clears whichever path the
                // stream ends on.
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error) {
                Utils.showSnackBar(getActivity(), view, "Low or no internet connection");
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(GetRewardInfo commissionResponse) {
                String status = commissionResponse.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Success is the string "1"; any other value leaves the content hidden.
                if (status.equals("1")) {

                    rl_parent.setVisibility(View.VISIBLE);
                    // If rewards_info is missing, the container is still shown but no text or list
                    // is filled.
                    if(commissionResponse.getRewards_info()!=null)
                    {
                        // Html.fromHtml renders markup from the server, so titles may carry
                        // formatting tags.
                        reward_title.setText(Html.fromHtml(commissionResponse.getRewards_info().getRewards_title()));
                        reward_text.setText(Html.fromHtml(commissionResponse.getRewards_info().getRewards_top_line()));
                        tnc.setText(Html.fromHtml(commissionResponse.getRewards_info().getTnc_title()));
                        // Each list gets an adapter only when its data is non-empty; an empty
                        // section keeps no adapter and shows nothing.
                        if(commissionResponse.getRewards_info().getTop_lines().size()>0)
                        {
                            RewardsInfoAdapter topAdpater=new RewardsInfoAdapter(context,commissionResponse.getRewards_info().getTop_lines(),"top");
                            recyclerview_1.setAdapter(topAdpater);
                        }
                        if(commissionResponse.getRewards_info().getBottom_lines().size()>0)
                        {
                            // The bottom lines use the same "top" mode as the top lines.
                            RewardsInfoAdapter bottmAdpater=new RewardsInfoAdapter(context,commissionResponse.getRewards_info().getBottom_lines(),"top");
                            recyclerview_bottm.setAdapter(bottmAdpater);
                        }
                        if(commissionResponse.getRewards_info().getMonth_details().size()>0)
                        {
                            RewardsInfoMonthPurchaseAdapter monthAdapter=new RewardsInfoMonthPurchaseAdapter(context,commissionResponse.getRewards_info().getMonth_details());
                            recyclerview_2.setAdapter(monthAdapter);
                        }
                        if(commissionResponse.getRewards_info().getRewards().size()>0)
                        {
                            // The rewards grid adapter is also given the activity, as well as the
                            // context and the rewards list.
                            AdapterRewardsInfoRewardsList rewardAdapter=new AdapterRewardsInfoRewardsList(context,commissionResponse.getRewards_info().getRewards(),appCompatActivity);
                            recyclerview_rewards.setAdapter(rewardAdapter);
                        }

                        if(commissionResponse.getRewards_info().getTnc().size()>0)
                        {
                            // The terms list uses the adapter's "tnc" mode.
                            RewardsInfoAdapter tncadpater=new RewardsInfoAdapter(context,commissionResponse.getRewards_info().getTnc(),"tnc");
                            recyclerview_tnc.setAdapter(tncadpater);
                        }


                    }

                } else {

                   // On any other status the message is only read into a local; no text is shown
                   // and the content stays hidden.
                   String responseMsg = commissionResponse.getResponse_msg();

                }
            }
        });
    }

}
