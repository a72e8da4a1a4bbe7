package com.lantefen.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.ActivityEventDetail;
import com.lantefen.ActivityEventTrainging;
import com.lantefen.ActivityEvents;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Prefs;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 70-72: browse and join events, an event's details, and requesting a training event. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    static final String LOAD = "{'success':'1','default_country':'91','training_months':['May','Jun','Jul'],"
            + "'training_list':[{'id':'5','name':'Basic'}],'training_list_allowed':[{'id':'7','name':'Seminar'}],'trainer_list':[],"
            + "'user_data':{'email':'m@x.in','mobile':'9000000001','rank':'Gold'}}";

    @BeforeClass
    public static void server() {
        TestServer.start();
        // A spinner reports a selection only when it changes, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void login() {
        TestServer.reset();
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M100");
        TestServer.reply("get_state", "{'success':'1','state_info':[]}");
    }

    /** Lays a list out and returns its row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browsesEventsOfATrainingAndJoinsOne() {
        TestServer.reply("events_load_data", LOAD);
        TestServer.reply("events_get_data", "{'success':'1','events_list':[{'id':'31','date_day':'12','date_month':'Jun','location':'Town Hall','city':'Pune','timings':'10 AM','event_status':'','past_event':0,'attending':0,'guest_members':0,'show_members':1,'members':4}]}");
        ActivityEvents activity = Robolectric.buildActivity(ActivityEvents.class).setup().get();
        assertEquals("M100", TestServer.await("events_load_data").fields.get("_userid"));
        TestServer.waitFor(() -> true);
        assertEquals("Jun", ((TextView) activity.findViewById(R.id.txt_month)).getText().toString());

        select(activity.findViewById(R.id.sp_traing), 1);
        TestServer.Request get = TestServer.await("events_get_data");
        assertEquals("5", get.fields.get("_trainingid"));
        assertEquals("Jun", get.fields.get("_month"));
        assertTrue(get.headers.containsKey("x-hash"));
        View event = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Town Hall", ((TextView) event.findViewById(R.id.place_name)).getText().toString());
        assertEquals("4", ((TextView) event.findViewById(R.id.attends)).getText().toString());

        // Joining needs a guest count; then it is sent with the event id.
        TestServer.reply("schedule_join", "{'success':'0','response_msg':'Event is full'}");
        event.findViewById(R.id.join_btn).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        join.findViewById(R.id.btn_submit).performClick();
        assertTrue(join.isShowing());
        ((EditText) join.findViewById(R.id.edt_noofguest)).setText("2");
        join.findViewById(R.id.btn_submit).performClick();
        TestServer.Request sent = TestServer.await("schedule_join");
        assertEquals("31", sent.fields.get("_scheduleid"));
        assertEquals("2", sent.fields.get("_guest"));

        // Its detail screen opens from the row with the row's values.
        event.findViewById(R.id.ll_schedule_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ActivityEventDetail shown = Robolectric.buildActivity(ActivityEventDetail.class, detail).setup().get();
        assertEquals("Town Hall", ((TextView) shown.findViewById(R.id.tv_location1)).getText().toString());
        assertEquals("12 Jun", ((TextView) shown.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("JOIN EVENT", ((TextView) shown.findViewById(R.id.tv_event)).getText().toString());
    }

    @Test
    public void rightArrowShowsTheNextMonth() {
        // A single training month is shown as the month.
        TestServer.reply("events_load_data", LOAD.replace("['May','Jun','Jul']", "['May']"));
        ActivityEvents one = Robolectric.buildActivity(ActivityEvents.class).setup().get();
        TestServer.await("events_load_data");
        assertEquals("May", ((TextView) one.findViewById(R.id.txt_month)).getText().toString());

        // With three months the screen opens on Jun; the right arrow shows Jul and asks for its events.
        TestServer.reply("events_load_data", LOAD);
        TestServer.reply("events_get_data", "{'success':'1','events_list':[]}");
        ActivityEvents activity = Robolectric.buildActivity(ActivityEvents.class).setup().get();
        TestServer.waitFor(() -> TestServer.requests("events_load_data").size() == 2);
        select(activity.findViewById(R.id.sp_traing), 1);
        TestServer.await("events_get_data");
        activity.findViewById(R.id.icon_right).performClick();
        TestServer.waitFor(() -> TestServer.requests("events_get_data").size() == 2);
        assertEquals("Jul", ((TextView) activity.findViewById(R.id.txt_month)).getText().toString());
        assertEquals("Jul", TestServer.await("events_get_data").fields.get("_month"));
    }

    /** Chooses a spinner row as a tap would: the spinner lays out and reports the selection. */
    static void select(View spinner, int position) {
        ((Spinner) spinner).setSelection(position);
        for (int i = 0; i < 2; i++) {
            spinner.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            spinner.getRootView().layout(0, 0, 480, 4000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the screen shows the text (a snackbar's message included) once the main looper has run. */
    static boolean shows(android.app.Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return com.lantefen.ScreenText.shows(activity, text);
    }

    /** The value of a multipart request's text part. */
    static String part(String body, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\"\r\n\r\n(.*?)\r\n--", java.util.regex.Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** Picks a date in the date picker the click opened. */
    static void pickDate(View field, int year) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestsATrainingEvent() {
        TestServer.reply("get_state", "{'success':'1','state_info':[{'sid':'3','stateName':'Goa'}]}");
        TestServer.reply("getdistrict", "{'success':'1','district_info':[{'distID':'30','DistName':'North Goa'}]}");
        TestServer.reply("getcitylist", "{'success':'1','city_list_info':[{'CTID':'300','cityName':'Panaji','Pincode':'403001'}]}");
        TestServer.reply("events_request", "{'success':'1','response_msg':'Request sent'}");
        TestServer.reply("events_load_data", LOAD);
        Robolectric.buildActivity(ActivityEvents.class).setup();
        TestServer.await("events_load_data");

        ActivityEventTrainging activity = Robolectric.buildActivity(ActivityEventTrainging.class).setup().get();
        TestServer.await("get_state");
        assertEquals("m@x.in", ((TextView) activity.findViewById(R.id.et_email)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_landmark)).setText("Town Hall");
        activity.findViewById(R.id.btn_second_add_new).performClick();
        assertEquals(0, TestServer.requests("events_request").size());
        ((EditText) activity.findViewById(R.id.et_address)).setText("MG Road");
        select(activity.findViewById(R.id.sp_state), 1);
        assertEquals("3", TestServer.await("getdistrict").fields.get("_stateid"));
        select(activity.findViewById(R.id.sp_district), 1);
        TestServer.await("getcitylist");
        select(activity.findViewById(R.id.sp_city), 1);
        TestServer.waitFor(() -> true);
        assertEquals("403001", ((TextView) activity.findViewById(R.id.et_pin_code)).getText().toString());

        RecyclerView dates = activity.findViewById(R.id.rv_event_detail);
        select(row(dates, 0).findViewById(R.id.program_schedule), 1);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(row(dates, 0).findViewById(R.id.ll_from_date), year);
        pickDate(row(dates, 0).findViewById(R.id.ll_to_date), year);
        assertEquals("15-01-" + year, ((TextView) row(dates, 0).findViewById(R.id.et_to_date)).getText().toString());
        ((EditText) row(dates, 0).findViewById(R.id.et_timing)).setText("10 AM");

        activity.findViewById(R.id.btn_second_add_new).performClick();
        String body = TestServer.await("events_request").body;
        assertTrue(body.contains("Town Hall") && body.contains("403001") && body.contains("300"));
        assertTrue(body.contains("\"levelname\":\"Seminar\"") && body.contains("15-01-" + year) && body.contains("10 AM"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Request sent", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(ActivityEvents.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
