/*
 * Shows notifications in a vertical list under a horizontal row of notification-type headers, and
 * loads them page by page from a remote API with RxJava. onCreate sets up both RecyclerViews,
 * sends a separate request through callNotification1, then calls reloadAdapter with the header
 * index from the "isfrom" intent extra, which loads the first page. Scrolling the NestedScrollView
 * to its bottom asks for the next page, using the current list size as the offset. The response
 * callback runs on the main thread and changes notidata and totalnoti there. While a request is
 * running the loader view is visible, and that visibility stops scroll paging from starting a
 * second request.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterNotificationsHeader;
import com.lantefen.Adapter.NotificationAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.NotificationPojo.Notification;
import com.lantefen.Model.NotificationPojo.NotificationNotification_data;
import com.lantefen.Model.NotificationPojo.NotificationType;
import com.lantefen.ReferralFriend.GetRefferalData;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each callNotification request builds a parameter map, sets the static timestamp, runs
 * AuthenticationClass on the map, then reads HttpConstant.Signature, so these steps must stay in
 * this order.
 */
public class ActivityNotification extends AppCompatActivity {
    RecyclerView.LayoutManager mLayoutManager;
    Context context = this;
    NestedScrollView scroller;
    RecyclerView rv_notification, rv_notification1;
    NotificationAdapter notiadapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * The notification types read from Prefs under Constraints.NotiList; the index passed to
     * reloadAdapter picks one of them.
     */
    List<NotificationType> list = new ArrayList<>();
    /**
     * Pages of notifications collected so far, shared with the NotificationAdapter; its size is
     * the offset for the next page.
     */
    List<NotificationNotification_data> notidata = new ArrayList<>();
    Prefs prefs = new Prefs();
    /**
     * The selected type's name, sent as "_type" with every page request.
     */
    String typeName = "";
    /**
     * The total count reported by the server; scroll paging stops once notidata holds this many
     * entries.
     */
    int totalnoti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        scroller = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar actionBar = getSupportActionBar();

        // showing the back button in action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rv_notification = (RecyclerView) findViewById(R.id.rv_notification);
        rv_notification1 = (RecyclerView) findViewById(R.id.rv_notification1);

        mLayoutManager = new LinearLayoutManager(this);
        rv_notification.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_notification1.setLayoutManager(layoutManager);


        rv_notification.setNestedScrollingEnabled(false);
        rv_notification1.setNestedScrollingEnabled(false);
        notiadapter = new NotificationAdapter(context,notidata);
        rv_notification.setAdapter(notiadapter);

        callNotification1();
        // The extra defaults to 0, and reloadAdapter uses it directly as a list index, so it must
        // be below the number of stored types.
        reloadAdapter(getIntent().getIntExtra("isfrom",0));

