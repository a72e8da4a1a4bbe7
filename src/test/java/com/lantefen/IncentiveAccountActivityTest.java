package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Fragment.IncentiveRecievedFragment;
import com.lantefen.Fragment.RewardAwardNewFragment;
import com.lantefen.Fragment.RewardDownlineFragment;
import com.lantefen.Http.HttpConstant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The incentive account tabs, opened the way the bottom bar or a notification opens them (ARG_PAGE). */
@RunWith(RobolectricTestRunner.class)
public class IncentiveAccountActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
        TestViews.realSpinners(true);
    }

    @AfterClass
    public static void done() {
        TestViews.realSpinners(false);
    }

    @Before
    public void login() {
        TestViews.login();
    }

    private IncentiveAccountActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncentiveAccountActivity.class).putExtra("ARG_PAGE", page);
        IncentiveAccountActivity activity = Robolectric.buildActivity(IncentiveAccountActivity.class, intent).setup().get();
        TestViews.frames();
        return activity;
    }

    @Test
    public void rewardAndAwardListsTheRewardsAndDownloadsTheirPdf() {
        TestServer.reply("incentive_account_reward_and_award_new", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/reward.php',"
                + "'payout_data':[{'sno':'1','rlevel':'Star','Gift':'Watch','StartDate':'01-05-2020','TargetDate':'01-08-2020'}]}");
        IncentiveAccountActivity activity = open(0);
        assertEquals("U1", TestServer.await("incentive_account_reward_and_award_new").fields.get("_userid"));
        View page = TestViews.fragmentView(activity, RewardAwardNewFragment.class);
        String shown = TestViews.waitShown(page, "Star");
        assertTrue(shown, shown.contains("Star\nWatch") && shown.contains("01-08-2020"));
        page.findViewById(R.id.pdf_url1).performClick();
        Intent download = TestViews.startedService();
        assertEquals(HttpConstant.BASEURL + "pdf/reward.php?_deviceid=D1&_userid=U1&_logintocken=T1", download.getStringExtra("path"));
        assertEquals("Incentive Account Reward & Award", download.getStringExtra("title"));
    }

    @Test
    public void rewardDownlineSearchesAMembersRewards() {
        String reply = "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/down.php',"
                + "'payout_data':[{'sno':'1','rlevel':'Ruby','Gift':'Bag','StartDate':'02-05-2020'}]}";
        TestServer.reply("incentive_account_reward_downline", reply);
        IncentiveAccountActivity activity = open(1);
        TestServer.await("incentive_account_reward_downline");
        View page = TestViews.fragmentView(activity, RewardDownlineFragment.class);
        // A back press first returns from the report to the member search.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_downline_search).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_incentive_report).getVisibility());

        page.findViewById(R.id.iv_search).performClick();
        TestViews.frames();
        assertEquals(1, TestServer.requests("incentive_account_reward_downline").size());
        ((EditText) page.findViewById(R.id.et_downsearch)).setText("M300");
        page.findViewById(R.id.iv_search).performClick();
        TestViews.awaitWith("incentive_account_reward_downline", "_req_userid", "M300");
        TestViews.waitShown(page, "Ruby\nBag");
        page.findViewById(R.id.pdf_url1).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/down.php?_deviceid=D1&_userid=U1", TestViews.startedService().getStringExtra("path"));
    }

    @Test
    public void rewardDownlineDetailShowsTheRemainingAndSelfPoints() {
        TestServer.reply("incentive_account_reward_downline", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/down.php',"
                + "'payout_data':[{'sno':'1','rlevel':'Ruby','Gift':'Bag','RemPPL':'2','RemPPR':'4','RemPVL':'80','RemPVR':'120',"
                + "'TargetPCV':'999','selfPP':'1','selfPV':'50'}]}");
        IncentiveAccountActivity activity = open(1);
        TestServer.await("incentive_account_reward_downline");
        View page = TestViews.fragmentView(activity, RewardDownlineFragment.class);
        TestViews.waitShown(page, "Ruby\nBag");
        // The user opens the reward's detail: it shows the same remaining points as the row, and self PP/PV.
        RecyclerView list = page.findViewById(R.id.rv_financial_manager);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_view_detail).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("2/4 : 80/120", ((TextView) popup.findViewById(R.id.tv_remaining)).getText().toString());
        assertEquals("1/50", ((TextView) popup.findViewById(R.id.tv_self_pp)).getText().toString());
    }

    @Test
    public void backAfterRotatingTheDownlineReportReturnsToTheMemberSearch() {
        TestServer.reply("incentive_account_reward_downline", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/down.php',"
                + "'payout_data':[{'sno':'1','rlevel':'Ruby','Gift':'Bag','StartDate':'02-05-2020'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncentiveAccountActivity.class).putExtra("ARG_PAGE", 1);
        ActivityController<IncentiveAccountActivity> controller = Robolectric.buildActivity(IncentiveAccountActivity.class, intent).setup();
        TestViews.frames();
        TestServer.await("incentive_account_reward_downline");
        // The user turns the phone, and the report loads again; then presses back.
        controller.recreate();
        TestViews.frames();
        TestServer.waitFor(() -> TestServer.requests("incentive_account_reward_downline").size() == 2);
        IncentiveAccountActivity activity = controller.get();
        activity.onBackPressed();
        View page = TestViews.fragmentView(activity, RewardDownlineFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_downline_search).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_incentive_report).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void incentiveReceivedIsTheThirdTabAndSearches() {
        TestServer.reply("incentive_account_incentive_received", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/recv.php',"
                + "'payout_data':[{'sno':'1','UserName':'M400','amount':'1200','BankName':'Axis'}]}");
        IncentiveAccountActivity activity = open(2);
        TestServer.await("incentive_account_incentive_received");
        View page = TestViews.fragmentView(activity, IncentiveRecievedFragment.class);
        TestViews.waitShown(page, "M400\n1200\nAxis");
        page.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/recv.php?_deviceid=D1&_userid=U1", TestViews.startedService().getStringExtra("path"));

        TestServer.reply("incentive_account_incentive_received", "{'success':'0','response_msg':'No incentive'}");
        ((EditText) page.findViewById(R.id.et_search)).setText("Axis");
        page.findViewById(R.id.imageView).performClick();
        TestViews.awaitWith("incentive_account_incentive_received", "_searchtext", "Axis");
        TestServer.waitFor(() -> activity.findViewById(R.id.ll_bottom_tab).getVisibility() == View.GONE);
    }
}
