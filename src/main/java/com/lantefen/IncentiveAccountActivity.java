/*
 * Shows the incentive account screen: a three-page swipeable pager with tabs for reward, downline
 * and received-incentive fragments, plus a bottom tab bar, a notification badge and a cart badge.
 * onCreate builds everything through initViews, and onResume re-highlights the incentive tab and
 * reloads the stored cart each time the screen returns. The bottom tabs write shared static flags
 * in Constraints so each section knows which one is active, and then launch that section's
 * activity. The back key on the downline page can first reset that fragment's search panel before
 * leaving. Static helpers let other code hide, show or slide the bottom bar captured by the latest
 * initViews.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.IncentiveRecievedFragment;
import com.lantefen.Fragment.RewardAwardNewFragment;
import com.lantefen.Fragment.RewardDownlineFragment;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class IncentiveAccountActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself serves as the Context for every Prefs read and write below.
     */
    Context context = this;
    /**
     * Public so other code can reach the pager; onBackPressed reads the current page from it.
     */
    public ViewPager viewPager;
    public ViewPagerAdapter adapter;
    ImageView iv_tab_dashboard, iv_tab_catalog, iv_tab_profile, iv_tab_incentive;
    TextView tv_tab_dashboard, tv_tab_catalog, tv_tab_profile, tv_tab_incentive, count;
    RelativeLayout rl_view_dashboard, rl_view_catalog, rl_view_profile, rl_view_incentive;

    /* Cart Variable */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    Prefs prefs = new Prefs();
    RelativeLayout cart_layout;
    TextView countCart;

    /*Bottom Layout*/
    static LinearLayout ll_bottom_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks up views
        // in this content.
        setContentView(R.layout.activity_incentive_account);
        initViews();
    }

    /**
     * Method for initialising views and objects
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* ViewPager */
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be attached before the tabs are linked, since the TabLayout builds its
        // tabs from the adapter's page titles.
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        /* Cart */
        cart_layout = (RelativeLayout) findViewById(R.id.cart_layout);
        countCart = (TextView) findViewById(R.id.cart_count);

        /* On Click Listener */
        ll_bottom_tab = (LinearLayout) findViewById(R.id.ll_bottom_tab);
        // Each bottom tab, the notification icon and the cart tab all route clicks to this
        // activity's onClick switch.
        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        findViewById(R.id.ll_cart_tab).setOnClickListener(this);

        /* ImageView */
        iv_tab_dashboard = findViewById(R.id.iv_tab_dashboard);
        iv_tab_catalog = findViewById(R.id.iv_tab_catalog);
        iv_tab_profile = findViewById(R.id.iv_tab_profile);
        iv_tab_incentive = findViewById(R.id.iv_tab_incentive);

        /* TextView */
        tv_tab_dashboard = findViewById(R.id.tv_tab_dashboard);
        tv_tab_catalog = findViewById(R.id.tv_tab_catalog);
        tv_tab_profile = findViewById(R.id.tv_tab_profile);
        tv_tab_incentive = findViewById(R.id.tv_tab_incentive);

        /* Relative View */
        rl_view_profile = findViewById(R.id.rl_view_profile);
        rl_view_dashboard = findViewById(R.id.rl_view_dashboard);
        rl_view_catalog = findViewById(R.id.rl_view_catalog);
        rl_view_incentive = findViewById(R.id.rl_view_incentive);

        count = findViewById(R.id.count);

        // Unread count stored under Constraints.UnRead: a value of 3 shows the badge reading "3",
        // while 0 or a negative number hides it.
        int numberCount = new Prefs().getPreferencesInt(context, Constraints.UnRead);
        if (numberCount > 0) {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; passing the int alone to setText would be read
            // as a string resource id.
            count.setText(numberCount + "");
        } else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }

        /*Toolbar Listener
         */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow goes through onBackPressed, so it gets the same downline
                // search reset as the hardware back key.
                onBackPressed();
            }
        });
        hardwareRenderer();
    }

    /**
     * Sets up the pager tabs and selects the page passed in the intent
     */
    private void setupViewPager(ViewPager viewPager) {
        // The adapter uses the support fragment manager, which keeps the created page fragments
        // across page swipes.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page 0 is "Reward and Award", page 1 "Reward - Downline" and page 2 "Incentive Received".
        // onBackPressed and the ARG_PAGE extra both depend on this order.
        adapter.addFragment(new RewardAwardNewFragment(), "Reward and Award");
        adapter.addFragment(new RewardDownlineFragment(), "Reward - Downline");
        adapter.addFragment(new IncentiveRecievedFragment(), "Incentive Received");
        viewPager.setAdapter(adapter);
        // The ARG_PAGE extra picks the starting page by index, for example 2 opens "Incentive
        // Received"; without the extra the first page shows.
        viewPager.setCurrentItem(getIntent().getIntExtra("ARG_PAGE", 0));
    }

    /**
     * Keeps fragments and titles in two lists that share an index, filled only by addFragment.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in setupViewPager; FragmentPagerAdapter calls this
            // only when the manager has no fragment for that position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            // Both lists are appended together, so the title at position i always belongs to the
            // fragment at position i.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        /* For incentive - Downline search fragment */
        Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, 1);
        if (viewPager.getCurrentItem() == 1) {
            // When the static flag is set, the first back press on the downline page clears it and
            // restores the search view (search row shown, report hidden, search text emptied)
            // instead of leaving; the next press leaves.
            if (Constraints.isFirstTimeIncentive) {
                Constraints.isFirstTimeIncentive = false;
                RewardDownlineFragment rewardFragment = ((RewardDownlineFragment) fragment);
                rewardFragment.ll_downline_search.setVisibility(View.VISIBLE);
                rewardFragment.rl_incentive_report.setVisibility(View.GONE);
                rewardFragment.et_downsearch.setText("");
            } else {
                // Leaving slides in the left_in and right_out animations, the reverse of the
                // right_in and left_out used when opening profile or catalog.
                super.onBackPressed();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        } else {
            // The other two pages always leave on the first back press.
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In each tab case, the flag for the chosen section is set false and the other three
            // true; text, icons and the underline view then mark that tab before its activity
            // starts.
            case R.id.ll_profile_tab:
                Constraints.isProfileActivity = false;
                Constraints.isDashboard = true;
                Constraints.isIncentiveActivity = true;
                Constraints.isCatalog = true;
                // The selected tab's label is white (#FFFFFF) and the other labels use #91999F.
                tv_tab_profile.setTextColor(Color.parseColor("#FFFFFF"));
                tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
                tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
                tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
                iv_tab_profile.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catolouge);
                iv_tab_profile.setImageResource(R.drawable.profile);
                iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
                // Only the selected tab's underline layout is visible; the others stay INVISIBLE,
                // so they still take up space.
                rl_view_profile.setVisibility(View.VISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_catalog.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.INVISIBLE);
                // This activity is not finished, so it stays on the back stack under the profile
                // screen.
                startActivity(new Intent(this, ProfileActivity.class));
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
                iv_tab_dashboard.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catolouge);
                iv_tab_profile.setImageResource(R.drawable.grey_profile);
                iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
                rl_view_profile.setVisibility(View.INVISIBLE);
                rl_view_dashboard.setVisibility(View.VISIBLE);
                rl_view_catalog.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.INVISIBLE);
                startActivity(new Intent(this, MainActivity.class));
                // The dashboard opens with the same left-in animation used for going back, unlike
                // the profile and catalog tabs.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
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
                startActivity(new Intent(this, ActivityCatalogMain.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.ll_incentive_tab:
                // The incentive tab only re-highlights itself, because this screen already is the
                // incentive section.
                callIncentiveBottom();
                break;

            case R.id.iv_notification:
                // The notification and cart entries open their screens without changing the
                // section flags or the tab highlight.
                startActivity(new Intent(this, ActivityNotification.class));
                break;

            case R.id.ll_cart_tab:
                startActivity(new Intent(this, ActivityCheckout.class));
                break;
        }
    }

    /**
     * Marks incentive as the active section in Constraints and highlights its tab, matching the
     * pattern the other tabs use in onClick.
     */
    private void callIncentiveBottom() {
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, so after a tab opened another activity and
        // the user comes back, the highlight and flags point at incentive again.
        callIncentiveBottom();
        setAddToCart();
    }

    private void setAddToCart() {
        // The stored list is only used when it exists and has items; otherwise the cart badge is
        // hidden without a recount.
        if (prefs.getCartList(context, "cartListData") != null && prefs.getCartList(context, "cartListData").size() > 0) {
            cartProductList = prefs.getCartList(context, "cartListData");
            updateCartCalculation("");
        } else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches do the same sum over items whose quantity text is non-null and non-empty:
     * quantities "2", "" and "3" give 5. Text that is not an integer, such as "2.5", makes
     * parseInt throw NumberFormatException.
     */
    private void updateCartCalculation(String from_check_out_activity) {
        if (!from_check_out_activity.isEmpty()) {
            int totalCalculation = 0;
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    totalCalculation = Integer.parseInt(cartProductList.get(i).getCart_quantity()) + totalCalculation;
                }
            }
            countCart.setText("" + totalCalculation);
        } else {
            int totalCalculation = 0;
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    totalCalculation = Integer.parseInt(cartProductList.get(i).getCart_quantity()) + totalCalculation;
                }
            }
            countCart.setText("" + totalCalculation);
        }

        // The badge is hidden when the displayed total is "0", for example when every item's
        // quantity is "0" or empty.
        if (countCart.getText().toString().equalsIgnoreCase("0")) {
            cart_layout.setVisibility(View.GONE);
        } else {
            cart_layout.setVisibility(View.VISIBLE);
        }
        // The list is saved back under the same "cartListData" key that setAddToCart read it from.
        prefs.setCartList("cartListData", cartProductList);
    }

    public void bottomVisible() {
        // Acts on the static bottom bar, so it affects the bar from the most recently created
        // instance.
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }

    public void bottomGone() {
        ll_bottom_tab.setVisibility(View.GONE);
    }

    /**
     * Slides the bar down by its own measured height with an accelerating curve; the static field
     * is null until initViews has run, so calling earlier throws NullPointerException.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    public static void goUpMotion() {
        // Returns the bar to its laid-out position (translation 0), decelerating as it arrives.
        ll_bottom_tab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    //For hardware Acceleration
    void hardwareRenderer() {
        // On Lollipop and later the window is flagged as hardware accelerated; older versions
        // instead create a WebView and set it to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
