/*
 * Shows a three-page profile screen (personal details, bank details, ID card) in a tabbed
 * ViewPager, with a bottom navigation bar and a cart badge. onCreate builds the pager and opens
 * the page given by the "ARG_PAGE" extra, then initView binds the views. The bottom bar is hidden
 * whenever page index 2 is showing. Each bottom-tab click writes four shared boolean flags in
 * Constraints and recolours the bar before starting another activity. onResume re-highlights the
 * profile tab and rebuilds the cart count from the list stored in Prefs under "cartListData", and
 * download queues a PDF through DownloadManager.
 */
package com.lantefen;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.BankDetailsFragment;
import com.lantefen.Fragment.IDCardFragment;
import com.lantefen.Fragment.PersonalDetailFragment;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so goDownMotion and goUpMotion can reach it without an instance; it is assigned in
     * initView, so those two methods throw a NullPointerException if they run before any instance
     * has called initView, and they act on whichever instance called initView last.
     */
    static LinearLayout ll_bottom_tab;
    ImageView iv_tab_dashboard, iv_tab_catalog, iv_tab_profile, iv_tab_incentive;
    TextView tv_tab_dashboard, tv_tab_catalog, tv_tab_profile, tv_tab_incentive, countCart, count;
    /**
     * Set by setupViewPager from the intent, defaulting to 0, and read by initView, so
     * setupViewPager has to run first.
     */
    int page;
    RelativeLayout rl_view_catalog, rl_view_profile, rl_view_dashboard, rl_view_incentive, cart_layout;
    Context context = this;
    Prefs prefs = new Prefs();
    /**
     * Loaded from Prefs in setAddToCart and written back under the same key by
     * updateCartCalculation.
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue; it stays 0 until a download has actually been queued.
     */
    private long downloadReference;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Returns the bar to its laid-out position by animating the translation back to 0.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(0);
    }

    public static void goUpMotion() {
        // Shifts the bar down by its own height so it slides fully out of its slot; for example, a
        // bar 120 px tall moves 120 px down.
        int fabBottomMargin = ll_bottom_tab.getHeight();
        ll_bottom_tab.animate().translationY(fabBottomMargin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The storage permission is requested on every creation, and the answer arrives later in
        // onRequestPermissionsResult.
        checkPermission();
        requestPermission();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must come before initView, because it sets page, which initView reads.
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        // Attached only after setupViewPager has already selected the start page, so that first
        // selection is never reported here; initView covers it instead.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left-hand page during a drag, so when dragging from page 1
                // towards page 2 the bar stays visible until page 2 itself becomes the left-hand
                // page.
                if (position == 2) {
                    ll_bottom_tab.setVisibility(View.GONE);
                } else {
                    ll_bottom_tab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Also fires for setCurrentItem calls made after this listener is attached, which
                // keeps the rule "bar hidden only on index 2" for changes made from code.
                if (position == 2) {
                    ll_bottom_tab.setVisibility(View.GONE);
                } else {
                    ll_bottom_tab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {

        // Fills the static field used by the static motion methods and by bottomVisible and
        // bottomGone.
        ll_bottom_tab = (LinearLayout) findViewById(R.id.ll_bottom_tab);

        // Only these five views send clicks to onClick.
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        findViewById(R.id.ll_cart_tab).setOnClickListener(this);

        iv_tab_dashboard = (ImageView) findViewById(R.id.iv_tab_dashboard);
        iv_tab_catalog = (ImageView) findViewById(R.id.iv_tab_catalog);
        iv_tab_profile = (ImageView) findViewById(R.id.iv_tab_profile);
        iv_tab_incentive = (ImageView) findViewById(R.id.iv_tab_incentive);
        tv_tab_dashboard = (TextView) findViewById(R.id.tv_tab_dashboard);
        tv_tab_catalog = (TextView) findViewById(R.id.tv_tab_catalog);
        tv_tab_profile = (TextView) findViewById(R.id.tv_tab_profile);
        tv_tab_incentive = (TextView) findViewById(R.id.tv_tab_incentive);
        rl_view_profile = (RelativeLayout) findViewById(R.id.rl_view_profile);
        rl_view_dashboard = (RelativeLayout) findViewById(R.id.rl_view_dashboard);
        rl_view_catalog = (RelativeLayout) findViewById(R.id.rl_view_catalog);
        rl_view_incentive = (RelativeLayout) findViewById(R.id.rl_view_incentive);
        cart_layout = findViewById(R.id.cart_layout);
        countCart = findViewById(R.id.cart_count);
        count = findViewById(R.id.count);
        // Adding "" turns the int into a String, so setText(CharSequence) is called rather than
        // the overload that treats an int as a resource id.
        count.setText(prefs.getPreferencesInt(context, Constraints.Count) + "");

        // Applies the index-2 rule to the start page, because the page-change listener was
        // attached after that page was selected.
        if (page == 2) {
            ll_bottom_tab.setVisibility(View.GONE);
        } else {
            ll_bottom_tab.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The order of addFragment calls fixes the indices (0 personal, 1 bank, 2 ID card), and every
     * "position == 2" check depends on the ID card staying third.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PersonalDetailFragment(), "PERSONAL DETAILS");
        adapter.addFragment(new BankDetailsFragment(), "BANK DETAILS");
        adapter.addFragment(new IDCardFragment(), "YOUR ID CARD");
        viewPager.setAdapter(adapter);
        Intent pagerResult = getIntent();
        // Missing extras give 0, which opens the personal details page.
        page = pagerResult.getIntExtra("ARG_PAGE", 0);
        viewPager.setCurrentItem(page);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the custom exit animation replaces the default one for
        // the closing activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        // In each tab case the destination's flag is set to false and the other three to true; the
        // notification and cart cases leave the flags and colours alone.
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
                // The catalog screen is started on top of this one without finishing it, so going
                // back returns here.
                startActivity(new Intent(ProfileActivity.this, ActivityCatalogMain.class));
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

                // The dashboard uses the left-in/right-out animation, which is the same pair
                // onBackPressed uses, while catalog and incentive use right-in/left-out.
                startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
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
                startActivity(new Intent(ProfileActivity.this, IncentiveAccountActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_notification:
                startActivity(new Intent(ProfileActivity.this, ActivityNotification.class));
                break;
            case R.id.ll_cart_tab:
                startActivity(new Intent(ProfileActivity.this, ActivityCheckout.class));
                break;
        }
    }

    /**
     * Marks profile as the current tab: its flag is false and the other three are true, then it
     * shows only the profile highlight view. onResume calls it, so the highlight is restored when
     * the user returns from another tab.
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

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i in
     * each always refers to the same page.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager; FragmentPagerAdapter asks for it only
            // when the FragmentManager does not already hold that page.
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
        super.onResume();
        // Restores the profile highlight first, then refreshes the cart badge from storage,
        // because items may have changed while another screen was open.
        callProfileBottom();
        setAddToCart();
    }

    private void setAddToCart() {
        // A null or empty stored list hides the badge and leaves cartProductList as it was.
        if (prefs.getCartList(context, "cartListData") != null && prefs.getCartList(context, "cartListData").size() > 0) {
            cartProductList = prefs.getCartList(context, "cartListData");
            // The empty argument sends updateCartCalculation into its else branch.
            updateCartCalculation("");
        } else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches compute the same sum of the cart_quantity strings, skipping null entries and
     * null or empty quantities. For example, quantities "2", "", "3" give 5. A non-numeric
     * quantity makes Integer.parseInt throw NumberFormatException.
     */
    private void updateCartCalculation(String item) {
        if (!item.isEmpty()) {
            int quantity = 0;
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    quantity = quantity + Integer.parseInt(cartProductList.get(i).getCart_quantity());
                }
            }
            countCart.setText("" + quantity);
        } else {
            int total_qty = 0;
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    total_qty = total_qty + Integer.parseInt(cartProductList.get(i).getCart_quantity());
                }
            }
            countCart.setText("" + total_qty);
        }
        // Compares the text just written, so a total of 0 (for example, every quantity "0") hides
        // the badge, and any other total shows it.
        if (countCart.getText().toString().equalsIgnoreCase("0")) {
            cart_layout.setVisibility(View.GONE);
        } else {
            cart_layout.setVisibility(View.VISIBLE);
        }
        // Saves the list back under the same key it was read from.
        prefs.setCartList("cartListData", cartProductList);
    }

    public void bottomVisible() {
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }

    public void bottomGone() {
        ll_bottom_tab.setVisibility(View.GONE);
    }
    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which happens when the request is cancelled, is
                // skipped.
                if (grantResults.length > 0) {
                    boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }
    /**
     * Builds a PDF download request for the URL and names the file after the title with ".pdf"
     * added, in the app's own external Downloads folder; for example, the title "Policy" becomes
     * "Policy.pdf". The request is enqueued only if a manager was obtained in this call or an
     * earlier one.
     */
    public void download(String download_url, final String tv_title) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Uri Download_Uri = Uri.parse(download_url);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        // Allows both Wi-Fi and mobile data, including while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(tv_title);
        request.setMimeType("application/pdf");

        // Builds before Honeycomb only have the older running-notification call; newer ones keep
        // the notification after completion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, tv_title + ".pdf");
        // The manager is only obtained once the storage permission has been granted
        if (downloadManager != null) {
            downloadReference = downloadManager.enqueue(request);
        }
    }
}
