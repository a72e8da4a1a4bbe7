package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Report a problem: pick a module, then send the feedback. */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportProblemTest {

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

    Intent chooseModule(boolean submodule) {
        TestServer.reply("feedback_data", "{'success':'1','feedback_title':'What went wrong?','modules':["
                + "{'id':'3','module':'Orders','is_submodule':1,'submodules':[{'id':'31','module':'Late delivery'}]},"
                + "{'id':'4','module':'App','is_submodule':0,'submodules':[]}]}");
        ActivityReportProblem activity = Robolectric.buildActivity(ActivityReportProblem.class).setup().get();
        assertEquals("M100", TestServer.await("feedback_data").fields.get("_userid"));
        assertEquals("What went wrong?", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        if (submodule) {
            list.expandGroup(0);
            list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.tv_child).performClick();
        } else {
            list.expandGroup(1);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendsFeedbackOnASubmodule() {
        Intent intent = chooseModule(true);
        assertEquals("31", intent.getStringExtra("moduleId"));
        ActivitySubmitFeedback activity = Robolectric.buildActivity(ActivitySubmitFeedback.class, intent).setup().get();
        assertEquals("Late delivery", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Parcel came a week late");
        activity.findViewById(R.id.cb_receive_callback).performClick();
        TestServer.reply("feedback", "{'success':'1','response_msg':'Thank you, we will call you'}");
        activity.findViewById(R.id.llSubmitFeedback).performClick();
        TestServer.Request request = TestServer.await("feedback");
        assertEquals("31", request.fields.get("_category"));
        assertEquals("1", request.fields.get("_receive_callback"));
        assertEquals("Parcel came a week late", request.fields.get("_feedback"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Thank you, we will call you", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moduleWithoutSubmodulesIsSentWithItsIdAndRefusalsKeepTheScreen() {
        Intent intent = chooseModule(false);
        assertEquals("App", intent.getStringExtra("title"));
        assertEquals("4", intent.getStringExtra("moduleId"));
        ActivitySubmitFeedback activity = Robolectric.buildActivity(ActivitySubmitFeedback.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("   ");
        activity.findViewById(R.id.llSubmitFeedback).performClick();
        TestServer.waitFor(() -> ScreenText.shows(activity, "Please enter feedback/complaint"));
        assertTrue(TestServer.requests("feedback").isEmpty());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Crashes on start");
        TestServer.reply("feedback", "{'success':'0','response_msg':'Try again later'}");
        activity.findViewById(R.id.llSubmitFeedback).performClick();
        assertEquals("0", TestServer.await("feedback").fields.get("_receive_callback"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try again later", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
