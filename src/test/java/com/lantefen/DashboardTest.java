package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity as the login chain opens it: the dashboard, its cards, the drawer and log out. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static final String DASHBOARD = "{'success':'1','user_data':{'wallet_balance':'1250.00'},"
            + "'offers':[{'title':'Diwali offer','description':'<b>10%</b> off','validity':'Till 31 Oct','tnc_title':' T&C','image':''},"
            + "{'title':'Combo','description':'Two for one','validity':'','tnc_title':'','image':''}],"
            + "'covid19':'1','covid19_title':'COVID-19 advisory','covid19_english_url':'http://127.0.0.1/en','covid19_hindi_url':'http://127.0.0.1/hi',"
            + "'covid19_download_english_url':'http://127.0.0.1/en.pdf','covid19_download_hindi_url':'http://127.0.0.1/hi.pdf',"
            + "'code_of_honor':'1','code_of_honor_title':'Code of honour','code_of_honor_english_url':'http://127.0.0.1/c-en.jpg',"
            + "'code_of_honor_hindi_url':'http://127.0.0.1/c-hi.jpg','cart_webview':'1','cart_webview_url':'http://127.0.0.1/cart',"
            + "'wallet_show':'1','leads_menu':'1','dgt_menu':'1','llm_leads_menu':'1','mdab_report':'1','promotions_certificate':'1',"
            + "'finance_request_show':'1','show_home_meeting_popup':'1','consistency_reward':{'show':'1','title':'Consistency'},"
            + "'projections_data':{'Can_Submit_Projections':'1','Projections_Button_Title':'Set your target','Projections_Heading':'Next rank',"
            + "'ranks':[{'level':'7','designation':'Gold','targets':'5000'},{'level':'8','designation':'Diamond','targets':'9000'}]}}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void loggedIn() {
        TestServer.reset();
        Prefs prefs = new Prefs();
        prefs.setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M1001");
        prefs.setPreferencesString(RuntimeEnvironment.getApplication(), "auth_tocken", "tok123");
        prefs.setPreferencesString(RuntimeEnvironment.getApplication(), "projection_menu", "1");
    }

    static MainActivity open(String dashboard) {
        TestServer.reply("dashboard_new", dashboard);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await("dashboard_new");
        return main;
    }

    @Test
    public void dashboardShowsItsCardsAndOpensThem() {
        TestServer.reply("user_notifications_new", "{'success':'1','unread_notifications':3,'notification_type':[{'name':'All'},{'name':'Offers'}]}");
        TestServer.reply("dashboard_new", DASHBOARD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestServer.await("user_notifications_new");
        assertEquals("3", ((TextView) main.findViewById(R.id.count)).getText().toString());
        assertEquals("Offers", new Prefs().getNotiList(main, "Noti_list").get(1).getName());
        // Back from reading them, the badge shows the server's new count.
        TestServer.reply("user_notifications_new", "{'success':'1','unread_notifications':0,'notification_type':[{'name':'All'}]}");
        controller.pause().resume();
        TestServer.waitFor(() -> TestServer.requests("user_notifications_new").size() == 2);
        assertEquals("0", ((TextView) main.findViewById(R.id.count)).getText().toString());
        TestServer.Request request = TestServer.requests("dashboard_new").get(0);
        assertEquals("M1001", request.fields.get("_loginid"));
        assertEquals("tok123", request.headers.get("_logintocken"));
        assertEquals("1250.00", ((TextView) main.findViewById(R.id.tv_wallet)).getText().toString());
        assertEquals("http://127.0.0.1/cart", com.lantefen.Utility.Constraints.cartwebviewurl);

        main.findViewById(R.id.rl_covid).performClick();
        Intent covid = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/hi.pdf", covid.getStringExtra("covid_hin_down_url"));
        CovidActivity advisory = Robolectric.buildActivity(CovidActivity.class, covid).setup().get();
        assertEquals("COVID-19 advisory", ((TextView) advisory.findViewById(R.id.tv_title)).getText().toString());
        TestViews.assertShown(advisory, R.id.rl_english);
        TestViews.assertShown(advisory, R.id.rl_hindi);
        advisory.findViewById(R.id.rl_hindi).performClick();
        TestViews.assertShown(advisory, R.id.hindi_view);
        TestViews.assertShown(advisory, R.id.image_code);
        TestViews.assertShown(advisory, R.id.download_image);

        main.findViewById(R.id.rl_code_honour).performClick();
        Intent honour = shadowOf(main).getNextStartedActivity();
        OpenCodeHonourActivity code = Robolectric.buildActivity(OpenCodeHonourActivity.class, honour).setup().get();
        assertEquals("Code of honour", ((TextView) code.findViewById(R.id.tv_title)).getText().toString());
        TestViews.assertShown(code, R.id.rl_english);
        TestViews.assertShown(code, R.id.rl_hindi);
        TestViews.assertShown(code, R.id.image_code);
        TestViews.assertShown(code, R.id.download_image);

        RecyclerView offers = main.findViewById(R.id.rv_offers);
        assertEquals(2, offers.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = offers.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(offers, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.rl_layout).performClick();
        Intent zoom = shadowOf(main).getNextStartedActivity();
        assertEquals(1, zoom.getIntExtra("position", -1));
        // Fresco's SoLoader reads the native library folder, which Robolectric leaves unset.
        main.getApplicationInfo().nativeLibraryDir = main.getCacheDir().getPath();
        ZoomViewPagerActivity1 pager = Robolectric.buildActivity(ZoomViewPagerActivity1.class, zoom).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.txt_value)).getText().toString());
        assertEquals("Combo", ((TextView) pager.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void projectionTargetIsSubmitted() {
        MainActivity main = open(DASHBOARD);
        TestServer.reply("projections_single_member_submit", "{'success':'1','response_msg':'Target saved'}");
        main.findViewById(R.id.rl_projection).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView ranks = popup.findViewById(R.id.rv_ranks);
        ranks.measure(0, 0);
        ranks.layout(0, 0, 1000, 1000);
        ((CheckBox) ranks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_category)).setChecked(true);
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals("8", TestServer.await("projections_single_member_submit").fields.get("_next_rank_id"));
        assertEquals(2, TestServer.requests("dashboard_new").size());
    }

    @Test
    public void rankStaysTickedWhileScrollingAndUntickedSendsNone() {
        StringBuilder ranks = new StringBuilder();
        for (int level = 1; level <= 10; level++) {
            ranks.append(level == 1 ? "" : ",").append("{'level':'" + level + "','designation':'Rank " + level + "','targets':'1000'}");
        }
        MainActivity main = open(DASHBOARD.replaceFirst("'ranks':\\[.*\\]", "'ranks':[" + ranks + "]"));
        TestServer.reply("projections_single_member_submit", "{'success':'1','response_msg':'Target saved'}");
        main.findViewById(R.id.rl_projection).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView list = popup.findViewById(R.id.rv_ranks);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        // The user ticks the first rank, scrolls to the end of the list and back: it is still ticked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_category).performClick();
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_category);
        assertTrue(first.isChecked());
        // Unticking it and submitting sends no rank.
        first.performClick();
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals("", TestServer.await("projections_single_member_submit").fields.get("_next_rank_id"));
    }

    @Test
    public void drawerOpensItsGroupsAndLogsOut() {
        MainActivity main = open(DASHBOARD);
        ExpandableListView drawer = main.findViewById(R.id.nav_list);
        assertEquals("Profile", ((com.lantefen.Model.ExpandableMenuModel) drawer.getExpandableListAdapter().getGroup(4)).getIconName());
        assertEquals(4, drawer.getExpandableListAdapter().getChildrenCount(4));
        assertEquals(0, drawer.getExpandableListAdapter().getChildrenCount(11));

        TestServer.reply("logout", "{'success':'1','response_msg':'Logged out'}");
        main.openMenu("Log Out", null);
        assertEquals("M1001", TestServer.await("logout").fields.get("_loginid"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(new Prefs().getPreferencesString(main, "auth_tocken"));
    }

    @Test
    public void drawerAndBottomBarOpenEveryArea() {
        MainActivity main = open(DASHBOARD);
        for (int g = 0; g < main.headers.size(); g++) {
            String group = main.headers.get(g).getIconName();
            java.util.List<String> items = main.children.get(main.headers.get(g));
            for (String item : items.isEmpty() ? java.util.Collections.<String>singletonList(null) : items) {
                // The voice assistant is a service (TextSpeakServiceTest).
                if (group.equals("Dashboard") || group.equals("Log Out") || group.equals("Voice Assistant")) {
                    continue;
                }
                main.openMenu(group, item);
                assertTrue(group + "/" + item, shadowOf(main).getNextStartedActivity() != null);
            }
        }
        main.openMenu("Profile", "ID Card");
        Intent idCard = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), idCard.getComponent().getClassName());
        assertEquals(2, idCard.getIntExtra("ARG_PAGE", -1));
        main.openMenu("Consistency Rewards", "Downline Consistency");
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("isFrom"));

        int[] tabs = {R.id.ll_catalog_tab, R.id.ll_profile_tab, R.id.ll_incentive_tab, R.id.ll_cart_tab, R.id.iv_notification,
                R.id.iv_user_pic, R.id.rl_wallet_card, R.id.rl_leads, R.id.rl_dgt, R.id.rl_llm, R.id.rl_consistency, R.id.rl_mdab,
                R.id.rl_certificates, R.id.rl_finance_request, R.id.rl_home_meeting};
        Class<?>[] screens = {ActivityCatalogMain.class, ProfileActivity.class, IncentiveAccountActivity.class,
                ActivityCheckout.class, ActivityNotification.class, ZoomActivity.class, ActivityWallet.class,
                SlmTypeActvity.class, DgtActivity.class, BusinessLead_LLMActivity.class, ConsistancyActivity.class,
                GraphReportlistActivity.class, Promotions_CertificateActivity.class, FinanceRequestActivityNew.class, HomeMeeting.class};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(View.VISIBLE, main.findViewById(tabs[i]).getVisibility());
            main.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bottomBarOfTheOtherScreensCountsTheCartAndLeadsHome() {
        java.util.List<com.lantefen.Model.CataLog.ResponseCatalogProducts> cart = new java.util.ArrayList<>();
        for (String quantity : new String[]{"2", "3", ""}) {
            com.lantefen.Model.CataLog.ResponseCatalogProducts product = new com.lantefen.Model.CataLog.ResponseCatalogProducts();
            product.setCart_quantity(quantity);
            cart.add(product);
        }
        new Prefs().setCartList("cartListData", cart);
        assertEquals("5", ((TextView) open(DASHBOARD).findViewById(R.id.cart_count)).getText().toString());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("5", ((TextView) profile.findViewById(R.id.cart_count)).getText().toString());
        int[] tabs = {R.id.ll_dashbord_tab, R.id.ll_catalog_tab, R.id.ll_incentive_tab, R.id.ll_cart_tab, R.id.iv_notification};
        Class<?>[] screens = {MainActivity.class, ActivityCatalogMain.class, IncentiveAccountActivity.class,
                ActivityCheckout.class, ActivityNotification.class};
        for (int i = 0; i < tabs.length; i++) {
            profile.findViewById(tabs[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refusedDashboardShowsTheMessage() {
        MainActivity main = open("{'success':'0','response_msg':'Session expired'}");
        assertEquals("Session expired", LoginFlowTest.snackbar(main));
        assertEquals(View.GONE, main.findViewById(R.id.rl_covid).getVisibility());
    }
}
