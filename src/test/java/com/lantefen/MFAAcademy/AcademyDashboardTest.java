package com.lantefen.MFAAcademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.lantefen.MFAAcademy.JoinAcademy.JoinedAcademy_Activity;
import com.lantefen.MFAAcademy.JoinAcademy.Know_MoreActivity;
import com.lantefen.R;
import com.lantefen.ScreenText;
import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AcademyDashboardTest {

    public static final String DASHBOARD = "{'success':'1','academy_page_title':'LanteFen Academy','academy_agree_label':'I agree',"
            + "'academy_disagree_label':'Not now','academy_default_lang':'English','academy_lang':[{'name':'English'},{'name':'Hindi'}],"
            + "'academy_training_types':[{'id':'7','name':'Retail'}],'academy_trainings':[" + training("31", "Retail Basics", "0") + "]}";

    public static String training(String id, String name, String joined) {
        return "{'t_id':'" + id + "','t_name':'" + name + "','color':'#112233','color_a':'#EEEEEE','t_highlights_text':'Highlights',"
                + "'academy_start_title':'Start','academy_know_title':'Know more','joined':'" + joined + "','total_pages':'5',"
                + "'current_page':'2','access_key':'k1','t_highlights':[{'highlight_text':'Selling'}],"
                + "'t_details':[{'t_label':'Duration','t_value':'4 weeks'}],'training_videos':[]}";
    }

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M100";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        Constraints.ACADEMY_LANGUAGE = "";
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTrainingsAndJoinsAfterAgreeing() {
        TestServer.reply("academy_dashboard", DASHBOARD);
        Academy_Dashboard activity = Robolectric.buildActivity(Academy_Dashboard.class).setup().get();
        TestServer.Request request = TestServer.await("academy_dashboard");
        assertEquals("M100", request.fields.get("_userid"));
        assertNotNull(request.headers.get("x-hash"));
        assertEquals("LanteFen Academy", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("English", Constraints.ACADEMY_LANGUAGE);
        RecyclerView.ViewHolder holder = row(activity.findViewById(R.id.recyclerview_academy), 0);
        assertEquals("Retail Basics", ((TextView) holder.itemView.findViewById(R.id.header_text)).getText().toString());
        assertTrue(ScreenText.shows(holder.itemView, "Selling"));

        Constraints.ACADEMY_ACCESS_KEY = "key of the course joined last";
        holder.itemView.findViewById(R.id.read_more_text1).performClick();
        Intent knowMore = shadowOf(activity).getNextStartedActivity();
        assertEquals(Know_MoreActivity.class.getName(), knowMore.getComponent().getClassName());
        assertEquals("31", knowMore.getStringExtra("course_id"));
        assertEquals("k1", Constraints.ACADEMY_ACCESS_KEY);

        holder.itemView.findViewById(R.id.bt_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button agree = dialog.findViewById(R.id.bt_agree);
        assertEquals("I agree", agree.getText().toString());
        TestServer.reply("academy_course_agree", "{'success':'1','response_msg':'Welcome aboard'}");
        agree.performClick();
        assertEquals("31", TestServer.await("academy_course_agree").fields.get("_courseid"));
        assertFalse(dialog.isShowing());
        Intent joined = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinedAcademy_Activity.class.getName(), joined.getComponent().getClassName());
        assertEquals("Retail Basics", joined.getStringExtra("title_join1"));
        assertEquals("31", Constraints.ACADEMY_COURSE_ID);
    }

    @Test
    public void showsTheServersRefusals() {
        TestServer.reply("academy_dashboard", DASHBOARD);
        Academy_Dashboard activity = Robolectric.buildActivity(Academy_Dashboard.class).setup().get();
        TestServer.await("academy_dashboard");
        RecyclerView.ViewHolder holder = row(activity.findViewById(R.id.recyclerview_academy), 0);
        holder.itemView.findViewById(R.id.bt_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestServer.reply("academy_course_agree", "{'success':'0','response_msg':'Course is full'}");
        dialog.findViewById(R.id.bt_agree).performClick();
        TestServer.await("academy_course_agree");
        assertTrue(dialog.isShowing());
        assertTrue(ScreenText.shows(dialog.getWindow().getDecorView(), "Course is full"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        TestServer.reply("academy_dashboard", "{'success':'0','response_msg':'Academy closed'}");
        activity.callAcademyDashboard();
        TestServer.waitFor(() -> TestServer.requests("academy_dashboard").size() == 2);
        assertTrue(ScreenText.shows(activity, "Academy closed"));
    }
}
