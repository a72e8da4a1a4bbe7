package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Fragment.VediosNewFragment;
import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityVedioSectionsTest {

    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Constraints.loginId = "M100";
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("LanteFen", 0).edit().putString("auth_tocken", "T1").commit();
    }

    ActivityVedioSections open(int page) {
        // As the drawer's Videos and Media entries start it.
        return Robolectric.buildActivity(ActivityVedioSections.class,
                new Intent(app, ActivityVedioSections.class).putExtra("ARG_PAGE", page)).setup().get();
    }

    @Test
    public void videosAreListedPerCategoryFilteredByLanguageAndPlayed() {
        TestServer.reply("videos_new", "{'success':'1','video_data':["
                + "{'videos_title':'Products','Lang_Filter':1,'Lang':['English','Hindi'],'videos':["
                + "{'Video_Title':'Soap','Video_Lang':'English','Video_Id':'v1','Url':'https://youtu.be/v1'},"
                + "{'Video_Title':'Sabun','Video_Lang':'Hindi','Video_Id':'v2','Url':'https://youtu.be/v2'}]},"
                + "{'videos_title':'Events','Lang_Filter':0,'videos':[]}]}");
        ActivityVedioSections activity = open(1);
        TestServer.Request request = TestServer.await("videos_new");
        assertEquals("Videos", request.fields.get("_type"));
        assertEquals("M100", request.fields.get("_userid"));
        assertEquals("T1", request.headers.get("_logintocken"));
        assertEquals("Videos", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Products", tabs.getTabAt(0).getText().toString());
        assertEquals("Events", tabs.getTabAt(1).getText().toString());

        View page = TestViews.fragmentView(activity, VediosNewFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_spinner).getVisibility());
        RecyclerView list = page.findViewById(R.id.rv_product_representation);
        assertEquals(2, list.getAdapter().getItemCount());
        ((Spinner) page.findViewById(R.id.sp_traing)).setSelection(2);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = BusinessLeadTest.row(list, 0);
        assertEquals("Sabun", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.iv_yt_logo).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=v2&t=0s", play.getDataString());
    }

    @Test
    public void mediaAskForMediaAndARefusalLeavesNoTabs() {
        TestServer.reply("videos_new", "{'success':'0','response_msg':'No media'}");
        ActivityVedioSections activity = open(2);
        assertEquals("Media", TestServer.await("videos_new").fields.get("_type"));
        assertEquals("Media", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_LoaderSecondStepAddNew).getVisibility());
    }
}
