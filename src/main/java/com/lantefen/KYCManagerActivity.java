/*
 * Hosts a KYC form in a one-page tabbed pager under a toolbar, with a bottom tab bar that opens
 * other screens. onCreate inflates the layout, and initViews wires up the toolbar, pager, tabs,
 * bottom-bar views and an unread-notification badge read from preferences. A bottom-tab click sets
 * four shared static flags in Constraints, restyles the tab labels, icons and indicator views, and
 * starts the matching activity with a slide animation. onResume resets all four flags to false and
 * greys every tab, so no tab looks selected when this screen returns. The bottom bar is kept in a
 * static field so static methods can slide it out and back in.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.KYCManagerFragment;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class KYCManagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, used as the context when reading the unread count from preferences.
     */
    Context context=this;

    /**
     * Static so the static slide methods can reach it. It is assigned only in initViews, so the
     * slide methods, bottomVisible and bottomGone need onCreate to have run first; before that the
     * field is null.
     */
    static LinearLayout ll_bottom_tab;

    public static void goDownMotion() {
        // Moves the bar down by its own current height, which puts it just below its resting
        // place; the view keeps its layout slot and is only translated. The interpolator with
        // factor 2 starts slowly and speeds up. The height is read at call time, so a bar not yet
        // measured has height 0 and does not move.
        ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight())
                .setInterpolator(new
                        AccelerateInterpolator(2));

    }
