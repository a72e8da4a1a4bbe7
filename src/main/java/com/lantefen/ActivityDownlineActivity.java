/*
 * Hosts two downline fragments in a swipeable pager with matching tabs under a toolbar titled
 * "Downline Activity". onCreate sets the layout and then runs initViews. initViews fills the pager
 * before linking the tabs, looks up the toolbar and bottom-bar views, shows the unread count badge
 * and applies the renderer setting. The starting page comes from the "ARG_PAGE" intent extra.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.DownlineCommtmentFragment;
import com.lantefen.Fragment.DownlinePromotionsStatusFragment;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ActivityDownlineActivity extends AppCompatActivity {

    /**
     * Assigned in setupViewPager and left public, so other code can reach the pager and its
     * adapter.
     */
    public ViewPagerAdapter adapter;
    public CustomViewPager viewPager;

    Context context=this;
    /**
     * Static, so one reference is shared by all instances of this class, and each initViews call
     * replaces it.
     */
    static LinearLayout ll_bottom_tab;
    TextView countCart;
    TextView count,tv_title;
    ImageView iv_tab_dashboard,iv_tab_catalog,iv_tab_profile,iv_tab_incentive;
    TextView tv_tab_dashboard,tv_tab_catalog,tv_tab_profile,tv_tab_incentive;
    RelativeLayout rl_view_profile,rl_view_dashboard,rl_view_catalog,rl_view_incentive,cart_layout;
    Prefs prefs=new Prefs();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consistancy);

        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which takes the tab labels from
        // getPageTitle; with no adapter set yet, no tabs would be created.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        cart_layout=(RelativeLayout) findViewById(R.id.cart_layout);
        countCart=(TextView) findViewById(R.id.cart_count);

        ll_bottom_tab=(LinearLayout) findViewById(R.id.ll_bottom_tab);
        iv_tab_dashboard=(ImageView) findViewById(R.id.iv_tab_dashboard);
        iv_tab_catalog=(ImageView) findViewById(R.id.iv_tab_catalog);
        iv_tab_profile=(ImageView) findViewById(R.id.iv_tab_profile);
        iv_tab_incentive=(ImageView) findViewById(R.id.iv_tab_incentive);

        tv_tab_dashboard=(TextView) findViewById(R.id.tv_tab_dashboard);
        tv_tab_catalog=(TextView) findViewById(R.id.tv_tab_catalog);
        tv_tab_profile=(TextView) findViewById(R.id.tv_tab_profile);
        tv_tab_incentive=(TextView) findViewById(R.id.tv_tab_incentive);

        rl_view_profile=(RelativeLayout) findViewById(R.id.rl_view_profile);
        rl_view_dashboard=(RelativeLayout) findViewById(R.id.rl_view_dashboard);
        rl_view_catalog=(RelativeLayout) findViewById(R.id.rl_view_catalog);
        rl_view_incentive=(RelativeLayout) findViewById(R.id.rl_view_incentive);
        tv_title=(TextView)findViewById(R.id.tv_title);

        tv_title.setText("Downline Activity");

        count = (TextView) findViewById(R.id.count);
        // This local Prefs hides the field of the same name inside this method.
        Prefs prefs=new Prefs();
        // A count of 3 shows the badge with "3"; a count of 0 or below hides it.
        int new_count=prefs.getPreferencesInt(context, Constraints.UnRead);
        if(new_count>0){
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String, because setText(int) would treat the number
            // as a resource id.
            count.setText(""+new_count);
        }else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        hardwareRenderer();

        // Each callback is empty, so page changes trigger no extra work here.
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

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DownlineCommtmentFragment(), "Downline Commitments");
        adapter.addFragment(new DownlinePromotionsStatusFragment(), "Downline Promotions Status");

        viewPager.setAdapter(adapter);
        // The default 0 opens the commitments tab and 1 opens the promotions status tab. ViewPager
        // clamps other values to the nearest valid page.
        int position = getIntent().getIntExtra("ARG_PAGE", 0);
        viewPager.setCurrentItem(position);
    }

    /**
     * Two parallel lists share indexes, so position n gives both the nth fragment and its title.
     * addFragment appends to both lists, and every fragment is added before setAdapter runs.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager rather than building a new fragment.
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

    @Override
    protected void onResume() {
        // Only the superclass call runs, so returning to the screen leaves the badge count as set
        // in initViews.
        super.onResume();

    }

    // Hardware acceleration on API 21+, otherwise a software layer
    void hardwareRenderer(){
        // SDK 21 is Lollipop. The flag and its mask have the same value, so only the hardware
        // acceleration bit changes on the window.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webView=new WebView(this);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }
}
