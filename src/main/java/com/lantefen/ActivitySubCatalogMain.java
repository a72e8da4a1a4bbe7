/*
 * Shows one catalog category as a swipeable set of subcategory pages with tabs, a header image, a
 * cart badge and a bottom navigation bar that opens the dashboard, profile, incentive and checkout
 * screens. onCreate reads the category from the launching intent, has setupViewPager add the page
 * titles to the gallery adapter, and then binds that adapter to the ViewPager and TabLayout. The
 * cart is held in cartProductList and mirrored to Prefs under "cartListData". setProOption and
 * setCartData merge new items with the stored list, and updateCartCalculation totals the
 * quantities, shows or hides the badge and writes the list back. onResume reloads the stored cart
 * and re-highlights the catalog tab each time the screen comes to the front.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.Fragment.ActivitySubCatFragment;
import com.lantefen.Model.CataLog.ProOption;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list_subcat;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the four bottom tab containers registered in onCreate. The
 * catalog tab is registered too but has no case in onClick, so a tap on it leaves the screen
 * unchanged.
 */
public class ActivitySubCatalogMain extends AppCompatActivity implements View.OnClickListener {

    ViewPagerAdapter adapter;
    PagerAdapterGallary adapterZoomViewPager;
    /**
     * These are static so goDownMotion and goUpMotion can reach the bar without an instance. They
     * are assigned in onCreate, so those methods need an activity that has already been created.
     */
    static LinearLayout ll_bottom_tab, ll_cart_tab;
    TextView tv_tab_catalog, tv_tab_profile, tv_tab_dashboard, tv_tab_incentive, count, txt;
    ImageView iv_tab_profile, iv_tab_catalog, iv_tab_incentive, iv_tab_dashboard, img_cart, image;
    ProgressBar pb;

    RelativeLayout rl_view_catalog, rl_view_profile, rl_view_dashboard, rl_view_incentive, rl_check_internet;
    TabLayout tabLayout;
    Context context = this;
    Prefs prefs = new Prefs();
    RelativeLayout notification, rlLoaderFeedback;
    AppCompatActivity appCompatActivity;
    RecyclerView recycle_view;
    ViewPager viewPager;

    View clFeedback;
    /**
     * Holds the in-memory cart: product entries carry a pro_id, while option entries built by
     * setProOption have none. Every updateCartCalculation call writes this list to Prefs under
     * cartListData.
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    android.os.Bundle bundle;
    ResponseCatalogCategory_list catalogCategory;

    /**
     * Slides the bottom bar down by its own measured height, which moves it fully off screen.
     * AccelerateInterpolator(2) starts slowly and speeds up. A ViewPropertyAnimator starts on the
     * next frame by itself, so no start call is needed.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    /**
     * A translationY of 0 puts the bar back at its laid-out position whatever distance
     * goDownMotion used. The decelerating interpolator eases it to a stop.
     */
    public static void goUpMotion() {
        ll_bottom_tab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets its own Constraints flag to false and the other three to true. It
        // tints its label #FFFFFF and the others #91999F, shows only its own indicator view, and
        // then starts the screen for that tab.
        switch (v.getId()) {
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

                // overridePendingTransition only applies to the transition that was just
                // requested, so it must come right after startActivity. right_in/left_out slide
                // the new screen in from the right.
                Intent profile = new Intent(this, ProfileActivity.class);
                startActivity(profile);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            // Opens checkout without touching the tab flags, colours or indicators.
            case R.id.ll_cart_tab:
                Intent cart = new Intent(this, ActivityCheckout.class);
                startActivity(cart);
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

                Intent incentive = new Intent(this, IncentiveAccountActivity.class);
                startActivity(incentive);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.ll_dashbord_tab:
                callBottomDashboard();
                break;

        }
    }

    /**
     * Applies the same highlight pattern as the onClick cases, here for the dashboard tab, then
     * starts MainActivity with the default transition.
     */
    void callBottomDashboard() {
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

        Intent dasboard = new Intent(this, MainActivity.class);
        startActivity(dasboard);
    }

