/*
 * Shows a paged list of member reward rows from the consistent-member endpoint, filtered by a
 * designation spinner and by a search term. Every load goes through requestToServer. It records
 * the current designation and search, sends the offset, and on success appends rows to listData
 * (clearing it first for offset "0") and rebuilds the spinner entries as "All" plus the server's
 * designations. Tapping the search field opens ActivityConsistencySearch, and onResume consumes a
 * term left in the static Constraints.SelectedText2. Reaching the bottom of the NestedScrollView
 * asks for the next page while totalrecord exceeds the rows held and no request is pending.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.ActivityConsistencySearch;
import com.lantefen.Adapter.ConsitentMembersAdapter;
import com.lantefen.Adapter.TantativeAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DemoDesignations;
import com.lantefen.Model.GetConsitentMember;
import com.lantefen.Model.GetConsitentMemberRewards_info;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownlineConsistancyFragemnt extends Fragment {
    FrameLayout icon_right, left_icon;
    TextView txt_month, txt_false;
    AppCompatActivity appCompatActivity;
    Context context;
    View view;
    RecyclerView rv_list_pin;
    List<GalleryPicMainGallery> list;
    ConsitentMembersAdapter downlineProjectionsHomeAdapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_timing_schedule;
    Spinner sp_trainer;
    TantativeAdapter<DemoDesignations> stateListAdapter;
    ViewPager viewPager;
    int monthint=0;
    Prefs prefs=new Prefs();
    List<DemoDesignations> demoDesignations=new ArrayList<>();
    /**
     * isFirstTime makes the spinner listener skip its designation branch for one selection
     * callback. It starts true for the callback fired when the spinner first gets entries, and a
     * search response sets it again before swapping in a new adapter.
     */
    boolean isFirstTime = true;
    /**
     * totalrecord holds total_records from the latest successful response, and paging continues
     * only while it exceeds listData.size(). Example: with 45 in total and 20 held, the pager asks
     * for offset "20".
     */
    int totalrecord = 0;
    List<GetConsitentMemberRewards_info> listData=new ArrayList<>();
    TextView feedback_et;
    NestedScrollView scroller;
    /**
     * isselectId is true after a search response, which keeps the spinner's "All" check from
     * replacing search results with an unfiltered reload. A user pick of a designation clears it.
     */
    boolean isselectId =false;
    /**
     * currentDesignation and currentSearch repeat the filters of the last request, so the scroll
     * pager fetches further pages under the same filters.
     */
    String currentDesignation = "";
    String currentSearch = "";
    /**
     * pageLoading is true from the moment a request is sent until its onCompleted or onError, and
     * it blocks further page requests from the scroller.
     */
    boolean pageLoading = false;
    public DownlineConsistancyFragemnt() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_consistant_member, container, false);
        initViews(view);
        return view;
    }
    private void initViews(View view) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        icon_right=(FrameLayout)view.findViewById(R.id.icon_right);
        txt_month = (TextView)view.findViewById(R.id.txt_month);
        txt_false = (TextView)view.findViewById(R.id.txt_false);
        left_icon=(FrameLayout)view.findViewById(R.id.left_icon);
        rv_list_pin=(RecyclerView)view.findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the RecyclerView moves with the NestedScrollView, whose
        // scroll listener drives paging.
        rv_list_pin.setNestedScrollingEnabled(false);
        rl_LoaderSecondStepAddNew=(RelativeLayout)view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule=(CoordinatorLayout)view.findViewById(R.id.cl_timing_schedule);
        sp_trainer=(Spinner)view.findViewById(R.id.sp_traing);
        scroller = (NestedScrollView)view.findViewById(R.id.scroller);
        // Sends the initial unfiltered first page before the adapter and feedback_et are set up.
        // Its callbacks are posted to the main thread, so they run after initViews returns.
        requestToServer("","","0");
        // The spinner starts on the empty demoDesignations list; responses fill that same list and
        // notify this adapter.
        stateListAdapter=new TantativeAdapter<DemoDesignations>(context,R.layout.custom_spinner,demoDesignations);
        sp_trainer.setAdapter(stateListAdapter);
            sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first callback after the spinner gets entries only clears isFirstTime,
                    // and control still falls through to the "All" check below. Example: the first
                    // response puts "All" at position 0 and the spinner selects it. With
                    // isselectId false, an unfiltered offset-"0" reload is then sent.
                    if (isFirstTime){
                        isFirstTime=false;
                    }else {
                        // A user pick drops the search: the text field is emptied and the rows
                        // cleared. A named designation is then fetched by its id from offset "0",
                        // and "All" is left to the check below.
                        isselectId=false;
                        isselectId=false;
                        feedback_et.setText("");
                        listData.clear();
                        if (!demoDesignations.get(position).getName().equalsIgnoreCase("All"))
                            requestToServer(demoDesignations.get(position).getId(),"","0");
                    }

                    // Reloads without filters when "All" is chosen, unless the selection came from
                    // the adapter swap that follows a search response.
                    if (demoDesignations.get(position).getName().equalsIgnoreCase("All") && !isselectId){
                        listData.clear();
                        isselectId=false;
                        requestToServer("","","0");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        downlineProjectionsHomeAdapter=new ConsitentMembersAdapter(context,listData);
        rv_list_pin.setAdapter(downlineProjectionsHomeAdapter);
        feedback_et = (TextView) view.findViewById(R.id.feedback_et);

        feedback_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the host activity stored by onAttach(Activity) to start the search screen.
                Intent intent = new Intent(appCompatActivity, ActivityConsistencySearch.class);
                intent.putExtra("isFrom", "consitentmember");
                startActivity(intent);
            }
        });

        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward or unchanged scrolls count. The bottom is reached when scrollY
                // equals the content height minus the viewport height, and scrollY 0 is excluded
                // so an unscrolled view does not page.
                if (scrollY >= oldScrollY) {
                    // on scroll bottom
                    if ((scrollY != 0) && (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()))) {
                        // The offset is the count already held, so the next page starts after the
                        // last row, under the same designation and search as the last request.
                        if (totalrecord > listData.size() && !pageLoading) {
                            freeMemory();
                            requestToServer(currentDesignation, currentSearch, String.valueOf(listData.size()));
                        }
                    }
                }
            }
        });

    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage before a page request; the
     * JVM treats these calls as hints.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty Constraints.SelectedText2 is a pending search term; with none, resuming
        // changes nothing.
        if (Constraints.SelectedText2.isEmpty())
            return;
        if (listData.size() > 0)
            listData.clear();
        hideKeybord();
        // The search runs across all designations from offset "0". The static field is emptied
        // afterwards, so the same term is not searched again on the next resume.
        requestToServer("", Constraints.SelectedText2, "0");
        feedback_et.setText(Constraints.SelectedText2);
        Constraints.SelectedText2 = "";
    }
    private void hideKeybord(){
        // Hiding the soft keyboard needs a window token, taken from the focused view of the host
        // activity; with nothing focused, nothing is hidden.
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void requestToServer(String designation,String search, final String offset){
        // Shows the loader and marks a request in flight; onCompleted or onError hides the loader
        // and clears pageLoading.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        pageLoading = true;
        currentDesignation = designation;
        currentSearch = search;
        // Login and device ids are reread from preferences on each call and stored in the shared
        // Constraints fields.
        Constraints.loginId=prefs.getPreferencesString(context,"login_id");
        Constraints.deviceId=prefs.getPreferencesString(context,"deviceId");
        LanteFenApis lanteFenApis=((LanteFenApplication)context.getApplicationContext()).getLanteFenApi();
        HashMap<String,String > hashMap=new HashMap<>();
        hashMap.put("_deviceid",Constraints.deviceId);
        hashMap.put("_userid",Constraints.loginId);
        hashMap.put("_designation",designation);
        hashMap.put("_offset",offset);

        // _search is only put for a non-empty term, while designation and offset are always put,
        // the designation as an empty string when no filter is chosen.
        if (!search.isEmpty())
            hashMap.put("_search",search);


        // The timestamp is in whole seconds and the same value goes into HttpConstant.TimeStamp
        // and the request call. AuthenticationClass runs with the finished map before
        // HttpConstant.Signature is read for the request.
        long timsTamp=System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp=String.valueOf(timsTamp);
        new AuthenticationClass(context).testApiCall(hashMap);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String tocken="";
        // The token falls back to an empty string when the preference is null.
        if(prefs.getPreferencesString(context,"auth_tocken")!=null){
            tocken=prefs.getPreferencesString(context,"auth_tocken");
        }
        // Network work runs on a new thread and the callbacks on the main thread, so the views and
        // lists below are touched only from the main thread.
        lanteFenApis.callConsistentMember("YOUR_APP_KEY",HttpConstant.Signature,String.valueOf(timsTamp),tocken,hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetConsitentMember>() {
                    @Override
                    public void onCompleted() {
                        pageLoading = false;
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageLoading = false;
                        Log.e("error",e.toString());
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context,cl_timing_schedule,"Low or no internet connection!");

                    }

                    @Override
                    public void onNext(GetConsitentMember getConsitentMember) {
                        // Success is the string "1"; any other value shows the server's response
                        // message in a snackbar.
                        if(getConsitentMember.getSuccess().equals("1")){
                            totalrecord = getConsitentMember.getTotal_records();
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            if (getConsitentMember.getRewards_info() != null && getConsitentMember.getRewards_info().size() > 0) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                txt_false.setText("");
                                // A first page replaces the rows, so overlapping reloads don't add them twice.
                                if (offset.equals("0"))
                                    listData.clear();
                                listData.addAll(getConsitentMember.getRewards_info());
                                downlineProjectionsHomeAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page leaves listData as it is but hides the list behind
                                // "No Data Found".
                                txt_false.setText("No Data Found");
                                rv_list_pin.setVisibility(View.GONE);
                            }
                            if (getConsitentMember.getDesignations() != null && getConsitentMember.getDesignations().size() > 0) {
                                // Each response carrying designations rebuilds the spinner list as
                                // "All" followed by the server's entries, so "All" stays at
                                // position 0.
                                if (demoDesignations.size() > 0)
                                    demoDesignations.clear();

                                DemoDesignations demoDesignations1=new DemoDesignations();
                                demoDesignations1.setName("All");
                                demoDesignations.add(demoDesignations1);
                                demoDesignations.addAll(getConsitentMember.getDesignations());
                                stateListAdapter.notifyDataSetChanged();
                            }


                            // After a search response the spinner gets a fresh adapter. The
                            // selection callback that follows is absorbed by isFirstTime, and
                            // isselectId keeps it from reloading all rows.
                            if (!search.isEmpty()){
                                isselectId=true;
                                isFirstTime=true;
                                stateListAdapter=new TantativeAdapter<DemoDesignations>(context,R.layout.custom_spinner,demoDesignations);
                                sp_trainer.setAdapter(stateListAdapter);

                            }
                        }else{
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            String msg=getConsitentMember.getResponse_msg();
                            Utils.showSnackBar(context,cl_timing_schedule,msg);
                        }
                    }
                })
        ;
    }

    /**
     * Casts the host to AppCompatActivity, which the search click and hideKeybord use; a host of
     * another type fails this cast.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity=(AppCompatActivity)activity;
    }

}
