/*
 * Lets the user search for users by typing into a text field and shows the matches in a list.
 * onCreate sets up the toolbar, the title and the triggers: a text watcher and the search icon
 * both call callAutoSearch. callAutoSearch builds a request from shared values in Constraints and
 * HttpConstant, sends it off the main thread and handles the reply on the main thread. setData
 * puts the results into a new adapter. Only one search subscription is kept, and each new call
 * unsubscribes the previous one so an older reply no longer reaches the list.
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

import com.lantefen.Adapter.AcceptHomeMeetingAutoSearchAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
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

public class ActivityAcceptHomeMeetingsSearch extends AppCompatActivity {
    AppCompatActivity appCompatActivity = ActivityAcceptHomeMeetingsSearch.this;
    EditText autoSearch;
    RecyclerView autoSearchList;
    View view;
    TextView tv_title;
    Prefs prefs = new Prefs();
    RelativeLayout rl_LoaderSecondStepAddNew;
    Context context = ActivityAcceptHomeMeetingsSearch.this;
    ImageView mSearch;
    /**
     * Holds the latest non-empty result list; each search that returns users replaces it, and
     * setData reads it.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses = new ArrayList<>();
    /**
     * The current search request, kept so that callAutoSearch can cancel it before starting the
     * next one.
     */
    Subscription searchSubscription;


    EditText et_search;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_home_meeting_users_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        mSearch = (ImageView) findViewById(R.id.imageView);
        autoSearch = (EditText) findViewById(R.id.auto_search);
        autoSearchList = (RecyclerView) findViewById(R.id.autoSearchList);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        // The list view serves as the anchor for the offline snackbar in callAutoSearch.
        view=autoSearchList;


        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the list and sets the shared Constraints flag. Text that trims
                // to fewer than two characters does nothing, so earlier results stay on screen.
                // For example, "a" sends nothing, "ab" searches, and " a " trims to "a" and sends
                // nothing.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 2) {
                        callAutoSearch();
                    }
                } else {
                    Constraints.isNetworkManager = true;
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

        // The "isFrom" extra picks the title; any other value keeps the title from the layout.
        if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("accepthome")) {
            tv_title.setText("Accept Meeting Request");
        } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("homemeeting")) {
            tv_title.setText("Home Meeting");
        } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("consitentmember")) {
            tv_title.setText("Consitent Members");

        }

        // The icon searches whatever the field holds, with no length check, so it can send a
        // one-character or empty query.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callAutoSearch();
            }
        });

    }


    /*AutoSearch API Call*/
    void callAutoSearch() {
        // The loader is shown before the request and hidden in onNext or onError.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order (device id, user id, search
        // text) when iterated.
        HashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_search", autoSearch.getText().toString().trim());
        //auth tocken...............
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read right after this call and sent with the request.
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // If no token is stored, an empty string is sent.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");

        // Cancelling first keeps a slower earlier reply from replacing the results of this newer
        // query.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = lanteFenApis.callHomeMeetingsSearchData("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), auth_tocken,
                hashMap).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProjectionGetSearchData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loader; the previous list stays visible.
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ProjectionGetSearchData projectionGetSearchData) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // A null or empty result hides the loader and the previous list.
                        if (projectionGetSearchData != null && projectionGetSearchData.getProjection_users() != null &&
                                projectionGetSearchData.getProjection_users().size() > 0) {
                            dataProjectionUserses = projectionGetSearchData.getProjection_users();
                            setData();
                        } else {
                            autoSearchList.setVisibility(View.GONE);
                        }
                    }
                });
        // The check runs after subscribing, so the request is still attempted when offline and the
        // snackbar only informs the user.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    private void setData() {

        // Each result set gets a new adapter rather than updating the old one.
        autoSearchList.setVisibility(View.VISIBLE);
        AcceptHomeMeetingAutoSearchAdapter acceptHomeMeetingAutoSearchAdapter = new AcceptHomeMeetingAutoSearchAdapter(context, dataProjectionUserses,ActivityAcceptHomeMeetingsSearch.this);
        autoSearchList.setAdapter(acceptHomeMeetingAutoSearchAdapter);


    }
}