    /**
     * Runs after onCreate and every time this screen returns to the front. Whichever tab was
     * tapped before leaving, the bar goes back to its catalog-selected look, and the badge is
     * recomputed from whatever is stored under cartListData at that moment.
     */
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
        // GONE, unlike the INVISIBLE used in the click handlers, also gives up the indicator's
        // layout space.
        rl_view_profile.setVisibility(View.GONE);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
        rl_view_incentive.setVisibility(View.GONE);
        rl_view_catalog.setVisibility(View.VISIBLE);
        setAddToCart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_subcategory);

        ll_bottom_tab = (LinearLayout) findViewById(R.id.ll_bottom_tab);
        ll_cart_tab = (LinearLayout) findViewById(R.id.ll_cart_tab);
        tv_tab_catalog = (TextView) findViewById(R.id.tv_tab_catalog);
        tv_tab_profile = (TextView) findViewById(R.id.tv_tab_profile);
        tv_tab_dashboard = (TextView) findViewById(R.id.tv_tab_dashboard);
        tv_tab_incentive = (TextView) findViewById(R.id.tv_tab_incentive);
        iv_tab_profile = (ImageView) findViewById(R.id.iv_tab_profile);
        iv_tab_catalog = (ImageView) findViewById(R.id.iv_tab_catalog);
        iv_tab_incentive = (ImageView) findViewById(R.id.iv_tab_incentive);
        iv_tab_dashboard = (ImageView) findViewById(R.id.iv_tab_dashboard);
        rl_check_internet = (RelativeLayout) findViewById(R.id.rl_check_internet);

        // All four tab containers share this activity's onClick, which tells them apart by view
        // id.
        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);

        rl_view_profile = (RelativeLayout) findViewById(R.id.rl_view_profile);
        rl_view_dashboard = (RelativeLayout) findViewById(R.id.rl_view_dashboard);


        rl_view_catalog = (RelativeLayout) findViewById(R.id.rl_view_catalog);
        rl_view_catalog.setVisibility(View.VISIBLE);
        rl_view_dashboard.setVisibility(View.GONE);

        rl_view_incentive = (RelativeLayout) findViewById(R.id.rl_view_incentive);

        count = (TextView) findViewById(R.id.count);

        rlLoaderFeedback = (RelativeLayout) findViewById(R.id.rlLoaderFeedback);
        notification = (RelativeLayout) findViewById(R.id.notification);

        image = (ImageView) findViewById(R.id.image);
        pb = (ProgressBar) findViewById(R.id.pb);

        txt = (TextView) findViewById(R.id.txt);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The launching intent must carry the category as a Serializable under list_data. Without
        // it catalogCategory is null and the next line throws.
        catalogCategory = (ResponseCatalogCategory_list) getIntent().getSerializableExtra("list_data");
        txt.setText(catalogCategory.get_cat_name());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Glide is asked to load only when the image URL is non-null and non-empty. In the other
        // case nothing in this method hides pb.
        if (catalogCategory.get_cat_image() != null && !catalogCategory.get_cat_image().isEmpty())
            Glide.with(this).load(catalogCategory.get_cat_image()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
                // On a failed load the spinner is hidden. Returning false lets Glide continue its
                // normal handling, such as setting any error drawable.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    pb.setVisibility(View.GONE);
                    return false;
                }

                // Returning false here lets Glide still put the loaded drawable into image with
                // the crossFade, after the spinner is hidden.
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    pb.setVisibility(View.GONE);
                    return false;
                }
            }).crossFade().into(image);

        // Shows the up arrow but sets an empty built-in title, because the category name is
        // already shown in txt.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {


            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");

        }

        // The cart container gets its own listener here, which opens checkout directly.
        ll_cart_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivitySubCatalogMain.this, ActivityCheckout.class);
                startActivity(intent);
            }
        });

        // The toolbar's up arrow behaves like the back key: onBackPressed finishes this activity
        // by default.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        appCompatActivity = this;
        clFeedback = recycle_view;


        // The adapter is built before setupViewPager because that method adds the page titles to
        // it. The page count comes from the category's subcat list.
        adapterZoomViewPager = new PagerAdapterGallary(getSupportFragmentManager(), catalogCategory.get_subcat());
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        setupViewPager(viewPager);

        viewPager.setAdapter(adapterZoomViewPager);

        // setupWithViewPager creates one tab per page and reads its text from getPageTitle. Titles
        // must therefore already exist for every index below getCount.
        tabLayout.setupWithViewPager(viewPager);

        ll_bottom_tab.setVisibility(View.VISIBLE);
    }


    /**
     * Calls getCartList twice, once to test and once to copy. A null or empty stored cart just
     * hides the badge. Otherwise the stored list replaces the in-memory cart and the total is
     * recomputed with an empty proId, which updateCartCalculation accepts.
     */
    private void setAddToCart() {

        if (prefs.getCartList(context, "cartListData") != null && prefs.getCartList(context, "cartListData").size() > 0) {

            cartProductList = prefs.getCartList(context, "cartListData");
            updateCartCalculation("", null, new ResponseCatalogProducts());
        } else {
            notification.setVisibility(View.GONE);
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        // have_subcat is compared to "0" ignoring case. For "0", only the first subcat entry's
        // name becomes a title, so the list must hold at least one entry.
        if (catalogCategory.get_have_subcat().equalsIgnoreCase("0")) {

            adapterZoomViewPager.addFragment(catalogCategory.get_subcat().get(0).get_subcat_name());

        } else {

            for (int i = 0; i < catalogCategory.get_subcat().size(); i++) {
                adapterZoomViewPager.addFragment(catalogCategory.get_subcat().get(i).get_subcat_name());
            }


            // Only the first subcategory is saved, as a one-element list, under data_Sub_Cat.
            List<ResponseCatalogCategory_list_subcat> subCarList = new ArrayList<>();

            subCarList.add(catalogCategory.get_subcat().get(0));

            prefs.setSubCatList("data_Sub_Cat", subCarList);


        }

        viewPager.setAdapter(adapter);
        // Opens on the page index passed as ARG_PAGE, or on the first page when the extra is
        // absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("ARG_PAGE", 0));

        // post defers the block until after layout. With more than three subcategories, say 5, the
        // tabs scroll sideways. With 3 or fewer they sit in fixed mode and fill the width equally.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int tabSize = tabLayout.getWidth();

                // Find our screen size, including the width of the tabs.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceWidth = displayMetrics.widthPixels;
                if (catalogCategory.get_subcat().size() > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                }
            }
        });
    }

    /**
     * Rebuilds the cart as one new entry per custom option of the given product, followed by the
     * stored entries that have a pro_id. The resulting count is then computed and saved, replacing
     * the stored option entries with this product's options.
     */
    public void setProOption(ResponseCatalogProducts prodcutData) {

        cartProductList = new ArrayList<>();
        List<ResponseCatalogProducts> dataProdctList = new ArrayList<>();


        dataProdctList = prefs.getCartList(context, "cartListData");

        if (cartProductList.size() > 0) {
            cartProductList.clear();
        }

        // Each option entry is a fresh ResponseCatalogProducts with no pro_id. The option's
        // customer quantity is used both as its option quantity and as its cart quantity, which is
        // what the badge total adds up.
        for (int i = 0; i < prodcutData.get_cuto_pro_options().size(); i++) {

            ResponseCatalogProducts productData = new ResponseCatalogProducts();

            productData.set_pro_option_data_name(prodcutData.get_cuto_pro_options().get(i).getOption());
            productData.set_pro_option_data_quantity(prodcutData.get_cuto_pro_options().get(i).getCustquantity());
            productData.setCart_quantity(prodcutData.get_cuto_pro_options().get(i).getCustquantity());
            productData.set_pro_option_data_Id(prodcutData.get_cuto_pro_options().get(i).getId());
            productData.set_pro_fdp(prodcutData.get_cuto_pro_options().get(i).getPrice());
            productData.set_pro_name(prodcutData.get_cuto_pro_options().get(i).getMainProductName());
            productData.setImage(prodcutData.get_cuto_pro_options().get(i).getMainProductImage());
            productData.set_pro_quantity(prodcutData.get_pro_quantity());
            cartProductList.add(productData);

        }


        // Only stored entries with a pro_id are kept. Stored option entries are dropped, so
        // options from an earlier call do not pile up.
        if (dataProdctList != null) {
            if (dataProdctList.size() > 0) {
                for (int i = 0; i < dataProdctList.size(); i++) {

                    if (dataProdctList.get(i).get_pro_id() != null) {
                        cartProductList.add(dataProdctList.get(i));
                    }
                }
            }

        }

        // A non-null product id is passed here, so updateCartCalculation takes its first branch.
        updateCartCalculation(prodcutData.get_pro_id(), prodcutData.get_pro_options(), null);

    }

    /**
     * Replaces or adds a product entry while keeping the option entries in sync with storage. data
     * must carry a non-null pro_id, because its id is the receiver of equalsIgnoreCase.
     */
    public void setCartData(ResponseCatalogProducts data) {

        // Only the first entry with a matching id (ignoring case) is removed, and the break stops
        // the loop before the removal shifts later indices.
        for (int i = 0; i < cartProductList.size(); i++) {
            if (data.get_pro_id().equalsIgnoreCase(cartProductList.get(i).get_pro_id())) {
                cartProductList.remove(i);
                break;
            }
        }

        cartProductList.add(data);
        List<ResponseCatalogProducts> dataProdctList = new ArrayList<>();
        dataProdctList = prefs.getCartList(context, "cartListData");

        if (dataProdctList != null && dataProdctList.size() > 0) {

            // Runs backwards so removing index k3 never skips the entry that slides into its
            // place. Example: [optX, A] with optX lacking a pro_id becomes [A].
            for (int k3 = cartProductList.size() - 1; k3 >= 0; k3--) {
                if (cartProductList.get(k3) != null && cartProductList.get(k3).get_pro_id() == null) {
                    cartProductList.remove(k3);
                }
            }

            // Stored option entries are appended in place of the in-memory ones. Example: the cart
            // [A qty 2, optX] with data = A qty 3 gives [optX, A3]. With a stored list of [A2,
            // optY], optX is removed and optY appended, giving [A3, optY].
            for (int k2 = 0; k2 < dataProdctList.size(); k2++) {

                if (dataProdctList.get(k2).get_pro_id() == null) {
                    cartProductList.add(dataProdctList.get(k2));

                }

            }
        }

        updateCartCalculation("", null, data);


    }


    /**
     * Adds up every entry's cart quantity, sets the badge text to the total, shows or hides the
     * badge, and persists the list. proId must be non-null because isEmpty is called on it. Both
     * branches compute the same sum.
     */
    private void updateCartCalculation(String proId, List<ProOption> proOptions, ResponseCatalogProducts productData) {
        int i = 0;
        if (!proId.isEmpty()) {


            for (int j = 0; j < cartProductList.size(); j++) {
                // Null entries and null or empty quantities are skipped. Other values go through
                // Integer.parseInt, so a non-numeric quantity throws NumberFormatException.
                // Example: "2", "" and "3" give 5.
                if (cartProductList.get(j) != null && cartProductList.get(j).getCart_quantity() != null && !cartProductList.get(j).getCart_quantity().isEmpty()) {
                    i = i + Integer.parseInt(cartProductList.get(j).getCart_quantity());
                }

            }
            count.setText("" + i);

        } else {


            for (int j = 0; j < cartProductList.size(); j++) {
                if (cartProductList.get(j) != null && cartProductList.get(j).getCart_quantity() != null && !cartProductList.get(j).getCart_quantity().isEmpty()) {
                    i = i + Integer.parseInt(cartProductList.get(j).getCart_quantity());
                }

            }
            count.setText("" + i);

        }

        // The badge is decided from the text just written, so a total of 0, including an empty
        // cart, hides it.
        if (count.getText().toString().equalsIgnoreCase("0")) {
            notification.setVisibility(View.GONE);
        } else {
            notification.setVisibility(View.VISIBLE);
        }
        // Writing back after every recount keeps cartListData equal to the in-memory list, which
        // setAddToCart reloads in onResume.
        prefs.setCartList("cartListData", cartProductList);
    }


    /**
     * Pages come from gallaryList, while titles live in a separate list that addFragment fills.
     * Positions in the two lists must correspond.
     */
    class PagerAdapterGallary extends FragmentPagerAdapter {

        List<ResponseCatalogCategory_list_subcat> gallaryList;
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public PagerAdapterGallary(FragmentManager fm, List<ResponseCatalogCategory_list_subcat> gallaryList) {
            super(fm);
            this.gallaryList = gallaryList;
        }


        /**
         * Adds only a tab title. The page itself is created later in getItem from gallaryList at
         * the same position.
         */
        void addFragment(String title) {

            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is attached yet.
         * Each new ActivitySubCatFragment receives its index and that subcategory as the "brand"
         * Parcelable.
         */
        @Override
        public Fragment getItem(int position) {
            ActivitySubCatFragment fragment = new ActivitySubCatFragment();
            android.os.Bundle args = new android.os.Bundle();

            args.putInt("position", position);
            args.putParcelable("brand", gallaryList.get(position));
            fragment.setArguments(args);
            return fragment;

        }

        /**
         * Swaps the backing list and refreshes the count. Pages already created keep the arguments
         * they were built with, because FragmentPagerAdapter reuses them.
         */
        public void updateData(List<ResponseCatalogCategory_list_subcat> gallaryList) {
            this.gallaryList = gallaryList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return gallaryList.size();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. getCount follows the fragment list, so
     * each fragment needs a title at the same index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {


            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appending both items together in one call keeps the fragment and title at matching
         * indices.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