        // load the next page once the bottom of the list is reached
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new scrollY and i3 the old one, so only downward or unchanged scrolls
                // are checked; a position of 0 does nothing.
                if (i1 >= i3) {
                    if (i1 == 0) {
                    } else if (i1 == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                        // Bottom is reached when scrollY equals the child's height minus the
                        // view's height, e.g. 3000 - 1200 = 1800. A page is requested only while
                        // more items exist and no request is running.
                        if (totalnoti>notidata.size() && rl_LoaderSecondStepAddNew.getVisibility() != View.VISIBLE) {
                            freeMemory();
                            // The offset is the number of items already loaded: with 20 shown it
                            // sends "20". The "scroll" tag makes the response append rather than
                            // replace.
                            callNotification(String.valueOf(notidata.size()), "scroll");
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the runtime to run pending finalizers and a garbage collection; the VM treats both as
     * requests it may delay.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }




    /**
     * Does nothing when no types are stored or the list is empty. Otherwise it rebuilds the header
     * adapter with the given index, takes that entry's name as typeName, and fetches offset "0"
     * with an empty tag so the response replaces the current list.
     */
    public void reloadAdapter(int getintent) {
        prefs = new Prefs();
        if (prefs.getNotiList(this, Constraints.NotiList)!=null && prefs.getNotiList(this, Constraints.NotiList).size()>0) {
            list = prefs.getNotitype(this, Constraints.NotiList);
            AdapterNotificationsHeader adapterPage = new AdapterNotificationsHeader(context, list, ActivityNotification.this,getintent);
            rv_notification1.setAdapter(adapterPage);
            typeName = list.get(getintent).getName();
            callNotification("0","");
            scroller.scrollTo(0,0);
        }
    }



    public void callNotification(String offset,String from) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // The login and device ids are copied into static fields of Constraints before being put
        // in the map.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis lodoapis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> param = new HashMap<>();
        param.put("_deviceid", Constraints.deviceId);
        param.put("_userid", Constraints.loginId);
        param.put("_offset", offset);
        param.put("_type", typeName);

//timestamp
        long unixSeconds1 = System.currentTimeMillis() / 1000L;
        String Timestamp = String.valueOf(unixSeconds1);
        // Stored in a static field that callNotification1 also writes; the same value is sent as
        // the timestamp header.
        HttpConstant.TimeStamp = Timestamp;

        //signature here
        new AuthenticationClass(context).testApiCall(param);
        if (HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        String Autho_tocken = "";
        // A missing token becomes an empty string, so the header argument is never null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            Autho_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        else {
            Autho_tocken = "";
        }
        // The call runs on a new thread and the callbacks run on the main thread, which is needed
        // because they change views and the adapter's list.
        lodoapis.callNotification("YOUR_API_TOKEN", HttpConstant.Signature, Timestamp, Autho_tocken,param).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Notification>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the loader on failure leaves the list unchanged and lets the next
                        // scroll to the bottom try again.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(Notification data) {
                        String Success = data.getSuccess();
                        // The loader is hidden before success is checked, so a response with any
                        // other success value also re-enables paging.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        if (Success.equals("1")) {

                            totalnoti = data.getTotal_notifications();
                           // An empty tag means a fresh load for the selected type: the old items
                           // are cleared and the list is hidden. If the new page has no items, the
                           // list stays hidden.
                           if (from.equalsIgnoreCase("")){

                               notidata.clear();
                               notiadapter.notifyDataSetChanged();
                               rv_notification.setVisibility(View.GONE);
                           }
                            if (data.getNotification_data() != null) {
                                notidata.addAll(data.getNotification_data());
                            }
                            // A new adapter is attached over the same notidata list whenever the
                            // page brought at least one item.
                            if (data.getNotification_data() != null && data.getNotification_data().size() > 0) {
                                rv_notification.setVisibility(View.VISIBLE);
                                notiadapter = new NotificationAdapter(context,notidata);
                                rv_notification.setAdapter(notiadapter);
                            }

                            if (from.equalsIgnoreCase("")){

                                // Posting the scroll waits until the new items are laid out, so
                                // scrolling to the top is based on the final content height.
                                scroller.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scroller.fullScroll(View.FOCUS_UP);
                                    }
                                });
                            }
                        }

                    }
                });
    }

    /**
     * Sends only the device and user ids to a second endpoint, using the same timestamp, signature
     * and token steps. Its response changes no view or field here, and errors are dropped.
     */
    public void callNotification1() {
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        LanteFenApis lodoapis = ((LanteFenApplication) context.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> param = new HashMap<>();
        param.put("_deviceid", Constraints.deviceId);
        param.put("_userid", Constraints.loginId);
//timestamp
        long unixSeconds1 = System.currentTimeMillis() / 1000L;
        String Timestamp = String.valueOf(unixSeconds1);
        // This overwrites the timestamp that callNotification may have stored, so each request
        // must compute its signature right after setting it.
        HttpConstant.TimeStamp = Timestamp;

        //signature here
        new AuthenticationClass(context).testApiCall(param);
        if (HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        String Autho_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            Autho_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        else {
            Autho_tocken = "";
        }
        lodoapis.callNotificationAPi("YOUR_API_TOKEN", HttpConstant.Signature, Timestamp, Autho_tocken,param).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<GetRefferalData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetRefferalData data) {
                        String Success = data.getSuccess();
                        if (Success.equals("1")) {
                           String msg = data.getResponse_msg();
                        }

                    }
                });
    }
}
