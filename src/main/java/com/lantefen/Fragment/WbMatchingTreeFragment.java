/*
 * Shows a three-node view of a member tree (one member, a left child and a right child, each with
 * status counters) and lets the user move through it or search for another member. Each move
 * stores the target id in the shared static Constraints.matchingTreeId and calls callTeamStatus.
 * That method signs a request, shows a loader while window touches are blocked, and redraws the
 * nodes, the "More" buttons and the back button from the reply. Tapping a node opens a dialog that
 * fetches that member's detailed counters the same way. The search panel sends typed text to
 * callProjectionSearchData and fills a list adapter, and setListdata takes a chosen result into
 * callTeamStatus.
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

import com.lantefen.Adapter.WbMatchingAutoSearchAdapter;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fields are filled at two points: context and appCompatActivity in the onAttach overloads, and
 * every view reference in onCreateView. Any method that uses them must run after those callbacks.
 * The host must be an AppCompatActivity that is also a NetworkManagerActivity, because both casts
 * are made on it.
 */
public class WbMatchingTreeFragment  extends Fragment implements View.OnClickListener{
    public LinearLayout ll_matching_tree,ll_left_tree,ll_right_tree,ll_parent;
    public LinearLayout ll_autosearch;
    TextView tv_RightDown_SalesVol_Curent, tv_RightUpGreenCurent, tv_LeftDown_SalesVol_Curent,
            tv_LeftUpGreenCurent, introID1, tv_introIDLeft, tv_introIDRight;
    /**
     * Used only to read the stored "auth_tocken" preference before each request.
     */
    Prefs prefs = new Prefs();
    /**
     * authToken keeps the last token read. In callTeamStatus and AlertDailogForError a null
     * preference leaves the previous value in place rather than resetting it to "".
     */
    String authToken = "", LeftUpGreenCurent, LeftUpGreenTotal, RightUpGreenPrevious, RightUpGreenTotal;
    String  userId = "";
    RelativeLayout rl_circle, rl_circle_left,rl_circle_right,rl_parentUser,rl_leftUser,rl_rightUser,rl_loader_personal_detail;
    TextView  btn_back_member, bt_left_add_more, bt_right_add_more;
    Context context;
    Dialog dialog;
    RelativeLayout rl_right;
    CircularRoundImage  iv_leftMemPic, iv_rightMemPic, iv_memPic;
    /**
     * Latest status block from callTeamStatus, replaced on each successful reply.
     */
    TeamMatchingTreeTeam_status_data team_status_data;
    /**
     * Latest node data. The More-button listeners read this field when clicked, not when created,
     * so they act on whatever the newest reply stored.
     */
    TeamMatchingTreeMem_data teamMatchingTreeMem_data;
    /**
     * Request parameters. callTeamStatus and AlertDailogForError each replace this map with a new
     * one, so only the most recent request's map is kept here.
     */
    HashMap<String, String> hashMap;
    CoordinatorLayout cl_personal_detailview;
    boolean isFirstTime = true;
    ImageView mSearch;
    EditText et_search;
    View view_right, view_left,view;
    AppCompatActivity appCompatActivity;
    RecyclerView rv_list_pin;
    EditText autoSearch;
    RecyclerView autoSearchList;
    /**
     * Current search results handed to the adapter. Only a reply with at least one user replaces
     * it.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view =  inflater.inflate(R.layout.frag_wbmatching_tree, container, false);
        rl_circle = (RelativeLayout) view.findViewById(R.id.rl_circle);
        view_right = (View) view.findViewById(R.id.view_right);
        view_left = (View) view.findViewById(R.id.view_left);
        ll_autosearch = (LinearLayout) view.findViewById(R.id.linear_search);
        autoSearch = (EditText) view.findViewById(R.id.auto_search);
        autoSearchList = (RecyclerView) view.findViewById(R.id.autoSearchList);
        // appCompatActivity is already set here, because onAttach runs before onCreateView.
        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        rl_loader_personal_detail = (RelativeLayout) view.findViewById(R.id.rl_loader_personal_detail);
        ll_matching_tree =(LinearLayout) view.findViewById(R.id.ll_matching_tree);
        tv_LeftUpGreenCurent = (TextView) view.findViewById(R.id.tv_LeftUpGreenCurent);
        tv_LeftDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_LeftDown_SalesVol_Curent);
        tv_RightUpGreenCurent = (TextView) view.findViewById(R.id.tv_RightUpGreenCurent);
        tv_RightDown_SalesVol_Curent = (TextView) view.findViewById(R.id.tv_RightDown_SalesVol_Curent);
        introID1 = (TextView) view.findViewById(R.id.introID1);
        tv_introIDLeft = (TextView) view.findViewById(R.id.tv_introIDLeft);
        tv_introIDRight = (TextView) view.findViewById(R.id.tv_introIDRight);

        rl_leftUser = (RelativeLayout) view.findViewById(R.id.rl_leftUser);
        rl_parentUser = (RelativeLayout) view.findViewById(R.id.rl_parentUser);
        rl_rightUser = (RelativeLayout) view.findViewById(R.id.rl_rightUser);
        rl_circle_left = (RelativeLayout) view.findViewById(R.id.rl_circle_left);
        rl_circle_right = (RelativeLayout) view.findViewById(R.id.rl_circle_right);
        iv_memPic = (CircularRoundImage) view.findViewById(R.id.iv_memPic);
        iv_rightMemPic = (CircularRoundImage) view.findViewById(R.id.iv_rightMemPic);
        iv_leftMemPic = (CircularRoundImage) view.findViewById(R.id.iv_leftMemPic);
        btn_back_member = (TextView) view.findViewById(R.id.btn_back_member);
        bt_right_add_more = (TextView) view.findViewById(R.id.bt_right_add_more);
        bt_left_add_more = (TextView) view.findViewById(R.id.bt_left_add_more);
        et_search = (EditText) view.findViewById(R.id.et_search);
        mSearch = (ImageView) view.findViewById(R.id.imageView);
        ll_left_tree = (LinearLayout) view.findViewById(R.id.ll_left_tree);
        ll_right_tree = (LinearLayout) view.findViewById(R.id.ll_right_tree);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        cl_personal_detailview = (CoordinatorLayout)view.findViewById(R.id.cl_personal_detail);

        // Both the search panel and the tree stay hidden until the first reply arrives or the user
        // starts a search.
        ll_autosearch.setVisibility(View.GONE);
        ll_matching_tree.setVisibility(View.GONE);
        // Any touch on the top search field switches to the search panel. Returning false leaves
        // the touch unconsumed, so the EditText still handles it as usual.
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

            // Searches once the trimmed text has at least three characters. For example, "ab"
            // sends nothing and " abc " (trimmed to "abc") calls callAutoSearch. The empty test
            // uses the untrimmed text, so "   " is not empty but trims to length 0; it neither
            // searches nor hides the list.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!autoSearch.getText().toString().equalsIgnoreCase("")) {
                    if (autoSearch.getText().toString().trim().length() >= 3) {
                        callAutoSearch();
                    }
                } else {
                    // The cleared state sets the shared Constraints.isNetworkManager flag and
                    // hides the result list. setSearchAdapter's setText("") also lands here.
                    Constraints.isNetworkManager = true;
                    autoSearchList.setVisibility(View.GONE);
                }
            }
        });

        // The search icon calls callAutoSearch with no length check, so it also sends texts
        // shorter than three characters, including "".
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callAutoSearch();
            }
        });


        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load passes "", which makes callTeamStatus use the logged-in user's own
        // loginId as the member id.
        hardwareRenderer();
        callTeamStatus("");
    }

    /**
     * Switches from the tree to the search panel. It hides the tree and the old result list and
     * clears the query box so the search starts empty.
     */
    public void setSearchAdapter() {
        ll_autosearch.setVisibility(View.VISIBLE);
        // A new focus listener replaces the previous one each time this runs, so only one is ever
        // active. It forces the soft keyboard open when the query box gains focus.
        autoSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showKeyboard();
                }
            }
        });
        ll_matching_tree.setVisibility(View.GONE);
        autoSearchList.setVisibility(View.GONE);
        // Setting the text to "" fires the TextWatcher's empty branch, which sets
        // Constraints.isNetworkManager and hides autoSearchList again.
        autoSearch.setText("");


    }


    /**
     * Hides the soft keyboard using the window token of whichever view has focus in the host. If
     * nothing has focus it does nothing.
     */
    private void hideKeybord() {
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * toggleSoftInput flips the keyboard's state, so it shows the keyboard only when the keyboard
     * is currently hidden.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Keeps the Context for system services, preferences, snackbars and the NetworkManagerActivity
     * casts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }


    /**
     * Sends the trimmed query to the search endpoint and, on a non-empty reply, rebuilds the
     * result list through setData. Failures and empty replies are not reported to the user.
     */
    void callAutoSearch() {
        final LanteFenApis lanteFenApis;
        LanteFenApplication baseApplication = (LanteFenApplication) appCompatActivity.getApplication();
        lanteFenApis = baseApplication.getLanteFenApi();


        String authToken = "";
        // LinkedHashMap keeps the keys in insertion order (_deviceid, _userid, _search) when the
        // map is iterated.
        final HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_search", autoSearch.getText().toString().trim());


        // The timestamp is in whole seconds. For example, 1234567 ms becomes 1234. The same value
        // is stored in HttpConstant.TimeStamp and sent as the timestamp argument.
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read from the shared static field after testApiCall has run on
        // this exact map, so the map must be complete before this call.
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }


        // A local authToken shadows the field here, so a missing preference sends "" instead of a
        // previously read token.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // subscribeOn runs the request on a new thread, and observeOn delivers the callbacks on
        // the main thread, where touching the views is allowed.
        lanteFenApis.callProjectionSearchData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), authToken, hashMap).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ProjectionGetSearchData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }


                    @Override
                    public void onNext(ProjectionGetSearchData response) {
                        // A null reply, or one with no users, leaves the previous results and the
                        // list's visibility unchanged.
                        if (response != null) {
                            if (response.getProjection_users() != null && response.getProjection_users().size() > 0) {
                                dataProjectionUserses = response.getProjection_users();
                                setData();

                            }

                        }
                    }
                });

        // The connectivity check runs after the request has already been subscribed. When offline
        // it only adds a snackbar; it does not cancel the request.
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, cl_personal_detailview, "check internet connection");
        }
    }

    /**
     * Builds a new adapter on every search, giving it this fragment and the panels it may toggle,
     * then shows the list.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);
        WbMatchingAutoSearchAdapter adapter = new WbMatchingAutoSearchAdapter(context, dataProjectionUserses, this, ll_matching_tree, ll_autosearch, autoSearchList);
        autoSearchList.setAdapter(adapter);
    }


    /**
     * Switches from the search panel back to the tree for a chosen result. It hides the panel, the
     * given list and the keyboard, then loads the tree for that result.
     */
    public void setListdata(ProjectionGetSearchDataProjection_users projectionGetSearchData,RecyclerView rv_list) {
        ll_autosearch.setVisibility(View.GONE);
        ll_matching_tree.setVisibility(View.VISIBLE);
        rv_list.setVisibility(View.GONE);
        hideKeybord();
        et_search.setText(projectionGetSearchData.getName());
        // The result's name is used as the member id. callTeamStatus reads
        // Constraints.matchingTreeId rather than its argument, so this assignment is what selects
        // the member.
        Constraints.matchingTreeId=projectionGetSearchData.getName();
        callTeamStatus(Constraints.matchingTreeId);



    }

    /**
     * Runs alongside onAttach(Context). The cast throws ClassCastException if the host is not an
     * AppCompatActivity.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;

    }


    /**
     * Loads one member's tree node and status and redraws the tree view. The response drives every
     * node, button and listener below. Clicks on "More" and back call this method again, and
     * clicks on a node open AlertDailogForError.
     */
    void callTeamStatus(String member_id) {
        final LanteFenApis lanteFenApis;
        LanteFenApplication baseApplication = (LanteFenApplication) appCompatActivity.getApplication();
        lanteFenApis = baseApplication.getLanteFenApi();
        hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);

        // An empty argument loads the logged-in user's tree. Any other argument only selects the
        // else-branch: the id actually sent is Constraints.matchingTreeId. For example,
        // callTeamStatus("x") sends whatever matchingTreeId holds, so callers set that field
        // first.
        if (member_id.isEmpty()) {
            hashMap.put("_memberid", Constraints.loginId);
        } else {
            hashMap.put("_memberid", Constraints.matchingTreeId);
        }
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Unlike callAutoSearch, this writes the field, so a null preference reuses the last token
        // read.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callWbTeamMatchingTree("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), authToken, hashMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamMatchingTree>() {

            // Runs after a successful stream ends. It hides the loader and removes
            // FLAG_NOT_TOUCHABLE so the window accepts touches again.
            @Override
            public void onCompleted() {
                rl_loader_personal_detail.setVisibility(View.GONE);
                appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            // On failure the tree stays hidden, touches are re-enabled, and a connection message
            // is shown.
            @Override
            public void onError(Throwable e) {
                rl_loader_personal_detail.setVisibility(View.GONE);
                ll_matching_tree.setVisibility(View.GONE);
                appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Utils.showSnackBar(context,cl_personal_detailview, "Low or no internet connection");
            }

            @Override
            public void onNext(final TeamMatchingTree matchingTree) {
                // "1" (compared case-insensitively) means success. Any other value shows the
                // server's response_msg instead.
                if (matchingTree.getSuccess().equalsIgnoreCase("1")) {
                    ((NetworkManagerActivity) context).bottomVisible();
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    ll_matching_tree.setVisibility(View.VISIBLE);
                    // A null status block leaves the four counters showing their previous text.
                    team_status_data = matchingTree.getTeam_status_data();
                    if (team_status_data != null) {
                        tv_LeftUpGreenCurent.setText(team_status_data.getLeftUpGreenCurent());
                        tv_LeftDown_SalesVol_Curent.setText(team_status_data.getLeftDown_SalesVol_Curent());
                        tv_RightUpGreenCurent.setText(team_status_data.getRightUpGreenCurent());
                        tv_RightDown_SalesVol_Curent.setText(team_status_data.getRightDown_SalesVol_Curent());
                    }
                    teamMatchingTreeMem_data = matchingTree.getMem_data();
                    if (teamMatchingTreeMem_data != null) {
                        final TeamMatchingTreeMem_dataMem teamMatchingTreeMem_dataMem = teamMatchingTreeMem_data.getMem();
                        if (teamMatchingTreeMem_dataMem != null) {
                            // A node is drawn only when both loginid and introID are non-null and
                            // non-empty. Its label is loginid + "/ \n" + introID, which splits
                            // over two lines. Otherwise the label is cleared and the node hidden.
                            if (teamMatchingTreeMem_dataMem.getLoginid() != null && !teamMatchingTreeMem_dataMem.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_dataMem.getLoginid().isEmpty()
                                    && teamMatchingTreeMem_dataMem.getIntroID() != null && !teamMatchingTreeMem_dataMem.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_dataMem.getIntroID().isEmpty()) {
                                ll_parent.setVisibility(View.VISIBLE);
                                introID1.setText(teamMatchingTreeMem_dataMem.getLoginid()+"/ \n"+teamMatchingTreeMem_dataMem.getIntroID());
                                // Tapping the member node clears the search text, stores its
                                // loginid as the shared target, and opens the detail dialog for
                                // it.
                                ll_parent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        et_search.setText("");
                                        Constraints.matchingTreeId=teamMatchingTreeMem_dataMem.getLoginid();
                                        AlertDailogForError(Constraints.matchingTreeId, context);

                                    }
                                });
                            } else {
                                introID1.setText("");
                                ll_parent.setVisibility(View.GONE);
                            }
                        }
                        // Same rule as the member node, applied to the left child. If the left
                        // object itself is null, the label, visibility and listener from the
                        // previous reply stay as they were.
                        final TeamMatchingTreeMem_dataLeft teamMatchingTreeMem_dataLeft = teamMatchingTreeMem_data.getLeft();
                        if (teamMatchingTreeMem_dataLeft != null) {
                            if (teamMatchingTreeMem_dataLeft.getLoginid() != null && !teamMatchingTreeMem_dataLeft.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_dataLeft.getLoginid().isEmpty()
                                    && teamMatchingTreeMem_dataLeft.getIntroID() != null && !teamMatchingTreeMem_dataLeft.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_dataLeft.getIntroID().isEmpty()) {
                                ll_left_tree.setVisibility(View.VISIBLE);
                                tv_introIDLeft.setText(teamMatchingTreeMem_dataLeft.getLoginid()+"/ \n"+teamMatchingTreeMem_dataLeft.getIntroID());
                                ll_left_tree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        et_search.setText("");
                                        Constraints.matchingTreeId =teamMatchingTreeMem_dataLeft.getLoginid();
                                        AlertDailogForError(Constraints.matchingTreeId, context);
                                    }
                                });
                            } else {
                                tv_introIDLeft.setText("");
                                ll_left_tree.setVisibility(View.GONE);
                            }
                        }
                        // Same rule again for the right child, with the same behaviour when the
                        // object is null.
                        final TeamMatchingTreeMem_dataRight teamMatchingTreeMem_dataRight = teamMatchingTreeMem_data.getRight();
                        if (teamMatchingTreeMem_dataRight != null) {
                            if (teamMatchingTreeMem_dataRight.getLoginid() != null && !teamMatchingTreeMem_dataRight.getLoginid().equalsIgnoreCase("") && !teamMatchingTreeMem_dataRight.getLoginid().isEmpty()
                                    && teamMatchingTreeMem_dataRight.getIntroID() != null && !teamMatchingTreeMem_dataRight.getIntroID().equalsIgnoreCase("") && !teamMatchingTreeMem_dataRight.getIntroID().isEmpty()) {
                                ll_right_tree.setVisibility(View.VISIBLE);
                                tv_introIDRight.setText(teamMatchingTreeMem_dataRight.getLoginid()+"/ \n"+teamMatchingTreeMem_dataRight.getIntroID());
                                ll_right_tree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        et_search.setText("");
                                        Constraints.matchingTreeId =teamMatchingTreeMem_dataRight.getLoginid();
                                        AlertDailogForError(Constraints.matchingTreeId, context);
                                    }
                                });
                            } else {
                                tv_introIDRight.setText("");
                                ll_right_tree.setVisibility(View.GONE);
                            }
                        }


                        // Pictures are loaded only for nodes that have a non-null user_pic. A
                        // missing picture leaves whatever the image view showed before.
                        ImageLoader imageLoader = new ImageLoader(getActivity());
                        String parent = teamMatchingTreeMem_dataMem != null ? teamMatchingTreeMem_dataMem.getUser_pic() : null;
                        if (parent != null) {
                            imageLoader.DisplayImage(parent, iv_memPic);
                        }

                        String left = teamMatchingTreeMem_dataLeft != null ? teamMatchingTreeMem_dataLeft.getUser_pic() : null;
                        if (left != null) {
                            imageLoader.DisplayImage(left, iv_leftMemPic);
                        }

                        String right = teamMatchingTreeMem_dataRight != null ? teamMatchingTreeMem_dataRight.getUser_pic() : null;
                        if (right != null) {
                            imageLoader.DisplayImage(right, iv_rightMemPic);
                        }
                        // Border colour per node is chosen case-insensitively: "green" gives the
                        // green border, "gray" gives the gray border, and anything else, including
                        // a null node, gives the white border.
                        if (teamMatchingTreeMem_dataMem != null && teamMatchingTreeMem_dataMem.getMemtype().equalsIgnoreCase("green")) {
                            rl_circle.setBackgroundResource(R.drawable.green_border_circle);
                        } else if (teamMatchingTreeMem_dataMem != null && teamMatchingTreeMem_dataMem.getMemtype().equalsIgnoreCase("gray")) {
                            rl_circle.setBackgroundResource(R.drawable.gray_border_circle);
                        } else {
                            rl_circle.setBackgroundResource(R.drawable.wihte_border_circle);

                        }

                        if (teamMatchingTreeMem_dataLeft != null && teamMatchingTreeMem_dataLeft.getMemtype().equalsIgnoreCase("green")) {
                            rl_circle_left.setBackgroundResource(R.drawable.green_border_circle);
                        } else if (teamMatchingTreeMem_dataLeft != null && teamMatchingTreeMem_dataLeft.getMemtype().equalsIgnoreCase("gray")) {
                            rl_circle_left.setBackgroundResource(R.drawable.gray_border_circle);
                        } else {
                            rl_circle_left.setBackgroundResource(R.drawable.wihte_border_circle);

                        }

                        if (teamMatchingTreeMem_dataRight != null && teamMatchingTreeMem_dataRight.getMemtype().equalsIgnoreCase("green")) {
                            rl_circle_right.setBackgroundResource(R.drawable.green_border_circle);
                        } else if (teamMatchingTreeMem_dataRight != null && teamMatchingTreeMem_dataRight.getMemtype().equalsIgnoreCase("gray")) {
                            rl_circle_right.setBackgroundResource(R.drawable.gray_border_circle);
                        } else {
                            rl_circle_right.setBackgroundResource(R.drawable.wihte_border_circle);

                        }
                        // If left_more is present and not "0", the button shows the count (for
                        // example, "5" gives "5 More"). Otherwise a non-"0" left_left_more shows
                        // the plain label "More". If neither applies, the button and its connector
                        // view are hidden.
                        if (matchingTree.getLeft_more() != null && !matchingTree.getLeft_more().equalsIgnoreCase("0")) {
                            int leftMore = Integer.parseInt(matchingTree.getLeft_more());
                            bt_left_add_more.setVisibility(View.VISIBLE);
                            view_left.setVisibility(View.VISIBLE);
                            bt_left_add_more.setText(leftMore + " More");
                        } else {
                            if (matchingTree.getLeft_left_more() != null && !matchingTree.getLeft_left_more().equalsIgnoreCase("0")) {
                                int leftLeftMore = Integer.parseInt(matchingTree.getLeft_left_more());
                                bt_left_add_more.setVisibility(View.VISIBLE);
                                view_left.setVisibility(View.VISIBLE);
                                bt_left_add_more.setText("More");
                            } else {
                                view_left.setVisibility(View.GONE);
                                bt_left_add_more.setVisibility(View.GONE);
                            }
                        }
                        // Same choice for the right side, using right_more and then
                        // right_right_more.
                        if (matchingTree.getRight_more() != null && !matchingTree.getRight_more().equalsIgnoreCase("0")) {
                            int rightMore = Integer.parseInt(matchingTree.getRight_more());
                            bt_right_add_more.setVisibility(View.VISIBLE);
                            view_right.setVisibility(View.VISIBLE);
                            bt_right_add_more.setText(rightMore + " More");
                        } else {
                            if (matchingTree.getRight_right_more() != null && !matchingTree.getRight_right_more().equalsIgnoreCase("0")) {
                                bt_right_add_more.setVisibility(View.VISIBLE);
                                view_right.setVisibility(View.VISIBLE);
                                bt_right_add_more.setText("More");
                            } else {
                                bt_right_add_more.setVisibility(View.GONE);
                                view_right.setVisibility(View.GONE);
                            }
                        }
                        // Both "More" buttons descend one level, making the current right or left
                        // child the new target node. They are re-registered on every successful
                        // reply.
                        bt_right_add_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                et_search.setText("");
                                Constraints.matchingTreeId=teamMatchingTreeMem_data.getRight().getLoginid();
                                callTeamStatus(Constraints.matchingTreeId);
                            }
                        });
                        bt_left_add_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                et_search.setText("");
                                Constraints.matchingTreeId=teamMatchingTreeMem_data.getLeft().getLoginid();
                                callTeamStatus(Constraints.matchingTreeId);
                            }
                        });
                        // view here is the fragment's root view field, since the Observer has no
                        // local of that name. The lookup repeats on each reply.
                        View view_down = (View) view.findViewById(R.id.view_down);
                        // The back button appears only when the member has a non-empty
                        // member_parent_b. Tapping it reloads the tree with that id as the target.
                        if (teamMatchingTreeMem_dataMem != null && teamMatchingTreeMem_dataMem.getMember_parent_b() != null
                                && !teamMatchingTreeMem_data.getMem().getMember_parent_b().equalsIgnoreCase("")
                                && !teamMatchingTreeMem_data.getMem().getMember_parent_b().isEmpty()) {
                            btn_back_member.setVisibility(View.VISIBLE);
                            view_down.setVisibility(View.VISIBLE);
                            btn_back_member.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    et_search.setText("");
                                    Constraints.matchingTreeId=teamMatchingTreeMem_data.getMem().getMember_parent_b();
                                    callTeamStatus(Constraints.matchingTreeId);
                                }
                            });
                        } else {
                            btn_back_member.setVisibility(View.GONE);
                            view_down.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Failure path: only a snackbar is shown, and the bottom bar is made visible.
                    // The loader is hidden later by onCompleted.
                    String msg = matchingTree.getResponse_msg();
                    Utils.showSnackBar(context,cl_personal_detailview, msg);
                    ((NetworkManagerActivity) context).bottomVisible();
                }

            }
        });


        // This runs right after subscribing but before any callback, because the callbacks are
        // posted to the main thread, which is busy running this method. The loader and touch block
        // therefore always start before onNext, onError or onCompleted clears them.
        if (Utils.isInternetConnected(context)) {
            ll_matching_tree.setVisibility(View.GONE);
            ((NetworkManagerActivity) context).bottomVisible();
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            // Block touches on the window while the request is loading
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // When offline, the request is still subscribed but the loader and touch block are
            // skipped.
            Utils.showSnackBar(context,cl_personal_detailview, "check internet connection");
        }

    }


    /**
     * Builds and shows a detail dialog, then fills it from callWbMatchingTreeDetail. The memberId
     * argument is not read; the request uses Constraints.matchingTreeId, which every caller sets
     * just before calling.
     */
    private void AlertDailogForError(String memberId,Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_wbmatching_tree);
        // Copies the dialog window's current attributes and widens only the width to MATCH_PARENT,
        // keeping the height at WRAP_CONTENT.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
        final CoordinatorLayout cl_personal_detail = (CoordinatorLayout) dialog.findViewById(R.id.cl_personal_detail);
        // These views belong to the dialog layout and shadow the fragment fields of the same name,
        // so the dialog's loader is toggled, not the tree's.
        final RelativeLayout rl_loader_personal_detail = (RelativeLayout) dialog.findViewById(R.id.rl_loader_personal_detail);
        final LinearLayout ll_detailPopup = (LinearLayout) dialog.findViewById(R.id.ll_detailPopup);

        View iv_dismiss = dialog.findViewById(R.id.iv_dismiss);

        LanteFenApis lanteFenApis;
        LanteFenApplication baseApplication = (LanteFenApplication) appCompatActivity.getApplication();
        lanteFenApis = baseApplication.getLanteFenApi();
        hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        // Replaces the shared hashMap field, so after this call the field no longer holds
        // callTeamStatus's parameters.
        hashMap.put("_memberid", Constraints.matchingTreeId);
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callWbMatchingTreeDetail("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong), authToken, hashMap)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MatchingTreeDetail>() {

            // Only hides the dialog loader. The touch block is cleared in onNext and onError.
            @Override
            public void onCompleted() {
                rl_loader_personal_detail.setVisibility(View.GONE);
            }

            // On failure the detail panel is hidden and touches are re-enabled, with no message
            // shown.
            @Override
            public void onError(Throwable e) {
                rl_loader_personal_detail.setVisibility(View.GONE);
                ll_detailPopup.setVisibility(View.GONE);
                appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }


            @Override
            public void onNext(MatchingTreeDetail detail) {

                // "1" means success. The panel is shown and, if a status block is present, its
                // fifteen values are copied into the dialog's text views.
                if (detail.getSuccess().equalsIgnoreCase("1")) {
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    ll_detailPopup.setVisibility(View.VISIBLE);
                    String msg = detail.getResponse_msg();
                    MatchingTreeDetailTeam_status_data detailTeam_status_data = detail.getTeam_status_data();
                    if (detailTeam_status_data != null) {
                        // Looked up in the dialog's content view, which setContentView set before
                        // the request was sent.
                        TextView tv_Self_APV_Previous = (TextView) dialog.findViewById(R.id.tv_Self_APV_Previous);
                        TextView tv_Self_APV_Current = (TextView) dialog.findViewById(R.id.tv_Self_APV_Current);
                        TextView tv_Self_APV_Total= (TextView) dialog.findViewById(R.id.tv_Self_APV_Total);
                        TextView tv_LeftUpGreenPrevious = (TextView) dialog.findViewById(R.id.tv_LeftUpGreenPrevious);
                        TextView tv_LeftUpGreenCurent = (TextView) dialog.findViewById(R.id.tv_LeftUpGreenCurent);
                        TextView tv_LeftUpGreenTotal = (TextView) dialog.findViewById(R.id.tv_LeftUpGreenTotal);
                        TextView tv_LeftDown_SalesVol_CarryForword = (TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_CarryForword);
                        TextView tv_LeftDown_SalesVol_Curent = (TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_Curent);
                        TextView tv_LeftDown_SalesVol_PV = (TextView) dialog.findViewById(R.id.tv_LeftDown_SalesVol_PV);
                        TextView tv_RightUpGreenPrevious = (TextView) dialog.findViewById(R.id.tv_RightUpGreenPrevious);
                        TextView tv_RightUpGreenCurent = (TextView) dialog.findViewById(R.id.tv_RightUpGreenCurent);
                        TextView tv_RightUpGreenTotal = (TextView) dialog.findViewById(R.id.tv_RightUpGreenTotal);
                        TextView tv_RightDown_SalesVol_CarryForword = (TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_CarryForword);
                        TextView tv_RightDown_SalesVol_Curent = (TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_Curent);
                        TextView tv_RightDown_SalesVol_PV = (TextView) dialog.findViewById(R.id.tv_RightDown_SalesVol_PV);

                        tv_Self_APV_Previous.setText(detailTeam_status_data.getSelf_APV_Previous());
                        tv_Self_APV_Current.setText(detailTeam_status_data.getSelf_APV_Current());
                        tv_Self_APV_Total.setText(detailTeam_status_data.getSelf_APV_Total());

                        tv_LeftUpGreenPrevious.setText(detailTeam_status_data.getLeftUpGreenPrevious());
                        tv_LeftUpGreenCurent.setText(detailTeam_status_data.getLeftUpGreenCurent());
                        tv_LeftUpGreenTotal.setText(detailTeam_status_data.getLeftUpGreenTotal());
                        tv_LeftDown_SalesVol_CarryForword.setText(detailTeam_status_data.getLeftDown_SalesVol_CarryForword());
                        tv_LeftDown_SalesVol_Curent.setText(detailTeam_status_data.getLeftDown_SalesVol_Curent());
                        tv_LeftDown_SalesVol_PV.setText(detailTeam_status_data.getLeftDown_SalesVol_PV());

                        tv_RightUpGreenPrevious.setText(detailTeam_status_data.getRightUpGreenPrevious());
                        tv_RightUpGreenCurent.setText(detailTeam_status_data.getRightUpGreenCurent());
                        tv_RightUpGreenTotal.setText(detailTeam_status_data.getRightUpGreenTotal());
                        tv_RightDown_SalesVol_CarryForword.setText(detailTeam_status_data.getRightDown_SalesVol_CarryForword());
                        tv_RightDown_SalesVol_Curent.setText(detailTeam_status_data.getRightDown_SalesVol_Curent());
                        tv_RightDown_SalesVol_PV.setText(detailTeam_status_data.getRightDown_SalesVol_PV());
                    }
                } else {
                    // Failure reply: the panel is hidden, touches are re-enabled, and response_msg
                    // is shown in the dialog's own coordinator layout.
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    ll_detailPopup.setVisibility(View.GONE);
                    String msg = detail.getResponse_msg();
                    Utils.showSnackBar(context, cl_personal_detail, msg);
                }

            }
        });

        // As in callTeamStatus, this runs before any callback. It shows the dialog's loader and
        // blocks touches until a reply or error clears the flag.
        if (Utils.isInternetConnected(context)) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            ll_detailPopup.setVisibility(View.GONE);
            appCompatActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            Utils.showSnackBar(context, cl_personal_detail, "check internet connection");
        }
        // Closes the dialog held in the dialog field, which is the one most recently created.
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



        // Cancellable lets the back key close the dialog as well.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * On API 21 and above, sets FLAG_HARDWARE_ACCELERATED on the host window. On older versions,
     * creates a WebView with a software layer type instead.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appCompatActivity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(appCompatActivity);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }



}
