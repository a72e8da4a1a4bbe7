/*
 * Screen for entering a month's projection: three target fields (activation PV, repurchase PV,
 * number of joinings) plus a list of person rows shown by AddMoreAdapter, which also receives the
 * submit. A separate search panel replaces the form while open. Typing or tapping the search icon
 * sends a signed search request via callProjectionApi, and this activity, as the Observer, shows
 * results through ProjectionSearchAdapter. Picking a result calls setListdata, which fills the row
 * at Constraints.Position. State is shared through static Constraints and HttpConstant fields, and
 * the "ProjectionDetails" preference must already hold ProjectionMain JSON before onCreate runs.
 */
package com.lantefen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Adapter.AddMoreAdapter;
import com.lantefen.Adapter.ProjectionSearchAdapter;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddMore.AddMorePojo;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityAddMore extends AppCompatActivity implements Observer<ProjectionGetSearchData> {
    SpinnerPlacementAdapter<SpinnerModel> adapter, adapter1;
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    EditText et_apv, et_rpv, no_of_joining, autoSearch;
    Button submitButton;
    Context context = this;
    /**
     * Backing list shared with every AddMoreAdapter built here, so edits made by the adapter and
     * by setListdata land in the same row objects.
     */
    List<AddMorePojo> addMorePojosList = new ArrayList<>();
    Prefs prefs = new Prefs();
    ProjectionMain projectionMain;
    public RelativeLayout rl_LoaderSecondStepAddNew;
    AddMoreAdapter addMoreAdapter;
    TextView tv_title, tv_data;
    RecyclerView rv_projection;
    RecyclerView autoSearchList;
    LinearLayout linear_search, parent_layout;
    ImageView mSearch;
    /**
     * True while the search panel is showing; onBackPressed reads it to close the panel instead of
     * leaving the screen.
     */
    boolean isFirstClickSerach;
    NestedScrollView nestedScrollView;
    CoordinatorLayout cl_schedule_training;
    /**
     * Replaced wholesale by each non-empty search response, then handed to a fresh
     * ProjectionSearchAdapter.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_schedule);

        // Resets the shared row index so a later setListdata writes into the first row unless
        // something else moves it.
        Constraints.Position = 0;
        submitButton = (Button) findViewById(R.id.btn_submit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_data = (TextView) findViewById(R.id.tv_data);
        et_apv = (EditText) findViewById(R.id.et_apv);
        et_rpv = (EditText) findViewById(R.id.et_rpv);

        autoSearchList = (RecyclerView) findViewById(R.id.autoSearchList);
        autoSearchList.setLayoutManager(new LinearLayoutManager(this));


        no_of_joining = (EditText) findViewById(R.id.no_of_joining);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        mSearch = (ImageView) findViewById(R.id.imageView);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        findViewById(R.id.btn_fourth_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        parent_layout = (LinearLayout) findViewById(R.id.parent_layout);

        String main = prefs.getPreferencesString(context, "ProjectionDetails");
        Gson gson = new Gson();
        projectionMain = gson.fromJson(main, ProjectionMain.class);
        // Dashes become commas for the title, so a month value "A-B" is shown as "Projection for
        // A,B".
        String CM = projectionMain.getCurrent_month().replaceAll("-", ",");
        tv_title.setText("Projection for " + CM);
        autoSearch = (EditText) findViewById(R.id.auto_search);
        initView();
        linear_search.setVisibility(View.GONE);
        parent_layout.setVisibility(View.VISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // The list starts with one blank row so the adapter always has a first entry to edit.
        AddMorePojo addMorePojo = new AddMorePojo();
        addMorePojo.setName("");
        addMorePojo.setLevelname("");
        addMorePojo.set_level_id("");
        addMorePojosList.add(addMorePojo);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rv_projection = (RecyclerView) findViewById(R.id.rv_projection);
        rv_projection.setLayoutManager(new LinearLayoutManager(this));
        rv_projection.setNestedScrollingEnabled(false);

        addMoreAdapter = new AddMoreAdapter(context, addMorePojosList, rv_projection, projectionMain, ActivityAddMore.this, rl_LoaderSecondStepAddNew);
        rv_projection.setAdapter(addMoreAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String APV = et_apv.getText().toString();
                String RPV = et_rpv.getText().toString();
                String NoOfJoining = no_of_joining.getText().toString();

                // Only an empty string counts as missing, so whitespace-only input passes. When
                // several fields are empty, only the first in the order APV, RPV, joinings gets a
                // message.
                if (!APV.equalsIgnoreCase("") && !RPV.equalsIgnoreCase("") && !NoOfJoining.equalsIgnoreCase("")) {
                    addMoreAdapter.submitBasicInfo(et_apv.getText().toString(), et_rpv.getText().toString(), no_of_joining.getText().toString());
                } else if (APV.equalsIgnoreCase("")) {
                    Utils.showSnackBar(context, v, "Please enter activation PV target of the month.");
                } else if (RPV.equalsIgnoreCase("")) {
                    Utils.showSnackBar(context, v, "Please enter repurchase PV target of the month.");
                } else if (NoOfJoining.equalsIgnoreCase("")) {
                    Utils.showSnackBar(context, v, "Please enter no. of joinings target of the month.");
                }


            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callProjectionApi();

            }
        });
        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching starts at three trimmed characters: "abc" sends a request, while "ab"
                // or " ab " sends nothing and leaves the current results visible. Clearing the
                // field hides the result list.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length()>=3) {
                        callProjectionApi();
                    }
                } else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

        hardwareRenderer();
    }

    /**
     * Sets the window hardware-acceleration flag on Lollipop and newer. On older versions it only
     * builds a WebView with a software layer.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onBackPressed() {
        // With the search panel open, back returns to the form. Otherwise the shared success flag
        // is raised before the activity closes normally.
        if (isFirstClickSerach) {
            isFirstClickSerach = false;
            linear_search.setVisibility(View.GONE);
            parent_layout.setVisibility(View.VISIBLE);
        } else {
            Constraints.isSubmitSucess=true;
            super.onBackPressed();
        }
    }

    /**
     * Refreshes the shared device and login ids, builds the ordered parameter map (device id, user
     * id, current search text), then has AuthenticationClass compute HttpConstant.Signature from
     * it. The request runs on a new thread and its result is delivered to this activity on the
     * main thread.
     */
    void callProjectionApi() {
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> projectionData = new LinkedHashMap<>();

        projectionData.put("_deviceid", Constraints.deviceId);
        projectionData.put("_userid", Constraints.loginId);
        projectionData.put("_search", autoSearch.getText().toString());

        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000. The same value is
        // stored globally and sent with the request.
        long timestamp = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(timestamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(this);
        authenticationClass.testApiCall(projectionData);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authTocken = "";
        // Falls back to an empty token when the preference is null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authTocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callProjectionSearchData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(timestamp), authTocken, projectionData).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (this);
        // The request has already been dispatched at this point; this check only shows a notice
        // and does not stop it.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Completion and errors are ignored, so a failed search leaves the previous results unchanged.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ProjectionGetSearchData projectionGetSearchData) {
        if (projectionGetSearchData != null) {
            if (projectionGetSearchData.getProjection_users() != null) {
                if (projectionGetSearchData.getProjection_users().size() > 0) {
                    dataProjectionUserses = projectionGetSearchData.getProjection_users();
                    setData();
                }
            }
        }

    }

    /**
     * Opens the search panel with an empty query and a hidden result list. Clearing the text also
     * fires the watcher, which hides the list again.
     */
    public void setSearchAdapter() {
        isFirstClickSerach = true;
        linear_search.setVisibility(View.VISIBLE);
        parent_layout.setVisibility(View.GONE);
        autoSearchList.setVisibility(View.GONE);
        autoSearch.setText("");
    }

    /**
     * A new adapter is built for each response rather than updating the existing one.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);
        ProjectionSearchAdapter projectionSearchAdapter = new ProjectionSearchAdapter(context, dataProjectionUserses, ActivityAddMore.this);
        autoSearchList.setAdapter(projectionSearchAdapter);
    }

    private void hideKeybord() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initView() {

    }

    /**
     * Called with the chosen search result: it closes the panel and copies the name into the row
     * at Constraints.Position. It then looks up the result's designation id in projectionMain's
     * designations to set that row's level.
     */
    public void setListdata(ProjectionGetSearchDataProjection_users dataProjectionUsers) {
        linear_search.setVisibility(View.GONE);
        parent_layout.setVisibility(View.VISIBLE);
        hideKeybord();
        addMorePojosList.get(Constraints.Position).setName(dataProjectionUsers.getName());
        String level = dataProjectionUsers.getDesignation_id();
        int position = 0;
        String level_id = "";
        // Stops at the first match. If a match is at index 2, the spinner position becomes 3, and
        // with no match position stays 0 and level_id stays "", giving spinner position 1.
        for (int i = 0; i < projectionMain.getDesignations().size(); i++) {
            if (projectionMain.getDesignations().get(i).getId().equalsIgnoreCase(level)) {
                level_id = projectionMain.getDesignations().get(i).getId();
                position = i;
                break;
            }
        }
        // The offset of one means spinner index 0 is left for an entry that is not one of the
        // designations.
        addMorePojosList.get(Constraints.Position).setSpinnerPosi(position + 1);
        addMorePojosList.get(Constraints.Position).set_level_id(level_id);
        // The flag is raised before a fresh adapter is attached so the rebuilt rows bind with the
        // new name and level.
        Constraints.isFirstTime = true;
        rv_projection.setAdapter(new AddMoreAdapter(context, addMorePojosList, rv_projection, projectionMain, this, rl_LoaderSecondStepAddNew));
        // Scrolls first to the last row and then to the edited row, and the outer scroll view is
        // reset to the top.
        rv_projection.smoothScrollToPosition(rv_projection.getAdapter().getItemCount() - 1);
        rv_projection.scrollToPosition(Constraints.Position);
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
