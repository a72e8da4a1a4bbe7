package com.lantefen.events;

import static com.lantefen.events.EventsTest.row;
import static com.lantefen.events.EventsTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.ActivityScheduleDetail;
import com.lantefen.R;
import com.lantefen.SchedularTrainingActivity;
import com.lantefen.TestServer;
import com.lantefen.TestViews;
import com.lantefen.TrainingSchedule;
import com.lantefen.Utility.Prefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 73-74: training schedules by month, sending one for approval, and one schedule's details. */
@RunWith(RobolectricTestRunner.class)
public class TrainingScheduleTest {

    @BeforeClass
    public static void server() {
        EventsTest.server();
    }

    @AfterClass
    public static void spinners() {
        EventsTest.spinners();
    }

    @Test
    public void browsesSchedulesAndSendsOneForApproval() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M200");
        TestServer.reply("get_state", "{'success':'1','state_info':[]}");
        TestServer.reply("schedule_load_data", "{'success':'1','default_country':'91','training_months':['May','Jun','Jul'],'training_months_index':'2',"
                + "'training_list':[{'id':'8','name':'Leadership'}],'trainer_list':[],'training_list_allowed':[],'schedule_create_event_menu':'1'}");
        TestServer.reply("schedule_get_approval_data", "{'success':'1','schedule_list':[{'id':'44','date_day':'03','date_month':'Jul','location':'Club House',"
                + "'address':'Lake Road','city':'Nagpur','timings':'4 PM','event_status':'','submit_flag':1,'guest_members':0,'schedule':['Welcome','Workshop']}]}");
        TrainingSchedule activity = Robolectric.buildActivity(TrainingSchedule.class).setup().get();
        assertEquals("M200", TestServer.await("schedule_load_data").fields.get("_userid"));
        TestServer.waitFor(() -> true);
        assertEquals("Jul", ((TextView) activity.findViewById(R.id.txt_month)).getText().toString());
        TestViews.assertShown(activity, R.id.fab);

        select(activity.findViewById(R.id.sp_traing), 1);
        TestServer.Request list = TestServer.await("schedule_get_approval_data");
        assertEquals("8", list.fields.get("_trainingid"));
        assertEquals("Jul", list.fields.get("_month"));
        TestViews.assertShown(activity, R.id.rv_list_pin);
        View schedule = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Club House", ((TextView) schedule.findViewById(R.id.place_name)).getText().toString());

        TestServer.reply("schedule_send_approval_request", "{'success':'1','response_msg':'Sent for approval'}");
        schedule.findViewById(R.id.join_btn).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.edt_noofguest)).setText("3");
        send.findViewById(R.id.btn_submit).performClick();
        TestServer.Request sent = TestServer.await("schedule_send_approval_request");
        assertEquals("44", sent.fields.get("_schedule_id"));
        assertEquals("3", sent.fields.get("_guest"));

        schedule.findViewById(R.id.ll_schedule_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ActivityScheduleDetail shown = Robolectric.buildActivity(ActivityScheduleDetail.class, detail).setup().get();
        assertEquals("Lake Road", ((TextView) shown.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("03 Jul", ((TextView) shown.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView programme = shown.findViewById(R.id.rv_event_detail);
        assertEquals("Workshop", ((TextView) row(programme, 1).findViewById(R.id.tv_schedule)).getText().toString());

        // The create button opens the schedule request form.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(SchedularTrainingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anApprovalAnsweredAfterTheScreenClosesShowsNoDialog() {
        TestServer.reset();
        TestServer.reply("schedule_load_data", "{'success':'1','training_months':['Jun'],'training_list':[],'trainer_list':[],'training_list_allowed':[]}");
        ActivityController<TrainingSchedule> schedules = Robolectric.buildActivity(TrainingSchedule.class).setup();
        TestServer.await("schedule_load_data");
        TestServer.reply("schedule_send_approval_request", "{'success':'1','response_msg':'Sent for approval'}");
        // Holding the server's lock keeps the reply back until the screen is gone.
        synchronized (TestServer.class) {
            schedules.get().requestToServer2("2", "44");
            schedules.pause().stop().destroy();
        }
        TestServer.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
