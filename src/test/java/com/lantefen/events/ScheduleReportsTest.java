package com.lantefen.events;

import static com.lantefen.events.EventsTest.part;
import static com.lantefen.events.EventsTest.row;
import static com.lantefen.events.EventsTest.select;
import static com.lantefen.events.EventsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.ActivityScheduleApproval;
import com.lantefen.ActivityScheduleTacking;
import com.lantefen.ActivityScheduleUpload;
import com.lantefen.ActivityTrainingScheduleFeedback;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Prefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 76-78: approving downline schedules, tracking trainings with their event report, and the feedback list. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReportsTest {
    static final String LOAD = "{'success':'1','default_country':'91','training_months':['May','Jun','Jul'],'training_months_index':'1',"
            + "'training_list':[{'id':'8','name':'Leadership'}],'trainer_list':[],'training_list_allowed':[]}";

    @BeforeClass
    public static void server() {
        EventsTest.server();
    }

    @AfterClass
    public static void spinners() {
        EventsTest.spinners();
    }

    @Before
    public void login() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M500");
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "deviceId", "device-1");
        TestServer.reply("get_state", "{'success':'1','show_district':'1','state_info':[]}");
        TestServer.reply("schedule_load_data", LOAD);
    }

    @Test
    public void approvesADownlineSchedule() {
        TestServer.reply("schedule_approval_request", "{'success':'1','schedule_list':[{'id':'61','date_day':'05','date_month':'Jun','location':'Hall',"
                + "'city':'Pune','timings':'5 PM','person_name':'Meena','training_name':'Leadership','cmd_status':'pending','attending':0}]}");
        ActivityScheduleApproval activity = Robolectric.buildActivity(ActivityScheduleApproval.class).setup().get();
        TestServer.await("schedule_load_data");
        TestServer.waitFor(() -> true);
        assertEquals("Jun", ((TextView) activity.findViewById(R.id.txt_month)).getText().toString());
        select(activity.findViewById(R.id.sp_traing), 1);
        TestServer.Request list = TestServer.await("schedule_approval_request");
        assertEquals("8", list.fields.get("_trainingid"));
        assertEquals("Jun", list.fields.get("_month"));
        View request = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Meena", ((TextView) request.findViewById(R.id.tv_name)).getText().toString());

        TestServer.reply("schedule_approval", "{'success':'1','response_msg':'Approved'}");
        request.findViewById(R.id.tv_approval).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        TestServer.Request approval = TestServer.await("schedule_approval");
        assertEquals("61", approval.fields.get("_scheduleid"));
        assertEquals("1", approval.fields.get("_approval"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Approved", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        // Confirming reloads the list; a refused list is hidden and its message shown.
        TestServer.reply("schedule_approval_request", "{'success':'0','response_msg':'No requests'}");
        done.findViewById(R.id.btn_ok).performClick();
        TestServer.waitFor(() -> TestServer.requests("schedule_approval_request").size() == 2);
        assertTrue(shows(activity, "No requests"));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_list_pin).getVisibility());
    }

    @Test
    public void approvalMonthArrowsStopAtTheFirstAndLastMonth() {
        TestServer.reply("schedule_approval_request", "{'success':'1','schedule_list':[]}");
        // Opened on the last month, the right arrow stays on it.
        TestServer.reply("schedule_load_data", LOAD.replace("'training_months_index':'1'", "'training_months_index':'2'"));
        ActivityScheduleApproval last = Robolectric.buildActivity(ActivityScheduleApproval.class).setup().get();
        TestServer.await("schedule_load_data");
        select(last.findViewById(R.id.sp_traing), 1);
        TestServer.await("schedule_approval_request");
        last.findViewById(R.id.icon_right).performClick();
        assertEquals("Jul", ((TextView) last.findViewById(R.id.txt_month)).getText().toString());

        // Opened on the first month, the left arrow stays on it.
        TestServer.reply("schedule_load_data", LOAD.replace("'training_months_index':'1'", "'training_months_index':'0'"));
        ActivityScheduleApproval first = Robolectric.buildActivity(ActivityScheduleApproval.class).setup().get();
        TestServer.waitFor(() -> TestServer.requests("schedule_load_data").size() == 2);
        select(first.findViewById(R.id.sp_traing), 1);
        TestServer.waitFor(() -> TestServer.requests("schedule_approval_request").size() == 2);
        first.findViewById(R.id.left_icon).performClick();
        assertEquals("May", ((TextView) first.findViewById(R.id.txt_month)).getText().toString());
        TestServer.waitFor(() -> true);
        assertEquals(2, TestServer.requests("schedule_approval_request").size());
    }

    @Test
    public void trackingMonthArrowsStepOneMonthEachWay() {
        TestServer.reply("schedule_tracking", "{'success':'1','schedule_list':[]}");
        ActivityScheduleTacking tracking = Robolectric.buildActivity(ActivityScheduleTacking.class).setup().get();
        TestServer.await("schedule_load_data");
        select(tracking.findViewById(R.id.sp_traing), 1);
        TestServer.await("schedule_tracking");
        // Opened on Jun: left shows May, then right shows Jun again and asks for it.
        tracking.findViewById(R.id.left_icon).performClick();
        assertEquals("May", ((TextView) tracking.findViewById(R.id.txt_month)).getText().toString());
        tracking.findViewById(R.id.icon_right).performClick();
        TestServer.waitFor(() -> TestServer.requests("schedule_tracking").size() == 3);
        assertEquals("Jun", ((TextView) tracking.findViewById(R.id.txt_month)).getText().toString());
        assertEquals("Jun", TestServer.await("schedule_tracking").fields.get("_month"));
    }

    @Test
    public void tracksATrainingAndSendsItsReport() {
        TestServer.reply("schedule_tracking", "{'success':'1','schedule_list':[{'id':'71','date':'09','date_day':'09','date_month':'Jun','location':'Club',"
                + "'city':'Pune','timings':'6 PM','person_name':'Meena','training_name':'Leadership','report_submitted':'0','guest_members':4}]}");
        ActivityScheduleTacking tracking = Robolectric.buildActivity(ActivityScheduleTacking.class).setup().get();
        TestServer.await("schedule_load_data");
        select(tracking.findViewById(R.id.sp_traing), 1);
        assertEquals("8", TestServer.await("schedule_tracking").fields.get("_trainingid"));
        View training = row((RecyclerView) tracking.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Submit event report", ((TextView) training.findViewById(R.id.tv_approval)).getText().toString());
        training.findViewById(R.id.tv_approval).performClick();

        ActivityScheduleUpload upload = Robolectric.buildActivity(ActivityScheduleUpload.class, shadowOf(tracking).getNextStartedActivity()).setup().get();
        assertEquals("Club", ((TextView) upload.findViewById(R.id.tv_venue)).getText().toString());
        upload.findViewById(R.id.btn_submit).performClick();
        assertTrue(shows(upload, "Please add event photos."));
        photo(upload, R.id.rv_uploaded_image);
        upload.findViewById(R.id.btn_submit).performClick();
        assertTrue(shows(upload, "Please add attendance photos."));
        photo(upload, R.id.rv_attendence);

        TestServer.reply("schedule_tracking_submit", "{'success':'1','response_msg':'Report saved'}");
        upload.findViewById(R.id.btn_submit).performClick();
        String body = TestServer.await("schedule_tracking_submit").body;
        assertEquals("71", part(body, "_scheduleid"));
        assertTrue(body.contains("filename=\"evn_img_0.jpg\"") && body.contains("filename=\"atn_img0.jpg\""));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Report saved", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(upload.isFinishing());
    }

    /** Adds a photo to a list's empty slot: the camera, played here, answers with a picture. */
    static void photo(Activity activity, int list) {
        row((RecyclerView) activity.findViewById(list), 0).findViewById(R.id.tv_plus).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void deletesAPhotoScrolledTo() {
        ActivityScheduleUpload upload = Robolectric.buildActivity(ActivityScheduleUpload.class, new Intent().putExtra("id", "71")).setup().get();
        for (int list : new int[]{R.id.rv_uploaded_image, R.id.rv_attendence}) {
            RecyclerView photos = upload.findViewById(list);
            photo(upload, list);
            photo(upload, list);
            // A slot is as wide as the list, so the second photo is its only row once scrolled to.
            photos.scrollToPosition(1);
            row(photos, 1).findViewById(R.id.crop_image_icon).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            assertEquals(2, photos.getAdapter().getItemCount());
            // The empty slot now in its place shows no picture.
            assertNull(((ImageView) row(photos, 1).findViewById(R.id.iv_image)).getDrawable());
        }
    }

    @Test
    public void listsAttendedTrainingsForFeedback() {
        TestServer.reply("schedule_feedback_quetions", "{'success':'1','schedule_list':[{'id':'81','date_day':'02','date_month':'May','location':'Hall',"
                + "'city':'Pune','timings':'9 AM','trainer_info':[{'name':'Dr Rao'},{'name':'Ms Iyer'}]}]}");
        ActivityTrainingScheduleFeedback activity = Robolectric.buildActivity(ActivityTrainingScheduleFeedback.class).setup().get();
        assertEquals("M500", TestServer.await("schedule_feedback_quetions").fields.get("_userid"));
        View training = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Hall", ((TextView) training.findViewById(R.id.place_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_record).getVisibility());
        RecyclerView trainers = training.findViewById(R.id.recycle_view);
        assertEquals("Ms Iyer", ((TextView) row(trainers, 1).findViewById(R.id.tv_name)).getText().toString());

        // No trainings shows the empty notice; a refusal shows its message.
        TestServer.reply("schedule_feedback_quetions", "{'success':'1','schedule_list':[]}");
        activity = Robolectric.buildActivity(ActivityTrainingScheduleFeedback.class).setup().get();
        TestServer.waitFor(() -> TestServer.requests("schedule_feedback_quetions").size() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_record).getVisibility());
        TestServer.reply("schedule_feedback_quetions", "{'success':'0','response_msg':'Session expired'}");
        activity = Robolectric.buildActivity(ActivityTrainingScheduleFeedback.class).setup().get();
        TestServer.waitFor(() -> TestServer.requests("schedule_feedback_quetions").size() == 3);
        assertTrue(shows(activity, "Session expired"));
    }
}
