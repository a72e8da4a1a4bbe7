package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterHomeDynamic;
import com.lantefen.Adapter.AdapterOffersDashbord;
import com.lantefen.Adapter.NavExpandableListAdapter;
import com.lantefen.Adapter.PopupProjectionslistAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.AnthemFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.MFAAcademy.Academy_Dashboard;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Model.Dashboard.CoupanEvents;
import com.lantefen.Model.Dashboard.DashboardMain;
import com.lantefen.Model.Dashboard.Offers;
import com.lantefen.Model.Dashboard.ProjectionData;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.ExpandableMenuModel;
import com.lantefen.Model.LogoutMain;
import com.lantefen.Model.NotificationPojo.Notification;
import com.lantefen.ReferralFriend.ReferFriendActivity;
import com.lantefen.Service.TextSpeakService;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The hub after login: the dashboard from dashboard_new.php, the expandable drawer that opens
 * every area, the bottom bar that the other screens share, the projections popup and log out.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    static LinearLayout ll_bottom_tab;
    Context context = this;
    Prefs prefs = new Prefs();
    DrawerLayout drawer_layout;
    CoordinatorLayout cl_dashboard;
    RelativeLayout rl_LoaderDashboard;
    TextView tv_user_name, tv_login_id, tv_wallet, tv_projection, count, cart_count;
    RelativeLayout rl_covid, rl_code_honour, rl_projection;
    RecyclerView rv_offers, rv_home_dynamic;
    ExpandableListView nav_list;
    List<ExpandableMenuModel> headers = new ArrayList<>();
    HashMap<ExpandableMenuModel, List<String>> children = new HashMap<>();
    DashboardMain dashboard;
    Dialog projectionDialog;

    /** Hides the bottom bar by sliding it down its own height. */
    public static void goUpMotion() {
        if (ll_bottom_tab != null) {
            ll_bottom_tab.animate().translationY(ll_bottom_tab.getHeight());
        }
    }

    /** Brings the bottom bar back. */
    public static void goDownMotion() {
        if (ll_bottom_tab != null) {
            ll_bottom_tab.animate().translationY(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Constraints.isDashboard = true;
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.userName = prefs.getPreferencesString(context, "user_name");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.app_name, R.string.app_name);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        cl_dashboard = (CoordinatorLayout) findViewById(R.id.cl_dashboard);
        rl_LoaderDashboard = (RelativeLayout) findViewById(R.id.rl_LoaderDashboard);
        ll_bottom_tab = (LinearLayout) findViewById(R.id.ll_bottom_tab);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_login_id = (TextView) findViewById(R.id.tv_login_id);
        tv_wallet = (TextView) findViewById(R.id.tv_wallet);
        tv_projection = (TextView) findViewById(R.id.tv_projection);
        count = (TextView) findViewById(R.id.count);
        cart_count = (TextView) findViewById(R.id.cart_count);
        rl_covid = (RelativeLayout) findViewById(R.id.rl_covid);
        rl_code_honour = (RelativeLayout) findViewById(R.id.rl_code_honour);
        rl_projection = (RelativeLayout) findViewById(R.id.rl_projection);
        rv_offers = (RecyclerView) findViewById(R.id.rv_offers);
        rv_offers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_home_dynamic = (RecyclerView) findViewById(R.id.rv_home_dynamic);
        rv_home_dynamic.setLayoutManager(new LinearLayoutManager(context));
        for (int id : new int[]{R.id.rl_covid, R.id.rl_code_honour, R.id.rl_projection, R.id.tv_logout, R.id.iv_user_pic,
                R.id.rl_wallet_card, R.id.rl_leads, R.id.rl_dgt, R.id.rl_llm, R.id.rl_consistency, R.id.rl_mdab,
                R.id.rl_certificates, R.id.rl_finance_request, R.id.rl_home_meeting,
                R.id.ll_dashbord_tab, R.id.ll_catalog_tab, R.id.ll_profile_tab, R.id.ll_incentive_tab,
                R.id.ll_cart_tab, R.id.iv_notification}) {
            findViewById(id).setOnClickListener(this);
        }
        tv_user_name.setText(Constraints.userName);
        tv_login_id.setText(Constraints.loginId);
        count.setText(prefs.getPreferencesInt(context, Constraints.Count) + "");
        setUpDrawer();
        callDashboardApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int quantity = 0;
        List<ResponseCatalogProducts> cart = prefs.getCartList(context, "cartListData");
        for (int i = 0; cart != null && i < cart.size(); i++) {
            String itemQuantity = cart.get(i) == null ? null : cart.get(i).getCart_quantity();
            if (itemQuantity != null && !itemQuantity.isEmpty()) {
                quantity += Integer.parseInt(itemQuantity);
            }
        }
        cart_count.setText(String.valueOf(quantity));
        // Back from another screen (the notifications, say), the unread count is asked for again;
        // on the first start the dashboard's reply asks for it.
        if (dashboard != null) {
            callNotificationTypes();
        }
    }

    /**
     * The drawer's rows, in the positions that NavExpandableListAdapter styles: the projection row
     * at 11 is there only when Prefs projection_menu is "1".
     */
    private void setUpDrawer() {
        boolean projection = "1".equalsIgnoreCase(prefs.getPreferencesString(context, "projection_menu"));
        addMenu("Dashboard", R.drawable.grey_dashboard);
        addMenu("Business Tools", R.drawable.business);
        addMenu("Downloads", R.drawable.download);
        addMenu("Catalog", R.drawable.nav_retail);
        addMenu("Profile", R.drawable.nav_profile, "Personal Details", "Bank Details", "ID Card", "Change Password");
        addMenu("KYC Manager", R.drawable.nav_kyc, "KYC Forms");
        addMenu("Network Manager", R.drawable.nav_network, "Matching Tree", "WB Matching Tree", "Team Status",
                "Matrix Tree", "Downline Purchase (R)", "Downline Commitments", "Downline Promotions", "Downline Projections");
        addMenu("Financial Manager", R.drawable.nav_financial, "Incentive Report", "Weekly Bonus", "Payout Statement",
                "TDS Report", "Incentive Report (R)", "Travel Funds", "PV & GPV Report", "PV Updation Receipt", "MDAB Report", "Sales Report");
        addMenu("Incentive Account", R.drawable.pigi_grey, "Rewards & Awards", "Reward Downline", "Incentive Received");
        addMenu("Add New", R.drawable.user);
        List<String> events = new ArrayList<>(Arrays.asList("Events", "Training Schedule", "Webinars", "Home Meetings",
                "Achievers of the Month", "Training Feedback"));
        if ("1".equalsIgnoreCase(prefs.getPreferencesString(context, "schedule_approval_menu"))) {
            events.add("Schedule Approval");
        }
        if ("1".equalsIgnoreCase(prefs.getPreferencesString(context, "schedule_report_menu"))) {
            events.add("Schedule Tracking");
        }
        addMenu("Events & Trainings", R.drawable.events_calender, events.toArray(new String[0]));
        if (projection) {
            addMenu("My Projection", R.drawable.reward_dash);
        }
        addMenu("Consistency Rewards", R.drawable.reward_dash, "Rewards Info", "Scratch Card", "Downline Consistency");
        addMenu("PV Updation", R.drawable.pv_updation, "M.Points Wallet", "Extra PV", "Finance Request");
        addMenu("Academy", R.drawable.business_tool);
        addMenu("Leads", R.drawable.user);
        addMenu("Testimonials", R.drawable.write, "Written Testimonials", "Video Testimonials");
        addMenu("Gallery", R.drawable.gallery_gray, "Photo Gallery", "Videos", "Media", "Sales Material", "Anthem", "E-Zine", "Certificates");
        addMenu("PLM", R.drawable.user);
        addMenu("Notifications", R.drawable.notifications_img_all);
        addMenu("Report a Problem", R.drawable.write);
        addMenu("Refer a Friend", R.drawable.user);
        addMenu("Voice Assistant", R.drawable.play);
        addMenu("Log Out", R.drawable.cross);
        nav_list = (ExpandableListView) findViewById(R.id.nav_list);
        nav_list.setAdapter(new NavExpandableListAdapter(context, headers, children));
        nav_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) > 0) {
                    return false;
                }
                openMenu(headers.get(groupPosition).getIconName(), null);
                return true;
            }
        });
        nav_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ExpandableMenuModel header = headers.get(groupPosition);
                openMenu(header.getIconName(), children.get(header).get(childPosition));
                return true;
            }
        });
    }

    private int groupIndex(String name) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).getIconName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private void addMenu(String name, int icon, String... items) {
        ExpandableMenuModel model = new ExpandableMenuModel(name, icon);
        headers.add(model);
        children.put(model, new ArrayList<>(Arrays.asList(items)));
    }

    /** Opens the screen of a drawer row (item is null for a row without children). */
    void openMenu(String group, String item) {
        drawer_layout.closeDrawer(GravityCompat.START);
        Intent intent = null;
        String entry = item == null ? group : item;
        int page = item == null ? 0 : children.get(headers.get(groupIndex(group))).indexOf(item);
        if (group.equals("Profile") && page < 3) {
            intent = new Intent(context, ProfileActivity.class).putExtra("ARG_PAGE", page);
        } else if (group.equals("Network Manager") && page < 5) {
            intent = new Intent(context, NetworkManagerActivity.class).putExtra("ARG_PAGE", page);
        } else if (group.equals("Financial Manager") && page < 8) {
            intent = new Intent(context, FinancialManagerActivity.class).putExtra("ARG_PAGE", page);
        } else if (group.equals("Incentive Account")) {
            intent = new Intent(context, IncentiveAccountActivity.class).putExtra("ARG_PAGE", page);
        } else if (entry.equals("Sales Report")) {
            intent = new Intent(context, SalesProductGraphActivity.class);
        } else if (entry.equals("MDAB Report")) {
            intent = new Intent(context, GraphReportlistActivity.class);
        } else if (entry.equals("Catalog")) {
            intent = new Intent(context, ActivityCatalogMain.class);
        } else if (entry.equals("KYC Forms")) {
            intent = new Intent(context, KYCManagerActivity.class);
        } else if (entry.equals("My Projection")) {
            intent = new Intent(context, ActivityProjection.class);
        } else if (entry.equals("M.Points Wallet")) {
            intent = new Intent(context, ActivityWallet.class).putExtra("isFrom", "1");
        } else if (entry.equals("Extra PV")) {
            intent = new Intent(context, ExtraPvTabActivity.class);
            if (dashboard != null) {
                intent.putExtra("title1", dashboard.getExtra_pv_tab_1()).putExtra("title2", dashboard.getExtra_pv_tab_2());
            }
        } else if (entry.equals("Finance Request")) {
            intent = new Intent(context, FinanceRequestActivityNew.class)
                    .putExtra("tagline", dashboard == null ? "" : dashboard.getFinance_request_title());
        } else if (entry.equals("Videos") || entry.equals("Media")) {
            intent = new Intent(context, ActivityVedioSections.class).putExtra("ARG_PAGE", entry.equals("Videos") ? 1 : 2);
        } else if (entry.equals("Notifications")) {
            intent = new Intent(context, ActivityNotification.class);
        } else if (entry.equals("PLM")) {
            intent = new Intent(context, PlmActivity.class);
        } else if (entry.equals("Log Out")) {
            callLogoutApi();
        } else if (entry.equals("Change Password")) {
            intent = new Intent(context, ActivityChangePassword.class);
        } else if (entry.equals("Add New")) {
            intent = new Intent(context, FirstAddNewActivity.class).putExtra("isEdit", "0");
        } else if (entry.equals("Events")) {
            intent = new Intent(context, ActivityEvents.class);
        } else if (entry.equals("Training Schedule")) {
            intent = new Intent(context, TrainingSchedule.class);
        } else if (entry.equals("Webinars")) {
            intent = new Intent(context, Webinar_listDataActivity.class);
        } else if (entry.equals("Home Meetings")) {
            intent = new Intent(context, HomeMeeting.class);
        } else if (entry.equals("Achievers of the Month")) {
            intent = new Intent(context, ActivityAchieverOfMonth.class);
        } else if (entry.equals("Training Feedback")) {
            intent = new Intent(context, ActivityTrainingScheduleFeedback.class);
        } else if (entry.equals("Schedule Approval")) {
            intent = new Intent(context, ActivityScheduleApproval.class);
        } else if (entry.equals("Schedule Tracking")) {
            intent = new Intent(context, ActivityScheduleTacking.class);
        } else if (entry.equals("Business Tools") || entry.equals("Downloads")) {
            intent = new Intent(context, ActivityDownloadMain.class).putExtra("isfrom", entry.equals("Downloads") ? "downloads" : "tools");
        } else if (entry.equals("Photo Gallery")) {
            intent = new Intent(context, ActivityPhotoGallery.class);
        } else if (entry.equals("Sales Material")) {
            intent = new Intent(context, DownloadActivity.class);
        } else if (entry.equals("Anthem")) {
            intent = new Intent(context, AnthemFragment.class);
        } else if (entry.equals("E-Zine")) {
            intent = new Intent(context, WebViewPdf.class).putExtra("url", HttpConstant.BASEURL + "e-zine.php?");
        } else if (entry.equals("Certificates")) {
            intent = new Intent(context, Promotions_CertificateActivity.class);
        } else if (entry.equals("Downline Commitments") || entry.equals("Downline Promotions")) {
            intent = new Intent(context, ActivityDownlineActivity.class).putExtra("ARG_PAGE", entry.equals("Downline Commitments") ? 0 : 1);
        } else if (entry.equals("Downline Projections")) {
            intent = new Intent(context, DownlinePurchaseHomeActivity.class);
        } else if (group.equals("Consistency Rewards")) {
            intent = new Intent(context, ConsistancyActivity.class).putExtra("isFrom", String.valueOf(page));
        } else if (entry.equals("Leads")) {
            intent = new Intent(context, SlmTypeActvity.class);
        } else if (entry.equals("Academy")) {
            intent = new Intent(context, Academy_Dashboard.class);
        } else if (entry.equals("Report a Problem")) {
            intent = new Intent(context, ActivityReportProblem.class);
        } else if (entry.equals("Written Testimonials")) {
            intent = new Intent(context, ActivityWrittenTestimonial.class);
        } else if (entry.equals("Video Testimonials")) {
            intent = new Intent(context, ActivityVideoTestimonial.class);
        } else if (entry.equals("Refer a Friend")) {
            intent = new Intent(context, ReferFriendActivity.class);
        } else if (entry.equals("Voice Assistant")) {
            startVoiceAssistant();
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /** The voice assistant listens once RECORD_AUDIO is granted; otherwise onRequestPermissionsResult comes back here. */
    void startVoiceAssistant() {
        if (new MPermission(this).checkPermissionRecordAudio()) {
            startService(new Intent(context, TextSpeakService.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MPermission.REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceAssistant();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_covid:
                Intent covid = new Intent(context, CovidActivity.class);
                covid.putExtra("covid_english_url", dashboard.getCovid19_english_url());
                covid.putExtra("covid_hindi_url", dashboard.getCovid19_hindi_url());
                covid.putExtra("covid_eng_down_url", dashboard.getCovid19_download_english_url());
                covid.putExtra("covid_hin_down_url", dashboard.getCovid19_download_hindi_url());
                covid.putExtra("covid_honor_title", dashboard.getCovid19_title());
                startActivity(covid);
                break;
            case R.id.rl_code_honour:
                Intent honour = new Intent(context, OpenCodeHonourActivity.class);
                honour.putExtra("code_english_url", dashboard.getCode_of_honor_english_url());
                honour.putExtra("code_hindi_url", dashboard.getCode_of_honor_hindi_url());
                honour.putExtra("code_honor_title", dashboard.getCode_of_honor_title());
                startActivity(honour);
                break;
            case R.id.rl_projection:
                showProjectionsPopup(dashboard.getProjections_data());
                break;
            case R.id.rl_wallet_card:
                startActivity(new Intent(context, ActivityWallet.class).putExtra("isFrom", "1"));
                break;
            case R.id.rl_leads:
                startActivity(new Intent(context, SlmTypeActvity.class));
                break;
            case R.id.rl_dgt:
                startActivity(new Intent(context, DgtActivity.class));
                break;
            case R.id.rl_llm:
                startActivity(new Intent(context, BusinessLead_LLMActivity.class));
                break;
            case R.id.rl_consistency:
                startActivity(new Intent(context, ConsistancyActivity.class).putExtra("isFrom", "0"));
                break;
            case R.id.rl_mdab:
                startActivity(new Intent(context, GraphReportlistActivity.class));
                break;
            case R.id.rl_certificates:
                startActivity(new Intent(context, Promotions_CertificateActivity.class));
                break;
            case R.id.rl_finance_request:
                openMenu("PV Updation", "Finance Request");
                break;
            case R.id.rl_home_meeting:
                startActivity(new Intent(context, HomeMeeting.class));
                break;
            case R.id.tv_logout:
                callLogoutApi();
                break;
            case R.id.iv_user_pic:
                startActivity(new Intent(context, ZoomActivity.class)
                        .putExtra("form_image_zoom", prefs.getPreferencesString(context, "user_pic")));
                break;
            case R.id.ll_dashbord_tab:
                drawer_layout.closeDrawer(GravityCompat.START);
                break;
            case R.id.ll_catalog_tab:
                Constraints.isCatalog = true;
                startActivity(new Intent(context, ActivityCatalogMain.class));
                break;
            case R.id.ll_profile_tab:
                Constraints.isProfileActivity = true;
                startActivity(new Intent(context, ProfileActivity.class));
                break;
            case R.id.ll_incentive_tab:
                Constraints.isIncentiveActivity = true;
                startActivity(new Intent(context, IncentiveAccountActivity.class));
                break;
            case R.id.ll_cart_tab:
                startActivity(new Intent(context, ActivityCheckout.class));
                break;
            case R.id.iv_notification:
                startActivity(new Intent(context, ActivityNotification.class));
                break;
        }
    }

    private LinkedHashMap<String, String> params() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_loginid", Constraints.loginId);
        return params;
    }

    private String sign(LinkedHashMap<String, String> params) {
        long time = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(time);
        new AuthenticationClass(context).testApiCall(params);
        return HttpConstant.TimeStamp;
    }

    private String token() {
        String token = prefs.getPreferencesString(context, "auth_tocken");
        return token == null ? "" : token;
    }

    private LanteFenApis api() {
        return ((LanteFenApplication) getApplication()).getLanteFenApi();
    }

    void callDashboardApi() {
        LinkedHashMap<String, String> params = params();
        String time = sign(params);
        rl_LoaderDashboard.setVisibility(View.VISIBLE);
        api().callDashboardAPi("YOUR_APP_KEY", HttpConstant.Signature, time, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DashboardMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderDashboard.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderDashboard.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_dashboard, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(DashboardMain data) {
                        if ("1".equals(data.getSuccess())) {
                            showDashboard(data);
                            callNotificationTypes();
                        } else {
                            Utils.showSnackBar(context, cl_dashboard, data.getResponseMsg());
                        }
                    }
                });
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, cl_dashboard, "check internet connection");
        }
    }

    void showDashboard(DashboardMain data) {
        dashboard = data;
        Constraints.showcartwebview = data.getCart_webview();
        Constraints.cartwebviewurl = data.getCart_webview_url();
        if (data.getUserData() != null) {
            tv_wallet.setText(data.getUserData().getWalletBalance());
        }
        List<Offers> offers = data.getOffers();
        rv_offers.setAdapter(new AdapterOffersDashbord(context, offers == null ? new ArrayList<Offers>() : offers, this));
        List<CoupanEvents> events = new ArrayList<>();
        if (data.getCoupons_event() != null) {
            events.addAll(data.getCoupons_event());
        }
        if (data.getGroup_event_join() != null) {
            events.addAll(data.getGroup_event_join());
        }
        rv_home_dynamic.setAdapter(new AdapterHomeDynamic(context, events));
        rl_covid.setVisibility("1".equals(data.getCovid19()) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_covid)).setText(data.getCovid19_title());
        rl_code_honour.setVisibility("1".equals(data.getCode_of_honor()) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_code_honour)).setText(data.getCode_of_honor_title());
        showCard(R.id.rl_wallet_card, data.getWallet_show(), data.getWallet_title());
        showCard(R.id.rl_leads, data.getLeads_menu(), data.getLeads_show_text());
        showCard(R.id.rl_dgt, data.getDgt_menu(), data.getDgt_highlight_text());
        showCard(R.id.rl_llm, data.getLlm_leads_menu(), data.getLlm_leads_show_text());
        if (data.getConsistency_reward() != null) {
            showCard(R.id.rl_consistency, data.getConsistency_reward().getShow(), data.getConsistency_reward().getTitle());
        }
        showCard(R.id.rl_mdab, data.getMdab_report(), data.getMdab_report_label());
        showCard(R.id.rl_certificates, data.getPromotions_certificate(), data.getPromotions_certificate_text());
        showCard(R.id.rl_finance_request, data.getFinancerequestShow(), data.getFinance_request_title());
        showCard(R.id.rl_home_meeting, data.getShow_home_meeting_popup(), data.getShow_home_meeting_popup_text());
        ProjectionData projection = data.getProjections_data();
        if (projection != null && "1".equals(projection.getCan_Submit_Projections())) {
            rl_projection.setVisibility(View.VISIBLE);
            tv_projection.setText(projection.getProjections_Button_Title());
        } else {
            rl_projection.setVisibility(View.GONE);
        }
    }

    /** Shows a dashboard card, with its title, when its flag is "1". */
    private void showCard(int id, String flag, String title) {
        ViewGroup card = (ViewGroup) findViewById(id);
        card.setVisibility("1".equals(flag) ? View.VISIBLE : View.GONE);
        ((TextView) card.getChildAt(0)).setText(title);
    }

    /**
     * Keeps the notification types and the unread count (user_notifications_new.php), which the
     * notification screen and the bell badges of every screen read from Prefs.
     */
    void callNotificationTypes() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_offset", "0");
        params.put("_type", "");
        String time = sign(params);
        api().callNotification("YOUR_APP_KEY", HttpConstant.Signature, time, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Notification>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Notification notification) {
                        if ("1".equals(notification.getSuccess())) {
                            prefs.setNotiList(Constraints.NotiList, notification.getNotification_type());
                            prefs.setPreferencesInt(context, Constraints.UnRead, notification.getUnread_notifications());
                            prefs.setPreferencesInt(context, Constraints.Count, notification.getUnread_notifications());
                            count.setText(String.valueOf(notification.getUnread_notifications()));
                        }
                    }
                });
    }

    /** Opens the offers full-screen at the tapped one. */
    public void AlertDailogProjectionsList1(List<Offers> offers, int position) {
        Intent intent = new Intent(context, ZoomViewPagerActivity1.class);
        intent.putExtra("form_image_zoom", (Serializable) offers);
        intent.putExtra("position", position);
        intent.putExtra("title", offers.get(position).getTitle());
        startActivity(intent);
    }

    void showProjectionsPopup(ProjectionData projection) {
        projectionDialog = new Dialog(context);
        projectionDialog.setContentView(R.layout.popup_projections);
        ((TextView) projectionDialog.findViewById(R.id.tv_title)).setText(projection.getProjections_Heading());
        RecyclerView list = (RecyclerView) projectionDialog.findViewById(R.id.rv_ranks);
        list.setLayoutManager(new LinearLayoutManager(context));
        final PopupProjectionslistAdapter adapter = new PopupProjectionslistAdapter(context, projection.getRanks(), list);
        list.setAdapter(adapter);
        projectionDialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setData(MainActivity.this);
            }
        });
        projectionDialog.show();
    }

    /** Submits the chosen next rank as this member's projection. */
    public void callProjectionsApi(String nextRankId) {
        LinkedHashMap<String, String> params = params();
        params.put("_next_rank_id", nextRankId);
        String time = sign(params);
        api().callProjectionSingleMemberSubmit("YOUR_APP_KEY", HttpConstant.Signature, time, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, cl_dashboard, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(DefaultResponse response) {
                        if ("1".equals(response.getSuccess())) {
                            projectionDialog.dismiss();
                            callDashboardApi();
                        }
                        Utils.showSnackBar(context, cl_dashboard, response.getResponse_msg());
                    }
                });
    }

    /** Logs out on the server, forgets the login and goes back to the login screen. */
    void callLogoutApi() {
        LinkedHashMap<String, String> params = params();
        String time = sign(params);
        Constraints.isClickLogout = true;
        api().callLogoutApi("YOUR_APP_KEY", HttpConstant.Signature, time, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogoutMain>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showSnackBar(context, cl_dashboard, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(LogoutMain response) {
                        if ("1".equals(response.getSuccess())) {
                            prefs.removePreferance(context, "auth_tocken");
                            prefs.removePreferance(context, "login_id");
                            Intent login = new Intent(context, LoginActivity.class);
                            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(login);
                            finish();
                        } else {
                            Utils.showSnackBar(context, cl_dashboard, response.getResponse_msg());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
