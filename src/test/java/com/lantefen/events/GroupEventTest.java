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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.ActivityAchieverOfMonth;
import com.lantefen.ActivitySeventhAniversary;
import com.lantefen.ActivityShowMoreAchiever;
import com.lantefen.MainActivity;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 85-86: registering members for the group event, and the achievers of the month. */
@RunWith(RobolectricTestRunner.class)
public class GroupEventTest {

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
        Constraints.loginId = "M100";
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M100");
    }

    /** The registration as the dashboard's group-event card opens it. */
    static ActivitySeventhAniversary open() {
        ActivitySeventhAniversary activity = Robolectric.buildActivity(ActivitySeventhAniversary.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySeventhAniversary.class).putExtra("isFrom", "3")).setup().get();
        assertEquals("M100", TestServer.await("group_event_entry").fields.get("_userid"));
        return activity;
    }

    @Test
    public void registersMembersWithTheirPayment() {
        TestServer.reply("group_event_entry", "{'success':'1','event_id':7,'event_name':'Anniversary meet','user_name':'Kiran','user_mobile':'9000000001',"
                + "'user_address':'Rose Villa','event_travel_fund_note':'Travel fund is optional','event_payment_options':'1',"
                + "'event_room_options':[{'type':'Twin','amount':'5000'},{'type':'Single','amount':'8000'}],"
                + "'event_age':[{'age_id':'1','age_value':'Adult','payable':'3000'}]}");
        ActivitySeventhAniversary activity = open();
        assertEquals("Anniversary meet", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Total Amount :  5000 INR", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());
        select(activity.findViewById(R.id.program_schedule), 1);
        assertEquals("Total Amount :  8000 INR", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());

        // A second member is found in the downline by name; a row needs a name before another is added.
        activity.findViewById(R.id.linear_add).performClick();
        RecyclerView members = activity.findViewById(R.id.rv_projection);
        row(members, 0).findViewById(R.id.rl_add).performClick();
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        TestServer.reply("get_search_all_downline", "{'projection_users':[{'name':'M101','member_name':'Ravi','mobile':'9000000002'}]}");
        row(members, 0).findViewById(R.id.nameorusername).requestFocus();
        ((EditText) activity.findViewById(R.id.auto_search)).setText("Rav");
        assertEquals("Rav", TestServer.await("get_search_all_downline").fields.get("_search"));
        row((RecyclerView) activity.findViewById(R.id.autoSearchList), 0).findViewById(R.id.tv_page).performClick();
        assertEquals("Ravi", ((TextView) row(members, 0).findViewById(R.id.name)).getText().toString());
        select(row(members, 0).findViewById(R.id.program_schedule), 1);
        assertEquals("Total Member :  2", ((TextView) activity.findViewById(R.id.total_member)).getText().toString());
        assertEquals("Total Amount :  13000 INR", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());

        // Paid offline through Axis, with part of the travel fund used.
        ((CheckBox) activity.findViewById(R.id.cb_samebilling)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_axis)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_amount_paid)).setText("13000");
        ((EditText) activity.findViewById(R.id.et_reference_num)).setText("UTR55");
        pickDate(activity.findViewById(R.id.select_date), 2030);
        ((CheckBox) activity.findViewById(R.id.cb_travel)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_travel_fund).getVisibility());
        ((EditText) activity.findViewById(R.id.et_travel_fund_amount)).setText("2000");

        TestServer.reply("group_event_entry_submit", "{'success':'1','response_msg':'Registered'}");
        activity.findViewById(R.id.btn_submit).performClick();
        String body = TestServer.await("group_event_entry_submit").body;
        assertEquals("7", part(body, "_eventid"));
        assertEquals("Single", part(body, "_user_room_type"));
        assertEquals("2", part(body, "_total_members"));
        assertEquals("1", part(body, "_payment_checked"));
        assertEquals("Axis", part(body, "_payment_bank"));
        assertEquals("15-01-2030", part(body, "_payment_date"));
        assertEquals("UTR55", part(body, "_payment_ref"));
        assertEquals("2000", part(body, "_travel_fund_amt"));
        assertTrue(part(body, "_member_data").contains("\"login_id\":\"M101\""));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Registered", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keepsCorrectionsInTheRowTheyAreMadeIn() {
        TestServer.reply("group_event_entry", "{'success':'1','event_id':7,'event_name':'Anniversary meet','event_payment_options':'1',"
                + "'event_room_options':[{'type':'Twin','amount':'5000'},{'type':'Single','amount':'8000'}],'event_age':[{'age_id':'1','age_value':'Adult','payable':'3000'}]}");
        ActivitySeventhAniversary activity = open();
        activity.findViewById(R.id.linear_add).performClick();
        RecyclerView members = activity.findViewById(R.id.rv_projection);
        View first = row(members, 0);
        ((EditText) first.findViewById(R.id.name)).setText("Asha");
        ((EditText) first.findViewById(R.id.contact)).setText("9000000003");
        select(first.findViewById(R.id.program_schedule), 1);
        first.findViewById(R.id.rl_add).performClick();
        row(members, 1);

        // The first member is corrected after the second row has appeared.
        ((EditText) first.findViewById(R.id.name)).setText("Asha K");
        ((EditText) first.findViewById(R.id.contact)).setText("9000000004");
        select(first.findViewById(R.id.program_schedule), 2);
        TestServer.reply("group_event_entry_submit", "{'success':'1','response_msg':'Registered'}");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(part(TestServer.await("group_event_entry_submit").body, "_member_data")
                .startsWith("[{\"member_name\":\"Asha K\",\"member_contact\":\"9000000004\",\"room_type\":\"Single\""));
    }

    @Test
    public void anOtherMemberGivesAnAgeAndARegularMemberAContact() {
        TestServer.reply("group_event_entry", "{'success':'1','event_id':7,'event_name':'Anniversary meet','event_payment_options':'1',"
                + "'event_room_options':[{'type':'Twin','amount':'5000'}],'event_age':[{'age_id':'1','age_value':'Adult','payable':'3000'}]}");
        ActivitySeventhAniversary activity = open();
        activity.findViewById(R.id.linear_add).performClick();
        RecyclerView members = activity.findViewById(R.id.rv_projection);
        row(members, 0).findViewById(R.id.nameorusername).requestFocus();
        activity.findViewById(R.id.other_member).performClick();
        View other = row(members, 0);
        assertEquals(View.GONE, other.findViewById(R.id.ll_contact).getVisibility());
        ((EditText) other.findViewById(R.id.name)).setText("Meera");
        // The age is picked, then the spinner is tapped again and the same age picked once more.
        select(other.findViewById(R.id.age_schedule), 1);
        other.findViewById(R.id.age_schedule).requestFocus();
        other = row(members, 0);
        select(other.findViewById(R.id.age_schedule), 1);
        other.findViewById(R.id.rl_add).performClick();
        View regular = row(members, 1);
        assertEquals(View.VISIBLE, regular.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(View.VISIBLE, regular.findViewById(R.id.ll_room).getVisibility());
        assertEquals(View.GONE, regular.findViewById(R.id.ll_age).getVisibility());

        TestServer.reply("group_event_entry_submit", "{'success':'1','response_msg':'Registered'}");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(part(TestServer.await("group_event_entry_submit").body, "_member_data").contains("\"member_age\":\"1\""));
    }

    @Test
    public void sendsTheTravelFundWhenCheckedAgain() {
        TestServer.reply("group_event_entry", "{'success':'1','event_id':7,'event_name':'Anniversary meet','event_payment_options':'1',"
                + "'event_room_options':[{'type':'Twin','amount':'5000'}],'event_age':[{'age_id':'1','age_value':'Adult','payable':'3000'}]}");
        ActivitySeventhAniversary activity = open();
        // The user checks travel, unchecks it, then checks it again.
        CheckBox travel = activity.findViewById(R.id.cb_travel);
        travel.setChecked(true);
        travel.setChecked(false);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_no_travel)).isChecked());
        travel.setChecked(true);
        ((EditText) activity.findViewById(R.id.et_travel_fund_amount)).setText("2000");

        TestServer.reply("group_event_entry_submit", "{'success':'1','response_msg':'Registered'}");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("1", part(TestServer.await("group_event_entry_submit").body, "_travel_fund_checked"));
    }

    @Test
    public void showsTheRefusalOfAClosedEvent() {
        TestServer.reply("group_event_entry", "{'success':'0','response_msg':'Registrations are closed'}");
        assertTrue(shows(open(), "Registrations are closed"));
    }

    @Test
    public void showsTheAchieversOfTheMonth() {
        TestServer.reply("achievers_of_month", "{'success':'1','ReportList':[{'Gift':'Gold coin','Achievers':[{'LoginId':'M300','Date':'01-05-2030','Name':'Asha'},"
                + "{'LoginId':'M301','Date':'03-05-2030','Name':'Ravi'}]}]}");
        ActivityAchieverOfMonth activity = Robolectric.buildActivity(ActivityAchieverOfMonth.class).setup().get();
        assertEquals("M100", TestServer.await("achievers_of_month").fields.get("_userid"));
        View gift = row((RecyclerView) activity.findViewById(R.id.rv_achiever_of_month), 0);
        assertEquals("Gold coin", ((TextView) gift.findViewById(R.id.tv_gift)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_records).getVisibility());
        assertEquals("M301", ((TextView) row((RecyclerView) gift.findViewById(R.id.rv_achiever_detail), 1).findViewById(R.id.tv_login_id)).getText().toString());

        gift.findViewById(R.id.btn_show_more).performClick();
        ActivityShowMoreAchiever more = Robolectric.buildActivity(ActivityShowMoreAchiever.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Gold coin", ((TextView) more.findViewById(R.id.tv_gift)).getText().toString());
        assertEquals("Ravi\n(M301)", ((TextView) row((RecyclerView) more.findViewById(R.id.rv_achiever_of_month), 1).findViewById(R.id.tv_username)).getText().toString());

        // A month without achievers shows the empty picture.
        TestServer.reply("achievers_of_month", "{'success':'1','ReportList':[]}");
        activity = Robolectric.buildActivity(ActivityAchieverOfMonth.class).setup().get();
        TestServer.waitFor(() -> TestServer.requests("achievers_of_month").size() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_records).getVisibility());
    }
}
