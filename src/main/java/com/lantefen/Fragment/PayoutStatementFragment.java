/*
 * Loads the user's payout and repurchase payout lists from the server into two spinners, each led
 * by a placeholder entry, and then sends the chosen entry to fetch its statement. Picking a real
 * entry in one spinner resets the other to its placeholder, and the button submits whichever
 * spinner holds a real entry. A successful submit opens PayoutSubmission or RepurchaseSubmission
 * with the returned report list. Every request first writes a seconds timestamp to
 * HttpConstant.TimeStamp and calls AuthenticationClass.testApiCall, then sends
 * HttpConstant.Signature, the same timestamp and the stored auth token; RxJava delivers results on
 * the main thread.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lantefen.Adapter.SpinnerPayoutAdapter;
import com.lantefen.Adapter.SpinnerRepurchaseAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.FinancialManager.PayoutStatment.Payout.PayoutSubmit;
import com.lantefen.Model.FinancialManager.PayoutStatment.Payout.PayoutSubmitReportList;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainPayout;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMainRepurchase;
import com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase.RepurchaseMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase.RepurchaseMainReportList;
import com.lantefen.PayoutSubmission;
import com.lantefen.R;
import com.lantefen.RepurchaseSubmission;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayoutStatementFragment extends Fragment {
    View view;
    RelativeLayout loader;
    Context context;
    FragmentManager fragmentManager;
    Fragment fragment;
    AppCompatActivity appCompatActivity;
    Spinner sp_payout_no, sp_repurchase_payout;
    SpinnerPayoutAdapter<PayoutMainPayout> adapter;
    SpinnerRepurchaseAdapter<PayoutMainRepurchase> adapter2;
    /**
     * Server lists exactly as received; the spinners show mainlist and mainlist1, which are built
     * from these with a placeholder at index 0.
     */
    List<PayoutMainPayout> listPayout;
    List<PayoutMainRepurchase> listRepurchase;
    List<PayoutSubmitReportList> listReport;
    List<RepurchaseMainReportList> listRepurchaseReport;
    LinearLayout ll_payout_statment;
    /**
     * Payout and Repurchase hold the display text of each spinner's current entry and are compared
     * with the placeholder strings on click; payoutId and repurchaseId are sent as _payid by the
     * submit calls.
     */
    String Payout, Repurchase,payoutId,repurchaseId;
    Prefs prefs;
    /**
     * Record which spinner last reported a selection; each listener sets its own flag and clears
     * the other.
     */
    boolean isSelectPayout = false, isSelectRepurchase = false;
    /**
     * The adapters keep references to these lists, so the load callback clears and refills them in
     * place and never reassigns them.
     */
    final ArrayList<PayoutMainRepurchase> mainlist1 = new ArrayList<PayoutMainRepurchase>();
    final ArrayList<PayoutMainPayout> mainlist = new ArrayList<PayoutMainPayout>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_payout_statement, container, false);
        // initViews also starts the list request, so the screen loads as soon as the view is
        // created.
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The support Fragment's onAttach(Context) also calls onAttach(Activity) when the host is
        // an Activity, so both context and appCompatActivity are set before onCreateView.
        this.context = context;
    }

    private void initViews(View view) {
        loader = view.findViewById(R.id.loader);
        ll_payout_statment = view.findViewById(R.id.ll_payout_statment);
        sp_payout_no = view.findViewById(R.id.sp_payout_no);
        sp_repurchase_payout = view.findViewById(R.id.sp_repurchase_payout);
        prefs = new Prefs();
        // The request is started before the adapters are assigned below, but its callbacks are
        // posted to the main thread, which is busy running initViews, so adapter and adapter2
        // exist by the time onNext uses them.
        callPayoutStatment();
        adapter = new SpinnerPayoutAdapter<PayoutMainPayout>(context, R.layout.custom_spinner, mainlist);
        sp_payout_no.setAdapter(adapter);

        sp_payout_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isSelectPayout = true;
                isSelectRepurchase = false;
                // Positions index mainlist directly because the adapter is built on it; position 0
                // is the placeholder whose text is "Select payout no.".
                PayoutMainPayout payoutMainPayout = mainlist.get(position);
                Payout = payoutMainPayout.getPay();
                payoutId = payoutMainPayout.getPayID();

                // Only one of the two spinners may hold a real selection at a time
                if (!Payout.equalsIgnoreCase("Select payout no.")) {
                    // Example: choosing a payout at position 2 sets Payout to its text, which is
                    // not the placeholder, so the repurchase spinner moves to index 0 and its
                    // listener sets Repurchase back to "Select Repurchase Payout".
                    sp_repurchase_payout.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapter2 = new SpinnerRepurchaseAdapter<PayoutMainRepurchase>(context, R.layout.custom_spinner, mainlist1);
        sp_repurchase_payout.setAdapter(adapter2);
        sp_repurchase_payout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isSelectPayout = false;
                isSelectRepurchase = true;
                PayoutMainRepurchase payoutMainRepurchase = mainlist1.get(position);
                Repurchase = payoutMainRepurchase.getPay();
                repurchaseId = payoutMainRepurchase.getPayID();
                // Same rule in the other direction: a real repurchase entry sends the payout
                // spinner back to its placeholder.
                if (!Repurchase.equalsIgnoreCase("Select Repurchase Payout")) {
                    sp_payout_no.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view.findViewById(R.id.btn_payout_statement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payout wins over Repurchase: if Payout is real, the payout statement is
                // requested; otherwise a real Repurchase is requested; if both are placeholders,
                // only a snackbar is shown.
                if (!Payout.equalsIgnoreCase("Select payout no."))
                    callPayoutStatmentSubmit();
                else if (!Repurchase.equalsIgnoreCase("Select Repurchase Payout"))
                    callRepurchaseStatmentSubmit();
                else if (Payout.equalsIgnoreCase("Select payout no.") && Repurchase.equalsIgnoreCase("Select Repurchase Payout")) {
                    Utils.showSnackBar(context, view, "Please select only one payout.");
                }

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is an AppCompatActivity; the field is
        // passed to AuthenticationClass before each request.
        appCompatActivity = (AppCompatActivity) activity;
    }

    void callPayoutStatment() {
        // The connection check only decides what the screen shows; the request below is built and
        // sent in either case.
        if (Utils.isInternetConnected(getActivity())) {
            loader.setVisibility(View.VISIBLE);
            ll_payout_statment.setVisibility(View.GONE);
        } else
            Utils.showSnackBar(context, view, "check internet connection");

        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // Seconds, not milliseconds: 12345678 ms becomes 12345. The same value goes into the
        // shared HttpConstant.TimeStamp and the request header.
        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
        // The request below sends whatever HttpConstant.Signature holds after this call returns,
        // so the timestamp must be set first and this call must run before the request is built.
        auth.testApiCall(params);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // A missing token is sent as an empty string.
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";

        Observable<PayoutMain> observable = lanteFenApis.callPayoutStatemntRApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), auth_tocken, params);
        // Network work runs on a new thread and callbacks on the main thread, because they change
        // views; retry(3) resubscribes up to three times, so onError runs only after four failed
        // attempts.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3).subscribe(new Observer<PayoutMain>() {
            @Override
            public void onCompleted() {
                // Restores the content and hides the loader after a normal end, whatever onNext
                // decided.
                ll_payout_statment.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showSnackBar(context, view, "Low or no internet connection");
                ll_payout_statment.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onNext(PayoutMain payoutMain) {

                // success is compared as the string "1"; any other value takes the failure branch
                // and shows the server's response_msg.
                if (payoutMain.getSuccess().equals("1")) {
                    ((FinancialManagerActivity)context).bottomVisible();
                    ll_payout_statment.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                    // When the payout list is null, mainlist keeps its earlier contents.
                    if (payoutMain.getPayout() != null) {
                        listPayout = payoutMain.getPayout();

                        for (int i = 0; i < listPayout.size(); i++) {
                            PayoutMainPayout payoutMain1 = new PayoutMainPayout();
                            payoutMain1.setPayID(payoutMain.getPayout().get(i).getPayID());
                            payoutMain1.setPay(payoutMain.getPayout().get(i).getPay());
                        }

                        if (mainlist.size() > 0) {
                            mainlist.clear();
                        }
                        // Example: two payouts from the server give mainlist three entries, with
                        // the placeholder at index 0 and the payouts at 1 and 2; an empty list
                        // leaves mainlist empty, without even a placeholder.
                        if (listPayout.size() > 0) {
                            PayoutMainPayout payoutMainPayout = new PayoutMainPayout();
                            payoutMainPayout.setPay("Select payout no.");
                            mainlist.add(payoutMainPayout);
                            mainlist.addAll(listPayout);
                        }
                    }
                    // The adapter reads mainlist directly, so this call is what makes the refilled
                    // list appear.
                    adapter.notifyDataSetChanged();
                    listRepurchase = payoutMain.getRepurchase();
                    for (int i = 0; i < listRepurchase.size(); i++) {
                        PayoutMainRepurchase payoutMainRepurchase = new PayoutMainRepurchase();
                        payoutMainRepurchase.setPayID(payoutMain.getRepurchase().get(i).getPayID());
                        payoutMainRepurchase.setPay(payoutMain.getRepurchase().get(i).getPay());
                    }
                    if (mainlist1.size() > 0) {
                        mainlist1.clear();
                    }
                    // Same build as the payout list: a placeholder first, then the server entries,
                    // and nothing when the list is empty.
                    if (listRepurchase.size() > 0) {
                        PayoutMainRepurchase payoutMainRepurchase = new PayoutMainRepurchase();
                        payoutMainRepurchase.setPay("Select Repurchase Payout");
                        mainlist1.add(payoutMainRepurchase);
                        mainlist1.addAll(listRepurchase);
                    }
                    adapter2.notifyDataSetChanged();




                } else {
                    ((FinancialManagerActivity)context).bottomGone();
                    // On a failed response the content stays hidden, so only the snackbar message
                    // is visible.
                    ll_payout_statment.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    String response_msg = payoutMain.getResponse_msg();
                    Utils.showSnackBar(context, view, response_msg);
                }

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both spinners return to their placeholders on every resume, including a return from a
        // submission screen.
        sp_repurchase_payout.setSelection(0);
        sp_payout_no.setSelection(0);
    }

    /**
     * Requests the statement for the selected repurchase payout and opens RepurchaseSubmission
     * with its report list.
     */
    void callRepurchaseStatmentSubmit() {
        if (!Utils.isInternetConnected(getActivity())) {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // repurchaseId comes from the last entry picked in the repurchase spinner.
        params.put("_payid", repurchaseId);

        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
        auth.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        Observable<RepurchaseMain> observable = lanteFenApis.callRepurchaseStatemntSubmitRApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), auth_tocken, params);

        // Same threading and retry as the list load, but no loader is shown for this request.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).retry(3)
                .subscribe(new Observer<RepurchaseMain>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(RepurchaseMain repurchaseMain) {
                        // An empty report list gives "No Data Found"; a null list shows nothing at
                        // all.
                        if (repurchaseMain.getSuccess().equals("1")) {
                            ((FinancialManagerActivity)context).bottomVisible();
                            listRepurchaseReport = repurchaseMain.getReportList();
                            if (listRepurchaseReport != null) {
                                if (listRepurchaseReport.size() > 0) {
                                    Intent intent = new Intent(context, RepurchaseSubmission.class);
                                    // The list goes under the extra key "ReportList"; the cast
                                    // compiles for any List, and putExtra needs the Serializable
                                    // form.
                                    intent.putExtra("ReportList", (Serializable) listRepurchaseReport);
                                    startActivity(intent);
                                } else {
                                    Utils.showSnackBar(context, view, "No Data Found");
                                }
                            }
                        } else {
                            ((FinancialManagerActivity)context).bottomGone();
                            String response_msg = repurchaseMain.getResponse_msg();
                            Utils.showSnackBar(context, view, response_msg);
                        }
                    }
                });
    }

    /**
     * Mirror of callRepurchaseStatmentSubmit for the payout spinner: it sends payoutId as _payid
     * and opens PayoutSubmission with the returned report list.
     */
    void callPayoutStatmentSubmit() {
        if (!Utils.isInternetConnected(getActivity())) {
            Utils.showSnackBar(context, view, "check internet connection");
        }
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_payid", payoutId);

        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
        auth.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        Observable<PayoutSubmit> observable = lanteFenApis.callPayoutStatemntSubmitRApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), auth_tocken, params);

        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).retry(3)
                .subscribe(new Observer<PayoutSubmit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(PayoutSubmit payoutSubmit) {
                        // Same handling as the repurchase submit: a non-empty list opens the next
                        // screen, an empty one gives "No Data Found", and a failure shows
                        // response_msg.
                        if (payoutSubmit.getSuccess().equals("1")) {
                            ((FinancialManagerActivity)context).bottomVisible();
                            listReport = payoutSubmit.getReportList();
                            if (listReport != null) {
                                if (listReport.size() > 0) {
                                    Intent intent = new Intent(context, PayoutSubmission.class);
                                    intent.putExtra("ReportList", (Serializable) listReport);
                                    startActivity(intent);
                                } else {
                                    Utils.showSnackBar(context, view, "No Data Found");
                                }
                            }
                        } else {
                            ((FinancialManagerActivity)context).bottomGone();
                            String response_msg = payoutSubmit.getResponse_msg();
                            Utils.showSnackBar(context, view, response_msg);
                        }
                    }
                });
    }
}