// Slides the bottom tab bar back into view
    public static void goUpMotion() {
        // A translation of 0 is the resting position, whatever offset goDownMotion applied.
        ll_bottom_tab.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up views by id.
        setContentView(R.layout.activity_kyc_manager);
        initViews();
    }

    private void initViews()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager, so the tab layout builds its tabs
        // from the adapter's page titles.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        ll_bottom_tab=(LinearLayout)findViewById(R.id.ll_bottom_tab) ;

        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        findViewById(R.id.ll_cart_tab).setOnClickListener(this);
        // These views are kept in fields because onClick and tabBottom restyle them later.
        iv_tab_dashboard=(ImageView)findViewById(R.id.iv_tab_dashboard);
        iv_tab_catalog=(ImageView)findViewById(R.id.iv_tab_catalog);
        iv_tab_profile=(ImageView)findViewById(R.id.iv_tab_profile);
        iv_tab_incentive=(ImageView)findViewById(R.id.iv_tab_incentive);
        tv_tab_dashboard=(TextView)findViewById(R.id.tv_tab_dashboard);
        tv_tab_catalog=(TextView)findViewById(R.id.tv_tab_catalog);
        tv_tab_profile=(TextView)findViewById(R.id.tv_tab_profile);
        tv_tab_incentive=(TextView)findViewById(R.id.tv_tab_incentive);
        rl_view_profile=(RelativeLayout)findViewById(R.id.rl_view_profile);
        rl_view_dashboard=(RelativeLayout)findViewById(R.id.rl_view_dashboard);
        rl_view_catalog=(RelativeLayout)findViewById(R.id.rl_view_catalog);
        rl_view_incentive=(RelativeLayout)findViewById(R.id.rl_view_incentive);
        count=(TextView)findViewById(R.id.count);
        // The badge is shown only for a positive count; zero or a negative value hides it with
        // GONE, so it takes no space. For example, a stored 3 shows the badge with text "3".
        int value = new Prefs().getPreferencesInt(context, Constraints.UnRead);

        if(value>0)
        {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; passing an int to setText would be read as a
            // string resource id.
            count.setText(value + "");
        }else
        {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }


        // The toolbar's up arrow goes through onBackPressed, so it plays the same exit animation
        // as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }



    private void setupViewPager(ViewPager viewPager) {
        // Only one page is registered. The ARG_PAGE extra picks the start page, defaulting to 0;
        // ViewPager clamps an out-of-range index to the nearest valid page, so any value shows
        // this single page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new KYCManagerFragment(), "KYC FORM");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("ARG_PAGE", 0));
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The transition call after it replaces the default
        // exit animation with left-in/right-out, the reverse of the right-in/left-out used when
        // most tabs open.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {

        // The notification icon and cart tab only start their activity; they change no flags or
        // tab styling.
        switch (v.getId()) {
            case R.id.iv_notification:
                startActivity(new Intent(this, ActivityNotification.class));

                break;
            case R.id.ll_cart_tab:
                startActivity(new Intent(this, ActivityCheckout.class));

                break;

            // Each tab case follows the same pattern: its own Constraints flag goes false and the
            // other three true, its label turns white and the others grey, its indicator becomes
            // VISIBLE and the others INVISIBLE (keeping their space), then its screen is launched.
            case R.id.ll_catalog_tab:
                Constraints.isProfileActivity=true;
                Constraints.isDashboard=true;
                Constraints.isIncentiveActivity=true;
                Constraints.isCatalog=false;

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
                // This activity is not finished, so it stays on the back stack beneath the
                // launched screen.
                startActivity(new Intent(this, ActivityCatalogMain.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            // Unlike the other tabs, the dashboard opens with the left-in/right-out animation, the
            // same one used for going back.
            case R.id.ll_dashbord_tab:
                Constraints.isProfileActivity=true;
                Constraints.isDashboard=false;
                Constraints.isIncentiveActivity=true;
                Constraints.isCatalog=true;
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
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            // Same pattern, with the incentive flag false and its indicator shown.
            case R.id.ll_incentive_tab:
                Constraints.isProfileActivity=true;
                Constraints.isDashboard=true;
                Constraints.isIncentiveActivity=false;
                Constraints.isCatalog=true;
                tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
                tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
                tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
                tv_tab_incentive.setTextColor(Color.parseColor("#FFFFFF"));
                iv_tab_dashboard.setImageResource(R.drawable.dashboard_bottom);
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

            // Same pattern, with the profile flag false and its indicator shown.
            case R.id.ll_profile_tab:
                Constraints.isProfileActivity=false;
                Constraints.isDashboard=true;
                Constraints.isIncentiveActivity=true;
                Constraints.isCatalog=true;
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
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            default:
                break;
        }

    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both at once, so
     * one index gives a page's fragment and its title.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks for positions from 0 to getCount() minus 1, so the index is always in
            // range for the list.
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
     * All assigned in initViews and used by onClick and tabBottom.
     */
    TextView tv_tab_dashboard,tv_tab_catalog,tv_tab_profile,tv_tab_incentive;
    ImageView iv_tab_dashboard,iv_tab_catalog,iv_tab_profile,iv_tab_incentive;
    RelativeLayout rl_view_profile,rl_view_dashboard,rl_view_catalog,rl_view_incentive;
    TextView count;

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the views are already bound. On every return
        // from a launched tab screen the bottom bar is reset to show no tab selected.
        tabBottom();




    }

    void tabBottom(){

        // Here all four flags are false, while onClick leaves exactly one of them false.
        Constraints.isProfileActivity=false;
        Constraints.isDashboard=false;
        Constraints.isIncentiveActivity=false;
        Constraints.isCatalog=false;
        tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
        tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
        tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
        tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
        iv_tab_dashboard.setImageResource(R.drawable.dashboard_bottom);
        iv_tab_catalog.setImageResource(R.drawable.catolouge);
        iv_tab_profile.setImageResource(R.drawable.grey_profile);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
        rl_view_profile.setVisibility(View.INVISIBLE);
        rl_view_dashboard.setVisibility(View.INVISIBLE);
        rl_view_catalog.setVisibility(View.INVISIBLE);
        rl_view_incentive.setVisibility(View.INVISIBLE);
    }

    public void bottomVisible()
    {
        // Unlike the slide methods, changing visibility takes the bar in or out of the layout:
        // GONE frees its space for other views, and VISIBLE takes it back.
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }
    public void bottomGone()
    {
        ll_bottom_tab.setVisibility(View.GONE);
    }




}
