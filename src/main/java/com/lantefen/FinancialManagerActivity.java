/*
 * Hosts a set of financial report pages in a tabbed ViewPager, with a bottom bar that leads to
 * other screens, a cart badge and a notification badge. onCreate asks for external storage write
 * access, builds the pager and reads the unread count. onResume recounts the cart from prefs and
 * resets the bottom bar so no tab looks selected. Tapping a bottom tab sets static flags in
 * Constraints, highlights that tab and starts the matching activity. Fragments can slide the
 * bottom bar through static methods and save PDFs through download, which needs the storage grant.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Fragment.CarTravelReportFragment;
import com.lantefen.Fragment.IncentiveReportFragment;
import com.lantefen.Fragment.IncentiveReportRFragment;
import com.lantefen.Fragment.InvoiceReportFragment;
import com.lantefen.Fragment.PayoutStatementFragment;
import com.lantefen.Fragment.PvNGpvReportFragment;
import com.lantefen.Fragment.TdsReportFragment;
import com.lantefen.Fragment.WeeklyBonusFragment;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class FinancialManagerActivity extends AppCompatActivity implements View.OnClickListener {
    Context context = this;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    ImageView iv_tab_dashboard, iv_tab_catalog, iv_tab_profile, iv_tab_incentive;
    TextView tv_tab_dashboard, tv_tab_catalog, tv_tab_profile, tv_tab_incentive;
    RelativeLayout rl_view_profile, rl_view_dashboard, rl_view_catalog, rl_view_incentive, cart_layout;
    TextView countCart, count;
    Prefs prefs;
    /**
     * Holds the id returned by the last enqueue, and each new download overwrites it.
     */
    private long downloadReference;
    /**
     * Filled from prefs in setAddToCart, and the same list is written back after each recount.
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    private DownloadManager downloadManager;
    /**
     * Lets onRequestPermissionsResult match the answer to the request made in onCreate.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_manager);
        prefs = new Prefs();

        // The request below is sent on every creation whatever this returns; download checks the
        // grant again before each use.
        checkPermission();
        requestPermission();

        // Runs after setContentView, because every lookup inside needs the inflated layout.
        initViews();
    }


    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown but handled by the navigation listener set further down, not by
        // the options menu.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Tab titles come from the adapter's getPageTitle, so the tabs follow the order of the
        // addFragment calls.
        tabs.setupWithViewPager(viewPager);

        cart_layout = (RelativeLayout) findViewById(R.id.cart_layout);
        countCart = (TextView) findViewById(R.id.cart_count);

        // Stored in a static field so the static slide methods can reach it, which means they work
        // only after this line has run.
        ll_bottom_tab = (LinearLayout) findViewById(R.id.ll_bottom_tab);
        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        findViewById(R.id.ll_cart_tab).setOnClickListener(this);
        // Bottom tabs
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
        count = (TextView) findViewById(R.id.count);

        // The unread count is read from prefs under Constraints.UnRead; for example 5 shows the
        // badge with "5", while 0 or less hides it.
        int counter = new Prefs().getPreferencesInt(context, Constraints.UnRead);
        if (counter > 0) {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            count.setText(counter + "");
        } else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On API 21 and above this sets the hardware acceleration flag on the window; below that
        // it builds a WebView and gives it a software layer.
        hardwareRenderer();
    }

    private void setupViewPager(ViewPager viewPager) {
        // All eight fragments are created at once and kept in the adapter lists, so each position
        // always maps to the same instance.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new IncentiveReportFragment(), "Incentive Report");
        adapter.addFragment(new WeeklyBonusFragment(), "Incentive Report(WB)");
        adapter.addFragment(new PayoutStatementFragment(), "Payout Statement");
        adapter.addFragment(new TdsReportFragment(), "TDS Report");
       adapter.addFragment(new IncentiveReportRFragment(), "Incentive Report(R)");
        adapter.addFragment(new CarTravelReportFragment(), "Travel Funds");
        adapter.addFragment(new PvNGpvReportFragment(), "Repurchase PV & GPV Report");
        adapter.addFragment(new InvoiceReportFragment(), "PV Updation Receipt");
        viewPager.setAdapter(adapter);
        // ARG_PAGE picks the opening page by index in the order above, so 3 opens "TDS Report";
        // with no extra the first page is shown.
        int item = getIntent().getIntExtra("ARG_PAGE", 0);
        viewPager.setCurrentItem(item);
    }

    @Override
    public void onBackPressed() {
        adapter.getItem(1);
        // Page 1 is the "Incentive Report(WB)" page; there, while Constraints.isPdfClick is set,
        // one back press only clears the flag and the activity stays open.
        if (viewPager.getCurrentItem() == 1) {
            if (Constraints.isPdfClick) {
                Constraints.isPdfClick = false;
            } else {
                super.onBackPressed();
                // The animation must follow super.onBackPressed so it applies to the finish that
                // call starts.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }


    @Override
    public void onClick(View v) {
        // Each bottom tab case sets its own Constraints flag to false and the other three to true,
        // highlights itself in white, greys the rest and opens its screen; onResume clears all of
        // this again when the user comes back.
        switch (v.getId()) {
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
                startActivity(new Intent(FinancialManagerActivity.this, ActivityCatalogMain.class));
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
                startActivity(new Intent(FinancialManagerActivity.this, MainActivity.class));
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
                iv_tab_dashboard.setImageResource(R.drawable.dashboard_bottom);
                iv_tab_catalog.setImageResource(R.drawable.catolouge);
                iv_tab_profile.setImageResource(R.drawable.grey_profile);
                iv_tab_incentive.setImageResource(R.drawable.incentive);
                rl_view_profile.setVisibility(View.INVISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_catalog.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.VISIBLE);
                startActivity(new Intent(FinancialManagerActivity.this, IncentiveAccountActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.ll_profile_tab:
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
                startActivity(new Intent(FinancialManagerActivity.this, ProfileActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_notification:
                startActivity(new Intent(FinancialManagerActivity.this, ActivityNotification.class));
                break;
            // Notification and cart taps open their screens without changing the tab flags or
            // colours.
            case R.id.ll_cart_tab:
                startActivity(new Intent(FinancialManagerActivity.this, ActivityCheckout.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the cart badge reflects changes made in other
        // activities.
        setAddToCart();
        tabBottom();
    }

    private void setAddToCart() {
        // Reads the stored list twice; when it is missing or empty the badge is hidden and the
        // in-memory list keeps its last value.
        if (prefs.getCartList(context, "cartListData") != null &&
                prefs.getCartList(context, "cartListData").size() > 0) {
            cartProductList = prefs.getCartList(context, "cartListData");
            updateCartCalculation("");
        } else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches compute the same total, so the result does not depend on data.
     */
    private void updateCartCalculation(String data) {
        int sum = 0;
        if (!data.isEmpty()) {
            for (int i = 0; i < cartProductList.size(); i++) {
                // Null items and null or empty quantities are skipped; a quantity that is not an
                // integer makes parseInt throw a NumberFormatException.
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    sum += Integer.parseInt(cartProductList.get(i).getCart_quantity());
                }
            }
            // For example, quantities "2", "" and "3" give 5.
            countCart.setText("" + sum);
        } else {
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    sum += Integer.parseInt(cartProductList.get(i).getCart_quantity());
                }
            }
            countCart.setText("" + sum);
        }
        // The badge is hidden by comparing the text it shows with "0", so an empty list also hides
        // it.
        if (countCart.getText().toString().equalsIgnoreCase("0")) {
            cart_layout.setVisibility(View.GONE);
        } else {
            cart_layout.setVisibility(View.VISIBLE);
        }
        // Writes the list back under the same key it was read from, which keeps prefs and the
        // in-memory list in step.
        prefs.setCartList("cartListData", cartProductList);
    }


    /**
     * Called from onResume, so each time this screen is shown all four flags are false and every
     * tab looks inactive.
     */
    void tabBottom() {
        Constraints.isProfileActivity = false;
        Constraints.isDashboard = false;
        Constraints.isIncentiveActivity = false;
        Constraints.isCatalog = false;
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

    /**
     * Static, so it is shared by every instance of this activity and holds the view set by the
     * last initViews to run.
     */
    static LinearLayout ll_bottom_tab;

    public void bottomVisible() {
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }

    public void bottomGone() {
        ll_bottom_tab.setVisibility(View.GONE);
    }

    /**
     * Slides the bar down by its own height, speeding up as it goes; the height is 0 until the bar
     * has been laid out, so nothing moves before then.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

    public static void goUpMotion() {
        // Slides the bar back to its laid-out position, slowing down as it arrives.
        ll_bottom_tab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * Titles and fragments sit in two parallel lists that addFragment keeps the same length, so a
     * position picks a title and a fragment that belong together.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, and an index outside the added range throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    void hardwareRenderer() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= 21) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView webview = new WebView(this);
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A matching answer with at least one result reads the first result, but the grant is
        // checked again each time download runs.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    int writeResult = grantResults[0];
                }
                break;
        }
    }

    /**
     * Returns without doing anything when write access is not granted, so downloadManager is set
     * only once a grant exists.
     */
    public void download(String path, String fileName) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        } else {
            return;
        }
        Uri uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi and mobile data, including while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(fileName);
        request.setMimeType("application/pdf");

        // Older releases only have the running notification flag; newer ones keep the notification
        // visible and show it again when the download completes.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file goes into this app's own external Downloads folder with ".pdf" appended, so
        // fileName "statement" is saved as "statement.pdf".
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");
        downloadReference = downloadManager.enqueue(request);
    }
}
