package com.lantefen;

import static com.lantefen.Screens.find;
import static com.lantefen.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consistency rewards: rewards info, scratch cards, downline consistency and its member search. */
@RunWith(RobolectricTestRunner.class)
public class ConsistencyRewardsTest {

    static final String CARD = "{'card_id':'C1','name':'Monthly card','serial_no':'S-9','issue_date':'01-04-2024','prize':'Gift','for_month':'March',"
            + "'scratch_button':'Scratch now','scratch_code_text':'Code on your invoice','scratched':'0','status':'','remarks':'','show_redeem':'0'}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Screens.signIn();
        Constraints.SelectedText2 = "";
    }

    static ConsistancyActivity open(String isFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsistancyActivity.class).putExtra("isFrom", isFrom);
        return Robolectric.buildActivity(ConsistancyActivity.class, intent).setup().get();
    }

    static View page(ConsistancyActivity activity, int index) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index).getView();
    }

    @Test
    public void rewardsInfoShowsTheProgramme() {
        TestServer.reply("consistency_rewards_info", "{'success':'1','rewards_info':{'rewards_title':'Consistency <b>Rewards</b>','rewards_top_line':'Buy every month',"
                + "'tnc_title':'Terms','top_lines':[{'text':'Stay active'}],'bottom_lines':[],'month_details':[{'month':'March','purchase':'2500'}],"
                + "'rewards':[{'name':'Watch','image':''}],'tnc':[{'text':'One card a month'}]}}");
        ConsistancyActivity activity = open("0");
        TestServer.Request request = TestServer.await("consistency_rewards_info");
        assertEquals("L1", request.fields.get("_userid"));
        View page = page(activity, 0);
        assertNotNull(find(page, "Consistency Rewards"));
        assertNotNull(find(page, "Stay active"));
        assertNotNull(find(page, "2500"));
        assertNotNull(find(page, "Watch"));
        assertNotNull(find(page, "One card a month"));
    }

    @Test
    public void scratchCardAsksForTheCodeAndSubmitsIt() {
        TestServer.reply("consistency_rewards_scratch_cards", "{'success':'1','no_records_text':'','rewards_info':{'rewards':[" + CARD + "]}}");
        ConsistancyActivity activity = open("1");
        TestServer.await("consistency_rewards_scratch_cards");
        View page = page(activity, 1);
        assertNotNull(find(page, "S-9"));
        find(page, "Scratch now").performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Code on your invoice", ((EditText) popup.findViewById(R.id.edt_code)).getHint().toString());
        popup.findViewById(R.id.rl_submit).performClick();
        assertEquals("Please enter code", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        ((EditText) popup.findViewById(R.id.edt_code)).setText("X42");
        TestServer.reply("consistency_rewards_scratch_submit", "{'success':'0','response_msg':'Wrong code'}");
        popup.findViewById(R.id.rl_submit).performClick();
        TestServer.Request submit = TestServer.await("consistency_rewards_scratch_submit");
        assertEquals("C1", submit.fields.get("_cardid"));
        assertEquals("X42", submit.fields.get("_scratchcode"));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("Wrong code", ((TextView) answer.findViewById(R.id.tv_alert)).getText().toString());
        answer.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, TestServer.requests("consistency_rewards_scratch_cards").size());

        TestServer.reply("consistency_rewards_scratch_submit", "{'success':'1','response_msg':'You won a Gift'}");
        find(page, "Scratch now").performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_code)).setText("X43");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_submit).performClick();
        TestServer.waitFor(() -> Screens.lastSent("consistency_rewards_scratch_submit", "_scratchcode", "X43"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.waitFor(() -> TestServer.requests("consistency_rewards_scratch_cards").size() == 2);
    }

    @Test
    public void downlineConsistencyBackToAllListsEachMemberOnce() {
        TestServer.reply("consistency_member_status", "{'success':'1','total_records':1,'designations':[{'id':'3','name':'Gold'}],"
                + "'rewards_info':[{'login_id':'L5','login_name':'Ravi','CurrentPV':'300','AveragePV':'250','ConsistentMonths':'4'}]}");
        ConsistancyActivity activity = open("2");
        TestServer.await("consistency_member_status");
        View page = page(activity, 2);
        android.widget.Spinner designations = page.findViewById(R.id.sp_traing);
        designations.setSelection(1);
        TestServer.waitFor(() -> Screens.lastSent("consistency_member_status", "_designation", "3"));

        // The member picks "All" again: the list reloads with an empty designation, and Ravi is listed once.
        int before = TestServer.requests("consistency_member_status").size();
        designations.setSelection(0);
        RecyclerView list = page.findViewById(R.id.rv_list_pin);
        TestServer.waitFor(() -> TestServer.requests("consistency_member_status").size() > before && list.getAdapter().getItemCount() > 0);
        java.util.List<TestServer.Request> sent = TestServer.requests("consistency_member_status");
        for (TestServer.Request request : sent.subList(before, sent.size())) {
            assertEquals("", request.fields.get("_designation"));
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void downlineConsistencyFiltersAndSearchesAMember() {
        TestServer.reply("consistency_member_status", "{'success':'1','total_records':1,'designations':[{'id':'3','name':'Gold'}],"
                + "'rewards_info':[{'login_id':'L5','login_name':'Ravi','CurrentPV':'300','AveragePV':'250','ConsistentMonths':'4'}]}");
        org.robolectric.android.controller.ActivityController<ConsistancyActivity> controller = Robolectric.buildActivity(ConsistancyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsistancyActivity.class).putExtra("isFrom", "2")).setup();
        ConsistancyActivity activity = controller.get();
        assertEquals("0", TestServer.await("consistency_member_status").fields.get("_offset"));
        View page = page(activity, 2);
        assertNotNull(find(page, "Ravi"));
        android.widget.Spinner designations = page.findViewById(R.id.sp_traing);
        assertEquals(2, designations.getCount());
        designations.setSelection(1);
        TestServer.waitFor(() -> Screens.lastSent("consistency_member_status", "_designation", "3"));

        page.findViewById(R.id.feedback_et).performClick();
        Intent searchIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("consitentmember", searchIntent.getStringExtra("isFrom"));
        TestServer.reply("get_search_all_downline", "{'success':'1','projection_users':[{'name':'Meera','designation_id':'3'}]}");
        ActivityConsistencySearch search = Robolectric.buildActivity(ActivityConsistencySearch.class, searchIntent).setup().get();
        assertTrue(shows(search, "Downline Consitency"));
        ((EditText) search.findViewById(R.id.auto_search)).setText("Me");
        assertEquals("Me", TestServer.await("get_search_all_downline").fields.get("_search"));
        find(search.findViewById(R.id.autoSearchList), "Meera").performClick();
        assertTrue(search.isFinishing());

        controller.pause().resume();
        TestServer.waitFor(() -> Screens.lastSent("consistency_member_status", "_search", "Meera"));
        assertNotNull(find(page, "Meera"));
    }

    @Test
    public void aSearchWithNoMatchesHidesTheEarlierMatches() {
        TestServer.reply("get_search_all_downline", "{'success':'1','projection_users':[{'name':'Meera','designation_id':'3'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityConsistencySearch.class).putExtra("isFrom", "consitentmember");
        ActivityConsistencySearch search = Robolectric.buildActivity(ActivityConsistencySearch.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.autoSearchList);
        ((EditText) search.findViewById(R.id.auto_search)).setText("Me");
        TestServer.waitFor(() -> list.getAdapter() != null);
        TestServer.reply("get_search_all_downline", "{'success':'1','projection_users':[]}");
        ((EditText) search.findViewById(R.id.auto_search)).setText("Mx");
        TestServer.waitFor(() -> list.getVisibility() == View.GONE);
    }
}
