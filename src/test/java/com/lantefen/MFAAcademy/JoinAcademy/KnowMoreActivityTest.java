package com.lantefen.MFAAcademy.JoinAcademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KnowMoreActivityTest {

    @Test
    public void postsTheCourseAndLanguageToTheSynopsisPage() {
        Constraints.deviceId = "dev1";
        Constraints.loginId = "M100";
        Constraints.ACADEMY_LANGUAGE = "Hindi";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Know_MoreActivity.class)
                .putExtra("course_id", "31").putExtra("title_join11", "Retail Basics");
        Know_MoreActivity activity = Robolectric.buildActivity(Know_MoreActivity.class, intent).setup().get();
        assertEquals("Retail Basics", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(HttpConstant.BASEURL + "academy_course_synopsis.php?", activity.url);
        assertTrue(activity.postData.contains("&_courseid=31&"));
        assertTrue(activity.postData.endsWith("&_lang=Hindi"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_webview).getVisibility());
    }

    @Test
    public void onlyTheSitesOwnLinksGetTheCredentialsAndAMissingMailAppIsNoCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Know_MoreActivity.class)
                .putExtra("course_id", "31").putExtra("title_join11", "Retail Basics");
        Know_MoreActivity activity = Robolectric.buildActivity(Know_MoreActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.course_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, HttpConstant.BASEURL + "academy_course_page.php"));
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.test/page"));
        assertEquals("https://other.test/page", shadowOf(web).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:desk@other.test"));
    }
}
