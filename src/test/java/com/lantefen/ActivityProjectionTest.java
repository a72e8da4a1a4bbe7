package com.lantefen;

import static com.lantefen.Screens.find;
import static com.lantefen.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My monthly projection (waits with ActivityProjection for the notification screen: see pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class ActivityProjectionTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Screens.signIn();
    }

    @Test
    public void myProjectionShowsTargetsPromotionsAndOpensAddMore() {
        TestServer.reply("projections_list", ProjectionsTest.PROJECTION);
        ActivityProjection activity = Robolectric.buildActivity(ActivityProjection.class).setup().get();
        assertEquals("L1", TestServer.await("projections_list").fields.get("_userid"));
        assertTrue(shows(activity, "Current Month (Apr,May) target"));
        assertTrue(shows(activity, "300"));
        assertTrue(shows(activity, "0%"));
        assertNotNull(find(activity.findViewById(R.id.rv_projection), "Mar"));
        assertNotNull(find(activity.findViewById(R.id.rv_promotion), "Gold"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_projection_submitted).getVisibility());
        assertTrue(new Prefs().getPreferencesString(activity, "ProjectionDetails").contains("Apr-2024"));
        activity.findViewById(R.id.rl_add_more).performClick();
        assertEquals(ActivityAddMore.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

}
