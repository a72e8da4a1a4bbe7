/*
 * Searches products as the user types. Once the trimmed text has at least two characters,
 * callAutoSearch sends it with one key/value pair from the intent to the search API and lists the
 * matches. Each new call unsubscribes the previous request, so only the newest response updates
 * the screen. Matches replace dataProjectionUserses, and setData attaches a fresh adapter. Tapping
 * the search icon instead stores the typed text in static Constraints fields and closes the
 * screen.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownloadSearchAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetDownloadSearch;
import com.lantefen.Model.GetDownloadSearchSearch_data;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDownloadSearch extends AppCompatActivity {

    RecyclerView autoSearchList;
    EditText autoSearch;
    RelativeLayout rl_LoaderSecondStepAddNew;
    TextView tv_title_noresult;
    TextView tv_title;
    ImageView mSearch;
    EditText et_search;
    TextView hint_title;
    /**
     * Anchor view for the offline snackbar in callAutoSearch; it is set to the results list in
     * onCreate.
     */
    View view;

    AppCompatActivity appCompatActivity = this;
    Prefs prefs = new Prefs();
    String requestId_value;
    String requestId_key;
    Context context = this;
    /**
     * Reassigned with each non-empty response rather than changed in place, which is why setData
     * builds a new adapter each time.
     */
    List<GetDownloadSearchSearch_data> dataProjectionUserses = new ArrayList<>();
    /**
     * The request currently pending, kept so that a newer search can cancel it.
     */
    Subscription searchSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_home_meeting_users_search);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        hint_title = (TextView) findViewById(R.id.hint_title);
        tv_title_noresult = (TextView) findViewById(R.id.tv_title_noresult);
        mSearch = (ImageView) findViewById(R.id.imageView);

        autoSearch = (EditText) findViewById(R.id.auto_search);
        autoSearchList = (RecyclerView) findViewById(R.id.autoSearchList);
        // This key/value pair from the caller is added to every search request alongside the typed
        // text.
        requestId_value = getIntent().getStringExtra("requestId_value");
        requestId_key = getIntent().getStringExtra("requestId_key");

        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        view = autoSearchList;
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The empty check uses the raw text but the length check uses the trimmed text.
                // "a" sends nothing, and " ab " trims to "ab" and searches. "   " is not empty but
                // trims to length 0, so nothing is sent and the current list stays visible.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 2) {
                        callAutoSearch();
                    }
                } else {
                    // Clearing the field hides both the results and the no-result label, and sets
                    // the shared isNetworkManager flag.
                    Constraints.isNetworkManager = true;
                    autoSearchList.setVisibility(View.GONE);
                    tv_title_noresult.setVisibility(View.GONE);
                }
            }
        });
        tv_title.setText("Search Product");
        hint_title.setText("Search Product");
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is stored as SearchName and SearchId is reset to "".
                // isApplySearch is set before finish(), so the screen returned to can see that a
                // search was chosen.
                String searchTExt = autoSearch.getText().toString();
                if (searchTExt != null && !searchTExt.isEmpty()) {
                    Constraints.SearchName = searchTExt;
                    Constraints.SearchId = "";
                    Constraints.isApplySearch = true;
                    finish();
                }
            }
        });
    }

    void callAutoSearch() {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplication();
        LanteFenApis api = application.getLanteFenApi();

        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Constraints.deviceId is not assigned on this screen; it holds whatever value was stored
        // last, for example by ActivityDownloadMainSubsubSub.callSubList.
        linkedHashMap.put("_deviceid", Constraints.deviceId);
        linkedHashMap.put("_userid", Constraints.loginId);
        linkedHashMap.put(requestId_key, requestId_value);
        // The same trimmed text that passed the two-character check in afterTextChanged is sent
        // here.
        linkedHashMap.put("_search_by_text", autoSearch.getText().toString().trim());
        // Seconds since the epoch. The same value is written to HttpConstant.TimeStamp and passed
        // as the timestamp argument.
        long timestamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timestamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(linkedHashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authTocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authTocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authTocken = "";
        }

        // Cancelling the earlier request prevents its late response from overwriting newer
        // results. If "ab" and then "abc" are typed quickly, only the "abc" response is shown.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = api.callDownloadListSearch("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(timestamp), authTocken, linkedHashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadSearch>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDownloadSearch DownloadSearch) {
                        // Any delivered response hides the loader, whether or not it contains
                        // matches.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (DownloadSearch != null) {
                            // A null or empty search_data hides the list and shows the no-result
                            // label instead.
                            if (DownloadSearch.getSearch_data() != null && DownloadSearch.getSearch_data().size() > 0) {
                                dataProjectionUserses = DownloadSearch.getSearch_data();
                                tv_title_noresult.setVisibility(View.GONE);
                                setData();
                            } else {
                                autoSearchList.setVisibility(View.GONE);
                                tv_title_noresult.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // The request has already been issued at this point; when offline, this only adds a
        // snackbar anchored on the results list.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    /**
     * Shows the list and attaches a new adapter over the current dataProjectionUserses, because
     * that field now points to a different list object.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);
        DownloadSearchAdapter searchAdapter = new DownloadSearchAdapter(context, dataProjectionUserses, this);
        autoSearchList.setAdapter(searchAdapter);
    }
}
