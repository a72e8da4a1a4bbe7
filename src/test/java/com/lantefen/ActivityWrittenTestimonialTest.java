package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.MFAAcademy.AcademyDashboardTest;
import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityWrittenTestimonialTest {

    static final String CATEGORIES = "{'success':'1','testimonial_cat':[{'category_id':'5','category_name':'Products'},"
            + "{'category_id':'6','category_name':'Income'}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M100");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
    }

    @Test
    public void readsWrittenTestimonials() {
        TestServer.reply("testimonial_text", "{'success':'1','testimonial_info':[{'author':'Asha','testimonial':'It changed my life'}]}");
        ActivityWrittenTestimonial activity = Robolectric.buildActivity(ActivityWrittenTestimonial.class).setup().get();
        TestServer.Request request = TestServer.await("testimonial_text");
        assertEquals("M100", request.fields.get("_userid"));
        assertEquals("0", request.fields.get("_offset"));
        View row = AcademyDashboardTest.row(activity.findViewById(R.id.rv_testimonial), 0).itemView;
        assertTrue(ScreenText.shows(row, "Asha"));
        assertTrue(ScreenText.shows(row, "It changed my life"));
        row.findViewById(R.id.cv_kyc_manager).performClick();
        assertEquals("read less", ((TextView) row.findViewById(R.id.tv_read_more)).getText().toString());
    }

    @Test
    public void addsATestimonialInTheCheckedCategories() {
        TestServer.reply("testimonial_text", "{'success':'0','response_msg':'No testimonials yet'}");
        ActivityWrittenTestimonial activity = Robolectric.buildActivity(ActivityWrittenTestimonial.class).setup().get();
        TestServer.await("testimonial_text");
        assertEquals("No testimonials yet", ((TextView) activity.findViewById(R.id.tv_no_data)).getText().toString());

        TestServer.reply("testimonial_category", CATEGORIES);
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("text", TestServer.await("testimonial_category").fields.get("_type"));
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> ScreenText.shows(activity, "Please enter testimonial"));
        assertTrue(TestServer.requests("testimonial_add").isEmpty());

        ((CheckBox) AcademyDashboardTest.row(activity.findViewById(R.id.rv_category), 1).itemView.findViewById(R.id.cb_category)).performClick();
        ((EditText) activity.findViewById(R.id.et_testimonial)).setText("Great team");
        TestServer.reply("testimonial_add", "{'success':'1','response_msg':'Thanks for sharing'}");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.Request request = TestServer.await("testimonial_add");
        assertEquals("6", request.fields.get("_category"));
        assertEquals("text", request.fields.get("_type"));
        assertEquals("Great team", request.fields.get("_testimonial"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Thanks for sharing", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
