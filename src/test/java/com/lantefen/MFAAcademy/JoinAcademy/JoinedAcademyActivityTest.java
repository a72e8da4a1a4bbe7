package com.lantefen.MFAAcademy.JoinAcademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantefen.MFAAcademy.AcademyDashboardTest;
import com.lantefen.MFAAcademy.Full_Video.FullVideoActivity;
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

/** The joined course (opened by the join buttons) and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class JoinedAcademyActivityTest {

    static final String VIDEO = "{'training_video_title':'Lesson 1','training_video_url':'http://127.0.0.1/l1.mp4','training_video_thumb':''}";
    JoinedAcademy_Activity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M100";
        Constraints.ACADEMY_COURSE_ID = "31";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
    }

    void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinedAcademy_Activity.class).putExtra("title_join1", "Retail Basics");
        activity = Robolectric.buildActivity(JoinedAcademy_Activity.class, intent).setup().get();
    }

    View tab(int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return fragment.getView();
    }

    void playsLesson(RecyclerView list) {
        View row = AcademyDashboardTest.row(list, 0).itemView;
        assertTrue(ScreenText.shows(row, "Lesson 1"));
        row.findViewById(R.id.iv_yt_logo).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/l1.mp4", play.getStringExtra("t_url"));
    }

    @Test
    public void courseVideosPlay() {
        TestServer.reply("academy_course_videos", "{'success':'1','total_records':1,'course_info':[" + VIDEO + "]}");
        open();
        TestServer.Request request = TestServer.await("academy_course_videos");
        assertEquals("31", request.fields.get("_courseid"));
        assertEquals("0", request.fields.get("_offset"));
        assertEquals("Retail Basics", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        playsLesson(tab(0).findViewById(R.id.video_recyclerview));
    }

    @Test
    public void emptyOrRefusedListsSaySo() {
        TestServer.reply("academy_course_videos", "{'success':'1','total_records':0,'course_info':[],'response_msg':'No videos yet'}");
        TestServer.reply("academy_course_downloads", "{'success':'0','response_msg':'Nothing to download'}");
        open();
        TestServer.await("academy_course_videos");
        TestServer.await("academy_course_downloads");
        TextView empty = tab(0).findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No videos yet", empty.getText().toString());
        assertEquals("Nothing to download", ((TextView) tab(2).findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void videoTutorialsPlay() {
        TestServer.reply("academy_course_video_tutorials", "{'success':'1','total_records':1,'course_tuturials':[" + VIDEO + "]}");
        open();
        assertEquals("31", TestServer.await("academy_course_video_tutorials").fields.get("_courseid"));
        playsLesson(tab(1).findViewById(R.id.video_recyclerview));
    }

    @Test
    public void courseMaterialDownloads() {
        TestServer.reply("academy_course_downloads", "{'success':'1','total_records':1,'downloads':[{'name':'Workbook','file_type':'File',"
                + "'image':'','format':'PDF','size':'2 MB','download_url':'http://127.0.0.1/workbook.pdf'}]}");
        open();
        TestServer.Request request = TestServer.await("academy_course_downloads");
        assertEquals("31", request.fields.get("_courseid"));
        assertEquals("mainCategory", request.fields.get("_requestType"));
        View row = AcademyDashboardTest.row(tab(2).findViewById(R.id.recycler_view), 0).itemView;
        assertTrue(ScreenText.shows(row, "Format: PDF"));
        row.findViewById(R.id.btn_submit_download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1/workbook.pdf", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void feedbackTabIsShown() {
        open();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("Feedback", pager.getAdapter().getPageTitle(3));
        pager.setCurrentItem(3);
        assertTrue(tab(3).isShown());
    }
}
