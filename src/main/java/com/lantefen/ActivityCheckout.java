/*
 * Shows the checkout screen for the cart and offer lists saved in Prefs. onCreate loads both
 * lists, drops cart items with no quantity or a quantity of "0", and shows each list in its own
 * RecyclerView. When both lists hold entries, requestToServer turns them into id/quantity request
 * objects, and sendDataToserver posts them as JSON arrays on a background AsyncTask; the parsed
 * GetDataCartVarify then fills the totals. The checkout button forwards that result and both
 * request lists to ActivityBillingPayment. A WebView posts the user and device ids when
 * Constraints.showcartwebview is "1", the bottom tab bar sets the shared Constraints flags and
 * opens other screens, and onResume recomputes the cart badge.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lantefen.Adapter.AdapterCheckOutList;
import com.lantefen.Adapter.AdapterOffersCheckboxList;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.CataLog.ResponseCatalogOffers;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Model.CustomRequestCartListForServer;
import com.lantefen.Model.CustomRequestOfferForServer;
import com.lantefen.Model.GetDataCartVarify;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCheckout extends AppCompatActivity implements View.OnClickListener {


    /**
     * Opens the billing payment screen and carries the verify result and the request lists built
     * by requestToServer.
     */
    Button btn_genrate_id_card;
    RecyclerView cartListRv;
    RecyclerView offer_list;
    /**
     * Static so the static goDownMotion and goUpMotion can reach them without an instance; they
     * hold the views assigned by the most recent onCreate.
     */
    static LinearLayout ll_bottom_tab, ll_cart_tab;
    TextView count;
    RelativeLayout notification;

    TextView tv_tab_dashboard, tv_tab_profile, tv_tab_incentive, tv_tab_catalog;
    ImageView iv_tab_catalog, iv_tab_incentive, iv_tab_profile, iv_tab_dashboard;
    RelativeLayout rl_check_internet, rl_view_catalog, rl_view_dashboard, rl_view_profile, rl_view_incentive;
    TextView txt_comingsoon, item_total_qut, extimate_gst, shipping_txt, rp_total, total_pv, total_paybale, sub_total;
    /**
     * Stays null until a verify response with success "1" is parsed, and the checkout button
     * passes it in whatever state it is in at the time of the click.
     */
    GetDataCartVarify getDataCartVarify;
    Prefs prefs = new Prefs();
    Context context = this;
    /**
     * Filtered in place in onCreate, and that same list instance is handed to both adapters and to
     * requestToServer.
     */
    List<ResponseCatalogProducts> productsList = new ArrayList<>();
    List<ResponseCatalogOffers> offerList = new ArrayList<>();
    AppCompatActivity appCompatActivity = this;
    private WebSettings webSettings;
    RelativeLayout rl_achiever_month;
    /**
     * Replaced with fresh lists on each requestToServer call; stays empty when the request is
     * never made, and is then passed empty to the billing screen.
     */
    List<CustomRequestCartListForServer> cartListForServersList = new ArrayList<>();
    List<CustomRequestOfferForServer> offerForServersList = new ArrayList<>();
    /**
     * Read again from Prefs in setAddToCart for the badge count, separately from productsList, and
     * written back under the same key.
     */
    List<ResponseCatalogProducts> cartProductList = new ArrayList<>();
    WebView webView;
    /**
     * Form body for the WebView POST, built in onCreate from the URL-encoded login and device ids.
     */
    String postData;
    String cartwebview_url = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);

        webView = findViewById(R.id.checkout_webview);
        rl_achiever_month = findViewById(R.id.rl_achiever_month);
        // The keys "cartListData" and "OfferList" must match the ones used when the lists were
        // stored; setAddToCart and updateCartCalculation use "cartListData" too.
        productsList = prefs.getCartList(context, "cartListData");
        offerList = prefs.getOfferList(context, "OfferList");
        String show_web_view=Constraints.showcartwebview;
        cartwebview_url=Constraints.cartwebviewurl;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("");
        }
        // The toolbar's up arrow behaves exactly like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cartListRv = findViewById(R.id.rv_achiever_of_month);
        offer_list = findViewById(R.id.offer_list);
        item_total_qut = findViewById(R.id.item_total_qut);
        rp_total = findViewById(R.id.rp_total);
        total_pv = findViewById(R.id.total_pv);
        sub_total = findViewById(R.id.sub_total);
        extimate_gst = findViewById(R.id.extimate_gst);
        shipping_txt = findViewById(R.id.shipping_txt);
        total_paybale = findViewById(R.id.total_paybale);
        btn_genrate_id_card = findViewById(R.id.btn_genrate_id_card);
        cartListRv.setLayoutManager(new LinearLayoutManager(this));
        offer_list.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for both lists so they do not run a scroll of their own.
        cartListRv.setNestedScrollingEnabled(false);
        offer_list.setNestedScrollingEnabled(false);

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
        rl_view_profile = (RelativeLayout) findViewById(R.id.rl_view_profile);
        rl_view_dashboard = (RelativeLayout) findViewById(R.id.rl_view_dashboard);
        rl_view_catalog = (RelativeLayout) findViewById(R.id.rl_view_catalog);
        // Catalog and dashboard indicators start hidden, and onResume hides the remaining ones.
        rl_view_catalog.setVisibility(View.GONE);
        rl_view_dashboard.setVisibility(View.GONE);
        rl_view_incentive = (RelativeLayout) findViewById(R.id.rl_view_incentive);
        ll_cart_tab.setOnClickListener(this);
        count = findViewById(R.id.count);
        notification = findViewById(R.id.notification);
        txt_comingsoon = findViewById(R.id.txt_comingsoon);
        findViewById(R.id.ll_profile_tab).setOnClickListener(this);
        findViewById(R.id.ll_catalog_tab).setOnClickListener(this);
        findViewById(R.id.ll_dashbord_tab).setOnClickListener(this);
        findViewById(R.id.ll_incentive_tab).setOnClickListener(this);
        if (productsList != null && productsList.size() > 0) {

            // drop items without a quantity or with quantity "0"
            for (int i = 0; i < productsList.size(); i++) {
                // Only a null quantity or the exact text "0" is dropped; values such as "" or "00"
                // stay in the list.
                if (productsList.get(i).getCart_quantity() == null || productsList.get(i).getCart_quantity().equalsIgnoreCase("0")) {
                    productsList.remove(i);
                    // Steps back so the element that shifted into index i is checked too; with [A
                    // qty "0", B qty "2"], removing A moves B to index 0, i becomes -1, and the
                    // loop increment brings it back to 0 to examine B.
                    i--;
                }
            }
            // The adapter gets the cart, both activity references and the offer list, so it can
            // work with the offers shown alongside it.
            AdapterCheckOutList adapterCartList = new AdapterCheckOutList(context, productsList, appCompatActivity, ActivityCheckout.this, offerList);
            cartListRv.setAdapter(adapterCartList);
        }


        // The offer list is shown even when the cart is empty, but verification below needs both
        // lists.
        if (offerList != null && offerList.size() > 0) {

            AdapterOffersCheckboxList adapterOffersCheckboxListn = new AdapterOffersCheckboxList(context, offerList, appCompatActivity, ActivityCheckout.this, productsList);
            offer_list.setAdapter(adapterOffersCheckboxListn);
        }
        // Verification runs only when both lists are non-empty; otherwise the totals keep their
        // layout text and the request lists stay empty.
        if (productsList != null && productsList.size() > 0 && (offerList != null && offerList.size() > 0)) {
            requestToServer(productsList, offerList);
        }

        btn_genrate_id_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful response, the "checkout_data" extra is null.
                Intent intent = new Intent(ActivityCheckout.this, ActivityBillingPayment.class);
                intent.putExtra("checkout_data", getDataCartVarify);
                // The raw casts hold because both fields are only ever assigned new ArrayList
                // instances.
                intent.putParcelableArrayListExtra("cartList", (ArrayList) cartListForServersList);
                intent.putParcelableArrayListExtra("offerList", (ArrayList) offerForServersList);
                startActivity(intent);
            }
        });
        ll_bottom_tab.setVisibility(View.VISIBLE);
        // Any text other than "1", compared ignoring case, takes the coming-soon branch.
        if (show_web_view.equalsIgnoreCase("1")) {

            try {

                // URL-encoding keeps ids containing characters such as & or = from breaking the
                // form body; for example, "a b" becomes "a+b", giving "_userid=a+b&_deviceid=...".
                String userID = URLEncoder.encode(Constraints.loginId, "UTF-8");
                String deviceID = URLEncoder.encode(Constraints.deviceId, "UTF-8");
                postData = "_userid=" + userID + "&_deviceid=" + deviceID;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // JavaScript is enabled before the page is posted so the page's scripts can run.
            webView.getSettings().setJavaScriptEnabled(true);
            // postUrl sends postData's bytes as the POST body to the configured URL; the encoded
            // text is plain ASCII, so the default charset does not change it.
            webView.postUrl(cartwebview_url, postData.getBytes());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // On API 21 and up, the navigation URL is logged and loaded into the same
                    // view; returning false lets the WebView carry on handling the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("RequestUrl", request.getUrl().toString());
                        view.loadUrl(request.getUrl().toString());
                    }
                    return false;
                }
            });
        } else {
            // Without the WebView feature, the coming-soon text takes its place.
            txt_comingsoon.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the four Constraints flags with false for the chosen screen, colours
        // its label #FFFFFF and the others #91999F, shows its indicator, and starts that screen
        // with the right_in/left_out animation; this activity is not finished, so it stays on the
        // back stack.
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
                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);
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
                iv_tab_dashboard.setImageResource(R.drawable.grey_dashboard);
                rl_view_catalog.setVisibility(View.VISIBLE);
                rl_view_profile.setVisibility(View.INVISIBLE);
                rl_view_dashboard.setVisibility(View.INVISIBLE);
                rl_view_incentive.setVisibility(View.INVISIBLE);
                Intent intent1 = new Intent(this, ActivityCatalogMain.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            // The dashboard tab reuses callBottomDashboard instead of repeating the same steps
            // inline.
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
                Intent intent2 = new Intent(this, IncentiveAccountActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }

    }

    /**
     * Applies the same flag, colour and indicator pattern for the dashboard tab and starts
     * MainActivity; no overridePendingTransition follows, so the default transition is used.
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
        rl_view_dashboard.setVisibility(View.VISIBLE);
        rl_view_profile.setVisibility(View.INVISIBLE);
        rl_view_catalog.setVisibility(View.INVISIBLE);
        rl_view_incentive.setVisibility(View.INVISIBLE);
        Intent intent3 = new Intent(this, MainActivity.class);
        startActivity(intent3);


    }

    /**
     * Resets every tab to its grey, unselected look so that coming back from another tab leaves
     * none highlighted, then refreshes the cart badge; it runs after onCreate, so every view field
     * is assigned by then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        iv_tab_dashboard.setImageResource(R.drawable.grey_dashboard);
        iv_tab_catalog.setImageResource(R.drawable.catolouge);
        tv_tab_catalog.setTextColor(Color.parseColor("#91999F"));
        tv_tab_dashboard.setTextColor(Color.parseColor("#91999F"));
        tv_tab_profile.setTextColor(Color.parseColor("#91999F"));
        tv_tab_incentive.setTextColor(Color.parseColor("#91999F"));
        iv_tab_profile.setImageResource(R.drawable.grey_profile);
        rl_view_profile.setVisibility(View.GONE);
        iv_tab_incentive.setImageResource(R.drawable.grey_incentive);
        rl_view_incentive.setVisibility(View.GONE);
        rl_view_catalog.setVisibility(View.GONE);
        ll_cart_tab.setVisibility(View.VISIBLE);
        setAddToCart();

    }

    /**
     * translationY(0) returns the bar to its laid-out position.
     */
    public static void goDownMotion() {
        ll_bottom_tab.animate().translationY(0);
    }

    public static void goUpMotion() {
        // Moves the bar down by its own height so it slides out past the bottom edge; before
        // layout, getHeight is 0 and the bar does not move.
        int height = ll_bottom_tab.getHeight();
        ll_bottom_tab.animate().translationY(height);
    }

    /**
     * When the stored cart is null or empty, the badge is hidden and the count text is left as it
     * was.
     */
    private void setAddToCart() {
        if (prefs.getCartList(context, "cartListData") != null && prefs.getCartList(context, "cartListData").size() > 0) {
            cartProductList = prefs.getCartList(context, "cartListData");
            updateCartCalculation("");
        } else {
            notification.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the cart quantities into the badge count; both branches do the same work, so s only
     * selects a branch, and setAddToCart passes "". For example, quantities "2", "3" and null give
     * 5 and a visible badge, while a total of 0 hides it. Each quantity must be a numeric string
     * for Integer.parseInt.
     */
    private void updateCartCalculation(String s) {
        int cartAmount = 0;

        if (!s.isEmpty()) {
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    cartAmount = (Integer.parseInt(cartProductList.get(i).getCart_quantity())) + cartAmount;
                }
            }
            count.setText(cartAmount + "");
        } else {
            for (int i = 0; i < cartProductList.size(); i++) {
                if (cartProductList.get(i) != null && cartProductList.get(i).getCart_quantity() != null && !cartProductList.get(i).getCart_quantity().isEmpty()) {
                    cartAmount = (Integer.parseInt(cartProductList.get(i).getCart_quantity())) + cartAmount;
                }
            }
            count.setText(cartAmount + "");
        }
        // The check compares the text just written, so only a sum of exactly 0 hides the badge.
        if (count.getText().toString().equalsIgnoreCase("0")) {
            notification.setVisibility(View.GONE);
        } else {
            notification.setVisibility(View.VISIBLE);
        }
        // Writes the cart list back under the key it was read from.
        prefs.setCartList("cartListData", cartProductList);

    }

    public void requestToServer(List<ResponseCatalogProducts> list, List<ResponseCatalogOffers> offerList) {
        // New lists on every call keep repeated verifications from piling up entries; offerList
        // must be non-null, because its loop runs without a null check.
        cartListForServersList = new ArrayList<>();
        offerForServersList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CustomRequestCartListForServer customRequestCartListForServer = new CustomRequestCartListForServer();
                // Uses the product id when it is non-empty and falls back to the option data id
                // otherwise; an item with pro_id "" and option id "7" is sent as id "7".
                if (list.get(i).get_pro_id() != null && !list.get(i).get_pro_id().isEmpty()) {
                    customRequestCartListForServer.set_id(list.get(i).get_pro_id());
                } else {
                    customRequestCartListForServer.set_id(list.get(i).get_pro_option_data_Id());
                }
                customRequestCartListForServer.set_qty(list.get(i).getCart_quantity());
                cartListForServersList.add(customRequestCartListForServer);
            }
            for (int i = 0; i < offerList.size(); i++) {
                CustomRequestOfferForServer customRequestOfferForServer = new CustomRequestOfferForServer();
                customRequestOfferForServer.set_id(offerList.get(i).get_offer_id());
                // A null offer quantity is sent as "0", and any other value is copied as it is.
                if (offerList.get(i).get_qty() != null && !offerList.get(i).get_qty().equalsIgnoreCase("0")) {
                    customRequestOfferForServer.set_qty(offerList.get(i).get_qty());
                } else {
                    customRequestOfferForServer.set_qty("0");
                }
                offerForServersList.add(customRequestOfferForServer);
            }
            // The request is sent only when the cart list is non-empty.
            sendDataToserver(cartListForServersList, offerForServersList);

        }
    }

    private void sendDataToserver(List<CustomRequestCartListForServer> list1, List<CustomRequestOfferForServer> list2) {
        Gson gson = new Gson();
        // Gson writes each list as JSON text, which is parsed into a JsonArray; String.valueOf
        // then turns it back into compact JSON text for the form fields.
        String json1 = gson.toJson(list1);
        String json2 = gson.toJson(list2);
        JsonArray itemArray = new JsonParser().parse(json1).getAsJsonArray();
        JsonArray offersArray = new JsonParser().parse(json2).getAsJsonArray();
        final String smURL = HttpConstant.BASEURL + "cart_verify_data.php?";
        // Any spaces in the URL are replaced with %20.
        final String finalUrl = (smURL).replaceAll(" ", "%20");

        final HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("_items", String.valueOf(itemArray));
        postParam.put("_offers", String.valueOf(offersArray));
        postParam.put("_userid", Constraints.loginId);
        postParam.put("_deviceid", Constraints.deviceId);
        // Timestamp in whole seconds, stored in the static HttpConstant field before testApiCall
        // receives the same parameters; doInBackground later reads TimeStamp and Signature from
        // these static fields.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(postParam);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        final String finalAuthToken;
        // Falls back to an empty token when none is stored; the token is final so the anonymous
        // task can capture it.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            finalAuthToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            finalAuthToken = "";
        }
        AsyncTask<Object, Void, String> asyncTask = new AsyncTask<Object, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // rl_achiever_month acts as the busy indicator while the request runs, and
                // onPostExecute hides it again.
                rl_achiever_month.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected String doInBackground(Object... voids) {

                HttpMultipartRequest1 mRequest;
                // The request carries the key string, the signature, the timestamp and the auth
                // token as they stand when the background thread runs.
                mRequest = HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, finalAuthToken);
                String strResponse = null;
                try {
                    // Any exception leaves the response null, which onPostExecute reports with the
                    // connection toast.
                    strResponse = mRequest.connectToMultipartPostApi(finalUrl, postParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return strResponse;
            }

            @Override
            protected void onPostExecute(String jsonObject) {
                super.onPostExecute(jsonObject);
                rl_achiever_month.setVisibility(View.GONE);

                if (jsonObject != null) {
                    try {
                        JSONObject object = new JSONObject(jsonObject);
                        // A missing "success" or "response_msg" key throws JSONException, which
                        // the catch below swallows, leaving the screen unchanged.
                        String status = object.getString("success");
                        if (status.equalsIgnoreCase("1")) {
                            object.getString("response_msg");
                            Gson gson = new Gson();
                            // Gson maps the whole response object onto GetDataCartVarify by field
                            // name.
                            getDataCartVarify = gson.fromJson(object.toString(), GetDataCartVarify.class);
                            getDataCartVarify.getCart_net_payable();
                            setResponseData(getDataCartVarify);
                            // When the server marks an offer invalid, the totals are already shown
                            // before the dialog with its message opens.
                            if (getDataCartVarify.getOffer_invalid().equalsIgnoreCase("1")) {
                                AlertDailogForSubmit(getDataCartVarify.getOffer_invalid_msg());
                            }
                        } else {
                            // When success is not "1", the server's message is shown in the dialog
                            // instead of totals.
                            String responseMessage = object.getString("response_msg");
                            AlertDailogForSubmit(responseMessage);
                        }

                    } catch (JSONException e) {
                        // malformed responses are ignored
                    }
                } else {
                    Toast.makeText(context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                    rl_achiever_month.setVisibility(View.GONE);
                }
            }
        };
        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of queuing
        // it on the default serial executor.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the server's strings straight into the totals views; only the item quantity is
     * wrapped, as "ITEMS(n)".
     */
    private void setResponseData(GetDataCartVarify gDCartVarify) {
        item_total_qut.setText("ITEMS(" + gDCartVarify.getItems_total_qty() + ")");
        shipping_txt.setText(gDCartVarify.getCart_shipping_charges());
        total_pv.setText(gDCartVarify.getItems_total_pv());
        total_paybale.setText(gDCartVarify.getCart_net_payable());
        sub_total.setText(gDCartVarify.getCart_total());
        rp_total.setText(gDCartVarify.getItems_total());
    }

    /**
     * Shows msg in a title-less dialog from add_new_popup whose OK button dismisses it.
     */
    void AlertDailogForSubmit(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full width and content height; the transparent window background lets the layout's own
        // background show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Centres the dialog vertically and anchors it to the right edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key also closes it.
        dialog.setCancelable(true);
        dialog.show();
    }

}
