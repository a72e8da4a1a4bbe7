package com.lantefen.events;

import static com.lantefen.events.EventsTest.part;
import static com.lantefen.events.EventsTest.pickDate;
import static com.lantefen.events.EventsTest.row;
import static com.lantefen.events.EventsTest.select;
import static com.lantefen.events.EventsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lantefen.R;
import com.lantefen.SchedularTrainingActivity;
import com.lantefen.TestServer;
import com.lantefen.TrainingSchedule;
import com.lantefen.Utility.Prefs;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 75: scheduling a training from the schedules screen, with an observer picked by search and a date row. */
@RunWith(RobolectricTestRunner.class)
public class SchedularTrainingTest {

    @BeforeClass
    public static void server() {
        EventsTest.server();
    }

    @AfterClass
    public static void spinners() {
        EventsTest.spinners();
    }

    /** The request form as the schedules screen's create button opens it. */
    static SchedularTrainingActivity open() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M200");
        TestServer.reply("get_state", "{'success':'1','state_info':[{'sid':'3','stateName':'Goa'}]}");
        TestServer.reply("schedule_load_data", "{'success':'1','default_country':'91','training_months':['May','Jun'],'training_list':[],'trainer_list':[],"
                + "'training_list_allowed':[{'id':'9','name':'Seminar'}],'schedule_create_event_menu':'1','user_data':{'username':'M200','name':'Ravi','rank':'Gold'}}");
        TrainingSchedule schedules = Robolectric.buildActivity(TrainingSchedule.class).setup().get();
        TestServer.await("schedule_load_data");
        schedules.findViewById(R.id.fab).performClick();
        SchedularTrainingActivity activity = Robolectric.buildActivity(SchedularTrainingActivity.class, shadowOf(schedules).getNextStartedActivity()).setup().get();
        TestServer.await("get_state");
        return activity;
    }

    @Test
    public void schedulesATraining() {
        SchedularTrainingActivity activity = open();
        assertEquals("Ravi", ((TextView) activity.findViewById(R.id.ed_name)).getText().toString());

        // The observer is found by the login id typed in the search dialog.
        TestServer.reply("getmember_info", "{'success':'1','MemberDetails':[{'loginid':'M300','regid':'300','name':'Asha','email':'a@x.in','mobile':'9000000003','rank':'Silver'}]}");
        activity.findViewById(R.id.et_user_name_obsevers).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.auto_search)).setText("M3");
        assertEquals("M3", TestServer.await("getmember_info").fields.get("_request_userid"));
        row((RecyclerView) search.findViewById(R.id.autoSearchList), 0).findViewById(R.id.tv_page).performClick();
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.ed_name_obsevers)).getText().toString());

        TestServer.reply("getdistrict", "{'success':'1','district_info':[{'distID':'30','DistName':'North Goa'}]}");
        TestServer.reply("getcitylist", "{'success':'1','city_list_info':[{'CTID':'300','cityName':'Panaji','Pincode':'403001'}]}");
        select(activity.findViewById(R.id.sp_state), 1);
        TestServer.await("getdistrict");
        select(activity.findViewById(R.id.sp_district), 1);
        TestServer.await("getcitylist");
        select(activity.findViewById(R.id.sp_city), 1);
        ((EditText) activity.findViewById(R.id.et_venue)).setText("Club House");

        RecyclerView dates = activity.findViewById(R.id.rv_event_detail);
        select(row(dates, 0).findViewById(R.id.program_schedule), 1);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(row(dates, 0).findViewById(R.id.ll_from_date), year);
        pickDate(row(dates, 0).findViewById(R.id.ll_to_date), year);
        ((EditText) row(dates, 0).findViewById(R.id.et_timing)).setText("4 PM");

        // A request type must be chosen before anything is sent.
        activity.findViewById(R.id.btn_second_add_new).performClick();
        assertTrue(shows(activity, "Please select any request type."));
        assertEquals(0, TestServer.requests("schedule_request").size());

        TestServer.reply("schedule_request", "{'success':'1','response_msg':'Training scheduled'}");
        ((RadioButton) activity.findViewById(R.id.radio_submit1)).setChecked(true);
        activity.findViewById(R.id.btn_second_add_new).performClick();
        String body = TestServer.await("schedule_request").body;
        assertEquals("403001", part(body, "_pincode"));
        assertEquals("Club House", part(body, "_venue"));
        assertEquals("M300", part(body, "_loginid"));
        assertEquals("Schedule", part(body, "_requesttype"));
        String rows = part(body, "_schedule_data");
        assertTrue(rows.contains("15-01-" + year) && rows.contains("4 PM") && rows.contains("Seminar"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Training scheduled", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(TrainingSchedule.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
