package com.lantefen;

import static com.lantefen.Screens.find;
import static com.lantefen.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The network manager's tabs: matching tree, WB matching tree, team status, matrix tree, downline purchase (R). */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerActivityTest {

    static final String NODE = "{'loginid':'%s','introID':'%s','user_pic':'','memtype':'green','member_parent_b':'%s'}";
    static final String TREE = "{'success':'1','left_more':'4','right_more':'0','left_left_more':'0','right_right_more':'0',"
            + "'team_status_data':{'LeftUpGreenCurent':'7','RightUpGreenCurent':'5','LeftDown_SalesVol_Curent':'900','RightDown_SalesVol_Curent':'800','RightUpGreenTotal':'2'},"
            + "'mem_data':{'mem':" + String.format(NODE, "L1", "I0", "") + ",'left':" + String.format(NODE, "L2", "L1", "L1")
            + ",'right':" + String.format(NODE, "L3", "L1", "L1") + "}}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Screens.signIn();
    }

    static NetworkManagerActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkManagerActivity.class).putExtra("ARG_PAGE", page);
        return Robolectric.buildActivity(NetworkManagerActivity.class, intent).setup().get();
    }

    @Test
    public void matchingTreeShowsTheMemberOpensANodeAndSearches() {
        TestServer.reply("network_manager_team_matching_tree", TREE);
        TestServer.reply("network_manager_team_matching_tree_detail", "{'success':'1','team_status_data':{'Self_APV_Current':'120'}}");
        TestServer.reply("projections_users", "{'success':'1','projection_users':[{'name':'L9','member_name':'Asha'}]}");
        NetworkManagerActivity activity = open(0);
        TestServer.Request request = TestServer.await("network_manager_team_matching_tree");
        assertEquals("L1", request.fields.get("_memberid"));
        assertEquals("T1", request.headers.get("_logintocken"));
        assertEquals(64, request.headers.get("x-hash").length());
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        View tree = page.findViewById(R.id.ll_matching_tree);
        assertEquals("L1/ \nI0", find(tree, "L1/ \nI0").getText().toString());
        assertTrue(shows(activity, "4 More"));
        assertTrue(shows(activity, "7"));

        ((View) find(tree, "L2/ \nL1").getParent()).performClick();
        assertEquals("L2", TestServer.await("network_manager_team_matching_tree_detail").fields.get("_memberid"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("120", ((TextView) detail.findViewById(R.id.tv_Self_APV_Current)).getText().toString());

        page.findViewById(R.id.et_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((EditText) page.findViewById(R.id.auto_search)).setText("L9x");
        assertEquals("L9x", TestServer.await("projections_users").fields.get("_search"));
        TestServer.reply("network_manager_team_matching_tree", TREE.replace("'loginid':'L1'", "'loginid':'L9'"));
        find(page, "L9").performClick();
        TestServer.waitFor(() -> TestServer.requests("network_manager_team_matching_tree").size() == 2);
        assertEquals("L9", TestServer.await("network_manager_team_matching_tree").fields.get("_memberid"));
        assertTrue(shows(activity, "L9/ \nI0"));
    }

    @Test
    public void matchingTreeRightMoreButtonShowsTheRightMoreCount() {
        TestServer.reply("network_manager_team_matching_tree", TREE.replace("'right_more':'0'", "'right_more':'3'"));
        NetworkManagerActivity activity = open(0);
        TestServer.await("network_manager_team_matching_tree");
        // The right button counts the members beyond the right node, not the right green total (2).
        TextView rightMore = page(activity, com.lantefen.Fragment.MatchingTreeFragment.class).findViewById(R.id.bt_right_add_more);
        assertEquals("3 More", rightMore.getText().toString());
        assertTrue(rightMore.isShown());
    }

    static View page(NetworkManagerActivity activity, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment + " not shown");
    }

    @Test
    public void wbMatchingTreeShowsTheMemberAndOpensANode() {
        TestServer.reply("network_manager_wb_matching_tree", TREE);
        TestServer.reply("network_manager_wb_matching_tree_detail", "{'success':'1','team_status_data':{'RightUpGreenTotal':'33'}}");
        NetworkManagerActivity activity = open(1);
        assertEquals("L1", TestServer.await("network_manager_wb_matching_tree").fields.get("_memberid"));
        View page = page(activity, com.lantefen.Fragment.WbMatchingTreeFragment.class);
        ((View) find(page, "L3/ \nL1").getParent()).performClick();
        assertEquals("L3", TestServer.await("network_manager_wb_matching_tree_detail").fields.get("_memberid"));
        assertEquals("33", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_RightUpGreenTotal)).getText().toString());
    }

    @Test
    public void teamStatusShowsTheFiguresAndOpensEachSidesLists() {
        TestServer.reply("network_manager_team_status", "{'success':'1','team_status_data':{'LeftUpGreenCurent':'11','LeftDown_SalesVol_Curent':'1500',"
                + "'RightUpGreenCurent':'9','RightDown_SalesVol_Curent':'1200','TotalUpGreenTotal':'20'}}");
        NetworkManagerActivity activity = open(2);
        TestServer.await("network_manager_team_status");
        View page = page(activity, com.lantefen.Fragment.TeamStatusFragment.class);
        assertTrue(find(page, "20") != null);
        find(page, "11").performClick();
        Intent left = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownlineTeamStaus.class.getName(), left.getComponent().getClassName());
        assertEquals("L", left.getStringExtra("side"));
        find(page, "1200").performClick();
        Intent rightSales = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownlineBFTeamStaus.class.getName(), rightSales.getComponent().getClassName());
        assertEquals("R", rightSales.getStringExtra("side"));

        TestServer.reply("network_manager_team_downline", "{'success':'1','total_pages':2,'total_records_str':'12','pdf_url':'team.pdf',"
                + "'member_data':[{'sno':1,'loginid':'L5','PBV':'250','actdate':'2024-01-02'}]}");
        ActivityDownlineTeamStaus green = Robolectric.buildActivity(ActivityDownlineTeamStaus.class, left).setup().get();
        TestServer.Request request = TestServer.await("network_manager_team_downline");
        assertEquals("L", request.fields.get("_side"));
        assertEquals("1", request.fields.get("_pageno"));
        assertTrue(shows(green, "L5"));
        assertTrue(shows(green, "Page 1 of 2"));
        green.findViewById(R.id.tv_next).performClick();
        TestServer.waitFor(() -> TestServer.requests("network_manager_team_downline").size() == 2);
        assertEquals("2", TestServer.await("network_manager_team_downline").fields.get("_pageno"));

        TestServer.reply("network_manager_team_downline_purchase", "{'success':'1','total_pages':1,'member_data':[{'sno':1,'loginid':'L6','totalamount':'4999','invdate':'2024-02-03'}]}");
        ActivityDownlineBFTeamStaus sales = Robolectric.buildActivity(ActivityDownlineBFTeamStaus.class, rightSales).setup().get();
        assertEquals("R", TestServer.await("network_manager_team_downline_purchase").fields.get("_side"));
        assertTrue(shows(sales, "4999"));
    }

    @Test
    public void matrixTreeShowsTheTeamStepsIntoAMemberBackUpAndLoadsMore() {
        StringBuilder team = new StringBuilder("{'name':'Ravi','loginid':'L7','designation':'Silver','slab':5}");
        for (int i = 0; i < 29; i++) {
            team.append(",{'name':'M").append(i).append("','loginid':'X").append(i).append("','slab':1}");
        }
        String tree = "{'success':'1','page_size':'30','member_data':{'name':'Asha','loginid':'L1','designation':'Gold','slab':10,"
                + "'introid':'L0'},'team_data':[" + team + "]}";
        TestServer.reply("network_manager_team_matrix_tree", tree);
        NetworkManagerActivity activity = open(3);
        assertEquals("L1", TestServer.await("network_manager_team_matrix_tree").fields.get("_memberid"));
        View page = page(activity, com.lantefen.Fragment.MatrixTreeFragment.class);
        assertTrue(find(page, "Asha (L1)- [Gold (10%)]") != null);
        assertEquals(View.GONE, page.findViewById(R.id.btn_back_member).getVisibility());
        RecyclerView rows = page.findViewById(R.id.rv_matrix_tree);
        assertTrue(find(rows, "Ravi (L7)- [Silver (5%)]") != null);

        TestServer.reply("network_manager_team_matrix_tree", "{'success':'1','page_size':'10','member_data':{'name':'Ravi','loginid':'L7','designation':'Silver','slab':5,'introid':'L1'},'team_data':[]}");
        rows.getChildAt(0).findViewById(R.id.rl_extend).performClick();
        TestServer.waitFor(() -> TestServer.requests("network_manager_team_matrix_tree").size() == 2);
        assertEquals("L7", TestServer.await("network_manager_team_matrix_tree").fields.get("_memberid"));
        TestServer.reply("network_manager_team_matrix_tree", tree);
        page.findViewById(R.id.btn_back_member).performClick();
        TestServer.waitFor(() -> TestServer.requests("network_manager_team_matrix_tree").size() == 3);
        assertEquals("L1", TestServer.await("network_manager_team_matrix_tree").fields.get("_memberid"));

        TestServer.reply("network_manager_team_matrix_tree_load_more", "{'success':'1','member_data':{'loginid':'L1'},'team_data':[]}");
        page.findViewById(R.id.nested_scroll_view).scrollTo(0, 100000);
        TestServer.Request more = TestServer.await("network_manager_team_matrix_tree_load_more");
        assertEquals("30", more.fields.get("_offset"));
        assertEquals("L1", more.fields.get("_memberid"));
        assertTrue(shows(activity, "No more data"));
    }

    @Test
    public void downlinePurchaseReportByPayoutOpensAMembersDetailAndThePdf() {
        TestServer.reply("getpayout", "{'success':'1','Repurchase':[{'PayID':'P7','pay':'Payout 7'}]}");
        TestServer.reply("network_manager_downline_purchase_r", "{'success':'1','total_pages':3,'total_records_str':'25','pdf_url':'r.pdf',"
                + "'payout_data':[{'sno':'1','regno':'R5','username':'L5','name':'Ravi','designation':'Gold','GBV':'750'}]}");
        NetworkManagerActivity activity = open(4);
        TestServer.await("getpayout");
        View page = page(activity, com.lantefen.Fragment.DownlinePurchaseRFragment.class);
        Spinner payouts = page.findViewById(R.id.sp_repurchase_payout);
        assertEquals(3, payouts.getCount());
        TestServer.reset();
        TestServer.reply("network_manager_downline_purchase_r", "{'success':'1','total_pages':3,'total_records_str':'25','pdf_url':'r.pdf',"
                + "'payout_data':[{'sno':'1','regno':'R5','username':'L5','name':'Ravi','designation':'Gold','GBV':'750'}]}");
        payouts.setSelection(2);
        TestServer.Request request = TestServer.await("network_manager_downline_purchase_r");
        assertEquals("P7", request.fields.get("_payid"));
        assertTrue(find(page, "Total Records : 25") != null);
        assertTrue(find(page, "of   3") != null);

        page.findViewById(R.id.pdf_url).performClick();
        Intent pdf = shadowOf(activity).getNextStartedService();
        assertEquals(com.lantefen.Http.HttpConstant.BASEURL + "r.pdf?_deviceid=D1&_userid=L1&_logintocken=T1&_payid=P7", pdf.getStringExtra("path"));

        find(page, "750").performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("R5", detailIntent.getStringExtra("regno"));
        TestServer.reply("network_manager_downline_purchase_r_detail", "{'success':'1','total_pages':2,'total_records_str':'11','pdf_url':'d.pdf',"
                + "'payout_data':[{'sno':'1','loginid':'L5','fname':'Ravi','totalamount':'1999','invdate':'2024-03-01'}]}");
        ActivityDownlinePurchaseRDetail detail = Robolectric.buildActivity(ActivityDownlinePurchaseRDetail.class, detailIntent).setup().get();
        TestServer.Request first = TestServer.await("network_manager_downline_purchase_r_detail");
        assertEquals("P7", first.fields.get("_payid"));
        assertEquals("R5", first.fields.get("_regno"));
        assertEquals("10", first.fields.get("_pagesize"));
        assertTrue(shows(detail, "Ravi") || shows(detail, "L5"));
        detail.findViewById(R.id.tv_next).performClick();
        TestServer.waitFor(() -> Screens.lastSent("network_manager_downline_purchase_r_detail", "_pageno", "2"));
        ((EditText) detail.findViewById(R.id.et_search)).setText("Ravi");
        detail.findViewById(R.id.imageView).performClick();
        TestServer.waitFor(() -> Screens.lastSent("network_manager_downline_purchase_r_detail", "_searchtext", "Ravi"));
    }

    @Test
    public void backClosesTheMatrixSearchBeforeTheScreen() {
        NetworkManagerActivity activity = open(3);
        TestServer.await("network_manager_team_matrix_tree");
        View page = page(activity, com.lantefen.Fragment.MatrixTreeFragment.class);
        page.findViewById(R.id.et_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_search).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, page.findViewById(R.id.linear_search).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
