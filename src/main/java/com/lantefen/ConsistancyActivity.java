/*
 * Hosts three swipeable pages, Rewards Info, Scratch Card and Downline Consistency, in a custom
 * view pager linked to a tab layout, and picks the opening page from the isFrom intent extra.
 * initViews runs once from onCreate. It wires the toolbar and builds the pager adapter before
 * linking the tabs, so the tab titles come from that adapter. It then looks up the bottom-tab and
 * cart views and shows the unread notification count stored in Prefs. It also sets the
 * hardware-acceleration flag on the window on Lollipop and later.
 */
package com.lantefen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.DownlineConsistancyFragemnt;
import com.lantefen.Fragment.RewardsInforagment;
import com.lantefen.Fragment.ScrachCardfragment;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ConsistancyActivity extends AppCompatActivity {
    Context context = this;
    Prefs prefs = new Prefs();
    RelativeLayout rl_view_dashboard, rl_view_catalog, rl_view_profile, rl_view_incentive, cart_layout;
    TextView tv_tab_dashboard, tv_tab_catalog, tv_tab_profile, tv_tab_incentive;
    ImageView iv_tab_dashboard, iv_tab_catalog, iv_tab_profile, iv_tab_incentive;
    static LinearLayout ll_bottom_tab;
    TextView countCart, count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consistancy);
        initViews();
    }

    private void initViews() {
        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Find the view pager that will allow the user to swipe between fragments
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // Create an adapter that knows which fragment should be shown on each page
        setupViewPager(viewPager);

        // Find the tab layout that shows the tabs
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Connect the tab layout with the view pager. This will
        // 1. Update the tab layout when the view pager is swiped
        // 2. Update the view pager when a tab is selected
        // 3. Set the tab layout's tab names with the view pager's adapter's titles
        // by calling getPageTitle()
        tabLayout.setupWithViewPager(viewPager);
        cart_layout = findViewById(R.id.cart_layout);
        countCart = findViewById(R.id.cart_count);
        ll_bottom_tab = findViewById(R.id.ll_bottom_tab);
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
        // Reads the unread count from Prefs under the Constraints.UnRead key. Any value above zero
        // shows the notification badge with that number, so 3 shows "3", while zero or less hides
        // the badge.
        int unread_count = new Prefs().getPreferencesInt(context, Constraints.UnRead);
        if (unread_count > 0) {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            count.setText("" + unread_count);
        } else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }


        // The toolbar's navigation icon is handled like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        hardwareRenderer();

        // All three page-change callbacks are empty, so page swipes trigger no extra work here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds the three fragments in a fixed order that sets their page indexes: 0 Rewards Info, 1
     * Scratch Card, 2 Downline Consistency. It then attaches the adapter and selects the starting
     * page.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ConsistancyActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RewardsInforagment(), "Rewards Info");
        adapter.addFragment(new ScrachCardfragment(), "Scratch Card");
        adapter.addFragment(new DownlineConsistancyFragemnt(), "Downline Consistency");
        viewPager.setAdapter(adapter);

        // Selects the page given by ARG_PAGE, with a default of 0. The isFrom branch below then
        // selects a page again in every case, so isFrom decides which page shows.
        viewPager.setCurrentItem(getIntent().
                getIntExtra("ARG_PAGE", 0));

        // isFrom "1" opens Scratch Card at index 1, "2" opens Downline Consistency at index 2, and
        // any other value opens Rewards Info at index 0.
        if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("1"))
            viewPager.setCurrentItem(1);
        else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("2"))
            viewPager.setCurrentItem(2);
        else
            viewPager.setCurrentItem(0);

    }

    public CustomViewPager viewPager;
    public ViewPagerAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps fragments and titles in two parallel private lists that only addFragment fills, and it
     * adds to both together, so index i of one always matches index i of the other. getItem,
     * getCount and getPageTitle all read the lists by that index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // An index outside 0 to getCount() minus 1 throws IndexOutOfBoundsException from the
            // list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * On Lollipop and later, sets the window's hardware-acceleration flag; on older versions it
     * creates a WebView and sets that WebView's layer type to software.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webView = new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


}
