package com.lantefen.MFAAcademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.lantefen.MFAAcademy.JoinAcademy.JoinedAcademy_Activity;
import com.lantefen.MFAAcademy.Miscellaneous_Videos.Miscellaneous_Videos;
import com.lantefen.MFAAcademy.Full_Video.FullVideoActivity1;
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

@RunWith(RobolectricTestRunner.class)
public class TrainingProgrameActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M100";
        Constraints.ACADEMY_LANGUAGE = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        TestServer.reply("academy_dashboard", AcademyDashboardTest.DASHBOARD);
    }

    Academy_Dashboard dashboard() {
        Academy_Dashboard activity = Robolectric.buildActivity(Academy_Dashboard.class).setup().get();
        TestServer.await("academy_dashboard");
        return activity;
    }

    @Test
    public void drawerProgrammeResumesAJoinedCourse() {
        Academy_Dashboard dashboard = dashboard();
        AcademyDashboardTest.row(dashboard.findViewById(R.id.recyclerview_menu), 0).itemView.performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("training_id"));

        TestServer.reply("academy_trainings", "{'success':'1','academy_trainings':[" + AcademyDashboardTest.training("44", "Leadership", "1") + "]}");
        TrainingPrograme_Activity activity = Robolectric.buildActivity(TrainingPrograme_Activity.class, intent).setup().get();
        TestServer.Request request = TestServer.await("academy_trainings");
        assertEquals("7", request.fields.get("_area"));
        assertEquals("English", request.fields.get("_lang"));
        assertEquals("Retail", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        AcademyDashboardTest.row(activity.findViewById(R.id.recyclerview_all_programe), 0).itemView.findViewById(R.id.bt_join).performClick();
        Intent joined = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinedAcademy_Activity.class.getName(), joined.getComponent().getClassName());
        assertEquals("Leadership", joined.getStringExtra("title_join1"));
        assertEquals("resume", Constraints.ACADEMY_TUTORIAL_TYPE);
        assertEquals(Integer.valueOf(2), Constraints.ACADEMY_CURRENT_PAGES);

        TestServer.reply("academy_trainings", "{'success':'0','response_msg':'No programmes yet'}");
        activity.callAcademyTraining("7");
        TestServer.waitFor(() -> TestServer.requests("academy_trainings").size() == 2);
        assertTrue(ScreenText.shows(activity, "No programmes yet"));
    }

    @Test
    public void drawerOtherVideosPlayInTheFullScreenPlayer() {
        Academy_Dashboard dashboard = dashboard();
        dashboard.findViewById(R.id.rl_other_videos).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Miscellaneous_Videos.class.getName(), intent.getComponent().getClassName());

        TestServer.reply("academy_other_videos", "{'success':'1','total_records':1,'course_tuturials':[{'training_video_title':'Welcome',"
                + "'training_video_url':'http://127.0.0.1/v.mp4','training_video_thumb':''}]}");
        Miscellaneous_Videos activity = Robolectric.buildActivity(Miscellaneous_Videos.class, intent).setup().get();
        TestServer.Request request = TestServer.await("academy_other_videos");
        assertEquals("other", request.fields.get("_type"));
        assertEquals("0", request.fields.get("_offset"));
        assertEquals("Other videos", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        android.view.View row = AcademyDashboardTest.row(activity.findViewById(R.id.misc_recyclerview), 0).itemView;
        assertTrue(ScreenText.shows(row, "Welcome"));
        row.findViewById(R.id.iv_yt_logo).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullVideoActivity1.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", play.getStringExtra("t_url"));
    }
}
