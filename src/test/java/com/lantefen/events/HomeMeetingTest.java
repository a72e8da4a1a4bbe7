package com.lantefen.events;

import static com.lantefen.events.EventsTest.pickDate;
import static com.lantefen.events.EventsTest.row;
import static com.lantefen.events.EventsTest.select;
import static com.lantefen.events.EventsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.ActivityAcceptHomeMeeting;
import com.lantefen.ActivityAcceptHomeMeetingsSearch;
import com.lantefen.HomeMeeting;
import com.lantefen.HomeMeetingAddActivity;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.TestViews;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 81-84: home meetings by month, booking one, accepting a request, and the member search. */
@RunWith(RobolectricTestRunner.class)
public class HomeMeetingTest {
    static final String MEETING = "{'id':'91','date':'11-06-2030','date_day':'11','date_month':'Jun','address':'Lake View 4','landmark':'Near park',"
            + "'time_slot':'6 PM','name':'Sita','login_id':'M900','mobile':'9000000009','email':'s@x.in','guests':'3','status':'Pending',"
            + "'show_accept_button':'%s','show_edit_button':'0','show_cancel_button':'1','show_joinings':'0','show_feedback_trainer':'0',"
            + "'show_feedback_requester':'0','show_accept_md_button':'%s'}";
    static final String MEETINGS = "{'success':'1','add_request_button':'1','no_rights':'0','current_date':'10-06-2030','stock_text':'Stock ready?',"
            + "'leaflets_text':'Leaflets ready?','assign_to_text':'Assign to','time_change_text':'Change time','time_change_popup_text':'Change the time?',"
            + "'user_data':{'username':'M800','name':'Kiran','rank':'Gold','address':'Rose Villa','landmark':'Temple'},"
            + "'time_slots':[{'time':'5 PM'},{'time':'6 PM'}],'guests':[{'guest':'2'},{'guest':'3'}],"
            + "'search_filters':[{'id':'all','name':'All'},{'id':'mine','name':'My requests'}],'schedule_list':[%s]}";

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
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M800");
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "deviceId", "device-1");
    }

    static ActivityController<HomeMeeting> open(String accept, String md) {
        TestServer.reply("home_meetings", String.format(MEETINGS, String.format(MEETING, accept, md)));
        ActivityController<HomeMeeting> controller = Robolectric.buildActivity(HomeMeeting.class).setup();
        TestServer.await("home_meetings");
        return controller;
    }

    /** Waits for the list to be asked for with the field's value. */
    static void sent(String field, String value) {
        TestServer.waitFor(() -> TestServer.requests("home_meetings").stream().anyMatch(r -> value.equals(r.fields.get(field))));
    }

    /** Picks a member in the search screen the intent opens, as its caller starts it; returns to the caller. */
    static Activity search(Intent intent, ActivityController<?> caller) {
        TestServer.reply("home_meetings_users", "{'projection_users':[{'name':'Ravi Kumar','designation_id':'M777'}]}");
        ActivityAcceptHomeMeetingsSearch search = Robolectric.buildActivity(ActivityAcceptHomeMeetingsSearch.class, intent).setup().get();
        // One letter is not searched for.
        ((EditText) search.findViewById(R.id.auto_search)).setText("R");
        assertTrue(TestServer.requests("home_meetings_users").isEmpty());
        ((EditText) search.findViewById(R.id.auto_search)).setText("Ra");
        assertEquals("Ra", TestServer.await("home_meetings_users").fields.get("_search"));
        row((RecyclerView) search.findViewById(R.id.autoSearchList), 0).findViewById(R.id.tv_page).performClick();
        assertTrue(search.isFinishing());
        caller.pause().resume();
        return search;
    }

    @Test
    public void browsesHomeMeetingsAndCancelsOne() {
        HomeMeeting activity = open("0", "0").get();
        String month = new SimpleDateFormat("MMM").format(new Date()) + "-" + Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(month, TestServer.requests("home_meetings").get(0).fields.get("_month"));
        TestViews.assertShown(activity, R.id.rv_list_pin);
        View meeting = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Lake View 4", ((TextView) meeting.findViewById(R.id.place_name)).getText().toString());
        assertEquals("3 (No of guests)", ((TextView) meeting.findViewById(R.id.attends)).getText().toString());

        select(activity.findViewById(R.id.sp_traing), 1);
        sent("_searchtype", "mine");

        // Cancelling asks for remarks, then sends them with the meeting id.
        meeting = row((RecyclerView) activity.findViewById(R.id.rv_list_pin), 0);
        meeting.findViewById(R.id.tv_cancel).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.findViewById(R.id.edt_notattending)).setText("Travelling");
        TestServer.reply("home_meetings_cancel", "{'success':'0','response_msg':'Too late to cancel'}");
        cancel.findViewById(R.id.btn_submit).performClick();
        TestServer.Request sent = TestServer.await("home_meetings_cancel");
        assertEquals("91", sent.fields.get("_meetingid"));
        assertEquals("Travelling", sent.fields.get("_remarks"));
        assertEquals("Too late to cancel", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
    }

    @Test
    public void booksAHomeMeeting() {
        HomeMeeting meetings = open("0", "0").get();
        TestViews.assertShown(meetings, R.id.fab);
        meetings.findViewById(R.id.fab).performClick();
        HomeMeetingAddActivity activity = Robolectric.buildActivity(HomeMeetingAddActivity.class, shadowOf(meetings).getNextStartedActivity()).setup().get();
        assertEquals("Rose Villa", ((TextView) activity.findViewById(R.id.et_venue)).getText().toString());
        assertEquals("10-06-2030", ((TextView) activity.findViewById(R.id.date_picker)).getText().toString());

        // Both confirmations are needed; cancelling one leaves it unchecked.
        activity.findViewById(R.id.btn_second_add_new).performClick();
        assertTrue(shows(activity, "Please check Stock Availlable."));
        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ((CheckBox) activity.findViewById(R.id.checkbox2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        activity.findViewById(R.id.btn_second_add_new).performClick();
        assertTrue(shows(activity, "Please check Leaflets Availlable."));
        ((CheckBox) activity.findViewById(R.id.checkbox2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // A new date loads that day's time slots.
        TestServer.reply("home_meetings_timeslot", "{'success':'1','time_slots':[{'time':'10 AM'},{'time':'11 AM'}]}");
        pickDate(activity.findViewById(R.id.ll_to_date1), 2031);
        assertEquals("15-01-2031", TestServer.await("home_meetings_timeslot").fields.get("_date"));
        select(activity.findViewById(R.id.sp_time), 1);
        select(activity.findViewById(R.id.sp_city), 1);
        ((EditText) activity.findViewById(R.id.feedback_et)).setText("Ground floor");

        TestServer.reply("home_meetings_submit", "{'success':'1','response_msg':'Meeting booked'}");
        activity.findViewById(R.id.btn_second_add_new).performClick();
        TestServer.Request sent = TestServer.await("home_meetings_submit");
        assertEquals("15-01-2031", sent.fields.get("_date"));
        assertEquals("11 AM", sent.fields.get("_timeslot"));
        assertEquals("3", sent.fields.get("_guests"));
        assertEquals("1", sent.fields.get("_stockavailable"));
        assertEquals("1", sent.fields.get("_leafletsavailable"));
        assertEquals("Rose Villa", sent.fields.get("_address"));
        assertEquals("", sent.fields.get("_meetingid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(Constraints.isSubmitHomeMeeting);
    }

    @Test
    public void sendsTheSlotShownAfterANewDate() {
        HomeMeeting meetings = open("0", "0").get();
        meetings.findViewById(R.id.fab).performClick();
        HomeMeetingAddActivity activity = Robolectric.buildActivity(HomeMeetingAddActivity.class, shadowOf(meetings).getNextStartedActivity()).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ((CheckBox) activity.findViewById(R.id.checkbox2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // A new date loads its slots; the user leaves the first one shown and submits.
        TestServer.reply("home_meetings_timeslot", "{'success':'1','time_slots':[{'time':'10 AM'},{'time':'11 AM'}]}");
        pickDate(activity.findViewById(R.id.ll_to_date1), 2031);
        TestServer.await("home_meetings_timeslot");
        TestServer.reply("home_meetings_submit", "{'success':'1','response_msg':'Meeting booked'}");
        activity.findViewById(R.id.btn_second_add_new).performClick();
        assertEquals("10 AM", TestServer.await("home_meetings_submit").fields.get("_timeslot"));
    }

    @Test
    public void acceptsARequestAndAssignsIt() {
        HomeMeeting meetings = open("1", "1").get();
        View meeting = row((RecyclerView) meetings.findViewById(R.id.rv_list_pin), 0);
        assertEquals("Accept", ((TextView) meeting.findViewById(R.id.join_btn)).getText().toString());
        meeting.findViewById(R.id.join_btn).performClick();
        ActivityController<ActivityAcceptHomeMeeting> controller = Robolectric.buildActivity(ActivityAcceptHomeMeeting.class, shadowOf(meetings).getNextStartedActivity()).setup();
        ActivityAcceptHomeMeeting activity = controller.get();
        assertEquals("Sita", ((TextView) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.assigned_to).getVisibility());

        // Changing the time needs the member it is assigned to first.
        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("Please enter Assigned To", ((TextView) refusal.findViewById(R.id.tv_alert)).getText().toString());
        refusal.findViewById(R.id.btn_ok).performClick();
        activity.findViewById(R.id.feedback_et).performClick();
        Intent searchIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("accepthome", searchIntent.getStringExtra("isFrom"));
        search(searchIntent, controller);
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.feedback_et)).getText().toString());

        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("Change the time?", ((TextView) change.findViewById(R.id.tv_alert)).getText().toString());
        change.findViewById(R.id.btn_ok).performClick();
        TestServer.reply("home_meetings_timeslot", "{'success':'1','time_slots':[{'time':'8 AM'}]}");
        pickDate(activity.findViewById(R.id.ll_to_date1), 2031);
        assertEquals("Ravi Kumar", TestServer.await("home_meetings_timeslot").fields.get("_memberid"));
        select(activity.findViewById(R.id.sp_time), 0);

        TestServer.reply("home_meetings_accept", "{'success':'1','response_msg':'Accepted'}");
        activity.findViewById(R.id.btn_second_add_new).performClick();
        TestServer.Request sent = TestServer.await("home_meetings_accept");
        assertEquals("1", sent.fields.get("_changetime"));
        assertEquals("8 AM", sent.fields.get("_timeslot"));
        assertEquals("1", sent.fields.get("_mdsubmit"));
        assertEquals("Ravi Kumar", sent.fields.get("_assignedto"));
        assertEquals("91", sent.fields.get("_meetingid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchesAMembersMeetings() {
        ActivityController<HomeMeeting> controller = open("0", "0");
        HomeMeeting activity = controller.get();
        activity.findViewById(R.id.feedback_et).performClick();
        Activity search = search(shadowOf(activity).getNextStartedActivity(), controller);
        assertEquals("Home Meeting", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.feedback_et)).getText().toString());
        sent("_requesterid", "Ravi Kumar");
    }
}
