/*
 * Shows one member of a two-sided team tree, with its left and right child nodes and four team
 * counters, and lets the user walk the tree or search members by name. onViewCreated loads the
 * logged-in user's own tree through callTeamStatus. Typing at least three characters calls a
 * search endpoint, and a picked result reaches setListdata, which reloads the tree for that
 * member. Tapping a node opens a detail dialog, while the More and back buttons reload the tree
 * one level down or up. Requests share the static Constraints.matchingTreeId and
 * HttpConstant.TimeStamp and Signature.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.MatchingAutoSearchAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.ImageLoader.ImageLoader;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.MatchingTreeDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.MatchingTreeDetailTeam_status_data;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTree;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTreeMem_data;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTreeMem_dataLeft;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTreeMem_dataMem;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTreeMem_dataRight;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTreeTeam_status_data;
import com.lantefen.NetworkManagerActivity;
import com.lantefen.R;
import com.lantefen.Ui.CircularRoundImage;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host must be an AppCompatActivity, because onAttach(Activity) casts to it. Code paths that
 * call bottomVisible also cast the context to NetworkManagerActivity, so any other host fails with
 * a ClassCastException on those paths.
 */
public class MatchingTreeFragment extends Fragment implements View.OnClickListener {


    /**
     * Root view kept from onCreateView; the response handler later looks up view_down in it, so it
     * must stay the inflated layout.
     */
    View view, view_left, view_right;
    CoordinatorLayout cl_personal_detailview;
    RelativeLayout rl_loader_personal_detail, rl_rightUser, rl_leftUser, rl_parentUser, rl_circle_left, rl_circle_right, rl_circle, rl_right;
    CircularRoundImage iv_memPic, iv_leftMemPic, iv_rightMemPic;
    public LinearLayout ll_matching_tree, ll_left_tree, ll_right_tree, ll_autosearch, ll_parent;
    Prefs prefs = new Prefs();
    /**
     * authToken is refilled from preferences before each tree or detail request; callAutoSearch
     * uses its own local copy instead.
     */
    String authToken = "", userId = "";
    TextView btn_back_member, tv_LeftUpGreenCurent, tv_LeftDown_SalesVol_Curent, tv_RightUpGreenCurent, tv_RightDown_SalesVol_Curent,
            introID1, tv_introIDLeft, tv_introIDRight, bt_right_add_more, bt_left_add_more;
    String LeftUpGreenTotal, LeftUpGreenCurent, RightUpGreenPrevious, RightUpGreenTotal;
    Context context;
    /**
     * Rebuilt by callTeamStatus and by AlertDailogForError on every call, so it only holds the
     * parameters of the latest tree or detail request.
     */
    HashMap<String, String> hashMap;
    /**
     * Each of these two fields is overwritten by every successful tree response. The More button
     * listeners read teamMatchingTreeMem_data when clicked, so they act on the most recent load.
     */
    TeamMatchingTreeTeam_status_data team_status_data;
    TeamMatchingTreeMem_data teamMatchingTreeMem_data;
    ImageView mSearch;
    /**
     * Held in a field so the dismiss listener can reach it; each detail popup replaces the
     * previous reference.
     */
    Dialog dialog;
    RecyclerView autoSearchList;
    RecyclerView rv_list_pin;

    boolean isFirstTime = true;
    /**
     * Replaced only by a non-empty search result, so an empty or failed search leaves the earlier
     * results in place.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses = new ArrayList<>();
    /**
     * Set in onAttach(Activity) and used for the Application, the window flags and the layout
     * manager; it has to be set before onCreateView runs.
     */
    AppCompatActivity appCompatActivity;
    EditText autoSearch, et_search;


