package com.lantefen.MFAAcademy.About;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.lantefen.Http.HttpConstant;
import com.lantefen.MFAAcademy.AcademyDashboardTest;
import com.lantefen.MFAAcademy.Academy_Dashboard;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutAcademyActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void drawerAboutPostsTheUserAndLanguage() {
        TestServer.reset();
        Constraints.loginId = "M100";
        Constraints.ACADEMY_LANGUAGE = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        TestServer.reply("academy_dashboard", AcademyDashboardTest.DASHBOARD);
        Academy_Dashboard dashboard = Robolectric.buildActivity(Academy_Dashboard.class).setup().get();
        TestServer.await("academy_dashboard");
        dashboard.findViewById(R.id.rl_about).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();

        About_Academy_Activity activity = Robolectric.buildActivity(About_Academy_Activity.class, intent).setup().get();
        assertEquals(HttpConstant.BASEURL + "academy_about.php?", activity.url);
        assertEquals("&_deviceid=dev1&_userid=M100&_access_key=&_lang=English", activity.postData);
    }
}
