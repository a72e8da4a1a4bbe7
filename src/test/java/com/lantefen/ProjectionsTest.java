package com.lantefen;

import static com.lantefen.Screens.find;
import static com.lantefen.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Downline activity (commitments, promotions status), downline projections, adding to my projection. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionsTest {

    static final String COMMITMENTS = "{'success':'1','projections_data':[{'MemberId':'L5','MemberName':'Ravi','CurrentRank':'Silver','CommitedRank':'Gold','Targets':'500'},"
            + "{'MemberId':'L6','MemberName':'Meera','CurrentRank':'Gold','CommitedRank':'Ruby','Targets':'900'}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Screens.signIn();
    }

    static String month(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("MMM").format(calendar.getTime()) + "-" + calendar.get(Calendar.YEAR);
    }

    @Test
    public void downlineActivityShowsCommitmentsAndPromotionsByDesignation() {
        TestServer.reply("projections_single_downline", COMMITMENTS);
        TestServer.reply("projections_tentative", "{'success':'1','total_records':'1','designations':[{'id':'3','name':'Gold'}],"
                + "'projections_data':[{'MemberId':'L7','MemberName':'Kiran','CurrentRank':'Silver','NextRank':'Gold','CurrentBV':'420','Targets':'80'}]}");
        ActivityDownlineActivity activity = Robolectric.buildActivity(ActivityDownlineActivity.class).setup().get();
        assertEquals(month(0), TestServer.await("projections_single_downline").fields.get("_month"));
        assertEquals("0", TestServer.await("projections_tentative").fields.get("_offset"));
        assertTrue(shows(activity, "Downline Activity"));
        assertTrue(shows(activity, "Ruby"));
        activity.findViewById(R.id.icon_right).performClick();
        TestServer.waitFor(() -> Screens.lastSent("projections_single_downline", "_month", month(1)));

        activity.viewPager.setCurrentItem(1);
        TestServer.waitFor(() -> shows(activity, "Kiran"));
        Spinner designations = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.sp_traing);
        assertEquals(2, designations.getCount());
        designations.setSelection(1);
        TestServer.waitFor(() -> Screens.lastSent("projections_tentative", "_designation", "3"));
    }

    @Test
    public void downlineProjectionsStepThroughTheMonths() {
        TestServer.reply("projections_single_downline", COMMITMENTS);
        DownlinePurchaseHomeActivity activity = Robolectric.buildActivity(DownlinePurchaseHomeActivity.class).setup().get();
        TestServer.Request request = TestServer.await("projections_single_downline");
        assertEquals(month(0), request.fields.get("_month"));
        assertEquals("L1", request.fields.get("_userid"));
        assertTrue(shows(activity, "Meera"));
        TestServer.reply("projections_single_downline", "{'success':'1','projections_data':[]}");
        activity.findViewById(R.id.left_icon).performClick();
        TestServer.waitFor(() -> Screens.lastSent("projections_single_downline", "_month", month(-1)));
        TestServer.waitFor(() -> shows(activity, "No Data Found"));
        TestServer.reply("projections_single_downline", "{'success':'0','response_msg':'Projections are closed'}");
        activity.findViewById(R.id.left_icon).performClick();
        TestServer.waitFor(() -> shows(activity, "Projections are closed"));
    }

    @Test
    public void downlineProjectionsShowASingleEntry() {
        // The month has exactly one projection; it is listed, not "No Data Found".
        TestServer.reply("projections_single_downline", "{'success':'1','projections_data':[{'MemberId':'L5','MemberName':'Ravi',"
                + "'CurrentRank':'Silver','CommitedRank':'Gold','Targets':'500'}]}");
        DownlinePurchaseHomeActivity activity = Robolectric.buildActivity(DownlinePurchaseHomeActivity.class).setup().get();
        TestServer.await("projections_single_downline");
        assertTrue(shows(activity, "Ravi"));
        assertFalse(shows(activity, "No Data Found"));
    }

    static final String PROJECTION = "{'success':'1','current_month':'Apr-2024','projection_can_submit':1,'projection_submited':1,"
            + "'designations':[{'id':'3','name':'Gold'}],'projection_list':[{'month':'Mar-2024','apv':'100','apv_achieved':'90','joinings':'4',"
            + "'rpv':'50','apv_status':'0','joinings_status':'1','rpv_status':'1'}],'projection_current':{'month':'Apr-May','apv':'300',"
            + "'joinings':'6','rpv':'150','apv_ratio':'0','joinings_ratio':'0','rpv_ratio':'0','promotions':[{'name':'L5','levelname':'Gold'}]}}";

    @Test
    public void addMoreFindsAMemberAndSubmitsTheProjection() {
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "ProjectionDetails", PROJECTION.replace('\'', '"'));
        ActivityAddMore activity = Robolectric.buildActivity(ActivityAddMore.class).setup().get();
        assertTrue(shows(activity, "Projection for Apr,2024"));
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> shows(activity, "Please enter activation PV target of the month."));

        TestServer.reply("projections_users", "{'success':'1','projection_users':[{'name':'L5','member_name':'Ravi','designation_id':'3'}]}");
        activity.findViewById(R.id.nameorusername).requestFocus();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_search).getVisibility());
        ((EditText) activity.findViewById(R.id.auto_search)).setText("Rav");
        assertEquals("Rav", TestServer.await("projections_users").fields.get("_search"));
        find(activity.findViewById(R.id.autoSearchList), "L5").performClick();
        TestServer.waitFor(() -> ((EditText) activity.findViewById(R.id.nameorusername)).getText().toString().equals("L5"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_layout).getVisibility());

        ((EditText) activity.findViewById(R.id.et_apv)).setText("300");
        ((EditText) activity.findViewById(R.id.et_rpv)).setText("150");
        ((EditText) activity.findViewById(R.id.no_of_joining)).setText("6");
        TestServer.reply("projections_submit", "{'success':'1','response_msg':'Projection submitted'}");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.Request submit = TestServer.await("projections_submit");
        assertTrue(submit.body.contains("[{\"_level_id\":\"3\",\"_name\":\"L5\"}]"));
        assertTrue(submit.body.contains("Apr-2024"));
        assertEquals("T1", submit.headers.get("_logintocken"));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Projection submitted", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