    @Override
    public void onViewCreated(View view1, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view1, savedInstanceState);
        // Window rendering is configured before the first load starts.
        hardwareRenderer();
        // An empty id tells callTeamStatus to load the tree of the logged-in user,
        // Constraints.loginId.
        callTeamStatus("");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.frag_matching_tree, container,
                false);
        rl_circle = (RelativeLayout) view.findViewById(R.id.rl_circle);
        view_right = (View) view.findViewById(R.id.view_right);
        view_left = (View) view.findViewById(R.id.view_left);
        ll_autosearch = (LinearLayout) view.findViewById(R.id.linear_search);
        autoSearch = (EditText) view.findViewById(R.id.auto_search);
        autoSearchList = (RecyclerView) view.findViewById(R.id.autoSearchList);
        // Needs appCompatActivity already set; the support Fragment calls onAttach(Activity) from
        // onAttach(Context), so this holds once attachment has run.
        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));

        // loader
        rl_loader_personal_detail = (RelativeLayout) view.findViewById(R.id.rl_loader_personal_detail);

        // layout for gone and visible
        ll_matching_tree = (LinearLayout) view.findViewById(R.id.ll_matching_tree);

        // textview
        tv_LeftUpGreenCurent = (TextView) view.findViewById(R.id.tv_LeftUpGreenCurent);
        tv_LeftDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_LeftDown_SalesVol_Curent);
        tv_RightUpGreenCurent = (TextView) view.findViewById(R.id.tv_RightUpGreenCurent);
        tv_RightDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_RightDown_SalesVol_Curent);
        introID1 = (TextView) view.findViewById(R.id.introID1);
        tv_introIDLeft = (TextView) view.findViewById(R.id.tv_introIDLeft);
        tv_introIDRight = (TextView) view.findViewById(R.id.tv_introIDRight);

        // relative layout
        rl_leftUser = (RelativeLayout) view.findViewById(R.id.rl_leftUser);
        rl_parentUser = (RelativeLayout) view.findViewById(R.id.rl_parentUser);
        rl_rightUser = (RelativeLayout) view.findViewById(R.id.rl_rightUser);
        rl_circle_left = (RelativeLayout) view.findViewById(R.id.rl_circle_left);
        rl_circle_right = (RelativeLayout) view.findViewById(R.id.rl_circle_right);

        // images
        iv_memPic = (CircularRoundImage) view.findViewById(R.id.iv_memPic);
        iv_rightMemPic = (CircularRoundImage) view.findViewById(R.id.iv_rightMemPic);
        iv_leftMemPic = (CircularRoundImage) view.findViewById(R.id.iv_leftMemPic);

        // button next level
        btn_back_member = (TextView) view.findViewById(R.id.btn_back_member);
        bt_right_add_more = (TextView) view.findViewById(R.id.bt_right_add_more);
        bt_left_add_more = (TextView) view.findViewById(R.id.bt_left_add_more);


        // edittext
        et_search = (EditText) view.findViewById(R.id.et_search);

        // image search
        mSearch = (ImageView) view.findViewById(R.id.imageView);

        // Linear layout intro Id
        ll_left_tree = (LinearLayout) view.findViewById(R.id.ll_left_tree);
        ll_right_tree = (LinearLayout) view.findViewById(R.id.ll_right_tree);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);

        cl_personal_detailview = (CoordinatorLayout) view.findViewById(R.id.cl_personal_detail);
        // Both panels start hidden. The tree panel appears only once a tree response succeeds, and
        // the search panel only after et_search is touched.
        ll_autosearch.setVisibility(View.GONE);
        ll_matching_tree.setVisibility(View.GONE);
        // Every touch event on et_search (down, move and up) calls setSearchAdapter, so the search
        // box is cleared each time. Returning false lets the EditText still handle the touch
        // normally for focus and cursor placement.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
                // A search starts only when the trimmed text has at least three characters. For
                // example "ab" does nothing, "abc" searches, and "  ab " is non-empty but trims to
                // two characters, so nothing happens. Every further qualifying edit sends another
                // request.
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 3) {
                        callAutoSearch();
                    }


                } else {
                    // Clearing the box sets the global Constraints.isNetworkManager flag and hides
                    // the result list, but leaves the last results in dataProjectionUserses.
                    Constraints.isNetworkManager = true;
                    autoSearchList.setVisibility(View.GONE);
                }

            }
        });

        // The icon skips the three-character minimum, so it searches with whatever text is there,
        // including an empty string.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAutoSearch();

            }
        });


        return view;
    }

    /**
     * Opens the search panel in place of the tree. setText("") at the end also fires
     * afterTextChanged with empty text, which hides the list a second time and sets
     * Constraints.isNetworkManager. The focus listener is installed again on every call, replacing
     * the previous one.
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
        ll_matching_tree.setVisibility(View.GONE);
        autoSearchList.setVisibility(View.GONE);
        autoSearch.setText("");

    }

    /**
     * Hides the keyboard through the window token of the activity's focused view; if no view has
     * focus, it does nothing.
     */
    private void hideKeybord() {

        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * toggleSoftInput switches the keyboard state instead of only opening it, so it is called only
     * when the search box gains focus.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The stored context is used for preferences, system services, snackbars and the
     * NetworkManagerActivity casts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }

    /**
     * Sends the trimmed search text to the search endpoint and shows the matches in
     * autoSearchList. A LinkedHashMap keeps the parameters in insertion order: device id, user id,
     * search text.
     */
    void callAutoSearch() {
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_search", autoSearch.getText().toString().trim());


        // Milliseconds are turned into whole seconds by integer division. For example
        // 1700000123456 becomes 1700000123, and the same value is stored in HttpConstant.TimeStamp
        // and sent with the request.
        long timestamp = System.currentTimeMillis();
        timestamp = timestamp / 1000;

        HttpConstant.TimeStamp = String.valueOf(timestamp);

        // testApiCall runs on the finished parameter map after TimeStamp is set;
        // HttpConstant.Signature is read only after it returns.
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);
        // Signature must not be null here, because isEmpty() on null throws a
        // NullPointerException.
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        String authToken = "";
        // Without a stored token the request goes out with an empty token string.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        Observable<ProjectionGetSearchData> response = lanteFenApi.callProjectionSearchData("YOUR_API_KEY", HttpConstant.Signature, "" + timestamp, authToken, hashMap);
        // The call runs on a new thread, and results come back on the main thread so onNext can
        // change views.
        response.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProjectionGetSearchData>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Search failures are ignored, so the list keeps showing its earlier content.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectionGetSearchData projectionGetSearchData) {
                        // Only a non-empty user list replaces the results and rebuilds the
                        // adapter.
                        if (projectionGetSearchData != null) {
                            if (projectionGetSearchData.getProjection_users() != null && projectionGetSearchData.getProjection_users().size() > 0) {

                                dataProjectionUserses = projectionGetSearchData.getProjection_users();
                                setData();
                            }
                        }

                    }

                });


        // This check runs after the request is subscribed, so the request is sent even when
        // offline; the check only adds a warning snackbar.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, cl_personal_detailview, "check internet connection");
        }
    }

    /**
     * Builds a new adapter for every result set and hands it this fragment, the tree panel, the
     * search panel and the list, so it can change those views and call back into the fragment.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);
        MatchingAutoSearchAdapter mAdapter = new MatchingAutoSearchAdapter(context, dataProjectionUserses, this, ll_matching_tree, ll_autosearch, autoSearchList);
        autoSearchList.setAdapter(mAdapter);
    }

    /**
     * Switches from the search panel back to the tree. It puts the chosen user's name in et_search
     * and stores that name as Constraints.matchingTreeId. callTeamStatus then sends it as the
     * member id.
     */
    public void setListdata(ProjectionGetSearchDataProjection_users dataProjectionUsers, RecyclerView mRecycleSearch) {

        ll_autosearch.setVisibility(View.GONE);
        ll_matching_tree.setVisibility(View.VISIBLE);
        mRecycleSearch.setVisibility(View.GONE);
        hideKeybord();
        et_search.setText(dataProjectionUsers.getName());
        Constraints.matchingTreeId = dataProjectionUsers.getName();
        callTeamStatus(Constraints.matchingTreeId);


    }

    /**
     * Casts the host to AppCompatActivity; every later use of appCompatActivity depends on this
     * cast.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Loads one level of the tree and fills the parent node, the two child nodes, the counters and
     * the navigation buttons. With a non-empty argument the request uses
     * Constraints.matchingTreeId, not the argument itself, so callers set that static first, as
     * every shown caller does. For example setListdata stores the name and then passes the same
     * value.
     */
    void callTeamStatus(String matchingTreeId) {
        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();


        // A plain HashMap, so the parameter order given to testApiCall and the API is not fixed,
        // unlike the LinkedHashMap in callAutoSearch.
        hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        if (matchingTreeId.isEmpty()) {
            hashMap.put("_memberid", Constraints.loginId);

        } else {
            hashMap.put("_memberid", Constraints.matchingTreeId);
        }

        long timestamp = System.currentTimeMillis();
        timestamp = timestamp / 1000;

        HttpConstant.TimeStamp = String.valueOf(timestamp);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        Observable<TeamMatchingTree> response = lanteFenApi.callTeamMatchingTree("YOUR_API_KEY", HttpConstant.Signature, "" + timestamp, authToken, hashMap);


        response.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamMatchingTree>() {
                    // Hides the loader and lets the window take touches again. This is the only
                    // place that does so when the server does not report success, because onNext
                    // leaves both alone in that branch.
                    @Override
                    public void onCompleted() {

                        rl_loader_personal_detail.setVisibility(View.GONE);
                        appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    }

                    // On failure the tree panel is hidden as well as the loader, and the window
                    // takes touches again.
                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        ll_matching_tree.setVisibility(View.GONE);
                        appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Utils.showSnackBar(context, cl_personal_detailview, "Low or no internet connection");
                    }

                    @Override
                    public void onNext(TeamMatchingTree teamMatchingTree) {
                        // Only a success value of "1" (any case) fills the view; any other value
                        // shows the server message. A null success value would throw here.
                        if (teamMatchingTree.getSuccess().equalsIgnoreCase("1")) {
                            ((NetworkManagerActivity) context).bottomVisible();
                            rl_loader_personal_detail.setVisibility(View.GONE);
                            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            ll_matching_tree.setVisibility(View.VISIBLE);

                            team_status_data = teamMatchingTree.getTeam_status_data();

                            if (team_status_data != null) {
                                // The four headline counters are set only when team status data is
                                // present; otherwise they keep the values from the previous load.
                                tv_LeftUpGreenCurent.setText(team_status_data.getLeftUpGreenCurent());
                                tv_LeftDown_SalesVol_Curent.setText(team_status_data.getLeftDown_SalesVol_Curent());
                                tv_RightUpGreenCurent.setText(team_status_data.getRightUpGreenCurent());
                                tv_RightDown_SalesVol_Curent.setText(team_status_data.getRightDown_SalesVol_Curent());

                            }


                            teamMatchingTreeMem_data = teamMatchingTree.getMem_data();
                            if (teamMatchingTreeMem_data != null) {
                                // If mem is null, ll_parent keeps the visibility and click
                                // listener from the previous load. The same holds for the left and
                                // right nodes below.
                                final TeamMatchingTreeMem_dataMem teamMatchingTreeMem_data1 = teamMatchingTreeMem_data.getMem();
                                if (teamMatchingTreeMem_data1 != null) {
                                    // A node is shown only when both its login id and intro id are
                                    // non-null and non-empty. The label puts the login id, a slash
                                    // and a space on the first line and the intro id on the
                                    // second, so login "A1" and intro "B2" read "A1/ " then "B2".
                                    if (teamMatchingTreeMem_data1.getLoginid() != null && !teamMatchingTreeMem_data1.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_data1.getLoginid().isEmpty() && teamMatchingTreeMem_data1.getIntroID() != null && !teamMatchingTreeMem_data1.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_data1.getIntroID().isEmpty()) {
                                        ll_parent.setVisibility(View.VISIBLE);
                                        introID1.setText(teamMatchingTreeMem_data1.getLoginid() + "/ " + "\n" + teamMatchingTreeMem_data1.getIntroID());
                                        // Tapping the node clears the search text, makes this
                                        // node's login id the current member and opens the detail
                                        // popup for it; the tree itself is not reloaded.
                                        ll_parent.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                et_search.setText("");
                                                Constraints.matchingTreeId = teamMatchingTreeMem_data1.getLoginid();
                                                AlertDailogForError(Constraints.matchingTreeId, context);
                                            }
                                        });
                                    } else {
                                        introID1.setText("");
                                        ll_parent.setVisibility(View.GONE);
                                    }

                                }
                                // Same visibility rule and tap behaviour as the parent node,
                                // applied to the left child.
                                final TeamMatchingTreeMem_dataLeft teamMatchingTreeMem_dataLeft = teamMatchingTreeMem_data.getLeft();

                                if (teamMatchingTreeMem_dataLeft != null) {
                                    if (teamMatchingTreeMem_dataLeft.getLoginid() != null && !teamMatchingTreeMem_dataLeft.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_dataLeft.getLoginid().isEmpty() && teamMatchingTreeMem_dataLeft.getIntroID() != null && !teamMatchingTreeMem_dataLeft.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_dataLeft.getIntroID().isEmpty()) {
                                        ll_left_tree.setVisibility(View.VISIBLE);
                                        tv_introIDLeft.setText(teamMatchingTreeMem_dataLeft.getLoginid() + "/ " + "\n" + teamMatchingTreeMem_dataLeft.getIntroID());
                                        ll_left_tree.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                et_search.setText("");
                                                Constraints.matchingTreeId = teamMatchingTreeMem_dataLeft.getLoginid();
                                                AlertDailogForError(Constraints.matchingTreeId, context);
                                            }
                                        });
                                    } else {
                                        tv_introIDLeft.setText("");
                                        ll_left_tree.setVisibility(View.GONE);
                                    }


                                }
                                // Same rule again for the right child.
                                final TeamMatchingTreeMem_dataRight teamMatchingTreeMem_dataRight = teamMatchingTreeMem_data.getRight();
                                if (teamMatchingTreeMem_dataRight != null) {
                                    if (teamMatchingTreeMem_dataRight.getLoginid() != null && !teamMatchingTreeMem_dataRight.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_dataRight.getLoginid().isEmpty() && teamMatchingTreeMem_dataRight.getIntroID() != null && !teamMatchingTreeMem_dataRight.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_dataRight.getIntroID().isEmpty()) {
                                        ll_right_tree.setVisibility(View.VISIBLE);
                                        tv_introIDRight.setText(teamMatchingTreeMem_dataRight.getLoginid() + "/ " + "\n" + teamMatchingTreeMem_dataRight.getIntroID());
                                        ll_right_tree.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                et_search.setText("");
                                                Constraints.matchingTreeId = teamMatchingTreeMem_dataRight.getLoginid();
                                                AlertDailogForError(Constraints.matchingTreeId, context);
                                            }
                                        });
                                    } else {
                                        tv_introIDRight.setText("");
                                        ll_right_tree.setVisibility(View.GONE);
                                    }

                                }
                                // From here to the back button, a missing mem, left or right node
                                // is treated as having no picture, a white border and (for mem) no
                                // back button.
                                ImageLoader imageLoader = new ImageLoader(getActivity());
                                // A picture is loaded only when a URL is present. With no URL the
                                // image view keeps whatever picture it showed before.
                                String img_url = teamMatchingTreeMem_data1 != null ? teamMatchingTreeMem_data1.getUser_pic() : null;
                                if (img_url != null) {

                                    imageLoader.DisplayImage(img_url, iv_memPic);
                                }


                                String img_Left_url = teamMatchingTreeMem_dataLeft != null ? teamMatchingTreeMem_dataLeft.getUser_pic() : null;
                                if (img_Left_url != null) {

                                    imageLoader.DisplayImage(img_Left_url, iv_leftMemPic);
                                }


                                String img_Right_url = teamMatchingTreeMem_dataRight != null ? teamMatchingTreeMem_dataRight.getUser_pic() : null;
                                if (img_Right_url != null) {

                                    imageLoader.DisplayImage(img_Right_url, iv_rightMemPic);
                                }

                                // The member type is compared case-insensitively. "green" gives a
                                // green ring, "gray" a gray ring, and anything else, including a
                                // missing node, the white ring.
                                if (teamMatchingTreeMem_data1 != null && teamMatchingTreeMem_data1.getMemtype().equalsIgnoreCase("green")) {
                                    rl_circle.setBackgroundResource(R.drawable.green_border_circle);
                                } else if (teamMatchingTreeMem_data1 != null && teamMatchingTreeMem_data1.getMemtype().equalsIgnoreCase("gray")) {
                                    rl_circle.setBackgroundResource(R.drawable.gray_border_circle);
                                } else {
                                    rl_circle.setBackgroundResource(R.drawable.wihte_border_circle);
                                }


                                // Same colour rule for the left child's ring.
                                if (teamMatchingTreeMem_dataLeft != null && teamMatchingTreeMem_dataLeft.getMemtype().equalsIgnoreCase("green")) {
                                    rl_circle_left.setBackgroundResource(R.drawable.green_border_circle);
                                } else if (teamMatchingTreeMem_dataLeft != null && teamMatchingTreeMem_dataLeft.getMemtype().equalsIgnoreCase("gray")) {
                                    rl_circle_left.setBackgroundResource(R.drawable.gray_border_circle);
                                } else {
                                    rl_circle_left.setBackgroundResource(R.drawable.wihte_border_circle);
                                }


                                // Same colour rule for the right child's ring.
                                if (teamMatchingTreeMem_dataRight != null && teamMatchingTreeMem_dataRight.getMemtype().equalsIgnoreCase("green")) {
                                    rl_circle_right.setBackgroundResource(R.drawable.green_border_circle);
                                } else if (teamMatchingTreeMem_dataRight != null && teamMatchingTreeMem_dataRight.getMemtype().equalsIgnoreCase("gray")) {
                                    rl_circle_right.setBackgroundResource(R.drawable.gray_border_circle);
                                } else {
                                    rl_circle_right.setBackgroundResource(R.drawable.wihte_border_circle);
                                }


                                // A non-zero left_more is parsed and shown as a count, so "5"
                                // becomes "5 More". When it is absent or "0", a non-zero
                                // left_left_more shows a plain "More"; otherwise the button and
                                // its connector line are hidden. Non-numeric text in either field
                                // makes parseInt throw.
                                if (teamMatchingTree.getLeft_more() != null && !teamMatchingTree.getLeft_more().equalsIgnoreCase("0")) {
                                    int left_more = Integer.parseInt(teamMatchingTree.getLeft_more());
                                    bt_left_add_more.setVisibility(View.VISIBLE);
                                    view_left.setVisibility(View.VISIBLE);
                                    bt_left_add_more.setText(left_more + " More");

                                } else {

                                    if (teamMatchingTree.getLeft_left_more() != null && !teamMatchingTree.getLeft_left_more().equalsIgnoreCase("0")) {
                                        int left_left_more = Integer.parseInt(teamMatchingTree.getLeft_left_more());
                                        bt_left_add_more.setVisibility(View.VISIBLE);
                                        view_left.setVisibility(View.VISIBLE);
                                        bt_left_add_more.setText("More");
                                    } else {
                                        view_left.setVisibility(View.GONE);
                                        bt_left_add_more.setVisibility(View.GONE);
                                    }
                                }

                                // Right side follows the same rule, except that right_right_more
                                // is only compared with "0" and never parsed.
                                if (teamMatchingTree.getRight_more() != null && !teamMatchingTree.getRight_more().equalsIgnoreCase("0")) {

                                    int right_more = Integer.parseInt(teamMatchingTree.getRight_more());
                                    bt_right_add_more.setVisibility(View.VISIBLE);
                                    view_right.setVisibility(View.VISIBLE);
                                    bt_right_add_more.setText(right_more + " More");
                                } else {

                                    if (teamMatchingTree.getRight_right_more() != null && !teamMatchingTree.getRight_right_more().equalsIgnoreCase("0")) {

                                        bt_right_add_more.setVisibility(View.VISIBLE);
                                        view_right.setVisibility(View.VISIBLE);
                                        bt_right_add_more.setText("More");
                                    } else {
                                        bt_right_add_more.setVisibility(View.GONE);
                                        view_right.setVisibility(View.GONE);

                                    }

                                }


                                // Each More button clears the search text and reloads the tree
                                // rooted at that side's child. The child is read from
                                // teamMatchingTreeMem_data when clicked.
                                bt_right_add_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        et_search.setText("");
                                        Constraints.matchingTreeId = teamMatchingTreeMem_data.getRight().getLoginid();
                                        callTeamStatus(Constraints.matchingTreeId);
                                    }
                                });

                                bt_left_add_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        et_search.setText("");
                                        Constraints.matchingTreeId = teamMatchingTreeMem_data.getLeft().getLoginid();
                                        callTeamStatus(Constraints.matchingTreeId);
                                    }
                                });
                                // view_down is the connector above the back button and is shown or
                                // hidden together with it.
                                View view_parent = view.findViewById(R.id.view_down);

                                // The back button appears only when the current member has a
                                // non-empty member_parent_b. Tapping it reloads the tree one level
                                // up at that id.
                                if (teamMatchingTreeMem_data1 == null || teamMatchingTreeMem_data.getMem().getMember_parent_b() == null || teamMatchingTreeMem_data.getMem().getMember_parent_b().equalsIgnoreCase("") || teamMatchingTreeMem_data.getMem().getMember_parent_b().isEmpty()) {
                                    btn_back_member.setVisibility(View.GONE);
                                    view_parent.setVisibility(View.GONE);
                                } else {
                                    btn_back_member.setVisibility(View.VISIBLE);
                                    view_parent.setVisibility(View.VISIBLE);

                                    btn_back_member.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            et_search.setText("");
                                            Constraints.matchingTreeId = teamMatchingTreeMem_data.getMem().getMember_parent_b();
                                            callTeamStatus(Constraints.matchingTreeId);
                                        }
                                    });

                                }

                            }

                        } else {
                            // On a non-success reply the tree panel stays hidden from the loading
                            // step, and onCompleted clears the loader.
                            String msg = teamMatchingTree.getResponse_msg();
                            Utils.showSnackBar(context, cl_personal_detailview, msg);
                            ((NetworkManagerActivity) context).bottomVisible();
                        }
                    }

                });


        // This runs after subscribing, but every callback is posted to the main thread and cannot
        // run until this method returns. So the loader and the touch block set here are in place
        // before any callback clears them. Offline, only a snackbar is shown, and the pending
        // request still ends in onError or onCompleted.
        if (Utils.isInternetConnected(context)) {
            ll_matching_tree.setVisibility(View.GONE);

            ((NetworkManagerActivity) context).bottomVisible();
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            Utils.showSnackBar(context, cl_personal_detailview, "check internet connection");
        }
    }


    /**
     * Opens a full-width untitled dialog and fills it with detailed team figures for
     * Constraints.matchingTreeId. Every shown caller sets that static just before calling.
     */
    private void AlertDailogForError(String msg, Context context) {


        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_matching_tree);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The dialog's current window attributes are copied first, so only the width and height
        // change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);


        final CoordinatorLayout cl_personal_detail = (CoordinatorLayout) dialog.findViewById(R.id.cl_personal_detail);

        final RelativeLayout rl_loader_personal_detail = (RelativeLayout) dialog.findViewById(R.id.rl_loader_personal_detail);
        final LinearLayout ll_detailPopup = (LinearLayout) dialog.findViewById(R.id.ll_detailPopup);


        LanteFenApis lanteFenApi = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();


        // This replaces the shared hashMap field, so the map from the last tree request is lost.
        hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_memberid", Constraints.matchingTreeId);

        long timestamp = System.currentTimeMillis();
        timestamp = timestamp / 1000;

        HttpConstant.TimeStamp = String.valueOf(timestamp);

        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }

        // The same timestamp, signature and token steps as the tree request are repeated here for
        // the detail endpoint.
        Observable<MatchingTreeDetail> response = lanteFenApi.callMatchingTreeDetail("YOUR_API_KEY", HttpConstant.Signature, "" + timestamp, authToken, hashMap);
        response.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchingTreeDetail>() {
                    // Only hides the popup's loader. The activity window's touch block is cleared
                    // in onNext and onError.
                    @Override
                    public void onCompleted() {
                        rl_loader_personal_detail.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        ll_detailPopup.setVisibility(View.GONE);
                        appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                    @Override
                    public void onNext(MatchingTreeDetail matchingTreeDetail) {

                        // Success "1" fills fifteen text views from team status data: self,
                        // left-up, left-down, right-up and right-down, three values each. The
                        // popup's own snackbar layout is used for errors.
                        if (matchingTreeDetail.getSuccess().equalsIgnoreCase("1")) {

                            rl_loader_personal_detail.setVisibility(View.GONE);
                            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            ll_detailPopup.setVisibility(View.VISIBLE);
                            String message = matchingTreeDetail.getResponse_msg();
                            MatchingTreeDetailTeam_status_data teamStatusData = matchingTreeDetail.getTeam_status_data();

                            // If no status data arrives, the popup is shown with the layout's
                            // default text.
                            if (teamStatusData != null) {
                                ((TextView) dialog.findViewById(R.id.tv_Self_APV_Previous)).setText(teamStatusData.getSelf_APV_Previous());
                                ((TextView) dialog.findViewById(R.id.tv_Self_APV_Current)).setText(teamStatusData.getSelf_APV_Current());
                                ((TextView) dialog.findViewById(R.id.tv_Self_APV_Total)).setText(teamStatusData.getSelf_APV_Total());

                                ((TextView) dialog.findViewById(R.id.tv_LeftUpGreenPrevious)).setText(teamStatusData.getLeftUpGreenPrevious());
                                ((TextView) dialog.findViewById(R.id.tv_LeftUpGreenCurent)).setText(teamStatusData.getLeftUpGreenCurent());
                                ((TextView) dialog.findViewById(R.id.tv_LeftUpGreenTotal)).setText(teamStatusData.getLeftUpGreenTotal());

                                ((TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_CarryForword)).setText(teamStatusData.getLeftDown_SalesVol_CarryForword());
                                ((TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_Curent)).setText(teamStatusData.getLeftDown_SalesVol_Curent());
                                ((TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_PV)).setText(teamStatusData.getLeftDown_SalesVol_PV());

                                ((TextView) dialog.findViewById(R.id.tv_RightUpGreenPrevious)).setText(teamStatusData.getRightUpGreenPrevious());
                                ((TextView) dialog.findViewById(R.id.tv_RightUpGreenCurent)).setText(teamStatusData.getRightUpGreenCurent());
                                ((TextView) dialog.findViewById(R.id.tv_RightUpGreenTotal)).setText(teamStatusData.getRightUpGreenTotal());

                                ((TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_CarryForword)).setText(teamStatusData.getRightDown_SalesVol_CarryForword());
                                ((TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_Curent)).setText(teamStatusData.getRightDown_SalesVol_Curent());
                                ((TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_PV)).setText(teamStatusData.getRightDown_SalesVol_PV());



                            }

                        } else {
                            rl_loader_personal_detail.setVisibility(View.GONE);
                            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            ll_detailPopup.setVisibility(View.GONE);
                            String msg = matchingTreeDetail.getResponse_msg();
                            Utils.showSnackBar(context, cl_personal_detail, msg);
                        }
                    }

                });


        // As in callTeamStatus, the loader and the block on the activity window are set before any
        // posted callback can clear them. Offline, the popup still opens, showing only the
        // snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            ll_detailPopup.setVisibility(View.GONE);
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            Utils.showSnackBar(context, cl_personal_detail, "check internet connection");
        }


        View iv_dismiss = dialog.findViewById(R.id.iv_dismiss);

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // show() is called after the request starts, so the dialog is on screen before the
        // response is handled.
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * On Lollipop and later it sets the hardware acceleration flag on the activity window. On
     * older versions it only builds a WebView with a software layer type.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView mWebView = new WebView(appCompatActivity);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
