package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.MFAAcademy.AcademyDashboardTest;
import com.lantefen.Utility.Prefs;
import com.lantefen.crop.Constants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoTestimonialTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M100");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        TestServer.reply("testimonial_video", "{'success':'1','page_size':10,'testimonial_cat':[{'category_id':'5','category_name':'Products'}],"
                + "'testimonial_info':[{'id':'abc123','title':'My story','url':'https://youtu.be/abc123','category':'Products'}]}");
    }

    ActivityVideoTestimonial open() {
        ActivityVideoTestimonial activity = Robolectric.buildActivity(ActivityVideoTestimonial.class).setup().get();
        TestServer.await("testimonial_video");
        return activity;
    }

    @Test
    public void watchesVideoTestimonialsByCategory() {
        ActivityVideoTestimonial activity = open();
        View row = AcademyDashboardTest.row(activity.findViewById(R.id.rv_product_representation), 0).itemView;
        assertTrue(ScreenText.shows(row, "My story"));
        row.findViewById(R.id.iv_yt_logo).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("v=abc123"));

        int before = TestServer.requests("testimonial_video").size();
        ((Spinner) activity.findViewById(R.id.sp_traing)).setSelection(1);
        TestServer.waitFor(() -> TestServer.requests("testimonial_video").size() > before);
        assertEquals("5", TestServer.await("testimonial_video").fields.get("_category"));
        assertEquals("5", Constants.VideoCatId);
    }

    @Test
    public void uploadsAVideoTestimonialInTheCheckedCategories() throws Exception {
        ActivityVideoTestimonial activity = open();
        TestServer.reply("testimonial_category", ActivityWrittenTestimonialTest.CATEGORIES);
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("video", TestServer.await("testimonial_category").fields.get("_type"));
        View checkbox = AcademyDashboardTest.row(activity.findViewById(R.id.rv_category), 0).itemView.findViewById(R.id.cb_category);
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> ScreenText.shows(activity, "Please select category"));

        checkbox.performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), "video bytes".getBytes());
        TestServer.reply("testimonial_add", "{'success':'1','response_msg':'Video received'}");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TestServer.Request request = TestServer.await("testimonial_add");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert) != null);
        assertTrue(request.body.contains("name=\"_uploadtesti\"; filename=\"testimonial.mp4\""));
        assertTrue(request.body.contains("video bytes"));
        assertTrue(request.body.matches("(?s).*name=\"_category\"[^-]*\r\n\r\n5\r\n.*"));
        assertEquals("Video received", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
    }
}
