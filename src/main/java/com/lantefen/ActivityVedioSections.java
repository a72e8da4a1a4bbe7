/*
 * Shows a screen of video or media sections fetched from the server, with a bottom navigation bar
 * that jumps to other screens. The intent extra "ARG_PAGE" sets both the title and the "_type"
 * that callVedioAPI sends. The signed request runs on a background thread. On a success code with
 * a non-empty list, setupViewPager builds one tab per entry, and each tab is backed by a
 * VediosNewFragment that receives its entry as a Parcelable. Every onResume resets the bottom
 * bar's highlight and the shared Constraints flags to the profile state.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.VediosNewFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Model.GetVideosNew;
import com.lantefen.Model.GetVideosNewVideo_data;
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

public class ActivityVedioSections extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rl_loader_vedio;
    TabLayout tabLayout;
    CoordinatorLayout view;
    /**
     * Set when the field is initialised, so it is available to the prefs and snackbar calls in
     * initView and callVedioAPI.
     */
    Context context=this;
    TextView count, tv_title;
    ViewPager viewPager;
    private LanteFenApis lanteFenApis;
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    /**
     * Replaced by the server's list in onNext, then passed on to setupViewPager.
     */
    List<GetVideosNewVideo_data> list = new ArrayList<>();
    /**
     * Static, so it holds the bar found by the most recent initView call; goUpMotion and
     * goDownMotion use it without an instance and need initView to have run first.
     */
    static LinearLayout ll_bottom_tab;
    RelativeLayout rl_view_profile, rl_view_dashboard, rl_view_catalog, rl_view_incentive, cart_layout;
    ImageView iv_tab_dashboard, iv_tab_catalog, iv_tab_profile, iv_tab_incentive;
    TextView tv_tab_dashboard, tv_tab_catalog, tv_tab_profile, tv_tab_incentive;
    int page;
    AppCompatActivity appCompatActivity = this;
    Prefs prefs = new Prefs();
    TextView countCart;
    /**
     * Animates the bar back to translation 0, its laid-out position, which undoes the shift made
     * by goUpMotion.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(0);
    }
    // Slides the bottom tab bar down by its own height, out of view.
    public static void goUpMotion() {
        // getHeight() is 0 until the bar has been laid out, so a call made before the first layout
        // pass does not move it.
        int addressBarHeight = ll_bottom_tab.getHeight();
        ll_bottom_tab.animate().translationY(addressBarHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_section);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
    }

    private void initView() {
        // 1 gives the "Videos" title and anything else gives "Media", but only 1 and 2 start a
        // fetch further down.
        int position = getIntent().getIntExtra("ARG_PAGE", 0);
        rl_loader_vedio = findViewById(R.id.rl_LoaderSecondStepAddNew);
        view = findViewById(R.id.view);
        tv_title = findViewById(R.id.tv_title);
        if (position == 1) {
            tv_title.setText("Videos");
        } else{
            tv_title.setText("Media");
        }

        viewPager = findViewById(R.id.viewpager);

        tabLayout = findViewById(R.id.tabs);
        // Bound before any adapter exists; when setupViewPager later sets the adapter, TabLayout
        // picks it up and builds the tabs from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        ll_bottom_tab = findViewById(R.id.ll_bottom_tab);
        cart_layout = findViewById(R.id.cart_layout);
        countCart = findViewById(R.id.cart_count);
        // Only these four views are registered with this activity's onClick.
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);

        iv_tab_dashboard = findViewById(R.id.iv_tab_dashboard);
        iv_tab_catalog = findViewById(R.id.iv_tab_catalog);
        iv_tab_profile = findViewById(R.id.iv_tab_profile);
        iv_tab_incentive = findViewById(R.id.iv_tab_incentive);
        tv_tab_dashboard = findViewById(R.id.tv_tab_dashboard);
        tv_tab_catalog = findViewById(R.id.tv_tab_catalog);
        tv_tab_profile = findViewById(R.id.tv_tab_profile);
        tv_tab_incentive = findViewById(R.id.tv_tab_incentive);
        rl_view_profile = findViewById(R.id.rl_view_profile);
        rl_view_dashboard = findViewById(R.id.rl_view_dashboard);
        rl_view_catalog = findViewById(R.id.rl_view_catalog);
        rl_view_incentive = findViewById(R.id.rl_view_incentive);
        count = findViewById(R.id.count);
        // The "" + makes the stored int display as text; setText(int) alone would treat it as a
        // string resource id.
        count.setText("" + prefs.getPreferencesInt(context,Constraints.Count));

        // For any other ARG_PAGE value no request is made and the pager stays empty.
        if (position == 1) {
            callVedioAPI("Videos");
        } else if (position == 2) {
            callVedioAPI("Media");
        }
    }

    /**
     * Tab titles are taken in list order, so tab i matches the fragment that getItem(i) builds
     * from the same list entry. The caller passes only non-empty lists, which keeps get(0) valid.
     * With exactly one entry its title is still added and the tab strip is hidden.
     */
    private void setupViewPager(ViewPager viewPager, List<GetVideosNewVideo_data> productImages) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),productImages);

        if (productImages.size() > 1) {
            for (int i = 0; i < productImages.size(); i++) {
                adapter.addFragment(productImages.get(i).getVideos_title());
            }
        } else {
            adapter.addFragment(productImages.get(0).getVideos_title());
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(adapter);
        // page is read here from the same extra, but the pager always opens on the first section.
        page = getIntent().getIntExtra("ARG_PAGE", 0);
        viewPager.setCurrentItem(0);
        // Deferred with post() so the mode is set once the TabLayout is attached. More than three
        // sections scroll: for example, 4 sections give MODE_SCROLLABLE, while 3 stay fixed and
        // share the full width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = tabLayout.getWidth();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
                if (productImages.size() > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide of the right_in/left_out transition used when moving forward.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {

        // Each tab case sets the Constraints flags so that only the chosen screen's flag is false.
        // It turns that tab's text white (#FFFFFF) and the others grey (#91999F), swaps the icons,
        // shows only the chosen tab's indicator view and starts the matching activity. The
        // dashboard case slides in from the left, like going back.
        switch (v.getId()) {

            case R.id.ll_profile_tab:
                callProfileBottom();
                break;
            case R.id.ll_catalog_tab:
                Constraints.isProfileActivity = true;
                Constraints.isDashboard = true;
                Constraints.isIncentiveActivity = true;
                Constraints.isCatalog = false;
                tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
                tv_tab_catalog.setTextColor(Color.parseColor("#FFFFFF"));
                tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
                tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
                iv_tab_profile.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catalog);
                iv_tab_profile.setImageResource(R.drawable.grey_profile);
                iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
                rl_view_catalog.setVisibility(View.VISIBLE);
                rl_view_profile.setVisibility(View.INVISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(this, ActivityCatalogMain.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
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
                Intent intentIncentive = new Intent(this, IncentiveAccountActivity.class);
                startActivity(intentIncentive);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.ll_dashbord_tab:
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
                Intent homeIntent = new Intent(this, MainActivity.class);
                startActivity(homeIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.iv_notification:
                Intent notificationIntent = new Intent(this, ActivityNotification.class);
                startActivity(notificationIntent);
                break;
            case R.id.ll_cart_tab:
                startActivity(new Intent(this, ActivityCheckout.class));
                break;

        }
    }

    /**
     * Marks profile as the selected tab: its flag becomes false, the other three become true, and
     * its text, icon and indicator are highlighted.
     */
    void callProfileBottom() {
        Constraints.isProfileActivity = false;
        Constraints.isDashboard = true;
        Constraints.isIncentiveActivity = true;
        Constraints.isCatalog = true;
        tv_tab_profile.setTextColor(Color.parseColor("#FFFFFF"));
        tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
        tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
        tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
        iv_tab_dashboard.setImageResource(R.drawable.dashboard_bottom);
        iv_tab_catalog.setImageResource(R.drawable.catolouge);
        iv_tab_profile.setImageResource(R.drawable.profile);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
        rl_view_profile.setVisibility(View.VISIBLE);
        rl_view_dashboard.setVisibility(View.INVISIBLE);
        rl_view_catalog.setVisibility(View.INVISIBLE);
        rl_view_incentive.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the highlight set by a tab tap before leaving is
        // reset to profile.
        callProfileBottom();
    }

    /**
     * Unlike the translation in goUpMotion/goDownMotion, GONE removes the bar from layout, so the
     * content reflows into its space.
     */
    public void bottomVisible() {
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }


    public void bottomGone() {
        ll_bottom_tab.setVisibility(View.GONE);
    }

    /**
     * The page count comes from the data list, while titles come from mFragmentTitleList.
     * setupViewPager adds exactly one title per entry, which keeps getPageTitle in range for every
     * page.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        List<GetVideosNewVideo_data> list = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager, List<GetVideosNewVideo_data> videoDataList) {
            super(manager);
            this.list = videoDataList;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so a new fragment is built with its arguments once per page and reused after that.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            // The fragment receives the section entry as its "brand" argument and its index as
            // "position".
            bundle.putParcelable("brand", list.get(position));
            Fragment fragment;
            fragment = new VediosNewFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        void addFragment(String title) {
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    void callVedioAPI(String type) {
        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        // A LinkedHashMap keeps the parameters in insertion order: device id, user id, then type.
        HashMap<String, String> paramsList = new LinkedHashMap<>();
        paramsList.put("_deviceid", Constraints.deviceId);
        paramsList.put("_userid",Constraints.loginId);
        paramsList.put("_type",type);
        // Converted to whole seconds, for example 12,345,678 ms becomes 12345. The same value is
        // stored in HttpConstant and sent with the request.
        long TimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(TimeStamp);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Runs with the same params after the timestamp is stored, and HttpConstant.Signature is
        // read only after it; keep this order when changing the request.
        authenticationClass.testApiCall(paramsList);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // A missing token is sent as an empty string.
        String auth_tocken = prefs.getPreferencesString(context,"auth_tocken");
        if (auth_tocken==null) auth_tocken="";
        else auth_tocken = prefs.getPreferencesString(context,"auth_tocken");
        Observable<GetVideosNew> observableType = lanteFenApis.callVedioApiNew(

                "API_KEY_PLACEHOLDER",
                HttpConstant.Signature,
                String.valueOf(TimeStamp),
                auth_tocken,
                paramsList);

        // The request runs on a new thread and its results are delivered on the main thread, which
        // lets the callbacks change views.
        observableType.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVideosNew>() {

                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        // Any error, not only a network failure, shows this connectivity message.
                        Utils.showSnackBar(getApplicationContext(), view, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(GetVideosNew gvn) {
                        rl_loader_vedio.setVisibility(View.GONE);
                        // The success code is compared as the string "1"; any other value leaves
                        // the pager as it was.
                        if (gvn.getSuccess().equals("1")) {
                            list=gvn.getVideo_data();
                            if (list != null && list.size() > 0) {
                                setupViewPager(viewPager, list);
                            }
                        } else {
                            rl_loader_vedio.setVisibility(View.GONE);
                            String message = gvn.getResponse_msg();
                        }
                    }
                });
        // This runs before any callback: callbacks are posted to the main thread, which is busy in
        // this method, so a response cannot be overridden by this VISIBLE.
        if (Utils.isInternetConnected(context)) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {

            Utils.showSnackBar(context, view, "check internet connection");
        }

    }
}
