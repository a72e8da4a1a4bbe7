package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lantefen.Http.HttpConstant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The income breakdowns the Incentive Report(R) popup opens with a payout's "payid". */
@RunWith(RobolectricTestRunner.class)
public class IncentiveIncomeScreensTest {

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

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestViews.frames();
        return activity;
    }

    private static Intent payout(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("payid", "R9");
    }

    private static View firstRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_financial_manager);
        TestViews.texts(activity);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void levelIncomeListsGenerationsAndTheirMembers() {
        TestServer.reply("financial_manager_incentive_report_r_levelincome", "{'success':'1','total_records_str':'1','pdf_url':'pdf/level.php',"
                + "'payout_data':[{'sno':'1','generation':'3','noOfMember':'4','LevelIncome':'250','Payid':'R9','regNo':'G1'}]}");
        ActivityLevelIncome levels = open(ActivityLevelIncome.class, payout(ActivityLevelIncome.class));
        assertEquals("R9", TestServer.await("financial_manager_incentive_report_r_levelincome").fields.get("_payid"));
        View root = levels.getWindow().getDecorView();
        TestViews.waitShown(root, "250");
        levels.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/level.php?_deviceid=D1&_userid=U1&_payid=R9", TestViews.startedService().getStringExtra("path"));
        firstRow(levels).findViewById(R.id.tv_no_of_people).performClick();
        Intent members = TestViews.started(levels, ActivityTeamMatchingMember.class);
        assertEquals("G1", members.getStringExtra("reg"));

        TestServer.reply("financial_manager_incentive_report_r_levelincome_detail", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/members.php',"
                + "'payout_data':[{'sno':'1','loginid':'M500','diffIncome':'20','levelIncome':'60','payid':'R9'}]}");
        ActivityTeamMatchingMember team = open(ActivityTeamMatchingMember.class, members);
        TestServer.Request request = TestServer.await("financial_manager_incentive_report_r_levelincome_detail");
        assertEquals("R9", request.fields.get("_payid"));
        assertEquals("3", request.fields.get("_level"));
        TestViews.waitShown(team.getWindow().getDecorView(), "M500");
    }

    @Test
    public void aPagePickAfterAPageSizeChangeAsksForThatPage() {
        TestServer.reply("financial_manager_incentive_report_r_levelincome_detail", "{'success':'1','total_pages':3,'total_records_str':'30','pdf_url':'pdf/members.php',"
                + "'payout_data':[{'sno':'1','loginid':'M500','diffIncome':'20','levelIncome':'60','payid':'R9'}]}");
        ActivityTeamMatchingMember team = open(ActivityTeamMatchingMember.class, payout(ActivityTeamMatchingMember.class).putExtra("generation", "3"));
        TestServer.await("financial_manager_incentive_report_r_levelincome_detail");
        // The user shows 25 a page; the page spinner stays on page 1.
        ((Spinner) team.findViewById(R.id.sp_showList)).setSelection(1);
        TestViews.frames();
        TestViews.awaitWith("financial_manager_incentive_report_r_levelincome_detail", "_pagesize", "25");
        TestViews.frames();
        // Then picks page 2: that page is asked for with the new size.
        ((Spinner) team.findViewById(R.id.sp_page)).setSelection(1);
        TestViews.frames();
        TestServer.Request request = TestViews.awaitWith("financial_manager_incentive_report_r_levelincome_detail", "_pageno", "2");
        assertEquals("25", request.fields.get("_pagesize"));
    }

    @Test
    public void levelIncomeShowsTheServersRefusal() {
        TestServer.reply("financial_manager_incentive_report_r_levelincome", "{'success':'0','response_msg':'Payout not found'}");
        ActivityLevelIncome levels = open(ActivityLevelIncome.class, payout(ActivityLevelIncome.class));
        TestServer.await("financial_manager_incentive_report_r_levelincome");
        TestViews.waitShown(levels.getWindow().getDecorView(), "Payout not found");
        levels.findViewById(R.id.pdf_url).performClick();
        assertEquals(null, TestViews.startedService());
    }

    @Test
    public void mdiIncomeListsGenerationsAndTheirMembers() {
        TestServer.reply("financial_manager_incentive_report_r_mdiincome", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/mdi.php',"
                + "'payout_data':[{'sno':'1','generation':'2','noOfMember':'3','LevelIncome':'90','Payid':'R9','Levels':'L1','regNo':'G2'}]}");
        ActivityMdiIncome mdi = open(ActivityMdiIncome.class, payout(ActivityMdiIncome.class));
        assertEquals("R9", TestServer.await("financial_manager_incentive_report_r_mdiincome").fields.get("_payid"));
        TestViews.waitShown(mdi.getWindow().getDecorView(), "90");
        firstRow(mdi).findViewById(R.id.tv_no_of_people).performClick();
        Intent members = TestViews.started(mdi, ActivityMDIMemberNo.class);

        TestServer.reply("financial_manager_incentive_report_r_mdiincome_detail", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/mdi_members.php',"
                + "'payout_data':[{'sno':'1','Name':'Kiran','generation':'2','LevelIncome':'30','Payid':'R9'}]}");
        ActivityMDIMemberNo people = open(ActivityMDIMemberNo.class, members);
        TestServer.Request request = TestServer.await("financial_manager_incentive_report_r_mdiincome_detail");
        assertEquals("G2", request.fields.get("_reg"));
        assertEquals("2", request.fields.get("_level"));
        TestViews.waitShown(people.getWindow().getDecorView(), "Kiran");
        people.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/mdi_members.php?_deviceid=D1&_userid=U1&_payid=R9&_level=2", TestViews.startedService().getStringExtra("path"));
    }

    @Test
    public void performanceBonusListsAndSearchesTheMembersBonus() {
        TestServer.reply("financial_manager_incentive_report_r_performanceincome_details", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/pb.php',"
                + "'payout_data':[{'sno':'1','ChildLoginID':'M600','DirectIncome':'15','LevelIncome':'5'}]}");
        ActivityPerformanceBonus bonus = open(ActivityPerformanceBonus.class, payout(ActivityPerformanceBonus.class));
        assertEquals("R9", TestServer.await("financial_manager_incentive_report_r_performanceincome_details").fields.get("_payid"));
        String shown = TestViews.waitShown(bonus.getWindow().getDecorView(), "M600");
        assertTrue(shown, shown.contains("M600\n15\n5"));
        ((EditText) bonus.findViewById(R.id.et_search)).setText("M6");
        bonus.findViewById(R.id.imageView).performClick();
        TestViews.awaitWith("financial_manager_incentive_report_r_performanceincome_details", "_searchtext", "M6");
        bonus.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/pb.php?_deviceid=D1&_userid=U1&_payid=R9", TestViews.startedService().getStringExtra("path"));
    }
}
