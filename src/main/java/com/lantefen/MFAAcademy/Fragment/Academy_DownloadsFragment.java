/*
 * Shows a paged list of academy downloads in a RecyclerView, fetching each page from the academy
 * download list endpoint with RxJava and adding it to one shared list. onCreateView requests
 * offset 0. A scroll listener asks for the next page at the current list size while the server's
 * total is larger. The reply handler clears the list for offset 0, builds the adapter when needed,
 * and switches a loader and an empty-state message; a counter shows the scroll position against
 * the total.
 */
package com.lantefen.MFAAcademy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MFAAcademy.Adapter.AcademyDownload_Adapter;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Model.GetDownloadNewSublistData;
import com.lantefen.R;
import com.lantefen.Ui.EndlessRecyclerOnScrollListener;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Academy_DownloadsFragment extends Fragment {

    CoordinatorLayout cl_schedule_training;
    AcademyDownload_Adapter academyDownloadAdapter;
    RecyclerView recycler_view;
    Prefs prefs;
    TextView title_product,txt_count,empty_text;
    AppCompatActivity appCompatActivity;
    Context context;
    RelativeLayout rl_LoaderSecondStepAddNew,rl_count;

    LinearLayoutManager linearLayoutManager;
    /**
     * Offset holds the offset of the most recent request, not the list size. downloadTotal is
     * total_records from the last successful reply and stays 0 until one arrives.
     */
    int Offset = 0,downloadTotal;
    /**
     * Created once in the constructor and kept across pages; the adapter is built around this same
     * list object, and later pages are appended to it in place.
     */
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads;

    public Academy_DownloadsFragment() {
        // Required empty public constructor
        getDownloadMainListDownloads = new ArrayList<>();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is kept as an AppCompatActivity for the content resolver, application object
        // and snackbars; this cast fails if the host is any other Activity type.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is used by the layout manager, preferences and internet check in
        // onCreateView and callSubList, so attachment must happen before those run.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academy__downloads, container, false);

        prefs = new Prefs();
        recycler_view = view.findViewById(R.id.recycler_view);
        rl_count = view.findViewById(R.id.rl_count);
        title_product = view.findViewById(R.id.title_product);
        txt_count = view.findViewById(R.id.txt_count);
        empty_text = view.findViewById(R.id.empty_text);
        cl_schedule_training = view.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        linearLayoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(linearLayoutManager);

        // Loads the first page; offset 0 also clears any earlier items and creates a fresh
        // adapter.
        callSubList(0);

        recycler_view.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Requests the next page only when more records exist and the last requested page
                // has arrived. Example: total 45, size 20, Offset 0 requests 20. While that is
                // pending, Offset is 20 and the size is not above it, so no duplicate is sent.
                // Once the size reaches 40, the next request is for 40.
                if(downloadTotal > getDownloadMainListDownloads.size() && getDownloadMainListDownloads.size() > Offset) {
                    callSubList(getDownloadMainListDownloads.size());
                }
            }

            @Override
            public void onCount(int count) {
                // One is added to the reported value, so a report of -1 becomes 0 and falls into
                // the branch below.
                count+=1;

                // no visible position reported: keep the number currently shown
                if (count == 0) {
                    // Takes the text before the slash, e.g. "7 / 45" gives 7.
                    String countCatg = txt_count.getText().toString().split("/")[0].trim();
                    if (countCatg != null && !countCatg.isEmpty()) {
                        count = Integer.parseInt(countCatg);
                    }

                }

                txt_count.setText(count + " / " + downloadTotal );

                // The counter shows only past 2, e.g. count 3 shows it and count 2 hides it.
                if (count > 2) {
                    rl_count.setVisibility(View.VISIBLE);
                } else {
                    rl_count.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    /**
     * Builds the request parameters and shared timestamp, subscribes to the download list call,
     * then merges the reply into the shared list and adapter.
     */
    void callSubList(int Offset) {
        // Recorded before the request so onLoadMore will not ask for this offset again until the
        // list grows past it.
        this.Offset = Offset;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis httpService = application.getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order for both testApiCall and the
        // request.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_requestType", "mainCategory");
        params.put("_requestId", "5");
        params.put("_courseid", Constraints.ACADEMY_COURSE_ID);
        params.put("_offset", String.valueOf(Offset));
        // The timestamp is in seconds. The same value goes into HttpConstant.TimeStamp and into
        // the request header argument.
        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read only after this call runs with the finished params, so
        // the order of these steps matters.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";

        }
        // A missing stored token is sent as an empty string.
        String api_auth_tocken = (null != prefs.getPreferencesString(context, "auth_tocken") ? prefs.getPreferencesString(context, "auth_tocken") : "");
        // The network call runs on a new thread, and the callbacks are delivered on the main
        // thread because they update views.
        httpService.callAcademyDownloadList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timeStamp), api_auth_tocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadNewSublistData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetDownloadNewSublistData getDownloadNewSublistData) {
                        String Success = getDownloadNewSublistData.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (Success.equalsIgnoreCase("1")) {

                            downloadTotal = getDownloadNewSublistData.getTotal_records();

                            // Offset here is this method's parameter, captured by the observer, so
                            // each reply is handled with the offset it was requested with.
                            if(Offset == 0) {
                                getDownloadMainListDownloads.clear();
                            }
                            getDownloadMainListDownloads.addAll(getDownloadNewSublistData.getDownloads());

                            // The adapter is rebuilt for the first page, or created if none exists
                            // yet. Later pages only trigger the notify below.
                            if(Offset == 0 || academyDownloadAdapter == null) {
                                downloadData(getDownloadMainListDownloads);
                            }

                            if(Offset == 0) {
                                recycler_view.scrollToPosition(0);
                            }

                            academyDownloadAdapter.notifyDataSetChanged();
                            empty_text.setVisibility(View.GONE);
                        } else{
                            // A non-"1" success value shows the server's message both as empty
                            // text and in a snackbar; the list is left as it was.
                            empty_text.setVisibility(View.VISIBLE);
                            empty_text.setText(getDownloadNewSublistData.getResponse_msg());
                            String connectionError = getDownloadNewSublistData.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, connectionError);
                        }
                    }
                });
        // This runs right after subscribing. When offline, only a snackbar is shown, and the
        // loader set visible at the start stays until onError or onCompleted hides it.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    public void downloadData(List<GetDownloadMainListDownloads> getDownloadMainListData) {
        // Callers pass the shared list, so items appended later show up through
        // notifyDataSetChanged on this adapter.
        academyDownloadAdapter = new AcademyDownload_Adapter(context, getDownloadMainListData, appCompatActivity,Academy_DownloadsFragment.this );
        recycler_view.setAdapter(academyDownloadAdapter);
    }

}
