package com.lantefen.events;

import static com.lantefen.events.EventsTest.part;
import static com.lantefen.events.EventsTest.pickDate;
import static com.lantefen.events.EventsTest.row;
import static com.lantefen.events.EventsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.TestViews;
import com.lantefen.Utility.Constraints;
import com.lantefen.WebinarRequestActivity;
import com.lantefen.Webinar_listDataActivity;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 79-80: webinars by month, and requesting one with a coordinator and a dated row. */
@RunWith(RobolectricTestRunner.class)
public class WebinarTest {

    @BeforeClass
    public static void server() {
        EventsTest.server();
    }

    @AfterClass
    public static void spinners() {
        EventsTest.spinners();
    }

    @Test
    public void browsesWebinarsAndRequestsOne() {
        TestServer.reset();
        Constraints.loginId = "M600";
        TestServer.reply("webinar_get_load_data", "{'success':'1','training_id':'12','schedule_create_event_menu':1,'training_months':['May','Jun','Jul'],"
                + "'training_months_index':'1','schedule_list':[{'date_day':'20','date_month':'Jun','title':'Product basics','timings':'7 PM','duration':'1 hr',"
                + "'admin_status':'Approved','observer_name':'Asha','coordinator_name':'Ravi','coordinator_name2':'Meena','description':'Intro'}]}");
        Webinar_listDataActivity webinars = Robolectric.buildActivity(Webinar_listDataActivity.class).setup().get();
        TestServer.Request load = TestServer.await("webinar_get_load_data");
        assertEquals("M600", load.fields.get("_userid"));
        assertEquals("", load.fields.get("_month"));
        // The month shown is the webinar list's own month at the index the server names.
        assertEquals("Jun", ((TextView) webinars.findViewById(R.id.txt_month)).getText().toString());
        View webinar = row((RecyclerView) webinars.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Product basics", ((TextView) webinar.findViewById(R.id.title_text)).getText().toString());
        TestServer.reply("webinar_get_load_data", "{'success':'0','response_msg':'No webinars yet'}");
        TestViews.assertShown(webinars, R.id.rv_list_pin);
        TestViews.assertShown(webinars, R.id.icon_right);
        webinars.findViewById(R.id.icon_right).performClick();
        TestServer.waitFor(() -> TestServer.requests("webinar_get_load_data").size() == 2);
        assertEquals("Jul", TestServer.requests("webinar_get_load_data").get(1).fields.get("_month"));
        assertTrue(shows(webinars, "No webinars yet"));

        TestViews.assertShown(webinars, R.id.fab);
        webinars.findViewById(R.id.fab).performClick();
        Intent open = shadowOf(webinars).getNextStartedActivity();
        assertEquals("12", open.getStringExtra("train_id"));
        WebinarRequestActivity activity = Robolectric.buildActivity(WebinarRequestActivity.class, open).setup().get();

        TestServer.reply("getmember_info", "{'success':'1','MemberDetails':[{'loginid':'M700','regid':'700','name':'Ravi','email':'r@x.in','mobile':'9000000007','rank':'Gold'}]}");
        activity.findViewById(R.id.et_user_name_c1).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.auto_search)).setText("M7");
        TestServer.await("getmember_info");
        row((RecyclerView) search.findViewById(R.id.autoSearchList), 0).findViewById(R.id.tv_page).performClick();
        assertEquals("Ravi", ((TextView) activity.findViewById(R.id.ed_name_c1)).getText().toString());

        // Another row is added only once this one is complete.
        RecyclerView rows = activity.findViewById(R.id.recycler_schedule_detail);
        row(rows, 0).findViewById(R.id.linear_add).performClick();
        assertTrue(shows(activity, "Please enter from date."));
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(row(rows, 0).findViewById(R.id.ll_from_date), year);
        ((EditText) row(rows, 0).findViewById(R.id.et_Title)).setText("Team building");
        ((EditText) row(rows, 0).findViewById(R.id.et_duration)).setText("2 hrs");
        row(rows, 0).findViewById(R.id.ll_et_timing).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((TimePicker) time.findViewById(R.id.timepicker)).setCurrentHour(18);
        ((TimePicker) time.findViewById(R.id.timepicker)).setCurrentMinute(5);
        time.findViewById(R.id.ll_ok).performClick();
        assertEquals("6:05 PM", ((TextView) row(rows, 0).findViewById(R.id.et_timing)).getText().toString());

        TestServer.reply("webinar_request", "{'success':'1','response_msg':'Webinar requested'}");
        activity.findViewById(R.id.btn_second_add_new).performClick();
        String body = TestServer.await("webinar_request").body;
        assertEquals("Ravi", part(body, "_name_c1"));
        assertEquals("9000000007", part(body, "_mobile_c1"));
        assertEquals("M700", part(body, "_loginid_c1"));
        String schedule = part(body, "_schedule_data");
        assertTrue(schedule.contains("Team building") && schedule.contains("15-01-" + year) && schedule.contains("6:05 PM"));
        assertTrue(schedule.contains("\"_trainingid\":\"12\""));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Webinar requested", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(Webinar_listDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anApprovalAnsweredAfterTheListClosesShowsNoDialog() {
        TestServer.reset();
        TestServer.reply("webinar_get_load_data", "{'success':'1','training_id':'12','training_months':['Jun'],'training_months_index':'0','schedule_list':[]}");
        ActivityController<Webinar_listDataActivity> webinars = Robolectric.buildActivity(Webinar_listDataActivity.class).setup();
        TestServer.await("webinar_get_load_data");
        TestServer.reply("schedule_send_approval_request", "{'success':'1','response_msg':'Approval sent'}");
        // Holding the server's lock keeps the reply back until the screen is gone.
        synchronized (TestServer.class) {
            webinars.get().requestToServer2("2", "5");
            webinars.pause().stop().destroy();
        }
        TestServer.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
