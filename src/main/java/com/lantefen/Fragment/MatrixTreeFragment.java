/*
 * Shows one member's team tree: a header with the member's name, login id, designation and slab
 * percentage, previous and current PPV/TV/GV figures, and a list of team rows. Once the view is
 * created, callTeamStatus loads the logged-in user's own tree, and the back button or a chosen
 * search result loads another member's. Touching the search field opens a search panel whose text
 * drives callAutoSearch, and reaching the bottom of the scroll view calls loadMoreData to append
 * the next page. Every request builds its fields in insertion order, stores the current epoch
 * second in HttpConstant.TimeStamp, runs AuthenticationClass.testApiCall on the same map and then
 * sends HttpConstant.Signature with that timestamp. Member ids pass between requests through the
 * static Constraints fields, not through fields of this class.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.MatrixAutoSearchAdapter;
import com.lantefen.Adapter.MatrixTreeAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree.MatrixTreeMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree.MatrixTreeMainMember_data;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree.MatrixTreeMainTeam_data;
import com.lantefen.NetworkManagerActivity;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatrixTreeFragment extends Fragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {


    /**
     * Root view of the layout, also used as the snackbar anchor by the tree and load-more
     * callbacks.
     */
    View view;
    public LinearLayout ll_matrix_tree;
    TextView tv_name_desi, tv_prev_busi, tv_current_month_busi;
    TextView btn_back_member;
    View view_down;
    RecyclerView rv_matrix_tree;
    Prefs prefs = new Prefs();
    /**
     * Read from preferences before each tree or load-more request; it stays empty while the
     * preference returns null and otherwise keeps the last value read.
     */
    String authToken = "";

    HashMap<String, String> hashMap;
    EditText et_search;
    Context context;
    AppCompatActivity appCompatActivity;
    boolean isFirstTime = true;
    /**
     * Team rows on screen. callTeamStatus replaces it with the first page's list and loadMoreData
     * appends to it, so its size is the offset of the next page.
     */
    List<MatrixTreeMainTeam_data> teamDatas = new ArrayList<>();

    String userId = "";

    public LinearLayout ll_autosearch;
    EditText autoSearch;
    RecyclerView autoSearchList;
    /**
     * Latest non-empty search results; an empty or failed search leaves the previous results here.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses =
            new ArrayList<>();

    MatrixTreeAdapter adapter;
    AVLoadingIndicatorView avi;
    /**
     * Set from the response's page size after a tree load and overwritten with the requested
     * offset by loadMoreData.
     */
    int Offset = 0;
    RelativeLayout rl_loader_personal_detail;
    CoordinatorLayout cl_personal_detail;
    /**
     * Login id of the member whose tree is shown, handed to the row adapter.
     */
    String loginId = "";

    ImageView mSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.frag_matrix_tree, container, false);

        rl_loader_personal_detail = (RelativeLayout) view.findViewById(R.id.rl_loader_personal_detail);
        cl_personal_detail = (CoordinatorLayout) view.findViewById(R.id.cl_personal_detail);

        ll_matrix_tree = (LinearLayout) view.findViewById(R.id.ll_matrix_tree);
        ll_autosearch = (LinearLayout) view.findViewById(R.id.linear_search);

        tv_name_desi = (TextView) view.findViewById(R.id.tv_name_desi);
        btn_back_member = (TextView) view.findViewById(R.id.btn_back_member);
        view_down = view.findViewById(R.id.view_down);
        tv_prev_busi = (TextView) view.findViewById(R.id.tv_prev_busi);
        autoSearch = (EditText) view.findViewById(R.id.auto_search);
        et_search = (EditText) view.findViewById(R.id.et_search);

        tv_current_month_busi = (TextView) view.findViewById(R.id.tv_current_month_busi);
        rv_matrix_tree = (RecyclerView) view.findViewById(R.id.rv_matrix_tree);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
                .getApplicationContext());
        rv_matrix_tree.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView, whose scroll
        // listener below drives paging.
        rv_matrix_tree.setNestedScrollingEnabled(false);

        autoSearchList = (RecyclerView) view.findViewById(R.id.autoSearchList);
        autoSearchList.setHasFixedSize(true);
        // appCompatActivity is already set here because attachment happens before onCreateView.
        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        mSearch = (ImageView) view.findViewById(R.id.imageView);

        // Both panels start hidden; the tree panel appears only when callTeamStatus gets a
        // successful response.
        ll_autosearch.setVisibility(View.GONE);
        ll_matrix_tree.setVisibility(View.GONE);

        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Each touch opens the search panel and sets the static isMatrixNetworkManager
                // flag. Returning false lets the EditText still handle the touch itself.
                Constraints.isMatrixNetworkManager = true;
                setSearchAdapter();
                return false;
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


                // Empty text hides the result list. Otherwise a search fires on every change once
                // the trimmed text has at least three characters: "ab" or "   " sends nothing,
                // while typing "abc" and then "abcd" sends two requests.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 3) {
                        callAutoSearch();
                    }
                }
                else {
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon searches with whatever has been typed, even fewer than three characters
                // or nothing.
                callAutoSearch();
            }
        });

        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        // Bottom spinner, shown while a scroll-triggered page loads.
        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Loads more only when scrolling down or holding still, away from the top, and
                // exactly at the bottom. With a 2400 px child in a 1600 px view that is scrollY
                // 800. The next offset is the number of rows already shown.
                if (scrollY >= oldScrollY) {
                    if (scrollY != 0) {
                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                            avi.smoothToShow();
                            loadMoreData(teamDatas.size());
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty id makes callTeamStatus request the logged-in user's own tree.
        callTeamStatus("");

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Switches from the tree to the search panel with an empty query and hidden results. Clearing
     * the text also runs the watcher's empty branch, which hides the list again. Each call
     * attaches a new focus listener in place of the previous one.
     */
    public void setSearchAdapter() {
        ll_autosearch.setVisibility(View.VISIBLE);
        autoSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();
                }
            }
        });
        ll_matrix_tree.setVisibility(View.GONE);
        autoSearchList.setVisibility(View.GONE);
        autoSearch.setText("");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preferences, system services, snackbars and the NetworkManagerActivity casts in
        // the callbacks.
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only this overload sets appCompatActivity, which every request uses for window flags and
        // the application object. The host must be an AppCompatActivity or the cast throws.
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Loads one member's header and first page of team rows; an empty memberId means the logged-in
     * user. Touch on the window stays blocked until a response or an error arrives. A successful
     * response rebuilds the list and the back button's target.
     */
    public void callTeamStatus(String memberId) {
        rl_loader_personal_detail.setVisibility(View.GONE);

        ll_autosearch.setVisibility(View.GONE);
        ll_matrix_tree.setVisibility(View.GONE);
        appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams
                .FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication())
                .getLanteFenApi();


        HashMap<String, String> hashMap = new LinkedHashMap<>();
        // The static memberId is set first so the else branch sends the caller's id:
        // callTeamStatus("X") sends _memberid "X", and callTeamStatus("") sends
        // Constraints.loginId.
        Constraints.memberId = memberId;

        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        if (memberId.isEmpty()) {
            hashMap.put("_memberid", Constraints.loginId);
        }
        else {
            hashMap.put("_memberid", Constraints.memberId);
        }


        // Seconds since the epoch. The same value goes into HttpConstant.TimeStamp before
        // testApiCall and into the API call, so both use one timestamp.
        long TimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(TimeStamp);
        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        // testApiCall receives the finished map before HttpConstant.Signature is read below, so
        // the signature sent is whatever is there after this call.
        authentication.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // Network work runs on a new thread and results come back on the main thread as posted
        // callbacks, so the loader and touch-block code after subscribe runs before them. If no
        // response arrives within 25 seconds, onError gets a timeout.
        lanteFenApis.callMatrixTree("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(TimeStamp), authToken, hashMap)
                .subscribeOn(Schedulers.newThread())
                .timeout(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatrixTreeMain>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams
                                .FLAG_NOT_TOUCHABLE);
                        // Any failure, the timeout included, re-enables touch and reports a
                        // connection problem.
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(MatrixTreeMain matrixTreeMain) {
                        // Only a success value of "1", in any letter case, updates the screen; any
                        // other value shows the server's message.
                        if (matrixTreeMain.getSuccess().equalsIgnoreCase("1")) {
                            ((NetworkManagerActivity)context).bottomGone();

                            rl_loader_personal_detail.setVisibility(View.GONE);
                            ll_matrix_tree.setVisibility(View.VISIBLE);
                            matrixTreeMain.getResponse_msg();

                            MatrixTreeMainMember_data matrixTreeMainMember_data =
                                    matrixTreeMain.getMember_data();

                            // The page size must parse as an int. The next scroll-triggered
                            // request uses the row count instead.
                            Offset = Integer.parseInt(matrixTreeMain.getPage_size());
                            if (matrixTreeMainMember_data != null) {
                                // The header reads, for example, "A (L1)- [D (10%)]" for name A,
                                // login L1, designation D and slab 10.
                                tv_name_desi.setText(matrixTreeMainMember_data.getName() +
                                        " (" + matrixTreeMainMember_data.getLoginid() + ")" + "- [" +
                                        matrixTreeMainMember_data.getDesignation() + " (" + matrixTreeMainMember_data.getSlab() + "%)" + "]");
                                tv_prev_busi.setText("PPV = " + matrixTreeMainMember_data.getPpv() + ", TV = " +
                                        matrixTreeMainMember_data.getTv() + ", GV = " + matrixTreeMainMember_data.getGv());
                                tv_current_month_busi.setText("Current PPV = " + matrixTreeMainMember_data.getCurrent_ppv() + ", TV = " +
                                        matrixTreeMainMember_data.getCurrent_tv() + ", GV = " + matrixTreeMainMember_data.getCurrent_gv());
                                // The response's list becomes teamDatas itself, so later pages are
                                // appended to that same list.
                                teamDatas = matrixTreeMain.getTeam_data();

                                loginId = matrixTreeMainMember_data.getLoginid();
                                adapter = new MatrixTreeAdapter(context, teamDatas,
                                        loginId, MatrixTreeFragment.this, et_search, true);
                                rv_matrix_tree.setAdapter(adapter);

                                // The back button and its divider are hidden on the logged-in
                                // user's own tree, compared ignoring case.
                                if (Constraints.loginId.equalsIgnoreCase(matrixTreeMainMember_data.getLoginid())) {
                                    btn_back_member.setVisibility(View.GONE);
                                    view_down.setVisibility(View.GONE);
                                }
                                else {
                                    btn_back_member.setVisibility(View.VISIBLE);
                                    view_down.setVisibility(View.VISIBLE);
                                }

                                // After each load, memberId holds the introducer's id for the back
                                // button and memberId1 holds the shown member's login id for
                                // load-more requests.
                                Constraints.memberId = matrixTreeMainMember_data.getIntroid();
                                Constraints.memberId1 = matrixTreeMainMember_data.getLoginid();

                                // The back button clears the search text and loads the
                                // introducer's tree. Each successful load sets a new listener.
                                view.findViewById(R.id.btn_back_member).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        et_search.setText("");
                                        callTeamStatus(Constraints.memberId);
                                    }
                                });
                            }

                            // Touch is re-enabled on success even when member_data is null.
                            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams
                                    .FLAG_NOT_TOUCHABLE);
                        }
                        else {
                            String msg = matrixTreeMain.getResponse_msg();
                            Utils.showSnackBar(context, view, msg);
                            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams
                                    .FLAG_NOT_TOUCHABLE);
                        }
                    }
                });


        // The loader and touch block are shown after subscribing. When offline only a message is
        // shown, and touch stays blocked from the start of the method until a callback clears it.
        if (Utils.isInternetConnected(context)) {
            ((NetworkManagerActivity)context).bottomGone();
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams
                    .FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else {
            Utils.showSnackBar(context, view, "check internet connection");

        }

    }

    /**
     * Hides the soft keyboard through whichever view has focus; with no focused view it does
     * nothing.
     */
    private void hideKeybord() {
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * SHOW_FORCED is passed to a toggle, so calling this while the keyboard is open hides it.
     */
    private void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Sends the trimmed search text and, when the response has at least one user, shows the
     * results through setData. No timeout is set and failures are ignored, so an empty result or
     * an error leaves the earlier list on screen.
     */
    void callAutoSearch() {
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        HashMap<String, String> hashMap = new LinkedHashMap<>();

        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_search", autoSearch.getText().toString().trim());
        long timestamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timestamp);
        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        authentication.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authTocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authTocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callProjectionSearchData("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(timestamp), authTocken, hashMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProjectionGetSearchData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(ProjectionGetSearchData projectionGetSearchData) {
                        if (projectionGetSearchData != null && projectionGetSearchData.getProjection_users() != null
                                && projectionGetSearchData.getProjection_users().size() > 0) {
                            dataProjectionUserses = projectionGetSearchData.getProjection_users();
                            setData();
                        }

                    }
                });
        // The offline message goes to the coordinator layout, after the request has already been
        // subscribed.
        if (!Utils.isInternetConnected(context)) {

            Utils.showSnackBar(context, cl_personal_detail, "check internet connection");
        }

    }

    /**
     * Builds a new adapter over the current results on every search, passing it this fragment and
     * both panels along with the list view.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);

        MatrixAutoSearchAdapter  autoSearchAdapter = new MatrixAutoSearchAdapter(context, dataProjectionUserses, this,
                ll_matrix_tree, ll_autosearch, autoSearchList);
        autoSearchList.setAdapter(autoSearchAdapter);
    }

    /**
     * Handles a chosen search result. It returns to the tree panel, hides the keyboard, puts the
     * user's name in the search field and loads that tree with the name as member id, so _memberid
     * carries the name, not a login id.
     */
    public void setListdata(ProjectionGetSearchDataProjection_users item, RecyclerView search) {
        ll_autosearch.setVisibility(View.GONE);
        ll_matrix_tree.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);
        hideKeybord();
        et_search.setText(item.getName());
        Constraints.memberId = item.getName();
        callTeamStatus(Constraints.memberId);
    }

    /**
     * Requests the page of team rows starting at the given offset for the member in
     * Constraints.memberId1 and appends it to teamDatas. Unlike callTeamStatus it does not block
     * touch, and its timeout is 15 seconds. Example: with 20 rows shown the scroll listener passes
     * 20, so _offset is "20".
     */
    public void loadMoreData(int Offset) {
        this.Offset = Offset;
        if (this.Offset == 0) {
            this.Offset = 0;
        }

        rl_loader_personal_detail.setVisibility(View.GONE);
        ll_autosearch.setVisibility(View.GONE);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplication())
                .getLanteFenApi();


        HashMap<String, String> hashMap = new LinkedHashMap<>();

        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_memberid", Constraints.memberId1);
        hashMap.put("_offset", String.valueOf(this.Offset));

        long TimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(TimeStamp);
        AuthenticationClass authentication = new AuthenticationClass(appCompatActivity);
        authentication.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        lanteFenApis.loadMore("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(TimeStamp), authToken, hashMap)
                .subscribeOn(Schedulers.newThread())
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatrixTreeMain>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(MatrixTreeMain matrixTreeMain) {
                        // The bottom spinner shown by the scroll listener is hidden as soon as any
                        // response arrives.
                        avi.smoothToHide();
                        if (matrixTreeMain.getSuccess().equalsIgnoreCase("1")) {
                            ((NetworkManagerActivity)context).bottomGone();

                            rl_loader_personal_detail.setVisibility(View.GONE);
                            ll_matrix_tree.setVisibility(View.VISIBLE);

                            MatrixTreeMainMember_data matrixTreeMainMember_data =
                                    matrixTreeMain.getMember_data();

                            List<MatrixTreeMainTeam_data> tempData = matrixTreeMain.getTeam_data();
                            // A non-empty page is appended, and a new adapter over the whole list
                            // takes the old one's place. An empty page only shows "No more data".
                            if (tempData.size() > 0) {
                                teamDatas.addAll(tempData);
                                adapter = new MatrixTreeAdapter(context, teamDatas,
                                        matrixTreeMainMember_data.getLoginid(), MatrixTreeFragment.this,
                                        et_search, true);
                                rv_matrix_tree.setAdapter(adapter);
                            }
                            else {
                                Utils.showSnackBar(context, view, "No more data");
                            }
                        }
                        else {
                            String msg = matrixTreeMain.getResponse_msg();
                            Utils.showSnackBar(context, view, msg);
                        }
                    }
                });

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (teamDatas != null) {
            teamDatas.size();
        }
    }

    /**
     * Requests the next page from the current row count, the same call the scroll listener makes
     * but without showing the spinner.
     */
    public void getData() {
        loadMoreData(teamDatas.size());
    }
}
