/*
 * Shows the product catalog screen with a bottom tab bar and a cart badge, and loads the catalog
 * from the server once when the activity is created. onCreate binds the views and calls
 * requestToServer, which signs and sends the request; the reply comes back on the main thread
 * through the Observer callbacks, which fill the list and cache products and offers in Prefs.
 * onResume redraws the tab bar with Catalog selected and recomputes the badge from the cart stored
 * in Prefs. The tab handlers set the Constraints tab flags and start the matching activity.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterCatalogMainList;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CataLog.ResponseCatalog;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityCatalogMain  extends AppCompatActivity implements Observer<ResponseCatalog>, View.OnClickListener {
    RecyclerView recycle_view;
    RelativeLayout rlLoaderFeedback;
    AppCompatActivity appCompatActivity;
    View clFeedback;
    /**
     * Static so the static goUpMotion and goDownMotion can reach the bar; it is assigned only in
     * onCreate, so those methods need an activity that has already been created.
     */
    static LinearLayout ll_bottom_tab;
    static LinearLayout ll_cart_tab;
    TextView tv_tab_catalog;
    TextView tv_tab_profile;
    TextView tv_tab_dashboard;
    TextView tv_tab_incentive;
    ImageView iv_tab_profile;
    ImageView iv_tab_catalog;
    ImageView iv_tab_incentive;
    ImageView iv_tab_dashboard;
    RelativeLayout rl_check_internet;
    RelativeLayout rl_view_profile;
    RelativeLayout rl_view_dashboard;
    RelativeLayout rl_view_catalog;
    RelativeLayout rl_view_incentive;
    TextView  count;
    RelativeLayout notification;
    Context context = this;
    Prefs prefs = new Prefs();
    /**
     * Holds the cart read from Prefs under "cartListData"; updateCartCalculation sums it and
     * writes it back under the same key.
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();
        iv_tab_dashboard.setImageResource(R.drawable.grey_dashboard);
        iv_tab_catalog.setImageResource(R.drawable.catalog);

        tv_tab_catalog.setTextColor(getResources().getColor(R.color.white));
        tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
        tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
        tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
        iv_tab_profile.setImageResource(R.drawable.grey_profile);
        rl_view_profile.setVisibility(View.GONE);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
        rl_view_incentive.setVisibility(View.GONE);
        rl_view_catalog.setVisibility(View.VISIBLE);
        // Must follow onCreate's view lookups, because it uses count and notification.
        setAddToCart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_main_list);
        recycle_view = findViewById(R.id.recycle_view);
        // Turns off the list's own nested scrolling so an enclosing scrolling parent handles the
        // scroll.
        recycle_view.setNestedScrollingEnabled(false);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));

        rlLoaderFeedback = findViewById(R.id.rlLoaderFeedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ll_bottom_tab = findViewById(R.id.ll_bottom_tab);
        ll_cart_tab = findViewById(R.id.ll_cart_tab);
        tv_tab_catalog = findViewById(R.id.tv_tab_catalog);
        tv_tab_profile = findViewById(R.id.tv_tab_profile);
        tv_tab_dashboard = findViewById(R.id.tv_tab_dashboard);
        tv_tab_incentive = findViewById(R.id.tv_tab_incentive);
        iv_tab_profile= findViewById(R.id.iv_tab_profile);
        iv_tab_catalog= findViewById(R.id.iv_tab_catalog);
        iv_tab_incentive= findViewById(R.id.iv_tab_incentive);
        iv_tab_dashboard= findViewById(R.id.iv_tab_dashboard);
        rl_check_internet= findViewById(R.id.rl_check_internet);


        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);

        rl_view_profile = findViewById(R.id.rl_view_profile);
        rl_view_dashboard = findViewById(R.id.rl_view_dashboard);
        rl_view_catalog = findViewById(R.id.rl_view_catalog);
        // Catalog is the starting tab, so only its indicator shows; profile and incentive
        // indicators are hidden later in onResume.
        rl_view_catalog.setVisibility(View.VISIBLE);
        rl_view_dashboard.setVisibility(View.GONE);
        rl_view_incentive = findViewById(R.id.rl_view_incentive);

        ll_cart_tab.setOnClickListener(this);

        count = findViewById(R.id.count);
        notification = findViewById(R.id.notification);
        // This listener replaces the setOnClickListener(this) just above, so a tap on the cart tab
        // opens checkout from here rather than through onClick.
        ll_cart_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityCatalogMain.this, ActivityCheckout.class);
                startActivity(intent);
            }
        });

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
        appCompatActivity = this;
        // The list view serves as the anchor for the offline snackbar in requestToServer.
        clFeedback = recycle_view;
        requestToServer();
    }

    /**
     * Moves the bar down by its own height, so it slides below its normal place; for a bar 150 px
     * tall it ends at translationY 150.
     */
    public static void goUpMotion() {
        int translationY = ll_bottom_tab.getHeight();
        ll_bottom_tab.animate().translationY(translationY);
    }

    public static void goDownMotion() {
        // Animates the bar back to its laid-out position.
        ll_bottom_tab.animate().translationY(0);
    }

    /**
     * Reads the stored cart; a null or empty list only hides the badge and leaves cartProductList
     * and count unchanged.
     */
    private void setAddToCart() {
        if(prefs.getCartList(context,"cartListData")!=null&&prefs.getCartList(context,"cartListData").size()>0){
            cartProductList = prefs.getCartList(context,"cartListData");
            updateCartCalculation("");
        }else{
            notification.setVisibility(View.GONE);
        }
    }

    // Sums the quantities of all cart entries into the badge and stores the cart again
    private void updateCartCalculation(String priceList) {
        if(!priceList.isEmpty()){
            int sum = 0;
            for (int i=0; i < cartProductList.size(); i++) {
                // Entries that are null or have a null or empty quantity are skipped, and a
                // non-numeric quantity makes Integer.parseInt throw NumberFormatException.
                // Quantities "2", null and "3" give a sum of 5.
                if(cartProductList.get(i)!=null&&cartProductList.get(i).getCart_quantity()!=null&&!cartProductList.get(i).getCart_quantity().isEmpty())
                    sum = sum + Integer.parseInt(cartProductList.get(i).getCart_quantity());
            }
            count.setText(sum+"");
        }else {
            int sum = 0;
            for (int i=0; i < cartProductList.size(); i++) {
                if(cartProductList.get(i)!=null&&cartProductList.get(i).getCart_quantity()!=null&&!cartProductList.get(i).getCart_quantity().isEmpty())
                    sum = sum + Integer.parseInt(cartProductList.get(i).getCart_quantity());
            }
            count.setText(sum+"");
        }

        // The badge shows only when the total is not 0, so a cart whose quantities are all empty
        // or zero hides it.
        if(count.getText().toString().equalsIgnoreCase("0")){
            notification.setVisibility(View.GONE);
        }else{
            notification.setVisibility(View.VISIBLE);
        }
        // Writes the list back to Prefs after every recount.
        prefs.setCartList("cartListData",cartProductList);
    }


    private void requestToServer(){
        // Fills the shared Constraints login and device IDs that other screens read, and saves the
        // device ID to Prefs.
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);



        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();


        HashMap<String, String> map = new HashMap<>();

        // The request body carries only the device and user IDs; the same map is passed to
        // AuthenticationClass and then to the API call.
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        // Time in whole seconds, kept in HttpConstant.TimeStamp and also sent as the timestamp
        // argument, so both hold the same value; 12345678 ms becomes 12345.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass hashCode = new AuthenticationClass(ActivityCatalogMain.this);
        // Runs on the same map and timestamp before the request is built; the call below reads
        // HttpConstant.Signature afterwards.
        hashCode.testApiCall(map);
        if (HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";

        }
        String authTocken;
        // A missing token is sent as an empty string instead of null.
        if(prefs.getPreferencesString(context, "auth_tocken")!=null){
            authTocken = prefs.getPreferencesString(context, "auth_tocken");
        }else{
            authTocken ="";
        }

        // The network call runs on a new thread and its callbacks are delivered to this activity
        // on the main thread.
        lanteFenApis.callCatalogMain("YOUR_APPLICATION_ID",HttpConstant.Signature,String.valueOf(unixTime),
                authTocken,map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);


        // The request is sent whether or not a connection is found; this check only chooses
        // between showing the loader and showing the snackbar. Because callbacks are posted to the
        // main thread, they cannot run before this method returns, so the loader is always shown
        // before any callback hides it.
        if (Utils.isInternetConnected(context)) {
            rlLoaderFeedback.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), clFeedback, "check internet connection");
        }
    }
    @Override
    public void onCompleted() {
        rlLoaderFeedback.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Only the loader is hidden on error; the list stays empty and the bottom tab bar keeps
        // its previous visibility.
        rlLoaderFeedback.setVisibility(View.GONE);

    }

    @Override
    public void onNext(ResponseCatalog responseCatalog) {
        rlLoaderFeedback.setVisibility(View.GONE);
        ll_bottom_tab.setVisibility(View.VISIBLE);
        // A success value of "1" (case ignored) is the only one that updates the screen or the
        // cache.
        if (responseCatalog.getSuccess().equalsIgnoreCase("1")){
            if (responseCatalog.getCategory_list()!=null&&responseCatalog.getCategory_list().size()>0){
                AdapterCatalogMainList adapterCatalogMainList = new AdapterCatalogMainList(context,responseCatalog.getCategory_list(),appCompatActivity);
                recycle_view.setAdapter(adapterCatalogMainList);
            }
            if (responseCatalog.getProducts()!=null&&responseCatalog.getProducts().size()>0){
                // Products and offers are cached for other screens; a null or empty list leaves
                // the cached value from an earlier load in place.
                prefs.setProductList("ProductList",responseCatalog.getProducts());
            }
            if (responseCatalog.getOffers()!=null&&responseCatalog.getOffers().size()>0){
                prefs.setOfferList("OfferList",responseCatalog.getOffers());
            }
        }else {
            responseCatalog.getResponse_msg();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_profile_tab:
                // In each tab branch the flag of the tab being opened is set to false and the
                // other three to true.
                Constraints.isProfileActivity = false;
                Constraints.isDashboard = true;
                Constraints.isIncentiveActivity = true;
                Constraints.isCatalog = true;
                tv_tab_profile.setTextColor(Color.parseColor("#FFFFFF"));
                tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
                tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
                tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
                iv_tab_profile.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catolouge);
                iv_tab_profile.setImageResource(R.drawable.profile);
                iv_tab_incentive.setImageResource(R.drawable.grey_incentive);

                rl_view_profile.setVisibility(View.VISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_catalog.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.INVISIBLE);
                startActivity(new Intent(this, ProfileActivity.class));
                // The new screen slides in from the right while this one slides out to the left.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.ll_dashbord_tab:
                    callBottomDashboard();
                break;
            case R.id.ll_incentive_tab:
                Constraints.isProfileActivity = true;
                Constraints.isDashboard = true;
                Constraints.isIncentiveActivity = false;
                Constraints.isCatalog = true;
                tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
                tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
                tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
                tv_tab_incentive.setTextColor(Color.parseColor("#FFFFFF"));
                iv_tab_profile.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catolouge);
                iv_tab_profile.setImageResource(R.drawable.grey_profile);
                iv_tab_incentive.setImageResource(R.drawable.incentive);

                rl_view_profile.setVisibility(View.INVISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_catalog.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.VISIBLE);

                startActivity(new Intent(this, IncentiveAccountActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            // Reached only if the cart tab dispatches to this activity, which the listener set in
            // onCreate replaces.
            case R.id.ll_cart_tab:
                startActivity(new Intent(this, ActivityCheckout.class));
                break;
        }
    }
    /**
     * Marks Dashboard as the active tab, highlights it, and opens MainActivity with no custom
     * transition.
     */
    void callBottomDashboard(){
        Constraints.isProfileActivity = true;
        Constraints.isDashboard = false;
        Constraints.isIncentiveActivity = true;
        Constraints.isCatalog = true;
        tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
        tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
        tv_tab_dashboard.setTextColor(Color.parseColor("#FFFFFF"));
        tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
        iv_tab_dashboard.setImageResource(R.drawable.white_dashboard);
        iv_tab_catalog.setImageResource(R.drawable.catolouge);
        iv_tab_profile.setImageResource(R.drawable.grey_profile);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);


        rl_view_profile.setVisibility(View.INVISIBLE);
        rl_view_dashboard.setVisibility(View.VISIBLE);
        rl_view_catalog.setVisibility(View.INVISIBLE);
        rl_view_incentive.setVisibility(View.INVISIBLE);

        startActivity(new Intent(this, MainActivity.class));
    }
}
