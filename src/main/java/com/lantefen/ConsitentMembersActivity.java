/*
 * Shows a paged list of reward entries fetched from the server, filtered by a designation spinner
 * or by a search term. requestToServer stores the current filter, builds a parameter map and sends
 * it through the app's LanteFenApis. It works on a background thread and handles the reply on the
 * main thread. onNext appends each page to listData, which is shared with the list adapter, and
 * updates totalrecord. It also rebuilds the spinner's designations with "All" first. Scrolling to
 * the bottom asks for the next page while totalrecord exceeds the rows held, and onResume runs a
 * search for any term left in Constraints.SelectedText2.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsitentMembersActivity extends AppCompatActivity {
    ViewPager viewPager;
    TextView txt_month;
    int monthint = 0;
    Prefs prefs = new Prefs();
    Context context = this;
    TextView txt_false, feedback_et;
    RelativeLayout rl_LoaderSecondStepAddNew;
    RecyclerView rv_list_pin;
    ConsitentMembersAdapter downlineProjectionsHomeAdapter;
    CoordinatorLayout cl_timing_schedule;
    FrameLayout icon_right, left_icon;
    NestedScrollView scroller;
    Spinner sp_trainer;
    TantativeAdapter<DemoDesignations> stateListAdapter;
    List<DemoDesignations> demoDesignations = new ArrayList<>();
    /**
     * Starts true so the spinner's automatic selection, which fires right after an adapter is set,
     * is ignored instead of starting a duplicate load.
     */
    boolean isFirstTime = true;
    List<GalleryPicMainGallery> list;
    /**
     * Record count reported by the server for the current filter; paging continues only while it
     * exceeds listData.size().
     */
    int totalrecord = 0;
    List<GetConsitentMemberRewards_info> listData = new ArrayList<>();
    /**
     * Set true after a search reply, so the "All" selection that follows the adapter reset does
     * not replace the search results with an unfiltered load.
     */
    boolean isselectId = false;
    /**
     * Filter of the last request, reused by the scroll listener so later pages keep the same
     * designation and search term.
     */
    String currentDesignation = "";
    String currentSearch = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consistant_member);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        icon_right = findViewById(R.id.icon_right);
        txt_month = findViewById(R.id.txt_month);
        txt_false = findViewById(R.id.txt_false);
        left_icon = findViewById(R.id.left_icon);
        rv_list_pin = findViewById(R.id.rv_list_pin);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(context));
        rv_list_pin.setNestedScrollingEnabled(false);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule = findViewById(R.id.cl_timing_schedule);
        sp_trainer = findViewById(R.id.sp_traing);
        scroller = findViewById(R.id.scroller);
        // The first load uses no filter and offset 0; its reply also fills the designation list
        // for the spinner below.
        requestToServer("", "", "0");
        stateListAdapter = new TantativeAdapter<DemoDesignations>(context, R.layout.custom_spinner, demoDesignations);
        sp_trainer.setAdapter(stateListAdapter);
        sp_trainer.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only the first callback is skipped, because isFirstTime is cleared here; the
                // check further down still runs for it.
                if (isFirstTime) {
                    isFirstTime = false;
                } else if (!demoDesignations.get(position).getName().equalsIgnoreCase("All")) {
                    isselectId = false;
                    isselectId = false;
                    feedback_et.setText("");
                    listData.clear();
                    downlineProjectionsHomeAdapter.notifyDataSetChanged();
                    requestToServer(demoDesignations.get(position).getId(), "", "0");
                }
                // Trace after a search reply: isFirstTime and isselectId are both true and the
                // adapter is reset. The automatic selection of position 0 ("All") clears
                // isFirstTime, then skips this reload because isselectId is set.
                if (demoDesignations.get(position).getName().equalsIgnoreCase("All")){
                    if (!isselectId){
                        listData.clear();
                        downlineProjectionsHomeAdapter.notifyDataSetChanged();
                        isselectId = false;
                        requestToServer("", "", "0");
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The adapter holds the same listData object, so every clear or addAll elsewhere must be
        // followed by notifyDataSetChanged.
        downlineProjectionsHomeAdapter = new ConsitentMembersAdapter(context, listData);
        rv_list_pin.setAdapter(downlineProjectionsHomeAdapter);
        feedback_et = findViewById(R.id.feedback_et);
        feedback_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsitentMembersActivity.this, ActivityAcceptHomeMeetingsSearch.class);
                intent.putExtra("isFrom", "consitentmember");
                startActivity(intent);
            }
        });
        // Pages are appended when the user reaches the bottom of the outer NestedScrollView,
        // because nested scrolling is turned off on the RecyclerView.
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once scrolled down to the bottom
                if (scrollY >= oldScrollY && scrollY != 0
                        && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The offset is the number of rows already held; for example, with 20 rows and
                    // totalrecord 45, the offset is "20", and after 40 rows it becomes "40".
                    if (totalrecord > listData.size()) {
                        freeMemory();
                        requestToServer(currentDesignation, currentSearch, String.valueOf(listData.size()));
                    }
                }

            }
        });
    }

    /**
     * Asks the runtime for finalization and garbage collection before each next-page request; it
     * returns nothing and does not change the list.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a search only when Constraints.SelectedText2 holds a term. The search is sent with
        // an empty designation from offset 0, and the term is shown in the search field.
        if (!Constraints.SelectedText2.isEmpty()) {
            if (listData.size() > 0) {
                listData.clear();
                downlineProjectionsHomeAdapter.notifyDataSetChanged();
            }
            requestToServer("", Constraints.SelectedText2, "0");
            feedback_et.setText(Constraints.SelectedText2);
            // Clearing the shared term keeps the next resume from running the same search again.
            Constraints.SelectedText2 = "";
        }
    }

    /**
     * Offset is a decimal string of the row index where the page starts; "0" means a fresh first
     * page.
     */
    public void requestToServer(String designation, String search, final String offset) {
        currentDesignation = designation;
        currentSearch = search;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Login and device ids are copied into Constraints statics on every call, which other
        // screens such as CovidActivity read when building their requests.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis apis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_designation", designation);
        hashMap.put("_offset", offset);
        // The _search key is left out entirely for an empty term rather than sent blank.
        if (!search.isEmpty()) {
            hashMap.put("_search", search);
        }
        // The Unix time in seconds is stored in HttpConstant.TimeStamp and passed as the timestamp
        // argument of the same call.
        long d = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(d);
        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        // testApiCall receives the finished parameter map before HttpConstant.Signature is read,
        // so all parameters must be added above this line.
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String val;
        // A missing stored token is sent as an empty string rather than null.
        val = prefs.getPreferencesString(context, "auth_tocken");
        if (val == null) {
            val = "";
        }
        // The network call runs on a new thread and callbacks run on the main thread, so the views
        // and listData can be touched directly in them.
        apis.callConsistentMember("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(d), val, hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetConsitentMember>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides the loader and shows the same connection message,
                        // whatever the cause.
                        Log.e("error", e.toString());
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_timing_schedule, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(GetConsitentMember getNewPanCardRequestList) {
                        // Only a success value of "1" counts as a valid reply; anything else shows
                        // the server's response_msg.
                        if (getNewPanCardRequestList.getSuccess().equals("1")) {
                            totalrecord = getNewPanCardRequestList.getTotal_records();
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            if (getNewPanCardRequestList.getRewards_info() != null && getNewPanCardRequestList.getRewards_info().size() > 0) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                txt_false.setText("");
                                // A first page replaces the rows, so overlapping reloads don't add them twice.
                                if (offset.equals("0"))
                                    listData.clear();
                                listData.addAll(getNewPanCardRequestList.getRewards_info());
                                downlineProjectionsHomeAdapter.notifyDataSetChanged();


                            } else {
                                // An empty page hides the whole list, including rows from earlier
                                // pages, and shows "No Data Found".
                                txt_false.setText("No Data Found");
                                rv_list_pin.setVisibility(View.GONE);
                            }

                            // The list is rebuilt on every reply that carries designations, with a
                            // synthetic "All" entry at index 0 that the spinner listener matches
                            // by name.
                            if (getNewPanCardRequestList.getDesignations() != null && getNewPanCardRequestList.getDesignations().size() > 0) {
                                if (demoDesignations.size() > 0) {
                                    demoDesignations.clear();
                                }
                                DemoDesignations designations = new DemoDesignations();
                                designations.setName("All");
                                demoDesignations.add(designations);
                                demoDesignations.addAll(getNewPanCardRequestList.getDesignations());
                                stateListAdapter.notifyDataSetChanged();


                            }
                            // For a search reply, a new adapter is set and both flags are raised
                            // so that the resulting automatic "All" selection changes nothing.
                            if (!search.isEmpty()) {
                                isselectId = true;
                                isFirstTime = true;
                                stateListAdapter = new TantativeAdapter<DemoDesignations>(context, R.layout.custom_spinner, demoDesignations);
                                sp_trainer.setAdapter(stateListAdapter);
                            }
                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            String message = getNewPanCardRequestList.getResponse_msg();
                            Utils.showSnackBar(context, cl_timing_schedule, message);

                        }
                    }
                });
    }

}
