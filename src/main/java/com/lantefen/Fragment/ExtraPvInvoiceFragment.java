/*
 * Fetches extra PV invoice data and lists the details of the first invoice entry. onCreateView
 * binds the views, reads title1 and title2 from the fragment arguments and calls callhitApi.
 * callhitApi writes the device id into shared Constraints, sets the shared timestamp before
 * testApiCall, and subscribes to callInvoiceListingData. On the main thread, a successful
 * non-empty reply fills the list with an ExtraPVInvoiceAdapter1 that also receives both titles. A
 * stream error or an empty reply hides the list and shows empty_text instead.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.ExtraPVInvoiceAdapter1;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.ExtraPVInvoiceListResponse;
import com.lantefen.Model.ExtraPvDetail;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtraPvInvoiceFragment extends Fragment implements View.OnClickListener {
    View view;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew1, rl_generate_extra_pv;
    Prefs prefs;
    AppCompatActivity appCompatActivity;
    TextView empty_text, bt_text;
    RecyclerView extra_recyclerview;
    ExtraPVInvoiceAdapter1 extraPVAdapter;
    Context context;
    /**
     * title1 and title2 are taken from the fragment arguments and passed unchanged to the adapter.
     */
    String button_clickable = "", title1, title2;
    /**
     * Submit card; it is hidden together with the list when the request fails.
     */
    CardView rl_submit;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_extra_pv_invoice, container, false);
        prefs = new Prefs();
        empty_text = (TextView) view.findViewById(R.id.empty_text);
        extra_recyclerview = (RecyclerView) view.findViewById(R.id.extra_recyclerview);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_submit = (CardView) view.findViewById(R.id.rl_submit);
        // getArguments must return a bundle, so the fragment has to be created with arguments; a
        // missing key just yields a null title.
        title1 = getArguments().getString("title1");
        title2 = getArguments().getString("title2");
        // The request is made every time the view is created, so returning to the fragment reloads
        // the invoice list.
        callhitApi();
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private void callhitApi() {

        // The loader is visible from the start; the check at the end may set it visible again
        // before any result arrives.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        // The device's ANDROID_ID replaces the shared Constraints.deviceId, which later readers of
        // that static then see.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication app = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = app.getLanteFenApi();
        // Insertion order is preserved, giving _deviceid then _userid to both testApiCall and the
        // request.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        long time = System.currentTimeMillis();
        // Truncated seconds, for example 1234567890 ms becomes "1234567", used both for the shared
        // static and for the timestamp argument.
        String tsLong = String.valueOf(time / 1000);
        HttpConstant.TimeStamp = tsLong;
        // The shared TimeStamp is updated before this call, and Signature is read only after it
        // has returned.
        new AuthenticationClass(appCompatActivity).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken;
        // If no auth token is stored, an empty string is sent instead.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }

        // The call runs on a new thread and the observer runs on the main thread, so it may change
        // views directly.
        lanteFenApis.callInvoiceListingData("YOUR_API_AUTHORIZATION_KEY", HttpConstant.Signature, String.valueOf(tsLong), auth_tocken, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtraPVInvoiceListResponse>() {

                           @Override
                           public void onCompleted() {
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                           }

                           @Override
                           public void onError(Throwable e) {
                               // On error the list and the submit card are hidden and empty_text
                               // is shown with whatever text it already has.
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               extra_recyclerview.setVisibility(View.GONE);
                               rl_submit.setVisibility(View.GONE);
                               empty_text.setVisibility(View.VISIBLE);
                           }

                           @Override
                           public void onNext(ExtraPVInvoiceListResponse extraPVInvoiceListResponse) {
                               rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                               // Only a "1" status is handled, so any other status just hides the
                               // loader and leaves the screen as it was.
                               if (extraPVInvoiceListResponse.getSuccess().equalsIgnoreCase("1")) {
                                   if (extraPVInvoiceListResponse.getExtra_pv_invoice().size() > 0) {
                                       // When the button text equals "No result found." (ignoring
                                       // case), it is shown in empty_text, yet the list below is
                                       // still filled from entry 0.
                                       if (extraPVInvoiceListResponse.getBtn_text().toString().equalsIgnoreCase("No result found.")) {
                                           empty_text.setVisibility(View.VISIBLE);
                                           empty_text.setText(extraPVInvoiceListResponse.getBtn_text());
                                       } else {
                                           empty_text.setVisibility(View.GONE);
                                       }
                                       ArrayList<ExtraPvDetail> arraylist = new ArrayList<>();
                                       arraylist.clear();
                                       // Only the first element's invoice_details are shown: with
                                       // two invoice entries, only entry 0's details reach the
                                       // adapter.
                                       ArrayList<ExtraPvDetail> extra_pvList = extraPVInvoiceListResponse.getExtra_pv_invoice().get(0).getInvoice_details();
                                       LinearLayoutManager layoutManagerPM = new LinearLayoutManager(appCompatActivity);
                                       extra_recyclerview.setLayoutManager(layoutManagerPM);
                                       // A new adapter replaces any earlier one, and it is given
                                       // both titles from the arguments.
                                       extraPVAdapter = new ExtraPVInvoiceAdapter1(appCompatActivity, context, extra_pvList, title1, title2);
                                       extra_recyclerview.setAdapter(extraPVAdapter);

                                   } else {
                                       // An empty invoice list hides the RecyclerView and shows
                                       // empty_text in its place.
                                       extra_recyclerview.setVisibility(View.GONE);
                                       empty_text.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                       }
                );
        // The callbacks are queued on the main thread that is running this method, so this check
        // always comes before any of them and cannot hide a delivered result.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }

    }

}
