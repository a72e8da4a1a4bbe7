/*
 * Shows five network pages (matching trees, team status, matrix tree, downline purchases) in a
 * swipeable pager with titled tabs, under a bottom bar whose tabs open other screens and show a
 * cart badge. onCreate requests storage permission, then initViews builds the pager, tabs, bottom
 * bar and notification badge. Each onResume resets the bottom-bar highlight and recounts the cart
 * from stored preferences. On pages 0 and 3, back first closes an open search panel, which the
 * static Constraints flags track. The static bottom-bar field lets the static slide methods run
 * without an activity reference, and download queues a PDF into the app's external Downloads
 * folder.
 */
package com.lantefen;

import android.Manifest;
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

import com.lantefen.Fragment.DownlinePurchaseRFragment;
import com.lantefen.Fragment.MatchingTreeFragment;
import com.lantefen.Fragment.MatrixTreeFragment;
import com.lantefen.Fragment.TeamStatusFragment;
import com.lantefen.Fragment.WbMatchingTreeFragment;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class NetworkManagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in setupViewPager; onBackPressed also uses it to reach the fragments at positions 0
     * and 3.
     */
    ViewPagerAdapter adapter;
    ViewPager viewPager;
    ImageView iv_tab_profile, iv_tab_incentive, iv_tab_dashboard, iv_tab_catalog;
    TextView tv_tab_profile, tv_tab_incentive, tv_tab_dashboard, tv_tab_catalog;
    RelativeLayout rl_view_profile, rl_view_catalog, rl_view_dashboard, rl_view_incentive;
    RelativeLayout cart_layout;
    /**
     * Static so goDownMotion and goUpMotion can reach it; it is assigned only in initViews, so
     * those methods need initViews to have run first.
     */
    static LinearLayout ll_bottom_tab;
    Context context=this;
    /**
     * Starts empty and is replaced in setAddToCart by the list stored under "cartListData".
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    Prefs prefs = new Prefs();
    TextView countCart,count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_manager);
        checkPermission();
        requestPermission();
        // Runs after setContentView, because every findViewById inside depends on the inflated
        // layout.
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so the tabs can take their titles from
        // getPageTitle.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        ll_bottom_tab = findViewById(R.id.ll_bottom_tab);
        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        findViewById(R.id.iv_notification).setOnClickListener(this);
        findViewById(R.id.ll_cart_tab).setOnClickListener(this);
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
        cart_layout = findViewById(R.id.cart_layout);
        countCart = findViewById(R.id.cart_count);
        count = findViewById(R.id.count);
        // The unread count comes from preferences under Constraints.UnRead; for example 3 shows
        // the badge with "3", while 0 or a negative value hides it.
        int unread= new Prefs().getPreferencesInt(context, Constraints.UnRead);
        if(unread>0)
        {
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
            count.setText(""+unread);
        }else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }
        // The toolbar up arrow goes through onBackPressed, so an open search panel closes before
        // the screen is left.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        hardwareRenderer();
        // Selecting a tab moves the pager to the same index, keeping tabs and pages in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the page indices. ARG_PAGE and onBackPressed rely
        // on them, with Matching Tree at 0 and Matrix Tree at 3.
        adapter.addFragment(new MatchingTreeFragment(), "Matching Tree");
        adapter.addFragment(new WbMatchingTreeFragment(), "Wb Matching Tree");
        adapter.addFragment(new TeamStatusFragment(), "Team Status");
        adapter.addFragment(new MatrixTreeFragment(), "Matrix Tree");
        adapter.addFragment(new DownlinePurchaseRFragment(), "Downline Purchase(R)");

        viewPager.setAdapter(adapter);

        Intent i = getIntent();
        // The ARG_PAGE extra chooses the starting page and defaults to 0 (Matching Tree) when
        // absent; for example, 3 opens Matrix Tree.
        viewPager.setCurrentItem(i.getIntExtra("ARG_PAGE", 0));
    }


    /**
     * Two parallel lists hold the pages: index i in both refers to the same page, and addFragment
     * appends to both together so their sizes always match.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int index) {
            // Returns the pre-built instance from the list; an index outside 0 to size-1 throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(index);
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
     * Shifts the bar down by its own height so it slides below the bottom edge, speeding up as it
     * goes (factor 2).
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    /**
     * Moves the bar back to its laid-out position, slowing as it arrives.
     */
    public static void goUpMotion() {
        ll_bottom_tab.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * Only pages 0 and 3 have a search panel to close; every other page, and those two when their
     * flag is false, leaves the activity with a reverse slide.
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = adapter.getItem(0);
        Fragment fragment1 = adapter.getItem(3);

        // With Matching Tree showing and isNetworkManager set, back clears the flag and swaps the
        // search panel for the tree, so the activity stays open.
        if (viewPager.getCurrentItem() == 0) {
            if (Constraints.isNetworkManager) {
                Constraints.isNetworkManager = false;

                // instantiateItem returns the fragment the FragmentManager holds for position 0,
                // finding it by tag or creating it through getItem. After the activity is
                // recreated, this can differ from the instance in the adapter's list.
                MatchingTreeFragment fragment2 = (MatchingTreeFragment) adapter.instantiateItem(viewPager, 0);
                if (fragment2.ll_autosearch.getVisibility() == View.VISIBLE) {
                    fragment2.ll_autosearch.setVisibility(View.GONE);
                    fragment2.ll_matching_tree.setVisibility(View.VISIBLE);
                }

            } else {
                // Without an open search panel, the activity finishes with the reverse of the
                // forward slide used by onClick.
                super.onBackPressed();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        } else if (viewPager.getCurrentItem() == 3) {
            // Same pattern for Matrix Tree, with isMatrixNetworkManager and ll_matrix_tree in
            // place of the page-0 flag and layout.
            if (Constraints.isMatrixNetworkManager) {
                Constraints.isMatrixNetworkManager = false;

                MatrixTreeFragment fragment2 = (MatrixTreeFragment) adapter.instantiateItem(viewPager, 3);
                if (fragment2.ll_autosearch.getVisibility() == View.VISIBLE) {
                    fragment2.ll_autosearch.setVisibility(View.GONE);
                    fragment2.ll_matrix_tree.setVisibility(View.VISIBLE);
                }

            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }

    }

    /**
     * Each of the four navigation tabs sets its own Constraints flag to false and the other three
     * to true, colours its label white (#FFFFFF) and the rest grey (#91999F), shows its own
     * indicator view and starts its screen. Notification and cart only start their screens.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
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

                // A forward slide (right_in, left_out) is used when opening profile, catalog and
                // incentive.
                startActivity(new Intent(this, ProfileActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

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
            // Incentive follows the same pattern as the profile and catalog cases, selecting the
            // incentive label, icon and indicator.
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
                startActivity(new Intent(this, IncentiveAccountActivity.class));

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
                // The dashboard opens with the reverse slide (left_in, right_out), unlike the
                // other three tabs.
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;
            case R.id.iv_notification:
                startActivity(new Intent(this, ActivityNotification.class));
                break;

            case R.id.ll_cart_tab:
                startActivity(new Intent(this, ActivityCheckout.class));
                break;
            default:
                break;
        }

    }
    /**
     * tabBottom runs on every return, so a highlight set in onClick lasts only until this activity
     * is shown again; the cart badge is then recounted from preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tabBottom();
        setAddToCart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * The cart badge is hidden when the stored list is null or empty; otherwise the list is loaded
     * and updateCartCalculation recounts it.
     */
    private void setAddToCart() {
        if (prefs.getCartList(context, "cartListData") != null) {
            if (prefs.getCartList(context, "cartListData").size() > 0) {
                cartProductList = prefs.getCartList(context, "cartListData");
                updateCartCalculation("");
            } else {
                cart_layout.setVisibility(View.GONE);
            }
        } else {
            cart_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches add up the same quantities; value only picks the branch. Example: quantities
     * "2", null and "3" give 5, so the badge reads "5" and is shown. A total of 0 hides it, and a
     * quantity that is not an integer throws NumberFormatException.
     */
    private void updateCartCalculation(String value) {
        int cartQuantity = 0;

        if (!value.isEmpty()) {
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    cartQuantity = Integer.parseInt(cartProductList.get(i).getCart_quantity()) + cartQuantity;
                }
            }
            countCart.setText(cartQuantity + "");
        } else {
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    cartQuantity = Integer.parseInt(cartProductList.get(i).getCart_quantity()) + cartQuantity;
                }
            }
            countCart.setText(cartQuantity + "");
        }

        // The show or hide decision reads the badge text just set, so "0" hides the cart layout.
        if (countCart.getText().toString().equalsIgnoreCase("0")) {
            cart_layout.setVisibility(View.GONE);
        } else {
            cart_layout.setVisibility(View.VISIBLE);
        }
        // The recounted list is written back under the same key that setAddToCart reads.
        prefs.setCartList("cartListData", cartProductList);

    }
    /**
     * Neutral state with no tab chosen: all four flags false, all labels grey, all indicators
     * invisible.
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
     * Unlike the slide methods, this and bottomGone change visibility, so GONE also removes the
     * bar from layout.
     */
    public void bottomVisible() {
        ll_bottom_tab.setVisibility(View.VISIBLE);
    }

    public void bottomGone() {
        ll_bottom_tab.setVisibility(View.GONE);
    }

    /**
     * On API 21 and later, the window gets the hardware-acceleration flag; below that, a new
     * WebView is given a software layer type.
     */
    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView myWebView = new WebView(this);
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Ties requestPermission to its matching case in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private DownloadManager downloadManager;
    private long downloadReference;

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted; download checks this before
     * fetching the DownloadManager service.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The results array is empty when the request was interrupted, so its first entry
                // is read only when one exists.
                if (grantResults.length > 0) {
                    int writeResult = grantResults[0];
                }
                break;
        }
    }
    /**
     * Builds one download request for a PDF: Wi-Fi or mobile data, roaming allowed, a notification
     * while running and after completion, saved as title plus ".pdf".
     */
    public void download(final String DownloadUrl, final String title) {
        if (checkPermission()) {
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        }
        Uri Download_Uri = Uri.parse(DownloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(title);
        request.setMimeType("application/pdf");

        // Releases before Honeycomb use the older running-notification call; later ones use
        // VISIBILITY_VISIBLE_NOTIFY_COMPLETED, which keeps the notification after the download
        // ends.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            request.setShowRunningNotification(true);

        } else {

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // Saves into this app's external files Downloads folder; for example, title "Report"
        // becomes Report.pdf there.
        request.setDestinationInExternalFilesDir(NetworkManagerActivity.this, Environment.DIRECTORY_DOWNLOADS,title+".pdf");
        // enqueue starts the download and returns its ID, which is kept in downloadReference.
        downloadReference = downloadManager.enqueue(request);
    }
}
